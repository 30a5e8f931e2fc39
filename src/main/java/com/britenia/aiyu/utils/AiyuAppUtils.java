/*
 * Static helpers shared across the app's screens. Some open system settings pages for
 * notifications and the overlay permission. Others style views (level badges, online status, tabs,
 * empty states) or format numbers for display. The level badge and voice-rate lookups both read
 * the cached level list stored by SPUtils under "UserLevelRequstBean_3" and find an entry through
 * getLevel. The network helpers (blacklist add, token keep-alive, login gift list) start requests
 * and report only through callbacks. showVipTip and createGiftView build a banner from a push
 * message and slide it across the activity that MyActivityManager reports as current.
 */
package com.britenia.aiyu.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.MyActivityManager;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.InvitationAwardAct;
import com.britenia.aiyu.act.ReportAct;
import com.britenia.aiyu.been.request.BlackListRemoveReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.dialog.AnchorDetailMoreDialog;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.UserLevelBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ConfigType;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.presenter.BaseTokenPresenter;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.uikit.library.flyco.dialog.widget.popup.BubblePopup;
import com.britenia.aiyu.widget.LevelView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.other.main.main.widget.CircleImageView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.entity.UMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 方法类工具类
 */
public class AiyuAppUtils {
    public static final String GOLD = "热豆";
    public static final int rows = 7;

    /**
     * 判断手机通知是否可用
     */
    public static boolean checkNotifySetting(Activity context) {
        // Uses the support-library compat wrapper so the same call works on every API level; it
        // reports the app-wide notification switch, not individual channels.
        NotificationManagerCompat notification = NotificationManagerCompat.from(context);
        boolean isOpened = notification.areNotificationsEnabled();
        return isOpened;
    }

