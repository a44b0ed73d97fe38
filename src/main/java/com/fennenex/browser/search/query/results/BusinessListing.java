/*
 * Holds one business entry from a business-listing reply and renders it into the business listing
 * layout. The constructor copies the JSON fields into plain fields and lists, keeping the address
 * as a JSONObject. fillView later formats that address, the name and the review summary into the
 * view. fillView expects a view inflated by createView, since it looks up ids defined in that
 * layout.
 */
package com.fennenex.browser.search.query.results;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fennenex.browser.R;
import com.fennenex.browser.ui.view.results.BusinessListingView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a single result of business listing advice
 */
public class BusinessListing extends SearchResult {

    private String id;
    private String name;
    private String url;
    private String phoneNumber;
    /**
     * Lists start empty rather than null, so their getters return an empty list when parsing stops
     * early.
     */
    private List categories = new ArrayList();
    private double distanceMetric;
    private double distanceImperial;
    private double rating;
    private String description;
    private boolean isClosed;
    private double lat;
    private double lng;
    private List reviews = new ArrayList();
    private int reviewCount;
    private List imageUrls = new ArrayList();
    private String menuUrl;
    private String moreInfo;
    private String hours;

    private JSONObject address;

    public BusinessListing(JSONObject business) {
        // Keys are read in order and the first missing or mistyped one aborts the rest: e.g.
        // without "description", isClosed stays false, lat and lng stay 0, address stays null and
        // all three lists stay empty.
        try {
            this.id = business.getString("id");
            this.name = business.getString("name");
            this.url = business.getString("id");
            this.phoneNumber = business.getString("id");
            // Distance arrives as a nested object holding both a metric and an imperial value.
            this.distanceMetric = business.getJSONObject("distance").getDouble("metric");
            this.distanceImperial = business.getJSONObject("distance").getDouble("imperial");
            this.rating = business.getDouble("rating");
            this.description = business.getString("description");
            this.isClosed = business.getBoolean("isClosed");
            this.lat = business.getJSONObject("location").getDouble("lat");
            // The JSON key is "lon".
            this.lng = business.getJSONObject("location").getDouble("lon");
            this.address = business.getJSONObject("address");
            // Read from "reviewsCount", separately from the reviews array, so the count can exceed
            // the number of parsed reviews.
            this.reviewCount = business.getInt("reviewsCount");
            JSONArray categories = business.getJSONArray("categories");
            for (int i = 0; i < categories.length(); i++) {
                this.categories.add(categories.getString(i));
            }
            JSONArray imageUrls = business.getJSONArray("imageUrls");
            for (int i = 0; i < imageUrls.length(); i++) {
                this.imageUrls.add(imageUrls.getString(i));
            }
            JSONArray reviews = business.getJSONArray("reviews");
            for (int i = 0; i < reviews.length(); i++) {
                JSONObject reviewObject = reviews.getJSONObject(i);
                String id = reviewObject.getString("id");
                double rating = reviewObject.getDouble("rating");
                String excerpt = reviewObject.getString("excerpt");
                BusinessReview review = new BusinessReview(id, rating, excerpt);
                this.reviews.add(review);
            }
        } catch (JSONException e) {
            // The error is only logged; the object is still created with whatever was parsed
            // before it.
            e.printStackTrace();
        }
    }

    @Override
    public Class getViewType() {
        // The other three result types all return WebResultView; this one has its own view type.
        return BusinessListingView.class;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated without a parent, so layout parameters on the layout's root element are not
        // applied here.
        return inflater.inflate(R.layout.ntent_view_business_listing, null);
    }

    @Override
    public void fillView(View view) {
        TextView businessListingTitle = (TextView) view.findViewById(R.id.businessListingTitle);
        TextView businessListingDescription = (TextView) view.findViewById(R.id.businessListingDescription);
        TextView businessListingUrl = (TextView) view.findViewById(R.id.businessListingUrl);

        RatingBar ratingBar = (RatingBar) view.findViewById(R.id.businessListingRatingBar);
        TextView ratingExcerpt = (TextView) view.findViewById(R.id.businessListingRatingExcerpt);
        TextView ratingCount = (TextView) view.findViewById(R.id.ratingCount);

        businessListingUrl.setText(getUrl());
        businessListingTitle.setText(getName());

        StringBuilder descriptionStringBuilder = new StringBuilder();
        // A null address, left when parsing stopped before it, leaves the description empty.
        if (getAddress() != null) {
            try {
                // Example: address ["12 Main St"], city Springfield, stateCode IL and postalCode
                // 62701 give "12 Main St", a newline, then "Springfield, IL 62701".
                descriptionStringBuilder.append(getAddress().getJSONArray("address").get(0)).append('\n');
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Separate try blocks: a missing or empty street array still lets the city line
            // through, but a missing key inside this block leaves that line partly built, e.g.
            // "Springfield, ".
            try {
                descriptionStringBuilder.append(getAddress().getString("city")).append(", ");
                descriptionStringBuilder.append(getAddress().getString("stateCode")).append(' ');
                descriptionStringBuilder.append(getAddress().getString("postalCode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        businessListingDescription.setText(descriptionStringBuilder.toString());

        // Visibility is set in both branches, so the outcome does not depend on the view's earlier
        // state.
        if (getReviewCount() > 0) {
            ratingExcerpt.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingCount.setVisibility(View.VISIBLE);

            // When reviewsCount is above zero but no reviews were parsed, the excerpt is blank
            // instead of failing.
            ratingExcerpt.setText(getReviews().isEmpty() ? "" : ((BusinessReview) getReviews().get(0)).getExcerpt());
            // RatingBar takes a float, so the double is narrowed.
            ratingBar.setRating((float) getRating());
            // E.g. a count of 12 shows "12 ratings".
            ratingCount.setText(getReviewCount() + " ratings");
        } else {
            ratingExcerpt.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            ratingCount.setVisibility(View.GONE);
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public List getCategories() {
        return categories;
    }

    public double getDistanceMetric() {
        return distanceMetric;
    }

    public double getDistanceImperial() {
        return distanceImperial;
    }

    public double getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public JSONObject getAddress() {
        return address;
    }

    public List getReviews() {
        return reviews;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public List getImageUrls() {
        return imageUrls;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public String getHours() {
        return hours;
    }
}
