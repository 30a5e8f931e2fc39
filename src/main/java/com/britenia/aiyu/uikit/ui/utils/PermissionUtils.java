/*
 * Defines permission groups, checks whether a group is fully granted, and requests a group through
 * MPermission under one fixed request code. lacksPermissions loops over the array with
 * lacksPermission and stops at the first denied entry.
 */
package com.britenia.aiyu.uikit.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.netease.nim.uikit.support.permission.MPermission;

public class PermissionUtils {
    /**
     * Used for every request made here, whichever array is passed, so results cannot be told apart
     * by request code.
     */
    public static final int BASIC_PERMISSION_REQUEST_CODE = 100;
    public static final String[] BASIC_PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO,
            // 定位
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String[] AUDIO_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO
    };


    public static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
    };


    /**
     * True as soon as one permission is denied; an empty array returns false.
     */
    public static boolean lacksPermissions(Context mContexts, String[] permission) {
        for (String per : permission) {
            if (lacksPermission(mContexts, per)) {
                return true;
            }
        }
        return false;
    }

    // 判断是否缺少权限
    private static boolean lacksPermission(Context mContexts, String permission) {
        return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * 请求权限兼容低版本
     *
     * @param mActivity              当前的Activyty
     */
    public static void requestBasicPermission(Activity mActivity,String[] BPermission) {
        MPermission.printMPermissionResult(true, mActivity, BPermission);
        MPermission.with(mActivity)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(BPermission)
                .request();
    }

}
