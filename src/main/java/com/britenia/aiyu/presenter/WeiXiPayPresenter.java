/*
 * Requests a payment order from the server and starts payment according to the returned payType: 3
 * opens the result as a URL in an outside viewer, and 2 passes the result object to the WeChat
 * SDK. newInstance keeps one shared instance in a static field until onDestory clears it, so later
 * callers reuse the activity passed in first. weixinPay sets WXPayEntryActivity.APP_ID from the
 * response, registers that appid, then sends the PayReq on a new thread.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.been.request.PayOrderReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WeiXiPayPresenter extends CommentPresenter {
    public static WeiXiPayPresenter mWeiXiPayPresenter;
    private Activity activity;

    public static WeiXiPayPresenter newInstance(Activity activity) {
        if (mWeiXiPayPresenter == null)
            mWeiXiPayPresenter = new WeiXiPayPresenter(activity);
        return mWeiXiPayPresenter;
    }

    public static void onDestory() {
        mWeiXiPayPresenter = null;
    }

    public WeiXiPayPresenter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void getPayInfo(PayOrderReqBean orderReqBean) {
        // This changes the caller's bean before it is posted, so the caller sees device_info set
        // afterwards.
        orderReqBean.setDevice_info("AND_ORDER");
        post(ServiceInterface.PayOrder, orderReqBean, true, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                Map map = bean.parseObject(Map.class);
                // If the payType key is missing, or holds a value other than 3 or 2, the response
                // is dropped with no message to the user.
                if (map.containsKey("payType") && (int) map.get("payType") == 3) {
                    String url = (String) map.get("result");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));//Url 就是你要打开的网址
                    activity.startActivity(intent);
                } else if (map.containsKey("payType") && (int) map.get("payType") == 2) {
                    try {
                        // Any exception, such as a result that is not a fastjson JSONObject, is
                        // shown as a toast with its message.
                        weixinPay(activity, (JSONObject) map.get("result"));
                    } catch (Exception e) {
                        ToastUtil.show(activity, e.getMessage());
                    }
                }
            }

            @Override
            public void requestFailure(int errCode, String errMessage) {
                super.requestFailure(errCode, errMessage);
                ToastUtil.show(activity, errMessage);
                // The loading dialog is closed on the UI thread because this callback may run on
                // another thread.
                activity.runOnUiThread(() -> LoadingDialog.finish());
            }
        });
    }

    public static void weixinPay(Context activity, JSONObject jsonObject) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(activity, null); //初始化微信api
        WXPayEntryActivity.APP_ID = jsonObject.getString("appid");
        iwxapi.registerApp(jsonObject.getString("appid"));//注册appid
        // When WeChat is not installed, the user sees a toast and no request is built or sent.
        if (!iwxapi.isWXAppInstalled()) {
            ToastUtil.show(activity, "您没有安装微信，请先安装微信!");
            return;
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq(); //调起微信APP的对象
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                // The package value is the fixed "Sign=WXPay" and is not read from the response,
                // unlike the other fields.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                request.sign = jsonObject.getString("sign");
                iwxapi.sendReq(request); //调用微信
            }
        });
        thread.start();
    }

}
