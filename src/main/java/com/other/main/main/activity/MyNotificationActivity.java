/*
 * Shows a banner as a window overlay and then closes itself. onCreate inflates an item layout and
 * adds it through the application's WindowManager at the top of the screen, full width and 200
 * pixels tall. initWindowManager must run first because it sets wm and params. Two timers finish
 * the activity: one after 2 seconds, held in a field and cancelled in onDestroy, and one after 3
 * seconds on a separate Handler. onDestroy removes the overlay view once it has been added.
 */
package com.other.main.main.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.britenia.aiyu.R;

public class MyNotificationActivity extends AppCompatActivity {
    private View view;
    private WindowManager wm;
    private WindowManager.LayoutParams params;
    /**
     * True until the view is first added, then false; onDestroy treats false as meaning a view is
     * attached.
     */
    private boolean showWm = true;
    private Handler handler;
    /**
     * The isFinishing check stops finish from being called again if the activity is already
     * closing.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_notication);

        initWindowManager();
        createFloatView("送来了一条消息!");
    }

    private void initWindowManager() {
        // Uses the application context's WindowManager, not the activity's.
        wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        // TRANSPARENT format lets the parts of the layout without content show what is underneath.
        params.format = PixelFormat.TRANSPARENT;
        params.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN                         //全屏显示，隐藏状态栏
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL                         //此窗口之外的触摸会发送给后面的窗口
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;                       //窗口高度可以超出普通限制，屏幕的硬边。显示在屏幕之外，但仍在屏幕尺寸内

        // Full width of the default display in pixels.
        params.width = wm.getDefaultDisplay().getWidth();
        params.height = 200;
        params.gravity = Gravity.TOP;
        handler = new Handler();
        // Closes the activity after 2000 ms; onDestroy removes this runnable if the activity ends
        // first.
        handler.postDelayed(runnable, 2000);
    }

    @Override
    protected void onDestroy() {
        // handler is non-null here because initWindowManager creates it during onCreate.
        handler.removeCallbacks(runnable);
        handler = null;
        // Removes the view only if addView ran, which is what showWm == false records.
        if (view != null && !showWm) {
            wm.removeView(view);
        }
        super.onDestroy();
    }

    private void createFloatView(String msg) {
        // A null root means the window layout comes entirely from params when the view is added.
        view = LayoutInflater.from(this).inflate(R.layout.activity_my_notication_item, null);
        if (showWm) {
            wm.addView(view, params);
            showWm = false;
        } else {
            wm.updateViewLayout(view, params);
        }

        // A second close after 3000 ms, on its own Handler that is not stored in a field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 3000);


    }
}
