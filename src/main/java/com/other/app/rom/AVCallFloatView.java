/*
 * Floating window that holds a call's video renderer in a small frame, which the user can drag
 * around or tap to go back to the call screen. The owner passes in the window's
 * WindowManager.LayoutParams through setParams. The touch handler changes that object's x and y in
 * place and applies them with WindowManager.updateViewLayout. setSurface moves the renderer into
 * the inflated video container, marks the call as minimised in AVChatProfile and brings
 * MainActivity forward. A tap, unlike a drag, fires the DissVoiceCallBack and then opens
 * AVChatActivity.
 */
package com.other.app.rom;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.MainActivity;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.other.main.avchat.AVChatProfile;
import com.other.main.avchat.activity.AVChatActivity;

public class AVCallFloatView extends FrameLayout {
    private static final String TAG = "AVCallFloatView";
    private WindowManager windowManager = null;
    private WindowManager.LayoutParams mParams = null;
    public ViewGroup videoGroup;
    public ViewGroup parent;
    private TextView stateTime;
    private AVChatSurfaceViewRenderer renderer;
    /**
     * xInView/yInView keep the LayoutParams position at touch-down, the DownInScreen pair keeps
     * the raw finger point at touch-down, and the InScreen pair keeps the latest raw point; each
     * drag offset is measured from the down values.
     */
    private float xInView;
    private float yInView;
    private float xDownInScreen;
    private float yDownInScreen;
    private float xInScreen;
    private float yInScreen;
    private DissVoiceCallBack dissVoiceCallBack;
    private boolean isShowing = false;
    /**
     * The renderer is only stored here; it joins the layout when setSurface is called.
     */
    public AVCallFloatView(Context context, AVChatSurfaceViewRenderer surfaceViewRender) {
        super(context);
        this.renderer = surfaceViewRender;
        initView();
    }

    private void initView() {
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.float_window_layout, null);
        addView(layout);
        stateTime = (TextView) layout.findViewById(R.id.stateTime);
        videoGroup = (ViewGroup) layout.findViewById(R.id.float_video_window);
    }

    /**
     * A View can have only one parent, so the renderer is detached from its current parent first;
     * otherwise videoGroup.addView would throw IllegalStateException. The small-call flag is set
     * only when the video container exists, but the toast and MainActivity launch happen either
     * way.
     */
    public void setSurface() {
        if (renderer != null && renderer.getParent() != null)
            ((ViewGroup) renderer.getParent()).removeView(renderer);
        if (videoGroup != null) {
            videoGroup.addView(renderer);
            AVChatProfile.getInstance().setSmallAVChat(true);
        }
        ToastUtil.show(getContext(),"视频已切换至后台");
        Intent i = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that need not be an
        // Activity; SINGLE_TOP reuses MainActivity if it is already on top.
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setClass(getContext(), MainActivity.class);
        getContext().startActivity(i);
    }

    /**
     * Besides the normal removal, this detaches the renderer from videoGroup whenever the renderer
     * has any parent at all.
     */
    public void removeView(View view) {
        super.removeView(view);
        if (renderer != null) {
            if (renderer.getParent() != null)
                videoGroup.removeView(renderer);
        }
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
            // ACTION_DOWN reads mParams, so setParams must have been called before the first touch
            // reaches this view.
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
                // Counts as a tap only when both axes stay within the touch slop: with a slop of
                // 24 px, a release 10 px right and 5 px down from the press is a tap, while 30 px
                // right is treated as the end of a drag.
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
        // Returning true for every action keeps the rest of the gesture (MOVE and UP) coming to
        // this view.
        return true;
    }

    public void setDissVoiceCallBack(DissVoiceCallBack d) {
        this.dissVoiceCallBack = d;
    }

    /**
     * Called on a tap just before AVChatActivity starts, so the owner can take the floating window
     * down.
     */
    public interface DissVoiceCallBack {
        public void dissWindow();
    }

    /**
     * 更新小悬浮窗在屏幕中的位置。
     */
    private void updateViewPosition() {
        // 更新浮动窗口位置参数
        mParams.x = (int) (xInView - (xInScreen - xDownInScreen));
        // x moves against the finger's horizontal motion while y follows it: window at (100, 200),
        // finger down at (500, 800) and now at (530, 850) gives x = 100 - 30 = 70 and y = 200 + 50
        // = 250.
        mParams.y = (int) (yInView + (yInScreen - yDownInScreen));
        Log.e(TAG, "x  " + mParams.x + "   y  " + mParams.y);
        // 手指移动的时候更新小悬浮窗的位置
        windowManager.updateViewLayout(this, mParams);
    }
}
