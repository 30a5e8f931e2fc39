package com.britenia.aiyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import com.britenia.aiyu.act.CompleteUserInfoActivity;
import com.britenia.aiyu.act.NewUserRegisterActivity;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.widget.CustomInfoEditTextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test support: the backend stand-in, a user registered and signed in through the app's own
 * register and profile screens, and screens launched as the app launches them.
 */
public final class SignedInApp {
    public static final String PASSWORD = "secret123";
    private static long phones = System.currentTimeMillis() % 100000000L;
    public static String phone;

    public static void start() {
        Backend.start();
    }

    /** Registers a new phone number, fills in the profile and signs in; ends on the main screen. */
    public static Activity signIn() {
        start();
        phone = "139" + String.format("%08d", ++phones % 100000000L);
        NewUserRegisterActivity reg = launch(NewUserRegisterActivity.class);
        ((EditText) reg.findViewById(R.id.phone_edit)).setText(phone);
        reg.findViewById(R.id.send_code_layout).performClick();
        idle();
        ((EditText) reg.findViewById(R.id.code_edit)).setText(Backend.smsCode(phone));
        ((EditText) reg.findViewById(R.id.password_edit)).setText(PASSWORD);
        reg.findViewById(R.id.register).performClick();
        idle();
        CompleteUserInfoActivity info = (CompleteUserInfoActivity) launch(shadowOf(reg).getNextStartedActivity());
        ((CustomInfoEditTextView) info.findViewById(R.id.ll_nick_name)).setEditText("Tester");
        ((CustomInfoEditTextView) info.findViewById(R.id.ll_city)).setEditText("上海");
        ((CustomInfoEditTextView) info.findViewById(R.id.ll_birth)).setEditText("1995-05-05");
        ((CustomInfoEditTextView) info.findViewById(R.id.ll_sex)).setEditText("男");
        info.findViewById(R.id.right_text).performClick();
        idle();
        return launch(shadowOf(info).getNextStartedActivity());
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, 50 ms of app time a step, until it has stayed idle for 1.2 s of app
     * time, so HTTP answers and short delays (the splash's second) have come through.
     */
    public static void idle() {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 24; i++) {
            boolean was = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = was ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
