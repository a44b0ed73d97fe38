/*
 * Holds one sponsored entry and renders it like a web result. The constructor copies seven string
 * fields from JSON, and fillView shows the display URL, title and description in the shared web
 * result layout. The click, image and impression URLs and the ad type are kept only for callers
 * that read them through the getters.
 */
package com.fennenex.browser.search.query.results;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.ui.view.results.WebResultView;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsoredListing extends SearchResult {

    private String title;
    private String description;
    private String displayUrl;
    private String clickUrl;
    private String imageUrl;
    private String impressionUrl;
    private String adType;

    public SponsoredListing(JSONObject listing) {
        // Reading stops at the first missing key and the error is only logged; e.g. without
        // "clickUrl", imageUrl, impressionUrl and adType stay null.
        try {
            this.title = listing.getString("title");
            // The JSON key is "desc".
            this.description = listing.getString("desc");
            this.displayUrl = listing.getString("displayUrl");
            this.clickUrl = listing.getString("clickUrl");
            this.imageUrl = listing.getString("imageUrl");
            this.impressionUrl = listing.getString("impressionUrl");
            this.adType = listing.getString("adType");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Class getViewType() {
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
        webResultTitle.setText(getTitle());
        // Shown as plain text; a description left null by failed parsing shows as an empty view.
        webResultDescription.setText(getDescription());
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getAdType() {
        return adType;
    }
}
