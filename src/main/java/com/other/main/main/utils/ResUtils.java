/*
 * Looks up drawable resource ids by name at run time.
 */
package com.other.main.main.utils;

import android.content.Context;

public class ResUtils {

    /**
     * 按名字找图片资源 id，没有时为 0
     */
    public static int getResource(Context context, String name) {
        // Searches only this app's package and the drawable type, so the name is given without a
        // type prefix.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
