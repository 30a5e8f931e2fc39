package com.britenia.aiyu.calls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.AnchorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallsExploreTest {
    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println(ind + v.getClass().getSimpleName() + " " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void explore() {
        try { SignedInApp.signIn(); } catch (Exception e) { System.out.println("SIGNIN " + e); }
        Intent i = new Intent(RuntimeEnvironment.getApplication(), com.britenia.aiyu.act.AnchorDetailActivity2.class).putExtra("user_id_key", "1").putExtra("common_key1", 1);
        System.out.println("NEXT " + i);
        Activity a = SignedInApp.launch(i);
        SignedInApp.idle();
        dump(a.getWindow().getDecorView(), "");
    }
}
