/*
 * Bridges a WebView page's JavaScript to native code: the @JavascriptInterface methods let page
 * script set the activity title, start sharing, open the bind screen, read recharge configuration,
 * start payment orders, show toasts and finish the activity. Every share entry point ends in
 * androidShare or androidSharePic, which build a Umeng ShareAction and either open a panel of
 * several platforms or share straight to one, with integer codes mapped by type2ShareMedia. When a
 * share flagged as the first share succeeds, inviteSuccess posts to the server and reloads the
 * WebView. rechargeVip and rechargeCoin go through payOrder, which posts an order and, depending
 * on payType in the reply, opens a browser URL or hands the result to weixinPay. The constructor
 * casts the context to Activity and payOrder casts it to CommonHtmlActivity, so the object must be
 * built with such an activity.
 */
package com.other.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.act.BindActivity;
import com.britenia.aiyu.act.CommonHtmlActivity;
import com.britenia.aiyu.been.request.PayOrderReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.IBaseResponseCallBack;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.utils.AppUtils;
import com.other.app.http.req.FirstInviteReqBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Map;

public class AndroidJs {
    private WebView webView;

    /**
     * Recharge configuration text stored by setRespBeans and handed back to script by
     * getRechargeArgs; it stays null until set.
     */
    String respBeans;

    /**
     * Request code passed to startActivityForResult in bindBankCard, so the returning result can
     * be recognised in the activity's onActivityResult.
     */
    public  static  int BIND_REQUEST = 1000;
    /**
     * The context must be an Activity, otherwise the cast when building the presenter throws
     * ClassCastException.
     */
    public AndroidJs(Context context, WebView webView) {
        this.context = context;
        this.presenter = new CommentPresenter((Activity) context);
        this.webView =  webView;
    }

    @JavascriptInterface
    public void setTitle(String title){
        // Title changes are dropped until a listener has been registered through setChangeTitle.
        if(changeTitle!=null){
            changeTitle.changeTitle(title);
        }
    }
   CommonHtmlActivity.IChangeTitle  changeTitle;
    public void setChangeTitle(CommonHtmlActivity.IChangeTitle changeTitle){
        this.changeTitle = changeTitle;
    }
    /**
     * Opens a choice panel with WeChat friends and Moments (codes 0 and 1); the single code -1 is
     * ignored because an array is given, and bFirstShare is false, so no invite request follows.
     */
    @JavascriptInterface
    public void share(String title,String content,String imgUrl,String targetUrl){
        System.out.println("JS调用了分享方法"+title+content+imgUrl);
        androidShare(title,content,imgUrl,targetUrl,new int[]{0,1},-1,false);
    }




    @JavascriptInterface
    public void bindBankCard() {
        // startActivityForResult exists only on Activity, so any other context just logs and
        // returns.
        if(!(context instanceof Activity)){
            DLog.e("只有Activity才能跳支付宝绑定");
            return;
        }
        Intent intent = new Intent(context, BindActivity.class);
        intent.putExtra("title", "绑定支付宝");
        ((Activity)context).startActivityForResult(intent,BIND_REQUEST);
    }



    /***
     * @param type 0为微信好友  1为微信朋友圈 2为短信分享
     */
    @JavascriptInterface
    public void share(String title, String content, String imgUrl, String targetUrl, int type,boolean bFirstShare) {
        // Passing null for the array makes androidShare share directly to the one platform mapped
        // from type instead of opening a panel.
        System.out.println("JS调用了分享方法"+title+content+imgUrl+",type:"+type);
        androidShare(title,content,imgUrl,targetUrl,null,type,bFirstShare);
    }
    @JavascriptInterface
    public void share(String title, String content, String imgUrl, String targetUrl, int[] type,boolean bFirstShare) {
        System.out.println("JS调用了分享方法"+title+content+imgUrl+",type1:"+type);
        // A non-null array makes androidShare open a panel with one entry per code; the -1 single
        // code is then not used.
        androidShare(title,content,imgUrl,targetUrl,type,-1,bFirstShare);
    }

