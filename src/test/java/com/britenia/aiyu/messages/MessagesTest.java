/*
 * Robolectric tests sign in before each case, then drive the messages tab, the chat screen opened
 * from an anchor's detail page, the greeting dialogs and service, and system notices. Incoming
 * messages are faked by logging the IM client in as the sender, sending, then logging back in as
 * the user. Screens are checked by flattening the visible texts of a laid-out view into a
 * '|'-joined string. Charges are checked by comparing the NotifyImCharge request count and the
 * chat coin balance before and after each send; the balances asserted imply a start of 100 coins,
 * so one 2-coin message leaves 98.
 */
package com.britenia.aiyu.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.ui.session.extension.CustomAttachParser;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.other.main.service.GreetService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.Predicate;

/** Recent contacts, the chat screen and what each kind of message is charged, greetings, system notices. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private static final String ANCHOR = "1"; // seeded anchor 小雨, messageRate 2
    private Activity main;

    @Before
    public void setUp() {
        main = SignedInApp.signIn();
    }

    /**
     * Pops the next started intent, sets its component to the activity the package manager
     * resolves for it, and launches that; when nothing was started the intent is null and this
     * throws NullPointerException.
     */
    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        intent.setComponent(from.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        return SignedInApp.launch(intent);
    }

    /** The anchor's detail screen, then its message button. */
    private Activity openChat() {
        // The detail screen's intent is launched straight from the shadow's queue, then its
        // message button starts the chat, which next resolves and launches.
        AnchorDetailActivity.start(main, ANCHOR, 1, null);
        Activity detail = SignedInApp.launch(shadowOf(main).getNextStartedActivity());
        detail.findViewById(R.id.message_layout).performClick();
        return next(detail);
    }

    /** The IM cloud hands the signed-in user a message from another account. */
    private static void receive(String from, IMMessage message) {
        AuthService auth = NIMClient.getService(AuthService.class);
        // Logging in as from makes that account the sender; logging back in as
        // DemoCache.getAccount() must follow, or the rest of the test would run as the other
        // account.
        auth.login(new LoginInfo(from, "t", null));
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        auth.login(new LoginInfo(DemoCache.getAccount(), "t", null));
        SignedInApp.idle();
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Visible TextViews add their text and a '|' separator, and visible groups are walked
        // depth-first, so an invisible or gone subtree adds nothing and an empty screen gives "".
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** The view laid out on a phone-sized area, so its lists have their rows. */
    private static View laidOut(View v) {
        // Exact specs are used and the layout rectangle matches them, so the result does not
        // depend on a parent.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    private static String messages(Activity chat) {
        return texts(laidOut(chat.findViewById(R.id.message_list)));
    }

    private static int charges() {
        // NotifyImCharge requests counted so far; tests compare this before and after an action.
        return Backend.count(ServiceInterface.NotifyImCharge.getInterfaceName());
    }

    private static double coins(Activity a) {
        // The chat coin balance from the limit bean NimSpManager returns for this context.
        return NimSpManager.getImLimitRespBean(a).getChatCoin();
    }

    private static void tapAction(Activity chat, String title) {
        // The action is found by its title text inside the laid-out actions layout, and the
        // title's parent view is clicked.
        find(laidOut(chat.findViewById(R.id.actionsLayout)), title).performClick();
        SignedInApp.idle();
    }

    private static View find(View v, String text) {
        // Returns the parent of the first TextView whose text equals text; with no such view,
        // first returns null and getParent throws NullPointerException.
        return (View) first(v, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText())).getParent();
    }

    /** The first view under v, v included, that p accepts, or null. */
    private static View first(View v, Predicate<View> p) {
        // Pre-order: v itself is tested before its children, and children are visited in index
        // order.
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = first(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    private static File png() throws Exception {
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8 by 8 ARGB bitmap written as PNG at quality 100 gives a real image file the
            // picker result can point to.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    @Test
    public void recentListShowsUnreadCountAndOpensTheChat() {
        // 晴天, another anchor than the chat tests use: their chat screens stay open and would mark it read
        receive("3", MessageBuilder.createTextMessage(DemoCache.getAccount(), SessionTypeEnum.P2P, "在吗"));
        assertEquals("1", ((TextView) main.findViewById(R.id.messageTv)).getText().toString()); // the 消息 tab's badge
        main.findViewById(R.id.ll_message).performClick();
        SignedInApp.idle();
        View row = laidOut(main.findViewById(R.id.messages_fragment)).findViewById(R.id.recent_content);
        assertEquals("在吗", ((TextView) row).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.recent_unread)).getText().toString());
        assertEquals("晴天", ((TextView) main.findViewById(R.id.recent_name)).getText().toString());
        ((View) row.getParent()).performClick();
        Activity chat = next(main);
        assertTrue(messages(chat).contains("在吗"));
        assertEquals("晴天", ((TextView) chat.findViewById(R.id.session_title)).getText().toString());
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
        // The first HeadImageView in the message list is the sender's avatar; tapping it must
        // start an activity whose user_id_key is the sender account "3".
        first(laidOut(chat.findViewById(R.id.message_list)), v -> v instanceof HeadImageView).performClick();
        assertEquals("3", shadowOf(chat).getNextStartedActivity().getStringExtra("user_id_key")); // the anchor's profile
    }

    @Test
    public void emptyRecentListSaysSo() {
        main.findViewById(R.id.ll_message).performClick();
        SignedInApp.idle();
        assertTrue(texts(laidOut(main.findViewById(R.id.messages_fragment))).contains("暂无消息"));
        // With no system notice received, the tip view must be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.sysmsgTipView).getVisibility());
    }

    @Test
    public void textAndEmojiAreSentAndChargedAtTheAnchorsRate() {
        Activity chat = openChat();
        int before = charges();
        chat.findViewById(R.id.emoji_button).performClick();
        SignedInApp.idle();
        ViewGroup picker = chat.findViewById(R.id.emoticon_picker_view);
        // The first emoticon is inserted before the text is appended, so the sent message starts
        // with the emoticon's characters and is checked as one string.
        picker.getChildAt(0).performClick();
        ((EditText) chat.findViewById(R.id.editTextMessage)).append("你好");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        SignedInApp.idle();
        assertTrue(messages(chat).contains("\uD83D\uDE42你好"));
        // One text send makes one charge at the anchor's rate of 2: 100 coins become 98.
        assertEquals(before + 1, charges());
        assertEquals(98, coins(chat), 0);
    }

    @Test
    public void emptyTextIsNotSent() {
        Activity chat = openChat();
        int before = charges();
        // With an empty edit text the send button must add nothing to the list and make no charge.
        chat.findViewById(R.id.buttonSendMessage).performClick();
        SignedInApp.idle();
        assertEquals("", messages(chat));
        assertEquals(before, charges());
    }

    @Test
    public void pictureAndBurnAfterReadingPictureAreSent() throws Exception {
        Activity chat = openChat();
        int before = charges();
        for (String action : new String[]{"相册", "阅后即焚"}) {
            tapAction(chat, action);
            ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
            // The picker started for a result is answered with RESULT_OK and the temp PNG's file
            // URI, as a gallery would return it.
            shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
            SignedInApp.idle();
        }
        String shown = messages(chat);
        assertTrue(shown, shown.contains("[图片]") && shown.contains("阅后即焚消息"));
        // ImageAction charges the picture itself and the send charges it again; the burn-after-reading one only on sending
        assertEquals(before + 3, charges());
        // Three charges of 2 each: 100 - 6 = 94.
        assertEquals(94, coins(chat), 0);
    }

    @Test
    public void voiceMessageIsRecordedAndSent() {
        Activity chat = openChat();
        chat.findViewById(R.id.buttonAudioMessage).performClick();
        SignedInApp.idle();
        View record = chat.findViewById(R.id.audioRecord);
        assertEquals(View.VISIBLE, record.getVisibility());
        int[] at = new int[2];
        record.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        // The touch lands one pixel inside the record button's screen position, and three seconds
        // of looper time pass between down and up so the recording has a length before release.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        SignedInApp.idle();
        String shown = messages(chat);
        assertTrue(shown, shown.contains("[语音]"));
        // A voice message is charged like text: 100 - 2 = 98.
        assertEquals(98, coins(chat), 0);
    }

    @Test
    public void giftIsChargedByItsPrice() {
        Activity chat = openChat();
        tapAction(chat, "礼物");
        View panel = chat.findViewById(R.id.giftSelectLayout);
        assertEquals(View.VISIBLE, panel.getVisibility());
        GridView gifts = (GridView) ((android.support.v4.view.ViewPager) panel.findViewById(R.id.viewpager)).getChildAt(0);
        gifts.performItemClick(null, 0, 0); // 玫瑰, 10 coins
        panel.findViewById(R.id.tv_giving_gifts).performClick();
        SignedInApp.idle();
        assertTrue(messages(chat).contains("你送出了一个礼物"));
        // The gift is charged by its price, not the message rate: 100 - 10 = 90.
        assertEquals(90, coins(chat), 0);
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void greetingIsSentAutomatically() {
        main.findViewById(R.id.ll_message).performClick(); // the 消息 tab stays open under the dialogs
        SignedInApp.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.goToBnt).performClick(); // the permission explainer comes first
        SignedInApp.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sayHolleBnt).performClick();
        SignedInApp.idle();
        View list = laidOut(main.findViewById(R.id.messages_fragment)), row = find(list, "Lily"); // a greeted anchor; no reply yet
        String greeting = rowText(row, R.id.recent_content);
        // The greeting may be either of two texts; the other anchor's row must then show the same
        // one.
        assertTrue(greeting, greeting.equals("有没有空，一起聊一聊?") || greeting.equals("你好呀，很高兴认识你"));
        assertEquals(greeting, rowText(find(list, "小雨"), R.id.recent_content));
        assertEquals(View.GONE, row.findViewById(R.id.recent_unread).getVisibility()); // sent, not received
        Intent greet;
        do { // sign-in started it already, with no anchors yet
            greet = shadowOf(main.getApplication()).getNextStartedService();
        } while (!greet.hasExtra("greet"));
        int before = Backend.count(ServiceInterface.sendMessage.getInterfaceName());
        // The service is created and given a start command by hand, and 10 seconds of looper time
        // let its delayed sends run; at least one more sendMessage request must follow.
        Robolectric.buildService(GreetService.class, greet).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        SignedInApp.idle();
        assertTrue(Backend.count(ServiceInterface.sendMessage.getInterfaceName()) > before);
        assertEquals("你好呀，很高兴认识你", rowText(find(laidOut(main.findViewById(R.id.messages_fragment)), "小雨"), R.id.recent_content)); // her scripted reply
        find(laidOut(main.findViewById(R.id.messages_fragment)), "Lily").performClick(); // not 晴天: chat screens stay open (see above)
        // The trailing '|' requires the greeting to be the whole text of one view in the session,
        // not only the start of a longer text.
        assertTrue(messages(next(main)).contains(greeting + "|")); // the session with her holds the greeting
    }

    @Test
    public void systemNoticeShowsInTheSystemMessages() {
        // A custom message of type 8 carrying notice fields is received from account 88801; its
        // date field is the current time in milliseconds, as a string.
        receive("88801", MessageBuilder.createCustomMessage(DemoCache.getAccount(), SessionTypeEnum.P2P, "系统通知",
                new CustomAttachParser().parse("{\"type\":8,\"data\":{\"noticeType\":2,\"noticeTitle\":\"平台公告\",\"noticeTxt\":\"文明聊天\",\"notceDate\":\""
                        + System.currentTimeMillis() + "\"}}")));
        main.findViewById(R.id.ll_message).performClick();
        SignedInApp.idle();
        // The system entry's tip must show one unread notice.
        assertEquals("1", ((TextView) main.findViewById(R.id.sysmsgTipView)).getText().toString());
        main.findViewById(R.id.sysmsgRel).performClick();
        Activity chat = next(main);
        // The notice title and its label must appear as consecutive visible texts, and the system
        // session must hide bottom_layout.
        assertTrue(messages(chat).contains("平台公告|公告|"));
        assertEquals(View.GONE, chat.findViewById(R.id.bottom_layout).getVisibility());
    }
}
