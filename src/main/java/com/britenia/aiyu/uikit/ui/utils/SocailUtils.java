/*
 * Runs the flow that lets a user pay to see a host's social account number. showAccountInfo with
 * isShow true starts it: a missing number leads to a not-certified dialog, a non-VIP user gets a
 * VIP prompt, and a VIP user triggers an ImLimit request whose cached result is compared with the
 * price. Too few coins show a recharge prompt; otherwise a confirm dialog sends a charge request,
 * updates the cached coin and score, and hands the bean to the CallBack or shows the number. The
 * price bean comes from the view group's tag, the label from its first child's tag.
 */
package com.britenia.aiyu.uikit.ui.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.AncSocialInfoPriceBean;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.been.min.NotifyImChargeResponseBean;
import com.britenia.aiyu.uikit.http.been.request.ImLimitReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.uikit.ui.dialog.ShowSocialAncoutDialog;
import com.netease.nim.uikit.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Keeps no state; each step re-reads the price bean from the view group's tag, so the tag must not
 * be replaced while the flow runs, and a tag of another type throws ClassCastException at the
 * cast.
 */
public class SocailUtils {

    /**
     * 未能查看主播  VIP专区
     */
    private static void showNoVipDialog(ViewGroup viewGroup, CallBack mCallBack) {
        // Non-cancelable VIP prompt: the left button ends the flow, the right one logs the
        // "mj_viptequan" event and opens the VIP page with the int extra page set to 1.
        Context mContext = viewGroup.getContext();
        new CommonDialog(mContext)
                .setCanceled(false)
                .setTitle("未开通VIP")
                .setTopBgRid(R.drawable.aiyu_no_vip_top_msg)
                .setContent("查看主播社交账号需开通VIP")
                .setButtonText("残忍拒绝", "立即开通")
                .setButtonBoldText(false, true)
                .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                    @Override
                    public void onFistBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                        // With isShow false, showAccountInfo only clears the view group's
                        // background; every dialog button that ends the flow calls it this way.
                        showAccountInfo(viewGroup, false, mCallBack);
                    }

