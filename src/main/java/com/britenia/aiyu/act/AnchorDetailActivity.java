/*
 * Shows the profile of another member, either a normal user or a host, and offers follow, gift,
 * chat, voice and video actions. initData reads the launch extras, then either renders a profile
 * passed in through COMMON_DATA or asks AnchorDetailPresenter to fetch it; the presenter answers
 * through the IAnchorDetailView callbacks, which fill the header and build an AnchorDetailView or
 * UserDetailView inside rootRel. For host profiles a circular reveal opens and closes the screen,
 * and one listener drives both directions through the shared isExit flag. The host's video follows
 * the activity lifecycle: it resumes in onResume, pauses in onPause and stops in onDestroy.
 */
package com.britenia.aiyu.act;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.AttentionAddRespBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.AnchorDetailPresenter;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.UserDetailBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.manager.StatusBarUtil;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.DensityUtils;
import com.britenia.aiyu.view.AnchorDetailView;
import com.britenia.aiyu.view.CustomVideoView;
import com.britenia.aiyu.view.UserDetailView;
import com.britenia.aiyu.widget.LevelView;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.other.main.avchat.activity.AVChatActivity;
import com.other.main.session.SessionHelper;
import com.other.main.widget.GiftPopWindow;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户查看主播或用户详细内容界面
 */
public class AnchorDetailActivity extends UI implements AnchorDetailPresenter.IAnchorDetailView {

