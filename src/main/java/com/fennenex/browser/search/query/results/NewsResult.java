/*
 * Holds one news item and shows it in the shared web result layout. The constructor copies nine
 * string fields from the JSON object. fillView writes only the display URL, title and summary into
 * that layout, so the other fields are reachable only through the getters.
 */
package com.fennenex.browser.search.query.results;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.ui.view.results.WebResultView;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsResult extends SearchResult {

    private String title;
    private String summary;
    private String displayUrl;
    private String url;
    private String faviconUrl;
    private String id;
    private String thumbnailUrl;
    private String publishDate;
    private String language;

    public NewsResult(JSONObject newsObject) {
        // Fields are filled in order until the first missing key, and the error is only logged;
        // e.g. without "id", thumbnailUrl, publishDate and language stay null.
        try {
            this.title = newsObject.getString("title");
            this.summary = newsObject.getString("summary");
            this.displayUrl = newsObject.getString("displayUrl");
            this.url = newsObject.getString("url");
            this.faviconUrl = newsObject.getString("favIcon");
            this.id = newsObject.getString("id");
            this.thumbnailUrl = newsObject.getString("thumbnail");
            // The publish date is kept as the raw string and is not parsed.
            this.publishDate = newsObject.getString("pubDate");
            this.language = newsObject.getString("language");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class getViewType() {
        // Shares WebResultView and the web result layout with WebResult and SponsoredListing, so
        // all three render with the same views.
        return WebResultView.class;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ntent_view_web_result, null);
    }

    @Override
    public void fillView(View view) {
        TextView webResultTitle = (TextView) view.findViewById(R.id.webResultTitle);
        TextView webResultDescription = (TextView) view.findViewById(R.id.webResultDescription);
        TextView webResultUrl = (TextView) view.findViewById(R.id.webResultUrl);

        webResultUrl.setText(getDisplayUrl());
        // Unlike WebResult, the title is set as plain text, so any markup appears literally.
        webResultTitle.setText(getTitle());
        webResultDescription.setText(getSummary());
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getFaviconUrl() {
        return faviconUrl;
    }

    public String getId() {
        return id;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getLanguage() {
        return language;
    }
}
