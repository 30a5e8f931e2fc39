/*
 * Exercises the discover tab and the screens it leads to against the test backend. The tests cover
 * status lists and paging, praise, comments, publishing a photo or video status, playing and
 * following, the paid video match, a call notice and an anchor grabbing a waiting chat request.
 * Most tests sign in through Tabs, keep the MainActivity in main and reach a page with page(),
 * which switches the ViewPager and returns that fragment's view. next() yields the intents the
 * last tap started, SignedInApp.launch turns one into a running screen, and SignedInApp.idle lets
 * pending backend replies land before the asserts. One test holds the Backend.class lock to keep a
 * reply waiting while the app leaves.
 */
package com.britenia.aiyu.home;

import static com.britenia.aiyu.home.Tabs.count;
import static com.britenia.aiyu.home.Tabs.frag;
import static com.britenia.aiyu.home.Tabs.list;
import static com.britenia.aiyu.home.Tabs.next;
import static com.britenia.aiyu.home.Tabs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.act.CommentMoreActivity;
import com.britenia.aiyu.act.FriendStatusActivity;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.act.MatchWaitActivity;
import com.britenia.aiyu.act.PhotoDetailActivity;
import com.britenia.aiyu.act.PublishDynamicStateActivity;
import com.britenia.aiyu.act.StatusDetailActivity;
import com.britenia.aiyu.act.VideoPlayActivity;
import com.britenia.aiyu.been.UserStatusBean;
import com.britenia.aiyu.been.request.AnchorApplyReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.fragment.FindAttentionFragment;
import com.britenia.aiyu.fragment.FindDynamicFragment;
import com.britenia.aiyu.fragment.FindFragment;
import com.britenia.aiyu.fragment.FindPleaseChatFragment;
import com.britenia.aiyu.fragment.FindRushchatFragment;
import com.britenia.aiyu.fragment.FindVideoFragment;
import com.britenia.aiyu.presenter.AnchorAuthPresent;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.other.main.avchat.activity.AVChatActivity;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.ui.session.extension.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.other.app.ui.IncallActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** The discover tab: statuses, praise, comments, publishing, videos, photos, chat requests. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTabTest {

    /**
     * The signed-in main screen. page() and the next(main) calls read it, so each test sets it
     * before opening a page.
     */
    private MainActivity main;

    /** Opens discover page i (0 求聊 / 抢聊 ... 1 dynamic, 2 video, 3 following for a user). */
    private View page(Class<?> type, int i) {
        // Taps the discover tab so FindFragment and its pager exist.
        main.findViewById(R.id.ll_find).performClick();
        SignedInApp.idle();
        ViewPager pager = frag(main.getSupportFragmentManager(), FindFragment.class).getView().findViewById(R.id.viewPager);
        // Moving to another page first makes the move to i a real page change even when i is
        // already showing. For example, i = 1 goes to 0 and then to 1, and i = 0 goes to 1 and
        // then to 0.
        pager.setCurrentItem(i == 0 ? 1 : 0);
        SignedInApp.idle();
        pager.setCurrentItem(i);
        SignedInApp.idle();
        // The fragment is looked up by class, so this returns the view of the page that class
        // shows.
        return ((android.support.v4.app.Fragment) frag(main.getSupportFragmentManager(), type)).getView();
    }

    private View dynamic() {
        main = (MainActivity) Tabs.signIn();
        // Page 1 is the status list for a signed-in user.
        return page(FindDynamicFragment.class, 1);
    }

    private static View row(View page) {
        // The first laid-out row of the page's recycler view.
        return list(page, R.id.recyclerView).getChildAt(0);
    }

    @Test
    public void everyonesStatusesShowAndPageOn() {
        View page = dynamic();
        assertEquals("今天天气真好", text(row(page), R.id.description));
        int asked = count(ServiceInterface.UserStatus);
        // Pulling up loads the next page with exactly one more UserStatus request.
        Tabs.pullUp(page);
        assertEquals(asked + 1, count(ServiceInterface.UserStatus));
    }

    @Test
    public void followedUsersStatusesShow() {
        View page = dynamic();
        // Takes the first status from the adapter to get its author's id and alias.
        UserStatusBean status = (UserStatusBean) ((BaseQuickAdapter<?, ?>) list(page, R.id.recyclerView).getAdapter()).getItem(0);
        follow(status.getUserId() + "");
        // For a user, page 3 is the following list, which now shows the followed author's status.
        View following = page(FindAttentionFragment.class, 3);
        assertEquals(status.getAlias(), text(row(following), R.id.nick_name));
    }

    @Test
    public void anchorOpensFollowedStatusesFromTheFirstPage() {
        // An anchor's discover pages differ from a user's, so here the following list is at
        // position 4.
        main = signInAsAnchor();
        follow("1");
        View following = page(FindAttentionFragment.class, 4);   // 关注 tapped on the first page
        assertEquals("今天天气真好", text(row(following), R.id.description));
    }

    @Test
    public void praiseAndTakeItBack() {
        View page = dynamic();
        row(page).findViewById(R.id.ll_praise).performClick();
        SignedInApp.idle();
        // A first praise raises the count to 1, and a second praise on the same row takes it back
        // to 0.
        assertEquals("1", text(row(page), R.id.tv_praiseCnt));
        row(page).findViewById(R.id.ll_praise).performClick();
        SignedInApp.idle();
        assertEquals("0", text(row(page), R.id.tv_praiseCnt));
    }

    @Test
    public void commentAndReadAllComments() {
        main = (MainActivity) Tabs.signIn();
        View page = page(FindDynamicFragment.class, 1);
        row(page).findViewById(R.id.ll_comment_onclick).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        // Sending with the box empty gives a toast and posts nothing.
        box.findViewById(R.id.sendIv).performClick();
        assertEquals("评论内容不能为空?", ShadowToast.getTextOfLatestToast());
        for (int i = 1; i <= 5; i++) {
            ((EditText) box.findViewById(R.id.commentEt)).setText("评论" + i);
            box.findViewById(R.id.sendIv).performClick();
            // Idles after each send so each comment reaches the backend before the next one is
            // typed.
            SignedInApp.idle();
        }
        assertEquals("5", text(row(page), R.id.tv_commentCnt));
        // With five comments the row shows the load-more link.
        assertEquals(View.VISIBLE, row(page).findViewById(R.id.tv_loadmore).getVisibility());
        // The row previews a comment under the signed-in commenter's nickname, followed by a
        // full-width colon.
        assertEquals("Tester：", text(row(page), R.id.nickname));
        row(page).findViewById(R.id.tv_loadmore).performClick();
        CommentMoreActivity more = SignedInApp.launch(next(main));
        // The full comments screen lists all five.
        assertEquals(5, list(more.getWindow().getDecorView(), R.id.sl_recyclerview).getAdapter().getItemCount());
    }

    @Test
    public void photoOpensFullScreen() {
        View page = dynamic();
        ((ViewGroup) row(page).findViewById(R.id.gridlayout_post)).getChildAt(0).performClick();
        PhotoDetailActivity photo = SignedInApp.launch(next(main));
        // A status with one photo shows its index as 1/1.
        assertEquals("1/1", text(photo.getWindow().getDecorView(), R.id.tvImagesIndex));
    }

    @Test
    public void statusPhotosOpenAtTheGivenOne() {
        main = (MainActivity) Tabs.signIn();
        Intent open = new Intent(main, StatusDetailActivity.class)
                .putStringArrayListExtra("LIST", new ArrayList<>(Arrays.asList("a.png", "b.png", "c.png"))).putExtra("position", 1);
        StatusDetailActivity photos = SignedInApp.launch(open);
        // The position is zero-based and the index one-based, so position 1 of three pictures
        // shows 2/3.
        assertEquals("2/3", text(photos.getWindow().getDecorView(), R.id.tvImagesIndex));
    }

    /**
     * Opens the user's own status list, taps add and fills in the new status's text.
     */
    private PublishDynamicStateActivity publisher(String content) {
        FriendStatusActivity mine = SignedInApp.launch(FriendStatusActivity.class);
        mine.findViewById(R.id.add_status).performClick();
        PublishDynamicStateActivity pub = SignedInApp.launch(next(mine));
        ((EditText) pub.findViewById(R.id.content)).setText(content);
        return pub;
    }

    /** Picks a file as the gallery would hand it back (0: photo, 1: video) and publishes. */
    private static void pickAndPublish(PublishDynamicStateActivity pub, int which, File file) {
        // video_layout opens a chooser dialog, where R.id.delete picks a photo and
        // R.id.see_detail_picture picks a video.
        pub.findViewById(R.id.video_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(which == 0 ? R.id.delete : R.id.see_detail_picture).performClick();
        // Answers the picker intent the tap started with the file's URI, as the gallery would.
        shadowOf(pub).receiveResult(next(pub), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        SignedInApp.idle();
        pub.findViewById(R.id.right_text).performClick();
        SignedInApp.idle();
    }

    private static File file(Activity a, String name, boolean video) throws Exception {
        // Writes a 30×40 PNG into the cache directory. The same file serves as a picture or, with
        // the metadata below, as a video.
        File f = new File(a.getCacheDir(), name);
        Bitmap frame = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (video) {   // what the device's media decoder would read from it
            // Registers frames at times 0 and 500000, plus a width of 30, a height of 40 and a
            // duration of 1000, for this path, so the shadow retriever answers as it would for a
            // clip.
            ShadowMediaMetadataRetriever.addFrame(f.getPath(), 0, frame);
            ShadowMediaMetadataRetriever.addFrame(f.getPath(), 500000, frame);
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "30");
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "40");
            ShadowMediaMetadataRetriever.addMetadata(f.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        }
        return f;
    }

    @Test
    public void publishTextWithAPhotoThenDeleteIt() throws Exception {
        main = (MainActivity) Tabs.signIn();
        PublishDynamicStateActivity pub = publisher("");
        pub.findViewById(R.id.right_text).performClick();
        SignedInApp.idle();
        // Publishing checks the text first, then that a photo or video was chosen.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) pub.findViewById(R.id.content)).setText("新动态");
        pub.findViewById(R.id.right_text).performClick();
        SignedInApp.idle();
        assertEquals("请选择视频或图片动态", ShadowToast.getTextOfLatestToast());
        pickAndPublish(pub, 0, file(pub, "p.png", false));
        // A status published this way waits for review, and the publish screen closes.
        assertEquals("发布成功，审核通过前仅个人动态可见", ShadowToast.getTextOfLatestToast());
        assertTrue(pub.isFinishing());
        FriendStatusActivity mine = SignedInApp.launch(FriendStatusActivity.class);
        // The new status heads the author's own list.
        assertEquals("新动态", text(row(mine.getWindow().getDecorView()), R.id.description));
        row(mine.getWindow().getDecorView()).findViewById(R.id.tv_delete).performClick();
        SignedInApp.idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInApp.idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publishAVideoThenPlayIt() throws Exception {
        main = (MainActivity) Tabs.signIn();
        PublishDynamicStateActivity pub = publisher("我的视频");
        pickAndPublish(pub, 1, file(pub, "v.mp4", true));
        assertTrue(pub.isFinishing());
        View videos = page(FindVideoFragment.class, 2);
        row(videos).findViewById(R.id.iv_preview).performClick();
        VideoPlayActivity play = SignedInApp.launch(next(main));
        assertEquals("我的视频", text(play.getWindow().getDecorView(), R.id.tv_message));
    }

    @Test
    public void followAVideosAuthorOnItsPage() throws Exception {
        main = (MainActivity) Tabs.signIn();
        PublishDynamicStateActivity pub = publisher("我的视频");
        pickAndPublish(pub, 1, file(pub, "v.mp4", true));
        // Keeps the author's phone so the author can sign in again in the finally block.
        String author = SignedInApp.phone;
        try {
            main = (MainActivity) Tabs.signIn();   // another user watches it
            View videos = page(FindVideoFragment.class, 2);
            row(videos).findViewById(R.id.iv_preview).performClick();
            VideoPlayActivity play = SignedInApp.launch(next(main));
            play.findViewById(R.id.rl_attention).performClick();
            SignedInApp.idle();
            assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        } finally {   // the author deletes the video, so the other cases see the statuses as seeded
            SignedInApp.phone = author;
            // With the phone restored, this sign-in is the author's, whose own list holds the
            // video to delete.
            main = (MainActivity) SignedInApp.signInAgain();
            FriendStatusActivity mine = SignedInApp.launch(FriendStatusActivity.class);
            row(mine.getWindow().getDecorView()).findViewById(R.id.tv_delete).performClick();
            SignedInApp.idle();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SignedInApp.idle();
        }
    }

    @Test
    public void videoMatchShowsThePriceAndChecksTheBalance() {
        main = (MainActivity) Tabs.signIn();
        View chat = page(FindPleaseChatFragment.class, 0);
        assertEquals("30热豆/每分钟", text(chat, R.id.tv_hotcoin));
        int limits = count(ServiceInterface.ImLimit);
        chat.findViewById(R.id.btn_video).performClick();
        SignedInApp.idle();
        // Tapping video sends exactly one IM limit request and, with coins left, opens the match
        // waiting screen.
        assertEquals(limits + 1, count(ServiceInterface.ImLimit));
        assertEquals(MatchWaitActivity.class.getName(), next(main).getComponent().getClassName());
        ContactHttpClient.sendSociaNotifyImCharge(main, "100", "1", null);   // spends all 100 coins
        SignedInApp.idle();
        // Relaunches the main screen so the page is rebuilt after the charge.
        main = SignedInApp.launch(MainActivity.class);
        page(FindPleaseChatFragment.class, 0).findViewById(R.id.btn_video).performClick();
        SignedInApp.idle();
        // With no coins left, the tap starts no screen and shows a CommonDialog instead.
        assertNull(next(main));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommonDialog);
    }

    @Test
    public void leavingBeforeTheLimitAnswersStartsNoMatch() {
        Tabs.signIn();
        // Builds its own controller so the test can pause, stop and destroy the activity.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        SignedInApp.idle();
        View chat = page(FindPleaseChatFragment.class, 0);
        synchronized (Backend.class) {                       // the backend answers only once the app has gone
            chat.findViewById(R.id.btn_video).performClick();
            main.onBackPressed();
            main.onBackPressed();                            // the second press leaves the app
            // All of this happens while the lock is held, so the limit reply has not arrived yet.
            app.pause().stop().destroy();
        }
        // Releasing the lock and idling delivers the reply to a destroyed activity, which must
        // start no match screen.
        SignedInApp.idle();
        assertNull(next(main));
    }

    @Test
    public void callNoticeOnAnotherTabOpensTheIncomingCallScreenOnce() {
        dynamic();                                           // the discover tab stays on 动态
        // Switches to the message tab, so the notice arrives while discover is not showing.
        main.findViewById(R.id.ll_message).performClick();
        SignedInApp.idle();
        AuthService auth = NIMClient.getService(AuthService.class);
        auth.login(new LoginInfo("1", "t", null));           // anchor 小雨 calls
        // The notice built from this JSON is sent from account 1 to the signed-in user's account.
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createCustomMessage(DemoCache.getAccount(), SessionTypeEnum.P2P, "呼叫",
                new CustomAttachParser().parse("{\"type\":8,\"data\":{\"noticeType\":4,\"userId\":1,\"alias\":\"小雨\"}}")), false);
        // Switches back to the signed-in user's account.
        auth.login(new LoginInfo(DemoCache.getAccount(), "t", null));
        SignedInApp.idle();
        int calls = 0;
        // Drains every started intent and counts those for IncallActivity; the notice must open
        // that screen exactly once.
        for (Intent i; (i = next(main)) != null; )
            if (i.getComponent() != null && IncallActivity.class.getName().equals(i.getComponent().getClassName())) calls++;
        assertEquals(1, calls);
    }

    @Test
    public void anchorGrabsAWaitingChatRequest() {
        MainActivity user = (MainActivity) Tabs.signIn();
        RxBus.getDefault().post("com.britenia.aiyu.act.qiuliao");   // a user asks for a speed match
        SignedInApp.idle();
        // Launches the screen the event started.
        SignedInApp.launch(next(user));
        // The waiting user's alias, which the anchor's list must show.
        String waiting = SPManager.getLoginRespBean().getAlias();
        main = signInAsAnchor();
        // For an anchor, page 1 is the rush-chat list.
        View rush = page(FindRushchatFragment.class, 1);
        assertEquals(waiting, text(row(rush), R.id.tv_title));
        row(rush).findViewById(R.id.tv_rushchat).performClick();
        SignedInApp.idle();
        // Grabbing the request starts the video-chat activity.
        assertEquals(AVChatActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** A woman signs in, applies as an anchor (the backend approves at once) and signs in again. */
    private static MainActivity signInAsAnchor() {
        MainActivity woman = (MainActivity) Tabs.signIn("女");
        // The callbacks are empty; the test only needs the backend to record the application.
        new AnchorAuthPresent(woman).requestAnchorApply(new AnchorApplyReqBean(), new AnchorAuthPresent.AnchorApplyCallBack() {
            public void onSuss() {
            }

            public void onFail(int code, String msg) {
            }
        });
        SignedInApp.idle();
        // Signs in again so the new login carries the anchor status.
        return (MainActivity) SignedInApp.signInAgain();
    }

    /** The signed-in user follows userId. */
    private void follow(String userId) {
        AttentionAddReqBean follow = new AttentionAddReqBean();
        follow.setAttentionId(userId);
        follow.setUserId(SPManager.getUserId() + "");
        // The callbacks do nothing; the idle that follows lets the follow land before any page is
        // opened.
        new AttentionPresenter(main).requestAttentionAdd(follow, new AttentionPresenter.CallBack() {
            public void onSuss(AttentionAddRespBean bean) {
            }

            public void onFail(int code, String desc) {
            }
        }, false);
        SignedInApp.idle();
    }
}
