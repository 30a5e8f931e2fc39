/*
 * Gates outgoing text messages and audio/video calls on three things read from an ImLimitRespBean:
 * the peer's settings, the caller's VIP state and the caller's coin balance. Both public checks
 * return true when the action is blocked, after showing a toast or a dialog. They return false
 * when the caller may go ahead. A missing VIP leads to a dialog that opens the VIP page, and a
 * short balance goes through showNotGoldDialog, which offers the recharge page. The boolean is
 * returned as soon as a dialog is shown, before the user reacts to it.
 */
package com.britenia.aiyu.uikit.http.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.uikit.ui.dialog.ShowViPDialog;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.netease.nim.uikit.R;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatUtils {

    /**
     * Returns true when sending must stop. For a VIP the steps run in this order: a peer message
     * switch other than 1 blocks with a toast, any free messages left allow sending, and otherwise
     * the balance must cover the per-message rate. A non-VIP whose getNeedVipFlag is 1 is blocked
     * with the VIP dialog before any of those steps. Other non-VIPs go through the same steps as a
     * VIP.
     */
    public static boolean checkText(Activity context, ImLimitRespBean imLimitRespBean) {
        if (imLimitRespBean.isVip()) {
            if (imLimitRespBean.getOpenMessage() != 1) {
                ToastUtil.show(context, "对方已关闭聊天功能!");
                return true;
            } else {
                // Free messages skip the coin check entirely, so a balance of 0 still passes while
                // getFreeMsgMts is above 0.
                if (imLimitRespBean.getFreeMsgMts() > 0) {
                    return false;
                } else {
                    //判断热豆的数量
                    int gold = (int) imLimitRespBean.getChatCoin();
                    // Both values are cast to int before they are compared. With a balance of 5
                    // and a rate of 10 the check fails, and the dialog shows 10 as the price.
                    // Equal values pass.
                    int needCoin = (int) imLimitRespBean.getMessageRate();
                    if (gold < needCoin) {
                        showNotGoldDialog(needCoin, context, "聊天");
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } else {
            if (imLimitRespBean.getNeedVipFlag() == 1) {
                // The dialog is set not to be cancelable, so the user has to answer it. Its title
                // inserts getChatLimitCount, the number of people a non-VIP may chat with.
                new ShowViPDialog(context).setDialogCancelable(false)
                        .setTvTitle("亲，您还不是VIP只能与" + imLimitRespBean.getChatLimitCount() + "位异性聊天" + "\n升级VIP后人数无限制" + "\n（如对方收费仍需消耗热豆）")
                        .setOnItemClickBack(new ShowViPDialog.OnItemClickBack() {
                            @Override
                            public void onFistBntClick(ShowViPDialog dialog) {
                                dialog.dismiss();
                                // The VIP page is found by its action string rather than by class,
                                // with page=1 passed as an extra.
                                Intent intent = new Intent();
                                intent.putExtra("page", 1);
                                intent.setAction("com.britenia.aiyu.VipTQActivity");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }).showDialog();
                return true;
            } else {

                if (imLimitRespBean.getOpenMessage() != 1) {
                    ToastUtil.show(context, "对方已关闭聊天功能!");
                    return true;
                } else {
                    if (imLimitRespBean.getFreeMsgMts() > 0) {
                        return false;
                    } else {

                        //判断热豆的数量
                        int gold = (int) imLimitRespBean.getChatCoin();
                        int needCoin = (int) imLimitRespBean.getMessageRate();
                        if (gold < needCoin) {
                            showNotGoldDialog(needCoin, context, "聊天");
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
            }
        }

    }

    /**
     * Shows an insufficient-balance dialog that cannot be cancelled, with text built from the
     * action and the price. For example, action "语音" with price 30 gives "与她语音需要30热豆". The first
     * button only closes the dialog; the second closes it and opens the recharge page by action
     * string.
     */
    private static void showNotGoldDialog(int price, Context activity, String action) {
        SpannableStringBuilder text = SpannableStringUtils.getBuilder("与她" + action + "需要").append("" + price).setForegroundColor(Color.parseColor("#FFFF4998")).append("热豆").create();
        new CommonDialog(activity).setCanceled(false).setDialogBg(R.drawable.aiyu_dialog_not_gold_bg)
                .setTopBgRid(R.drawable.aiyu_ic_no_gold_msg).setTitle("热豆余额不足")
                .setContent(text)
                .setButtonText("残忍拒绝", "立即充值").setButtonBoldText(false, false)
                .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                    @Override
                    public void onFistBntClick(CommonDialog dialog) {
                        dialog.onDismiss();
                    }

                    @Override
                    public void onSecondBntClick(CommonDialog dialog) {
                        dialog.onDismiss();
                        Intent intent = new Intent();
                        intent.setAction("com.britenia.aiyu.GoldRechargeAct");
                        // The Context here may not be an Activity, because checkAVChat passes a
                        // plain Context. Starting an activity from a non-Activity Context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }).showDialog();
    }


    /**
     * Returns true when a call of the given type must not start. Anchors, as reported by
     * NimSpManager.isAnchor, are never blocked. An AUDIO type reads the voice rate and voice
     * switch, and every other type value is treated as video. Unlike checkText there is no
     * free-allowance step, so a VIP only needs the peer's switch on and enough balance.
     */
    public static boolean checkAVChat(Context context, int type, ImLimitRespBean respBean, boolean isVip) {
        if (NimSpManager.isAnchor(context)) {
            return false;
        }
        int gold = (int) respBean.getChatCoin();
        int needCoin;
        int isOpenVedio = respBean.getOpenVedio();
        String actionName = "视频";
        if (type == AVChatType.AUDIO.getValue()) {
            needCoin = (int) respBean.getVoiceRate();
            isOpenVedio = respBean.getOpenVoice();
            actionName = "语音";
        } else {
            needCoin = (int) respBean.getVedioRate();
            isOpenVedio = respBean.getOpenVedio();
        }
        if (respBean.isVip()) {
            if (isOpenVedio != 1) {
                ToastUtil.show(context, "对方已关闭" + actionName + "功能!");
                return true;
            } else {
                //判断热豆的数量
                if (gold < needCoin) {
                    showNotGoldDialog(needCoin, context, actionName);
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // This flag is checked before getNeedVipFlag, so when both are 1 the user sees this
            // prompt rather than the partner-limit one. It is checked for both call types.
            if (respBean.getVedioNeedVipFlag() == 1) {
                new ShowViPDialog(context).setDialogCancelable(false)
                        .setTvTitle("对方为认证女神，\n你还不是vip，\n加入vip解锁" + actionName + "通话特权")
                        .setOnItemClickBack(new ShowViPDialog.OnItemClickBack() {
                            @Override
                            public void onFistBntClick(ShowViPDialog dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.putExtra("page", 1);
                                intent.setAction("com.britenia.aiyu.VipTQActivity");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        })
                        .showDialog();
                return true;
            } else if (respBean.getNeedVipFlag() == 1) {
                new ShowViPDialog(context).setDialogCancelable(false)
                        .setTvTitle("亲，您还不是VIP只能与" + respBean.getChatLimitCount() + "位异性" + actionName + "\n升级VIP后人数无限制" + "\n（如对方收费仍需消耗热豆）")
                        .setOnItemClickBack(new ShowViPDialog.OnItemClickBack() {
                            @Override
                            public void onFistBntClick(ShowViPDialog dialog) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.putExtra("page", 1);
                                intent.setAction("com.britenia.aiyu.VipTQActivity");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        })
                        .showDialog();
                return true;
            } else {

                // Non-VIPs past both flag checks are gated on the open switch and the balance,
                // as on the VIP path.
                if (isOpenVedio != 1) {
                    ToastUtil.show(context, "对方已关闭" + actionName + "功能!");
                    return true;
                } else if (gold < needCoin) {
                    showNotGoldDialog(needCoin, context, actionName);
                    return true;
                } else {
                    return false;
                }
            }
        }
    }
}
