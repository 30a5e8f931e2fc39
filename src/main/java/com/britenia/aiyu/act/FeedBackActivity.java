/*
 * Collects written feedback and submits it. initView sets the title, shows the service contact
 * number from SPManager's cached detail bean and attaches a watcher that keeps a "length/120"
 * counter. Submitting rejects text that is blank after trimming, then sends the untrimmed text in
 * a FeedBackReqBean through the presenter created in initData. Success shows a toast and closes
 * the screen; failure shows the returned message.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.request.FeedBackReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.SubmitFeedBackPresenter;

/**
 * 文件描述：意见反馈界面
 */
public class FeedBackActivity extends BaseNoTitleActivity {

    @BindView(R.id.back)
    RelativeLayout back;

    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.feed_back_text)
    EditText feed_back_text;
    @BindView(R.id.service_number)
    TextView serviceNumber;
    @BindView(R.id.tv_input_num)
    TextView tv_input_num;
    @BindView(R.id.submit)
    Button submit;

    private SubmitFeedBackPresenter submitFeedBackPresenter;

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void initData() {
        submitFeedBackPresenter = new SubmitFeedBackPresenter(this);
    }

    @Override
    protected void initView() {
        title_text.setText("意见反馈");
        serviceNumber.setText(SPManager.getMineDetailrespBean().getServiceWxNo());

        feed_back_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only displays the length, so 35 characters show as "35/120"; nothing
                // here blocks longer input.
                tv_input_num.setText(s.length()+"/"+"120");
            }
        });
    }

    /**
     * Starts whatever class is passed in, not necessarily this activity.
     */
    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    @OnClick({R.id.back, R.id.submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.submit:
                doSubmit();
                break;
        }
    }

    private void doSubmit() {
        // Text made only of spaces counts as empty, but text that passes is sent with its spaces
        // kept.
        if(feed_back_text.getText().toString().trim().equals("")){
            ToastUtil.show(this,"意见反馈不能为空");
            return;
        }

        FeedBackReqBean bean = new FeedBackReqBean();
        bean.setContent(feed_back_text.getText().toString());
        submitFeedBackPresenter.SubmitFeedBack(bean, new SubmitFeedBackPresenter.CallBack() {
            @Override
            public void onSuss() {
               ToastUtil.show2Center(FeedBackActivity.this,"反馈成功");
               FeedBackActivity.this.finish();
            }

            @Override
            public void onFail(int status, String msg) {
               // The screen stays open after a failure, so the user can submit again.
               ToastUtil.show2Center(FeedBackActivity.this,msg);

            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_feed_back_v1;
    }
}
