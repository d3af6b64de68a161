/*
 * Maps the tips list response: category holds one CategoryEntity per tip, with field names
 * matching the JSON keys. The app shows rules as a tip's caption and title, and description as its
 * text.
 */
package com.welrotro.earthquakealert.safetytips.Model;

import java.util.List;

/**
 * The tips list, as {"category":[{"id":1,"rules":"...","description":"..."}]}.
 */
public class EarthQuakeAPIListResponse {

    private List<CategoryEntity> category;

    public List<CategoryEntity> getCategory() {
        return category;
    }

    public static class CategoryEntity {

        private int id;
        private String rules;
        private String description;

        public int getId() {
            return id;
        }

        public String getRules() {
            return rules;
        }

        public String getDescription() {
            return description;
        }
    }
}
