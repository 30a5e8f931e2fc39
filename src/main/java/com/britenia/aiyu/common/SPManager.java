/*
 * Persists and caches app state for the current user through SPUtils object serialization, keyed
 * by string constants and resolved against the application context. Login, profile, greet-list and
 * request beans are read back lazily into static fields; each save method clears its field so the
 * next getter deserializes the fresh copy. Home tab lists, the banner and video lists are written
 * together with a companion "_TIME" key holding the save time in milliseconds, which isRefresh and
 * isVideoRefresh compare against fixed timeouts. Home tab 2 resolves to a different key depending
 * on isAnchor, which reads the login response kept by NimSpManager, so saves, reads and refresh
 * checks for that tab all follow the current login.
 */
package com.britenia.aiyu.common;

import android.content.Context;
import android.text.TextUtils;

import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.been.EntryBean;
import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.been.request.LoginReqBean;
import com.britenia.aiyu.been.request.MineDetailBean;
import com.britenia.aiyu.been.request.WxLoginReq;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.GreetAnchor;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SPManager {
    /**
     * Cached greet list for the user id in effect when it was loaded; save and remove reset it to
     * null so getGreetAnchorList reloads.
     */
    private static ArrayList<GreetAnchor> anchorList;
    private static final String KEY_USERDETAILRESPBEAN = "key_userdetailrespbean";
    private static final String KEY_CHAGECFG_LIST = "charge_cfglist_url";
    private static final String KEY_AUTN_ANCHOR_URL = "auth_anchor_url";
    private static LoginRespBean loginRespBean;  //登录返回实体类
    private static MineDetailBean mineDetailRespBean;
    private static UserDetailRespBean userDetailRespBean;
    /**
     * Records which accid the cached userDetailRespBean belongs to, so a request for another
     * account forces a reread.
     */
    private static String userDetailAccid;
    private static LoginReqBean loginReqBean;
    private static WxLoginReq wxLoginReqBean;
    private static final String KEY_LOGIN_WX_REQ_BEAN = "loginWx_req_bean";
    private static final String KEY_LOGIN_REQ_BEAN = "login_req_bean";
    private static final String KEY_MINE_DETAIL_RESP_BEAN = "mine_detail_resp_bean";
    private static final String KEY_GREET_ANCHOR_LIST = "greet_anchor_list";
    private static final String KEY_FIRST_OPEN = "KEY_FIRST_OPEN";

    /**
     * Public keys, also used as prefixes: home and banner keys get "_TIME" appended for their
     * timestamps, and KEY_VIDEO gets "_" plus a caller key.
     */
    public static final String KEY_VIDEO = "KEY_VIDEO";//视频列表
    public static final String KEY_HOME_BAR = "KEY_HOME_BAR";//首页banner
    public static final String KEY_HOME_NEW_PEOPLE = "KEY_HOME_NEW_PEOPLE";//最新用户
    public static final String KEY_HOME_NEARBY = "KEY_HOME_NEARBY";//附近
    public static final String KEY_HOME_HOT = "HOME_RECOMMEND_HOT";//热门
    public static final String KEY_HOME_RECOMMEND_ANCHOR = "HOME_RECOMMEND_ANCHOR";//推荐主播
    public static final String KEY_HOME_RECOMMEND_USER = "HOME_RECOMMEND_USER";//推荐
    public static final String KEY_FIRST_GREET = "KEY_FIRST_GREET";//首次打招呼
    public static void saveMineDetailrespBean(MineDetailBean mineDetailRespBean) {
        // Clearing the cache before saving makes getMineDetailrespBean deserialize the new object;
        // without it the old instance would keep being returned.
        SPManager.mineDetailRespBean = null;
        SPUtils.getInstance().saveObject(NimApplication.getInstance(), KEY_MINE_DETAIL_RESP_BEAN, mineDetailRespBean);
    }
    //存储用户数据
    public static void saveUserDetailRespBean(UserDetailRespBean userDetailRespBean,String accid) {
        SPManager.userDetailRespBean = null;
        // The key is suffixed with accid so each account has its own entry, e.g. accid "abc" is
        // stored under "key_userdetailrespbeanabc".
        SPUtils.getInstance().saveObject(NimApplication.getInstance(), KEY_USERDETAILRESPBEAN+accid, userDetailRespBean);
    }

    /**
     * Maps home tab model 0 to 3 to a storage key; any other model saves nothing. Tab 2 picks its
     * key from isAnchor, matching gaveHomeData and isRefresh.
     */
    public static void saveHomeData(List<HomeAnchorBeen> data,int model){
        switch (model){
            case 0:
                //推荐主播
                saveHomeBean(data,KEY_HOME_RECOMMEND_ANCHOR);
                break;
            case 1:
                //热门
                saveHomeBean(data,KEY_HOME_HOT);
                break;
            case 2:
                //用户推荐
                if (isAnchor()){
                    saveHomeBean(data,KEY_HOME_RECOMMEND_USER);
                }else{
                    //同城
                    saveHomeBean(data,KEY_HOME_NEARBY);
                }
                break;
            case 3:
                saveHomeBean(data,KEY_HOME_NEW_PEOPLE);
                break;
        }
    }

    /**保存banner信息**/
    public static void savaBannerData(List<EntryBean> data) {
        // The old entry is removed before writing, then the save time is stored as a millisecond
        // string under "KEY_HOME_BAR_TIME".
        SPUtils.getInstance().remove(NimApplication.getInstance(), KEY_HOME_BAR);
        SPUtils.getInstance().saveObject(NimApplication.getInstance(), KEY_HOME_BAR, data);
        SPUtils.getInstance().put(DemoCache.getContext(), KEY_HOME_BAR+"_TIME",System.currentTimeMillis()+"");
    }
    public static List<EntryBean> getBannerBean() {
        // The stored object is cast to an ArrayList of EntryBean, the type savaBannerData is
        // expected to have written.
        return (ArrayList<EntryBean>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_HOME_BAR);
    }


    public static void saveHomeBean(List<HomeAnchorBeen> data,String key) {
        SPUtils.getInstance().remove(NimApplication.getInstance(), key);
        SPUtils.getInstance().saveObject(NimApplication.getInstance(), key, data);
        SPUtils.getInstance().put(DemoCache.getContext(), key+"_TIME",System.currentTimeMillis()+"");
    }
    /**保存视频列表*/
    public static void saveVideoBean(List<FindVideoBean> data,String key) {
        // Keys are built as KEY_VIDEO + "_" + key, e.g. key "hot" stores "KEY_VIDEO_hot" and the
        // timestamp "KEY_VIDEO_hot_TIME" read by isVideoRefresh.
        SPUtils.getInstance().remove(NimApplication.getInstance(), KEY_VIDEO+"_"+key);
        SPUtils.getInstance().saveObject(NimApplication.getInstance(), KEY_VIDEO+"_"+key, data);
        SPUtils.getInstance().put(DemoCache.getContext(), KEY_VIDEO+"_"+key+"_TIME",System.currentTimeMillis()+"");
    }
    /**获取视频列表*/
    public static List<FindVideoBean> getVideoBean(String key) {
        return (ArrayList<FindVideoBean>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_VIDEO+"_"+key);
    }

    /**
     * Reads the list saveHomeData wrote for the same tab model; an unknown model returns a new
     * empty list instead of a cached one.
     */
    public static List<HomeAnchorBeen> gaveHomeData(int model){
        switch (model){
            case 0:
                //推荐主播
                return (ArrayList<HomeAnchorBeen>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_HOME_RECOMMEND_ANCHOR);
            case 1:
                //热门
                return (ArrayList<HomeAnchorBeen>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_HOME_HOT);
            case 2:
                //用户推荐
                if (isAnchor()){
                    return (ArrayList<HomeAnchorBeen>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_HOME_RECOMMEND_USER);
                }else{
                    //同城
                    return (ArrayList<HomeAnchorBeen>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_HOME_NEARBY);
                }
            case 3:
                return (ArrayList<HomeAnchorBeen>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_HOME_NEW_PEOPLE);
        }
        return new ArrayList<>();
    }
    //video是否刷新
    public static boolean isVideoRefresh(String key){
        // A missing timestamp defaults to "0", so a list never saved always counts as stale
        // because the difference is the full current time.
        String lastRefreshTime = SPUtils.getInstance().getString(DemoCache.getContext(), KEY_VIDEO+"_"+key+"_TIME", "0");
        long differTime = System.currentTimeMillis() - Long.valueOf(lastRefreshTime);
        // 60 * 4000 * 1000 = 240,000,000 ms, i.e. 4000 minutes; the product fits in int before
        // widening to long.
        long timeout = 60 * 4000 * 1000;
        return  differTime >= timeout;
    }
    //首页是否刷新
    public static boolean isRefresh(int model){
        // Stays "0" for an unknown model, so that case always reports a refresh is due.
        String lastRefreshTime ="0";
        switch (model){
            case 0:
                //推荐主播
                lastRefreshTime = SPUtils.getInstance().getString(NimApplication.getInstance(), KEY_HOME_RECOMMEND_ANCHOR+"_TIME", "0");
                break;
            case 1:
                //热门
                lastRefreshTime = SPUtils.getInstance().getString(NimApplication.getInstance(), KEY_HOME_HOT+"_TIME", "0");
                break;
            case 2:
                if (isAnchor()){
                    lastRefreshTime = SPUtils.getInstance().getString(NimApplication.getInstance(), KEY_HOME_RECOMMEND_USER+"_TIME", "0");
                }else{
                    lastRefreshTime = SPUtils.getInstance().getString(NimApplication.getInstance(), KEY_HOME_NEARBY+"_TIME", "0");
                }
                break;
            case 3:
                lastRefreshTime = SPUtils.getInstance().getString(NimApplication.getInstance(), KEY_HOME_NEW_PEOPLE+"_TIME", "0");
                break;

        }
        // Long.valueOf throws NumberFormatException if the stored timestamp is not a numeric
        // string.
        long differTime = System.currentTimeMillis() - Long.valueOf(lastRefreshTime);
        // 60 * 1000 * 1000 = 60,000,000 ms, i.e. 1000 minutes since the last save of that tab.
        long timeout = 60 * 1000 * 1000;
        return  differTime >= timeout;
    }

    public static UserDetailRespBean getUserDetailRespBean(String accid) {//个人信息
        // Rereads when nothing is cached or the accid differs: get("a") then get("b") both read
        // storage, and a second get("b") returns the cached bean.
        if (userDetailRespBean == null || !TextUtils.equals(userDetailAccid, accid)) {//在sp中获取个人信息
            userDetailRespBean = (UserDetailRespBean) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_USERDETAILRESPBEAN+accid);//反序列化
            userDetailAccid = accid;
        }
        return userDetailRespBean;
    }



    public static Long getUserId() {
        return getLoginRespBean().getId();//获取用户Id
    }

    public static boolean isAnchor() {//是否是主播
        // Only the value 1 counts as anchor; this also decides which storage key home tab 2 uses.
        return getLoginRespBean().getIsAnchor() == 1;
    }
    public static boolean isAnchorIdentified() {//主播是否已认证
        // Identified only when the anchor object exists and its identified field equals "1".
        if (getLoginRespBean().getAnchor() != null)
            return "1".equals(getLoginRespBean().getAnchor().getIdentified());
        return false;
    }
    public static boolean isVip() {//是否是VIP
        // A null or empty vip string yields false; otherwise only "1" counts as VIP.
        if (!TextUtils.isEmpty(getLoginRespBean().getVip())){
            return getLoginRespBean().getVip().equals("1");
        }
        return false;
    }
    public static void saveLoginRespBean(LoginRespBean resp) {
        NimSpManager.saveLoginRespBean(NimApplication.getInstance(), resp);
    }

    public static LoginRespBean getLoginRespBean() {
        return NimSpManager.getLoginRespBean(NimApplication.getInstance());
    }
    public static MineDetailBean getMineDetailrespBean() {
        // Lazy load; if nothing is stored, an empty MineDetailBean is cached, so callers never
        // receive null.
        if (mineDetailRespBean == null) {
            mineDetailRespBean = (MineDetailBean) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_MINE_DETAIL_RESP_BEAN);//反序列化
            if (mineDetailRespBean == null) {
                mineDetailRespBean = new MineDetailBean();
            }
        }
        return mineDetailRespBean;
    }
    // 保存打招呼的主播列表
    public static void saveGreetAnchorList(ArrayList<GreetAnchor> anchors) {
        // The cache is cleared even for a null argument, which leaves the stored list unchanged,
        // so the next get reloads the old list.
        anchorList = null;//设置为空
        if (anchors != null) {

            // The key is suffixed with the current user id, e.g. id 42 gives
            // "greet_anchor_list42", so each login keeps its own list.
            SPUtils.getInstance().saveObject(NimApplication.getInstance(), KEY_GREET_ANCHOR_LIST + getUserId(), anchors);
        }
    }

    public static void removeGreetAnchorList() {
        anchorList = null;
        SPUtils.getInstance().remove(NimApplication.getInstance(), KEY_GREET_ANCHOR_LIST + getUserId());
    }

    // 获取打招呼的主播列表
    public static ArrayList<GreetAnchor> getGreetAnchorList() {
        if (anchorList == null) {
            // The returned list is the cached instance itself, so changes a caller makes to it are
            // seen by later calls until save or remove clears the cache.
            anchorList = (ArrayList<GreetAnchor>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_GREET_ANCHOR_LIST + getUserId());
            if (anchorList == null) {
                anchorList = new ArrayList<>();
            }
        }
        return anchorList;
    }

    public static void saveLoginReqBean(LoginReqBean req) {//保存登陆信息
        loginReqBean = null;
        SPUtils.getInstance().saveObject(NimApplication.getInstance(), KEY_LOGIN_REQ_BEAN, req);
    }
    /**
     * Clears both the phone and WX login requests, unlike the save methods which each write one.
     */
    public static void removeLoginReqBean() {
        SPUtils.getInstance().remove(NimApplication.getInstance(), KEY_LOGIN_REQ_BEAN);
        SPUtils.getInstance().remove(NimApplication.getInstance(), KEY_LOGIN_WX_REQ_BEAN);
    }

    public static LoginReqBean getLoginReqBean() {//获取用户登录信息
        // Reads storage on every call, unlike the cached getters; the field only holds the latest
        // result.
        loginReqBean = (LoginReqBean) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_LOGIN_REQ_BEAN);
        if (loginReqBean == null) {
            loginReqBean = new LoginReqBean();
        }
        return loginReqBean;
    }
    public static void setIsFirstOpenApp(Context context,boolean isFirst) {
        SPUtils.getInstance().put(context,KEY_FIRST_OPEN,isFirst);
    }
    public static boolean getIsFirstOpen(Context context) {
        // Defaults to true when the flag has never been written.
        return (boolean)SPUtils.getInstance().get(context,KEY_FIRST_OPEN,true);
    }

    public static void saveWxLoginReqBean(WxLoginReq req) {//保存WX登陆信息
        wxLoginReqBean = null;
        SPUtils.getInstance().saveObject(NimApplication.getInstance(), KEY_LOGIN_WX_REQ_BEAN, req);
    }

    public static WxLoginReq getWxLoginReqBean() {//获取WX登录信息
        wxLoginReqBean = (WxLoginReq) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_LOGIN_WX_REQ_BEAN);
        if (wxLoginReqBean == null) {
            wxLoginReqBean = new WxLoginReq();
        }
        return wxLoginReqBean;
    }
    /**
     * Writes the new coin value into the stored IM limit bean, then reads the login response and
     * saves it back as read.
     */
    public static void updateChatCoin(Context context,double coin) {
        ImLimitRespBean imLimitRespBean = NimSpManager.getImLimitRespBean(context);
        imLimitRespBean.setChatCoin(coin);
        NimSpManager.saveImLimitRespBean(context, imLimitRespBean);
        LoginRespBean respBean = getLoginRespBean();
        saveLoginRespBean(respBean);
    }
    public static void saveChargeCfgLists(ArrayList<GetChargeCfgListsRespBean> bean) {
        SPUtils.getInstance().saveObject(NimApplication.getInstance(), KEY_CHAGECFG_LIST, bean);
    }
    public static ArrayList<GetChargeCfgListsRespBean> getChargeCfgLists() {
        // An empty list is returned when nothing is stored, so callers can iterate without a null
        // check.
        ArrayList<GetChargeCfgListsRespBean> chargeCfgLists = (ArrayList<GetChargeCfgListsRespBean>) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_CHAGECFG_LIST);
        if (chargeCfgLists == null) {
            chargeCfgLists = new ArrayList<>();
        }
        return chargeCfgLists;
    }
    public static GetChargeCfgListsRespBean getAuthAnchorUrl() {
        // Reads the bean stored under KEY_AUTN_ANCHOR_URL and returns a new empty bean when none
        // is found.
        GetChargeCfgListsRespBean result = (GetChargeCfgListsRespBean) SPUtils.getInstance().readObject(NimApplication.getInstance(), KEY_AUTN_ANCHOR_URL);
        if (result == null) {
            result = new GetChargeCfgListsRespBean();
        }
        return result;
    }
}
