package com.britenia.aiyu.messages;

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
import com.other.main.session.SessionHelper;
import com.other.main.session.activity.P2PMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagesExploreTest {
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println(ind + v.getClass().getSimpleName() + " " + ((TextView) v).getText());
        else System.out.println(ind + v.getClass().getSimpleName() + " id=" + v.getId());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void explore() throws Exception {
        ComponentName cn = new ComponentName(RuntimeEnvironment.getApplication(), P2PMessageActivity.class);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(cn);
        IntentFilter f = new IntentFilter(NimUIKitImpl.ACTION_SESSION);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(cn, f);
        Activity main = SignedInApp.signIn();
        main.findViewById(R.id.ll_message).performClick();
        SignedInApp.idle();
        System.out.println("=== MAIN");
        dump(main.getWindow().getDecorView(), "");
        SessionHelper.startP2PSession(main, "1");
        Intent i = shadowOf(main).getNextStartedActivity();
        System.out.println("NEXT " + i);
        i.setComponent(cn);
        Activity a = SignedInApp.launch(i);
        SignedInApp.idle();
        ((TextView) a.findViewById(R.id.editTextMessage)).setText("你好");
        a.findViewById(R.id.buttonSendMessage).performClick();
        SignedInApp.idle();
        System.out.println("=== CHAT");
        dump(a.getWindow().getDecorView(), "");
    }
}