    /**
     * 跳转到手机通知设置页面
     */
    public static void gotoNotification(Activity context) {
        try {
            // The package and uid go in twice: once under the platform's documented extra keys and
            // once under the plain "app_package"/"app_uid" keys that some system settings screens
            // read instead.
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.putExtra("android.intent.extra.CHANNEL_ID", context.getApplicationInfo().uid);

            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);

            context.startActivity(intent);

        } catch (Exception e) {
            // When no activity handles the notification-settings action, startActivity throws, and
            // control falls through to the app details page, which every device provides.
            e.printStackTrace();

            // 打开应用详情页作为兜底
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    public static void setCanWrite(Context act) {
        // The "package:" URI sends the user straight to this app's overlay-permission entry
        // instead of the full list of apps.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + act.getPackageName()));
        // NEW_TASK is required because the caller may pass a non-Activity Context, and starting an
        // activity from one without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
    }

    /**
     * An empty level shows the M0 badge. A non-empty level must be numeric, or Integer.parseInt
     * throws. When the cached level list is empty, the view is left unchanged.
     */
    public static void setLevel(Context context, String level, LevelView levelIv) {
        UserLevelBean userLevelBean = null;
        if (TextUtils.isEmpty(level)) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m0_pg)
                    .setLevelImg(R.drawable.aiyu_ic_level_m0)
                    .setLevelText("M0见习", Color.parseColor("#ffffff"))
                    .setAutoRun(false);
            return;
        } else {
            // The level table is read from shared preferences, not fetched, so the badge shows
            // only after another part of the app has stored that list.
            String levelStr = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_3", "");
            if (TextUtils.isEmpty(levelStr)) {
                return;
            }
            ArrayList<UserLevelBean> levLists = BaseResponseBean.parseList(UserLevelBean.class, levelStr);
            userLevelBean = getLevel(Integer.parseInt(level), levLists);
            if (userLevelBean == null) {
                levelIv.setLevelBg(R.drawable.aiyu_vip_m0_pg)
                        .setLevelImg(R.drawable.aiyu_ic_level_m0)
                        .setLevelText("M0见习", Color.parseColor("#ffffff"))
                        .setAutoRun(false);
                return;
            }
        }
        // Tiers are picked by substring of the level's display name and the first match wins; a
        // name matching none of the keywords leaves the view as it was. Only the 皇冠 tier uses a
        // different text colour, and auto-run is on from 铂金 upward.
        if (userLevelBean.getName().contains("青铜")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m1_pg).setLevelImg(R.drawable.aiyu_ic_level_m1).setLevelText(userLevelBean.getName(), Color.parseColor("#ffffff")).setAutoRun(false);
        } else if (userLevelBean.getName().contains("白银")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m2_pg).setLevelImg(R.drawable.aiyu_ic_level_m2).setLevelText(userLevelBean.getName(), Color.parseColor("#ffffff")).setAutoRun(false);
        } else if (userLevelBean.getName().contains("黄金")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m3_pg).setLevelImg(R.drawable.aiyu_ic_level_m3).setLevelText(userLevelBean.getName(), Color.parseColor("#ffffff")).setAutoRun(false);
        } else if (userLevelBean.getName().contains("铂金")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m4_pg).setLevelImg(R.drawable.aiyu_ic_level_m4).setLevelText(userLevelBean.getName(), Color.parseColor("#ffffff")).setAutoRun(true);
        } else if (userLevelBean.getName().contains("钻石")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m5_pg).setLevelImg(R.drawable.aiyu_ic_level_m5).setLevelText(userLevelBean.getName(), Color.parseColor("#ffffff")).setAutoRun(true);
        } else if (userLevelBean.getName().contains("星耀")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m6_pg).setLevelImg(R.drawable.aiyu_ic_level_m6).setLevelText(userLevelBean.getName(), Color.parseColor("#ffffff")).setAutoRun(true);
        } else if (userLevelBean.getName().contains("王者")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m7_pg).setLevelImg(R.drawable.aiyu_ic_level_m7).setLevelText(userLevelBean.getName(), Color.parseColor("#ffffff")).setAutoRun(true);
        } else if (userLevelBean.getName().contains("皇冠")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m8_pg).setLevelImg(R.drawable.aiyu_ic_level_m8).setLevelText(userLevelBean.getName(), Color.parseColor("#F3D67D")).setAutoRun(true);
        } else if (userLevelBean.getName().contains("见习")) {
            levelIv.setLevelBg(R.drawable.aiyu_vip_m0_pg).setLevelImg(R.drawable.aiyu_ic_level_m0).setLevelText(userLevelBean.getName(), Color.parseColor("#ffffff")).setAutoRun(false);
        }
    }

    /**
     * Linear scan that returns the first entry whose numeric level equals the argument, or null
     * when the list is null or has no match.
     */
    private static UserLevelBean getLevel(int level, ArrayList<UserLevelBean> levLists) {
        if (levLists == null)
            return null;
        for (UserLevelBean levelBean : levLists) {
            if (levelBean.getLevel() == level)
                return levelBean;
        }
        return null;
    }


    /**
     * 获取变音率
     */
    public static List<String> getRate(int level) {
        // Returns null when the level is not cached or its voiceRate is empty, so callers must
        // handle a missing list.
        String rate = null;
        String levelStr = SPUtils.getInstance().getString(DemoCache.getContext(), "UserLevelRequstBean_3", "");
        ArrayList<UserLevelBean> levLists = BaseResponseBean.parseList(UserLevelBean.class, levelStr);
        UserLevelBean levelBean = getLevel(level, levLists);
        if (levelBean == null || TextUtils.isEmpty(levelBean.getVoiceRate())) return null;
        rate = levelBean.getVoiceRate();

        // split takes a regex, so the pipe is escaped to split on a literal "|"; for example
        // "0.8|1.0|1.2" becomes ["0.8", "1.0", "1.2"].
        String[] rateArray = rate.split("\\|");
        List<String> rateList = new ArrayList<>();
        Collections.addAll(rateList, rateArray);
        return rateList;
    }


    private static void startAlpha(View v) {
        // Fades from 10% to full opacity over one second and restarts endlessly, so the view
        // blinks until its animation is cleared.
        AlphaAnimation anima = new AlphaAnimation(0.1f, 1.0f);
        anima.setDuration(1000);
        anima.setRepeatCount(Animation.INFINITE);
        anima.setRepeatMode(Animation.RESTART);
        v.setAnimation(anima);
        anima.start();

    }


    public static String formatFloat(float num) {
        // The pattern built here is "##0.00": at least one integer digit and exactly two fraction
        // digits.
        StringBuilder format = new StringBuilder();
        format.append("##0");
        format.append(".00");
        DecimalFormat formater = new DecimalFormat(format.toString());
        // One integer digit is required, so amounts below 1 keep their "0" (0.35 gives "0.35").
        // Values round to two places, e.g. 3.456 gives "3.46".
        if (num == 0)
            return "0.00";
        return formater.format(num);
    }

    /**
     * 设置在线状态
     */
    public static void setOnLine(int status, TextView tvOnline, ImageView onlineImg) {
        // Statuses 1 and 3 both display as online with a green dot, 2 as busy with a red dot, and
        // any other value, including 0 or negatives, as offline. The dot image is optional and
        // skipped when null.
        if (1 == status) {
            tvOnline.setText("在线");
            if (onlineImg != null)
                onlineImg.setImageResource(R.drawable.aiyu_green_dot_pg);
        } else if (2 == status) {
            tvOnline.setText("繁忙");
            if (onlineImg != null)
                onlineImg.setImageResource(R.drawable.aiyu_red_dot_pg);
        } else if (3 == status) {
            tvOnline.setText("在线");
            if (onlineImg != null)
                onlineImg.setImageResource(R.drawable.aiyu_green_dot_pg);
        } else {
            tvOnline.setText("离线");
            if (onlineImg != null)
                onlineImg.setImageResource(R.drawable.aiyu_gray_dot_pg);
        }
    }

    /**
     * 热度格式转换
     */
    public static String commentCountStr(int commontCount, String unit) {
        // Counts below 10000 are returned as they are. Larger ones are divided as a double, so
        // 12345 with unit "x" gives "1.2345wx" and 20000 gives "2.0wx", with no rounding.
        if (commontCount < 10000)
            return commontCount + unit;
        else {
            double count = commontCount * 1.0 / 10000;
            return count + "w" + unit;
        }
    }


    /**
     * 选中状态
     */
    public static void setTabTextPress(TextView tv) {
        tv.setTextColor(Color.parseColor("#FA7268"));
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // minimum size first; with unset bounds the underline would not appear.
        Drawable drawableBottom = ContextCompat.getDrawable(tv.getContext(), R.drawable.aiyu_line3_pg);
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        tv.setCompoundDrawables(null, null, null, drawableBottom);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * 默认状态
     */
    public static void setTabTextDefault(TextView tv) {
        tv.setTextColor(Color.parseColor("#333333"));
        // Clearing all four compound drawables removes the underline that setTabTextPress added,
        // so the two methods can toggle one tab back and forth.
        tv.setCompoundDrawables(null, null, null, null);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public static void setEmptyView(BaseQuickAdapter adapter, Activity act, String emtyStr, boolean isGift) {
        // Inflated with no parent, so the adapter decides the layout params; only the middle text
        // is shown and the bottom text is hidden.
        View emptyView = act.getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.empty_image);
        ivEmpty.setImageResource(R.drawable.aiyu_ic_no_data_bg);
        TextView tvTitle = (TextView) emptyView.findViewById(R.id.empty_middle_text);
        tvTitle.setText(emtyStr);
        emptyView.findViewById(R.id.empty_bottom_text).setVisibility(View.GONE);
        adapter.setEmptyView(emptyView);
    }


    public static void setEmptyView(ViewGroup group, Activity act, String emtyStr) {
        // Same empty view as the adapter version, but appended to the given group, so calling it
        // twice adds two empty views.
        View emptyView = act.getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.empty_image);
        ivEmpty.setImageResource(R.drawable.aiyu_ic_no_data_bg);
        TextView tvTitle = (TextView) emptyView.findViewById(R.id.empty_middle_text);
        tvTitle.setText(emtyStr);
        emptyView.findViewById(R.id.empty_bottom_text).setVisibility(View.GONE);
        group.addView(emptyView);
    }


    public static int getCustomCionts(int contmount) {
        if (SPManager.isVip()) {
            // Multiplies by 100 and then by 0.9 for VIP users or 0.8 for others, truncating toward
            // zero; an input of 10 gives 900 for VIP and 800 otherwise.
            return (int) (contmount * 0.9 * 100);
        } else {
            return (int) (contmount * 100 * 0.8);
        }
    }

    public static void showMoreDialog(Context activity, View view, String userId) {
        AnchorDetailMoreDialog moreDialog = new AnchorDetailMoreDialog(activity, view, new AnchorDetailMoreDialog.OnItemClickBack() {
            @Override
            public void callBack(int curpage, BubblePopup popup) {
                // The popup is dismissed before any branch runs, so it closes even when the
                // self-check below stops the action.
                popup.dismiss();
                switch (curpage) {
                    case 0:
                        String targetId = userId;
                        // A null or empty userId is treated as "0", so it is rejected only if the
                        // stored user id is 0; a non-numeric id makes Long.parseLong throw.
                        if (SPManager.getUserId() == Long.parseLong(TextUtils.isEmpty(targetId) ? "0" : targetId)) {
                            ToastUtil.show(activity, "不可以举报自己");
                            return;
                        }
                        MobclickAgent.onEvent(activity, "mj_report");
                        // Case 0 opens the report screen for the target user, after logging an
                        // analytics event.
                        ReportAct.start(activity, userId);
                        break;
                    case 1:
                        InvitationAwardAct.start(activity);
                        break;
                    case 2:
                        String Uid = userId;
                        if (SPManager.getUserId() == Long.parseLong(TextUtils.isEmpty(Uid) ? "0" : Uid)) {
                            ToastUtil.show(activity, "不可以举报自己");
                            return;
                        }
                        MobclickAgent.onEvent(activity, "mj_videoAddBlack");
                        // The request pairs the current user as owner with the target as the
                        // blocked id; only success shows a toast, and failures are not reported to
                        // the user.
                        BlackListRemoveReqBean preq = new BlackListRemoveReqBean();
                        preq.setUserId(SPManager.getUserId() + "");
                        preq.setBlackId(userId);
                        BaseTokenPresenter presenter = new BaseTokenPresenter(null);
                        presenter.post(ServiceInterface.BlackAdd, preq, false, "", new
                                OnInterfaceRespListener() {

                                    @Override
                                    public void requestSuccess(BaseResponseBean baseResponseBean) {
                                        ToastUtil.show(activity, "加入黑名单成功！");
                                    }
                                });
                        break;
                }
            }
        });


    }

    /**
     * 拿token
     */
    public static void getToken(Activity activity) {
        long tokenTime = 0;
        // With no cached token info, tokenTime stays 0, so the elapsed time is huge and a refresh
        // is always requested.
        if (DemoCache.getInstance().getTokenInfoBeen() != null)
            tokenTime = DemoCache.getInstance().getTokenInfoBeen().getTime();

        // 4.6 minutes is 276000 ms; a token older than that triggers a keep-login request, whose
        // result the empty callback ignores.
        boolean isOut = ((System.currentTimeMillis() - tokenTime) > (4.6 * 60 * 1000));
        if (isOut) {
            DLog.e(">>>>>>>getToken");
            new CommentPresenter(activity).requestKeepLogin(new BaseTokenPresenter.CallBack<Boolean>() {
                @Override
                public void onCallBack(Boolean bean) {
                }
            });
        }
    }

    /**
     * 获取登录礼物
     */
    public static void getLoginGif(Context context, final BaseTokenPresenter.CallBack<ArrayList<GetChargeCfgListsRespBean>> callBack) {
        ConfigType configType = new ConfigType();
        // Config type 109 selects the login gift list, and the same number is the key used to
        // cache it.
        configType.setConfigType(109);
        ContactHttpClient.newInstance(null).getGiftList(configType, new ContactHttpClient
                .ContactHttpCallback<LoginInfo>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<GetChargeCfgListsRespBean> giftBeans = baseResponseBean.parseList(GetChargeCfgListsRespBean.class);
                // The list is cached before the callback runs, so code reading the cache inside
                // the callback already sees the new gifts; the callback itself is optional.
                DemoCache.saveGiftBean(giftBeans, 109);
                if (callBack != null)
                    callBack.onCallBack(giftBeans);
            }

            // Failures are swallowed, so the callback is never called on error and callers get no
            // signal.
            @Override
            public void onFailed(int code, String errorMsg) {
            }
        });

    }

    public static void showVipTip(UMessage msg) {
        if (msg == null) {
            return;
        }
        final int width = DensityUtils.getScreenW();  //屏幕宽度

        // Nothing is shown when no activity is current; the banner is attached to that activity's
        // decor view so it floats above its content.
        if (MyActivityManager.getInstance().getCurrentActivity() != null) {
            final View view = createGiftView(MyActivityManager.getInstance().getCurrentActivity(), msg);
            ViewGroup decorView = (ViewGroup) MyActivityManager.getInstance().getCurrentActivity().getWindow().getDecorView();

            // translationX runs from one screen width to its negative over 10 seconds, so the
            // banner enters from the right edge and leaves fully past the left.
            ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationX",
                    width, -width).setDuration(10000);

            DLog.e("信息》》》111" + width);
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The banner is removed when the animation ends, so repeated messages do not
                    // pile up views in the window.
                    if (decorView != null) {
                        DLog.e("信息》》》4444");
                        decorView.removeView(view);
                    }

                }
            });
            // The view is added before the animator starts, so the first frame already has it in
            // the hierarchy.
            decorView.addView(view);
            animation.start();
        }
    }

    /**
     * 初始化vip弹窗View
     */
    private static View createGiftView(final Activity activity, UMessage msg) {
        final View broadcastView = LayoutInflater.from(activity).inflate(R.layout.act_brodcast_v2, null);
        RelativeLayout giftLayout = broadcastView.findViewById(R.id.gift_main_layout);
        CircleImageView photo = broadcastView.findViewById(R.id.ad_user_head);
        TextView roomNumTv = broadcastView.findViewById(R.id.ad_user_name);
        TextView userName = broadcastView.findViewById(R.id.tv_user_name);
        DLog.e("信息》》》22");
        // The message ticker is used as the avatar image address; an empty ticker is replaced with
        // "http:" so load() never receives an empty string.
        Picasso.with(activity).load(TextUtils.isEmpty(msg.ticker )? "http:":msg.ticker).into(photo);
        userName.setText(msg.text);
        // The room-number line is hidden, so only the avatar and the message text appear.
        roomNumTv.setVisibility(View.GONE);

        return broadcastView;
    }

}
