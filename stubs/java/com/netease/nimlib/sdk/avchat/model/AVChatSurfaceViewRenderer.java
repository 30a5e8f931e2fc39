// Stand-in for NetEase's IM SDK (not served): the view a call's video is drawn in. There is no camera or peer video here, so it stays empty.
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }
}
