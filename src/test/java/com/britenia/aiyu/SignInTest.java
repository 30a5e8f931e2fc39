package com.britenia.aiyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.britenia.aiyu.act.LoginActivity;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.act.PhoneLoginActivity;
import com.britenia.aiyu.act.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        SignedInApp.start();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void freshInstallShowsSignIn() {
        WelcomeActivity welcome = SignedInApp.launch(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), next(welcome));
    }

    @Test
    public void registeringReachesMainScreen() {
        Activity main = SignedInApp.signIn();
        assertEquals(MainActivity.class, main.getClass());
    }

    @Test
    public void storedAccountSignsInAutomatically() {
        SignedInApp.signIn();
        WelcomeActivity welcome = SignedInApp.launch(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), next(welcome));
    }

    private PhoneLoginActivity phoneLogin(String phone, String password) {
        PhoneLoginActivity login = SignedInApp.launch(PhoneLoginActivity.class);
        ((EditText) login.findViewById(R.id.aiyu_phone_edit)).setText(phone);
        ((EditText) login.findViewById(R.id.aiyu_password_edit)).setText(password);
        login.findViewById(R.id.aiyu_login_button).performClick();
        SignedInApp.idle();
        return login;
    }

    @Test
    public void phoneAndPasswordSignIn() {
        SignedInApp.signIn();
        assertEquals(MainActivity.class.getName(), next(phoneLogin(SignedInApp.phone, SignedInApp.PASSWORD)));
    }

    @Test
    public void wrongPasswordIsRefused() {
        SignedInApp.signIn();
        PhoneLoginActivity login = phoneLogin(SignedInApp.phone, "wrong-one");
        assertEquals(null, next(login));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        PhoneLoginActivity login = phoneLogin("13900000000", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(login));
    }
}
