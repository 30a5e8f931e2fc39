/*
 * Sends JSON POST requests to the API and keeps a session token fresh around them. Most calls
 * enter through post, which hands them to okToken: a token older than 4.5 minutes, or no token at
 * all, triggers a KeepLogin request first, then okHttpRequest sends the call with the cached
 * token. okHttpRequest sorts the server status code into success, failure with a toast, a login
 * broadcast, or errorToken, which refreshes the token and retries. The token, its time, the last
 * KeepLogin time and a lock live in DemoCache, while a static waiting list and flag let KeepLogin
 * calls skipped by the 40 s throttle wait for one already running.
 */
package com.britenia.aiyu.uikit.http.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;
import cn.finalteam.okhttpfinal.HttpCycleContext;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSON;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.TokenInfoBeen;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.UserLevelRequstBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseRequest;
import com.britenia.aiyu.uikit.http.httpnet.IBaseResponseCallBack;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.parm.BriteNiaConst;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.common.http.NimHttpClient;

import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

public class BaseTokenPresenter {
    protected Activity activity;
    private static final String IMAHTTP = "Aiyuhttp";
    /**
     * Fixed value sent as the sourceIp header on every request built by okHttpRequest.
     */
    public static final String sourceIp = "192.168.0.1";
    private String missyouCookie;
    /**
     * Callbacks of KeepLogin calls that hit the 40 s throttle while another KeepLogin was still
     * running; static, so shared by every presenter instance, and emptied by releaseWaiting.
     */
    private static final List<CallBack> waitingKeepLogin = new ArrayList<>();
    /**
     * Set when a KeepLogin request is actually sent and cleared when its onFinish calls
     * releaseWaiting.
     */
    private static boolean keepLoginRunning;

    public BaseTokenPresenter(Activity context) {
        this.activity = context;
    }

    /**
     * Unlike the other overloads, this one goes straight to okHttpRequest: it skips the
     * NimHttpClient init and the token-age check in okToken, and lets the caller choose whether
     * the body is encrypted.
     */
    public void post(ServiceInterface methodName
            , boolean isAse
            , Object object
            , IBaseResponseCallBack responseCallBack) {
        okHttpRequest(methodName, object, true, "", responseCallBack, isAse);
    }

    public void post(ServiceInterface methodName, Object object
            , IBaseResponseCallBack responseCallBack) {
        post(methodName, object, true, "", responseCallBack);
    }

    public void post(ServiceInterface methodName, Object object
            , IBaseResponseCallBack responseCallBack
            , String loadText) {
        post(methodName, object, true, loadText, responseCallBack);
    }

    public void post(ServiceInterface methodName, Object object
            , boolean isShowLoading
            , IBaseResponseCallBack responseCallBack) {
        post(methodName, object, isShowLoading, "", responseCallBack);
    }

    /**
     * The other three overloads end here, and okToken then always sends with isAse true.
     */
    public void post(ServiceInterface methodName, Object object, boolean isShowLoading, String loadText, IBaseResponseCallBack responseCallBack) {
        NimHttpClient.getInstance().init(DemoCache.getContext());
        okToken(methodName, object, isShowLoading, loadText, responseCallBack);
    }

