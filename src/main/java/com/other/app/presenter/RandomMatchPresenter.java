/*
 * Runs the speed-match flow in three steps. A promo dialog cycles random avatars and links to the
 * waiting screen. requestSpeedMatch then checks voice, role, a 60-second cooldown and the match
 * rate, opens the waiting dialog, starts a 22-second timer and posts the request. The request's
 * callbacks, the timer and the EventMatch subscriber share the timer, the dialog, matchId and the
 * "IS_MATCH" preference flag, which coordinate who closes the dialog.
 */
package com.other.app.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.NimApplication;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.MatchWaitActivity;
import com.britenia.aiyu.been.MatchGreedRepBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.SpeedGreetReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.avchatkit.common.util.TimeUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.other.main.main.EventBean.EventMatch;
import com.other.main.widget.Dialog.MatchDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Random;

/**
 * Drives the speed-match flow: a promo dialog with rotating avatars, the checks before a match
 * request, and a 22-second waiting dialog. It registers with RxBus on construction, unregisters
 * after an EventMatch and registers again for the next match request.
 */
public class RandomMatchPresenter extends CommentPresenter {

    /**
     * Holds the same Activity passed to the constructor; only used to start MatchWaitActivity from
     * the promo dialog.
     */
    Context context;
    private ImageView head;

    /**
     * 随机轮播显示的头像图片
     */
    private static final int[] sImages = {
            R.drawable.random_match_1,
            R.drawable.random_match_2,
            R.drawable.random_match_3,
            R.drawable.random_match_4,
            R.drawable.random_match_5,
            R.drawable.random_match_6,
            R.drawable.random_match_7,
            R.drawable.random_match_8,
            R.drawable.random_match_9,
            R.drawable.random_match_10,
    };


    private MatchDialog dialogFragment;

    /**
     * Epoch seconds of the last accepted match request; starts at 0, so the first request always
     * passes the cooldown.
     */
    long lastRequestSpeedMatchTime;
    public RandomMatchPresenter(Activity activity) {
        super(activity);
        context = activity;
        RxBus.getDefault().register(this);
    }

    private Dialog alertDialog;


    /**
     * The view is inflated from this presenter's activity, but the dialog is built on the
     * application's current running activity. The content view is set after show() and the window
     * background is made transparent, so only the inflated layout is visible.
     */
    public void showRejectDialog() {
        View view = activity.getLayoutInflater().inflate(R.layout.phone_reject_dialog, null);
        alertDialog = new AlertDialog.Builder(NimApplication.getInstance().runningActivity).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        alertDialog.getWindow().setContentView(view);
        WindowManager.LayoutParams params1 = alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().setAttributes(params1);
        alertDialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
        RelativeLayout mainBg = (RelativeLayout) view.findViewById(R.id.main_bg);

        // The cast requires main_bg's parent to be a LinearLayout; the panel is fixed at 310 × 380
        // dp, converted to pixels for the current screen density.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)mainBg.getLayoutParams();
        params.width = ScreenUtil.dip2px(310);
        params.height = ScreenUtil.dip2px(380);
        mainBg.setLayoutParams(params);
        view.findViewById(R.id.random_match).setOnClickListener(randomMatchListener);
        view.findViewById(R.id.close).setOnClickListener(randomMatchListener);
        head = (ImageView) view.findViewById(R.id.head);
        startDisplayHead();
    }

