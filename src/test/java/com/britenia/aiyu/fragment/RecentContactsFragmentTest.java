package com.britenia.aiyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.other.main.session.activity.P2PMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/** A message sent through MsgService, read back by the message tab's recent list and the chat's history. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactsFragmentTest {
    Activity main;

    @Before
    public void setUp() {
        main = SignedInApp.signIn();
        Intent session = new Intent(NimUIKitImpl.ACTION_SESSION).setPackage(main.getPackageName());
        if (main.getPackageManager().queryIntentActivities(session, 0).isEmpty()) {   // until the manifest names it
            ShadowPackageManager pm = shadowOf(main.getPackageManager());
            ComponentName chat = new ComponentName(main, P2PMessageActivity.class);
            pm.addActivityIfNotPresent(chat);
            IntentFilter filter = new IntentFilter(NimUIKitImpl.ACTION_SESSION);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            pm.addIntentFilterForActivity(chat, filter);
        }
    }

    static View withText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    static void send(String to, String text) {
        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text), false);
    }

    View messageTab() {
        main.findViewById(R.id.ll_message).performClick();
        SignedInApp.idle();
        return main.findViewById(R.id.messages_fragment);
    }

    Activity chatOpened() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return SignedInApp.launch(intent.setComponent(new ComponentName(main, P2PMessageActivity.class)));
    }

    @Test
    public void sentMessageIsInTheRecentListAndTheChatHistory() {
        send("1", "周末有空吗");
        View row = withText(messageTab(), "周末有空吗");
        ((View) row.getParent()).performClick();
        Activity chat = chatOpened();
        assertEquals("1", chat.getIntent().getStringExtra(NimUIKitImpl.EXTRA_ACCOUNT));
        assertNotNull(withText(chat.findViewById(R.id.message_list), "周末有空吗"));
    }

    @Test
    public void systemMessageCountsOnItsEntryNotInTheList() {
        String me = NimCloud.account;
        NimCloud.account = "88801";   // the system account, on the other side, writes to this user
        send(me, "审核通过");
        NimCloud.account = me;
        View list = messageTab();
        TextView tip = main.findViewById(R.id.sysmsgTipView);
        assertEquals("1", tip.getText().toString());
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertNull(withText(list, "审核通过"));
        main.findViewById(R.id.sysmsgRel).performClick();
        assertEquals(View.INVISIBLE, tip.getVisibility());
        assertNotNull(withText(chatOpened().findViewById(R.id.message_list), "审核通过"));
    }
}
