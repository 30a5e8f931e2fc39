package com.britenia.aiyu.uikit.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of an app, where the user can grant its permissions.
 */
public class SettingUIJumpUtils {
    private final Context context;
    private final String packageName;

    public SettingUIJumpUtils(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
