package com.other.main.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;

public class NotificationService extends Service {
    private View mView;
    private WindowManager mWM;
    private WindowManager.LayoutParams params;


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showToast("");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        hide();
        super.onDestroy();
    }

    public void showToast(String msg) {
        hide();
        mView = View.inflate(NimApplication.getInstance(),
                R.layout.message_receive_toast, null);
        mWM = (WindowManager) NimApplication.getInstance()
                .getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.type = WindowManager.LayoutParams.TYPE_PRIORITY_PHONE;  //类型
        params.setTitle("Toast");
        mWM.addView(mView, params);
    }

    public void hide() {
        if (mView != null) {
            if (mView.getParent() != null) {
                mWM.removeView(mView);
            }

            mView = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
