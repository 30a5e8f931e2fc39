/*
 * Drives the call screen over an AVChatUI. initData picks up the current call, or creates one from
 * the intent extras, then wires the buttons, the video surface and the state text. An outgoing
 * call is placed only after loadLimit has fetched and checked the peer's limits. Once ACCEPTED
 * arrives, showTalking starts the timer and a balance check that runs once a second. The call
 * reports its end through uiExit, which opens the rating screen after a talk and finishes;
 * minimize hands the call to a floating window whose listener removes that window when the call
 * ends.
 */
package com.other.main.avchat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.base.BaseActivity;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.EvaluateActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.AVChatUtils;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.ui.activity.MessageChargeDialog;
import com.britenia.aiyu.uikit.ui.dialog.ShowAVChatDialog;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.other.app.rom.AVCallFloatView;
import com.other.app.rom.AudioFloatWindow;
import com.other.main.avchat.AVChatSurface;
import com.other.main.avchat.AVChatUI;
import com.other.main.main.model.CameraStateFunc;
import com.other.main.main.widget.CircleTimeView;
import com.other.main.widget.GiftPopWindow;

/**
 * The call screen. Source 1 calls the account (after the peer's rates and the balance pass),
 * source 0 shows an incoming call to answer. Opened with no account it shows the call going on,
 * e.g. from its floating window. While talking, a user's balance must cover each minute begun.
 */
public class AVChatActivity extends BaseActivity implements AVChatUI.AVChatListener, Observer<AVChatManager.CallState> {
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    private static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    private static final String KEY_CHAT_ID = "KEY_CHAT_ID";
    private static final String KEY_SOURCE = "KEY_SOURCE";
    /**
     * Only FROM_INCOMING makes the call incoming; any other value, including a missing extra that
     * defaults to FROM_INTERNAL, is treated as a call out.
     */
    private static final int FROM_INCOMING = 0;
    private static final int FROM_INTERNAL = 1;

    private AVChatUI avChatUI;
    private AVChatSurface surface;
    private TextView stateTv;
    private Chronometer timeView;
    private CircleTimeView countdown;
    private GiftPopWindow giftPopWindow;
    /**
     * Keeps the low-balance dialog to at most one showing per screen.
     */
    private boolean lowBalanceShown;
    /**
     * Reschedules itself on timeView every 1000 ms for as long as checkBalance returns true;
     * showTalking and onDestroy remove it.
     */
    private final Runnable balanceCheck = new Runnable() {
        @Override
        public void run() {
            if (checkBalance()) {
                timeView.postDelayed(this, 1000);
            }
        }
    };

    public static void launch(Context context, String account, int callType, int source) {
        // A new call out starts with chatId 0; AVChatUI fills it in when call() succeeds.
        start(context, account, callType, 0, source);
    }

    public static void launch(Context context, AVChatData data, int source) {
        start(context, data.getAccount(), data.getChatType().getValue(), data.getChatId(), source);
    }

    private static void start(Context context, String account, int callType, long chatId, int source) {
        Intent intent = new Intent(context, AVChatActivity.class).putExtra(KEY_ACCOUNT, account)
                .putExtra(KEY_CALL_TYPE, callType).putExtra(KEY_CHAT_ID, chatId).putExtra(KEY_SOURCE, source);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.avchat_activity;
    }

    @Override
    protected void initButterKnife() {
    }

