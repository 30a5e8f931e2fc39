/*
 * Shows the invitation reward rules. start passes an InvitationAwardModel as a serializable extra.
 * initView binds the views, reads the model back under the same key, and writes its reward amount,
 * its two commission rates and a contact field into five text views. If the extra is missing, the
 * rule texts stay as the layout defines them. The back button closes the screen.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.InvitationAwardModel;

public class InvitationRulerAct extends BaseNoTitleActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * The extra key must match the one read in initView, and the model must be Serializable,
     * because initView reads it back with getSerializableExtra.
     */
    public static void start(Context context, InvitationAwardModel invitationAwardModel) {
        Intent intent = new Intent();
        intent.setClass(context, InvitationRulerAct.class);
        intent.putExtra("invitationAwardModel", invitationAwardModel);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    InvitationAwardModel invitationAwardModel;

    @Override
    protected void initData() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleText.setText("邀请规则");
        if (getIntent() != null) {
            // This is null when the screen was started without the extra, and the check below then
            // skips every text update.
            invitationAwardModel = (InvitationAwardModel) getIntent().getSerializableExtra("invitationAwardModel");
            if (invitationAwardModel != null) {
                // A null or empty reward is shown as 0; otherwise the string is inserted as is.
                // For example, a reward of "5" fills %1$s with 5.
                rulerManTv1.setText(
                        String.format(
                                "1.每邀请一位男生注册，奖励%1$s元",
                                TextUtils.isEmpty(invitationAwardModel.getInviteRewared()) ?
                                        "0" : invitationAwardModel.getInviteRewared()
                        )
                );
                // The rate gets a percent sign only when it is present, so "10" becomes "10%",
                // while an empty rate shows a bare "0" with no sign.
                rulerManTv2.setText(String.format(
                        "2.邀请的男生每次充值，奖励%1$s充值提成"
                        , TextUtils.isEmpty(invitationAwardModel.getInviteDevideRateMail()) ? "0" :
                                invitationAwardModel.getInviteDevideRateMail() + "%"
                )
                );

                // Uses the same getInviteRewared value and empty-to-0 rule as rulerManTv1.
                rulerWomanTv1.setText(
                        String.format(
                                "1.每邀请一位女生认证成为平台主播，奖励%1$s元",
                                TextUtils.isEmpty(invitationAwardModel.getInviteRewared()) ?
                                        "0" : invitationAwardModel.getInviteRewared()
                        )
                );
                // Uses the female rate getter with the same percent-sign rule as rulerManTv2, so
                // "20" shows as "20%".
                rulerWomanTv2.setText(String.format(
                        "2.女生每笔收入，奖励女生收入%1$s，提成永久有效",
                        TextUtils.isEmpty(invitationAwardModel.getInviteDevideRateFemail()) ? "0" :
                                invitationAwardModel.getInviteDevideRateFemail() + "%"
                ));

                // This value skips the empty check, so it is inserted into the text exactly as the
                // getter returns it.
                rulerWomanTv3.setText(
                        String.format("爱遇平台支持主播工会入驻，具体入驻事宜\n" +
                                "请咨询工会入驻专属微信客服：%1$s", invitationAwardModel.getAnchorFamilyWechat()));
            }
        }

    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_invitation_ruler_v1;
    }

    @Override
    public void onClickListener(View v) {

    }

    @OnClick({R.id.back})
    public void back() {
        this.finish();
    }


    @BindView(R.id.rulerManTv1)
    TextView rulerManTv1;
    @BindView(R.id.rulerManTv2)
    TextView rulerManTv2;
    @BindView(R.id.rulerWomanTv1)
    TextView rulerWomanTv1;
    @BindView(R.id.rulerWomanTv2)
    TextView rulerWomanTv2;
    @BindView(R.id.rulerWomanTv3)
    TextView rulerWomanTv3;

    private void findViews() {
    }

}
