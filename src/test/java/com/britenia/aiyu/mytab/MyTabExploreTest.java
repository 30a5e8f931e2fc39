package com.britenia.aiyu.mytab;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.*;
import com.other.main.main.activity.TestAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyTabExploreTest {
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println(ind + v.getClass().getSimpleName() + " " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void explore() {
        Activity main = SignedInApp.signIn();
        System.out.println("=== MAIN " + main.getClass());
        dump(main.getWindow().getDecorView(), "");
        Class<?>[] cs = {EditPersonInfoActivity.class, LabelActivity.class, MyRankActivity.class, MyRankRuleAct.class, SettingActivity.class, AboutActivity.class,
                FeedBackActivity.class, CivilizationAct.class, VipTQActivity.class, VipPrivilegeActivity.class, DomeAct.class, TestActivity.class,
                MyWalletActivity.class, GoldRechargeAct.class, MyBillDetailsAct.class, MyCashGetActivity.class, MyExpendRecordActivity.class,
                MyIncomeRecordActivity.class, MyRechargeRecordActivity.class, com.britenia.aiyu.wxapi.WXPayEntryActivity.class};
        for (Class<?> c : cs) {
            System.out.println("=== " + c.getSimpleName());
            try {
                Intent i = new Intent(main, c);
                if (c == EditPersonInfoActivity.class) i.putExtra("page", 1).putExtra("id", "" + com.britenia.aiyu.common.SPManager.getUserId());
                Activity a = SignedInApp.launch(i);
                SignedInApp.idle();
                dump(a.getWindow().getDecorView(), "");
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            } catch (Throwable t) {
                t.printStackTrace(System.out);
            }
        }
        for (int t = 1; t <= 5; t++) {
            System.out.println("=== list " + t);
            try {
                Activity a = SignedInApp.launch(new Intent(main, MineTabListActivity.class).putExtra("type", t));
                SignedInApp.idle();
                dump(a.getWindow().getDecorView(), "");
            } catch (Throwable e) {
                e.printStackTrace(System.out);
            }
        }
    }
}
