/*
 * Keeps the app's per-device data in static fields that are filled lazily from SPUtils object
 * storage. Each getter returns its cached copy, or reads the stored object under a fixed key, or
 * builds an empty default when nothing is stored. Each save method first clears its cache and then
 * writes, so the next getter reads the new value back from storage. The IM limit data is keyed by
 * the user number from the stored login bean. GiftImagUrl searches the gift lists in DemoCache and
 * falls back to a URL made from the login bean.
 */
package com.britenia.aiyu.uikit.http.manager;

import android.content.Context;
import android.text.TextUtils;

import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.uikit.ui.adapter.GetUserDetailRespBean;

import java.util.ArrayList;
import java.util.List;

public class NimSpManager {

    public static final String SP_MISSYOU_FILENAME = "DeviceInfo";
    public static final String SP_MISSYOU_KEY_DEVICEID = "deviceId";

    /**
     * In-memory copy of the stored login bean; null means storage has not been read yet.
     */
    private static LoginRespBean loginRespBean;
    private static final String KEY_LOGIN_RESP_BEAN = "login_resp_bean";

    private static ImLimitRespBean limitRespBean;
    public static final String KEY_LIMIT_RESP_BEAN = "limit_resp_bean";

    private static List<String> greetAnchorList;
    private static final String KEY_GREET_LIST = "greet_list";

    private static final String KEY_MATHCH_ANCHOR_INFO = "anchor_match";

    private static final String KEY_GREET_ANCHOR_LIST = "greet_response";

    private static final String KEY_ANCHOR_INFO = "anchor_info";
    private static GetUserDetailRespBean getUserDetailRespBean;
    private static List<String> matchAnchorList;

    private static final String KEY_GARBAGE_WORD = "garbage_word";

    private static List<String> garbageWord;

    /**
     * 保存打招呼列表
     */
    public static void saveGreetAnchorList(Context context, List<String> list) {
        // Clearing the cache before writing makes the next getGreetAnchorList read back the stored
        // list instead of the old copy.
        greetAnchorList = null;
        SPUtils.getInstance().saveObject(context, KEY_GREET_LIST, list);
    }

    public static List<String> getGreetAnchorList(Context context) {
        if (greetAnchorList == null) {
            // The cast is unchecked: whatever object was stored under this key is handed back as a
            // string list.
            greetAnchorList = (List<String>) SPUtils.getInstance().readObject(context, KEY_GREET_LIST);
            if (greetAnchorList == null) {
                // An empty list is used when nothing is stored, so this getter never returns null.
                greetAnchorList = new ArrayList<>();
            }
        }
        return greetAnchorList;
    }

    /**
     * 按用户保存的限制信息
     */
    public static void saveImLimitRespBean(Context context, ImLimitRespBean bean) {
        limitRespBean = null;
        // The key carries the logged-in user's number, e.g. userNo 42 gives "limit_resp_bean_42",
        // so each account keeps its own limits.
        long userNo = getLoginRespBean(context).getUserNo();
        SPUtils.getInstance().saveObject(context, KEY_LIMIT_RESP_BEAN + "_" + userNo, bean);
    }

    public static ImLimitRespBean getImLimitRespBean(Context context) {
        // The cached bean is not tied to a user number; it is read again only after
        // saveImLimitRespBean clears it.
        if (limitRespBean == null) {
            long userNo = getLoginRespBean(context).getUserNo();
            limitRespBean = (ImLimitRespBean) SPUtils.getInstance().readObject(context, KEY_LIMIT_RESP_BEAN + "_" + userNo);
            if (limitRespBean == null) {
                limitRespBean = new ImLimitRespBean();
            }
        }
        return limitRespBean;
    }

    public static void reMoveImLimitRespBean(Context context) {
        long userNo = getLoginRespBean(context).getUserNo();
        SPUtils.getInstance().remove(context, KEY_LIMIT_RESP_BEAN + "_" + userNo);
    }


