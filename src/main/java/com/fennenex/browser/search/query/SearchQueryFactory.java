/*
 * Builds SearchQuery objects for a user's query and location. generateSearchQuery URL-encodes the
 * query and fills the endpoint template with a fixed key, a fixed tz value and the coordinates. It
 * returns a query whose Content-Length header is the query's length. appendExperts adds an
 * expertFullClassName parameter to a URL that is already built. All members are static and no
 * state is shared between calls.
 */
package com.fennenex.browser.search.query;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Creates instance of {@link SearchQuery}, with correct URLs
 */
public class SearchQueryFactory {

    private static final String API_KEY = "YOUR_API_KEY";
    private static final String EXPERT_CLASSES = "Ntent.Engine.Experts.News.ExcaliburNewsSearch,Ntent.Engine.DecisionEngine.Blender,Ntent.Engine.Experts.Time.TimeDateExpert,Ntent.Engine.Experts.WebSearch.SearchFeedEngineExpert,Ntent.Engine.Experts.WebSearch.ApolloEsExpert,Ntent.Engine.Experts.WebSearch.ExcaliburWebSearch,Ntent.Engine.Experts.News.ExcaliburNewsIngredient,Ntent.Engine.Experts.Movies.MovieShowtimesExpert,Ntent.Engine.Experts.Currency.OpenExchangeExpert";
    private static final String TZ = "420";
    private static final String SEARCH_ENDPOINT = "https://api.search.example/engine/advise?apiKey=%s&query=%s&tz=%s&ulat=%s&ulong=%s";

    public static SearchQuery generateSearchQuery(String query, float lattitude, float longitude) {
        String encodedQuery;
        try {
            // UTF-8 is supported on every Java platform, so the catch only satisfies the checked
            // exception; e.g. "pizza near me" encodes to "pizza+near+me".
            encodedQuery = URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedQuery = query;
        }
        // String.valueOf renders floats with a dot regardless of locale, e.g. 47.61f becomes
        // "47.61", so the coordinates go into the URL unchanged.
        String url = String.format(Locale.ENGLISH, SEARCH_ENDPOINT, API_KEY, encodedQuery, TZ, String.valueOf(lattitude), String.valueOf(longitude));
        // The SearchQuery keeps the unencoded text, while the URL carries the encoded copy.
        return new SearchQuery(url, query, query.length());
    }

    public static final String[] EXPERTS = new String[] {
            "Ntent.Engine.Experts.News.ExcaliburNewsSearch",
            "Ntent.Engine.DecisionEngine.Blender",
            "Ntent.Engine.Experts.Time.TimeDateExpert",
            "Ntent.Engine.Experts.WebSearch.SearchFeedEngineExpert",
            "Ntent.Engine.Experts.WebSearch.ApolloEsExpert",
            "Ntent.Engine.Experts.WebSearch.ExcaliburWebSearch",
            "Ntent.Engine.Experts.News.ExcaliburNewsIngredient",
            "Ntent.Engine.Experts.Movies.MovieShowtimesExpert",
            "Ntent.Engine.Experts.Currency.OpenExchangeExpert",
            "Ntent.Engine.Experts.WebSearch.YandexExpert",
            "Ntent.Engine.Experts.SponsoredListing.DatablocksPpcExpert",
            "Ntent.Engine.Experts.SponsoredListing.YahooSponsoredSearchExpert",
            "Ntent.Engine.Experts.WebSearch.YahooBossImageExpert",
            "Ntent.Engine.Experts.WebSearch.YahooBossExpert",
            "Ntent.Engine.Experts.WebSearch.MailDotRuExpert",
            "Ntent.Engine.Experts.WebSearch.BingExpert",
            "Ntent.Engine.Experts.Weather.GismeteoExpert",
            "Ntent.Engine.Experts.Weather.WeatherUndergroundExpert",
            "Ntent.Engine.Experts.BusinessListing.HaitiBusinessDotCom",
            "Ntent.Engine.Experts.BusinessListing.WikiCityExpert",
            "Ntent.Engine.Experts.BusinessListing.TwoGisExpert",
            "Ntent.Engine.Experts.BusinessListing.YelpExpert"
    };

    /**
     * The class names are appended without URL encoding, and the & separator assumes url already
     * has a query string, as URLs built from SEARCH_ENDPOINT do.
     */
    public static String appendExperts(String url, String expertClasses) {
        return url + "&expertFullClassName=" + expertClasses;
    }
}