    public void okHttpRequest(ServiceInterface method, Object object, boolean isShowLoading, String loadText, IBaseResponseCallBack responseCallBack, boolean isAse) {
        // KeepLogin is throttled: a second one within 40 s of the last is not sent, and the caller
        // gets requestSuccess(null). For example, a last time of 10,000 ms and a current time of
        // 35,000 ms give 25,000 < 40,000, so it is skipped.
        if (method.getInterfaceID() == ServiceInterface.KeepLogin.getInterfaceID()) {
            long timeSub = System.currentTimeMillis() - DemoCache.getInstance().getLasttime();
            if (timeSub < 40 * 1000) {
                responseCallBack.requestSuccess(null);
                return;
            } else {
                keepLoginRunning = true;
                DemoCache.getInstance().setLasttime(System.currentTimeMillis());
                // The lock is taken and the token cleared before sending, so code reading
                // DemoCache sees no token until the response stores a new one; the callbacks below
                // release the lock.
                DemoCache.getInstance().getLock().lock();
                DemoCache.getInstance().setTokenInfoBeen(null);//开始请求才设置为空重新获取
            }
        }

        // The BaseRequest wrapper only feeds the encrypted body; with isAse false the raw object
        // is sent as JSON.
        BaseRequest baseBeanB = new BaseRequest();
        baseBeanB.setBody(object);
        DLog.d(IMAHTTP, method.getInterfaceWord() + ">>" + baseBeanB + ">>入参11>> " + JSON.toJSONString(baseBeanB));
        DLog.d(IMAHTTP, method.getInterfaceWord() + ">>" + method.getInterfaceName() + ">>接口地址:https://api.service.example:886/live" + method.getInterfaceName());
        DLog.d(IMAHTTP, method.getInterfaceWord() + ">>" + method.getInterfaceName() + ">>入参>> " + JSON.toJSONString(baseBeanB));

        RequestParams params;
        if (activity instanceof HttpCycleContext) {
            params = new RequestParams((HttpCycleContext) activity);
        } else {
            params = new RequestParams();
        }
        String token = "";
        if (DemoCache.getInstance().getTokenInfoBeen() != null) {
            token = DemoCache.getInstance().getTokenInfoBeen().getToken();
        } else {
            token = "DEFAULT_TOKEN_PLACEHOLDER";
        }
        // The token actually used is captured so errorToken can later tell whether a newer token
        // has arrived since this request went out.
        final String sentToken = token;
        params.setRequestBody(MediaType.parse("application/json; charset=utf-8"), isAse ? baseBeanB.reqRsaParam(token) : JSON.toJSONString(object));
        params.addHeader("sourceIp", sourceIp);
        startTime = System.currentTimeMillis();
        HttpRequest.post(BriteNiaConst.apiUrl() + method.getInterfaceName(), params, new BaseHttpRequestCallback<BaseResponseBean>() {

            @Override
            public void onFinish() {
                // Only KeepLogin needs cleanup here: the lock is released if this thread holds it,
                // then queued waiters are told whether a token is now cached.
                if (method.getInterfaceID() == ServiceInterface.KeepLogin.getInterfaceID()) {
                    if (DemoCache.getInstance().getLock().isHeldByCurrentThread()) {
                        DemoCache.getInstance().getLock().unlock();//解锁
                    }
                    releaseWaiting();
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            protected void onSuccess(BaseResponseBean baseResponseBean) {
                if (method.getInterfaceID() == ServiceInterface.KeepLogin.getInterfaceID()) {
                    if (DemoCache.getInstance().getLock().isHeldByCurrentThread()) {
                        DemoCache.getInstance().getLock().unlock();//解锁
                    }
                }

                long startTimeend = System.currentTimeMillis();
                DLog.d(IMAHTTP, method.getInterfaceWord() + ">>" + method.getInterfaceName() + ">>请求时间>>" + (startTimeend - startTime));//日志
                // Status codes are strings. 1001 and 1002 mean a bad token and go to errorToken,
                // while 1003, 1004 and 2001 toast the server message or a fixed fallback and
                // report the code as an int.
                switch (baseResponseBean.getStatusCode()) {
                    case "1000":
                        responseCallBack.requestSuccess(baseResponseBean);
                        break;
                    case "1001":
                        errorToken(method, object, isShowLoading, loadText, responseCallBack, isAse, sentToken);
                        break;
                    case "1002":
                        errorToken(method, object, isShowLoading, loadText, responseCallBack, isAse, sentToken);
                        break;
                    case "1003":
                        ToastUtil.show(activity, TextUtils.isEmpty(baseResponseBean.getMsg()) ? "非法请求参数!" : baseResponseBean.getMsg());
                        responseCallBack.requestFailure(1003, baseResponseBean.getMsg());
                        break;
                    case "1004":
                        ToastUtil.show(activity, TextUtils.isEmpty(baseResponseBean.getMsg()) ? "签名请求参数解析异常!" : baseResponseBean.getMsg());
                        responseCallBack.requestFailure(1004, baseResponseBean.getMsg());
                        break;
                    case "2001":
                        ToastUtil.show(activity, TextUtils.isEmpty(baseResponseBean.getMsg()) ? "接口请求失败其他错误!" : baseResponseBean.getMsg());
                        responseCallBack.requestFailure(2001, baseResponseBean.getMsg());
                        break;
                    // This code only posts "LOGIN" on RxBus, and responseCallBack receives neither
                    // success nor failure.
                    case "000001":
                        RxBus.getDefault().post("LOGIN");
                        break;
                    default:
                        // Unknown codes whose message mentions "token" are also treated as token
                        // errors. Others toast "msg(code)" and report the code parsed as an int,
                        // or 0 when it is empty.
                        if (!TextUtils.isEmpty(baseResponseBean.getMsg()) && baseResponseBean.getMsg().contains("token")) {
                            errorToken(method, object, isShowLoading, loadText, responseCallBack, isAse, sentToken);
                        } else {
                            ToastUtil.show(activity, baseResponseBean.getMsg() + "(" + baseResponseBean.getStatusCode() + ")");
                            responseCallBack.requestFailure(!TextUtils.isEmpty(baseResponseBean.getStatusCode()) ? Integer.parseInt(baseResponseBean.getStatusCode()) : 0, baseResponseBean.getMsg());
                        }

                        break;
                }
                DLog.d(IMAHTTP, "出参" + "Status:[" + baseResponseBean.getStatusCode() + "]" + ">>" + method.getInterfaceWord() + ">>" + method.getInterfaceName() + "接口地址https://api.service.example:886/live" + method.getInterfaceName() + "\n[" + baseResponseBean.getMsg() + "]");

            }

            // Transport failures log, release the lock and pass the error on to responseCallBack.
            @Override
            public void onFailure(int errorCode, String msg) {
                //服务端不可用
                if (method.getInterfaceID() == ServiceInterface.KeepLogin.getInterfaceID()) {
                    if (DemoCache.getInstance().getLock().isHeldByCurrentThread()) {
                        DemoCache.getInstance().getLock().unlock();//解锁
                    }
                }
                DLog.e(IMAHTTP, "网络异常:----->" + msg + "[" + errorCode + "]" + ">>" + method.getInterfaceWord() + ">>" + method.getInterfaceName() + "接口地址https://api.service.example:886/live" + method.getInterfaceName());
                responseCallBack.requestFailure(errorCode, msg);
            }
        });
    }

    long startTime;

    /**
     * The list is copied and cleared before the callbacks run, so a callback that queues a new
     * waiter is kept for the next release instead of being cleared or changing the list mid-loop.
     * Each waiter gets true only if a token is cached at this moment.
     */
    private static void releaseWaiting() {
        keepLoginRunning = false;
        boolean ok = DemoCache.getInstance().getTokenInfoBeen() != null;
        List<CallBack> waiting = new ArrayList<>(waitingKeepLogin);
        waitingKeepLogin.clear();
        for (CallBack waitingCallBack : waiting) {
            waitingCallBack.onCallBack(ok);
        }
    }

    // 失败处理
    private void errorToken(ServiceInterface method, Object object, boolean isShowLoading, String loadText, IBaseResponseCallBack responseCallBack, boolean isAse, String sentToken) {
        // Stays 0 when no token is cached, which makes timeSub large and always lets the refresh
        // go ahead. A request caught by the 1.5 s check is sent again with the fresh token, or
        // fails if it already went out with that token.
        long time = 0;
        //当页面调用多次请求时,后的将会利用先的token.
        if (DemoCache.getInstance() != null) {
            if (DemoCache.getInstance().getTokenInfoBeen() != null && DemoCache.getInstance().getTokenInfoBeen().getTime() != null && !TextUtils.isEmpty(DemoCache.getInstance().getTokenInfoBeen().getTime() + "")) {
                time = DemoCache.getInstance().getTokenInfoBeen().getTime();
            }
        }
        // Example: a token stored 800 ms ago gives timeSub 800 < 1500, so another request already
        // refreshed it; a token from 3 minutes ago gives 180,000 and a new KeepLogin.
        long timeSub = System.currentTimeMillis() - time;
        if (timeSub < 1500) {
            // timeSub under 1500 needs a time read from a cached token, so getTokenInfoBeen() was
            // non-null just above.
            if (sentToken.equals(DemoCache.getInstance().getTokenInfoBeen().getToken())) {
                responseCallBack.requestFailure(0, "");
            } else {
                okHttpRequest(method, object, isShowLoading, loadText, responseCallBack, isAse);
            }
            return;
        }

        DemoCache.getInstance().setTokenInfoBeen(null);//置空进行下次的keeplogin的getTokenInfoBeen()判断控制
        // Resetting the last KeepLogin time to 0 makes the 40 s throttle in okHttpRequest let this
        // refresh through.
        DemoCache.getInstance().setLasttime(0);
        requestKeepLogin(method, object, isShowLoading, loadText, responseCallBack, isAse);
    }

    // token超过4.5分钟先重新keeplogin再请求
    private void okToken(ServiceInterface method, Object object, boolean isShowLoading, String loadText, IBaseResponseCallBack responseCallBack) {
        // KeepLogin itself is never preceded by another KeepLogin. For other calls, no cached
        // token gives time 0 and so always refreshes first; otherwise the limit is 4.5 × 60 × 1000
        // = 270,000 ms.
        if (method.getInterfaceID() == ServiceInterface.KeepLogin.getInterfaceID()) {
            okHttpRequest(method, object, isShowLoading, loadText, responseCallBack, true);
        } else {
            long time = DemoCache.getInstance().getTokenInfoBeen() != null ? DemoCache.getInstance().getTokenInfoBeen().getTime() : 0;
            long timeSub = System.currentTimeMillis() - time;
            if (timeSub > 4.5 * 60 * 1000) {
                requestKeepLogin(method, object, isShowLoading, loadText, responseCallBack, true);
            } else {
                okHttpRequest(method, object, isShowLoading, loadText, responseCallBack, true);
            }
        }
    }

    /**
     * 先keeplogin,成功后再执行原请求
     */
    private void requestKeepLogin(ServiceInterface method, Object object, boolean isShowLoading, String loadText, IBaseResponseCallBack responseCallBack, boolean isAse) {
        // The original request waits behind the KeepLogin; when resent through okHttpRequest it
        // reads the new token from DemoCache.
        requestKeepLogin(new CallBack<Boolean>() {
            @Override
            public void onCallBack(Boolean boo) {
                // On false, the original request is not sent and its responseCallBack gets
                // requestFailure.
                if (boo) {
                    okHttpRequest(method, object, isShowLoading, loadText, responseCallBack, isAse);
                } else {
                    responseCallBack.requestFailure(0, "");
                }
            }
        });
    }

    /**
     * Sends KeepLogin with an empty BaseResponseBean as body, without loading and encrypted. On
     * success the new token is stored with the current time, which okToken and errorToken measure
     * its age from; a missing token is stored as an empty string.
     */
    public void requestKeepLogin(final CallBack callBack) {
        okHttpRequest(ServiceInterface.KeepLogin, new BaseResponseBean(), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean t) {
                // t is null when the 40 s throttle skipped the call. The current token is then
                // kept and the callback still gets true, after a refresh still running ends.
                if (t != null) {
                    DLog.i("用户信息", t.toString());
                    UserDetailRespBean userDetailbean = t.parseObject(UserDetailRespBean.class);
                    DemoCache.getInstance().setTokenInfoBeen(new TokenInfoBeen(TextUtils.isEmpty(userDetailbean.getToken()) ? "" : userDetailbean.getToken(), System.currentTimeMillis()));
                    SPUtils.getInstance().put(DemoCache.getContext(), "first_time", "1");
                    DLog.d("token>>>>" + (TextUtils.isEmpty(userDetailbean.getToken()) ? "empty" : "received"));
                } else if (keepLoginRunning && callBack != null) {
                    // Queued callbacks are answered by releaseWaiting when the running KeepLogin
                    // finishes.
                    waitingKeepLogin.add(callBack);
                    return;
                }
                if (callBack != null) {
                    callBack.onCallBack(true);
                }
            }

            @Override
            public void requestFailure(int errorCode, String msg) {
                // Failure answers false, including transport failures passed on from
                // okHttpRequest.
                super.requestFailure(errorCode, msg);
                if (callBack != null) {
                    callBack.onCallBack(false);
                }
            }

        }, true);
    }

