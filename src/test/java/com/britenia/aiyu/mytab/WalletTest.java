/*
 * Checks the wallet screens of a freshly signed-in account through Robolectric, reusing
 * MyTabTest's static click, menu, next and text helpers. Balances, orders and records are first
 * changed through the app's own request clients (gift and call charges, an anchor application,
 * other users' payments) and then read back from the wallet, bill and record screens. Recharges
 * place orders but never pay, so the balance stays at its starting 100. The anchor test depends on
 * sign-in order: the anchor's phone is saved before the fans sign in, and a phone sign-in brings
 * that account back.
 */
package com.britenia.aiyu.mytab;

import static com.britenia.aiyu.mytab.MyTabTest.click;
import static com.britenia.aiyu.mytab.MyTabTest.menu;
import static com.britenia.aiyu.mytab.MyTabTest.next;
import static com.britenia.aiyu.mytab.MyTabTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.been.request.AnchorApplyReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.fragment.MessageFragment;
import com.britenia.aiyu.presenter.AnchorAuthPresent;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.been.min.GiftData;
import com.britenia.aiyu.uikit.http.been.min.NotifyImChargeReqBean;
import com.britenia.aiyu.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The wallet: balance, recharge (the WeChat pay stand-in never pays), withdrawals and records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Replaced in setUp before every test, and by phoneSignIn in the anchor test.
     */
    MainActivity main;

    @Before
    public void setUp() {
        main = (MainActivity) SignedInApp.signIn();
    }

    /**
     * Opens the wallet from the 我的 tab's menu row and returns the activity it starts.
     */
    Activity wallet() {
        menu(main, "我的钱包");
        return next(main);
    }

    /**
     * Sets the text of a TextView or EditText by id directly, as typing would, but without key
     * events.
     */
    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * ShadowToast returns null when no toast was shown, and toString then throws
     * NullPointerException.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    @Test
    public void walletShowsTheCoinBalance() {
        // A new account starts with 100 coins.
        assertEquals("100", text(wallet(), R.id.money_number));
    }

    @Test
    public void rechargeChecksTheAmountAndEndsUnpaid() {
        Activity wallet = wallet();
        click(wallet, R.id.member_recharge);
        Activity recharge = next(wallet);
        // Orders are counted after the recharge screen opens, so only those the pay button places
        // are counted.
        int orders = Backend.count(ServiceInterface.PayOrder.getInterfaceName());
        click(recharge, R.id.playButton);
        // With no plan chosen and no custom amount, paying is refused.
        assertEquals("你没有选择充值金额？", toast());
        type(recharge, R.id.coustomEt, "10");
        click(recharge, R.id.playButton);
        // A custom amount of 10 is under the 30 minimum and is refused without placing an order.
        assertEquals("最小充值不能少于30元！", toast());
        assertEquals(orders, Backend.count(ServiceInterface.PayOrder.getInterfaceName()));
        // The custom box is emptied so that only the tapped plan gives the amount.
        type(recharge, R.id.coustomEt, "");
        click(recharge, R.id.rootRel);   // the first plan, 60热豆 for 6元
        click(recharge, R.id.playButton);
        assertEquals("您没有安装微信，请先安装微信!", toast());
        // One order was placed, yet a freshly opened wallet still shows 100.
        assertEquals(orders + 1, Backend.count(ServiceInterface.PayOrder.getInterfaceName()));
        assertEquals("100", text(wallet(), R.id.money_number));
    }

    @Test
    public void payResultNotFromWeChatIsUnpaid() {
        // Launched from its class alone, the pay result screen toasts 未支付 and finishes at once.
        Activity result = SignedInApp.launch(WXPayEntryActivity.class);
        assertEquals("未支付", toast());
        assertTrue(result.isFinishing());
    }

    @Test
    public void expensesOfTheChosenMonth() {
        GiftData rose = new GiftData();
        rose.setGiftName("玫瑰");
        rose.setGiftValue("rose");
        rose.setGiftCoin(10);
        // Sending a 10-coin gift to user 1 through the gift charge call lowers the balance from
        // 100 to 90 and leaves one expense record.
        ContactHttpClient.sendGiftNotifyImCharge(main, "1", rose, null, false);
        SignedInApp.idle();
        Activity wallet = wallet();
        assertEquals("90", text(wallet, R.id.money_number));
        click(wallet, R.id.bill_details);
        Activity bill = next(wallet);
        assertEquals(View.GONE, bill.findViewById(R.id.cash_record).getVisibility());   // anchors only
        click(bill, R.id.expend_record);
        Activity records = next(bill);
        // The record shows the gift name, its amount as 10.00 and the month's coin total of 10.
        assertEquals("玫瑰", text(records, R.id.title));
        assertEquals("10.00", text(records, R.id.number));
        assertEquals("10", text(records, R.id.coin_number));
        click(records, R.id.year);
        // The picker is set to the first day of last month. The account was made during this test
        // and has no expenses then, so the list is empty and the total is 0.
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so no adjustment is needed;
        // add(MONTH, -1) takes January back to December of the year before.
        picker.updateDate(last.get(Calendar.YEAR), last.get(Calendar.MONTH), 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedInApp.idle();
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty).getVisibility());
        assertEquals("0", text(records, R.id.coin_number));
    }

    @Test
    public void callRecordsShowTheCall() {
        NotifyImChargeReqBean call = new NotifyImChargeReqBean();   // what a finished video call charges
        // The user id is sent as a string built from SPManager's stored id.
        call.setUserId("" + SPManager.getUserId());
        call.setAnchorUserId("1");
        call.setMsgType("VIDEO");
        call.setSendType(2);
        // The 65-second call below appears as 2分钟 and is charged 100热豆, so a started minute is
        // counted as a whole one.
        call.setDuration("65");
        ContactHttpClient.newInstance(null).notifyImCharge(call, null);
        SignedInApp.idle();
        click(main, R.id.ll_message);
        View messages = null;
        // The messages tab's fragment is taken from main's fragments; if none is a
        // MessageFragment, messages stays null and the click below throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MessageFragment) messages = f.getView();
        messages.findViewById(R.id.video).performClick();
        SignedInApp.idle();
        assertEquals("小雨", ((TextView) messages.findViewById(R.id.nick_name)).getText().toString());
        assertEquals("2分钟", ((TextView) messages.findViewById(R.id.time)).getText().toString());
        assertEquals("支出100热豆", ((TextView) messages.findViewById(R.id.coin_number)).getText().toString());
    }

    /** Signs in again by phone, as the sign-in screen does; returns the main screen it opens. */
    static MainActivity phoneSignIn(String phone) {
        return next(SignedInApp.phoneLogin(phone, SignedInApp.PASSWORD));
    }

    @Test
    public void anchorBindsAccountsAndWithdrawsIncome() {
        // The anchor's phone and id are saved first, because each fan signed in below replaces the
        // current account.
        String anchorPhone = SignedInApp.phone, anchorId = "" + SPManager.getUserId();
        // An empty apply request is sent for the signed-in account, and both callbacks ignore the
        // outcome; the later cash screen relies on it.
        new AnchorAuthPresent(main).requestAnchorApply(new AnchorApplyReqBean(), new AnchorAuthPresent.AnchorApplyCallBack() {
            @Override
            public void onSuss() {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        SignedInApp.idle();
        for (int i = 0; i < 3; i++) {   // three other users pay the anchor 100 coins each
            MainActivity fan = (MainActivity) SignedInApp.signIn();
            // Each fan pays 100 to the saved anchor id, 300 in all.
            ContactHttpClient.sendSociaNotifyImCharge(fan, "100", anchorId, null);
            SignedInApp.idle();
        }
        // A phone sign-in brings the anchor's account back.
        main = phoneSignIn(anchorPhone);
        click(main, R.id.ll_me);
        SignedInApp.withText(main.getWindow().getDecorView(), "提现").performClick();   // the anchor card's entry
        Activity wallet = next(main);
        // Today's income shows the three payments as 300.0.
        assertEquals("今日收益：300.0（热豆）", text(wallet, R.id.rate_tips));
        click(wallet, R.id.re_get_cash);
        Activity withdraw = next(wallet);
        click(withdraw, R.id.commit);
        // Withdrawing before an Alipay account is bound is refused.
        assertEquals("请先绑定支付宝账户", toast());
        click(withdraw, R.id.ali_pay_layout);
        // The bind screen is started for a result. The test launches it itself, then passes its
        // result code and intent back to the withdraw screen.
        Intent bindIntent = shadowOf(withdraw).getNextStartedActivityForResult().intent;
        Activity bind = SignedInApp.launch(bindIntent);
        type(bind, R.id.name_edit, "张三");
        type(bind, R.id.account_edit, "abc");
        click(bind, R.id.bind);
        // abc is refused as an account.
        assertEquals("支付宝账户错误", toast());
        type(bind, R.id.account_edit, "13800000000");
        click(bind, R.id.bind);
        shadowOf(withdraw).receiveResult(bindIntent, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        // The withdraw screen shows the bound account in parentheses.
        assertEquals("账户（13800000000）", text(withdraw, R.id.ali_account_number));
        // Three amounts in turn: 5 is under the 10 minimum, 40 exceeds what can be withdrawn, and
        // 25.5 succeeds. Each toast is checked before the next amount is typed.
        for (String[] c : new String[][]{{"5", "单次提现不能少于10元"}, {"40", "可提现金额不足"}, {"25.5", "提现申请成功"}}) {
            type(withdraw, R.id.metWithdrawMoney, c[0]);
            click(withdraw, R.id.commit);
            assertEquals(c[1], toast());
        }
        // The wallet is still alive under the withdraw screen, so its bill button opens the bill
        // screen directly.
        click(wallet, R.id.bill_details);
        Activity bill = next(wallet);
        click(bill, R.id.income_record);
        // The income record totals the three payments as 300.
        assertEquals("300", text(next(bill), R.id.coin_number));
        click(bill, R.id.cash_record);
        Activity cash = next(bill);
        // The 25.5 withdrawal is the month's only one, so it is also the total.
        assertTrue(text(cash, R.id.number).startsWith("25.5"));
        assertEquals("25.5", text(cash, R.id.coin_number));   // the month's total
    }
}
