package com.britenia.aiyu.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.ServiceInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Opening an anchor from the home list; its info; following. */
@RunWith(RobolectricTestRunner.class)
public class CallsAnchorProfileTest {
    private Activity main;

    @Before
    public void setUp() {
        main = SignedInApp.signIn();
    }

    /** Taps the first item of the first list on screen that has items, as a finger would. */
    static void tapFirstItem(View root) {
        RecyclerView list = findList(root);
        View item = list.getChildAt(list.getChildCount() - 1);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 1) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    static void dumpLists(View v) {
        if (v instanceof RecyclerView) System.out.println("LIST " + v.getResources().getResourceEntryName(v.getId()) + " shown=" + v.isShown() + " n=" + ((RecyclerView) v).getChildCount() + " adapter=" + ((RecyclerView) v).getAdapter());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dumpLists(((ViewGroup) v).getChildAt(i));
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.isShown() && v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void homeListOpensAnchorProfile() {
        System.out.println("MAIN " + main.getClass() + texts(main.getWindow().getDecorView()));
        dumpLists(main.getWindow().getDecorView());
        tapFirstItem(main.getWindow().getDecorView());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AnchorDetailActivity2.class.getName(), next.getComponent().getClassName());
        Activity profile = SignedInApp.launch(next);
        String shown = texts(profile.getWindow().getDecorView());
        System.out.println("PROFILE " + shown);
        assertTrue(shown, shown.contains("接通率") && shown.contains("社交账号") && shown.contains("标签"));
    }

    @Test
    public void followThenUnfollow() {
        AnchorDetailActivity2 profile = SignedInApp.launch(new Intent(main, AnchorDetailActivity2.class).putExtra("user_id_key", "1"));
        System.out.println("FOLLOWP " + texts(profile.getWindow().getDecorView()) + ShadowToast.shownToastCount() + ShadowToast.getTextOfLatestToast());
        SignedInApp.idle();
        System.out.println("FOLLOWP2 " + texts(profile.getWindow().getDecorView()));
        profile.findViewById(R.id.attionIv).performClick();
        SignedInApp.idle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.attionIv).performClick();
        SignedInApp.idle();
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.count(ServiceInterface.AttentionRemove.getInterfaceName()));
    }
}
