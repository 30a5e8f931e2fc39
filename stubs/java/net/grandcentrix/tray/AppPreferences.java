// Stand-in for Tray (not served): the app's key-value settings, kept as text in
// SharedPreferences and read back in the type asked for.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("tray_app_preferences", Context.MODE_PRIVATE);
    }

    /** Stores String, Integer, Boolean, Float and Long values by their text. */
    public void put(String key, Object value) {
        prefs.edit().putString(key, String.valueOf(value)).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        String v = prefs.getString(key, null);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public long getLong(String key, long defaultValue) {
        String v = prefs.getString(key, null);
        return v == null ? defaultValue : Long.parseLong(v);
    }

    public float getFloat(String key, float defaultValue) {
        String v = prefs.getString(key, null);
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String v = prefs.getString(key, null);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
