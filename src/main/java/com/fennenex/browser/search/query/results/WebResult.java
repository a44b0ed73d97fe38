/*
 * Carries one web result that WebResults builds from strings it has already extracted, and shows
 * it in the shared web result layout. Unlike the result types that parse JSON themselves, it
 * cannot be left half-filled: every field is set from a constructor argument, and nothing changes
 * the fields afterwards.
 */
package com.fennenex.browser.search.query.results;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.ui.view.results.WebResultView;

/**
 * This class represents a single result of web results advice
 */
public class WebResult extends SearchResult {

    private String title;
    private String displayURL;
    private String faviconURL;
    private String thumbnailURL;
    private String language;
    private String summary;

    /**
     * Arguments are stored as passed, in the order WebResults reads them: title, displayUrl,
     * favIcon, thumbnail, language, summary.
     */
    public WebResult(String title, String displayURL, String faviconURL, String thumbnailURL,
                     String language, String summary) {
        this.title = title;
        this.displayURL = displayURL;
        this.faviconURL = faviconURL;
        this.thumbnailURL = thumbnailURL;
        this.language = language;
        this.summary = summary;
    }

    @Override
    public Class getViewType() {
        return WebResultView.class;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Same layout as NewsResult and SponsoredListing, whose fillView methods look up the same
        // three ids.
        return inflater.inflate(R.layout.ntent_view_web_result, null);
    }

    @Override
    public void fillView(View view) {
        TextView webResultTitle = (TextView) view.findViewById(R.id.webResultTitle);
        TextView webResultDescription = (TextView) view.findViewById(R.id.webResultDescription);
        TextView webResultUrl = (TextView) view.findViewById(R.id.webResultUrl);

        // The display URL is shown as text; the favicon and thumbnail URLs are not loaded here.
        webResultUrl.setText(getDisplayURL());
        // The title is parsed as HTML, so tags like <b> render as styling and entities like &amp;
        // are decoded; the URL and summary are shown literally.
        webResultTitle.setText(Html.fromHtml(getTitle()));
        webResultDescription.setText(getSummary());
    }

    public String getTitle() {
        return title;
    }

    public String getDisplayURL() {
        return displayURL;
    }

    public String getFaviconURL() {
        return faviconURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public String getLanguage() {
        return language;
    }

    public String getSummary() {
        return summary;
    }
}
