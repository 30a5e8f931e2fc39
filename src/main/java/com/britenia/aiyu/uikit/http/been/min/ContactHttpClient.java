/*
 * Sends chat requests that sit outside the openApi layer, along two paths. Message billing,
 * chat-limit checks and config lists go through BaseTokenPresenter.post on one shared instance,
 * which the static helpers create lazily with newInstance(null). Blacklist adds and the
 * speed-answer check build their own JSON envelope instead: a cached or fixed token, a body bean
 * and a device header. They post it directly with OkHttpFinal through okhttpRequest, which maps
 * the status code "000000" to success. getDeviceId stores one id per install in SharedPreferences,
 * so every later call sends the same device header.
 */
package com.britenia.aiyu.uikit.http.been.min;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.UIkitSpeedGreetRepBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.ImLimitReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.parm.BriteNiaConst;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;

/**
 * 应用内直接的请求、用于补充openApi实现的请求
 *
 */
public class ContactHttpClient extends BaseTokenPresenter {


    /**
     * Shared static instance: newInstance creates it, and it lives until onDestory sets it back to
     * null.
     */
    public static ContactHttpClient mContactHttpClient;
    /**
     * These URLs are built once, when the class is initialised, so a later change in chatApiUrl()
     * does not reach them.
     */
    private static final String URL_CHECK_SPEEDANSWER = BriteNiaConst.chatApiUrl() + "/hcQuickChat/checkQuickChat";
    private static final String URL_BLACKLIST_ADD = BriteNiaConst.chatApiUrl() + "/blacklist/add";
    private static final String URL_GET_CHARGE_CFG_LIST = BriteNiaConst.chatApiUrl() + "/functionConfig/getChargeCfgList";

    public ContactHttpClient(Activity context) {
        super(context);
    }

    /**
     * 单例加载
     */
    public static ContactHttpClient newInstance(Activity context) {
        if (mContactHttpClient == null) {
            mContactHttpClient = new ContactHttpClient(context);
        }
        return mContactHttpClient;
    }

    /**
     * After this, the next newInstance call builds a fresh instance with whatever context it
     * receives.
     */
    public static void onDestory() {
        mContactHttpClient = null;
    }

    //社交消息计费
    public static void sendSociaNotifyImCharge(Context context, String socialCoin, String anchorId, final ContactHttpCallback<NotifyImChargeResponseBean> callback) {
        // Every billing request uses messageNo 1 and an orderId made of the current millis
        // followed by the user's userNo, e.g. millis 1234 and userNo 56 give "123456".
        NotifyImChargeReqBean reqBean = new NotifyImChargeReqBean();
        reqBean.setUserId(NimSpManager.getLoginRespBean(context).getId() + "");
        reqBean.setMsgType("SOCIAL");
        reqBean.setMessageNo(1);
        reqBean.setOrderId("" + System.currentTimeMillis() + NimSpManager.getLoginRespBean(context).getUserNo());
        reqBean.setAnchorUserId(anchorId);
        // Only the social variant sets socialCoin; the other helpers leave it null.
        reqBean.setSocialCoin(socialCoin);
        ContactHttpClient.newInstance(null).notifyImCharge(reqBean, callback);
    }


    //文本消息计费
    public static void sendNotifyImCharge(Context context, String anchorId, final ContactHttpCallback<NotifyImChargeResponseBean> callback) {
        // Same as the social request except for msgType "TEXT" and no socialCoin.
        NotifyImChargeReqBean reqBean = new NotifyImChargeReqBean();
        reqBean.setUserId(NimSpManager.getLoginRespBean(context).getId() + "");
        reqBean.setMsgType("TEXT");
        reqBean.setMessageNo(1);
        reqBean.setOrderId("" + System.currentTimeMillis() + NimSpManager.getLoginRespBean(context).getUserNo());
        reqBean.setAnchorUserId(anchorId);
        ContactHttpClient.newInstance(null).notifyImCharge(reqBean, callback);
    }

