package com.britenia.aiyu.calls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.*;
import com.other.app.ui.IncallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallsExploreTest {
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v.isShown() && v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    void show(String name, Activity a) {
        System.out.println("SCREEN " + name + ": " + texts(a.getWindow().getDecorView()) + " next=" + shadowOf(a).getNextStartedActivity() + " toast=" + ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void explore() {
        Activity main = SignedInApp.signIn();
        try { show("beauty", SignedInApp.launch(new Intent(main, BeautySettingsActivity.class))); } catch (Throwable e) { e.printStackTrace(System.out); }
        try { show("video", SignedInApp.launch(new Intent(main, MyVideoAct.class).putExtra("user_id_key", "1").putExtra("USERNAME", "小雨"))); } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            SocailPreviewActivity p = SignedInApp.launch(new Intent(main, SocailPreviewActivity.class).putExtra("user_id", "1"));
            show("social", p);
            p.findViewById(R.id.qqFra).performClick(); SignedInApp.idle();
            System.out.println("DIALOG " + texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            IncallActivity in = SignedInApp.launch(new Intent(main, IncallActivity.class).putExtra("userId", "1").putExtra("nickName", "小雨"));
            show("incall", in);
            in.findViewById(R.id.answer).performClick(); SignedInApp.idle();
            show("incall2", in);
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }
}
