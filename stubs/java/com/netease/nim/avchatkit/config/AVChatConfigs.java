// Stand-in for NetEase's IM UI kit (not served): the A/V chat kit's call settings.
// The app only constructs it; the call stand-in has no settings to load.
package com.netease.nim.avchatkit.config;

import android.content.Context;

public class AVChatConfigs {
    public AVChatConfigs(Context context) {
    }
}
