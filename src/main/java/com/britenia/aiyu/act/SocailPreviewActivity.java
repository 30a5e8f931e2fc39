/*
 * Shows an anchor's social accounts for the user in the "user_id" extra, with one covered frame
 * per platform. initData asks AddSocialInfoPresenter for the social info with type "2", and on
 * success keeps the price entries and the account record in fields. Tapping a frame fills the
 * matching price entry with the user id and account number, tags the frame with it and hands it to
 * SocailUtils.showAccountInfo. When that calls back, the frame is hidden and the text view under
 * it shows the account. Frame taps do nothing until the price list has been filled.
 */
package com.britenia.aiyu.act;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.AncSocialInfoBean;
import com.britenia.aiyu.been.request.AnchorInfoBean;
import com.britenia.aiyu.been.request.SocailInfoReqBean;
import com.britenia.aiyu.presenter.AddSocialInfoPresenter;
import com.britenia.aiyu.uikit.http.been.AncSocialInfoPriceBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.ui.utils.SocailUtils;

import java.util.ArrayList;
import java.util.List;

public class SocailPreviewActivity extends BaseNoTitleActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.weixiFra)
    FrameLayout weixiFra;
    @BindView(R.id.qqFra)
    FrameLayout qqFra;
    @BindView(R.id.phoneFra)
    FrameLayout phoneFra;
    @BindView(R.id.douyinFra)
    FrameLayout douyinFra;
    @BindView(R.id.huoshanFra)
    FrameLayout huoshanFra;
    @BindView(R.id.kuaishouFra)
    FrameLayout kuaishouFra;
    @BindView(R.id.quanminFra)
    FrameLayout quanminFra;
    @BindView(R.id.tv_wxaccount)
    TextView tv_wxaccount;
    @BindView(R.id.tv_qqaccount)
    TextView tv_qqaccount;
    @BindView(R.id.tv_phoneaccount)
    TextView tv_phoneaccount;
    @BindView(R.id.tv_douyinaccount)
    TextView tv_douyinaccount;
    @BindView(R.id.tv_huoshanaccount)
    TextView tv_huoshanaccount;
    @BindView(R.id.tv_kuaishouaccount)
    TextView tv_kuaishouaccount;
    @BindView(R.id.tv_quanminaccount)
    TextView tv_quanminaccount;

    /**
     * Read from the "user_id" extra, sent in the request, and written as the account into each
     * tapped price entry.
     */
    String userId;
    AnchorInfoBean infoBean;
    AddSocialInfoPresenter socialInfoPresenter;
    /**
     * Price entries read by fixed index in onclick, in the order of its cases: index 0 for
     * weixiFra through index 6 for quanminFra.
     */
    List<AncSocialInfoPriceBean> socialInfoPriceBean =new ArrayList<>();
    /**
     * Per-platform account numbers from the successful response. While this is null, onclick uses
     * blank numbers and show leaves the text views untouched.
     */
    private AncSocialInfoBean ancSocialInfo;


    @Override
    protected void initData() {
        socialInfoPresenter=new AddSocialInfoPresenter(SocailPreviewActivity.this);
        SocailInfoReqBean socailInfoReqBean=new SocailInfoReqBean();
        userId = getIntent().getStringExtra("user_id");
        socailInfoReqBean.setUserId(userId);
        socailInfoReqBean.setType("2");
        // onFail does nothing, so after a failure the list stays empty and every tap except back
        // is ignored.
        socialInfoPresenter.GetSocialInfo(socailInfoReqBean, new AddSocialInfoPresenter.SocailInfoCallBack() {
            @Override
            public void onSuss(BaseResponseBean bean) {
                AnchorInfoBean infoBean= bean.parseObject(AnchorInfoBean.class);
                SocailPreviewActivity.this.infoBean=infoBean;
                // addAll appends rather than replaces, so indexes 0 to 6 in onclick point at the
                // first entries received. The response must hold at least seven entries for every
                // frame to work.
                socialInfoPriceBean.addAll(infoBean.getAncSocialInfoPrice());
                ancSocialInfo = infoBean.getAncSocialInfo();
            }

            @Override
            public void onFail(int code, String message) {

            }
        });

    }

    @Override
    protected void initView() {
        title_text.setText("社交账号");
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_socail_account;
    }
    @OnClick({R.id.back, R.id.weixiFra, R.id.qqFra, R.id.phoneFra, R.id.douyinFra, R.id.huoshanFra, R.id.kuaishouFra, R.id.quanminFra})
    public void onclick(View view) {
        // Before a successful response the list is empty and get(0) through get(6) below would
        // have nothing to read, so only back is handled.
        if (view.getId() != R.id.back && socialInfoPriceBean.isEmpty()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.weixiFra:
                // Falls back to "" when the record is missing or its WeChat number is null or
                // empty, so the entry never gets a null social number; each case below does the
                // same.
                String wechantNo="";
                if(ancSocialInfo!=null && !TextUtils.isEmpty(ancSocialInfo.getWechatNo())){
                    wechantNo = ancSocialInfo.getWechatNo();

                }
                // Every case writes the same pair into its own index: userId as the account and
                // the platform number as the social number. It then sets that entry as the frame's
                // tag before passing the frame to show.
                socialInfoPriceBean.get(0).setAccount(userId);
                socialInfoPriceBean.get(0).setSocialNo(wechantNo);
                weixiFra.setTag(socialInfoPriceBean.get(0));
                show(weixiFra);
                break;
            case R.id.qqFra:
                String qqNo="";
                if(ancSocialInfo!=null && !TextUtils.isEmpty(ancSocialInfo.getQqNo())){
                    qqNo = ancSocialInfo.getQqNo();
                }
                socialInfoPriceBean.get(1).setAccount(userId);
                socialInfoPriceBean.get(1).setSocialNo(qqNo);
                qqFra.setTag(socialInfoPriceBean.get(1));

                show(qqFra);
                break;
            case R.id.phoneFra:
                String phoneNo="";
                if(ancSocialInfo!=null && !TextUtils.isEmpty(ancSocialInfo.getPhoneNo())){
                    phoneNo = ancSocialInfo.getPhoneNo();
                }

                socialInfoPriceBean.get(2).setSocialNo(phoneNo);
                socialInfoPriceBean.get(2).setAccount(userId);
                phoneFra.setTag(socialInfoPriceBean.get(2));
                show(phoneFra);
                break;
            case R.id.douyinFra:
                String douyinNo="";
                if(ancSocialInfo!=null && !TextUtils.isEmpty(ancSocialInfo.getDouyinNo())){
                    douyinNo = ancSocialInfo.getDouyinNo();
                }
                socialInfoPriceBean.get(3).setSocialNo(douyinNo);
                socialInfoPriceBean.get(3).setAccount(userId);

                douyinFra.setTag(socialInfoPriceBean.get(3));
                show(douyinFra);
                break;
            case R.id.huoshanFra:
                String huoshanNo="";
                if(ancSocialInfo!=null && !TextUtils.isEmpty(ancSocialInfo.getHuoshanNo())){
                    huoshanNo = ancSocialInfo.getHuoshanNo();
                }
                socialInfoPriceBean.get(4).setSocialNo(huoshanNo);
                socialInfoPriceBean.get(4).setAccount(userId);

                huoshanFra.setTag(socialInfoPriceBean.get(4));
                show(huoshanFra);
                break;
            case R.id.kuaishouFra:
                String kuaishouNo="";

                if(ancSocialInfo!=null && !TextUtils.isEmpty(ancSocialInfo.getKuaishouNo())){
                    kuaishouNo = ancSocialInfo.getKuaishouNo();
                }

                socialInfoPriceBean.get(5).setSocialNo(kuaishouNo);
                socialInfoPriceBean.get(5).setAccount(userId);

                kuaishouFra.setTag(socialInfoPriceBean.get(5));
                show(kuaishouFra);
                break;
            case R.id.quanminFra:
                String quanminNo="";
                if(ancSocialInfo!=null && !TextUtils.isEmpty(ancSocialInfo.getQuanminNo())){
                    quanminNo = ancSocialInfo.getQuanminNo();
                }
                socialInfoPriceBean.get(6).setSocialNo(quanminNo);
                socialInfoPriceBean.get(6).setAccount(userId);
                quanminFra.setTag(socialInfoPriceBean.get(6));
                show(quanminFra);
                break;
        }
    }
    /**
     * Passes the frame and true to SocailUtils.showAccountInfo. Its callback hides the frame and
     * copies the number for that platform, chosen by the frame's id, into the text view beneath
     * it.
     */
    private void show(FrameLayout cover) {
        SocailUtils.showAccountInfo(cover, true, new SocailUtils.CallBack() {
            @Override
            public void show(AncSocialInfoPriceBean accountPriceBean) {
                // The frame is hidden even when no account record is loaded; the return below only
                // skips filling in the text.
                cover.setVisibility(View.GONE);
                if (ancSocialInfo == null) {
                    return;
                }
                switch (cover.getId()) {
                    case R.id.weixiFra:
                        // The text comes straight from ancSocialInfo, not from the callback's
                        // accountPriceBean or onclick's "" fallback, so a null or empty number
                        // shows as blank.
                        tv_wxaccount.setText(ancSocialInfo.getWechatNo());
                        break;
                    case R.id.qqFra:
                        tv_qqaccount.setText(ancSocialInfo.getQqNo());
                        break;
                    case R.id.phoneFra:
                        tv_phoneaccount.setText(ancSocialInfo.getPhoneNo());
                        break;
                    case R.id.douyinFra:
                        tv_douyinaccount.setText(ancSocialInfo.getDouyinNo());
                        break;
                    case R.id.huoshanFra:
                        tv_huoshanaccount.setText(ancSocialInfo.getHuoshanNo());
                        break;
                    case R.id.kuaishouFra:
                        tv_kuaishouaccount.setText(ancSocialInfo.getKuaishouNo());
                        break;
                    case R.id.quanminFra:
                        tv_quanminaccount.setText(ancSocialInfo.getQuanminNo());
                        break;
                }

            }
        });
    }
    @Override
    public void onClickListener(View view) {

    }

}