    /**
     * 保存登录信息
     */
    public static void saveLoginRespBean(Context context, LoginRespBean bean) {
        loginRespBean = null;
        // A null bean only clears the cache; storage keeps the previous login, which the next
        // getLoginRespBean reads back.
        if (bean != null) {
            SPUtils.getInstance().saveObject(context, KEY_LOGIN_RESP_BEAN, bean);
        }

    }

    public static LoginRespBean getLoginRespBean(Context context) {
        if (loginRespBean == null) {
            loginRespBean = (LoginRespBean) SPUtils.getInstance().readObject(context, KEY_LOGIN_RESP_BEAN);
            if (loginRespBean == null) {
                // A blank bean is returned when nothing is stored, so callers such as isAnchor and
                // the limit methods can call its getters without a null check.
                loginRespBean = new LoginRespBean();
            }
        }
        return loginRespBean;
    }

    public static boolean isAnchor(Context context) {
        // Only the integer flag value 1 counts as an anchor.
        return getLoginRespBean(context).getIsAnchor() == 1;
    }

    public static boolean isVip(Context context) {
        // The vip field is a string; only exactly "1" counts, and a null or empty value gives
        // false.
        if (!TextUtils.isEmpty(getLoginRespBean(context).getVip())) {
            return getLoginRespBean(context).getVip().equals("1");
        } else {
            return false;
        }
    }

    /**
     * 保存匹配列表
     */
    public static void saveMatchAnchorList(Context context, List<String> list) {
        matchAnchorList = null;
        SPUtils.getInstance().saveObject(context, KEY_MATHCH_ANCHOR_INFO, list);
    }

    public static List<String> getMatchAnchorList(Context context) {
        if (matchAnchorList == null) {
            matchAnchorList = (List<String>) SPUtils.getInstance().readObject(context, KEY_MATHCH_ANCHOR_INFO);
            if (matchAnchorList == null) {
                matchAnchorList = new ArrayList<>();
            }
        }
        return matchAnchorList;
    }

    public static void saveGarbageWord(Context context, ArrayList<String> words) {
        garbageWord = null;
        SPUtils.getInstance().saveObject(context, KEY_GARBAGE_WORD, words);
    }

    public static List<String> getGarbageWord(Context context) {
        if (garbageWord == null) {
            garbageWord = (List<String>) SPUtils.getInstance().readObject(context, KEY_GARBAGE_WORD);
            if (garbageWord == null) {
                garbageWord = new ArrayList<>();
            }
        }
        return garbageWord;
    }


    /**
     * 得到礼物图片url
     *
     * @param context 上下文
     * @param gfit_cfg_key 礼物配置key
     * @return 图片url
     */
    public static String GiftImagUrl(Context context, String gfit_cfg_key) {
        // Candidates are gathered from the three cached gift lists 106, 107 and 108 in that order,
        // skipping any that are null, so an earlier list wins when a key is duplicated.
        ArrayList<GetChargeCfgListsRespBean> chargeCfgListsRespBean = new ArrayList<>();
        ArrayList<GetChargeCfgListsRespBean> giftBean106 = DemoCache.getGiftBean(106);
        if (giftBean106 != null) {
            chargeCfgListsRespBean.addAll(giftBean106);
        }
        ArrayList<GetChargeCfgListsRespBean> giftBean107 = DemoCache.getGiftBean(107);
        if (giftBean107 != null) {
            chargeCfgListsRespBean.addAll(giftBean107);
        }
        ArrayList<GetChargeCfgListsRespBean> giftBean108 = DemoCache.getGiftBean(108);
        if (giftBean108 != null) {
            chargeCfgListsRespBean.addAll(giftBean108);
        }
        for (GetChargeCfgListsRespBean getChargeCfgListsRespBean : chargeCfgListsRespBean) {
            // Keys match ignoring case, and the first hit returns its configCharge value as the
            // image URL.
            if (getChargeCfgListsRespBean.getConfigKey().equalsIgnoreCase(gfit_cfg_key)) {
                return getChargeCfgListsRespBean.getConfigCharge();
            }
        }
        // The fallback builds the URL from the login bean's prefix, e.g. key "rose" gives prefix +
        // "rose.png".
        return getLoginRespBean(context).getGiftUrlPrefix() + gfit_cfg_key + ".png";
    }
}
