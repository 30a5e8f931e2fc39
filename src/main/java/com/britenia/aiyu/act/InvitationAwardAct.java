/*
 * Shows the user's invitation reward screen: balance, totals, reward rules, and a vertically
 * scrolling ticker of recent invite rewards. initData binds the views and starts two independent
 * presenter requests. The first stores the model and calls blindData to fill the text views; the
 * second builds the ticker lines and sets isAdd, so onResume and onPause may start and stop
 * scrolling. Clicks go through onclick to other screens or share dialogs, and a withdrawal screen
 * launched for a result can replace the shown balance.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundLinearLayout;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.InvitationAwardModel;
import com.britenia.aiyu.been.TimeInviteRewardModel;
import com.britenia.aiyu.dialog.InvitationShareDialog;
import com.britenia.aiyu.presenter.InvitationAwardPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class InvitationAwardAct extends BaseNoTitleActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.moneyTv)
    TextView moneyTv;
    @BindView(R.id.withdrawalTv)
    RoundTextView withdrawalTv;
    @BindView(R.id.moreWithdrawalRel)
    RoundLinearLayout moreWithdrawalRel;
    @BindView(R.id.manMsg1)
    TextView manMsg1;
    @BindView(R.id.manMsg2)
    TextView manMsg2;
    @BindView(R.id.womanMsg1)
    TextView womanMsg1;
    @BindView(R.id.womanMsg2)
    TextView womanMsg2;
    @BindView(R.id.moreWithdrawalTv)
    TextView moreWithdrawalTv;
    @BindView(R.id.msgTv)
    VerticalTextview msgTv;
    @BindView(R.id.msgLin)
    LinearLayout msgLin;
    /**
     * Set only once the ticker list has arrived; until then onResume and onPause leave msgTv's
     * scrolling alone.
     */
    boolean isAdd = false;
    /**
     * Filled by the index-page request and null until it succeeds; it is passed as is to the rules
     * screen.
     */
    InvitationAwardModel invitationAwardModel;
    /**
     * Recomputed by blindData from the invite count and handed to both share dialogs; it stays
     * true if the index request never succeeds.
     */
    boolean isInviteSuccess = true;//是否可以邀请
    public static void start(Context context){
        Intent intent=new Intent();
        intent.setClass(context, InvitationAwardAct.class);
        // SINGLE_TOP stops a second start from stacking another copy when this screen is already
        // on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_invitation_award_v1;
    }

    @Override
    protected void initData() {
        ButterKnife.bind(this);
        // A failure is ignored: the views stay as the layout sets them and invitationAwardModel
        // stays null.
        InvitationAwardPresenter.newInstance(this).inviteIndexPage(new PrsenterCallBack<InvitationAwardModel>() {
            @Override
            public void onFail(int code, String msg) {

            }

            @Override
            public void onSuss(InvitationAwardModel invitationAwardModel) {
                InvitationAwardAct.this.invitationAwardModel = invitationAwardModel;

                blindData();

            }
        });
        // This request is separate from the first, and the two may finish in either order because
        // they fill different views.
        InvitationAwardPresenter.newInstance(this).getTimeInviteRewardList(new PrsenterCallBack<ArrayList<TimeInviteRewardModel>>() {
            @Override
            public void onSuss(ArrayList<TimeInviteRewardModel> timeInviteRewardModels) {
                // A null list leaves msgLin as the layout sets it and isAdd false, so scrolling is
                // never started.
                if(timeInviteRewardModels!=null){
                    ArrayList<String> tmpList = new ArrayList<>();
                    for(TimeInviteRewardModel timeInviteRewardModel:timeInviteRewardModels){
                        // Amounts arrive in cents. For example, 1250 becomes 12.5 and is shown as
                        // "12.50". Zero is written as "0.00" directly.
                        float tmpmoney=timeInviteRewardModel.getDevoteMoney()/100f;
                        DecimalFormat df = new DecimalFormat("##0.00");
                        tmpList.add(String.format("%1$s邀请%2$s,获得%3$s元奖励",timeInviteRewardModel.getUserName(),timeInviteRewardModel.getInvitedUserName(),tmpmoney==0?"0.00":df.format(tmpmoney)));
                    }
                    msgTv.setTextList(tmpList);
                    msgTv.setText(14, 5, Color.parseColor("#FDFFA4"));//设置属性
                    msgTv.setTextStillTime(3000);//设置停留时长间隔
                    msgTv.setAnimTime(300);//设置进入和退出的时间间隔
                    // Setting isAdd before starting the scroll lets later pause and resume calls
                    // stop and restart it.
                    isAdd=true;
                    msgLin.setVisibility(View.VISIBLE);
                    msgTv.startAutoScroll();//开启轮播
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isAdd){
            msgTv.startAutoScroll();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(isAdd){
            msgTv.stopAutoScroll();
        }
    }

    //刷新UI
    void blindData() {
        //获取邀请的人数
        int inviteCount = TextUtils.isEmpty(invitationAwardModel.getInviteCount()) ? 0 : Integer.parseInt(invitationAwardModel.getInviteCount());
        // An empty count is treated as zero, and a non-numeric string makes parseInt throw. Zero
        // invites sets isInviteSuccess to true; any other count sets it to false.
        if(inviteCount==0){
            isInviteSuccess=true;
        }else{
            isInviteSuccess=false;
        }
        //可提现
        float money = TextUtils.isEmpty(invitationAwardModel.getAmount()) ? 0 : Float.valueOf(invitationAwardModel.getAmount())*1f/100f;
        // The amount arrives in cents: "1250" becomes 12.5 before AiyuAppUtils.formatFloat renders
        // it, and an empty amount shows 0.
        moneyTv.setText(""+ AiyuAppUtils.formatFloat(money));

        // The lifetime total uses the same division by 100, while the invite count is shown as the
        // raw string, or "0" when it is empty.
        float moreWithdrawal = TextUtils.isEmpty(invitationAwardModel.getAmoutTotal()) ? 0 : Float.valueOf(invitationAwardModel.getAmoutTotal()) *1f/100f;
        moreWithdrawalTv.setText(String.format("累计奖励%1$s元，累计邀请%2$s人", "" + AiyuAppUtils.formatFloat(moreWithdrawal), TextUtils.isEmpty(invitationAwardModel.getInviteCount()) ? "0" : invitationAwardModel.getInviteCount()));

        //说明一
        manMsg1.setText(String.format("男生注册，奖励%1$s元", TextUtils.isEmpty(invitationAwardModel.getInviteRewared()) ? "0" : invitationAwardModel.getInviteRewared()));
        // A percent sign is appended to the rate, so "10" shows as "10%", but an empty rate shows
        // a plain "0" with no sign.
        manMsg2.setText(String.format("男生充值，奖励%1$s提成", TextUtils.isEmpty(invitationAwardModel.getInviteDevideRateMail()) ? "0" : invitationAwardModel.getInviteDevideRateMail()+"%"));
        // Uses the same inviteRewared value as the male registration line.
        womanMsg1.setText(String.format("女生成为女神，奖励%1$s元", TextUtils.isEmpty(invitationAwardModel.getInviteRewared()) ? "0" : invitationAwardModel.getInviteRewared()));
        womanMsg2.setText(String.format("女生获得收入，奖励%1$s\n提成", TextUtils.isEmpty(invitationAwardModel.getInviteDevideRateFemail()) ? "0" : invitationAwardModel.getInviteDevideRateFemail()+"%"));

    }

    @Override
    protected void initView() {
        titleText.setText("邀请奖励");
    }

    @Override
    public void onClickListener(View view) {

    }

    /**
     * Dispatches on the clicked view's id. rulerTv passes invitationAwardModel, which is still
     * null if the index request has not succeeded.
     */
    @OnClick({R.id.back, R.id.rulerTv, R.id.InviteBoysBnt, R.id.InviteGirlsBnt, R.id.withdrawalTv, R.id.moreWithdrawalRel,R.id.invitationRankIv})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rulerTv:
                InvitationRulerAct.start(this, invitationAwardModel);
                break;
            case R.id.InviteBoysBnt:
                // The dialog gets 1 for the boys button and 2 for the girls button, together with
                // the isInviteSuccess value from the latest blindData.
                InvitationShareDialog boysShareDialog=new InvitationShareDialog(this, 1,isInviteSuccess);
                boysShareDialog.showDialog();
                break;
            case R.id.InviteGirlsBnt:
                InvitationShareDialog girlShareDialog=new InvitationShareDialog(this, 2,isInviteSuccess);
                girlShareDialog.showDialog();
                break;
            case R.id.withdrawalTv:
                //提现
                Intent intent = new Intent(this, InvitationCrashAct.class);
                startActivityForResult(intent, 401);
                break;
            case R.id.moreWithdrawalRel:
                InvitationDetailsAct.start(this);
                break;

            case R.id.invitationRankIv:
                InvitationListAct.start(this);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A static call on the presenter class, made after the activity's own teardown has run.
        InvitationAwardPresenter.onDestory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data is ignored. With RESULT_OK, the "acountmoney" extra replaces the
        // balance text exactly as given, without the division by 100 used in blindData.
        if (data == null) {
            return;
        }

        if (resultCode == RESULT_OK) {
            moneyTv.setText(data.getStringExtra("acountmoney"));
        }
    }
}