    /**
     * Single-method callback; this class uses it raw, passing a Boolean that tells success.
     */
    public interface CallBack<T> {
        void onCallBack(T t);
    }

    /**
     * 用户等级列表请求
     *
     * @param callback
     */
    public void getUserLevelList(final CallBack callback, final UserLevelRequstBean userLevelRequstBean) {
        // Success replaces the cached body for this level type in SPUtils, under
        // "UserLevelRequstBean_" plus the type, and records the save time as a millisecond string
        // under a matching "_time_" key.
        post(ServiceInterface.GetUserLevelList, userLevelRequstBean, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean t) {
                SPUtils.getInstance().remove(DemoCache.getContext(), "UserLevelRequstBean_" + userLevelRequstBean.getType());
                SPUtils.getInstance().put(DemoCache.getContext(), "UserLevelRequstBean_" + userLevelRequstBean.getType(), t.getBody());
                SPUtils.getInstance().put(DemoCache.getContext(), "UserLevelRequstBean_time_" + userLevelRequstBean.getType(), System.currentTimeMillis() + "");
                if (callback != null) {
                    callback.onCallBack(true);
                }
            }

            @Override
            public void requestFailure(int errorCode, String msg) {
                super.requestFailure(errorCode, msg);
                if (callback != null) {
                    callback.onCallBack(false);
                }
            }
        });
    }
}