    /**
     * Intent extra keys; the reveal centre keys are only checked with hasExtra, and the centre
     * itself is always recomputed as the middle of the screen.
     */
    public final static String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public final static String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";
    /**
     * COMMON_URL carries a picture shown behind the host video until it plays; COMMON_DATA may
     * carry a ready AnchorDetailInfoBean so that no request is needed.
     */
    public final static String COMMON_URL = "COMMON_URL";
    public final static String COMMON_DATA = "COMMON_DATA";
    /**
     * Centre of the circular reveal, used by both the opening and the closing animation.
     */
    int revealX, revealY;
    @BindView(R.id.head_ico)
    HeadImageView headIco;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.auth_ico)
    ImageView authIco;
    @BindView(R.id.age)
    RoundTextView age;
    @BindView(R.id.levelView)
    LevelView levelView;
    @BindView(R.id.missNumber)
    TextView missNumber;
    @BindView(R.id.attentionTv)
    TextView attentionTv;
    @BindView(R.id.message_layout)
    FrameLayout messageLayout;
    @BindView(R.id.voice_layout)
    FrameLayout voiceLayout;
    @BindView(R.id.appointmentFra)
    FrameLayout appointmentFra;
    @BindView(R.id.videoLin)
    LinearLayout videoLin;
    @BindView(R.id.upIv)
    ImageView upIv;
    @BindView(R.id.nickLin)
    LinearLayout nickLin;
    @BindView(R.id.attention_lin)
    LinearLayout attentionLin;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.rootLayout)
    RelativeLayout rootLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.ivVideoBg)
    ImageView ivVideoBg;
    @BindView(R.id.rootRel)
    FrameLayout rootRel;
    @BindView(R.id.topView)
    View topView;


    @BindView(R.id.botCenterLin)
    LinearLayout botCenterLin;
    /**
     * Set by createRevealAnimator and read by animatorListener to tell the closing animation from
     * the opening one.
     */
    boolean isExit;
    private String userId;
    private AnchorDetailPresenter presenter;
    /**
     * Stays null until data arrives, so sendGift and setAttenTion check it before use.
     */
    private AnchorDetailInfoBean anchorInfo;
    GiftPopWindow giftPopWindow;

    int isAnchor;//是否为主播 ,0代表为普通用户1，代表为为主播

    AnchorDetailView mAnchorDetailView;
    UserDetailView mUserDetailView;

    /**
     * Only isAnchor == 0 opens this class; any other value opens AnchorDetailActivity2 with the
     * same extras. SINGLE_TOP lets an instance already on top get the new intent instead of a
     * second copy.
     */
    public static void start(Context context, String userid, int isAnchor, String visionUrl) {
        if (isAnchor == 0) {//为普通用户
            Intent intent = new Intent();
            intent.setClass(context, AnchorDetailActivity.class);
            intent.putExtra("user_id_key", userid);
            intent.putExtra("common_key1", isAnchor);
            intent.putExtra(COMMON_URL, visionUrl);
            intent.putExtra(EXTRA_CIRCULAR_REVEAL_X, DensityUtils.getScreenW() / 2);
            intent.putExtra(EXTRA_CIRCULAR_REVEAL_Y, DensityUtils.getScreenH() / 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, AnchorDetailActivity2.class);
            intent.putExtra("user_id_key", userid);
            intent.putExtra("common_key1", isAnchor);
            intent.putExtra(COMMON_URL, visionUrl);
            intent.putExtra(EXTRA_CIRCULAR_REVEAL_X, DensityUtils.getScreenW() / 2);
            intent.putExtra(EXTRA_CIRCULAR_REVEAL_Y, DensityUtils.getScreenH() / 2);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_auchor_detail_v1);
        ButterKnife.bind(this);
        initData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Status bar height plus 3dp keeps the title bar clear of the status bar, which
            // becomes translucent here and is drawn over the content.
            int topMargin = StatusBarUtil.getStatusBarHeight(this) + getResources().getDimensionPixelSize(R.dimen.dp_3);

            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //设置状态栏透明
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            lp2.topMargin = topMargin;
        }

        // An empty or missing id becomes 0 so parseLong does not fail. The result is compared with
        // the logged-in id, and on a match the four interaction entries are hidden.
        long id = Long.parseLong(TextUtils.isEmpty(userId) ? "0" : userId);
        if (id == SPManager.getUserId()) { //查看自己的资料时隐藏互动入口
            videoLin.setVisibility(View.GONE);
            messageLayout.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.GONE);
            appointmentFra.setVisibility(View.GONE);

        }


    }

    /**
     * Gives a circle whose radius is the layout's diagonal, so it covers the whole layout from any
     * centre inside it. For a 1080x1920 layout that is about 2203 px. Entering grows the circle
     * from 0 to that radius; exiting shrinks it back to 0 over 800 ms.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Animator createRevealAnimator(boolean isExit, int centerX, int centerY) {
        this.isExit = isExit;
        float radius = (float) Math.hypot(rootLayout.getHeight(), rootLayout.getWidth());
        float startRadius = isExit ? radius : 0;
        float endRadius = isExit ? 0 : radius;
        Animator reveal = ViewAnimationUtils.createCircularReveal(rootLayout, centerX, centerY, startRadius, endRadius);
        reveal.setDuration(800);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.addListener(animatorListener);
        return reveal;
    }

    protected void initData() {
        revealX = DensityUtils.getScreenW() / 2;
        revealY = DensityUtils.getScreenH() / 2;
        String url = "";
        if (getIntent() != null) {
            userId = getIntent().getStringExtra("user_id_key");
            // The default of 1 treats a missing extra as a host profile. Launches through start in
            // this class always send 0.
            isAnchor = getIntent().getIntExtra("common_key1", 1);
            anchorInfo = (AnchorDetailInfoBean) getIntent().getSerializableExtra(COMMON_DATA);
            if (isAnchor == 1) {
                url = getIntent().getStringExtra(COMMON_URL);
                // The URL passes through AppUtils.splitHeadUrl before loading. The picture fills
                // the screen until animatorListener hides it when the reveal ends.
                Glide.with(this).load(AppUtils.splitHeadUrl(url))
                        .apply(new RequestOptions().placeholder(R.drawable.aiyu_ic_no_photo))
                        .into(ivVideoBg);

                Intent intent = getIntent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && (intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) &&
                        intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y))) {
                    revealX = DensityUtils.getScreenW() / 2;
                    revealY = DensityUtils.getScreenH() / 2;
                    // The post delays the reveal until rootLayout has been laid out, so the radius
                    // is not computed from a zero width and height.
                    rootLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                Animator mAnimator = createRevealAnimator(false, revealX, revealY);
                                mAnimator.start();
                            }
                        }
                    });
                }
            } else {
                ivVideoBg.setVisibility(View.GONE);
            }
        }
        // The presenter is wired before any request so that its callbacks can reach this activity.
        // A profile passed in skips the network and goes straight to requestAnchorGetSuccess.
        presenter = new AnchorDetailPresenter(this);
        presenter.setAnchorDetailView(this);
        if (anchorInfo == null) {
            if (isAnchor == 1) {
                // Hosts need two requests, the profile and the extra detail, and their answers may
                // come back in either order.
                presenter.requestAnchorGet(userId);
                presenter.requestAnchorMoreGet(userId);
            } else {
                presenter.requesUserGet(userId);
            }
        } else {
            requestAnchorGetSuccess(anchorInfo);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through finishAc, so an open sliding panel closes first and host pages play
        // the exit reveal instead of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAc();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public BaseReqBean getAnchorGetReqBean(String userId) {
        BaseReqBean baseReqBean = new BaseReqBean();
        // parseLong needs userId to be a number.
        baseReqBean.setUserId(Long.parseLong(userId));
        return baseReqBean;
    }

    @Override
    public UserDetailBean getUserReqBean(String userId) {
        UserDetailBean baseReqBean = new UserDetailBean();
        baseReqBean.setId(userId);
        return baseReqBean;

    }

    @Override
    public void requestAnchorGetMoreSuccess(AnchorDetailMore anchorDetailMore) {
        // This and requestAnchorGetSuccess share one AnchorDetailView. Whichever answer arrives
        // first creates it and starts the frame animation on the up arrow; the later one only
        // binds its data.
        if (mAnchorDetailView == null) {
            mAnchorDetailView = new AnchorDetailView(this, rootRel);
            upIv.setImageResource(R.drawable.anim_detail_up_frame);
            ((AnimationDrawable) upIv.getDrawable()).start();
        }
        mAnchorDetailView.initView(userId, presenter).bndUserMoreView(anchorDetailMore);
    }

    @Override
    public void requestAnchorGetSuccess(AnchorDetailInfoBean bean) {
        anchorInfo = bean;
        blindTopData();

        if (isAnchor != 1) { //查看的是普通用户
            topView.setVisibility(View.VISIBLE);
            // For normal users a new UserDetailView is built on every call, and topView is shown.
            mUserDetailView = new UserDetailView(this, rootRel);
            mUserDetailView.initView(userId, presenter).bindUserInfoToView(anchorInfo);

        } else { //为主播

            // Host pages get a translucent, dimmed window with a black decor background.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 0.8f;
            lp.dimAmount = 0.8f;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setBackgroundColor(Color.parseColor("#000000"));

            if (mAnchorDetailView == null) {
                mAnchorDetailView = new AnchorDetailView(this, rootRel);
                upIv.setImageResource(R.drawable.anim_detail_up_frame);
                ((AnimationDrawable) upIv.getDrawable()).start();

            }
            mAnchorDetailView.initView(userId, presenter).bindUserInfoToView(bean);

        }
    }

    @Override
    public void requestAnchorGetFailed(int code, String msg) {
    }

    public void blindTopData() {
        // Falls back to getHeadImageUrl when getHeadImgUrl is empty.
        String headUrl = anchorInfo.getHeadImgUrl();
        if (TextUtils.isEmpty(headUrl)) {
            headUrl = anchorInfo.getHeadImageUrl();
        }
        headIco.setVisibility(View.VISIBLE);
        Glide.with(this).load(AppUtils.splitHeadUrl(headUrl))
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(headIco);
        nickName.setText(anchorInfo.getAlias());
        age.setVisibility(View.VISIBLE);
        // Appending an empty string turns the numeric age into text.
        age.setText(anchorInfo.getAge() + "");
        setAttention();


        Drawable draws;
        // A sex value of 2 picks the woman icon; any other value, unset included, picks the man
        // icon.
        if (anchorInfo.getSex() == 2) {
            draws = ContextCompat.getDrawable(this, R.drawable.aiyu_ic_woman);
        } else {
            draws = ContextCompat.getDrawable(this, R.drawable.aiyu_ic_man);
        }

        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set to the
        // drawable's minimum size first.
        draws.setBounds(0, 0, draws.getMinimumWidth(), draws.getMinimumHeight());
        age.setCompoundDrawables(draws, null, null, null);
        AiyuAppUtils.setLevel(this, anchorInfo.getChatcoinLevel() + "", levelView);
        missNumber.setText(anchorInfo.getAddress() + "\u3000ID:" + (TextUtils.isEmpty(anchorInfo.getUserNo()) ? userId : anchorInfo.getUserNo()) + "\u3000粉丝:" + anchorInfo.getFansCount());

    }

    @Override
    public void requestAttentionFail(String msg) {
    }


    @Override
    public void requestAttentionAddSuccess(AttentionAddRespBean bean) {
    }

    @Override
    public void requestRemoveAttentionFail(String msg) {

    }

    @Override
    public void requestAttentionRemoveSuccess() {
    }


    /**
     * Without an AnchorDetailView, as on user pages or before host data arrives, the screen closes
     * straight away. Otherwise an open sliding panel takes the first back press and only a later
     * one closes the screen.
     */
    private void finishAc() {

        if (mAnchorDetailView == null) {
            onFishAnimator();
            return;
        }

        if (mAnchorDetailView.isSlidingOpen) { //还有slidingLayout没有关闭
            mAnchorDetailView.slidingLayout.slidingPlanel();
        } else { //slidingLayout已经关闭直接执行动画关闭activity

            onFishAnimator();

        }

    }

    private void onFishAnimator() {
        // Only host pages on Lollipop or later play the shrinking reveal, and finish is then
        // called from animatorListener. Every other case finishes at once.
        if (isAnchor == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createRevealAnimator(true, revealX, revealY).start();
        } else {
            finish();
        }
    }


    private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            //退出动画开始时停止并隐藏视频
            if (isExit) {
                if (mAnchorDetailView != null) {
                    mAnchorDetailView.vedioView.stopVideo();
                    mAnchorDetailView.vedioView.setVisibility(View.GONE);
                    mAnchorDetailView.slidingLayout.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isExit) {
                // A circular reveal's clip ends with the animation, so the layout is hidden first
                // to keep it from showing again at full size before finish.
                rootLayout.setVisibility(View.INVISIBLE);
                finish();
            } else {
                if (mAnchorDetailView != null) {
                    // After the opening reveal the video becomes visible and starts, and the
                    // sliding panel follows 400 ms later.
                    mAnchorDetailView.vedioView.setVisibility(View.VISIBLE);
                    mAnchorDetailView.vedioView.playVideo();
                    mAnchorDetailView.slidingLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAnchorDetailView.slidingLayout.setVisibility(View.VISIBLE);
                        }
                    }, 400);
                }
            }
            // The picture from COMMON_URL is hidden at the end of either direction.
            ivVideoBg.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    public AttentionAddReqBean getAttentionAddReqBean() {
        AttentionAddReqBean bean = new AttentionAddReqBean();
        // The request carries only the logged-in user's id.
        bean.setUserId(SPManager.getUserId() + "");
        return bean;
    }


    @OnClick({R.id.backView, R.id.appointmentFra, R.id.message_layout, R.id.voice_layout, R.id.videoLin
            , R.id.attention_lin, R.id.more, R.id.upIv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.upIv:
                // The up arrow toggles the sliding panel, which exists only on host pages.
                if (mAnchorDetailView != null) {
                    mAnchorDetailView.slidingLayout.slidingPlanel();
                }
                break;
            case R.id.more:
                AiyuAppUtils.showMoreDialog(this, more, userId);
                break;
            case R.id.backView:
                // Unlike the back key, the back view skips the sliding panel check and always
                // closes the screen.
                onFishAnimator();
                break;
            case R.id.appointmentFra:
                // Gifts are allowed only from a normal user to a host. A host is always refused,
                // and a user viewing another user is refused.
                if (SPManager.isAnchor()) {
                    ToastUtil.show(this, "主播不能送礼物");
                } else {
                    if (!SPManager.isAnchor() && isAnchor == 0) { //用户不能给用户送礼物
                        ToastUtil.show(this, "用户不能给用户送礼物");
                        return;
                    }
                    sendGift();
                }
                break;
            case R.id.message_layout:
                // Chat, voice and video all follow one rule: the logged-in role must differ from
                // the viewed role (isAnchor), so host to host and user to user are refused with a
                // toast.
                if (SPManager.isAnchor()) {  //主播不能和主播聊天
                    if (isAnchor == 1) {
                        ToastUtil.show(this, "主播不能与主播聊天");
                        return;
                    }
                } else { //用户不能用户聊天
                    if (isAnchor == 0) {
                        ToastUtil.show(this, "用户不能与用户聊天");
                        return;
                    }

                }
                MobclickAgent.onEvent(this, "mj_anchorDetailSendMessage");
                SessionHelper.startP2PSession(this, userId);
                break;
            case R.id.voice_layout:
                // When audio permission is missing it is only requested, and nothing is launched;
                // the user has to tap again after granting it.
                if (PermissionUtils.lacksPermissions(this, PermissionUtils.AUDIO_PERMISSIONS)) {
                    PermissionUtils.requestBasicPermission(this, PermissionUtils.AUDIO_PERMISSIONS);
                } else {
                    if (SPManager.isAnchor()) {  //主播不能和主播语音
                        if (isAnchor == 1) {
                            ToastUtil.show(this, "主播不能与主播语音");
                            return;
                        }
                    } else { //用户不能与用户语音
                        if (isAnchor == 0) {
                            ToastUtil.show(this, "用户不能与用户语音");
                            return;
                        }
                    }
                    AVChatActivity.launch(this, userId
                            , AVChatType.AUDIO.getValue(), 1);

                    MobclickAgent.onEvent(this, "mj_anchorDetailSendAudio");
                    // bottomClick is an empty hook and runs only after a voice call starts.
                    bottomClick();
                }
                break;
            case R.id.videoLin:
                // Same permission-first flow as voice, using the camera permission set.
                if (PermissionUtils.lacksPermissions(this, PermissionUtils.CAMERA_PERMISSIONS)) {
                    PermissionUtils.requestBasicPermission(this, PermissionUtils.CAMERA_PERMISSIONS);
                } else {
                    if (SPManager.isAnchor()) {  //主播不能和主播视频
                        if (isAnchor == 1) {
                            ToastUtil.show(this, "主播不能与主播视频");
                            return;
                        }
                    } else { //用户不能与用户视频
                        if (isAnchor == 0) {
                            ToastUtil.show(this, "用户不能与用户视频");
                            return;
                        }
                    }
                    AVChatActivity.launch(this, userId
                            , AVChatType.VIDEO.getValue(), 1);
                }
                break;

            case R.id.attention_lin:
                // setAttenTion sends the follow change; setAttention only redraws the button from
                // anchorInfo.
                setAttenTion();
                break;
            default:

        }

    }

    public void bottomClick() {
    }


    /**
     * 弹出礼物窗口
     */
    public void sendGift() {
        if (anchorInfo == null) {
            ToastUtil.show(this, "数据获取失败，请检查网络");
            return;
        }
        // The popup is created once and reused. Its recipient and coin balance are refreshed only
        // when it is not already showing, so a second tap while it is open does nothing.
        if (giftPopWindow == null) {
            giftPopWindow = new GiftPopWindow(this);
        }
        if (!giftPopWindow.isShowing()) {
            giftPopWindow.setGiftData(userId + "", anchorInfo.getAlias() + "");
            // The balance comes from the limit bean stored by NimSpManager.
            giftPopWindow.setChatCoin(NimSpManager.getImLimitRespBean(this).getChatCoin() + "");
            //设置在屏幕底部
            giftPopWindow.show(appointmentFra, Gravity.BOTTOM);
        }
    }

    private void setAttenTion() {
        if (anchorInfo == null) {
            ToastUtil.show(this, "数据获取失败，请检查网络");
            return;
        }
        AttentionAddReqBean reqBean = new AttentionAddReqBean();
        reqBean.setAttentionId(userId + "");
        reqBean.setUserId(SPManager.getUserId() + "");
        // A getHasAttention of 0 sends an add request and any other value sends a remove. On
        // success the flag is flipped locally and the button redrawn without reloading the
        // profile. Failure callbacks are empty, so the button keeps its old state.
        if (anchorInfo.getHasAttention() == 0) {
            AttentionPresenter.newInstance(this).requestAttentionAdd(reqBean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean attentionAddRespBean) {
                    ToastUtil.show(AnchorDetailActivity.this, "关注成功");
                    anchorInfo.setHasAttention(1);
                    setAttention();
                }

                @Override
                public void onFail(int code, String msg) {

                }
            }, true);
        } else {
            AttentionPresenter.newInstance(this).requestAttentionRemove(reqBean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean attentionAddRespBean) {
                    ToastUtil.show(AnchorDetailActivity.this, "取消关注成功");
                    anchorInfo.setHasAttention(0);
                    setAttention();
                }

                @Override
                public void onFail(int code, String msg) {

                }
            }, true);
        }
    }

    private void setAttention() {
        // Child 0 of attentionLin is visible only while not followed. The pressed state doubles as
        // the followed look for the container.
        if (anchorInfo.getHasAttention() == 0) {
            attentionTv.setText("关注");
            attentionLin.setPressed(false);
            attentionLin.getChildAt(0).setVisibility(View.VISIBLE);
            attentionTv.setTextColor(Color.parseColor("#Ffffff"));


        } else {
            attentionLin.getChildAt(0).setVisibility(View.GONE);
            attentionTv.setText("已关注");
            attentionTv.setTextColor(Color.parseColor("#30FEFEFF"));
            attentionLin.setPressed(true);
        }
    }


    @Override
    protected void onDestroy() {
        // The presenter's link to this activity is cleared before the presenter is dropped.
        if (presenter != null) {
            presenter.setAnchorDetailView(null);
            presenter = null;
        }
        if (mAnchorDetailView != null) {
            mAnchorDetailView.vedioView.stopVideo();
        }
        // remoreAllVideos and AttentionPresenter.onDestory are static calls made on every destroy,
        // whether or not a video or follow request was used.
        CustomVideoView.remoreAllVideos();
        AttentionPresenter.onDestory();
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAnchorDetailView != null) {
            // Restarts the host video that onPause paused.
            mAnchorDetailView.vedioView.resumeVideo();
        }


    }

    @Override
    protected void onPause() {
        if (mAnchorDetailView != null) {
            // The video is paused before super.onPause runs.
            mAnchorDetailView.vedioView.pauseVideo();
        }
        super.onPause();
    }
}
