/*
 * Opens the PictureSelector gallery for images with compression on, allowing nine picks when
 * multiSelect is set and one otherwise. onActivityResult passes every returned image to the
 * subclass's onPicked as a File, so subclasses only supply onPicked.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

/**
 * Action that lets the user pick pictures from the gallery (one, or up to nine when multiSelect)
 * and hands each picked file to onPicked.
 */
public abstract class PickImageAction extends BaseAction {
    private static final int PICK_IMAGE_REQUEST = 1;
    private static final int MAX_SELECT = 9;

    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(multiSelect ? MAX_SELECT : 1)
                .selectionMode(multiSelect ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                .compress(true)
                .forResult(makeRequestCode(PICK_IMAGE_REQUEST));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from other requests and cancelled picks are ignored.
        if (requestCode != PICK_IMAGE_REQUEST || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Images are handed over one at a time, in the order the selector returns them.
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            // The compressed copy is sent when there is one.
            String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
            // One onPicked call per image, so picking nine images calls it nine times.
            onPicked(new File(path));
        }
    }
}
