/*
 * Shows an incoming call prompt for a user whose id, avatar URL and nickname come from the
 * launching intent, slides the panel in and closes itself after eight seconds. initData fills the
 * views, sets a rate line from the logged-in user's match rate, then sends a request about the
 * caller whose successful reply may replace that line. Tapping answer runs checkMatch, which needs
 * camera permissions and then asks a presenter whether the quick chat may go ahead, opening the
 * video call screen only on status 0. Views are bound in initButterKnife, which initData relies
 * on, and unbound in onDestroy.
 */
package com.other.app.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.base.BaseActivity;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.CheckChatBean;
import com.britenia.aiyu.been.request.UserBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.ChatPresent;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.other.main.avchat.activity.AVChatActivity;

public class IncallActivity extends BaseActivity {

    @BindView(R.id.headImg)
    HeadImageView headImg;       //头像
    @BindView(R.id.nickName)
    TextView nickName;           //昵称
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.gift_main_layout)
    RelativeLayout gift_main_layout;
    private String headUrl;
    private String id;
    private String nickNameStr;
    private Unbinder mUnbinder = null;

    @Override
    protected void initData() {
        // Attach the slide_top entrance animation to the panel.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_top);
        gift_main_layout.setAnimation(animation);
        id = getIntent().getStringExtra("userId");
        headUrl = getIntent().getStringExtra("headUrl");
        nickNameStr = getIntent().getStringExtra("nickName");
        nickName.setText(nickNameStr);
        // 头像
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(this).load(headUrl).apply(new RequestOptions().placeholder(com.britenia.aiyu.R.drawable.ic_no_header)).into(headImg);
        } else {
            headImg.loadBuddyAvatar(id);
        }
        //对方热豆收益情况
        ContactHttpClient.requestLimit(this, id, new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
            @Override
            public void onSuccess(BaseResponseBean t) {
                if (!isFinishing() && money != null) {
                    ImLimitRespBean limitRespBean = t.parseObject(ImLimitRespBean.class);
                    // VIP callers pay the plain match rate; others pay the common rate times the
                    // match rate, so a common rate of 2 and a match rate of 10 display a product
                    // of 20.
                    if (limitRespBean.isVip()) {
                        money.setText("收益：" + SPManager.getLoginRespBean().getMatchRate() + "热豆/分钟");
                    } else {
                        money.setText("收益：" + NimSpManager.getLoginRespBean(NimApplication.getInstance()).getCommonRate()
                                * SPManager.getLoginRespBean().getMatchRate() + "热豆/分钟");
                    }

                }

            }

            // Failures are ignored, so the text set below stays in place.
            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        });
        //自己获得热豆速度
        money.setText("收益：" + SPManager.getLoginRespBean().getMatchRate() + "热豆/分钟");
        // 8秒后自动关闭
        Handler handler = new Handler();
        // Auto-close uses the slide_right exit transition, while refuse and panel taps close with
        // the default one.
        handler.postDelayed(new Runnable() {
            public void run() {
                overridePendingTransition(0, R.anim.slide_right);
                finish();
            }

        }, 8000);
    }


    @Override
    protected int getContentLayout() {
        return com.britenia.aiyu.R.layout.activity_broadcast_rushchat;
    }

    @Override
    protected void initButterKnife() {
        mUnbinder = ButterKnife.bind(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because binding may not have happened if the activity ended early.
        if (mUnbinder != null)
            mUnbinder.unbind();
    }

    /**
     * Answer starts the check; refuse and a tap on the panel both close the screen at once.
     */
    @Override
    @OnClick({R.id.refuse, R.id.answer, R.id.gift_main_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.answer:
                checkMatch();
                break;
            case R.id.refuse:
                finish();
                break;
            case R.id.gift_main_layout:
                finish();
                break;

        }
    }

    /**
     * Left empty; clicks on this screen arrive through onClick instead.
     */
    @Override
    public void onClickListener(View v) {

    }

    public void checkMatch() {
        // Missing camera permission requests it and stops here; nothing resumes the check
        // afterwards, so the user must tap answer again once granted.
        if (PermissionUtils.lacksPermissions(IncallActivity.this, PermissionUtils.CAMERA_PERMISSIONS)) {
            PermissionUtils.requestBasicPermission(IncallActivity.this, PermissionUtils.CAMERA_PERMISSIONS);
            return;
        }
        final ChatPresent chatPresent = new ChatPresent(this);
        UserBean bean = new UserBean();
        // A missing userId extra becomes the text "null" here.
        bean.setUserId(id + "");
        chatPresent.requestCheckQuickChat(bean, new ChatPresent.CheckCallBack() {
            @Override
            public void onSuss(CheckChatBean bean) {
                if (bean != null) {
                    // Status 0 opens the video call for this user and closes the prompt; status 1
                    // and any other value only log, leaving the prompt open until the timer closes
                    // it.
                    if (bean.getSendStatus() == 0) {    //允许响应，跳转接听界面
                        AVChatActivity.launch(IncallActivity.this, id + "", AVChatType.VIDEO.getValue(), 1);
                        finish();
                    } else if (bean.getSendStatus() == 1) {    //订单已失效，仅记录日志
                        DLog.i("已接听", "订单已销毁");
                    } else {        //其他情况视为超时，仅记录日志
                        DLog.i("超时", "订单响应超时");
                    }
                } else {
                    // A null result tells the user the order is gone.
                    ToastUtil.show(IncallActivity.this, "订单已销毁");
                }

            }

            // Failures are ignored and the prompt stays open.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
