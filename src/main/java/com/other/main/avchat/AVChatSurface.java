package com.other.main.avchat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.other.main.main.model.CameraStateFunc;

/**
 * A video call's picture: the own camera drawn into the given layout. A tap on the layout goes to
 * the touch callback; a camera that can't be set up ends the call through the listener.
 */
public class AVChatSurface {
    public static final int EXIT_CAMERA_ERROR = -1;

    public interface TouchZoneCallback {
        void onTouch();
    }

    public interface OnCameraCallBack {
        void onCameraBack(boolean isOpen, int opera);
    }

    private final AVChatSurfaceViewRenderer localRender;
    private CameraStateFunc stateFunc;
    private boolean cameraOpen = true;

    public AVChatSurface(Context context, AVChatUI.AVChatListener listener, View root, final TouchZoneCallback touchZoneCallback) {
        localRender = new AVChatSurfaceViewRenderer(context.getApplicationContext());
        if (!AVChatManager.getInstance().setupLocalVideoRender(localRender, false, 2)) {
            listener.uiExit(EXIT_CAMERA_ERROR);
            return;
        }
        ((ViewGroup) root).addView(localRender, 0);
        if (touchZoneCallback != null) {
            root.setOnClickListener(v -> touchZoneCallback.onTouch());
        }
    }

    public void setStateFunc(CameraStateFunc stateFunc) {
        this.stateFunc = stateFunc;
    }

    /** Turns the own camera off or back on. */
    public void toggleCamera() {
        cameraOpen = !cameraOpen;
        AVChatManager.getInstance().muteLocalVideo(!cameraOpen);
        localRender.setVisibility(cameraOpen ? View.VISIBLE : View.INVISIBLE);
        if (stateFunc != null) {
            if (cameraOpen) {
                stateFunc.open();
            } else {
                stateFunc.close();
            }
        }
    }

    public AVChatSurfaceViewRenderer getLocalRender() {
        return localRender;
    }
}
