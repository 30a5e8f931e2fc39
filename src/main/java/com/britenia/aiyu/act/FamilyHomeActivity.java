/*
 * Shows a family's summary dashboard. initData registers with RxBus and asks FamilyPresenter for
 * the current user's family index. blind then fills nine included rows through addViewStr, using
 * the result or, on failure, an empty FamilyHomeItemBean. Each row's action text calls onItmeClick
 * with a row key, which opens the matching detail screen. The stored familyHomeItemBean and the
 * float balance are state read later by those clicks, and onDataSynEvent can replace balance when
 * an event arrives.
 */
package com.britenia.aiyu.act;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.FamilyHomeItemBean;
import com.britenia.aiyu.been.request.FamilyIndexBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.FamilyPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

public class FamilyHomeActivity extends BaseNoTitleActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.fimilyName)    //家族名字
            TextView fimilyName;
    /**
     * Each Inc view is an included row and must contain tvTitle, tvCount, tvMsg and ivArrow,
     * because addViewStr looks them up by id.
     */
    @BindView(R.id.anchorCountInc)
    View anchorCountInc;
    @BindView(R.id.hiddenAnchorInc)
    View hiddenAnchorInc;
    @BindView(R.id.hiddenAtioInc)
    View hiddenAtioInc;
    @BindView(R.id.divideAtioInc)
    View divideAtioInc;
    @BindView(R.id.proportionFlowInc)
    View proportionFlowInc;
    @BindView(R.id.totalFlowInc)
    View totalFlowInc;
    @BindView(R.id.totalRevenueInc)
    View totalRevenueInc;
    @BindView(R.id.anchorPlayInc)
    View anchorPlayInc;
    @BindView(R.id.accountBalanceInc)
    View accountBalanceInc;
    /**
     * Amount handed to FamilyInvitationAct; parsed from getTotalCash in blind, with 0 when that
     * text is empty.
     */
    float balance;

    /**
     * Stays null until onSuss runs, so the two divide-rule rows do nothing before a successful
     * response or after a failed one.
     */
    FamilyHomeItemBean familyHomeItemBean;
    @Override
    protected int getContentLayout() {
        return R.layout.activity_family_home;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        titleText.setText("家族首页");

        // Registered before the request so onDataSynEvent can receive balance events; onDestroy
        // unregisters it.
        RxBus.getDefault().register(this);
        FamilyIndexBean familyIndexBean=new FamilyIndexBean();
        familyIndexBean.setUserId(SPManager.getUserId());
        FamilyPresenter.newInstance(this).familyIndex(new PrsenterCallBack<FamilyHomeItemBean>() {
            @Override
            public void onSuss(FamilyHomeItemBean familyHomeItemBean) {
                super.onSuss(familyHomeItemBean);
                // Kept so onItmeClick can read getChargeType later.
                FamilyHomeActivity.this.familyHomeItemBean=familyHomeItemBean;
                blind(familyHomeItemBean);
            }
            @Override
            public void onFail(int status, String message) {
                super.onFail(status, message);
                // Passing null makes blind render an empty bean, so titles and action texts still
                // appear.
                blind(null);
            }
        },familyIndexBean);
    }



    /**
     * A null argument is replaced by a new bean so every getter below has an object to run on.
     * Percent rows append "%" to the raw text, so a value of "30" shows as "30%".
     */
    void blind(FamilyHomeItemBean familyHomeItemBean){
        if(familyHomeItemBean==null){
            familyHomeItemBean=new FamilyHomeItemBean();
        }
        fimilyName.setText(familyHomeItemBean.getFamilyName());
        addViewStr(anchorCountInc,"主播人数",familyHomeItemBean.getAnchorCnt(),"主播管理","anchorCountInc");
        addViewStr(hiddenAnchorInc,"封号主播",familyHomeItemBean.getKillAnchors(),"封号详情","hiddenAnchorInc");
        addViewStr(hiddenAtioInc,"封号比例",familyHomeItemBean.getKillNoPercent()+"%","","hiddenAtioInc");
        addViewStr(divideAtioInc,"分成比例",familyHomeItemBean.getDevideRate()+"%","分成规则","divideAtioInc");
        addViewStr(proportionFlowInc,"封号分成比例",familyHomeItemBean.getKillRate()+"%","分成规则","proportionFlowInc");
        addViewStr(totalFlowInc,"总流水",familyHomeItemBean.getTotalAmount(),"流水明细","totalFlowInc");
        addViewStr(totalRevenueInc,"总收益",familyHomeItemBean.getTotalIncome(),"家族提现明细","totalRevenueInc");
        addViewStr(anchorPlayInc,"主播提现",familyHomeItemBean.getAnchorCash(),"主播提现明细","anchorPlayInc");
        // For example, a total cash of "12.5" gives balance 12.5; null or "" gives 0, since
        // TextUtils.isEmpty treats both as empty.
        balance=TextUtils.isEmpty(familyHomeItemBean.getTotalCash()) ? 0 : Float.valueOf(familyHomeItemBean.getTotalCash());
        addViewStr(accountBalanceInc,"账户余额",familyHomeItemBean.getTotalCash(),"余额提现","accountBalanceInc");


    }

    /**
     * str1 is the row title, str2 the value and str3 the action text; mtype is the key later
     * passed to onItmeClick. The listener is attached even when str3 is empty.
     */
    void addViewStr(View view,String str1,String str2,String str3,String mtype){
        TextView tvTitle=   view.findViewById(R.id.tvTitle);
        TextView tvCount=   view.findViewById(R.id.tvCount);
        TextView tvMsg=   view.findViewById(R.id.tvMsg);
        ImageView ivArrow=   view.findViewById(R.id.ivArrow);

        tvTitle.setText(str1);
        tvCount.setText(str2);
        tvMsg.setText(str3);
        // INVISIBLE keeps the arrow's layout space, so rows with and without an action stay
        // aligned.
        if(TextUtils.isEmpty(str3)){   //对应item操作置空
            ivArrow.setVisibility(View.INVISIBLE);
        }

        // Only the total flow row gets this action-text colour.
        if(mtype.equals("totalFlowInc")){  //总流水
            tvMsg.setTextColor(Color.parseColor("#535396"));
        }



        // Only the action text is clickable, not the whole row.
        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItmeClick(mtype);
            }
        });
    }





    @Override
    public void onClickListener(View v) {

    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }





    /**
     * Dispatches on the row key given to addViewStr. The two rule rows both open
     * FamilyDivideRulesAct and differ only in the last argument, 1 or 0. The two cash rows both
     * open FamilyGashGetAct, with 5 or 1.
     */
    public void onItmeClick(String mtype ) {
        switch (mtype){
            case "anchorCountInc": //主播人数
                FamilyAchorManageAct.start(FamilyHomeActivity.this);
                break;
            // The banned-anchor and ban-ratio rows have no action.
            case "hiddenAnchorInc":   //封号主播
                break;
            case "hiddenAtioInc":   //封号比例
                break;
            case "divideAtioInc":  //分成比例
                // Needs the stored bean for its charge type, so the click is ignored until a
                // response has arrived.
                if(familyHomeItemBean!=null){
                    FamilyDivideRulesAct.start(FamilyHomeActivity.this,familyHomeItemBean.getChargeType(),1);
                }
                break;
            case "proportionFlowInc":  //封号分成比例
                if(familyHomeItemBean!=null){
                    FamilyDivideRulesAct.start(FamilyHomeActivity.this,familyHomeItemBean.getChargeType(),0);
                }
                break;
            case "totalFlowInc":  //总流水
                FamilyFlowingAct.start(FamilyHomeActivity.this);
                break;
            case "totalRevenueInc":  //总收益
                FamilyGashGetAct.start(FamilyHomeActivity.this,5);
                break;
            case "anchorPlayInc":   //主播提现
                FamilyGashGetAct.start(FamilyHomeActivity.this,1);
                break;
            case "accountBalanceInc":  //账户余额    余额转账 余额提现
                // Passes balance as last set by blind or onDataSynEvent.
                FamilyInvitationAct.start(this,balance);
                break;
            default:

                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FamilyPresenter.onDestory is called statically here, matching the static newInstance
        // used in initData.
        FamilyPresenter.onDestory();
        RxBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread because it touches views. The balance row's displayed text and
     * balance are both updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(FamilyInvitationAct.EventBusBeen eventBusBeen){
        // A null event is ignored.
        if(eventBusBeen==null)return;
        if(eventBusBeen instanceof  FamilyInvitationAct.EventBusBeen){
            TextView tvCount=   accountBalanceInc.findViewById(R.id.tvCount);
            // String concatenation turns the float into text, so 100f shows as "100.0".
            tvCount.setText(""+eventBusBeen.moeny);
            balance=eventBusBeen.moeny;
        }
    }



}
