package com.britenia.aiyu.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.luck.picture.lib.rxbus2.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens reacting to what other parts of the app post on RxBus. */
@RunWith(RobolectricTestRunner.class)
public class BusEventsTest {

    @Test
    public void grabChatButtonOpensTheFindTab() {
        MainActivity main = (MainActivity) SignedInApp.signIn();
        main.setDialogVisible(false, true, false, false);
        // The tap must land on the third tab, index 2, with its bottom icon selected.
        main.mGrabChat.performClick();
        SignedInApp.idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(main.findViewById(R.id.iv_find).isSelected());
    }

    @Test
    public void walletReloadsItsBalanceOnlyOnARechargeEvent() {
        SignedInApp.signIn();
        SignedInApp.launch(MyWalletActivity.class);
        String path = ServiceInterface.AccountGet.getInterfaceName();
        // Baseline count of balance requests. An event with code 2 must leave it unchanged and
        // code 1 must raise it; idle after each post lets any request finish first.
        int asked = Backend.count(path);
        RxBus.getDefault().post(new MyWalletActivity.EventBusObject(2));
        SignedInApp.idle();
        assertEquals(asked, Backend.count(path));
        RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));   // as GoldRechargeAct after a recharge
        SignedInApp.idle();
        assertTrue(Backend.count(path) > asked);
    }
}
