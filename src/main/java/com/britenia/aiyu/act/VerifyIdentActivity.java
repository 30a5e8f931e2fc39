/*
 * Collects identity details and two ID card photos, then sends them in two steps. doSubmit
 * validates the form and posts the text through AuthRealNamePresenter; on success it calls
 * doUploadCard, which uploads both photos and closes the screen with RESULT_OK. When isCardImage
 * is 1, the text checks and the text request are skipped and only the photos go. selectPicture
 * records the side being picked in pos, and onActivityResult stores the chosen path at that index
 * of cardPaths and previews it.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.request.AuthRealNameReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.UploadUtil;
import com.britenia.aiyu.presenter.AuthRealNamePresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 实名认证: name, ID number and cash account, then both sides of the ID card.
 */
public class VerifyIdentActivity extends BaseNoTitleActivity {
    TextView title_text;
    RelativeLayout back;
    RelativeLayout re_upload_card_font;
    RelativeLayout re_upload_card_back;
    ImageView img_card_font;
    ImageView img_card_back;
    Button btn_submin;
    TextView img_upload_tip1;
    TextView img_upload_tip2;
    EditText edt_name;
    EditText edt_card_num;
    EditText edt_bank_name;
    EditText edt_bank_num;
    EditText edt_alipay_account;

    /**
     * Request code that ties the picker's result back to onActivityResult; results with any other
     * code are ignored there.
     */
    private final static int SELECT_CARD_CODE = 0xBD;
    /**
     * [0] front, [1] back of the ID card, as picked.
     */
    private String[] cardPaths = new String[2];
    /**
     * Index into cardPaths for the pick in progress, 0 for the front and 1 for the back. It is set
     * just before the picker opens and read when the result arrives.
     */
    int pos;
    /**
     * The ID text state AnchorAuthActivity passes; 1 means the text part is already in, so only the
     * photos are sent.
     */
    int isCardImage;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_verify_ident;
    }

    @Override
    protected void initView() {
        title_text.setText("实名认证");
        // Defaults to 0, so without the extra the full form is checked and sent.
        isCardImage = getIntent().getIntExtra("isCardImage", 0);
    }

    @Override
    protected void initData() {

    }

    /**
     * Routes taps by view id; an id that is not listed does nothing.
     */
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.re_upload_card_font:
                selectPicture(0);
                break;
            case R.id.re_upload_card_back:
                selectPicture(1);
                break;
            case R.id.btn_submin:
                doSubmit();
                break;
        }
    }

    /**
     * Checks run in order: name, ID number, a cash account (bank name and number, or Alipay), then
     * both photos. The text part is skipped when it is already in.
     */
    private void doSubmit() {
        if (isCardImage != 1) {
            if (TextUtils.isEmpty(edt_name.getText().toString().trim())) {
                ToastUtil.show(this, "请输入真实姓名");
                return;
            }
            if (TextUtils.isEmpty(edt_card_num.getText().toString().trim())) {
                ToastUtil.show(this, "请输入身份证号码");
                return;
            }
            // A bank account counts only when both name and number are given. A name alone, with
            // Alipay empty, fails the check below.
            boolean bank = !TextUtils.isEmpty(edt_bank_name.getText().toString().trim()) && !TextUtils.isEmpty(edt_bank_num.getText().toString().trim());
            // Examples: bank name filled, number empty and Alipay "x" passes through Alipay. Bank
            // name and number filled with Alipay empty also passes.
            if (!bank && TextUtils.isEmpty(edt_alipay_account.getText().toString().trim())) {
                ToastUtil.show(this, "请填写银行卡或支付宝账号");
                return;
            }
        }
        // Checked in both modes. A path is set only after a successful pick, so one missing photo
        // stops the submission.
        if (TextUtils.isEmpty(cardPaths[0]) || TextUtils.isEmpty(cardPaths[1])) {
            ToastUtil.show(this, "请上传身份证正反面照片");
            return;
        }
        // Photos only: no text request is sent.
        if (isCardImage == 1) {
            doUploadCard();
            return;
        }
        AuthRealNameReqBean bean = new AuthRealNameReqBean();
        bean.setUserId(SPManager.getUserId());
        bean.setRealName(edt_name.getText().toString().trim());
        bean.setIdCardNo(edt_card_num.getText().toString().trim());
        // Blank fields are sent as empty strings, for example the bank fields when only Alipay was
        // given.
        bean.setBankName(edt_bank_name.getText().toString().trim());
        bean.setBankCardNo(edt_bank_num.getText().toString().trim());
        bean.setAlipayAccount(edt_alipay_account.getText().toString().trim());
        new AuthRealNamePresenter(this).requestAuthRealName(bean, new AuthRealNamePresenter.CallBack() {
            @Override
            public void onSuss(AuthRealNameReqBean bean) {
                // The photos go up only after the text is accepted. On a text failure the server's
                // message is shown and nothing is uploaded.
                doUploadCard();
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtil.show(VerifyIdentActivity.this, msg);
            }
        });
    }

    /**
     * 上传身份证正反面
     */
    private void doUploadCard() {
        List<File> files = new ArrayList<>();
        // Files go in order, front then back, as cardPaths holds them.
        files.add(new File(cardPaths[0]));
        files.add(new File(cardPaths[1]));
        HashMap<String, Object> params = new HashMap<>();
        params.put("isAnchorVerify", 1);
        UploadUtil.upLoadFile(params, files, ServiceInterface.uploadVerfyCard, this, this, new UploadUtil.UploadFileView() {
            @Override
            public void uploadFileSuccess(BaseResponseBean responseBean) {
                LoadingDialog.finish();
                // RESULT_OK tells the caller the photos are in. A failure instead leaves the
                // screen open for another try.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void uploadFileFailure(int code, String msg) {
                ToastUtil.show(context, msg);
                LoadingDialog.finish();
            }

            @Override
            public void uploadFileProgress(int progress, long total, boolean done) {

            }
        }, true);
    }

    private void selectPicture(int pos) {
        // Stored on the activity rather than passed to the picker, so the result handler knows
        // which side to fill.
        this.pos = pos;
        // Asks for one image, with the camera allowed and compression on. The answer comes back
        // through onActivityResult under SELECT_CARD_CODE.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .forResult(SELECT_CARD_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous photo and path as they were.
        if (requestCode == SELECT_CARD_CODE && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                // Picking the same side again overwrites its path and its preview.
                cardPaths[pos] = list.get(0).getPath();
                Glide.with(this).load(cardPaths[pos]).into(pos == 0 ? img_card_font : img_card_back);
                (pos == 0 ? img_upload_tip1 : img_upload_tip2).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClickListener(View view) {

    }
}
