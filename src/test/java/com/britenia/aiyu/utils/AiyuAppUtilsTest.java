/*
 * Runs AiyuAppUtils under Robolectric with fixed inputs. It checks money text, shortened counts,
 * recharge coins that depend on the vip flag of the saved login, and voice rates and level badges.
 * The last two are read from a level table cached through SPUtils. The level tests call levelTable
 * first so the cache holds a known list, and the badge test also calls setLevel before that to see
 * what an empty cache gives.
 */
package com.britenia.aiyu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.widget.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Money, count, coin and level rules of AiyuAppUtils that the wallet, video and profile screens show. */
@RunWith(RobolectricTestRunner.class)
public class AiyuAppUtilsTest {

    /** The level table as the sign-in screen caches it (GetUserLevelList, type 3). */
    static void levelTable() {
        // Caches a JSON array under the key the lookups read, holding only levels 2 and 8. Level
        // 2's voiceRate "0|20|30" is expected to split on the bar into three rates, and any other
        // level, such as 5, is absent.
        SPUtils.getInstance().put(DemoCache.getContext(), "UserLevelRequstBean_3",
                "[{\"level\":2,\"name\":\"黄金会员\",\"voiceRate\":\"0|20|30\"},{\"level\":8,\"name\":\"皇冠会员\",\"voiceRate\":\"90\"}]");
    }

    @Test
    public void moneyHasTwoPlacesAndALeadingDigit() {
        // Two places after rounding, so 3.456 gives 3.46; zero still shows both places, and 0.35
        // keeps its leading 0 rather than starting with the point.
        assertEquals("3.46", AiyuAppUtils.formatFloat(3.456f));
        assertEquals("0.00", AiyuAppUtils.formatFloat(0));
        assertEquals("0.35", AiyuAppUtils.formatFloat(35 / 100f));
    }

    @Test
    public void countsFromTenThousandShowInW() {
        // 9999 stays as written; 15000 / 10000 = 1.5, so it shows as 1.5w, and the suffix is
        // appended in both cases.
        assertEquals("9999条评论", AiyuAppUtils.commentCountStr(9999, "条评论"));
        assertEquals("1.5w条评论", AiyuAppUtils.commentCountStr(15000, "条评论"));
    }

    @Test
    public void customRechargeGivesVipMoreCoins() {
        LoginRespBean login = new LoginRespBean();
        // The result follows the vip flag of the login saved through SPManager, so the bean is
        // saved again after each change. For 10, a flag of "1" gives 900 coins and an empty flag
        // gives 800.
        login.setVip("1");
        SPManager.saveLoginRespBean(login);
        assertEquals(900, AiyuAppUtils.getCustomCionts(10));
        login.setVip("");
        SPManager.saveLoginRespBean(login);
        assertEquals(800, AiyuAppUtils.getCustomCionts(10));
    }

    @Test
    public void voiceRatesOfALevelOrNoneForAnUnknownLevel() {
        levelTable();
        assertEquals(Arrays.asList("0", "20", "30"), AiyuAppUtils.getRate(2));
        // A level missing from the table gives null, not an empty list.
        assertNull(AiyuAppUtils.getRate(5));
    }

    @Test
    public void levelBadgeFromTheCachedTable() {
        LevelView badge = new LevelView(DemoCache.getContext());
        TextView text = badge.findViewById(R.id.levelTv);
        // Before levelTable runs, level 2 is expected to leave the badge text empty.
        AiyuAppUtils.setLevel(DemoCache.getContext(), "2", badge);
        assertEquals("2 without a table leaves the badge", "", text.getText().toString());
        levelTable();
        AiyuAppUtils.setLevel(DemoCache.getContext(), "2", badge);
        assertEquals("黄金会员", text.getText().toString());
        AiyuAppUtils.setLevel(DemoCache.getContext(), "8", badge);
        assertEquals(Color.parseColor("#F3D67D"), text.getCurrentTextColor());
        // A level missing from the table and an empty level both fall back to the default label
        // M0见习.
        AiyuAppUtils.setLevel(DemoCache.getContext(), "5", badge);
        assertEquals("M0见习", text.getText().toString());
        AiyuAppUtils.setLevel(DemoCache.getContext(), "", badge);
        assertEquals("M0见习", text.getText().toString());
    }
}
