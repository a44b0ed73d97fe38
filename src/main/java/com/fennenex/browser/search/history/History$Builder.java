/*
 * A fluent builder for History. Each setter stores one field and returns the same builder so calls
 * can be chained. build passes the collected values to the History constructor. Any field left
 * unset keeps its Java default: null for the strings and zero for the numbers.
 */
package com.fennenex.browser.search.history;

public class History$Builder {
        private String goToUrl;
        private String searchTerm;
        private String title;
        private String displayUrl;
        private long timestamp;
        private int id;
        private int numOfVisits;

        public History$Builder setId(int id) {
            this.id = id;
            return this;
        }

        public History$Builder setGoToUrl(String url) {
            goToUrl = url;
            return this;
        }

        public History$Builder setDisplayUrl(String url) {
            displayUrl = url;
            return this;
        }

        public History$Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public History$Builder setSearchTerm(String searchTerm) {
            this.searchTerm = searchTerm;
            return this;
        }

        public History$Builder setTimestamp(long timestamp) {

            this.timestamp = timestamp;

            return this;
        }

        public History$Builder setNumOfVisits(int numOfVisits) {
            this.numOfVisits = numOfVisits;
            return this;
        }

        /**
         * The argument order must match History's constructor: id, title, goToUrl, displayUrl,
         * searchTerm, timestamp, numOfVisits. The two URL strings share a type, so swapping them
         * would still compile.
         */
        public History build() {
            return new History(
                    this.id,
                    this.title,
                    this.goToUrl,
                    this.displayUrl,
                    this.searchTerm,
                    this.timestamp,
                    this.numOfVisits);
        }
}
