/*
 * Shows one video button that starts paid random matching for non-anchor users; anchors get no
 * action. A tap checks camera permission, asks the server for IM limits through
 * ContactHttpClient.requestLimit and stores the answer. It then runs AVChatUtils.checkAVChat, and
 * only when that returns false does it compare the per-minute match rate with the user's chat coin
 * balance. The result is either MatchWaitActivity or a recharge prompt, and loadingData is empty,
 * so refresh calls from FindFragment change nothing here.
 */
package com.britenia.aiyu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.MatchWaitActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.ChatPresent;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.AVChatUtils;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.netease.nim.avchatkit.common.TFragment;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class FindPleaseChatFragment extends TFragment implements View.OnClickListener {
    View view;
    TextView btn_video;
    /**
     * Balance read from the stored mine-detail bean on each successful limit check; an empty value
     * counts as 0.
     */
    int chatCoin = 0;
    long lastRequestSpeedMatchTime;
    ChatPresent chatPresent;
    private TextView tv_hotcoin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_find_pleasechat_v1, null);
        initView(view);

        return view;
    }

    private void initView(View view) {
        btn_video = view.findViewById(R.id.btn_video);
        tv_hotcoin = view.findViewById(R.id.tv_hotcoin);
        btn_video.setOnClickListener(this);
        chatPresent = new ChatPresent(getActivity());
        // The price label is set once from the stored login bean, so it shows the rate as it was
        // when the view was created.
        tv_hotcoin.setText(NimSpManager.getLoginRespBean(getContext()).getMatchRate() + "热豆/每分钟");
    }


    /**
     * Empty, so FindFragment can call loadingData on this page the same way as on its other pages.
     */
    public void loadingData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_video:
                if(SPManager.isAnchor()){
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_video:
                        // When permissions are missing the tap only requests them, and the user
                        // has to tap again after granting them.
                        if (PermissionUtils.lacksPermissions(getActivity(), PermissionUtils.CAMERA_PERMISSIONS)) {
                            PermissionUtils.requestBasicPermission(getActivity(), PermissionUtils.CAMERA_PERMISSIONS);
                        } else {

                            // The account is concatenated with "" so it is passed as a String.
                            ContactHttpClient.requestLimit(getActivity(), DemoCache.getAccount() + "",
                                    new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
                                        @Override
                                        public void onSuccess(BaseResponseBean bean) {
                                            // The page may have left before the answer came.
                                            if (!isAdded()) {
                                                return;
                                            }
                                            ImLimitRespBean body = bean.parseObject(ImLimitRespBean.class);
                                            //保存限制类型
                                            NimSpManager.saveImLimitRespBean(getActivity(), body);
                                            NimSpManager.getImLimitRespBean(DemoCache.getContext());
                                            // A true result from checkAVChat ends the flow here.
                                            if(!AVChatUtils.checkAVChat(getActivity(), AVChatType.VIDEO.getValue(), body,false)){
                                                SPUtils.getInstance().put(getContext(),"match_price", "1");
                                                // A balance that is not a number would make parseInt
                                                // throw NumberFormatException.
                                                chatCoin = Integer.parseInt(TextUtils.isEmpty(SPManager.getMineDetailrespBean().getTotalChatcoin()) ? "0" : SPManager.getMineDetailrespBean().getTotalChatcoin());
                                                Log.d("消费费用", "" + NimSpManager.getLoginRespBean(getContext()).getMatchRate());
                                                // The test is strictly greater than: with a rate of
                                                // 10, a balance of 10 proceeds to matching, while a
                                                // balance of 9 opens the no-gold dialog.
                                                if (NimSpManager.getLoginRespBean(getContext()).getMatchRate() > chatCoin) {
                                                    showNoGoldDialog();
                                                } else {
                                                    startActivity(new Intent(getContext(), MatchWaitActivity.class));
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailed(int code, String errorMsg) {
                                        }
                                    });
                        }
                        break;
                }

                break;
        }
    }
    /**
     * Builds a non-cancelable dialog whose content has the match rate in a highlighted colour. The
     * first button only dismisses it; the second dismisses it and opens the recharge screen.
     */
    private void showNoGoldDialog() {
        SpannableStringBuilder sp = SpannableStringUtils.getBuilder("发起求聊需要消耗")
                .append("" + NimSpManager.getLoginRespBean(getContext()).getMatchRate()).setForegroundColor(Color.parseColor("#FFFF4998"))
                .append("热豆").create();
        new CommonDialog(getActivity())
                .setCanceled(false)
                .setDialogBg(R.drawable.aiyu_dialog_not_gold_bg)
                .setTopBgRid(R.drawable.aiyu_ic_no_gold_msg)
                .setTitle("热豆余额不足")
                .setContent(sp)
                .setButtonText("残忍拒绝", "立即充值")
                .setButtonBoldText(false, false)
                .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                    @Override
                    public void onFistBntClick(CommonDialog dialog) {
                        dialog.onDismiss();
                    }

                    @Override
                    public void onSecondBntClick(CommonDialog dialog) {
                        dialog.onDismiss();
                        Intent intent = new Intent();
                        // The implicit action resolves to whichever activity declares it, and
                        // startActivity throws ActivityNotFoundException if none does.
                        intent.setAction("com.britenia.aiyu.GoldRechargeAct");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                })
                .showDialog();

    }
}
