// Stand-in for Umeng share (not served): sharing goes through a platform service that isn't
// reachable here; a direct share reports an error, the share board is closed at once (cancel).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private UMShareListener listener;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    /**
     * No app is opened: with a callback set this always posts onStart then onError, and the
     * content given through withText and withMedia is dropped.
     */
    public void share() {
        report(platform, true);
    }

    public void open() {
        report(displayList == null || displayList.length == 0 ? null : displayList[0], false);
    }

    private void report(final SHARE_MEDIA media, final boolean shared) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!shared) {
                    listener.onCancel(media);
                    return;
                }
                listener.onStart(media);
                listener.onError(media, new IllegalStateException("share service not available"));
            }
        });
    }
}
