/*
 * Shared static helpers for the home-tab tests: signing in with runtime permissions granted,
 * finding a fragment anywhere in a fragment tree, reading lists and texts by id, counting backend
 * requests per endpoint, popping the next started activity and simulating a pull-up on a list.
 * They keep no state; only pullUp triggers work itself and so idles the app.
 */
package com.britenia.aiyu.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.ServiceInterface;


import org.robolectric.RuntimeEnvironment;

/** Helpers for the home and discover tab tests. */
final class Tabs {

    /** Signs in with the camera and storage granted. */
    static Activity signIn() {
        return signIn("男");
    }

    static Activity signIn(String sex) {
        // Grants camera, audio recording and external storage read and write, not only camera and
        // storage, before signing in, so permission checks made during sign-in already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return SignedInApp.signIn(sex);
    }

    /**
     * Depth-first: each fragment is returned if it is an instance of c, otherwise its child
     * fragment manager is searched; the first hit wins, and null means no match anywhere in the
     * tree.
     */
    static <T> T frag(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            T t = c.isInstance(f) ? c.cast(f) : frag(f.getChildFragmentManager(), c);
            if (t != null) return t;
        }
        return null;
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Backend keeps a request counter per interface name; tests read it before and after an action
     * and compare.
     */
    static int count(ServiceInterface s) {
        return Backend.count(s.getInterfaceName());
    }

    /**
     * Pops the next intent the activity started, or null when it started none; each call consumes
     * one entry.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Scrolls a list to its end and pulls up, as a user asks for the next page. */
    static void pullUp(View page) {
        RecyclerView rv = list(page, R.id.recyclerView);
        // The list is scrolled to its last row and idled first, so the drag starts with the list
        // at its end.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        SignedInApp.idle();
        View ptr = page.findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        // A down at y 300, a move to y 100 and an up there, all at x 10 and 10 ms apart, drag the
        // swipe_refresh container 200 pixels upward.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 100, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
        SignedInApp.idle();
    }
}
