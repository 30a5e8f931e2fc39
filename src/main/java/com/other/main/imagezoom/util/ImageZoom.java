/*
 * Opens PhotoDetailActivity on a list of image URLs, passing the list as the "LIST" extra and the
 * starting index as "position".
 */
package com.other.main.imagezoom.util;

import android.content.Context;
import android.content.Intent;

import com.britenia.aiyu.act.PhotoDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开大图浏览，从第 position 张开始
 */
public class ImageZoom {

    public static void show(Context context, int position, List<String> urls) {
        Intent intent = new Intent(context, PhotoDetailActivity.class);
        // The list is copied into an ArrayList because putStringArrayListExtra accepts only that
        // type.
        intent.putStringArrayListExtra("LIST", new ArrayList<>(urls));
        intent.putExtra("position", position);
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
