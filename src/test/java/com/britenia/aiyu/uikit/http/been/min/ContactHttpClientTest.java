/*
 * Calls ContactHttpClient's static request methods from a signed-in screen and checks what reaches
 * the callback. The shared callback turns every outcome into one string in got: the response body
 * on success, or the code and message on failure. Each test therefore idles and then reads
 * got.get(0).
 */
package com.britenia.aiyu.uikit.http.been.min;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.britenia.aiyu.SignedInApp;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The chat host's calls: its answer, good or not, reaches the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class ContactHttpClientTest {
    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    final List<String> got = new ArrayList<>();

    final ContactHttpClient.ContactHttpCallback callback = new ContactHttpClient.ContactHttpCallback() {
        @Override
        public void onSuccess(BaseResponseBean bean) {
            got.add(bean.getBody());
        }

        @Override
        public void onFailed(int code, String error) {
            got.add(code + " " + error);
        }
    };

    @Test
    public void speedAnswerCheckAnswersNoneWaiting() {
        Activity main = SignedInApp.signIn();
        ContactHttpClient.requestCheckSpeedanswer(main, "1", callback);
        SignedInApp.idle();
        assertEquals(1, com.alibaba.fastjson.JSON.parseObject(got.get(0)).getIntValue("sendStatus"));   // 1: no order to answer
    }

    @Test
    public void blacklistAddIsAnswered() {
        Activity main = SignedInApp.signIn();
        ContactHttpClient.addBlack(main, "1", callback);
        SignedInApp.idle();
        // The body carries the blacklisted user's id, 1.
        assertEquals(1, com.alibaba.fastjson.JSON.parseObject(got.get(0)).getIntValue("blackId"));
    }

    @Test
    public void refusedRequestReachesOnFailedWithItsCode() {
        Activity main = SignedInApp.signIn();
        // An id with no user behind it is refused with code 2001 and its message.
        ContactHttpClient.addBlack(main, "999999", callback);
        SignedInApp.idle();
        assertEquals("2001 用户不存在", got.get(0));
    }
}