    /***
     * @param file  待分享的图片
     * @param type 0为微信好友  1为微信朋友圈 2为短信分享
     */
    @JavascriptInterface
    public void share(File file, int type,boolean bFirstShare) {
        System.out.println("JS调用了分享方法"+file+",type:"+type);
        // The file becomes the image itself, shared directly to the platform for type, with no
        // link, title or description.
        androidSharePic(file, null,type,bFirstShare);
    }

    /***
     * @param bitmap  待分享的图片
     * @param type 0为微信好友  1为微信朋友圈 2为短信分享
     */
    @JavascriptInterface
    public void share(Bitmap bitmap, int type,boolean bFirstShare) {
        System.out.println("JS调用了分享方法"+bitmap+",type:"+type);
        // Same direct share as the File variant, but the image comes from an in-memory bitmap.
        androidSharePic(bitmap,null,type,bFirstShare);
    }

    /***
     * 分享短信息
     *
     * @param msg
     */
    @JavascriptInterface
    public void shareSMS(String msg){
        System.out.println("JS调用了分享方法"+msg);
        // "smsto:" without a number opens the SMS composer with no recipient; the text goes in
        // through the sms_body extra.
        Uri smsUri = Uri.parse("smsto:");
        Intent shar = new Intent(Intent.ACTION_SENDTO, smsUri);
        shar.putExtra("sms_body", msg);
        context.startActivity(shar);
    }

    /**
     * The string is returned to script unchanged.
     */
    public void setRespBeans(String beans){
        this.respBeans=beans;
    }
    @JavascriptInterface
    public String getRechargeArgs(){
        // Null or empty configuration reaches the page as an empty string instead of null.
        if(TextUtils.isEmpty(respBeans)){
            return "";
        }
        System.out.println("JS调用了 获得vip充值配置方法"+respBeans);
        return respBeans;
    }

    @JavascriptInterface
    public void rechargeVip(String subject,String totalFee,String extra) {
        System.out.println("JS调用了充值Vip方法"+subject+totalFee+extra);
        // Code 1 makes payOrder build a VIP order; only the type and totalFee are used in the
        // request, while subject and extra are only printed.
        payOrder(1,subject,totalFee,extra);
    }

    @JavascriptInterface
    public void rechargeCoin(String subject,String totalFee,String extra) {
        System.out.println("JS调用了充值热豆方法"+subject+totalFee+extra);
        // payOrder treats every type other than 1 as a coin order, so 2 selects coins.
        payOrder(2,subject,totalFee,extra);
    }

    @JavascriptInterface
    public void toast(String msg) {
        // A null message is replaced with the text "null" so both the toast and the log under tag
        // htmlConsole get non-null text.
        if(msg==null){
            msg="null";
        }
        ToastUtil.show(context,msg);
        DLog.i("htmlConsole",msg);
    }




    @JavascriptInterface
    public void withdrawMoney(int money) {
    }

    @JavascriptInterface
    public void sendSMSMessage(String phone, int simSlot){
        // Only shows a hint when AppUtils reports no SIM card.
        if(!AppUtils.hasSimCard(context)){
            ToastUtil.show(context,"请先插入话卡，再分享");
        }
    }



