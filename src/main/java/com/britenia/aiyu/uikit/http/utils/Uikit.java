/*
 * Builds floating shortcut buttons, adds each to the caller's RelativeLayout, wires its click
 * action and returns the view. The invite image opens a screen through an implicit intent action.
 * The greeting button opens AutoGreetDialog, saves the chosen text, posts a SpeedGreet request and
 * passes any parsed GreetResponse to a service. The grab and asking buttons end by posting string
 * events on the default RxBus. The inflated buttons read DemoCache's bottom view height once, when
 * they are created, so a later height change does not move them.
 */
package com.britenia.aiyu.uikit.http.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GreetResponse;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.been.request.SpeedGreetReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.ui.dialog.AutoGreetDialog;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.umeng.analytics.MobclickAgent;

public class Uikit {

    /**
     * The ImageView is created in code, so it has no layout parameters until they are set here.
     * The first size passed to LayoutParams is the width (dp_87) and the second is the height
     * (dp_80). The margins (dp_16 and dp_180) offset it from the parent's top left corner.
     */
    public static View addInvite4m(RelativeLayout p, Activity activity) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.anim_invite4m_1);
        int bottom = activity.getResources().getDimensionPixelSize(R.dimen.dp_87);
        int right = activity.getResources().getDimensionPixelSize(R.dimen.dp_80);
        int marginL = activity.getResources().getDimensionPixelSize(R.dimen.dp_16);
        int marginR = activity.getResources().getDimensionPixelSize(R.dimen.dp_180);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bottom, right);
        layoutParams.setMargins(marginL, marginR, 0, 0);
        imageView.setLayoutParams(layoutParams);
        p.addView(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.britenia.aiyu.InvitationAwardAct");
                // The target activity is found by its action string alone. FLAG_ACTIVITY_NEW_TASK
                // launches it as a new task instead of stacking it on the caller.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        return imageView;
    }

    public static View addSayHello(RelativeLayout p, Activity activity) {
        // Inflating with a null root drops any layout params declared on the XML root. That is why
        // a square LayoutParams of dp_68 is built and set before addView.
        View view = activity.getLayoutInflater().inflate(R.layout.uikit_layout_say_hello_v_1,null);
        int bottom = activity.getResources().getDimensionPixelSize(R.dimen.dp_68);
        int right = bottom;
        int marginR = activity.getResources().getDimensionPixelSize(R.dimen.dp_16);
        int marginBottom = activity.getResources().getDimensionPixelSize(R.dimen.dp_180);
        // Example: if dp_180 is 180 px and the bottom view height is 150 px, the button sits 330
        // px above the parent's bottom edge. A zero height leaves the plain dp_180 offset.
        if (DemoCache.getBotViewHeight() != 0){
            marginBottom = marginBottom + DemoCache.getBotViewHeight();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bottom, right);
        layoutParams.setMargins(0, 0, marginR, marginBottom);
        // Both rules anchor the button to the bottom right corner, so the right and bottom margins
        // act as offsets from that corner.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view.setLayoutParams(layoutParams);
        p.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new dialog. The greeting is sent only from onFirstCallBack,
                // using the title the user picked.
                AutoGreetDialog.createDialog(activity).setOnItemClickBack(new AutoGreetDialog.OnItemClickBack<Dialog>() {
                    @Override
                    public void onFirstCallBack(Dialog dialog,String title) {
                        dialog.dismiss();
                        // The success toast, the analytics event and the saved
                        // "auto_greet_message" all happen before the request is sent, so none of
                        // them depends on the server reply.
                        ToastUtil.show(activity,"打招呼成功!");
                        MobclickAgent.onEvent(activity,"mj_greetMatchSend");
                        SPUtils.getInstance().put(activity,"auto_greet_message",title);

                        BaseTokenPresenter baseTokenPresenter = new BaseTokenPresenter(activity);
                        SpeedGreetReqBean speedGreetReqBean = new SpeedGreetReqBean();
                        speedGreetReqBean.setId(NimSpManager.getLoginRespBean(activity).getId());
                        // A null or empty title is sent as an empty string, so the request always
                        // carries a title.
                        speedGreetReqBean.setTitle(TextUtils.isEmpty(title)?"":title);
                        baseTokenPresenter.post(ServiceInterface.SpeedGreet, speedGreetReqBean, false, "", new OnInterfaceRespListener() {
                            @Override
                            public void requestSuccess(BaseResponseBean respBaseBean) {
                                GreetResponse response = respBaseBean.parseObject(GreetResponse.class);
                                // A reply that does not parse into a GreetResponse is dropped
                                // without starting the service.
                                if (response!=null){
                                    Intent intent = new Intent();
                                    intent.setAction("com.britenia.aiyu.service.GreetService");
                                    // Setting the package makes the service intent explicit, which
                                    // startService requires from API 21 on. The response travels
                                    // as the "greet" extra, so GreetResponse must be Parcelable or
                                    // Serializable.
                                    intent.setPackage(activity.getPackageName());
                                    intent.putExtra("greet", response);
                                    activity.startService(intent);//启动服务

                                }

                            }
                        });
                    }
                }).showDialog();
            }
        });
        return view;
    }

    /**
     * This is the same dp_68 square anchored bottom right as addSayHello, but it sits only dp_80
     * plus the bottom view height above the edge. addAskingChat uses the identical size and
     * offset.
     */
    public static View addGrabChat (RelativeLayout p, Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.uikit_layout_grab_chat_v_1,null);
        int bottom = activity.getResources().getDimensionPixelSize(R.dimen.dp_68);
        int right = bottom;
        int marginR = activity.getResources().getDimensionPixelSize(R.dimen.dp_16);
        int marginBottom = activity.getResources().getDimensionPixelSize(R.dimen.dp_80);
        if (DemoCache.getBotViewHeight() != 0){
            marginBottom = marginBottom + DemoCache.getBotViewHeight();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bottom, right);
        layoutParams.setMargins(0, 0, marginR, marginBottom);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view.setLayoutParams(layoutParams);
        p.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only posts this string on the default RxBus; the action itself is
                // carried out by whatever subscribes to that event.
                RxBus.getDefault().post("com.britenia.aiyu.act.mainactivity");
            }
        });
        return view;
    }

    public static View addAskingChat(RelativeLayout p, Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.uikit_layout_asking_chat_v_1,null);
        int bottom = activity.getResources().getDimensionPixelSize(R.dimen.dp_68);
        int right = bottom;
        int marginR = activity.getResources().getDimensionPixelSize(R.dimen.dp_16);
        int marginBottom = activity.getResources().getDimensionPixelSize(R.dimen.dp_80);
        if (DemoCache.getBotViewHeight() != 0){
            marginBottom = marginBottom + DemoCache.getBotViewHeight();
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bottom, right);
        layoutParams.setMargins(0, 0, marginR, marginBottom);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        view.setLayoutParams(layoutParams);
        p.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission, the tap only asks for it. The user must tap again
                // after granting before the limit request runs.
                if (PermissionUtils.lacksPermissions(activity, PermissionUtils.CAMERA_PERMISSIONS)) {
                    PermissionUtils.requestBasicPermission(activity, PermissionUtils.CAMERA_PERMISSIONS);
                }else {
                    // The account is turned into a String by concatenation, which forms the
                    // request argument.
                    ContactHttpClient.requestLimit(activity,DemoCache.getAccount()+""
                            ,new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>(){

                                @Override
                                public void onSuccess(BaseResponseBean t) {
                                    ImLimitRespBean limitRespBean = t.parseObject(ImLimitRespBean.class);
                                    // The fresh limits are saved first and then read back through
                                    // NimSpManager. So checkAVChat sees whatever the store
                                    // returns, not the parsed object directly.
                                    NimSpManager.saveImLimitRespBean(activity, limitRespBean);//保存限制信息
                                    ImLimitRespBean imLimitRespBeanOld = NimSpManager.getImLimitRespBean(DemoCache.getContext());
                                    // checkAVChat is asked about a video call, with false as its
                                    // last argument. The event is posted only when it returns
                                    // false.
                                    boolean isMobileType =  AVChatUtils.checkAVChat(activity,AVChatType.VIDEO.getValue(),imLimitRespBeanOld,false);
                                    if (!isMobileType){

                                        RxBus.getDefault().post("com.britenia.aiyu.act.qiuliao");
                                    }

                                }

                                // A failed limit request is ignored, so the tap gives no feedback
                                // in that case.
                                @Override
                                public void onFailed(int code, String errorMsg) {

                                }
                            });

                }

            }
        });
        return view;
    }


}
