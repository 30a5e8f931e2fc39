/*
 * Covers two things on anchor "1"'s profile: the gift panel and the more menu. setUp signs in and
 * opens AnchorDetailActivity2. give picks a gift in the popup grid and sends it, and moreMenu taps
 * one entry of the popup list. The tests check NotifyImCharge counts in Backend, the low-balance
 * dialog, toasts, and the report screen's checks on reason and picture.
 */
package com.britenia.aiyu.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.ServiceInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Sending a gift; blocking and reporting a user. */
@RunWith(RobolectricTestRunner.class)
public class CallsGiftReportTest {
    /**
     * Profile screen for user "1", opened anew before each test.
     */
    private AnchorDetailActivity2 profile;

    @Before
    public void setUp() {
        Activity main = SignedInApp.signIn();
        profile = SignedInApp.launch(new Intent(main, AnchorDetailActivity2.class).putExtra("user_id_key", "1"));
    }

    /**
     * Reads whichever popup the application shadow saw last. Callers therefore look it up again
     * after each tap that may open one.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * The position indexes the popup list: these tests use 0 to open the report screen and 2 to
     * block the user.
     */
    private void moreMenu(int position) {
        profile.findViewById(R.id.more).performClick();
        ListView menu = popup().getContentView().findViewById(R.id.list);
        menu.performItemClick(menu.getChildAt(position), position, position);
        SignedInApp.idle();
    }

    private void give(int gift) {
        profile.findViewById(R.id.appointmentFra).performClick();
        SignedInApp.idle();
        ViewPager pages = popup().getContentView().findViewById(R.id.viewpager);
        GridView gifts = (GridView) pages.getChildAt(0);
        gifts.performItemClick(gifts.getChildAt(gift), gift, gift);
        // The popup is looked up again here, so the send button comes from the panel that is
        // showing now.
        popup().getContentView().findViewById(R.id.tv_giving_gifts).performClick();
        SignedInApp.idle();
    }

    @Test
    public void sendGiftCharges() {
        int charges = Backend.count(ServiceInterface.NotifyImCharge.getInterfaceName());
        give(0); // 玫瑰, 10 coins
        assertEquals(charges + 1, Backend.count(ServiceInterface.NotifyImCharge.getInterfaceName()));
        give(1); // 爱心, 50 coins: 40 left
        give(1);
        // Worked case: 10 plus 50 spends 60 of 100 and leaves 40. The third gift, at 50, fails:
        // the low-balance dialog appears and the count stays at two charges.
        assertNotNull(SignedInApp.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "热豆余额不足"));
        assertEquals(charges + 2, Backend.count(ServiceInterface.NotifyImCharge.getInterfaceName()));
    }

    @Test
    public void blockUser() {
        moreMenu(2);
        assertEquals("加入黑名单成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportUserWithReasonAndPicture() throws Exception {
        moreMenu(0);
        ReportAct report = SignedInApp.launch(shadowOf(profile).getNextStartedActivity());
        // Submitting before a reason is chosen is refused with a toast.
        report.findViewById(R.id.confirm_submit).performClick();
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.complainCause).performClick();
        SignedInApp.idle();
        RecyclerView reasons = popup().getContentView().findViewById(R.id.popwindowRecyclerView);
        // Reason rows are children of the popup's RecyclerView. Row 1 is chosen, and confirmBtn
        // applies it.
        reasons.getChildAt(1).findViewById(R.id.reasonView).performClick(); // 诈骗
        popup().getContentView().findViewById(R.id.confirmBtn).performClick();
        RecyclerView photos = report.findViewById(R.id.recyclerview);
        photos.getChildAt(0).findViewById(R.id.photoLayout).performClick();
        // A three-byte temp file is enough for the picture. Its file URI is sent back as the
        // result of the activity the photo slot started.
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        report.findViewById(R.id.confirm_submit).performClick();
        SignedInApp.idle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submission closes the report screen.
        assertTrue(report.isFinishing());
    }
}