    //礼物消息计费
    public static void sendGiftNotifyImCharge(Context context, String anchorId, GiftData bean, final ContactHttpCallback<ImLimitRespBean> callback, boolean isYf) {
        // The gift is wrapped in GiftBean so that it travels as the request's attach.
        GiftBean giftBean = new GiftBean();
        giftBean.setData(bean);
        NotifyImChargeReqBean reqBean = new NotifyImChargeReqBean();
        //用户给主播送礼，否则主播给用户送礼
        if (!NimSpManager.isAnchor(context)) {
            reqBean.setUserId(NimSpManager.getLoginRespBean(context).getId() + "");
            reqBean.setAnchorUserId(anchorId);
        } else {
            reqBean.setPredestinationType(-1);
            reqBean.setUserId(anchorId);
            reqBean.setAnchorUserId(NimSpManager.getLoginRespBean(context).getId() + "");
        }
        // With isYf, syncYfFlag is 1 and a non-anchor also gets predestinationType -1. So
        // predestinationType stays 0 only when a user sends without isYf; e.g. an anchor with isYf
        // false ends up with flag 0, type -1 and sendType 1.
        if (isYf) {
            reqBean.setSyncYfFlag(1);
            if (!NimSpManager.isAnchor(context)) {
                reqBean.setPredestinationType(-1);
            }
        } else {
            reqBean.setSyncYfFlag(0);
        }
        //如果是主播给用户送礼 用1 否则2
        reqBean.setSendType(NimSpManager.isAnchor(context) ? 1 : 2);
        reqBean.setMessageNo(1);
        reqBean.setOrderId("" + System.currentTimeMillis() + NimSpManager.getLoginRespBean(context).getUserNo());
        reqBean.setMsgType("CUSTOM");
        reqBean.setAttach(giftBean);
        ContactHttpClient.newInstance(null).notifyImCharge(reqBean, callback);
    }