                    @Override
                    public void onSecondBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                        MobclickAgent.onEvent(mContext,"mj_viptequan");
                        Intent intent = new Intent();
                        intent.putExtra("page",1);
                        intent.setAction(ActionUtils.VIPPRIVILEGEACTIVITY_ACTION);
                        // Starting an activity from a context that is not an Activity throws
                        // without FLAG_ACTIVITY_NEW_TASK, so the flag covers a view whose context
                        // is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }).showDialog();
    }

    /**
     * 对方未认证社交账号
     */
    private static void showAccountNoCertifiedDialog(ViewGroup viewGroup, CallBack mCallBack) {
        // Shown when the bean has no social number; the first button has empty text, and both
        // buttons dismiss and end the flow.
        Context mContext = viewGroup.getContext();
        new CommonDialog(mContext)
                .setCanceled(false)
                .setDialogBg(R.drawable.aiyu_dialog_account_not_certified_bg)
                .setTitle("账号未认证")
                .setTopBgRid(R.drawable.aiyu_ic_no_certified_msg)
                .setContent("该主播未认证该社交圈账号")
                .setButtonText("", "我知道了")
                .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                    @Override
                    public void onFistBntClick(CommonDialog dailg) {
                        showAccountInfo(viewGroup, false, mCallBack);
                        dailg.onDismiss();
                    }

                    @Override
                    public void onSecondBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                        showAccountInfo(viewGroup, false, mCallBack);
                    }
                }).showDialog();
    }

    /**
     * 热豆不足弹窗
     */
    private static void showNoGoldDialog(ViewGroup viewGroup, double configValue, CallBack mCallBack) {
        Context mContext = viewGroup.getContext();
        // The first child's tag supplies the account label; a null tag becomes the text "null",
        // and a view group with no children throws NullPointerException here.
        String goldNmae = viewGroup.getChildAt(0).getTag() + "";
        // Builds "查看主播" + label + "需要" + price + "热豆" with the price in a highlight colour; the
        // double is appended as is, so a price of 50 reads "50.0".
        SpannableStringBuilder spannableString = SpannableStringUtils.getBuilder("查看主播" + goldNmae + "需要")
                .append(configValue + "").setForegroundColor(Color.parseColor("#FFFF4998"))
                .append("热豆")
                .create();
        new CommonDialog(mContext)
                .setCanceled(false)
                .setDialogBg(R.drawable.aiyu_dialog_not_gold_bg)
                .setTopBgRid(R.drawable.aiyu_ic_no_gold_msg)
                .setTitle("热豆余额不足")
                .setContent(spannableString)
                .setButtonText("残忍拒绝", "立即充值")
                .setButtonBoldText(false, false)
                .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                    @Override
                    public void onFistBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                        showAccountInfo(viewGroup, false, mCallBack);
                    }

                    @Override
                    public void onSecondBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                        // The right button opens the recharge page; nothing resumes the flow
                        // afterwards, so the user must start it again.
                        Intent intent = new Intent();
                        intent.setAction(ActionUtils.GOLDRECHARGEACT_ACTION);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                }).showDialog();

    }

    /**
     * 显示社交账号
     */
    private static void showSocialAncountDialog(ViewGroup viewGroup, CallBack mCallBack) {
        // Last step: with a CallBack the bean is passed to it and no dialog appears; without one,
        // a dialog shows the social number titled with the label.
        Context mContext = viewGroup.getContext();
        String goldNmae = viewGroup.getChildAt(0).getTag() + "";
        AncSocialInfoPriceBean m;
        if (viewGroup.getTag() == null) {
            m = new AncSocialInfoPriceBean();
        } else {
            m = (AncSocialInfoPriceBean) viewGroup.getTag();
        }
        if (mCallBack != null) {
            mCallBack.show(m);
        } else {
            ShowSocialAncoutDialog.createDialog(mContext)
                    .setCanceled(false)
                    .setTitle(goldNmae)
                    .setContent(m.getSocialNo())
                    .setOnItemClickBack(new ShowSocialAncoutDialog.OnItemClickBack() {
                        @Override
                        public void onFistBntClick(ShowSocialAncoutDialog dailg) {
                            dailg.onDismiss();
                            showAccountInfo(viewGroup, false, mCallBack);
                            // Copies the social number to the clipboard as plain text labelled
                            // "text", after dismissing and clearing the background, then confirms
                            // with a toast.
                            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("text", m.getSocialNo());
                            clipboard.setPrimaryClip(clip);
                            ToastUtil.show(mContext, "复制成功");
                        }
                    }).showDialog();
        }
    }

    /**
     * 主播发送请求
     */
    private static void showWeixiDialog(ViewGroup viewGroup, double configValue, CallBack mCallBack) {
        // Confirmation before paying; it uses the price both as the bean's raw string and as
        // configValue, which isMyGoldAll parsed.
        Context mContext = viewGroup.getContext();
        AncSocialInfoPriceBean m = viewGroup.getTag() == null ? new AncSocialInfoPriceBean() : (AncSocialInfoPriceBean) viewGroup.getTag();
        String goldNmae = viewGroup.getChildAt(0).getTag() + "";
        new CommonDialog(mContext)
                .setCanceled(false)
                .setDialogBg(R.drawable.aiyu_dialog_look_weixi_bg)
                .setTopBgRid(R.drawable.aiyu_ic_no_look_msg)
                .setTitle("查看主播" + goldNmae)
                .setContent("查看主播" + goldNmae + "需要" + m.getConfigValue() + "热豆")
                .setButtonText("残忍拒绝", "确认查看")
                .setButtonBoldText(false, false)
                .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                    @Override
                    public void onFistBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                        showAccountInfo(viewGroup, false, mCallBack);
                    }

                    @Override
                    public void onSecondBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                        // The charge amount is configValue truncated to int and sent as text, so
                        // 50.9 goes out as "50"; the host is identified by the bean's account.
                        ContactHttpClient.sendSociaNotifyImCharge(mContext, (int) configValue + "", m.getAccount(), new ContactHttpClient.ContactHttpCallback<NotifyImChargeResponseBean>() {
                            @Override
                            public void onSuccess(BaseResponseBean baseResponseBean) {
                                // On success the new chat coin and score overwrite the limit bean
                                // that requestImLimit cached earlier in the flow, and the bean is
                                // saved back before the account is shown.
                                NotifyImChargeResponseBean notifyImChargeResponseBean = baseResponseBean.parseObject(NotifyImChargeResponseBean.class);
                                ImLimitRespBean imLimitRespBean = NimSpManager.getImLimitRespBean(mContext);
                                imLimitRespBean.setChatCoin(notifyImChargeResponseBean.getChatCoin());
                                imLimitRespBean.setScore(notifyImChargeResponseBean.getScore());
                                NimSpManager.saveImLimitRespBean(mContext,imLimitRespBean);
                                LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(mContext);
                                NimSpManager.saveLoginRespBean(mContext,loginRespBean);
                                showSocialAncountDialog(viewGroup, mCallBack);
                            }

                            // On failure nothing further happens; the confirm dialog has already
                            // been dismissed.
                            @Override
                            public void onFailed(int errorCode, String message) {
                            }
                        });
                    }
                })
                .showDialog();
    }

    /**
     * 未提供社交
     */
    public static void showNoSocailDialog(ViewGroup viewGroup) {
        // Public and outside the pay flow: a non-cancelable notice whose two buttons only dismiss
        // it; it reads the label tag like the other dialogs.
        Context mContext = viewGroup.getContext();
        AncSocialInfoPriceBean m;
        if (viewGroup.getTag() == null) {
            m = new AncSocialInfoPriceBean();
        } else {
            m = (AncSocialInfoPriceBean) viewGroup.getTag();
        }
        String goldNmae = viewGroup.getChildAt(0).getTag() + "";
        new CommonDialog(mContext)
                .setCanceled(false)
                .setDialogBg(R.drawable.aiyu_dialog_look_weixi_bg)
                .setTopBgRid(R.drawable.aiyu_ic_no_certified_msg)
                .setTitle("查看主播" + goldNmae)
                .setContent("当前主播未认证该社交账号")
                .setButtonText("取消", "确认")
                .setButtonBoldText(false, false)
                .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                    @Override
                    public void onFistBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                    }

                    @Override
                    public void onSecondBntClick(CommonDialog dailg) {
                        dailg.onDismiss();
                    }
                })
                .showDialog();
    }

    /**
     * Entry point; isShow false only clears the background, true also starts the checks, with a
     * blank social number routed to the not-certified dialog and any other to the VIP check.
     */
    public static void showAccountInfo(ViewGroup viewGroup, boolean isShow, CallBack mCallBack) {
        //查看社交账号存不存在和次数限制 现在只判断账号存不存在
        viewGroup.setBackground(null);
        if (isShow) {
            //判断是否认证
            AncSocialInfoPriceBean m;
            if (viewGroup.getTag() == null) {
                m = new AncSocialInfoPriceBean();
            } else {
                m = (AncSocialInfoPriceBean) viewGroup.getTag();
            }
            if (m == null || TextUtils.isEmpty(m.getSocialNo())) {
                showAccountNoCertifiedDialog(viewGroup, mCallBack);
            } else {
                lookSocialAccount(viewGroup, mCallBack);
            }
        }
    }

    /**
     * 是否开通VIP
     */
    private static void lookSocialAccount(ViewGroup viewGroup, CallBack mCallBack) {
        //再判断用户是不是VIP
        if (DemoCache.isVip()) {
            // VIP users continue to the coin check; others get the VIP prompt.
            requestImLimit(viewGroup, mCallBack);
        } else {
            showNoVipDialog(viewGroup, mCallBack);
        }
    }

    /**
     * 判断金币-请求回调
     */
    private static void requestImLimit(ViewGroup viewGroup, CallBack mCallBack) {
        // Posts the current user id to ImLimit; the response is cached through NimSpManager before
        // the coin check, and showWeixiDialog later updates that cached copy. Only success is
        // handled here.
        ImLimitReqBean reqBean = new ImLimitReqBean();
        reqBean.setUserId(DemoCache.getUserId());
        new BaseTokenPresenter(null).post(ServiceInterface.ImLimit, reqBean, new OnInterfaceRespListener() {

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ImLimitRespBean imLimitRespBean = baseResponseBean.parseObject(ImLimitRespBean.class);
                NimSpManager.saveImLimitRespBean(DemoCache.getContext(),imLimitRespBean);
                isMyGoldAll(imLimitRespBean, viewGroup, mCallBack);
            }
        });
    }

    /**
     * 判断用户热豆是否足够
     */
    private static void isMyGoldAll(ImLimitRespBean imLimitRespBean, ViewGroup viewGroup, CallBack mCallBack) {
        AncSocialInfoPriceBean m;
        if (viewGroup.getTag() == null) {
            m = new AncSocialInfoPriceBean();
        } else {
            m = (AncSocialInfoPriceBean) viewGroup.getTag();
        }
        // An empty price falls back to 10000; a non-numeric one throws NumberFormatException. With
        // price "30", 25 coins gives 25 < 30 and the recharge prompt, while exactly 30 counts as
        // enough and opens the confirm dialog.
        double configValue = TextUtils.isEmpty(m.getConfigValue()) ? 10000d : Double.valueOf(m.getConfigValue());
        if (imLimitRespBean.getChatCoin() < configValue) {
            showNoGoldDialog(viewGroup, configValue, mCallBack);
        } else {
            showWeixiDialog(viewGroup, configValue, mCallBack);
        }
    }

    /**
     * Lets the caller receive the bean after a successful charge instead of the built-in account
     * dialog; it is passed unchanged through every step, and null selects the dialog.
     */
    public interface CallBack {
        void show(AncSocialInfoPriceBean m);
    }
}
