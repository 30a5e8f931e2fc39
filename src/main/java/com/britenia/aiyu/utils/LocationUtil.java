/*
 * One shared instance keeps the newest location seen so far; getLocation refreshes it from the
 * LocationManager's last known fixes when permission allows and otherwise returns it as is.
 */
package com.britenia.aiyu.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.content.ContextCompat;

/**
 * 取系统最近一次定位（需已授予定位权限，否则不取）
 */
public class LocationUtil {

    private static final LocationUtil INSTANCE = new LocationUtil();
    private Location location;

    public static LocationUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 在可用的定位来源中取时间最新的一次定位，保存在本对象中并返回；未取到时返回之前保存的（可能为 null）
     */
    @SuppressLint("MissingPermission")
    public Location getLocation(Activity activity) {
        // Either coarse or fine permission is enough to continue.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return location;
        }
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return location;
        }
        // Only enabled providers are asked.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // A fix replaces the saved one only if its time is later, so an older fix from another
            // provider never overwrites a newer one from an earlier call.
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        return location;
    }
}
