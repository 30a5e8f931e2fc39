/*
 * Shows the instructions for joining as a family. initData asks AnchorAuthPresent for the config
 * entry with key anchor_family_wechat and type 0, sending no user ID. On success with a non-null
 * WxBean it appends the config value to a fixed prefix in tvMsg3. A failure leaves tvMsg3 with its
 * layout text. The back view finishes the activity through its OnClick binding.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.WxBean;
import com.britenia.aiyu.been.request.AnchorApplyReqBean;
import com.britenia.aiyu.presenter.AnchorAuthPresent;

public class FamilyInstructionsAct extends BaseNoTitleActivity {

    /**
     * The intent carries no extras, since the screen needs no input.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FamilyInstructionsAct.class));
    }

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.rightText)
    TextView rightText;
    @BindView(R.id.tvMsg1)
    TextView tvMsg1;

    @BindView(R.id.tvMsg2)
    TextView tvMsg2;
    @BindView(R.id.tvMsg3)
    TextView tvMsg3;


    @Override
    protected int getContentLayout() {
        return R.layout.act_family_instructions_v1;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        titleText.setText("入驻说明");

        AnchorAuthPresent anchorAuthPresent = new AnchorAuthPresent(this);
        AnchorApplyReqBean anchorApplyReqBean = new AnchorApplyReqBean();
        anchorApplyReqBean.setConfigKey("anchor_family_wechat");
        anchorApplyReqBean.setConfigType("0");
        // The lookup is sent without a user, so the request does not depend on who is signed in.
        anchorApplyReqBean.setUserId(null);
        anchorAuthPresent.requestWXNo(anchorApplyReqBean, new AnchorAuthPresent.CallBack() {
            @Override
            public void onSuss(WxBean wxBean) {
                // A null result leaves tvMsg3 unchanged.
                if (wxBean != null) {
                    tvMsg3.setText("入驻请联系爱遇官方家族入驻微信:" + wxBean.getConfigValue());
                }
            }

            @Override
            public void onFail(int code, String msg) {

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

}