    @Override
    protected void initData() {
        // Reuses a call that is going on, so reopening the screen from the floating window starts
        // no second call.
        avChatUI = AVChatUI.current();
        boolean fresh = avChatUI == null;
        if (fresh) {
            String account = getIntent().getStringExtra(KEY_ACCOUNT);
            // With no current call and no account there is nothing to show.
            if (TextUtils.isEmpty(account)) {
                finish();
                return;
            }
            // A missing call type defaults to video.
            avChatUI = new AVChatUI(account, getIntent().getIntExtra(KEY_CALL_TYPE, AVChatType.VIDEO.getValue()),
                    getIntent().getLongExtra(KEY_CHAT_ID, 0), getIntent().getIntExtra(KEY_SOURCE, FROM_INTERNAL) == FROM_INCOMING);
        }
        // Takes the listener back from the floating window that minimize installed.
        avChatUI.setListener(this);
        // The screen observes call state separately from AVChatUI, and onEvent relies on the time
        // AVChatUI records.
        AVChatManager.getInstance().observeCallState(this, true);
        stateTv = findViewById(R.id.avchat_state);
        timeView = findViewById(R.id.avchat_time);
        countdown = findViewById(R.id.avchat_countdown);
        ((HeadImageView) findViewById(R.id.avchat_head)).loadBuddyAvatar(avChatUI.account);
        ((TextView) findViewById(R.id.avchat_name)).setText(UserInfoHelper.getUserDisplayName(avChatUI.account));
        // Limits are fetched only for a new call; a reopened call has already passed this step.
        if (fresh) {
            loadLimit();
        }
        // The switch in onClickListener handles these five ids.
        for (int id : new int[]{R.id.avchat_hangup, R.id.avchat_answer, R.id.avchat_minimize, R.id.avchat_gift, R.id.avchat_camera}) {
            findViewById(id).setOnClickListener(this);
        }
        if (avChatUI.isVideo()) {
            final View controls = findViewById(R.id.avchat_controls);
            // The surface exists only for video calls, and minimize uses a null surface to pick
            // the voice window. A tap on the video toggles the controls.
            surface = new AVChatSurface(this, this, findViewById(R.id.avchat_video_layout),
                    () -> controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE));
            final TextView camera = findViewById(R.id.avchat_camera);
            surface.setStateFunc(new CameraStateFunc() {
                @Override
                public void open() {
                    // The button label offers the opposite of the camera's current state.
                    camera.setText("关摄像头");
                }

                @Override
                public void close() {
                    camera.setText("开摄像头");
                }
            });
        }
        // Three starting states: already answered (a reopened call), ringing incoming, or calling
        // out.
        if (avChatUI.getAcceptedAt() > 0) {
            showTalking();
        } else if (avChatUI.incoming) {
            stateTv.setText(avChatUI.isVideo() ? "邀请你视频聊天" : "邀请你语音聊天");
            findViewById(R.id.avchat_answer_layout).setVisibility(View.VISIBLE);
            // When the countdown runs out, an unanswered incoming call is hung up.
            countdown.setCallback(new CircleTimeView.TimeFun() {
                @Override
                public void timeEnd() {
                    avChatUI.hangUp();
                }

                @Override
                public void timeUpdate(int toInt) {
                }
            });
        } else {
            // A call out waits here until loadLimit decides whether placeCall runs.
            stateTv.setText("正在呼叫…");
        }
    }

    /** The peer's rates and switches and the own balance decide whether a call out is placed. */
    private void loadLimit() {
        ContactHttpClient.requestLimit(this, avChatUI.account, new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
            @Override
            public void onSuccess(BaseResponseBean t) {
                // The limits are cached before any early return, because checkBalance and the gift
                // window read them later.
                ImLimitRespBean bean = t.parseObject(ImLimitRespBean.class);
                NimSpManager.saveImLimitRespBean(AVChatActivity.this, bean);
                // An incoming call only caches; a closing screen or a call that has already ended
                // stops here.
                if (avChatUI.incoming || isFinishing() || AVChatUI.current() != avChatUI) {
                    return;
                }
                // A true result stops the call out before it is placed.
                if (AVChatUtils.checkAVChat(AVChatActivity.this, avChatUI.type, bean, false)) {
                    stateTv.setText("未接通");
                    // The call ends, but the screen stays under the prompt checkAVChat shows (recharge, VIP).
                    avChatUI.setListener(null);
                    avChatUI.hangUp();
                } else if (SPManager.isAnchor()) {
                    placeCall();
                } else {
                    ShowAVChatDialog.createDialog(AVChatActivity.this).setTextViewStr(avChatUI.type, 0, 0)
                            .setOnItemClickBack(dialog -> {
                                dialog.onDismiss();
                                placeCall();
                            }).showDialog();
                }
            }

            @Override
            public void onFailed(int code, String error) {
                // A failed lookup only affects a call out; an incoming call ignores it.
                if (!avChatUI.incoming) {
                    ToastUtil.show(AVChatActivity.this, TextUtils.isEmpty(error) ? "网络异常，呼叫失败" : error);
                    stateTv.setText("未接通");
                    if (AVChatUI.current() == avChatUI) {
                        avChatUI.hangUp();
                    }
                }
            }
        });
    }

    private void placeCall() {
        // Guards against the dialog being confirmed after the call has already ended.
        if (AVChatUI.current() == avChatUI) {
            stateTv.setText("正在等待对方接受邀请…");
            avChatUI.call();
        }
    }

    private void showTalking() {
        // Stops the incoming countdown so its timeEnd cannot hang up a call that has been
        // answered.
        countdown.destoryAnim();
        findViewById(R.id.avchat_answer_layout).setVisibility(View.GONE);
        stateTv.setText("通话中");
        timeView.setVisibility(View.VISIBLE);
        // Chronometer counts from elapsedRealtime, the same clock as acceptedAt, so a reopened
        // screen shows the full talk time.
        timeView.setBase(avChatUI.getAcceptedAt());
        timeView.start();
        // Removing first stops a second showTalking from running two checks at once.
        timeView.removeCallbacks(balanceCheck);
        timeView.post(balanceCheck);
        findViewById(R.id.avchat_minimize).setVisibility(View.VISIBLE);
        findViewById(R.id.avchat_camera).setVisibility(avChatUI.isVideo() ? View.VISIBLE : View.GONE);
        // Anchors get no gift button.
        findViewById(R.id.avchat_gift).setVisibility(SPManager.isAnchor() ? View.GONE : View.VISIBLE);
    }

    /** Ends the call when the minute begun is no longer covered, warns a minute before; false once ended. */
    private boolean checkBalance() {
        // Anchors are never checked, and a call that is no longer current ends the loop.
        if (SPManager.isAnchor() || AVChatUI.current() != avChatUI) {
            return false;
        }
        ImLimitRespBean limit = NimSpManager.getImLimitRespBean(this);
        double rate = avChatUI.isVideo() ? limit.getVedioRate() : limit.getVoiceRate();
        // Counts each minute begun. With rate 10 and chatCoin 35, 125 s gives 125/60+1 = 3 minutes
        // and left 5, so the warning shows; 185 s gives 4 minutes and left -5, so the call is hung
        // up.
        double left = limit.getChatCoin() - rate * (avChatUI.getDuration() / 60 + 1);
        if (left < 0) {
            ToastUtil.show(this, "热豆不足，通话已结束");
            avChatUI.hangUp();
            return false;
        } else if (left < rate && !lowBalanceShown) {
            lowBalanceShown = true;
            // This is the dialog class from com.other.main.widget.Dialog; only the TIP_RECHANGE
            // constant comes from the imported MessageChargeDialog.
            com.other.main.widget.Dialog.MessageChargeDialog.newInstance(MessageChargeDialog.TIP_RECHANGE, false)
                    .show(getSupportFragmentManager(), "charge");
        }
        return true;
    }

    @Override
    public void onEvent(AVChatManager.CallState state) {
        // Acts only once AVChatUI has recorded the answer time; if this observer is told first,
        // getAcceptedAt is still 0 and nothing is shown.
        if (state == AVChatManager.CallState.ACCEPTED && avChatUI.getAcceptedAt() > 0) {
            showTalking();
            // After answering, a user who is not a VIP gets the VIP prompt.
            if (!SPManager.isAnchor() && !DemoCache.isVip()) {
                MessageChargeDialog vipTip = new MessageChargeDialog(this, false);
                vipTip.setType(MessageChargeDialog.TIP_VIP);
                vipTip.show();
            }
        }
    }

    @Override
    public void uiExit(int exitType) {
        // end() clears current before it calls uiExit, so this check separates an exit raised by
        // the surface from a real end. The hangUp then leads to a second uiExit through end().
        if (AVChatUI.current() == avChatUI) { // told to leave (no camera) while the call goes on
            avChatUI.hangUp();
            return;
        }
        // After a talked call a user rates the anchor; time is the whole seconds talked.
        if (exitType == AVChatUI.EXIT_TALKED && !SPManager.isAnchor()) {
            startActivity(new Intent(this, EvaluateActivity.class).putExtra("anchorId", avChatUI.account)
                    .putExtra("time", avChatUI.getDuration()).putExtra("isVideo", avChatUI.isVideo()));
        }
        finish();
    }

    @Override
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.avchat_hangup:
                // The hang-up button takes the same path as the back key.
                onBackPressed();
                break;
            case R.id.avchat_answer:
                // The countdown is stopped first so its timeEnd cannot hang up the call being
                // answered.
                countdown.destoryAnim();
                avChatUI.accept();
                break;
            case R.id.avchat_camera:
                // The surface is built only for video calls.
                surface.toggleCamera();
                break;
            case R.id.avchat_minimize:
                minimize();
                break;
            case R.id.avchat_gift:
                // The window is built once, then refreshed each time with the peer and the cached
                // balance.
                if (giftPopWindow == null) {
                    giftPopWindow = new GiftPopWindow(this);
                }
                giftPopWindow.setGiftData(avChatUI.account, UserInfoHelper.getUserDisplayName(avChatUI.account));
                giftPopWindow.setChatCoin(NimSpManager.getImLimitRespBean(this).getChatCoin() + "");
                giftPopWindow.show(v, Gravity.BOTTOM);
                break;
            default:
                break;
        }
    }

    /** Shrinks the call to a floating window over the app; a tap on the window brings it back. */
    private void minimize() {
        // Without overlay permission the settings page opens and the call screen stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            ToastUtil.show(this, "请允许显示悬浮窗");
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        final WindowManager wm = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        // The overlay type depends on the API level; FLAG_NOT_FOCUSABLE leaves input to the app
        // underneath.
        WindowManager.LayoutParams p = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        p.gravity = Gravity.TOP | Gravity.RIGHT;
        // Places the window at the top right, 200 px down.
        p.y = 200;
        final View window;
        // A video call shows the local render; a voice call shows a timer that starts from the
        // answer time.
        if (surface != null) {
            AVCallFloatView v = new AVCallFloatView(getApplicationContext(), surface.getLocalRender());
            v.setParams(p);
            v.setDissVoiceCallBack(() -> wm.removeView(v));
            v.setSurface();
            window = v;
        } else {
            AudioFloatWindow v = new AudioFloatWindow(getApplicationContext());
            v.setParams(p);
            v.setStateTime(avChatUI.getAcceptedAt());
            v.setDissVoiceCallBack(() -> wm.removeView(v));
            window = v;
        }
        wm.addView(window, p);
        // When the call ends, the window goes; the parent check skips a window that its own
        // dismiss callback has already removed.
        avChatUI.setListener(exitType -> {
            if (window.getParent() != null) {
                wm.removeView(window);
            }
        });
        // Only the screen closes; the call goes on in AVChatUI.
        finish();
    }

    @Override
    public void onBackPressed() {
        // hangUp only asks the SDK; the screen finishes later through uiExit.
        if (AVChatUI.current() == avChatUI) {
            avChatUI.hangUp();
        } else { // the call was refused and has ended; only its screen is left
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the observer and the balance loop, and closes the gift window so it does not
        // outlive the activity.
        AVChatManager.getInstance().observeCallState(this, false);
        if (timeView != null) {
            timeView.removeCallbacks(balanceCheck);
        }
        if (giftPopWindow != null && giftPopWindow.isShowing()) {
            giftPopWindow.dismiss();
        }
        super.onDestroy();
    }
}
