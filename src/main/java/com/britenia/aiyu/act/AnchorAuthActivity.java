/*
 * Shows the five anchor-certification steps as a list, opens the screen for each step, and sends
 * the anchor application once every step is done. initView builds the list and calls feachData.
 * feachData asks AuthCheckPresenter for the user's status, rebuilds the rows and calls
 * doBindFamily. When all steps are complete, doBindFamily shows the family section and fetches its
 * WeChat text. start(position) opens a step's screen with a request code from 200 to 204, and an
 * OK result from any of them refreshes the list. Tapping tv_state can enable submit, which sends
 * the application through doApplyAnchor.
 */
package com.britenia.aiyu.act;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.AnchorAuthAdapter;
import com.britenia.aiyu.been.AnchorAuthHelpInfoModel;
import com.britenia.aiyu.been.AnchorAuthInfoModel;
import com.britenia.aiyu.been.WxBean;
import com.britenia.aiyu.been.request.AnchorApplyReqBean;
import com.britenia.aiyu.been.request.AuthCheckReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.AnchorAuthPresent;
import com.britenia.aiyu.presenter.AuthCheckPresenter;
import com.britenia.aiyu.uikit.http.utils.DLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播认证页面
 */
public class AnchorAuthActivity extends BaseNoTitleActivity {

    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    AnchorAuthAdapter adapter;
    /**
     * Passed to the adapter in initView. feachData clears and refills this same list instead of
     * replacing it, then notifies the adapter.
     */
    List<AnchorAuthHelpInfoModel> mListDatas = new ArrayList<>();

    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.re_bind_family)
    RelativeLayout re_bind_family;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.edt_family)
    EditText edt_family;
    @BindView(R.id.tv_content)
    TextView tv_content;

    AnchorAuthPresent anchorAuthPresent;
    AuthCheckPresenter checkPresenter;
    /**
     * Last status returned by the check request. It is null until the first onSuss, and both the
     * tv_state tap and step 3 of start read it.
     */
    AnchorAuthInfoModel anchorAuthInfoModel ;
    /**
     * Set on the first tv_state tap and never cleared, so later taps return at once.
     */
    boolean isBing = false;

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        anchorAuthPresent = new AnchorAuthPresent(this);
        // The layout manager and adapter are attached before feachData so that
        // notifyDataSetChanged in the callback reaches an attached adapter.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AnchorAuthAdapter(this, recyclerView, R.layout.item_anchor_v1, mListDatas);
        adapter.setFragmentManager(getSupportFragmentManager());
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        feachData();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_anchor_auth_v1;
    }

    @Override
    protected void initData() {
        title.setText("主播认证");
        // Submit starts unclickable. Only a tv_state tap made while every step is complete makes
        // it clickable.
        btn_submit.setClickable(false);
    }

    private void feachData() {
        checkPresenter = new AuthCheckPresenter(this);
        AuthCheckReqBean bean = new AuthCheckReqBean();
        bean.setUserId(SPManager.getUserId());
        //请求初始数据
        checkPresenter.requestAuthCheck(bean, new AuthCheckPresenter.CallBack() {
            @Override
            public void onSuss(AnchorAuthInfoModel anchorAuthInfoModel) {
                Log.e("主播认证信息",anchorAuthInfoModel.toString());
                // Clearing first stops each refresh, such as one after a step returns OK, from
                // appending a second set of five rows.
                mListDatas.clear();
                AnchorAuthActivity.this.anchorAuthInfoModel = anchorAuthInfoModel;
                // Rows get ids 1 to 5 in the same order that start maps positions 0 to 4: phone,
                // album, video, real-name, social account. Each done flag comes straight from the
                // status model.
                mListDatas.add(new AnchorAuthHelpInfoModel(1, "绑定手机", "为了您的账户安全，请绑定手机", anchorAuthInfoModel.isPhoneBind() ? true : false, "绑定手机"));
                mListDatas.add(new AnchorAuthHelpInfoModel(2, "上传相册", "用于向用户展示您的魅力", anchorAuthInfoModel.isInfoFinished() ? true : false, "上传相册", anchorAuthInfoModel.getPhotos()));
                mListDatas.add(new AnchorAuthHelpInfoModel(3, "上传视频", "精彩的视频可以更好地展示您的魅力", anchorAuthInfoModel.isVedioVerite() ? true : false, "上传视频", anchorAuthInfoModel.getMediaBind()));
                // r becomes 1 only when the ID image, ID text and cash values each equal 1;
                // otherwise it stays -1. For example, image 1, text 1, cash 0 gives -1. The
                // real-name row receives r as its extra value.
                int r = -1;
                if (anchorAuthInfoModel.getIdCardImage() == 1 && anchorAuthInfoModel.getIdCardText() == 1 && anchorAuthInfoModel.getCashVerite() == 1) {
                    r = 1;
                }
                mListDatas.add(new AnchorAuthHelpInfoModel(4, "实名认证", "根据国家相关法律，需要实名认证", anchorAuthInfoModel.isIdCardBind(), "实名认证", r));
                mListDatas.add(new AnchorAuthHelpInfoModel(5, "上传社交账号", "您上传的社交账号将得到用户点击付 费分红，增加您的收入", anchorAuthInfoModel.isSocialInfo() ? true : false, "上传账号"));
                adapter.notifyDataSetChanged();

                // Runs after the rows are built and uses the same status that was just stored.
                doBindFamily(anchorAuthInfoModel);
            }

            @Override
            public void onFail(int errno, String error) {
                Toast.makeText(AnchorAuthActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The test requires a bound phone, photos, media, ID text and ID image each equal to 1, and
     * social info set. If it fails, the family section keeps its current visibility and no WeChat
     * request is made.
     */
    private void doBindFamily(AnchorAuthInfoModel anchorAuthInfoModel) {
        if (anchorAuthInfoModel.isPhoneBind() && anchorAuthInfoModel.getPhotos() == 1 && anchorAuthInfoModel.getMediaBind() == 1
                && anchorAuthInfoModel.getIdCardText() == 1 && anchorAuthInfoModel.getIdCardImage() == 1 && anchorAuthInfoModel.isSocialInfo()) {
            re_bind_family.setVisibility(View.VISIBLE);
            doWx();
        }
    }

    /**
     * 获取家族微信号
     */
    private void doWx() {
        // Uses its own presenter to read the config entry keyed anchor_family_wechat with type 0
        // and no user id.
        AnchorAuthPresent present = new AnchorAuthPresent(this);
        AnchorApplyReqBean bean = new AnchorApplyReqBean();
        bean.setConfigKey("anchor_family_wechat");
        bean.setConfigType("0");
        bean.setUserId(null);

        present.requestWXNo(bean, new AnchorAuthPresent.CallBack() {
            @Override
            public void onSuss(WxBean bean) {
                // On a null response or a failure, tv_content stays as it was. On success it shows
                // the bing_family string followed by the returned config value.
                if (bean != null) {
                    tv_content.setText(getString(R.string.bing_family) + bean.getConfigValue());
                }
            }

            @Override
            public void onFail(int code, String error) {
            }
        });
    }

    @OnClick({R.id.btn_submit, R.id.tv_state})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_state:
                // The tap works only once. It highlights the label and uses the same completeness
                // test as doBindFamily to decide whether to activate submit.
                if (isBing){
                    return;
                }
                isBing = true;
                tv_state.setBackgroundResource(R.drawable.aiyu_login_foucsed_pg);
                if (anchorAuthInfoModel.isPhoneBind() && anchorAuthInfoModel.getPhotos() == 1 && anchorAuthInfoModel.getMediaBind() == 1
                        && anchorAuthInfoModel.getIdCardText() == 1 && anchorAuthInfoModel.getIdCardImage() == 1 && anchorAuthInfoModel.isSocialInfo()) {
                    btn_submit.setBackgroundResource(R.drawable.aiyu_login_button_pg);
                    btn_submit.setClickable(true);
                }
                break;
            case R.id.btn_submit:
                // The application is refused with a toast when the stored profile's sex is 1. With
                // no stored profile, it goes ahead.
                if (SPManager.getMineDetailrespBean()!=null) {
                    if (SPManager.getMineDetailrespBean().getUser().getSex() == 1) {
                        ToastUtil.show(this, "男用户暂不支持认证主播");
                        return;
                    }
                }
                doApplyAnchor();
                break;
        }
    }

    /**
     * 申请成为主播
     */
    public void doApplyAnchor() {
        // The family id is the trimmed field text and may be empty. On success the screen closes
        // with RESULT_OK. On failure it is logged and the error is shown to the user.
        AnchorApplyReqBean bean = new AnchorApplyReqBean();
        bean.setUserId(SPManager.getUserId() + "");
        bean.setFamilyId(edt_family.getText().toString().trim());
        anchorAuthPresent.requestAnchorApply(bean, new AnchorAuthPresent.AnchorApplyCallBack() {
            @Override
            public void onSuss() {
                DLog.d("申请成功", "申请成功");
                ToastUtil.show(AnchorAuthActivity.this, "主播认证申请成功，请等待审核");
                // RESULT_OK tells the screen that started this one that the application was sent.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int errno, String error) {
                DLog.d("申请失败", error);
                Toast.makeText(AnchorAuthActivity.this, error, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OK with request code 205 closes this screen with OK. OK with any other code, such as 200
        // to 204 from start, re-runs feachData so the rows show the new status. A result other
        // than OK changes nothing.
        if (resultCode == RESULT_OK && requestCode == 205) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == RESULT_OK) {
            //回来重刷列表
            feachData();
        }
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * Each case first refuses users whose stored sex is 1 with the same toast. Positions outside 0
     * to 4 do nothing.
     */
    public void start(int position) {
        switch (position) {
            case 0:
                if (SPManager.getMineDetailrespBean() != null && SPManager.getMineDetailrespBean().getUser().getSex() == 1) {
                    ToastUtil.show(this, "男用户暂不支持认证主播");
                    return;
                }
                Intent phone = new Intent(this, AnchorPhoneAuthActivity.class);
                startActivityForResult(phone, 200);
                break;
            case 1:
                if (SPManager.getMineDetailrespBean() != null && SPManager.getMineDetailrespBean().getUser().getSex() == 1) {
                    ToastUtil.show(this, "男用户暂不支持认证主播");
                    return;
                }
                //上传相册
                Intent photo = new Intent(this, AuthPhotoActivity.class);
                startActivityForResult(photo, 201);
                break;
            case 2:
                if (SPManager.getMineDetailrespBean() != null && SPManager.getMineDetailrespBean().getUser().getSex() == 1) {
                    ToastUtil.show(this, "男用户暂不支持认证主播");
                    return;
                }
                //上传视频
                Intent video = new Intent(this, AuthVideoActivity.class);
                startActivityForResult(video, 202);
                break;
            case 3:
                if (SPManager.getMineDetailrespBean() != null && SPManager.getMineDetailrespBean().getUser().getSex() == 1) {
                    ToastUtil.show(this, "男用户暂不支持认证主播");
                    return;
                }
                //实名认证
                Intent vertify = new Intent(this, VerifyIdentActivity.class);
                // Sends the ID-text status to the verify screen under the key isCardImage.
                vertify.putExtra("isCardImage",anchorAuthInfoModel.getIdCardText());
                startActivityForResult(vertify, 203);
                break;
            case 4:
                //社交账号
                if (SPManager.getMineDetailrespBean() != null && SPManager.getMineDetailrespBean().getUser().getSex() == 1) {
                    ToastUtil.show(this, "男用户暂不支持认证主播");
                    return;
                }
                Intent socical = new Intent(this, AuthSocialAccountActivity.class);
                startActivityForResult(socical, 204);
                break;
        }
    }
}