    /**
     * 请求聊天判断
     */
    public void requestImLimit(ImLimitReqBean reqBean, final ContactHttpCallback callback) {
        post(ServiceInterface.ImLimit, reqBean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseRespBean) {
                if (callback != null) {
                    callback.onSuccess(baseRespBean);
                }
            }
        });
    }

    /**
     * 消息计费
     */
    public void notifyImCharge(NotifyImChargeReqBean reqBean, final ContactHttpCallback callback) {
        post(ServiceInterface.NotifyImCharge, reqBean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseRespBean) {
                if (callback != null) {
                    callback.onSuccess(baseRespBean);
                }
            }
        });
    }

    public static void requestLimit(Context context, String userNo, final ContactHttpCallback<ImLimitRespBean> callback) {
        ImLimitReqBean reqBean = new ImLimitReqBean();
        // Long.valueOf throws NumberFormatException when userNo is null or not numeric, before any
        // request is made.
        reqBean.setUserId(Long.valueOf(userNo));
        ContactHttpClient.newInstance(null).requestImLimit(reqBean, callback);

    }
    /**
     * 按配置类型获取配置列表
     */
    public static void requestGetChargeCfgList(Context context, int configType, final ContactHttpCallback<LoginInfo> callback) {
        ConfigType reqBean = new ConfigType();
        reqBean.setConfigType(configType);
        // The config list is requested through getGiftList, which uses the post overload with a
        // false flag, not getChargeConfig.
        ContactHttpClient.newInstance(null).getGiftList(reqBean, callback);
    }

    /**
     * gift 的主题信息
     */
    public void getGiftList(ConfigType configType, ContactHttpCallback callback) {
        post(ServiceInterface.getGiftList, false, configType, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseRespBean) {
                if (callback != null)
                    callback.onSuccess(baseRespBean);
            }
        });
    }

    /**
     * 计费配置
     */
    public void getChargeConfig(ConfigType type, ContactHttpCallback callback) {
        post(ServiceInterface.GetChargeConfig, type, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseRespBean) {
                if (callback != null)
                    callback.onSuccess(baseRespBean);
            }
        });
    }

    public static void addBlack(Context context, String uid, final ContactHttpCallback<LoginInfo> callback) {
        // getDeviceId can return null; okhttpRequest then leaves out the device header, because it
        // skips null values.
        Map headers = new HashMap(1);
        String deviceId = ContactHttpClient.getDeviceId(context);
        headers.put("device", deviceId);
        headers.put("content-type", "application/json");
        BaseRequest baseRequest = new BaseRequest();
        // When no token info is cached, a fixed literal is sent as the token in its place.
        String token = DemoCache.getInstance().getTokenInfoBeen() != null ? DemoCache.getInstance().getTokenInfoBeen().getToken() : "DEFAULT_TOKEN_PLACEHOLDER";
        baseRequest.setToken(token);

        BlackRequest request = new BlackRequest();
        request.setBlackId(uid);
        request.setUserId(NimSpManager.getLoginRespBean(context).getId());
        baseRequest.setBody(request);
        // The envelope is serialized with fastjson, so the body bean's getters decide the JSON
        // field names.
        String requestJson = JSON.toJSONString(baseRequest);
        okhttpRequest(context, URL_BLACKLIST_ADD, requestJson, headers, callback);
    }

    public static void requestCheckSpeedanswer(Context context, String userId, final ContactHttpCallback<UIkitSpeedGreetRepBean> callback) {
        Map headers = new HashMap(1);
        String deviceId = ContactHttpClient.getDeviceId(context);
        headers.put("device", deviceId);
        headers.put("content-type", "application/json");
        BaseRequest baseRequest = new BaseRequest();
        String token = DemoCache.getInstance().getTokenInfoBeen() != null ? DemoCache.getInstance().getTokenInfoBeen().getToken() : "DEFAULT_TOKEN_PLACEHOLDER";
        baseRequest.setToken(token);
        // The speed-answer check uses the same envelope as addBlack, with a MatchRequest carrying
        // only userId as the body.
        MatchRequest request = new MatchRequest();
        request.setUserId(userId);
        baseRequest.setBody(request);
        String requestJson = JSON.toJSONString(baseRequest);
        okhttpRequest(context, URL_CHECK_SPEEDANSWER, requestJson, headers, callback);
    }

    /**
     * Public overload for callers that need no extra headers; it passes null headers on.
     */
    public static void okhttpRequest(Context context, String url, String requestJson, final ContactHttpCallback callback) {
        okhttpRequest(context, url, requestJson, null, callback);
    }

    private static void okhttpRequest(Context context, String url, String requestJson, Map headers, final ContactHttpCallback callback) {
        RequestParams params = new RequestParams();
        if (headers != null) {
            // Keys and values are cast to String, so a non-String entry throws ClassCastException
            // before the request is sent.
            for (Object key : headers.keySet()) {
                Object value = headers.get(key);
                if (value != null) {
                    params.addHeader((String) key, (String) value);
                }
            }
        }
        // 请求体含token，不写入日志
        Log.d("hmz", url + "入参------》");
        // The body is sent as-is, with a JSON UTF-8 media type, so requestJson must already be
        // complete JSON.
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), requestJson);
        HttpRequest.post(url, params, new BaseHttpRequestCallback<BaseResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void onSuccess(BaseResponseBean respBean) {
                super.onSuccess(respBean);
                // Only the response is logged here; the request log above prints just the URL.
                Log.d("hmz", url + "出参------》" + respBean.toString());

                // Success means exactly "000000"; any other code goes to onFailed. Calling equals
                // on the literal means a null status code does not throw here, but parseInt(null)
                // or a non-numeric code throws NumberFormatException.
                if ("000000".equals(respBean.getStatusCode())) {
                    callback.onSuccess(respBean);
                } else {
                    String msg = respBean.getMsg();
                    callback.onFailed(Integer.parseInt(respBean.getStatusCode()), msg);
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Transport-level failures pass the library's error code and message through
                // unchanged.
                super.onFailure(errorCode, msg);
                if (callback != null) {
                    callback.onFailed(errorCode, msg);
                }
            }
        });
    }


    /**
     * The MissingPermission lint check is silenced because TelephonyManager.getDeviceId needs the
     * phone-state permission; a SecurityException is caught below.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        String KEY_DEVICE_INFO_NAME = "DeviceInfo";
        String KEY_DEVICE_ID = "deviceId";

        // The id is cached under "deviceId" in the private "DeviceInfo" preferences, so it is
        // computed only once per install unless the data is cleared.
        SharedPreferences sp = context.getSharedPreferences(KEY_DEVICE_INFO_NAME, Context.MODE_PRIVATE);

        String deviceId = sp.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(deviceId)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // Without a TelephonyManager, the method returns null and stores nothing, so the
                // next call tries again.
                if (tm == null) {
                    return null;
                }
                deviceId = tm.getDeviceId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the telephony id is empty or could not be read, a random UUID takes its place.
            // Once saved, the UUID is reused on every later call.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
            }

            SharedPreferences.Editor editor = sp.edit();
            editor.putString(KEY_DEVICE_ID, deviceId);
            // commit writes synchronously before the id is returned; its boolean result is
            // ignored.
            editor.commit();
            return deviceId;
        } else {
            return deviceId;
        }
    }


    /**
     * onSuccess always receives the raw BaseResponseBean, whatever T is, so callers must convert
     * it themselves.
     */
    public interface ContactHttpCallback<T> {
        void onSuccess(BaseResponseBean t);

        void onFailed(int code, String error);
    }

}
