/*
 * Shared keys for passing location data between components, plus a default zoom level and the two
 * fixed pieces of a static map image URL.
 */
package com.other.main.location.activity;

public interface LocationExtras {

    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String CALLBACK = "callback";
    public static final String ADDRESS = "address";
    public static final String IMG_URL = "img_url";

    public static final String ZOOM_LEVEL = "zoom_level";
    public static final int DEFAULT_ZOOM_LEVEL = 15;
    /**
     * Ends inside the markers parameter, so a marker position must follow before STATIC_MAP_URL_2.
     */
    public static final String STATIC_MAP_URL_1 = "http://maps.google.cn/maps/api/staticmap?size=200x100&zoom=13&markers=color:red|label:YourPosition|";
    public static final String STATIC_MAP_URL_2 = "&maptype=roadmap&sensor=false&format=jpg";
}
