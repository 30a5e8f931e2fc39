/*
 * Drives the signed-in main screen through Robolectric to check the 我的 tab end to end. Each test
 * signs in afresh in setUp, opens screens by clicking views, follows each started activity with
 * next, and compares on-screen text, toasts and Backend request counts with expected values. The
 * static helpers click, next, text and menu are imported by WalletTest, so changing their
 * signatures affects both files. Server state a test depends on, such as a follow or a blacklist
 * entry, is first created through the app's own presenters and then read back through the UI.
 * Request counts are compared as before/after differences, so requests made by earlier steps do
 * not matter.
 */
package com.britenia.aiyu.mytab;

import static com.britenia.aiyu.SignedInApp.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.AnchorDetailActivity2;
import com.britenia.aiyu.act.EditPersonInfoActivity;
import com.britenia.aiyu.act.LabelActivity;
import com.britenia.aiyu.act.LoginActivity;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.act.MineTabListActivity;
import com.britenia.aiyu.act.SettingActivity;
import com.britenia.aiyu.adapter.MyRankAdapter;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.been.UserLevelBean;
import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.been.request.BlackListRemoveReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.presenter.CheckVersionPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.widget.CustomInfoEditTextView;
import com.other.main.config.preference.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The 我的 tab: profile, its editing, the user lists, level, VIP and settings. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * The screen under test. setUp replaces it before every test, and levelAndItsTable swaps it
     * for the screen of a second sign-in.
     */
    MainActivity main;

    /**
     * Runs before every test, so each test starts on a freshly signed-in main screen; the cast
     * assumes signIn returns a MainActivity.
     */
    @Before
    public void setUp() {
        main = (MainActivity) SignedInApp.signIn();
    }

    /** Opens the 我的 tab as the bottom bar does. */
    void myTab() {
        click(main, R.id.ll_me);
    }

    /**
     * Clicks the view and then calls SignedInApp.idle, so work the click queued is processed
     * before the caller asserts. The id must exist in a; otherwise findViewById returns null and
     * the call throws NullPointerException.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        SignedInApp.idle();
    }

    /**
     * Robolectric records started intents instead of starting them, and getNextStartedActivity
     * removes the oldest one, so each call consumes one intent. The generic return type lets
     * callers assign to the concrete activity type, and a wrong type fails with ClassCastException
     * at the call site.
     */
    static <T extends Activity> T next(Activity a) {
        return SignedInApp.launch(shadowOf(a).getNextStartedActivity());
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Shorthand for the static menu on this test's main screen.
     */
    void menu(String label) {
        menu(main, label);
    }

    /** Opens the 我的 tab and taps a row of its menu list by its label. */
    static void menu(MainActivity main, String label) {
        // Opens the tab first, so callers need not call myTab before it.
        click(main, R.id.ll_me);
        // The loop walks adapter positions but reads rows with getChildAt, which indexes laid-out
        // children, so it relies on the rows being laid out from the first one. Every matching row
        // is clicked. If no label matches, nothing is clicked and the caller's next step finds no
        // started activity.
        ListView list = main.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (withText(list.getChildAt(i), label) != null) list.performItemClick(list.getChildAt(i), i, i);
        SignedInApp.idle();
    }

    /**
     * Posts any body to the given endpoint through CommentPresenter and ignores the answer; here
     * it only prepares server state for the UI checks that follow.
     */
    void post(ServiceInterface path, Object bean) {
        new CommentPresenter(main).post(path, bean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
            }
        });
        // Idling lets the request's answer be handled before the test reads server state through
        // the UI.
        SignedInApp.idle();
    }

    /**
     * Follows the given user through AttentionPresenter. Both callbacks are empty, so a failed
     * follow shows up only later, as a wrong count or a missing row.
     */
    void follow(String id) {
        AttentionAddReqBean bean = new AttentionAddReqBean();
        bean.setAttentionId(id);
        AttentionPresenter.newInstance(main).requestAttentionAdd(bean, new AttentionPresenter.CallBack() {
            @Override
            public void onSuss(AttentionAddRespBean bean) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        }, false);
        SignedInApp.idle();
    }

    /**
     * Opens the profile editor from the tab's edit button and returns it, with main still
     * underneath.
     */
    EditPersonInfoActivity editScreen() {
        myTab();
        click(main, R.id.edit_info);
        return next(main);
    }

    /**
     * Sets a CustomInfoEditTextView row's value by id as typing would; the overload below reads it
     * back with getTextContent.
     */
    static void field(Activity a, int id, String value) {
        ((CustomInfoEditTextView) a.findViewById(id)).setEditText(value);
    }

    static String field(Activity a, int id) {
        return ((CustomInfoEditTextView) a.findViewById(id)).getTextContent();
    }

    /**
     * Builds what a picture picker would return: an 8x8 ARGB_8888 bitmap written as PNG into a new
     * temp file, wrapped as an intent whose data is the file's URI. The try-with-resources closes
     * the stream before the URI is returned, so the file is complete when the app reads it.
     */
    static Intent picked(String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    @Test
    public void profileShowsNameAndCounts() {
        // The single follow made here is what makes the follow count read 1; the fan count stays 0
        // for a new account.
        follow("1");
        myTab();
        assertEquals("Tester", text(main, R.id.userNickName));
        // Only the prefix with its full-width colon is checked, because the number after it
        // depends on the account signed in.
        assertTrue(text(main, R.id.tv_id_num).startsWith("ID："));
        assertEquals("1", text(main, R.id.tv_attention_num));
        assertEquals("0", text(main, R.id.tv_fans_num));
        assertEquals("我的动态", text(main, R.id.tv_task));
    }

    @Test
    public void editedProfileIsSaved() {
        EditPersonInfoActivity edit = editScreen();
        field(edit, R.id.ll_nick_name, "小明");
        field(edit, R.id.ll_city, "杭州");
        field(edit, R.id.ll_birth, "1990-01-02");
        field(edit, R.id.ll_person_sign, "爱旅行");
        // right_text is the editor's save button. Right after the save, main's nickname already
        // shows the new value.
        click(edit, R.id.right_text);
        assertEquals("小明", text(main, R.id.userNickName));   // the 我的 tab under the edit screen
        // Relaunching from the editor's own intent builds a new editor that loads its fields
        // again, so the checks below read what was saved rather than what was typed. The sex row
        // was never edited and keeps 男; the birth date is set but not read back.
        EditPersonInfoActivity again = SignedInApp.launch(edit.getIntent());
        assertEquals("小明", field(again, R.id.ll_nick_name));
        assertEquals("杭州", field(again, R.id.ll_city));
        assertEquals("爱旅行", field(again, R.id.ll_person_sign));
        assertEquals("男", field(again, R.id.ll_sex));
    }

    @Test
    public void nicknameWithManyDigitsIsRefused() {
        EditPersonInfoActivity edit = editScreen();
        // Counting UserUpdate calls before and after shows that neither refused nickname reaches
        // the server.
        int before = Backend.count(ServiceInterface.UserUpdate.getInterfaceName());
        // Thirteen characters, six of them digits, trigger the too-many-digits toast; the empty
        // nickname after it triggers the enter-a-nickname toast.
        field(edit, R.id.ll_nick_name, "a1b2c3d4e5f6g");
        click(edit, R.id.right_text);
        assertEquals("昵称不允许包含过多数字", ShadowToast.getTextOfLatestToast());
        field(edit, R.id.ll_nick_name, "");
        click(edit, R.id.right_text);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, Backend.count(ServiceInterface.UserUpdate.getInterfaceName()));
    }

    @Test
    public void pickedLabelsAreSaved() {
        EditPersonInfoActivity edit = editScreen();
        click(edit, R.id.ll_label);
        // The label screen is started from the editor, so next reads it from the editor's recorded
        // intents, not from main's.
        LabelActivity labels = next(edit);
        // Each label is found by its text and its parent view is clicked, so the tap lands on the
        // row that holds the text.
        for (String label : new String[]{"乐群", "聪慧"})
            ((View) withText(labels.getWindow().getDecorView(), label).getParent()).performClick();
        // rightText confirms the choice, and the editor shows the labels joined by a comma with no
        // space.
        click(labels, R.id.rightText);
        assertEquals("乐群,聪慧", field(edit, R.id.ll_label));
        // Saving and then relaunching shows that the labels were stored, not just displayed.
        click(edit, R.id.right_text);
        assertEquals("乐群,聪慧", field(SignedInApp.launch(edit.getIntent()), R.id.ll_label));
    }

    @Test
    public void labelTypedInTheBoxDoesNotBlockAnother() {
        EditPersonInfoActivity edit = editScreen();
        click(edit, R.id.ll_label);
        LabelActivity labels = next(edit);
        ((View) withText(labels.getWindow().getDecorView(), "乐群").getParent()).performClick();
        ((EditText) labels.findViewById(R.id.commentEt)).setText("乐群");
        ((View) withText(labels.getWindow().getDecorView(), "聪慧").getParent()).performClick();
        // Although 乐群 was both tapped and typed into the box, the result holds it once and the
        // second tapped label is still added.
        click(labels, R.id.rightText);
        assertEquals("乐群,聪慧", field(edit, R.id.ll_label));
    }

    @Test
    public void avatarIsUploadedAfterTheCheck() throws Exception {
        EditPersonInfoActivity edit = editScreen();
        // PictureAdd calls are counted to show exactly one upload per picked avatar.
        int before = Backend.count(ServiceInterface.PictureAdd.getInterfaceName());
        click(edit, R.id.headImage);
        // Tapping the head image starts a GET_CONTENT picker for a result; receiveResult hands
        // back the PNG from picked as if the user had chosen it.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, picked("head"));
        // Idling lets the upload run before the under-review toast and the count are checked.
        SignedInApp.idle();
        assertEquals("头像审核中，审核通过后将更新头像显示", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, Backend.count(ServiceInterface.PictureAdd.getInterfaceName()));
    }

    @Test
    public void albumPhotoIsAddedAndUploaded() throws Exception {
        EditPersonInfoActivity edit = editScreen();
        // A new account's album starts at 0 of 6.
        assertEquals("相册 0/6", text(edit, R.id.photo_number));
        int before = Backend.count(ServiceInterface.UploadImg.getInterfaceName());
        // In an empty album the first grid cell is the add cell; clicking its inner layout starts
        // the picker.
        edit.<RecyclerView>findViewById(R.id.recyclerView).getChildAt(0).findViewById(R.id.item_image_layout).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, picked("album"));
        // The counter reads 1/6 right after the result, while the UploadImg count is only checked
        // after the save below.
        assertEquals("相册 1/6", text(edit, R.id.photo_number));
        click(edit, R.id.right_text);
        assertEquals(before + 1, Backend.count(ServiceInterface.UploadImg.getInterfaceName()));
        click(edit, R.id.right_text);   // saved again: the photo is on the server already
        assertEquals(before + 1, Backend.count(ServiceInterface.UploadImg.getInterfaceName()));
    }

    @Test
    public void unfollowRemovesTheRow() {
        // This follow supplies the single row the attention list shows.
        follow("1");
        myTab();
        click(main, R.id.ll_attention);
        MineTabListActivity list = next(main);
        assertEquals("我的关注", text(list, R.id.title_text));
        assertEquals("小雨", text(list, R.id.attention_layout_nickname));
        // Cancelling the follow from the row removes it at once: no view with the nickname id is
        // left.
        click(list, R.id.cancel_attention_btn);
        assertEquals(null, list.findViewById(R.id.attention_layout_nickname));
        // A relaunch reloads the list, and its empty view shows that the unfollow was stored.
        MineTabListActivity reopened = SignedInApp.launch(list.getIntent());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void blacklistEntryIsRemoved() {
        // The remove bean is used as the body of the BlackAdd post; only its blackId is set.
        BlackListRemoveReqBean black = new BlackListRemoveReqBean();
        black.setBlackId("1");
        post(ServiceInterface.BlackAdd, black);
        // Settings is reached through the tab's menu row, and its blacklist row opens the list
        // screen.
        menu("系统设置");
        SettingActivity settings = next(main);
        click(settings, R.id.ll_blacklist);
        MineTabListActivity list = next(settings);
        assertEquals("小雨", text(list, R.id.back_list_layout_nickname));
        // After the only entry is cancelled, a relaunched list shows its empty view.
        click(list, R.id.back_list_layout_cancel);
        assertEquals(View.VISIBLE, SignedInApp.launch(list.getIntent()).findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void fansListIsEmptyForANewUser() {
        myTab();
        click(main, R.id.ll_fans);
        MineTabListActivity list = next(main);
        assertEquals("我的粉丝", text(list, R.id.title_text));
        // A new account has no fans, so only the empty view shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void visitorsNeedVip() {
        menu("最近访客");
        // The visitors row starts no activity for a non-VIP account and leaves a dialog showing
        // instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void levelBeforeTheTableIsFetched() {
        menu("我的等级");   // a fresh registration has not fetched the level tables yet
        // With no level table loaded, the level screen shows Lv.0.
        assertEquals("Lv.0", text(next(main), R.id.tvMylevel));
    }

    /**
     * Reads the levelTv inside a level view; both the profile's levelView and the tab's img_level
     * contain one.
     */
    static String badge(View level) {
        return ((TextView) level.findViewById(R.id.levelTv)).getText().toString();
    }

    @Test
    public void levelAndItsTable() {
        main = (MainActivity) SignedInApp.signInAgain();   // the phone sign-in fetches the level tables
        // Opens user 1's profile directly, passing the id under the user_id_key extra.
        AnchorDetailActivity2 profile = SignedInApp.launch(new Intent(main, AnchorDetailActivity2.class).putExtra("user_id_key", "1"));
        assertEquals("黄金", badge(profile.findViewById(R.id.levelView)));   // 小雨's charm, over 50000: row 4 of the charm table
        // The appointment button opens the gift panel as a PopupWindow, which Robolectric tracks
        // on the application's shadow.
        click(profile, R.id.appointmentFra);
        PopupWindow gift = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each page of the panel's ViewPager is a GridView; child 0 is the first page.
        GridView gifts = (GridView) ((ViewPager) gift.getContentView().findViewById(R.id.viewpager)).getChildAt(0);
        gifts.performItemClick(gifts.getChildAt(1), 1, 1);   // 爱心, 50 coins: level 2 of the coin table
        // Giving the selected gift spends its coins, and the tab's badge below reads the level
        // name that follows from them.
        gift.getContentView().findViewById(R.id.tv_giving_gifts).performClick();
        SignedInApp.idle();
        menu("我的等级");
        assertEquals("青铜", badge(main.findViewById(R.id.img_level)));
        Activity rank = next(main);
        assertEquals("我的等级", text(rank, R.id.title_text));
        // The adapter's data puts the caption row at index 0, and the level-2 name at index 2
        // matches the badge read from the tab.
        assertEquals("Lv.2", text(rank, R.id.tvMylevel));
        List<UserLevelBean> table = ((MyRankAdapter) rank.<RecyclerView>findViewById(R.id.recyclerView).getAdapter()).getData();
        assertEquals("等级", table.get(0).getName());   // the caption row, then the levels
        assertEquals("青铜", table.get(2).getName());
    }

    @Test
    public void buyingVipEndsUnpaid() {
        myTab();
        click(main, R.id.tv_go_open_vip);
        Activity vip = next(main);
        // PayOrder calls are counted to show that choosing a plan places exactly one order.
        int orders = Backend.count(ServiceInterface.PayOrder.getInterfaceName());
        ListView plans = vip.findViewById(R.id.list_vip);
        // The VIP screen lists three plans.
        assertEquals(3, plans.getAdapter().getCount());
        plans.performItemClick(plans.getChildAt(0), 0, 0);
        SignedInApp.idle();
        // An order is placed, but payment cannot start without WeChat installed, so the account
        // stays non-VIP.
        assertEquals("您没有安装微信，请先安装微信!", ShadowToast.getTextOfLatestToast());
        assertFalse(SPManager.isVip());
        assertEquals(orders + 1, Backend.count(ServiceInterface.PayOrder.getInterfaceName()));
    }

    /**
     * Opens settings from the tab's menu row.
     */
    SettingActivity settings() {
        menu("系统设置");
        return next(main);
    }

    /**
     * Clicks the confirm button of the DialogFragment added under tag and then idles. If no
     * fragment has that tag, d is null and getDialog throws NullPointerException.
     */
    void confirm(AppCompatActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        d.getDialog().findViewById(R.id.confirm).performClick();
        SignedInApp.idle();
    }

    @Test
    public void clearCacheHistoryAndRing() {
        SettingActivity settings = settings();
        assertNotNull(withText(settings.findViewById(R.id.cll_clear_cache), "清除缓存"));
        assertFalse("0B".equals(text(settings, R.id.cache_number)));   // the 我的 tab's pictures, in Glide's cache
        click(settings, R.id.cll_clear_cache);
        // Confirming the clearCache dialog empties the cache, shown as 0B.
        confirm(settings, "clearCache");
        assertEquals("0B", text(settings, R.id.cache_number));
        click(settings, R.id.cll_clear_msg);
        // Chat history is cleared through the clearIM dialog, which reports the
        // clear_msg_history_success string.
        confirm(settings, "clearIM");
        assertEquals(settings.getString(R.string.clear_msg_history_success), ShadowToast.getTextOfLatestToast());
        // The toggle flips the stored ring flag, so the test compares with the value read before
        // the click, not with a fixed value.
        boolean ring = UserPreferences.getStatusConfig().ring;
        click(settings, R.id.toggle_button);
        assertEquals(!ring, UserPreferences.getStatusConfig().ring);
    }

    @Test
    public void versionCheckFindsNoNewerVersion() {
        SettingActivity settings = settings();
        // The check is driven directly: a presenter built on settings, with settings as its view,
        // and the no-update answer surfaces as a toast.
        CheckVersionPresenter check = new CheckVersionPresenter(settings);
        check.setVersionCheckView(settings);
        check.requestCheckVersion();
        SignedInApp.idle();
        assertEquals("暂无版本更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSent() {
        SettingActivity settings = settings();
        click(settings, R.id.re_feedback);
        Activity feedback = next(settings);
        click(feedback, R.id.submit);
        // Empty feedback is refused. After text is entered the submit succeeds and the screen
        // finishes.
        assertEquals("意见反馈不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.feed_back_text)).setText("很好用");
        click(feedback, R.id.submit);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void signOutReturnsToSignIn() {
        SettingActivity settings = settings();
        click(settings, R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInApp.idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }
}
