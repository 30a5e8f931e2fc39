/*
 * Exercises BaseTokenPresenter's token handling against Backend with a plain Application, so no
 * app sign-in runs. setUp starts the backend and clears DemoCache's token and last keep-login
 * time; login then registers and signs in a random phone through the presenter itself. Each send
 * clears results, posts one request and runs the main looper until the first answer arrives.
 * Renewals and reruns are seen as before/after Backend counts of KeepLogin and AccountGet.
 * DemoCache is shared state, and tests age or replace its token to force each path.
 */
package com.britenia.aiyu.uikit.http.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.britenia.aiyu.backend.Backend;
import com.britenia.aiyu.been.request.CodeSendReqBean;
import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.TokenInfoBeen;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.IBaseResponseCallBack;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.other.app.http.req.UserUpdateRegisterReqBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** The token and answer rules of BaseTokenPresenter, run against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseTokenPresenterTest {
    /**
     * Endpoint names in the form Backend.count uses as keys.
     */
    private static final String KEEP = ServiceInterface.KeepLogin.getInterfaceName();
    private static final String ACCOUNT = ServiceInterface.AccountGet.getInterfaceName();
    /**
     * requestSuccess adds the response bean and requestFailure the Integer code, so a test tells
     * them apart with instanceof or a cast.
     */
    private final List<Object> results = new ArrayList<>();   // answers, or failure codes
    private final IBaseResponseCallBack callBack = new IBaseResponseCallBack() {
        @Override
        public void requestSuccess(BaseResponseBean bean) {
            results.add(bean);
        }

        @Override
        public void requestFailure(int code, String message) {
            results.add(code);
        }
    };
    private BaseTokenPresenter presenter;

    @Before
    public void setUp() {
        Backend.start();
        DemoCache.setContext(RuntimeEnvironment.getApplication());
        // Clearing the token and setting the last keep-login time to 0 keeps one test's token from
        // reaching the next.
        DemoCache.getInstance().setTokenInfoBeen(null);
        DemoCache.getInstance().setLasttime(0);
        // The presenter's context is a fully set-up blank Activity.
        presenter = new BaseTokenPresenter(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private Object send(ServiceInterface method, Object body) {
        results.clear();
        presenter.post(method, body, callBack);
        return await(1);
    }

    /**
     * Returns the nth answer once at least n have arrived. A second answer to one request would be
     * missed by await(1), so tests that care also check results.size().
     */
    private Object await(int n) {
        idleUntil(() -> results.size() >= n);
        return results.get(n - 1);
    }

    /** HTTP callbacks come on the main looper: run it until the condition holds (10 s at most). */
    private static void idleUntil(BooleanSupplier condition) {
        // 1000 rounds of idling and a 10 ms sleep give the 10 seconds. The condition is tested
        // before each round, so an answer that is already in costs no wait.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
        assertTrue("no answer", condition.getAsBoolean());
    }

    /** Registers a new phone number and logs it in on this device, through the app's own requests. */
    private void login() {
        // 139 followed by eight digits from 10000000 to 99999998, so each run registers a new
        // number.
        String phone = "139" + (10000000 + new Random().nextInt(89999999));
        CodeSendReqBean code = new CodeSendReqBean();
        code.setMobile(phone);
        code.setSmstype("1");
        send(ServiceInterface.CodeSend, code);
        UserUpdateRegisterReqBean register = new UserUpdateRegisterReqBean();
        register.setPhone(phone);
        register.setPassword("secret1");
        // The SMS code is read back from Backend for this phone, so registration passes without a
        // real message.
        register.setSmsCode(Backend.smsCode(phone));
        send(ServiceInterface.LoginRegist, register);
        LoginReqBean login = new LoginReqBean();
        login.setPhone(phone);
        login.setPassword("secret1");
        assertEquals("1000", ((BaseResponseBean) send(ServiceInterface.LoginMissYou, login)).getStatusCode());
        // The keep-login time is reset after login, so that login's own timing does not affect the
        // renewal a test forces next.
        DemoCache.getInstance().setLasttime(0);
    }

    @Test
    public void answer1000ReachesRequestSuccess() {
        login();
        Object answer = send(ServiceInterface.AccountGet, new BaseReqBean());
        assertEquals("1000", ((BaseResponseBean) answer).getStatusCode());
    }

    @Test
    public void answer1001RenewsTokenAndRerunsOnce() {
        login();
        // An unknown token dated a minute ago is sent as it is. The server answers 1001, and the
        // presenter renews once and reruns: KeepLogin rises by 1, AccountGet by 2, and the
        // callback hears only the second answer.
        DemoCache.getInstance().setTokenInfoBeen(new TokenInfoBeen("unknown-token", System.currentTimeMillis() - 60 * 1000));
        int keep = Backend.count(KEEP), account = Backend.count(ACCOUNT);
        Object answer = send(ServiceInterface.AccountGet, new BaseReqBean());
        assertEquals("1000", ((BaseResponseBean) answer).getStatusCode());
        assertEquals(keep + 1, Backend.count(KEEP));
        assertEquals(account + 2, Backend.count(ACCOUNT));
        assertEquals(1, results.size());
    }

    @Test
    public void requestWithTheOldTokenJustAfterARenewalIsRerun() {
        login();
        // A first request leaves a valid token in the cache, which is restored below.
        send(ServiceInterface.AccountGet, new BaseReqBean());
        String fresh = DemoCache.getInstance().getTokenInfoBeen().getToken();
        DemoCache.getInstance().setTokenInfoBeen(new TokenInfoBeen("unknown-token", System.currentTimeMillis() - 60 * 1000));
        results.clear();
        presenter.post(ServiceInterface.AccountGet, new BaseReqBean(), callBack);
        DemoCache.getInstance().setTokenInfoBeen(new TokenInfoBeen(fresh, System.currentTimeMillis()));   // renewed meanwhile, as by a parallel request
        // The request went out with the unknown token, yet the test expects success because the
        // cache already holds a valid token when the answer is handled.
        assertEquals("1000", ((BaseResponseBean) await(1)).getStatusCode());
    }

    @Test
    public void unreachableServerReachesRequestFailure() {
        login();
        String api = System.getProperty("aiyu.api.url");
        // The API is pointed at a local address with no listener, so the callback gets an Integer
        // code. The finally restores the old value even when the assert fails.
        System.setProperty("aiyu.api.url", "http://127.0.0.1:1/live");
        try {
            assertTrue(send(ServiceInterface.AccountGet, new BaseReqBean()) instanceof Integer);
        } finally {
            System.setProperty("aiyu.api.url", api);
        }
    }

    @Test
    public void answer1003ReachesRequestFailure() {
        LoginReqBean login = new LoginReqBean();
        login.setPhone("13900000000");
        // A login with no password is answered 1003, which reaches requestFailure as that code; no
        // sign-in is needed first.
        assertEquals(1003, send(ServiceInterface.LoginMissYou, login));
    }

    @Test
    public void secondKeepLoginWithin40sIsNotSent() {
        login();
        int keep = Backend.count(KEEP);
        final List<Object> done = new ArrayList<>();
        BaseTokenPresenter.CallBack<Boolean> callBack = new BaseTokenPresenter.CallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean ok) {
                done.add(ok);
            }
        };
        // The first keep-login is sent and answered. The second, right after, calls back true at
        // once without a request, so KeepLogin rises by exactly one.
        presenter.requestKeepLogin(callBack);
        idleUntil(() -> !done.isEmpty());
        presenter.requestKeepLogin(callBack);
        assertEquals(2, done.size());
        assertEquals(true, done.get(1));
        assertEquals(keep + 1, Backend.count(KEEP));
    }

    @Test
    public void tokenOlderThan4Point5MinutesIsRenewedFirst() {
        login();
        send(ServiceInterface.AccountGet, new BaseReqBean());
        String token = DemoCache.getInstance().getTokenInfoBeen().getToken();
        // A token backdated five minutes is past the 4.5-minute limit, so the presenter renews
        // before sending: one KeepLogin, one AccountGet, and a different token in the cache.
        DemoCache.getInstance().setTokenInfoBeen(new TokenInfoBeen(token, System.currentTimeMillis() - 5 * 60 * 1000));
        DemoCache.getInstance().setLasttime(0);
        int keep = Backend.count(KEEP), account = Backend.count(ACCOUNT);
        assertEquals("1000", ((BaseResponseBean) send(ServiceInterface.AccountGet, new BaseReqBean())).getStatusCode());
        assertEquals(keep + 1, Backend.count(KEEP));
        assertEquals(account + 1, Backend.count(ACCOUNT));
        assertNotEquals(token, DemoCache.getInstance().getTokenInfoBeen().getToken());
    }
}
