/*
 * Drives the call screens end to end under Robolectric. Each test starts from the signed-in main
 * activity: outgoing calls begin on an anchor profile through callFromProfile, and the incoming
 * call begins with an RxBus event. Each then works an AVChatActivity and checks its status label,
 * toasts, the number of NotifyImCharge requests Backend has recorded, and whether AVChatProfile
 * still reports a call in progress. setUp grants the camera and audio permissions before every
 * test.
 */
package com.britenia.aiyu.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.ui.dialog.ShowAVChatDialog;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.other.app.rom.AudioFloatWindow;
import com.other.main.avchat.AVChatProfile;
import com.other.main.avchat.activity.AVChatActivity;
import com.other.main.main.EventBean.EventShowChat;
import com.other.main.widget.StarBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/** Placing, answering and hanging up calls, then rating the anchor. */
@RunWith(RobolectricTestRunner.class)
public class CallsCallTest {
    /**
     * Signed-in main activity from setUp. It is the context for profile intents, and in the
     * incoming-call test it is the activity that starts the call screen.
     */
    private Activity main;

    @Before
    public void setUp() {
        main = SignedInApp.signIn();
        // Granted on the shadow application, so the permissions hold for every activity the test
        // launches afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Reads the call screen's status label. Tests compare it with fixed strings for each phase of
     * the call.
     */
    private static String state(Activity call) {
        return ((TextView) call.findViewById(R.id.avchat_state)).getText().toString();
    }

    /**
     * Opens the profile of user "1" and taps the given call button (videoLin for video,
     * voice_layout for voice). It launches the activity that tap started, then clicks butImg on
     * the static ShowAVChatDialog.mNotOpenVipDialog. That dialog has to exist by then, otherwise
     * the call throws a NullPointerException.
     */
    private AVChatActivity callFromProfile(int button) {
        AnchorDetailActivity2 profile = SignedInApp.launch(new Intent(main, AnchorDetailActivity2.class).putExtra("user_id_key", "1"));
        profile.findViewById(button).performClick();
        // Robolectric only records the intent the profile started, so the call screen is launched
        // from it explicitly.
        AVChatActivity call = SignedInApp.launch(shadowOf(profile).getNextStartedActivity());
        ShowAVChatDialog.mNotOpenVipDialog.findViewById(R.id.butImg).performClick();
        SignedInApp.idle();
        return call;
    }

    @Test
    public void videoCallAnsweredHungUpAndRated() {
        // The count is read before the call, so the later +1 check does not depend on requests
        // made earlier in the run.
        int charges = Backend.count(ServiceInterface.NotifyImCharge.getInterfaceName());
        AVChatActivity call = callFromProfile(R.id.videoLin);
        assertEquals("正在等待对方接受邀请…", state(call));
        assertEquals("小雨", ((TextView) call.findViewById(R.id.avchat_name)).getText().toString());
        // Accepts through the SDK singleton, as the callee would; after idling, the label moves
        // from waiting to connected.
        AVChatManager.getInstance().accept(0, null); // the anchor's side answers
        SignedInApp.idle();
        assertEquals("通话中", state(call));
        call.findViewById(R.id.avchat_gift).performClick();
        // The gift panel is a popup window, so it is found through the application shadow's latest
        // popup rather than through the call's view tree.
        View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("100.0", ((TextView) gifts.findViewById(R.id.my_wallet_num)).getText().toString());
        assertEquals("小雨", ((TextView) gifts.findViewById(R.id.give_nikename)).getText().toString());
        // Lets 30 s of call time pass on the main looper before hanging up. The check below
        // expects exactly one more NotifyImCharge request for the whole call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        call.findViewById(R.id.avchat_hangup).performClick();
        SignedInApp.idle();
        assertFalse(AVChatProfile.getInstance().isAVChatting());
        assertEquals(charges + 1, Backend.count(ServiceInterface.NotifyImCharge.getInterfaceName()));
        // Ending a connected call starts the rating screen, with the anchor's id passed in the
        // "anchorId" extra.
        Intent rate = shadowOf(call).getNextStartedActivity();
        assertEquals("1", rate.getStringExtra("anchorId"));
        EvaluateActivity evaluate = SignedInApp.launch(rate);
        ((StarBar) evaluate.findViewById(R.id.star_bar)).setStarMark(4);
        evaluate.findViewById(R.id.btn_commit).performClick();
        SignedInApp.idle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void incomingCallAnsweredThenEndsWhenCoinsRunOut() {
        // Posting an EventShowChat for user "1" on RxBus makes main start the ringing call screen.
        // The test then takes that screen from main's started activities.
        EventShowChat event = new EventShowChat();
        event.setUserId("1");
        RxBus.getDefault().post(event);
        SignedInApp.idle();
        ShadowChoreographer.setPaused(true); // frames (the ring's countdown) only as the clock moves
        AVChatActivity call = SignedInApp.launch(shadowOf(main).getNextStartedActivity());
        assertEquals("邀请你视频聊天", state(call));
        call.findViewById(R.id.avchat_answer).performClick();
        // Unpausing before idling lets the queued frame callbacks run, so the answered call can
        // reach the connected state.
        ShadowChoreographer.setPaused(false);
        SignedInApp.idle();
        assertEquals("通话中", state(call));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130)); // 100 coins pay 2 minutes at 50
        // Worked case: 130 s is more than the 120 s that 100 coins cover at 50 a minute. The extra
        // idle lets the forced hangup and its toast finish before the checks.
        SignedInApp.idle();
        assertEquals("热豆不足，通话已结束", ShadowToast.getTextOfLatestToast());
        assertFalse(AVChatProfile.getInstance().isAVChatting());
    }

