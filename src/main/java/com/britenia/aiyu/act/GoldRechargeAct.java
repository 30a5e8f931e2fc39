/*
 * Coin recharge screen: it loads preset amounts from VipChargeConfPresenter, lets the user either
 * pick one in the adapter or type a custom amount, and sends the chosen amount to
 * WeiXiPayPresenter to get payment info. A preset pick and a custom entry cancel each other:
 * choosing a preset empties the text field, and typing clears the preset selection. Closing the
 * screen posts a wallet event on RxBus and tears down both presenters.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.GoldRechargeAdapter;
import com.britenia.aiyu.been.GoldRechargeBean;
import com.britenia.aiyu.been.request.PayOrderReqBean;
import com.britenia.aiyu.been.request.VipChargeConfigReq;
import com.britenia.aiyu.presenter.VipChargeConfPresenter;
import com.britenia.aiyu.presenter.WeiXiPayPresenter;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoldRechargeAct extends BaseNoTitleActivity {
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GoldRechargeAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    GoldRechargeBean mGoldRechargeBean;
    String money;
    @BindView(R.id.coustomEt)
    EditText coustomEt;
    @BindView(R.id.coustomMoneyEt)
    TextView coustomMoneyEt;
    @BindView(R.id.openVipTv)
    TextView openVipTv;
    @BindView(R.id.botLay)
    LinearLayout botLay;
    @BindView(R.id.playButton)
    TextView playButton;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.right_text)
    RoundTextView rightText;
    VipChargeConfigReq vipChargeConfigReq = new VipChargeConfigReq();
    /**
     * Sent as configType in the price-list request made by loadingData.
     */
    int configType = 3;
    /**
     * Index of the chosen preset as reported by the adapter; set to -1 once a custom amount is
     * typed.
     */
    int countPos;//选择的充值类型

    /**
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a second
     * one.
     */
    public static void start(Context context) {
        Intent localIntent = new Intent();
        localIntent.setClass(context, GoldRechargeAct.class);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(localIntent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_gold_charge_v1;
    }

    @Override
    protected void initView() {
        loadingData();
        initRecyclerView();
    }


    private List<GoldRechargeBean> mListDatas = new ArrayList<GoldRechargeBean>();

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new GoldRechargeAdapter(this, recyclerView, R.layout.item_gold_recharge_v1, mListDatas);
        recyclerView.setAdapter(adapter);
        adapter.setmOnCallBack(new GoldRechargeAdapter.OnCallBack() {
            @Override
            public void onCallBack(GoldRechargeBean bean, int countPos) {
                GoldRechargeAct.this.countPos = countPos;
                mGoldRechargeBean = bean;
                coustomEt.setText("");
            }
        });
        //输入自定义金额时清空之前选择的充值类型
        coustomEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typed text shows the result of AiyuAppUtils.getCustomCionts, clears the preset
                // bean and sets the adapter's current position to -1. The text goes through
                // Integer.parseInt, so it must be a plain integer.
                if (!TextUtils.isEmpty(coustomEt.getText())) {
                    int coustomInteger = Integer.parseInt(editable.toString());
                    coustomMoneyEt.setText("" + AiyuAppUtils.getCustomCionts(coustomInteger));
                    countPos = -1;
                    mGoldRechargeBean = null;
                    adapter.setCurPos(countPos);
                } else {
                    coustomMoneyEt.setText("");
                }
            }
        });
    }

    public void loadingData() {
        vipChargeConfigReq.setConfigType(configType);
        VipChargeConfPresenter.newInstance(this).requestAddSocialInfo(vipChargeConfigReq, new VipChargeConfPresenter.CallBack() {
            @Override
            public void onSuss(ArrayList<GoldRechargeBean> list) {
                // Presets are appended to the list the adapter shows, without clearing it first; a
                // failed request only redraws what is already there.
                if (list != null) {
                    mListDatas.addAll(list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void initData() {
        // Sets the screen title.
        titleText.setText("热豆充值");
    }

    /**
     * Posts a MyWalletActivity.EventBusObject with value 1 on RxBus as the screen closes, then
     * calls the static onDestory of both presenters, with WeiXiPayPresenter.newInstance called
     * just before its onDestory.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().post(new MyWalletActivity.EventBusObject(1));
        VipChargeConfPresenter.onDestory();
        WeiXiPayPresenter.newInstance(this);
        WeiXiPayPresenter.onDestory();
    }

    @OnClick({R.id.back, R.id.openVipTv, R.id.playButton})
    public void back(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.openVipTv: //开通vip
                openVip();
                break;
            case R.id.playButton://立即充值
                gotoPlay();
                break;
        }
    }


    /**
     * 支付
     */
    public void gotoPlay() {
        // Needs either a computed custom amount or a chosen preset. A typed amount below 30 is
        // rejected while presets skip this check; for example typing 20 stops here with a toast,
        // and typing 30 goes on to playMoney.
        if (TextUtils.isEmpty(coustomMoneyEt.getText()) && mGoldRechargeBean == null) {
            ToastUtil.show(this, "你没有选择充值金额？");
            return;
        }
        if (!TextUtils.isEmpty(coustomEt.getText())) {
            if (Integer.parseInt(coustomEt.getText().toString()) < 30) {
                ToastUtil.show(this, "最小充值不能少于30元！");
                return;
            }
        }

        playMoney();
    }


    /**
     * Logs an analytics event before opening the VIP page.
     */
    private void openVip() {
        MobclickAgent.onEvent(this, "mj_viptequan");
        startActivity(new Intent(this, VipTQActivity.class));
    }

    public void playMoney() {
        // A non-empty custom field wins over the preset; otherwise the preset's configValue is
        // used, which gotoPlay's first check leaves set on that path. The amount is parsed as an
        // int into total_fee.
        if (!TextUtils.isEmpty(coustomEt.getText())) {
            money = coustomEt.getText().toString();
        } else {
            money = mGoldRechargeBean.getConfigValue();
        }

        PayOrderReqBean reqBean = new PayOrderReqBean();
        reqBean.setDetail(2);//充值热豆为 2
        reqBean.setBody("爱遇-热豆充值");
        reqBean.setTotal_fee(Integer.parseInt(money));
        WeiXiPayPresenter.newInstance(this).getPayInfo(reqBean);
    }

    /**
     * Dialog offering VIP: the first button dismisses it and still pays the chosen amount, and the
     * second dismisses it and opens the VIP page.
     */
    private void showNoVipDialog() {
        new CommonDialog(this)
                .setCanceled(false).setTitle("开通VIP")
                .setContent("您还不是VIP用户，开通VIP\n立享VIP专属热豆充值特权")
                .setContentTextColor(0xffffE1A9).setButtonText("残忍拒绝", "立即开通")
                .setButtonBoldText(false, true)
                .setDialogLineColor(0xffaf8841)
                .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                    @Override
                    public void onFistBntClick(CommonDialog dialog) {
                        dialog.onDismiss();
                        playMoney();
                    }

                    @Override
                    public void onSecondBntClick(CommonDialog dialog) {
                        dialog.onDismiss();
                        openVip();
                    }
                }).showDialog();
    }


}
