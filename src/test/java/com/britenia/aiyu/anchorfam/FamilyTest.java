/*
 * Signs in as a man who heads a family and tests his family screens. setUp keeps the family id
 * from Backend.family and opens the dashboard through menu. open taps a row's tvMsg and returns
 * the screen that starts, count reads a row's tvCount, and laidOut forces layout so list rows
 * exist before withText searches them. The tests cover the dashboard figures, the anchor list, the
 * rules, daily income, the withdrawal checks and records, and refusing an anchor's withdrawal.
 */
package com.britenia.aiyu.anchorfam;

import static com.britenia.aiyu.anchorfam.Screens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.*;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.common.SPManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.TimeZone;

/** A family head's screens: dashboard, anchors, rules, income flow, withdrawal and its records. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    /**
     * Dashboard opened in setUp. open and count both read from it.
     */
    FamilyHomeActivity home;
    /**
     * Id of the family that Backend set up for the signed-in user.
     */
    long family;

    @Before
    public void setUp() {
        man();
        family = Backend.family(SPManager.getUserId());   // the platform made him head of a family with one anchor
        home = menu("我的家族");
    }

    static String count(Activity home, int row) {
        return ((TextView) home.findViewById(row).findViewById(R.id.tvCount)).getText().toString();
    }

    /** Taps a dashboard row's action and returns the screen it opens. */
    <T extends Activity> T open(int row) {
        click(home.findViewById(row).findViewById(R.id.tvMsg));
        return next(home);
    }

    /**
     * An exact 1080x4000 measure and layout creates the rows. The list is returned so calls can be
     * chained.
     */
    static View laidOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void dashboardShowsTheFamily() {
        assertEquals("测试家族", text(home, R.id.fimilyName));
        assertEquals("1", count(home, R.id.anchorCountInc));
        assertEquals("10000", count(home, R.id.totalFlowInc));
        assertEquals("100.0", count(home, R.id.accountBalanceInc));
        assertEquals("75.5", count(home, R.id.anchorPlayInc));   // the anchor's withdrawals
    }

    @Test
    public void othersReadTheSettlementInstructions() {
        // After man() runs again, the same menu entry opens FamilyInstructionsAct instead of the
        // family home.
        man();
        FamilyInstructionsAct about = menu("我的家族");
        assertTrue(text(about, R.id.tvMsg3).startsWith("入驻请联系爱遇官方家族入驻微信:"));
    }

    @Test
    public void anchorsAreListed() {
        FamilyAchorManageAct manage = open(R.id.anchorCountInc);
        click(manage, R.id.allRt);
        assertNotNull(withText(laidOut((ViewGroup) manage.findViewById(R.id.recyclerView)), "家族主播"));
        click(manage, R.id.hiddenRt);   // banned anchors: none
        assertNull(withText(laidOut((ViewGroup) manage.findViewById(R.id.recyclerView)), "家族主播"));
    }

    @Test
    public void divideAndBanRules() {
        FamilyDivideRulesAct rules = open(R.id.divideAtioInc);
        View list = laidOut((ViewGroup) rules.findViewById(R.id.recyclerView));
        assertNotNull(withText(list, "0<收益≤9999"));
        assertNotNull(withText(list, "10%"));
        FamilyDivideRulesAct ban = open(R.id.proportionFlowInc);
        assertNotNull(withText(laidOut((ViewGroup) ban.findViewById(R.id.recyclerView)), "0%<封号比例≤5%"));
    }

    @Test
    public void incomeFlowByDay() {
        // The old default zone is kept and restored in finally, so later tests see it unchanged.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));   // the phone's zone: 8 hours ahead of UTC
        try {
            // Midnight today in Shanghai as epoch milliseconds; the 1800000 ms offsets below are
            // 30 minutes either side of it.
            long today = LocalDate.now(ZoneId.of("Asia/Shanghai")).atStartOfDay(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
            Backend.familyIncome(family, 1, today + 1800000);   // 00:30 today
            Backend.familyIncome(family, 2, today - 1800000);   // 23:30 yesterday, the same day as the above in UTC
            FamilyFlowingAct flow = open(R.id.totalFlowInc);
            ListView list = flow.findViewById(R.id.lv_list);
            assertEquals(3, list.getAdapter().getCount());   // header, today and yesterday
            assertNotNull(withText(laidOut(list), "10001"));
            assertNotNull(withText(list, "100.01"));   // the family's 10% share
            assertNotNull(withText(list, new SimpleDateFormat("MM-dd").format(new Date(today - 1800000))));
            // Yesterday's income of 2 appears as its own row.
            assertNotNull(withText(list, "2"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void balanceIsWithdrawnAfterTheChecks() {
        FamilyInvitationAct cash = open(R.id.accountBalanceInc);
        assertEquals("100.00", text(cash, R.id.tv_account));
        type(cash, R.id.edt_account, "boss@alipay");
        type(cash, R.id.edt_price, "200");
        // Checks run in order: more than the balance (200 > 100), under 1 (0.5), then not a number
        // (".").
        click(cash, R.id.btn_crash);
        assertEquals("提现金额不得大于可提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.edt_price, "0.5");
        click(cash, R.id.btn_crash);
        assertEquals("提现金额不得小于1元", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.edt_price, ".");
        click(cash, R.id.btn_crash);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.edt_price, "25.5");
        click(cash, R.id.btn_crash);
        // A valid amount first shows a confirm dialog; only its confirm button sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cash.isFinishing());
        // 100 − 25.5 = 74.5 shows on the dashboard without reopening it.
        assertEquals("74.5", count(home, R.id.accountBalanceInc));
        assertEquals("74.50", text(open(R.id.accountBalanceInc), R.id.tv_account));   // the row passes on what is left
        assertEquals("74.5", count(menu("我的家族"), R.id.accountBalanceInc));   // reopened: as the backend reckons it

        // The finished cash screen's views still respond, so its rightText opens the records
        // screen.
        click(cash, R.id.rightText);
        FamilyGashGetAct records = next(cash);
        assertNotNull(withText(laidOut((ViewGroup) records.findViewById(R.id.lv_list)), "25.5"));
        assertEquals("25.5", text(records, R.id.coin_number));   // the month's total
        click(records, R.id.year);   // another month has none
        DatePickerDialog month = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Zero-based month 2 is March.
        month.updateDate(2025, 2, 10);
        click(month.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("03", text(records, R.id.month));
        assertNull(withText(laidOut((ViewGroup) records.findViewById(R.id.lv_list)), "25.5"));
    }

    @Test
    public void anchorWithdrawalIsPaidOrRefused() {
        FamilyGashGetAct records = open(R.id.anchorPlayInc);
        assertEquals("75.5", text(records, R.id.coin_number));   // the month's total: 50 and 25.5
        click(records, R.id.get_cash_in);
        ListView list = records.findViewById(R.id.lv_list);
        click(withText(laidOut(list), "打款"));
        ListView ops = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        laidOut(ops);
        ops.performItemClick(ops.getChildAt(1), 1, 1);   // 拒绝
        // An empty reason is refused with a toast.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertEquals("请输入拒绝原因", ShadowToast.getTextOfLatestToast());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edt_reason)).setText("资料不全");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        SignedInApp.idle();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        click(records, R.id.get_cash_fail);
        assertNotNull(withText(laidOut(list), "资料不全"));
        assertEquals("50.0", count(menu("我的家族"), R.id.anchorPlayInc));   // the refused 25.5 is the anchor's again
    }
}
