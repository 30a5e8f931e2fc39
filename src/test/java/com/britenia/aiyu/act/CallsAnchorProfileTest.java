/*
 * Tests the anchor profile screens for a user signed in afresh before each test. findList picks
 * the first shown list with more than one item, and tapFirstItem sends it a touch down and up.
 * texts joins every shown text so a test can look for labels. The follow and social-account tests
 * open the profile directly with user id 1. They read results from toasts, dialogs, the stored
 * account and backend call counts.
 */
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
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
        // The tapped child is the one at the last index among those laid out. The point is its
        // centre in the list's own coordinates, which is what dispatchTouchEvent on the list
        // takes.
        View item = list.getChildAt(list.getChildCount() - 1);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, read as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static RecyclerView findList(View v) {
        // Searches depth-first and passes over a list with one child or fewer. Returns null when
        // no shown list qualifies.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() > 1) return (RecyclerView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = findList(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Each shown text is followed by '|', so labels stay apart when a test searches the result
        // with contains.
        if (v.isShown() && v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    public void homeListOpensAnchorProfile() {
        tapFirstItem(main.getWindow().getDecorView());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AnchorDetailActivity2.class.getName(), next.getComponent().getClassName());
        Activity profile = SignedInApp.launch(next);
        String shown = texts(profile.getWindow().getDecorView());
        assertTrue(shown, shown.contains("接通率") && shown.contains("社交账号") && shown.contains("标签"));
    }

    @Test
    public void followThenUnfollow() {
        int removes = Backend.count(ServiceInterface.AttentionRemove.getInterfaceName());
        AnchorDetailActivity2 profile = SignedInApp.launch(new Intent(main, AnchorDetailActivity2.class).putExtra("user_id_key", "1"));
        // The same button toggles: the first tap follows, and the second unfollows, which must
        // reach the backend exactly once more.
        profile.findViewById(R.id.attionIv).performClick();
        SignedInApp.idle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        profile.findViewById(R.id.attionIv).performClick();
        SignedInApp.idle();
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(removes + 1, Backend.count(ServiceInterface.AttentionRemove.getInterfaceName()));
    }

    private String socialDialogAfterTappingWeChat() {
        AnchorDetailActivity2 profile = SignedInApp.launch(new Intent(main, AnchorDetailActivity2.class).putExtra("user_id_key", "1"));
        profile.findViewById(R.id.weixiFra).performClick();
        SignedInApp.idle();
        // The dialog title shows which branch the tap took, which depends on the stored VIP flag.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.titleTv)).getText().toString();
    }

    @Test
    public void socialAccountNeedsVip() {
        assertEquals("未开通VIP", socialDialogAfterTappingWeChat());
    }

    @Test
    public void vipViewsSocialAccountForCoins() {
        LoginRespBean me = NimSpManager.getLoginRespBean(main);
        me.setVip("1"); // as the account of a VIP member holds it
        NimSpManager.saveLoginRespBean(main, me);
        assertEquals("查看主播微信", socialDialogAfterTappingWeChat());
        // Confirming opens a new latest dialog that shows the anchor's account, and the stored
        // coin balance drops.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondButton).performClick();
        SignedInApp.idle();
        assertEquals("xiaoyu_wx", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.socialAncTv)).getText().toString());
        assertEquals(80.0, NimSpManager.getImLimitRespBean(main).getChatCoin(), 0); // 100 less 20
    }
}