    /**
     * Records a Umeng event first, then wraps targetUrl as a web link whose title, thumbnail
     * (loaded from imgUrl) and description come from the arguments; the context is cast to
     * Activity for ShareAction.
     */
    public void androidShare(String shareText, String summary, String imgUrl, String targetUrl, int[] type,int typeInt,boolean bFirstShare) {
        MobclickAgent.onEvent(context,"mj_share_earn_money");
        UMImage image = new UMImage(context, imgUrl);
        UMWeb web = new UMWeb(targetUrl);
        web.setTitle(shareText);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(summary);//描述
        // The listener is shared by every platform in the panel: success calls inviteSuccess only
        // when bFirstShare is true, while failure and cancel each show a toast.
        ShareAction shareAction = new ShareAction((Activity) context).withText("").withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if(share_media== SHARE_MEDIA.SMS){
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if(bFirstShare){
                    inviteSuccess("");
                  }
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.show(context, "分享失败！");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.show(context, "分享取消！");
            }

        });
        // Example: type {0,1} gives [WEIXIN, WEIXIN_CIRCLE] and opens a panel; type null with
        // typeInt 2 shares straight to SMS.
        if(type!=null){
            SHARE_MEDIA[] list = new SHARE_MEDIA[type.length];
            for(int i=0;i<type.length;i++){
                list[i]=type2ShareMedia(type[i]);
            }
            shareAction.setDisplayList(list).open();
        }else{
            shareAction.setPlatform(type2ShareMedia(typeInt)).share();
        }
    }

    /**
     * Follows the same flow as androidShare, but the shared media is the bitmap image alone.
     */
    public void androidSharePic(Bitmap bitmap, int[] type,int typeInt,boolean bFirstShare) {
        MobclickAgent.onEvent(context,"mj_share_earn_money");
        UMImage image = new UMImage(context, bitmap);
        ShareAction shareAction = new ShareAction((Activity) context).withText("").withMedia(image).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if(share_media== SHARE_MEDIA.SMS){
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if(bFirstShare){
                    inviteSuccess("");
                }

            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.show(context, "分享失败！");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.show(context, "分享取消！");
            }

        });
        // A non-null array opens a panel; otherwise typeInt picks the single platform.
        if(type!=null){
            SHARE_MEDIA[] list = new SHARE_MEDIA[type.length];
            for(int i=0;i<type.length;i++){
                list[i]=type2ShareMedia(type[i]);
            }
            shareAction.setDisplayList(list).open();
        }else{
            shareAction.setPlatform(type2ShareMedia(typeInt)).share();
        }
    }

    /**
     * Follows the same flow as androidShare, with the image read from a file.
     */
    public void androidSharePic(File file, int[] type,int typeInt,boolean bFirstShare) {
        MobclickAgent.onEvent(context,"mj_share_earn_money");
        UMImage image = new UMImage(context,file);
        ShareAction shareAction = new ShareAction((Activity) context).withText("").withMedia(image).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if(share_media== SHARE_MEDIA.SMS){
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if(bFirstShare){
                    inviteSuccess("");
                }

            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.show(context, "分享失败！");
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.show(context, "分享取消！");
            }
        });
        if(type!=null){
            SHARE_MEDIA[] list = new SHARE_MEDIA[type.length];
            for(int i=0;i<type.length;i++){
                list[i]=type2ShareMedia(type[i]);
            }
            shareAction.setDisplayList(list).open();
        }else{
            shareAction.setPlatform(type2ShareMedia(typeInt)).share();
        }
    }



    /**
     * Maps 0 to WeChat friends, 1 to Moments, 2 to SMS and 3 to QQ; any other value, such as the
     * -1 the share methods pass, keeps the WEIXIN default.
     */
    private SHARE_MEDIA type2ShareMedia(int typeInt){
        SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
        switch (typeInt){
            case 1:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                shareMedia = SHARE_MEDIA.SMS;
                break;
            case 3:
                shareMedia = SHARE_MEDIA.QQ;// QQ
                break;
            case 0:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
        }
        return  shareMedia;
    }
    /**
     * Posts the current user id from SPManager together with phone (every caller here passes an
     * empty string); only the status code "000000" counts as success and triggers a WebView reload
     * so the page shows the new state.
     */
    private void inviteSuccess(String phone){
        FirstInviteReqBean req = new FirstInviteReqBean();
        String uid = String.valueOf(SPManager.getUserId());
        req.setId(uid);
        req.setPhone(phone);
        presenter.post(ServiceInterface.firstInvite, req, new IBaseResponseCallBack() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                if(responseBean.getStatusCode().equals("000000")){
                    DLog.i("首次邀请奖励","邀请成功");
                    // The WebView is null only when the constructor was given null, so the reload
                    // is then skipped.
                    if(webView!=null){
                        webView.reload();
                    }
                }
            }
            @Override
            public void requestFailure(int code, String msg) {

            }
        });

    }

    /**
     * The Activity given to the constructor; it is used for toasts, intents, the UI-thread posts
     * and the share actions.
     */
    private Context context;
    /**
     * Built once in the constructor and shared by inviteSuccess and payOrder.
     */
    private CommentPresenter presenter;



    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }
    /**
     * JavaScript interface calls do not run on the main thread, so the loading dialog is shown
     * through runOnUiThread and must be closed the same way on both callback paths.
     */
    public void payOrder(int type,String subject,String totalFee ,String extra){
        ((CommonHtmlActivity)context).runOnUiThread(() -> LoadingDialog.show(context));
        PayOrderReqBean req = new PayOrderReqBean();
        // Type 1 builds a VIP order with detail 1; every other type builds a coin order with
        // detail 2.
        if(type==1){
            req.setDetail(1);
            req.setBody("爱遇-VIP充值");
        }else {
            req.setDetail(2);
            req.setBody("爱遇-热豆充值");
        }
        // totalFee must be a plain integer string, e.g. "600" becomes 600.
        req.setTotal_fee(Integer.parseInt(totalFee));
        req.setDevice_info("AND");
        presenter.post(ServiceInterface.PayOrder, req, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean responseBean) {
                ((CommonHtmlActivity)context).runOnUiThread(() -> LoadingDialog.finish());
                Map map = responseBean.parseObject(Map.class);
                // payType 3 means result is a URL that is opened in a browser; payType 2 means
                // result is a JSONObject for WeChat; any other or missing payType only closes the
                // dialog.
                if(map.containsKey("payType")&&(int)map.get("payType")==3){//在浏览器中打开支付地址
                    String alipayUrl = (String) map.get("result");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri content_url   =   Uri.parse(alipayUrl);
                    intent.setData(content_url);
                    context.startActivity(intent);
                }else if(map.containsKey("payType")&&(int)map.get("payType")==2){//微信
                    try {
                        // A ClassCastException from the cast or any error inside weixinPay is
                        // shown as a toast with the exception message.
                        weixinPay(context, (JSONObject) map.get("result"));
                    }catch (Exception e){
                        ToastUtil.show(context,e.getMessage());
                    }
                }
            }
            @Override
            public void requestFailure(int code, String msg) {
                // The base handling runs first, then the server message is shown and the dialog
                // closed on the UI thread.
                super.requestFailure(code, msg);
                ToastUtil.show(context,msg);
                ((CommonHtmlActivity)context).runOnUiThread(() -> LoadingDialog.finish());
            }
        });

    }

    /**
     * Registers the appid from the server result, then fills a PayReq from the keys appid,
     * partnerid, prepayid, noncestr, timestamp and sign and sends it on a new thread; packageValue
     * is the fixed "Sign=WXPay" that WeChat app payment expects.
     */
    public static void weixinPay(Context context,JSONObject jsonObject) {
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null); //初始化微信api
        iwxapi.registerApp(jsonObject.getString("appid")); //注册appid
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq(); //调起微信的对象
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerid");
                request.prepayId = jsonObject.getString("prepayid");
                request.packageValue = "Sign=WXPay";
                request.nonceStr = jsonObject.getString("noncestr");
                request.timeStamp = jsonObject.getString("timestamp");
                request.sign = jsonObject.getString("sign");
                iwxapi.sendReq(request);//发送调起微信的请求
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @JavascriptInterface
    public void anthor(){
        System.out.println("JS调用了认证方法");
        // When SPManager.isAnchor() is true the user only gets a toast and the page stays open;
        // otherwise the hosting activity is closed.
        if(SPManager.isAnchor()){
            ToastUtil.show(context,"您已经是认证主播，快去聊天赚钱吧");
            return;
        }
        ((Activity)context).finish();
    }


}
