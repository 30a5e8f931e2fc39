// Stand-in for NetEase's IM UI kit (not served): base activity of the app's screens.
package com.netease.nim.uikit.common.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.netease.nim.uikit.common.fragment.TFragment;

public abstract class UI extends AppCompatActivity {

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled());
        }
    }

    /** Whether the action bar (if the screen has one) shows the up arrow. */
    protected boolean displayHomeAsUpEnabled() {
        return true;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) findViewById(resId);
    }

    /** Adds the fragment into its container view, or returns the one already there under its tag. */
    public TFragment addFragment(TFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        String tag = fragment.getClass().getName();
        TFragment old = (TFragment) fm.findFragmentByTag(tag);
        if (old != null) {
            return old;
        }
        fm.beginTransaction().add(fragment.getContainerId(), fragment, tag).commitAllowingStateLoss();
        return fragment;
    }

    /** Targets of the screens' basic-permission handlers (see MPermission). */
    public void onBasicPermissionSuccess() {
    }

    public void onBasicPermissionFailed() {
    }
}
