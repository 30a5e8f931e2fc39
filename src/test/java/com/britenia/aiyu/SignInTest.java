package com.britenia.aiyu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.britenia.aiyu.act.CommonHtmlActivity;
import com.britenia.aiyu.act.ForgetPassWordActivity;
import com.britenia.aiyu.act.LoginActivity;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.act.PhoneLoginActivity;
import com.britenia.aiyu.act.WelcomeActivity;
import com.britenia.aiyu.backend.Backend;
import com.other.app.service.TokenService;
import com.other.main.main.activity.UpdateActivity;
import com.other.main.main.services.UpdateService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        SignedInApp.start();
    }

    /**
     * Pops the next activity the screen started and returns its class name, or null when it
     * started none. The intent is consumed, so a second call sees the one after it.
     */
    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void freshInstallShowsSignIn() {
        WelcomeActivity welcome = SignedInApp.launch(WelcomeActivity.class);
        // With no stored account, the welcome screen sends the user to the sign-in choice screen.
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
        // The account saved by signIn lets the welcome screen skip sign-in and start the main
        // screen.
        assertEquals(MainActivity.class.getName(), next(welcome));
    }

    @Test
    public void phoneAndPasswordSignIn() {
        SignedInApp.signIn();
        assertEquals(MainActivity.class.getName(), next(SignedInApp.phoneLogin(SignedInApp.phone, SignedInApp.PASSWORD)));
    }

    @Test
    public void wrongPasswordIsRefused() {
        SignedInApp.signIn();
        PhoneLoginActivity login = SignedInApp.phoneLogin(SignedInApp.phone, "wrong-one");
        // After the refused attempt, the password field must still mask its text.
        assertTrue(((EditText) login.findViewById(R.id.aiyu_password_edit)).getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(null, next(login));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        // Validation happens before any request: an empty password gives a toast and no
        // navigation.
        PhoneLoginActivity login = SignedInApp.phoneLogin("13900000000", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, login.findViewById(R.id.loginMissyou));   // no second, unbound 登录
        assertEquals(null, next(login));
    }

    @Test
    public void passwordResetBySmsCode() {
        SignedInApp.signIn();
        ForgetPassWordActivity forget = SignedInApp.launch(ForgetPassWordActivity.class);
        ((EditText) forget.findViewById(R.id.phone_edit)).setText(SignedInApp.phone);
        forget.findViewById(R.id.send_code_layout).performClick();
        SignedInApp.idle();
        ((EditText) forget.findViewById(R.id.code_edit)).setText(Backend.smsCode(SignedInApp.phone));
        ((EditText) forget.findViewById(R.id.password_edit)).setText("newSecret9");
        // The submit button is found by its label, which on this screen must read 确定.
        assertNotNull(SignedInApp.withText(forget.findViewById(R.id.register), "确定"));
        forget.findViewById(R.id.register).performClick();
        SignedInApp.idle();
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        // The new password must then work on the ordinary sign-in screen.
        assertEquals(MainActivity.class.getName(), next(SignedInApp.phoneLogin(SignedInApp.phone, "newSecret9")));
    }

    @Test
    public void weChatSignInNeedsWeChatAndIsNotAuthorised() {
        LoginActivity login = SignedInApp.launch(LoginActivity.class);
        // Without the package installed, the button only shows a toast.
        login.findViewById(R.id.aiyu_wx_login_button).performClick();
        assertEquals("您没有安装微信，请先安装微信!", ShadowToast.getTextOfLatestToast());
        SignedInApp.idle();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Registering the package with the shadow package manager lets the second tap pass the
        // install check. Authorisation then fails and no screen opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        login.findViewById(R.id.aiyu_wx_login_button).performClick();
        SignedInApp.idle();
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(login));
    }

    @Test
    public void agreementPageOpensFromSignIn() {
        LoginActivity login = SignedInApp.launch(LoginActivity.class);
        login.findViewById(R.id.xieyi).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(CommonHtmlActivity.class.getName(), intent.getComponent().getClassName());
        CommonHtmlActivity page = SignedInApp.launch(intent);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The agreement page is matched by its path only, so any base address passes; the URL
        // doubles as the failure message.
        assertTrue(url, url.endsWith("/page/config/registPage"));
    }

    @Test
    public void tokenServiceStartsAfterAutomaticSignIn() {
        SignedInApp.signIn();
        SignedInApp.launch(WelcomeActivity.class);
        // Three minutes of looper time lets delayed work after the automatic sign-in run before
        // the queue of started services is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(3));
        Intent service;
        boolean started = false;
        // Drains every started service. The or-assignment keeps started true once any one of them
        // is the token service.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            started |= TokenService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(started);
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        byte[] apk = new byte[64 * 1024];
        // A fixed seed makes the 64 KiB package content repeatable, so the downloaded file can be
        // compared byte for byte.
        new Random(2).nextBytes(apk);
        Backend.publishVersion(2, apk);
        CountDownLatch exited = new CountDownLatch(1);
        try {
            SignedInApp.signIn();
            Intent service;
            // Skips started services until the update service appears. The condition itself pops
            // each intent, so the loop needs no body.
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                    && !UpdateService.class.getName().equals(service.getComponent().getClassName())) {
            }
            // Robolectric records service starts without running them, so the service is built and
            // run here with the intent it was started with.
            Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
            SignedInApp.idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(UpdateActivity.class.getName(), intent.getComponent().getClassName());
            UpdateActivity update = SignedInApp.launch(intent);
            assertFalse(update.findViewById(R.id.update_layout).isShown());   // the download row waits for 立即更新
            System.setSecurityManager(new SecurityManager() {   // the app ends itself once the installer starts; the test run goes on
                // Allowing every other permission check keeps this manager from disturbing the
                // rest of the run.
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    // Counting down before throwing lets the test thread see that exit was
                    // attempted, even though the exception ends that call.
                    exited.countDown();
                    throw new SecurityException("System.exit(" + status + ") refused in the test");
                }
            });
            update.findViewById(R.id.update_but).performClick();
            // The exit attempt may come from another thread, so the test waits up to 20 s for it.
            assertTrue(exited.await(20, TimeUnit.SECONDS));
            SignedInApp.idle();
            ProgressBar bar = update.findViewById(R.id.download_bar);
            assertFalse(bar.isIndeterminate());
            assertEquals(100, bar.getProgress());
            assertEquals("下载完成", ((TextView) update.findViewById(R.id.download_text)).getText().toString());
            Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, installer.getAction());
            assertEquals("application/vnd.android.package-archive", installer.getType());
            assertEquals("content://com.houcheng.aiyu.provider/download/houcheng_aiyu.apk", installer.getData().toString());
            assertArrayEquals(apk, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "Download/houcheng_aiyu.apk").toPath()));
        } finally {
            // Removing the manager and restoring version 1 keeps later tests from seeing the exit
            // hook or an available update.
            System.setSecurityManager(null);
            Backend.publishedVersion = 1;
        }
    }
}
