/*
 * Explains anchor certification with an agreement checkbox, a link to the agreement page and a
 * button that opens AnchorAuthActivity. The button first requires the box to be checked. It then
 * does nothing for a user already marked as an anchor and refuses users whose stored sex is 1.
 * Otherwise it starts the certification screen with request code 401.
 */
package com.britenia.aiyu.act;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.parm.BriteNiaConst;

public class AnchorAuthExpActivity extends BaseNoTitleActivity {
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.btn_auth)
    TextView btn_auth;
    @BindView(R.id.tv_auth_xieyi)
    TextView tv_auth_xieyi;
    @BindView(R.id.cb_xieyi)
    CheckBox cb_xieyi;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // These two views use the base class click hook handled in onClickListener, while back is
        // handled through @OnClick.
        btn_auth.setOnClickListener(this);
        tv_auth_xieyi.setOnClickListener(this);
        title.setText("主播认证说明");

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_anchor_explain;
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.btn_auth:
                if (!cb_xieyi.isChecked()) {
                    ToastUtil.show(this,"请阅读并勾选认证协议");
                    return;
                }
                if (SPManager.isAnchor()){
                    return;
                }
                //进入认证页面
                if (SPManager.getMineDetailrespBean().getUser().getSex() == 1) {
                    ToastUtil.show(this, "男用户暂不支持认证主播");
                    return;
                }
                Intent intent = new Intent(this, AnchorAuthActivity.class);
                startActivityForResult(intent, 401);
                break;
            case R.id.tv_auth_xieyi:
                // Opens the agreement page at the API base URL plus the anchorVerifyPage path,
                // with the agreement title.
                CommonHtmlActivity.start(this,BriteNiaConst.apiUrl() + "/page/config/anchorVerifyPage","认证协议");
                break;
        }
    }
}
