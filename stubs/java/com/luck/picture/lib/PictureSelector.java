// Stand-in for PictureSelector (not served): the gallery is a device, so the picker asks the
// system for content (Intent.ACTION_GET_CONTENT) and reads back what the result carries.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    public SelectionModel openGallery(int mimeType) {
        return new SelectionModel(context, mimeType);
    }

    /**
     * The media in a picker result: the LocalMedia list under PictureConfig.EXTRA_RESULT_SELECTION,
     * else the content the system picker returned (no compression is done, so compressPath is the
     * path itself). Never null.
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) return result;
        Object list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        if (list instanceof List) return (List<LocalMedia>) list;
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) add(result, data.getClipData().getItemAt(i).getUri());
        } else {
            add(result, data.getData());
        }
        return result;
    }

    private static void add(List<LocalMedia> result, Uri uri) {
        if (uri == null) return;
        LocalMedia media = new LocalMedia("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString(), 0);
        media.setCompressPath(media.getPath());
        result.add(media);
    }

    /** The picker options; only the media type and the count reach the system picker. */
    public static final class SelectionModel {
        private final Context context;
        private final int mimeType;
        private int maxSelectNum = 9;

        SelectionModel(Context context, int mimeType) {
            this.context = context;
            this.mimeType = mimeType;
        }

        public SelectionModel maxSelectNum(int num) {
            maxSelectNum = num;
            return this;
        }

        public SelectionModel selectionMode(int mode) {
            if (mode == PictureConfig.SINGLE) maxSelectNum = 1;
            return this;
        }

        /**
         * These options are ignored here and only return the model, so crop, compression, GIF and
         * camera settings never take effect, whereas PictureSelector applies them in its own
         * picker.
         */
        public SelectionModel theme(int style) { return this; }
        public SelectionModel imageSpanCount(int count) { return this; }
        public SelectionModel previewImage(boolean enable) { return this; }
        public SelectionModel previewVideo(boolean enable) { return this; }
        public SelectionModel previewEggs(boolean enable) { return this; }
        public SelectionModel isCamera(boolean enable) { return this; }
        public SelectionModel isZoomAnim(boolean enable) { return this; }
        public SelectionModel isGif(boolean enable) { return this; }
        public SelectionModel openClickSound(boolean enable) { return this; }
        public SelectionModel glideOverride(int width, int height) { return this; }
        public SelectionModel sizeMultiplier(float multiplier) { return this; }
        public SelectionModel imageFormat(String suffix) { return this; }
        public SelectionModel compress(boolean enable) { return this; }
        public SelectionModel compressSavePath(String path) { return this; }
        public SelectionModel cropCompressQuality(int quality) { return this; }
        public SelectionModel minimumCompressSize(int kb) { return this; }
        public SelectionModel synOrAsy(boolean sync) { return this; }
        public SelectionModel enableCrop(boolean enable) { return this; }
        public SelectionModel withAspectRatio(int x, int y) { return this; }
        public SelectionModel showCropFrame(boolean show) { return this; }
        public SelectionModel scaleEnabled(boolean enable) { return this; }
        public SelectionModel videoMaxSecond(int seconds) { return this; }

        /**
         * Opens the system content picker rather than PictureSelector's own gallery screen, and a
         * context that is not an Activity makes the call do nothing.
         */
        public void forResult(int requestCode) {
            if (!(context instanceof Activity)) return;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
            try {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                Log.w("PictureSelector", "no picker for " + intent.getType());
            }
        }
    }
}
