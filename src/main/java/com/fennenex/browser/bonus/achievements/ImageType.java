/*
 * Maps image type names from achievement data to constants, with UNKOWN for anything unrecognised.
 */
package com.fennenex.browser.bonus.achievements;

public enum ImageType {
    USERS_SESSION("UsersSession"),
    VIEW_WEB_PAGES("ViewWebPages"),
    SEARCH("Searches"),
    SAVE_TO_QUICKSTART("SaveToQuickstart"),
    SHARE("Share"),
    SEARCH_STREAK("SearchStreak"),
    UNKOWN("Unknown");
    
    private String type;
    
    private ImageType(String typestring) {
        type = typestring;
    }
    
    public final String getTypeString() {
        return type;
    }
    
    /**
     * Matching ignores case, so "searches" gives SEARCH; null or an unmatched name gives UNKOWN.
     */
    public static ImageType fromString(String typeString) {
        if (typeString != null) {
            for (ImageType it : ImageType.values()) {
                if (typeString.equalsIgnoreCase(it.type))
                    return it;
            }
        }
        return UNKOWN;
    }

}
