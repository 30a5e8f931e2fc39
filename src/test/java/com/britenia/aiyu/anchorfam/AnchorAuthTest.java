/*
 * Walks a woman through anchor verification using the helpers imported from Screens. authScreen
 * reaches AnchorAuthActivity, row lays out the step list and returns one row, step taps a row and
 * returns the screen it opens, and done checks that the step finished with RESULT_OK and hands
 * that result back so the row states update. photos, video, identity and social each fill in and
 * submit one step. The last test chains all four, then applies, signs in again and checks the
 * workbench, family and rank screens.
 */
package com.britenia.aiyu.anchorfam;

import static com.britenia.aiyu.anchorfam.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.*;
import com.britenia.aiyu.adapter.MyRankAdapter;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.parm.BriteNiaConst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Becoming an anchor: the agreement, each verification step, the application and the anchor's workbench. */
@RunWith(RobolectricTestRunner.class)
public class AnchorAuthTest {
    /**
     * Text of the latest toast.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The verification screen as the explanation screen opens it once the agreement is ticked. */
    static AnchorAuthActivity authScreen() {
        // The agreement box is ticked before btn_auth. Without it no activity starts, as
        // agreementMustBeTickedFirst shows.
        AnchorAuthExpActivity exp = menu("主播认证");
        ((CheckBox) exp.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(exp, R.id.btn_auth);
        return next(exp);
    }

    /** Row i of the step list (all rows laid out). */
    static View row(AnchorAuthActivity auth, int i) {
        RecyclerView rv = auth.findViewById(R.id.recyclerView);
        // An exact 1080x8000 measure and layout binds every row. Without it,
        // findViewHolderForAdapterPosition could return null for rows that were never laid out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String state(AnchorAuthActivity auth, int i) {
        return ((TextView) row(auth, i).findViewById(R.id.tv_state)).getText().toString();
    }

    /** Taps a step's button and returns the screen it opens. */
    static <T extends Activity> T step(AnchorAuthActivity auth, int i) {
        click(row(auth, i).findViewById(R.id.tv_state));
        return next(auth);
    }

    static void done(AnchorAuthActivity auth, Activity step) {
        // A step counts as done only if it finished itself with RESULT_OK. The result is then
        // delivered by hand to the auth screen.
        assertTrue(step.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        // receiveResult finds the request code by matching this intent with the one auth started
        // for a result, so the step's own launching intent is passed.
        shadowOf(auth).receiveResult(step.getIntent(), Activity.RESULT_OK, null);
        SignedInApp.idle();
    }

    static void photos(AnchorAuthActivity auth) throws Exception {
        AuthPhotoActivity photos = step(auth, 1);
        RecyclerView grid = photos.findViewById(R.id.recyclerView);
        // Fills all three photo slots, each with its own picked image named photo0 to photo2.
        for (int i = 0; i < 3; i++) {
            click(grid.getChildAt(i).findViewById(R.id.item_image_layout));
            pick(photos, "photo" + i);
        }
        click(withText(photos, "提交"));
        done(auth, photos);
    }

    static void video(AnchorAuthActivity auth) throws Exception {
        AuthVideoActivity video = step(auth, 2);
        click(video, R.id.re_upload);
        // Keeps the picker intent so the result below answers that same request.
        Intent asked = shadowOf(video).getNextStartedActivityForResult().intent;
        File clip = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // The 64 zero bytes are never decoded, because the shadow retriever answers from the
            // metadata registered for this path.
            out.write(new byte[64]);
        }
        String p = clip.getAbsolutePath();   // a 1 s portrait clip, 6x8
        ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "6");
        ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "8");
        ShadowMediaMetadataRetriever.addMetadata(p, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        // The frame is registered at 500000 µs, halfway through the 1000 ms clip, so a lookup at
        // that time returns a 6x8 bitmap.
        ShadowMediaMetadataRetriever.addFrame(p, 500000, Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888));
        shadowOf(video).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        SignedInApp.idle();
        click(withText(video, "提交"));
        done(auth, video);
    }

    static void identity(AnchorAuthActivity auth) throws Exception {
        VerifyIdentActivity ident = step(auth, 3);
        type(ident, R.id.edt_name, "李娜");
        type(ident, R.id.edt_card_num, "310101199803030021");
        type(ident, R.id.edt_alipay_account, "anna@alipay");
        click(ident, R.id.re_upload_card_font);
        pick(ident, "front");
        click(ident, R.id.re_upload_card_back);
        pick(ident, "back");
        click(ident, R.id.btn_submin);
        done(auth, ident);
    }

    static void social(AnchorAuthActivity auth) {
        AuthSocialAccountActivity social = step(auth, 4);
        type(social, R.id.edt_wx, "anna_wx");
        type(social, R.id.edt_qq, "123456");
        click(withText(social, "提交"));
        done(auth, social);
    }

    @Test
    public void agreementMustBeTickedFirst() {
        woman();
        AnchorAuthExpActivity exp = menu("主播认证");
        click(exp, R.id.btn_auth);
        assertEquals("请阅读并勾选认证协议", toast());
        // While the box is unticked, the tap starts nothing.
        assertNull(shadowOf(exp).getNextStartedActivity());
        ((CheckBox) exp.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(exp, R.id.btn_auth);
        // Once ticked, the same button starts AnchorAuthActivity. Here that is only checked, not
        // launched.
        assertEquals(AnchorAuthActivity.class.getName(), shadowOf(exp).getNextStartedActivity().getComponent().getClassName());
        click(exp, R.id.tv_auth_xieyi);
        CommonHtmlActivity page = next(exp);
        assertEquals(BriteNiaConst.apiUrl() + "/page/config/anchorVerifyPage", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void menCannotApply() {
        man();
        click(main, R.id.ll_me);
        // The explanation screen is launched directly after opening the me tab.
        AnchorAuthExpActivity exp = SignedInApp.launch(AnchorAuthExpActivity.class);
        ((CheckBox) exp.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(exp, R.id.btn_auth);
        assertEquals("男用户暂不支持认证主播", toast());
        assertNull(shadowOf(exp).getNextStartedActivity());
    }

    @Test
    public void eachStepShowsItsState() throws Exception {
        woman();
        AnchorAuthActivity auth = authScreen();
        assertEquals("完成", state(auth, 0));   // registered with a phone number
        assertEquals("上传相册", state(auth, 1));
        assertEquals("上传视频", state(auth, 2));
        assertEquals("实名认证", state(auth, 3));
        assertEquals("上传账号", state(auth, 4));
        video(auth);
        assertEquals("完成", state(auth, 2));
        // A finished row starts no screen, so step returns null.
        assertNull(step(auth, 2));   // a finished step doesn't open again
    }

    @Test
    public void photosNeedAllThreeSlots() throws Exception {
        woman();
        AnchorAuthActivity auth = authScreen();
        AuthPhotoActivity photos = step(auth, 1);
        click(photos, R.id.btn_submit);
        // With no photos, submitting shows a dialog and the screen stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(photos.isFinishing());
        // Finishing the failed attempt lets photos(auth) open a new screen.
        photos.finish();
        int uploads = Backend.count(ServiceInterface.UploadImg.getInterfaceName());
        photos(auth);
        // All three photos go up in a single UploadImg request.
        assertEquals(uploads + 1, Backend.count(ServiceInterface.UploadImg.getInterfaceName()));
    }

    @Test
    public void videoMustBePortrait() throws Exception {
        woman();
        AuthVideoActivity video = step(authScreen(), 2);
        click(video, R.id.btn_submit);
        assertEquals("请重新上传竖屏比例视频", toast());
        assertFalse(video.isFinishing());
    }

    @Test
    public void phoneIsBoundWithSmsCode() {
        woman();
        AnchorPhoneAuthActivity phone = SignedInApp.launch(AnchorPhoneAuthActivity.class);
        // Ten digits fail the format check.
        type(phone, R.id.edt_phone, "1380013800");
        type(phone, R.id.edt_code, "1234");
        click(phone, R.id.btn_submit);
        assertEquals("手机号格式有误", toast());
        // Builds an 11-digit number from "138" and the last eight digits of nanoTime, zero-padded,
        // so repeated runs don't bind the same number. For example, a remainder of 1234 gives
        // "13800001234". Backend.smsCode then returns the code sent to that number.
        String number = "138" + String.format("%08d", System.nanoTime() % 100000000L);
        type(phone, R.id.edt_phone, number);
        click(phone, R.id.tv_send_code);
        type(phone, R.id.edt_code, Backend.smsCode(number));
        click(withText(phone, "提交"));
        assertEquals("绑定成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
    }

    @Test
    public void identityNeedsNameNumberAndBothCardSides() throws Exception {
        woman();
        AnchorAuthActivity auth = authScreen();
        VerifyIdentActivity ident = step(auth, 3);
        // Checks run in order: the name, then the payout account, then both card images. Each one
        // stops with its own toast.
        click(ident, R.id.btn_submin);
        assertEquals("请输入真实姓名", toast());
        type(ident, R.id.edt_name, "李娜");
        type(ident, R.id.edt_card_num, "310101199803030021");
        click(ident, R.id.btn_submin);
        assertEquals("请填写银行卡或支付宝账号", toast());
        type(ident, R.id.edt_alipay_account, "anna@alipay");
        click(ident, R.id.btn_submin);
        assertEquals("请上传身份证正反面照片", toast());
        assertFalse(ident.isFinishing());
        ident.finish();
        identity(auth);
        assertEquals("完成", state(auth, 3));
    }

    @Test
    public void socialAccountsAreSaved() {
        woman();
        AnchorAuthActivity auth = authScreen();
        AuthSocialAccountActivity social = step(auth, 4);
        // A four-digit phone number fails the format check.
        type(social, R.id.edt_phone, "1380");
        click(social, R.id.btn_submit);
        assertEquals("手机号格式有误", toast());
        social.finish();
        social(auth);
        assertEquals("完成", state(auth, 4));
    }

    @Test
    public void afterEveryStepSheAppliesJoinsAFamilyAndWorksAsAnchor() throws Exception {
        woman();
        AnchorAuthActivity auth = authScreen();
        // The family field stays hidden until all four steps are done.
        assertEquals(View.GONE, auth.findViewById(R.id.re_bind_family).getVisibility());
        photos(auth);
        video(auth);
        identity(auth);
        social(auth);
        assertEquals(View.VISIBLE, auth.findViewById(R.id.re_bind_family).getVisibility());
        long family = Backend.family(0);   // a family (its head isn't part of this test) she joins by its ID
        type(auth, R.id.edt_family, "" + family);
        click(auth, R.id.tv_state);
        click(auth, R.id.btn_submit);
        assertEquals("主播认证申请成功，请等待审核", toast());
        assertTrue(auth.isFinishing());

        // signed in again, she is an anchor: voice, video and message switches and prices
        main = (MainActivity) SignedInApp.signInAgain();
        AnchorWorkActivity work = menu("主播工作台");
        // The message switch flips between free and the per-message price on each tap.
        click(work, R.id.toggle_message);
        assertEquals("免费", text(work, R.id.tv_message));
        click(work, R.id.toggle_message);
        assertEquals("10热豆/条", text(work, R.id.tv_message));
        int updates = Backend.count(ServiceInterface.UserUpdate.getInterfaceName());
        click(work, R.id.toggle_voice);
        // Each voice switch tap sends one UserUpdate request.
        assertEquals(updates + 1, Backend.count(ServiceInterface.UserUpdate.getInterfaceName()));
        click(work, R.id.ll_voice);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertTrue(text(work, R.id.tv_voice_price).endsWith("热豆/每分钟"));
        assertTrue(((ToggleButton) menu("主播工作台").findViewById(R.id.toggle_video)).isChecked());   // voice off left video on

        FamilyInFoActivity info = menu("我的家族");
        assertEquals("测试家族", text(info, R.id.tv_family_name));
        assertEquals("" + family, text(info, R.id.tv_family_id));

        click(main, R.id.ll_me);
        click(main, R.id.tv_anchor_level);
        MyRankActivity rank = next(main);
        click(rank, R.id.tvCharmLevel);   // 魅力等级: the charm table
        // Row 2's minimum differs between the charm table and the coin table, which proves the tab
        // switched the adapter's data.
        assertEquals("2000", ((MyRankAdapter) rank.<RecyclerView>findViewById(R.id.recyclerView).getAdapter()).getData().get(2).getChatcoinMin());
        click(rank, R.id.tvHotBeanLevel);   // 热豆等级: the coin table
        assertEquals("50", ((MyRankAdapter) rank.<RecyclerView>findViewById(R.id.recyclerView).getAdapter()).getData().get(2).getChatcoinMin());
    }
}