    /**
     * Shared by the two buttons of the promo dialog: close only dismisses it, while random match
     * opens MatchWaitActivity and leaves the dialog up.
     */
    private View.OnClickListener randomMatchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.close) {
                alertDialog.dismiss();
            } else if (id == R.id.random_match) {
                /**
                 * 点击了随机匹配
                 */
                context.startActivity(new Intent(context, MatchWaitActivity.class));
            }
        }
    };
    /**
     * Null until the first successful match request; the timeout uses it to tell the server the
     * match was abandoned.
     */
    private Long matchId;

    MeetPresenter meetPresenter;
    /**
     * Each failed check shows a toast and returns before anything is shown or sent. The order is:
     * voice enabled, caller not an anchor, 60-second cooldown, match rate not above 2000.
     */
    public void requestSpeedMatch() {
        if (meetPresenter == null) {
            meetPresenter = new MeetPresenter(activity);
        }
        int openVoice = SPManager.getLoginRespBean().getOpenVoice();
        if (openVoice == 0) {
            ToastUtil.show(activity,  "语音功能已关闭，请打开视频功能");
            return;
        }
        if (SPManager.isAnchor()) {
            ToastUtil.show(activity,  "主播无法进行匹配");
            return;
        }
        // Cooldown in seconds: if the last request was at 1000 and now is 1045, 45 < 60, so it is
        // refused; at 1060 it passes.
        if ((TimeUtil.currentTimeSecond() - lastRequestSpeedMatchTime)<60) {
            ToastUtil.show(activity,  "一分钟后才可继续匹配");
            return;
        }
        MobclickAgent.onEvent(activity, "mj_speedMatch");

        if (!SPManager.isAnchor()) {
            SPUtils.getInstance().put(activity, "match_price", "1");
            DLog.i("消费费用", "" + NimSpManager.getLoginRespBean(activity).getMatchRate());
            // A match rate above 2000 shows a non-cancelable balance dialog instead of matching.
            // Its second button launches the activity registered for the recharge action in a new
            // task.
            if (NimSpManager.getLoginRespBean(activity).getMatchRate() > 2000) {
                SpannableStringBuilder builder = SpannableStringUtils.getBuilder("不能给对方送礼物哦").create();
                CommonDialog dialog = new CommonDialog(activity);
                dialog.setCanceled(false).setDialogBg(R.drawable.aiyu_dialog_not_gold_bg)
                        .setTopBgRid(R.drawable.aiyu_ic_no_gold_msg)
                        .setTitle("热豆余额不足").setContent(builder)
                        .setButtonText("残忍拒绝", "立即充值")
                        .setButtonBoldText(false, false)
                        .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                            @Override
                            public void onFistBntClick(CommonDialog ownerDialog) {
                                ownerDialog.onDismiss();
                            }

                            @Override
                            public void onSecondBntClick(CommonDialog ownerDialog) {
                                ownerDialog.onDismiss();
                                Intent intent = new Intent();
                                intent.setAction("com.britenia.aiyu.GoldRechargeAct");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }
                        }).showDialog();
                return;
            }
            // showPop unregisters after each EventMatch, so registration is restored here before
            // the waiting dialog opens and the next event can close it.
            if (!registered) {
                RxBus.getDefault().register(this);
                registered = true;
            }
            showDialog();
            // The timestamp is taken before the request is posted, so a failed request still
            // starts the 60-second cooldown.
            lastRequestSpeedMatchTime = TimeUtil.currentTimeSecond();
            requestSpeedMatch(SPManager.getUserId());
        }
    }

    private CountDownTimer timer;
    private boolean registered = true;
    /**
     * The MatchDialog is created once and reused; the isAdded check keeps it from being added
     * twice. Each call starts a fresh 22-second timer stored in the timer field.
     */
    public void showDialog() {
        if (dialogFragment == null) {
            dialogFragment = new MatchDialog();
            dialogFragment.setCancelable(false);
        }
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(((FragmentActivity)activity).getSupportFragmentManager(), "meetFragment");
        }
        timer = new CountDownTimer(22 * 1000, 1000) {

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // On timeout, it only acts when a successful request has set IS_MATCH to "true".
                // It then tells MeetPresenter to leave the match, clears the flag and closes the
                // dialog.
                if (Preferences.getSharedPreferences().getString("IS_MATCH", "").equals("true")) {
                    ToastUtil.show(activity, "主播正在赶来，请稍候再试");
                    if (matchId != null && meetPresenter != null) {
                        meetPresenter.requestSpeedMatchOut(matchId);
                    }
                    Preferences.saveString("IS_MATCH", "false");
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        }.start();
    }

    private void requestSpeedMatch(Long userId) {
        post(ServiceInterface.SpeedMatch, getSpeedMatchReqBean(userId), new OnInterfaceRespListener() {

            @Override
            public void requestFailure(int requestCode, String errorMsg) {
                super.requestFailure(requestCode, errorMsg);
                if (timer != null) {
                    timer.cancel();
                }
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            }

            @Override
            public void requestSuccess(BaseResponseBean respBean) {
                MatchGreedRepBean bean = respBean.parseObject(MatchGreedRepBean.class);
                matchId = bean.getSpeedMatchInfoId();
                // The matchId is stored under a per-user key, e.g. user 42 gives "42matchId".
                // Setting IS_MATCH to "true" last is what arms the timeout branch.
                SPUtils.getInstance().put(activity, SPManager.getUserId() + "matchId", "" + matchId);
                NimSpManager.saveMatchAnchorList(activity, bean.getAnchorUserIdList());
                Preferences.saveString("IS_MATCH", "true");
            }

        });
    }



    /**
     * Every 2000 ms it shows one of the 10 images at a random index from 0 to 9. It reschedules
     * itself only while the promo dialog is still showing, and any exception silently stops the
     * cycle.
     */
    private void startDisplayHead() {
        Random random = new Random();
        head.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int m = random.nextInt(10);
                    head.setImageDrawable(ContextCompat.getDrawable(activity, sImages[m]));
                    if (alertDialog.isShowing()) {
                        head.postDelayed(this, 2000);
                    }
                } catch (Exception e) {
                }
            }
        }, 2000);
    }

    public SpeedGreetReqBean getSpeedMatchReqBean(Long userId) {
        SpeedGreetReqBean reqBean = new SpeedGreetReqBean();
        // The id sent is always the logged-in user's id from SPManager.
        reqBean.setId(SPManager.getUserId());
        return reqBean;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPop(EventMatch bean) {
        if (timer != null) {
            timer.cancel();
        }
        Preferences.saveString("IS_MATCH", "false");
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
        // After an EventMatch this presenter receives no RxBus events until the next match request.
        RxBus.getDefault().unregister(this);
        registered = false;
    }
}
