/*
 * Sends a text message through the NIM MsgService to account 1 and finds it in the message tab's
 * recent list. The test then taps the message's row and checks that the chat screen opens for that
 * account with the message in its history. The chat activity and an intent filter for the session
 * action are registered with the shadow package manager first, so the session intent the row
 * starts can resolve.
 */
package com.britenia.aiyu.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.other.main.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message sent through MsgService, read back by the message tab's recent list and the chat's history. */
@RunWith(RobolectricTestRunner.class)
public class RecentContactsFragmentTest {

    /**
     * Depth-first search that returns the first TextView whose text equals s, or null if none
     * matches.
     */
    static View withText(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), s);
            if (f != null) return f;
        }
        return null;
    }

    /** The view laid out on a phone-sized area, so its list has its rows. */
    static View laidOut(View v) {
        // Without measure and layout a list builds no rows, so the text search would find nothing.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
        return v;
    }

    @Test
    public void sentMessageIsInTheRecentListAndTheChatHistory() {
        Activity main = SignedInApp.signIn();
        ComponentName chat = new ComponentName(main, P2PMessageActivity.class);   // the UI kit's session screen
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(NimUIKitImpl.ACTION_SESSION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // With this filter, an intent carrying ACTION_SESSION and the default category resolves to
        // the chat activity.
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(chat, filter);

        NIMClient.getService(MsgService.class).sendMessage(MessageBuilder.createTextMessage("1", SessionTypeEnum.P2P, "周末有空吗"), false);
        main.findViewById(R.id.ll_message).performClick();
        SignedInApp.idle();
        View row = withText(laidOut(main.findViewById(R.id.messages_fragment)), "周末有空吗");
        ((View) row.getParent()).performClick();
        // The started intent is given the chat component before launch, so Robolectric builds that
        // activity.
        Activity opened = SignedInApp.launch(shadowOf(main).getNextStartedActivity().setComponent(chat));
        // The chat opens for the account the message was sent to.
        assertEquals("1", opened.getIntent().getStringExtra(NimUIKitImpl.EXTRA_ACCOUNT));
        assertNotNull(withText(laidOut(opened.findViewById(R.id.message_list)), "周末有空吗"));
    }
}
