/*
 * Floating window for a voice call that shows a running call timer and can be dragged or tapped to
 * return to the call screen. Building it already runs setSurface, which marks the call as
 * minimised, shows a toast and brings MainActivity forward. The owner must supply the LayoutParams
 * through setParams; the touch handler edits them in place and applies them with
 * WindowManager.updateViewLayout. A tap fires the DissVoiceCallBack and then opens AVChatActivity.
 */
package com.other.app.rom;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.MainActivity;
import com.other.main.avchat.AVChatProfile;
import com.other.main.avchat.activity.AVChatActivity;

public class AudioFloatWindow extends FrameLayout {
    private static final String TAG = "AVCallFloatView";
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams mParams = null;
    private Chronometer stateTime;
    private float xInView;
    private float yInView;
    private float xDownInScreen;
    private float yDownInScreen;
    private float xInScreen;
    private float yInScreen;
    private DissVoiceCallBack dissVoiceCallBack;
    private boolean isShowing = false;

    /**
     * Because initView ends by calling setSurface, creating the window triggers the toast and the
     * MainActivity launch right away.
     */
    public AudioFloatWindow(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.audio_float_window_view, null);
        stateTime = (Chronometer) layout.findViewById(R.id.stateTime);
        addView(layout);
        setSurface();
    }

    /**
     * Chronometer counts from a base in SystemClock.elapsedRealtime time, so a call that began 65
     * 000 ms ago needs base = elapsedRealtime() - 65000 and then shows 01:05.
     */
    public void setStateTime(long time) {
        stateTime.setBase(time);
        stateTime.start();
    }

    public void setSurface() {
        AVChatProfile.getInstance().setSmallAVChat(true);
        ToastUtil.show(getContext(), "语音已切换至后台");
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setClass(getContext(), MainActivity.class);
        getContext().startActivity(i);
    }

    /**
     * Stops the chronometer before the child is removed, so the timer does not keep ticking after
     * the window is taken down.
     */
    public void removeView(View view) {
        stateTime.stop();
        super.removeView(view);
    }

    public void setParams(WindowManager.LayoutParams p) {
        this.mParams = p;
    }

    public void setIsShowing(boolean b) {
        isShowing = b;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // mParams is read here, so setParams must have been called before the first touch.
            case MotionEvent.ACTION_DOWN:
                // 记录触摸点坐标
                xInView = mParams.x;
                yInView = mParams.y;
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                // 手指移动的时候更新小悬浮窗的位置
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                // 如果手指离开屏幕时，触摸点与按下的点的距离不超过触摸阈值，视为点击
                final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Same tap test as the video window: both axes within the scaled touch slop, e.g.
                // 10 px of movement against a 24 px slop, opens the call screen; larger movement
                // was a drag.
                if (Math.abs(xDownInScreen - xInScreen) <= touchSlop
                        && Math.abs(yDownInScreen - yInScreen) <= touchSlop) {
                    // 需要跳转
                    if (dissVoiceCallBack != null) {
                        dissVoiceCallBack.dissWindow();
                    }
                    Intent i = new Intent();
                    i.setClass(getContext(), AVChatActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(i);

                }
                break;

            default:
                break;
        }
        // Consuming every action keeps the later MOVE and UP events of the gesture on this view.
        return true;
    }

    public void setDissVoiceCallBack(DissVoiceCallBack d) {
        this.dissVoiceCallBack = d;
    }

    public interface DissVoiceCallBack {
        public void dissWindow();
    }

    /**
     * 更新小悬浮窗在屏幕中的位置。
     */
    private void updateViewPosition() {
        // 更新浮动窗口位置参数
        mParams.x = (int) (xInView - (xInScreen - xDownInScreen));
        // x is moved opposite to the finger and y with it: window (100, 200), press (500, 800),
        // current (530, 850) gives x = 70 and y = 250.
        mParams.y = (int) (yInView + (yInScreen - yDownInScreen));
        Log.e(TAG, "x  " + mParams.x + "   y  " + mParams.y);
        // 手指移动的时候更新小悬浮窗的位置
        windowManager.updateViewLayout(this, mParams);
    }
}
