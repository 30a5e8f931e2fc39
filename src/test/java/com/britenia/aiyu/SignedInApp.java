package com.britenia.aiyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import com.britenia.aiyu.act.CompleteUserInfoActivity;
import com.britenia.aiyu.act.NewUserRegisterActivity;
import com.britenia.aiyu.act.PhoneLoginActivity;
import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.contact.ContactHttpClient;
import com.britenia.aiyu.presenter.AnchorDetailPresenter;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.presenter.FamilyPresenter;
import com.britenia.aiyu.presenter.InvitationAwardPresenter;
import com.britenia.aiyu.presenter.MyCommentPresenter;
import com.britenia.aiyu.presenter.VipChargeConfPresenter;
import com.britenia.aiyu.presenter.WeiXiPayPresenter;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.presenter.LimitPresenter;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.luck.picture.lib.rxbus2.RxBus;
import com.other.app.presenter.MeetPresenter;

import butterknife.internal.DebouncingOnClickListener;
import cn.finalteam.okhttpfinal.HttpRequest;
import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Test support: the backend stand-in, a user registered and signed in through the app's own
 * register and profile screens, and screens launched as the app launches them.
 */
public final class SignedInApp {
    public static final String PASSWORD = "secret123";
    private static long phones = System.currentTimeMillis() % 100000000L;
    public static String phone;

    /**
     * Starts the backend stand-in and clears what a former test left in static state: the app's
     * caches and singletons, the screens still subscribed to the event bus, and ButterKnife's click
     * debouncing (a click whose re-enabling never ran would swallow every later click).
     */
    public static void start() {
        Backend.start();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field subscribers = RxBus.class.getDeclaredField("subscriptions");
            subscribers.setAccessible(true);
            for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(RxBus.getDefault())).keySet())) RxBus.getDefault().unregister(s);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (Class<?> c : new Class<?>[]{SPManager.class, NimSpManager.class, DemoCache.class, ContactHttpClient.class,
                com.britenia.aiyu.uikit.http.been.min.ContactHttpClient.class, LimitPresenter.class, MeetPresenter.class,
                VipChargeConfPresenter.class, AttentionPresenter.class, FamilyPresenter.class, InvitationAwardPresenter.class,
                MyCommentPresenter.class, WeiXiPayPresenter.class, AnchorDetailPresenter.class}) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && !f.getType().isPrimitive() && !f.getName().equals("context")) {
                    try {
                        f.setAccessible(true);
                        f.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /** Registers a new phone number, fills in a man's profile and signs in; ends on the main screen. */
    public static Activity signIn() {
        return signIn("男");
    }

    /** The same with the sex given ("男" or "女"; only women can become anchors). */
    public static Activity signIn(String sex) {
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
        CompleteUserInfoActivity info = (CompleteUserInfoActivity) launch(started(reg));
        type(info.findViewById(R.id.ll_nick_name), "Tester");
        type(info.findViewById(R.id.ll_city), "上海");
        type(info.findViewById(R.id.ll_birth), "1995-05-05");
        type(info.findViewById(R.id.ll_sex), sex);
        info.findViewById(R.id.right_text).performClick();
        idle();
        return launch(started(info));
    }

    /** Types a phone and password on the sign-in screen and taps 登录; returns that screen. */
    public static PhoneLoginActivity phoneLogin(String phone, String password) {
        PhoneLoginActivity login = launch(PhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.aiyu_phone_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.aiyu_password_edit)).setText(password);
        login.findViewById(R.id.aiyu_login_button).performClick();
        idle();
        return login;
    }

    /** Signs in again by phone and password on the sign-in screen, which also fetches the level tables; returns the main screen. */
    public static Activity signInAgain() {
        return launch(started(phoneLogin(phone, PASSWORD)));
    }

    /** Types s into the edit box of a profile row, as a user does; a row that takes no input fails. */
    private static void type(ViewGroup row, String s) {
        for (int i = 0; i < row.getChildCount(); i++)
            if (row.getChildAt(i) instanceof EditText && row.getChildAt(i).onCheckIsTextEditor() && row.getChildAt(i).requestFocus()) {
                ((EditText) row.getChildAt(i)).setText(s);
                return;
            }
        throw new IllegalStateException(row.getResources().getResourceEntryName(row.getId()) + " takes no input");
    }

    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " went nowhere; last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return intent;
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The first text view under v that shows exactly s, or null. */
    public static View withText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        return null;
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
     * Runs the main looper, 50 ms of app time a step, until no HTTP call is running and the looper
     * has stayed idle for 1.2 s of app time, so answers and short delays have come through.
     */
    public static void idle() {
        int quiet = 0;
        for (int i = 0; i < 1000 && quiet < 24; i++) {
            boolean was = shadowOf(Looper.getMainLooper()).isIdle() && runningCalls() == 0;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet = was ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static int runningCalls() {
        try {
            Field client = HttpRequest.class.getDeclaredField("CLIENT");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
