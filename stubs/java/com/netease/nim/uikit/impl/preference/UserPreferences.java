// Stand-in for NetEase's IM UI kit (not served): the kit's per-account preferences.
package com.netease.nim.uikit.impl.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.impl.NimUIKitImpl;

public class UserPreferences {
    /** Preferences of the logged-in account (NimUIKit.init must have run). */
    public static SharedPreferences getSharedPreferences() {
        return NimUIKitImpl.getContext().getSharedPreferences("UIKit." + NimUIKitImpl.getAccount(), Context.MODE_PRIVATE);
    }
}
