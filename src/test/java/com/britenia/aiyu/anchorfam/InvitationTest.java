/*
 * Drives the invitation-reward screens of a signed-in man through the 我的 menu. The test backend is
 * seeded with one invitee, whose registration and spending give a 35-yuan balance. Each test
 * starts from the award screen opened in setUp and reaches the rules, details, ranking and
 * withdrawal screens through next(), which launches whatever the last tap started. Taps go through
 * click(), which idles the app so backend replies land before the asserts. The test that holds the
 * Backend.class lock taps views directly, so the replies stay pending.
 */
package com.britenia.aiyu.anchorfam;

import static com.britenia.aiyu.anchorfam.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.*;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.ServiceInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Invitation rewards: summary, sharing the link, rules, details, ranking and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {
    /**
     * The award screen opened in setUp; every test starts from it.
     */
    InvitationAwardAct award;

    @Before
    public void setUp() {
        man();
        Backend.invitee(SPManager.getUserId(), 1, 0, 2500, 0);   // a man he invited: 10 yuan, and he spent 2500 coins (250 yuan): 25 more
        // Opens the 邀请赚钱 row of the 我的 tab's menu and keeps the screen that row starts.
        award = menu("邀请赚钱");
    }

    @Test
    public void summaryAndRecentRewards() {
        // The 10-yuan registration plus 10% of the 250 yuan spent gives 35.00.
        assertEquals("35.00", text(award, R.id.moneyTv));
        assertEquals("累计奖励35.00元，累计邀请1人", text(award, R.id.moreWithdrawalTv));
        assertEquals("男生注册，奖励10元", text(award, R.id.manMsg1));
        assertEquals(View.VISIBLE, award.findViewById(R.id.msgLin).getVisibility());
        String line = ((TextView) ((android.widget.TextSwitcher) award.findViewById(R.id.msgTv)).getCurrentView()).getText().toString();
        // The rolling notice shows a line the backend generates, so only its shape is checked: a
        // name, 邀请, another name, then an amount with two decimals.
        assertTrue(line, line.matches(".+邀请.+,获得\\d+\\.\\d\\d元奖励"));
    }

    @Test
    public void linkIsCopiedAndSharedThroughUmeng() {
        click(award, R.id.InviteBoysBnt);
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView links = share.findViewById(R.id.recyclerView);
        // Lays out the link list at 1000×900 so it has its rows before the share buttons are
        // tapped.
        links.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        links.layout(0, 0, 1000, 900);
        click(share.findViewById(R.id.share4));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        String copied = ((ClipboardManager) award.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // Only the path and the inviter parameter's name are checked, not the host or the id.
        assertTrue(copied, copied.contains("/live/page/share?inviter="));

        click(share.findViewById(R.id.share1));
        // With no com.tencent.mm package installed, the share stops at this toast.
        assertEquals("您没有安装微信，请先安装微信!", ShadowToast.getTextOfLatestToast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering the package with the shadow package manager makes the install check pass, so
        // the next tap reaches the share call itself.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        int invites = Backend.count(ServiceInterface.firstInvite.getInterfaceName());
        click(share.findViewById(R.id.share1));
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());   // the share service never answers
        // A failed share reports no first invite, so the count of firstInvite calls is unchanged.
        assertEquals(invites, Backend.count(ServiceInterface.firstInvite.getInterfaceName()));
    }

    @Test
    public void sharingBeforeTheListsArriveDoesNothing() {
        synchronized (Backend.class) {   // the server has not answered the dialog's link and picture lists yet
            award.findViewById(R.id.InviteBoysBnt).performClick();
            Dialog share = ShadowDialog.getLatestDialog();
            for (int id : new int[]{R.id.share4, R.id.tvPhotoShare, R.id.share4}) {   // copy the link, then save the picture
                shadowOf(Looper.getMainLooper()).idle();   // lets the next tap through
                share.findViewById(id).performClick();
            }
            // Without the link list nothing reaches the clipboard, so it holds no clip at all.
            assertNull(((ClipboardManager) award.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip());
            assertSame(share, ShadowDialog.getLatestDialog());   // no loading dialog for a save
        }
        // Once the lock is released, the held replies are delivered here, inside this test.
        SignedInApp.idle();
    }

    @Test
    public void rulesShowTheRewards() {
        click(award, R.id.rulerTv);
        InvitationRulerAct rules = next(award);
        assertEquals("1.每邀请一位男生注册，奖励10元", text(rules, R.id.rulerManTv1));
        assertEquals("2.邀请的男生每次充值，奖励10%充值提成", text(rules, R.id.rulerManTv2));
    }

    /** The details' total, its reward from spending and its reward from paid recharges; then the rows' rewards. */
    static String figures(InvitationDetailsAct details) {
        // The result reads total|spending|recharge| and then one space-led reward per row, for
        // example 28.00|25.00|3.00| 3.00 25.00.
        StringBuilder b = new StringBuilder(text(details, R.id.totalRewardTv) + "|" + text(details, R.id.callRewardTv) + "|" + text(details, R.id.rechargeAwardTv) + "|");
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // A 4000-pixel-tall layout gives every row a view holder; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 2; i < list.getAdapter().getItemCount(); i++)   // after the head and the caption row
            b.append(" ").append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.commentTv)).getText());
        return b.toString();
    }

    @Test
    public void detailsListTheInvitedUsers() {
        Backend.invitee(SPManager.getUserId(), 1, 0, 0, 30);   // a man who paid a 30-yuan recharge: 3 yuan
        Backend.invitee(SPManager.getUserId(), 2, 1, 1100, 0);   // a woman, now an anchor, who spent 1100 coins: 11 yuan
        click(award, R.id.moreWithdrawalRel);
        InvitationDetailsAct details = next(award);
        // Only spending and recharge rewards count here, not the 10-yuan registrations: 25 + 3 =
        // 28.00. The expected string lists the later invitee's row first.
        assertEquals("28.00|25.00|3.00| 3.00 25.00", figures(details));   // 充值奖励: the users
        click(details, R.id.tvHotBeanLevel);
        // After the switch to the anchor tab, only the woman's 1100 coins count: 11.00, with no
        // recharge reward.
        assertEquals("11.00|11.00|0.00| 11.00", figures(details));   // 收益奖励: the anchors
    }

    @Test
    public void rankingHasFourPeriods() {
        click(award, R.id.invitationRankIv);
        InvitationListAct ranking = next(award);
        for (int id : new int[]{R.id.tvDayList, R.id.tvWeekList, R.id.tvMonthlyList, R.id.tvGeneralList}) {
            click(ranking, id);
            assertEquals(Color.parseColor("#FA7268"), ((TextView) ranking.findViewById(id)).getCurrentTextColor());
        }
        // After the last tap the day tab is no longer highlighted, so only the selected period
        // carries the colour.
        assertNotEquals(Color.parseColor("#FA7268"), ((TextView) ranking.findViewById(R.id.tvDayList)).getCurrentTextColor());
    }

    @Test
    public void withdrawalIsCheckedThenSent() {
        click(award, R.id.withdrawalTv);
        InvitationCrashAct cash = next(award);
        // The checks run in this order: the account, then an amount is present, then the amount is
        // at least 10.
        type(cash, R.id.edt_account, "");
        click(cash, R.id.btn_crash);
        assertEquals("请输入提现账号", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.edt_account, "tester@alipay");
        click(cash, R.id.btn_crash);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.edt_price, "5");
        click(cash, R.id.btn_crash);
        assertEquals("提现金额不得小于10元", ShadowToast.getTextOfLatestToast());
        // A lone dot counts as no amount.
        type(cash, R.id.edt_price, ".");
        click(cash, R.id.btn_crash);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(cash, R.id.edt_price, "20");
        click(cash, R.id.btn_crash);
        // The 20-yuan request goes out only after the confirm dialog's button is tapped.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(cash).getResultCode());
        // Hands the withdrawal screen's result back to the award screen, which refreshes its
        // balance: 35 − 20 = 15, shown as 15.0.
        shadowOf(award).receiveResult(cash.getIntent(), Activity.RESULT_OK, shadowOf(cash).getResultIntent());
        assertEquals("15.0", text(award, R.id.moneyTv));
    }
}
