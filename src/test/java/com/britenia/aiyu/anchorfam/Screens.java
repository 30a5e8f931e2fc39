package com.britenia.aiyu.anchorfam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.act.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

/** Shared steps of the anchor, invitation and family tests: sign-in, the 我的 tab, taps and lookups. */
final class Screens {
    static MainActivity main;

    static MainActivity man() {
        return main = (MainActivity) SignedInApp.signIn();
    }

    /** As SignedInApp.signIn, but the profile says 女 (only women may become anchors). */
    static MainActivity woman() {
        return main = (MainActivity) SignedInApp.signIn("女");
    }

    /** Taps a row of the 我的 tab's menu by its label and returns the screen it opens. */
    static <T extends Activity> T menu(String label) {
        click(main, R.id.ll_me);
        ListView list = main.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (SignedInApp.withText(list.getChildAt(i), label) != null) list.performItemClick(list.getChildAt(i), i, i);
        SignedInApp.idle();
        return next(main);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        SignedInApp.idle();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        while (i != null && i.getComponent() == null) i = shadowOf(a).getNextStartedActivity();   // the gallery pickers
        return i == null ? null : (T) SignedInApp.launch(i);
    }

    static View withText(View v, String s) {
        return SignedInApp.withText(v, s);
    }

    static View withText(Activity a, String s) {
        return SignedInApp.withText(a.getWindow().getDecorView(), s);
    }

    /** Answers the picker the screen just opened with a small picture, as the gallery would. */
    static void pick(Activity a, String name) throws Exception {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(6, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        SignedInApp.idle();
    }
}
