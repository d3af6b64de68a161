/*
 * Holds the two API base URLs and the relative endpoint paths used in APIInterface's GET
 * annotations. The paths have no leading slash, so Retrofit appends them after the base URL's
 * final "/".
 */
package com.welrotro.earthquakealert.safetytips.Utilities;

public class AppConfig {
    public static final String BASE_URL = "http://apps.example/amsterdam/api/v1/";
    public static final String MORE_APPS = "more_apps";
    public static final String TOP_APPS = "top_apps";
    public static final String EXIT_APPS = "moreapp_on";
    public static final String ALERT_APPS = "romance_dialog";

    /**
     * A second base URL, paired in this class with the list path below.
     */
    public static final String BASE_URL_List = "http://apps.example/100_application/api/v1/";
    public static final String LIST_URL = "earth_tips";


}
