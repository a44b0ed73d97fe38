package com.fennenex.browser.search.query.results;

/**
 * One review of a business listing: its id, star rating and a short excerpt.
 */
public class BusinessReview {

    private String id;
    private double rating;
    private String excerpt;

    public BusinessReview(String id, double rating, String excerpt) {
        this.id = id;
        this.rating = rating;
        this.excerpt = excerpt;
    }

    public String getId() {
        return id;
    }

    public double getRating() {
        return rating;
    }

    public String getExcerpt() {
        return excerpt;
    }
}