    @Test
    public void voiceCallCancelledBeforeAnswerCostsNothing() {
        // An unanswered voice call that the caller cancels must leave the charge count unchanged
        // and must not start a rating screen.
        int charges = Backend.count(ServiceInterface.NotifyImCharge.getInterfaceName());
        AVChatActivity call = callFromProfile(R.id.voice_layout);
        call.findViewById(R.id.avchat_hangup).performClick();
        SignedInApp.idle();
        assertEquals(charges, Backend.count(ServiceInterface.NotifyImCharge.getInterfaceName()));
        assertEquals(null, shadowOf(call).getNextStartedActivity());
    }

    @Test
    public void callRefusedForCoinsEndsAndLeavesTheRechargePrompt() {
        AnchorDetailActivity2 profile = SignedInApp.launch(new Intent(main, AnchorDetailActivity2.class).putExtra("user_id_key", "1"));
        for (int i = 0; i < 2; i++) { // two hearts at 50 coins spend all 100
            profile.findViewById(R.id.appointmentFra).performClick();
            SignedInApp.idle();
            View gifts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The gift grid is the first page of the panel's ViewPager. Position 1 is the 50-coin
            // gift, so two of them spend the whole 100.
            GridView grid = (GridView) ((ViewPager) gifts.findViewById(R.id.viewpager)).getChildAt(0);
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            gifts.findViewById(R.id.tv_giving_gifts).performClick();
            SignedInApp.idle();
        }
        profile.findViewById(R.id.videoLin).performClick();
        // With a zero balance the video tap still opens the call screen, but that screen shows the
        // low-balance dialog instead of starting a call.
        AVChatActivity call = SignedInApp.launch(shadowOf(profile).getNextStartedActivity());
        assertNotNull(SignedInApp.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "热豆余额不足"));
        assertEquals("未接通", state(call));
        assertFalse(AVChatProfile.getInstance().isAVChatting()); // no call goes on, none rings
        assertFalse(call.isFinishing()); // the screen stays under the prompt
        // Only hanging up closes the screen left behind the prompt.
        call.findViewById(R.id.avchat_hangup).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void userCannotVideoCallAnotherUser() {
        // An AnchorDetailActivity for user "8" with common_key1 set to 0 answers the video tap
        // with a toast.
        AnchorDetailActivity profile = SignedInApp.launch(new Intent(main, AnchorDetailActivity.class)
                .putExtra("user_id_key", "8").putExtra("common_key1", 0));
        profile.findViewById(R.id.videoLin).performClick();
        assertEquals("用户不能与用户视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void voiceCallGoesOnInFloatingWindow() {
        // Overlay drawing is allowed through ShadowSettings before the call, so the minimise
        // button can add the floating window.
        ShadowSettings.setCanDrawOverlays(true);
        AVChatActivity call = callFromProfile(R.id.voice_layout);
        AVChatManager.getInstance().accept(0, null);
        SignedInApp.idle();
        call.findViewById(R.id.avchat_minimize).performClick();
        assertEquals("语音已切换至后台", ShadowToast.getTextOfLatestToast());
        // Minimising finishes the activity, but the call goes on in AVChatProfile.
        assertTrue(call.isFinishing() && AVChatProfile.getInstance().isAVChatting());
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The floating window is picked by type from the views added to the shadow WindowManager.
        // get() throws if minimising added none.
        View window = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().stream().filter(v -> v instanceof AudioFloatWindow).findFirst().get();
        long t = SystemClock.uptimeMillis();
        // A down and an up event 50 ms apart at the same point make a tap. The tap restarts
        // AVChatActivity, and the intent is read from the application shadow.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent reopen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AVChatActivity.class.getName(), reopen.getComponent().getClassName());
        AVChatActivity back = SignedInApp.launch(reopen);
        assertEquals("通话中", state(back));
        back.findViewById(R.id.avchat_hangup).performClick();
        SignedInApp.idle();
        assertFalse(AVChatProfile.getInstance().isAVChatting());
    }
}
