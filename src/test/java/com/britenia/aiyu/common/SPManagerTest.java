/*
 * Checks what SPManager stores and hands back. The saved login answers the user-id, anchor and VIP
 * questions, and the saved sign-in request lasts until it is removed. The cached home list decides
 * whether list 2 needs a refresh, and that cache depends on the anchor flag. The first-open flag
 * stays true until it is set to false.
 */
package com.britenia.aiyu.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.utils.DemoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** What SPManager keeps of the login and of the home lists, read back as the screens read it. */
@RunWith(RobolectricTestRunner.class)
public class SPManagerTest {

    /**
     * Saves a login with id 42 and the given anchor flag; only these two fields are set.
     */
    static void login(int isAnchor) {
        LoginRespBean login = new LoginRespBean();
        login.setId(42);
        login.setIsAnchor(isAnchor);
        SPManager.saveLoginRespBean(login);
    }

    @Test
    public void storedLoginAnswersWhoIsSignedIn() {
        login(1);
        assertEquals(Long.valueOf(42), SPManager.getUserId());
        assertTrue(SPManager.isAnchor());
        // No VIP field is set, so the flag reads false.
        assertFalse(SPManager.isVip());
    }

    @Test
    public void signInRequestIsKeptForAutoLoginUntilRemoved() {
        LoginReqBean req = new LoginReqBean();
        req.setPhone("13900000001");
        SPManager.saveLoginReqBean(req);
        assertEquals("13900000001", SPManager.getLoginReqBean().getPhone());
        SPManager.removeLoginReqBean();
        // After removal a bean still comes back, but its phone is null.
        assertNull(SPManager.getLoginReqBean().getPhone());
    }

    @Test
    public void homeListIsRefreshedOnlyWhenNotCachedLately() {
        login(0);
        assertTrue(SPManager.isRefresh(2));
        ArrayList<HomeAnchorBeen> list = new ArrayList<>();
        list.add(new HomeAnchorBeen());
        SPManager.saveHomeData(list, 2);
        assertFalse(SPManager.isRefresh(2));
        assertEquals(1, SPManager.gaveHomeData(2).size());
        login(1);   // an anchor's second list is another one (recommended users, not nearby)
        // The cached list was saved for a user, so the anchor's list 2 has no cache yet.
        assertTrue(SPManager.isRefresh(2));
        assertNull(SPManager.gaveHomeData(2));
    }

    @Test
    public void firstOpenUntilMarked() {
        assertTrue(SPManager.getIsFirstOpen(DemoCache.getContext()));
        SPManager.setIsFirstOpenApp(DemoCache.getContext(), false);
        assertFalse(SPManager.getIsFirstOpen(DemoCache.getContext()));
    }
}
