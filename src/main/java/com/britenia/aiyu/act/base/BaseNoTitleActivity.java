/*
 * Adds a shared overlay and shared behaviour for activities without a title bar. onCreate sets a
 * light status bar and adds a RelativeLayout as the last child of the window's decor view, so it
 * draws over the content. It then creates four floating views through Uikit inside that overlay
 * and shows or hides each one from the matching protected flag. Only after that does it call the
 * subclass's initView. Subclasses set the flags in field initializers, which run before onCreate.
 * The class also keeps the ButterKnife binder for release in onDestroy and reports resume and
 * pause to Umeng analytics.
 */
package com.britenia.aiyu.act.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.houcheng.aiyu.framwork.base.BaseActivity;
import com.britenia.aiyu.uikit.http.utils.Uikit;
import com.britenia.aiyu.utils.StatusBarUtil;
import com.britenia.aiyu.widget.SlidingLayout;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseNoTitleActivity extends BaseActivity {

    private SlidingLayout mSlidingLayout;
    private Unbinder mUnbinder;
    protected boolean isAddInvite4m, isAddGrabChat, isAddSayHello, isAskingChat;
    protected View mInvite4m, mGrabChat, mSayHello, mAskingChat;
    protected RelativeLayout rootRelativeLayout;
    boolean isSlipRight = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        rootRelativeLayout = new RelativeLayout(this);
        final View decorView = getWindow().getDecorView();
        // If the decor view is not a ViewGroup, the overlay is never attached, but the four views
        // are still created inside it.
        if (decorView instanceof ViewGroup)
            ((ViewGroup) decorView).addView(rootRelativeLayout);

        // Each setter creates its view on first use, so all four views exist after onCreate, even
        // those set to GONE.
        setInvite4mVisible(isAddInvite4m);
        setGrabChatVisible(isAddGrabChat);
        setSayHelloVisible(isAddSayHello);
        setAskingChatVisible(isAskingChat);
        initView();
    }

    protected boolean isStatusBar() {
        return true;
    }

    /**
     * The listener is added on every call and never removed, so initStatusBarImg runs after every
     * layout pass of the decor view, not just once.
     */
    protected void setInitStatusBarImg(final int rid) {
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                StatusBarUtil.initStatusBarImg(BaseNoTitleActivity.this, rid);

            }
        });
    }

    //    邀约
    protected void setInvite4mVisible(boolean isVisible) {
        // Lazy creation needs rootRelativeLayout, so call this only after onCreate has built it.
        // Later calls only toggle visibility.
        if (mInvite4m == null)
            mInvite4m = Uikit.addInvite4m(rootRelativeLayout, this);
        mInvite4m.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    //    抢线
    protected void setGrabChatVisible(boolean isVisible) {
        if (mGrabChat == null)
            mGrabChat = Uikit.addGrabChat(rootRelativeLayout, this);
        mGrabChat.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    //    打招呼
    protected void setSayHelloVisible(boolean isVisible) {
        if (mSayHello == null)
            mSayHello = Uikit.addSayHello(rootRelativeLayout, this);
        mSayHello.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    //    抢先聊
    protected void setAskingChatVisible(boolean isVisible) {
        if (mAskingChat == null)
            mAskingChat = Uikit.addAskingChat(rootRelativeLayout, this);
        mAskingChat.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The parameters shadow the flag fields of the same names, so this changes visibility but
     * leaves the fields untouched.
     */
    protected void setDialogVisible(boolean isAddInvite4m, boolean isAddGrabChat, boolean isAddSayHello, boolean isAskingChat) {
        setInvite4mVisible(isAddInvite4m);
        setGrabChatVisible(isAddGrabChat);
        setSayHelloVisible(isAddSayHello);
        setAskingChatVisible(isAskingChat);

    }

    protected abstract void initView();


    @Override
    protected void initButterKnife() {
        // The binder is kept so onDestroy can release the bound views.
        mUnbinder = ButterKnife.bind(this);
    }


    protected void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause called in pairs, after the super
        // calls.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinder.EMPTY is the shared no-op binder ButterKnife returns when nothing was bound, so
        // it is skipped. Nulling the field afterwards drops the reference to the views.
        if (mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }
}
