/*
 * Base class for bottom-animated popups: the constructor inflates the layout the subclass names in
 * contentViewResId, binds the subclass's annotated views to it, and sets the width to a fraction
 * of the screen width with wrap-content height. show places the popup and dims the host window to
 * 0.6 alpha, and dismiss restores full alpha. Both of them cast context to Activity, so the
 * context passed in must be one.
 */
package com.britenia.aiyu.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.ui.utils.DensityUtils;

public abstract class BasePopupWindow extends PopupWindow {
    protected abstract int contentViewResId();

    public Context context;
    View contentView;


    /**
     * scrWidth is a fraction of the screen width, e.g. 0.9 on a 1080 px screen gives (int) 972.0 =
     * 972 px. Binding happens here, before any subclass constructor body runs, so subclasses can
     * use their bound views right after calling super.
     */
    public BasePopupWindow(Context context, float scrWidth) {
        this.context=context;
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(contentViewResId(),null);
        ButterKnife.bind(this,contentView);
        setContentView(contentView);
        setWidth((int) (DensityUtils.getScreenW() * scrWidth));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupWindow_bottom_anim_style);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    <T extends View> T f(int id){
        // Unchecked cast to whatever type the caller assigns the result to, so a wrong target type
        // fails with ClassCastException at the call site.
        return (T) contentView.findViewById(id);
    }

    public void show(View pView, int gravity){
        // Offsets are zero, so the gravity alone decides where on the parent's window the popup
        // sits.
        showAtLocation(pView, gravity, 0, 0);//设置layout在PopupWindow中显示的位置
        //设置背景透明度
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = 0.6f;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }

    private int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks the status bar height up among the platform's own dimension resources, by name.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when no such resource exists, so the result then stays 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void dismiss() {
        // The alpha restore below undoes the 0.6 dimming set in show, so every dismiss path
        // returns the host window to full opacity.
        super.dismiss();
        //设置背景透明度
        WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
        layoutParams.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }
}
