/*
 * Runs the bottom input bar of a chat session. It handles text with emoji, hold-to-talk voice,
 * stickers, an actions panel and a gift panel, and sends each as an IM message through
 * container.proxy. Before text, voice or gift messages go out, the code fetches or reads the
 * cached ImLimitRespBean and runs needRecharge. That check uses the peer's settings, the user's
 * role and the coin balance to decide whether sending stops, and sent messages carry an extension
 * map with VIP and payment flags. Panels share one uiHandler: show methods post delayed runnables,
 * and hide methods remove them and close the keyboard or other panels first. Gift lists are loaded
 * per type (106, 107, 108) from a cache or the network, RxBus events switch between them, and
 * voice recording state is split between touch events and recorder callbacks through the started,
 * touched and cancelled flags.
 */
package com.netease.nim.uikit.business.session.module.input;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.houcheng.aiyu.framwork.utils.BaseUtils;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.ImLimitRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.AVChatUtils;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.uikit.ui.activity.ConfirmDialog;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.uikit.ui.session.extension.GiftAttachment;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.widget.GiftSelectLayout;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the emoji picker listener, the recorder callback, the @-mention text listener and the
 * action-click listener itself, so this same instance is passed to EmoticonPickerView.show,
 * AudioRecorder and ActionsPanel.init.
 */
public class InputPanel2 implements IEmoticonSelectedListener, IAudioRecordCallback, AitTextChangeListener, ActionsPagerAdapter.OnActionClickListener {
    /**
     * Gift chosen in the last sendGift callback; giftMessageSendLogic reads its configExt fields,
     * so it has to be set before that method runs.
     */
    private GetChargeCfgListsRespBean selectGift;
    protected Container container;
    protected View view;
    private List<BaseAction> actions;

    // 根布局，包括表情、按钮、更多布局等
    protected RelativeLayout messageActivityBottomLayout;

    // 输入栏布局
    protected View messageInputBar;

    // 语音/文字消息切换按钮
    protected View switchToTextButtonInInputBar;
    protected View switchToAudioButtonInInputBar;

    // 表情按钮
    protected View emojiButtonInInputBar;

    // 发送消息按钮
    protected View sendMessageButtonInInputBar;
    private boolean isTextAudioSwitchShow = true; // 是否显示语音文字切换按钮

    // 文本/语音消息切换按钮和显示容器
    protected FrameLayout textAudioSwitchLayout;

    // 文本消息输入框
    protected EditText messageEditText;

    // 语音录制
    protected TextView audioRecordBtn;
    protected View audioAnimLayout;
    protected AudioRecorder audioMessageHelper; // 语音消息帮助类

    protected EmoticonPickerView emoticonPickerView; // 贴图表情控件

    // 动作按钮布局
    protected View actionPanelBottomLayout; // 更多布局

    protected Handler uiHandler;

    /**
     * Set true in onRecordStart and false in onEndAudioRecord; while it is false,
     * cancelAudioRecord ignores finger moves and onRecordFail shows no toast.
     */
    private boolean started = false; // 录音状态
    /**
     * Last cancel state drawn by updateTimerTip; cancelAudioRecord compares against it so the tip
     * is redrawn only when the finger crosses the cancel boundary.
     */
    private boolean cancelled = false; // 是否上划手势取消发送语音
    /**
     * True while the finger is down on the record button; onRecordStart skips the recording UI if
     * the finger was lifted before the recorder actually started.
     */
    private boolean touched = false; // 是否按住说话

    /**
     * Starts true; hideInputMethod clears it, and showInputMethod moves the cursor to the end of
     * the text only when it was false, then sets it again.
     */
    private boolean isKeyboardShowed = true; // 是否显示键盘
    private boolean actionPanelBottomLayoutHasSetup = false; // 更多布局的子元素是否初始化

    /**
     * Of these, sendMessage checks only MESSAGE_TYPE_TEXT; it is also added to 106 to form the
     * default gift list type, 0 + 106 = 106.
     */
    public static final int MESSAGE_TYPE_TEXT = 0;
    public static final int MESSAGE_TYPE_VOICE = 1;
    public static final int MESSAGE_TYPE_VIDEO = 2;
    public static final int MESSAGE_TYPE_GIFT = 3;
    private static final String TAG = "hmz";
    private static final int SHOW_LAYOUT_DELAY = 200;

    // 对方正在输入...
    private long typingTime = 0;

    /**
     * Optional extra watcher for @-mentions; the EditText watcher forwards all three text
     * callbacks to it when it is set.
     */
    private TextWatcher aitTextWatcher;
    private GiftAttachment attachment;
    private GiftSelectLayout giftSelectLayout;
    /**
     * Config key and description of the selected gift, copied in sendGift and passed to
     * giftMessageSendLogic as the attachment URL and gift text.
     */
    private String giftValue;
    private String giftName;
    /**
     * Login data read once in initIMLimit; giftMessageSendLogic builds the gift message text from
     * its alias.
     */
    private LoginRespBean loginRespBean;
    private static final int REQUEST_RECHARGE = 2;
    /**
     * Set by switchRobotMode; while true, checkSendButtonEnable leaves the send button as
     * switchRobotMode set it.
     */
    private boolean isRobotSession;
    /**
     * Time of the last accepted send press; with MIN_CLICK_DELAY_TIME of 1000 ms, after a press at
     * t=1000 a press at t=1500 is dropped and one at t=2100 passes.
     */
    private long lastClickTime;
    private long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Updated by the gift panel on each sendGift call and written into the gift message extension
     * as 1 or 0.
     */
    public boolean syncYfFlag = true;
    /**
     * Latest chat limit for the peer; replaced from the server in initIMLimit, on the send button,
     * in addGiftLayout and onRecordSuccess, and reloaded from the cached copy at the start of
     * needRecharge.
     */
    private ImLimitRespBean imLimitRespBean;
    /**
     * Gift list for the type last loaded by getGiftListData; actionClick opens the gift panel only
     * when this list is non-empty.
     */
    private ArrayList<GetChargeCfgListsRespBean> respBeans;
    /**
     * Message rate read from the cached limit during init, before the fresh limit request answers.
     */
    double  currentRate;
    /**
     * Price string of the selected gift; it is parsed as a double and used as the gift's coin
     * cost.
     */
    private String configValue;

    public List<BaseAction> getActions() {
        return actions;
    }

    /**
     * Defaults to showing the text/voice switch.
     */
    public InputPanel2(Container container, View view, List<BaseAction> actions) {
        this(container, view, actions, true);
    }

    /**
     * The Handler binds to the constructing thread, and every panel runnable posts to it; init()
     * then does the whole setup.
     */
    public InputPanel2(Container container, View view, List<BaseAction> actions, boolean isTextAudioSwitchShow) {
        this.container = container;
        this.view = view;
        this.actions = actions;
        this.uiHandler = new Handler();
        this.isTextAudioSwitchShow = isTextAudioSwitchShow;
        init();
    }

    /**
     * Ends any recording as cancelled so nothing is sent while paused; does nothing if no recorder
     * was ever created.
     */
    public void onPause() {
        if (audioMessageHelper != null) {
            onEndAudioRecord(true);
        }
    }

    /**
     * Undoes the RxBus registration made in init so Data and switchData stop receiving events,
     * then releases the recorder if one exists.
     */
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        if (audioMessageHelper != null) {
            audioMessageHelper.destroyAudioRecorder();
        }
    }

    /**
     * 如果menu是收起的，则返回false
     *
     * @return
     * @param immediately
     */
    public boolean collapse(boolean immediately) {
        // Reports whether the emoji, action or gift panel was visible; the hiding is posted
        // through hideAllInputLayout in every case, either at once or after the double-tap
        // timeout.
        boolean respond = false;
        if (emoticonPickerView != null && emoticonPickerView.getVisibility() == View.VISIBLE) {
            respond = true;
        } else if (actionPanelBottomLayout != null && actionPanelBottomLayout.getVisibility() == View.VISIBLE) {
            respond = true;
        } else if (giftSelectLayout != null && giftSelectLayout.getVisibility() == View.VISIBLE) {
            respond = true;
        }
        hideAllInputLayout(immediately);
        return respond;
    }

    public void addAitTextWatcher(TextWatcher watcher) {
        aitTextWatcher = watcher;
    }

    private void init() {
        // Registers the @Subscribe methods Data and switchData for gift-type events.
        RxBus.getDefault().register(this);
        // The limit is read before the views are bound; views must be bound next because the
        // listener, text and record-button setup all use them.
        initIMLimit();
        initViews();
        initInputBarListener();
        initTextEdit();
        initAudioRecordButton();
        restoreText(false);
        // Each action gets its list position; onActivityResult decodes the same position from the
        // request code to pick the action that receives a result.
        for (int i = 0; i < actions.size(); i++) {
            actions.get(i).setIndex(i);
            actions.get(i).setContainer(container);
        }
        // Preloads the default gift list, type 106, without finishing any loading dialog.
        getGiftListData( true,MESSAGE_TYPE_TEXT+106);
    }

    /**
     * Main-thread RxBus subscriber for string codes; "106", "107" and "108" each reload that gift
     * list type and finish the loading dialog, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Data(String code){
        switch (code) {
            case "106":
                getGiftListData(  false,Integer.parseInt(code));
                break;
            case "107":
                getGiftListData(  false,Integer.parseInt(code));
                break;
            case "108":
                getGiftListData(   false,Integer.parseInt(code));
                break;
        }
    }
    /**
     * Uses the cached list for the type when DemoCache has one, otherwise requests it and caches
     * the result. showDialog false means a LoadingDialog is expected to be open, so both paths
     * finish it; with true nothing is closed.
     */
    private void getGiftListData( boolean showDialog,int type) {
        respBeans = DemoCache.getGiftBean(type);
        if (respBeans != null) {
            giftSelectLayout.setListDatas(respBeans);
            if (!showDialog) {
                LoadingDialog.finish();
            }
        } else {
            // The network path runs only on a cache miss and fills the list asynchronously, so
            // code that reads respBeans right after this call may still see the earlier value.
            ContactHttpClient.requestGetChargeCfgList(container.activity, type, new ContactHttpClient.ContactHttpCallback<LoginInfo>() {
                @Override
                public void onSuccess(BaseResponseBean responseBean) {
                    respBeans = responseBean.parseList(GetChargeCfgListsRespBean.class);
                    DemoCache.saveGiftBean(respBeans,type);
                    giftSelectLayout.setListDatas(respBeans);
                    if (!showDialog) {
                        LoadingDialog.finish();
                    }
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    if (!showDialog) {
                        LoadingDialog.finish();
                    }
                    // On failure the panel receives the current respBeans, which on this path is
                    // the null cache result, and a toast is shown.
                    giftSelectLayout.setListDatas(respBeans);
                    ToastUtil.show(container.activity, "礼物获取失败");
                }
            });
        }
    }

    /**
     * The sticker tab follows customization.withSticker; a null customization leaves the picker
     * unchanged, and onStickerSelected then sends nothing.
     */
    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
        if (customization != null) {
            emoticonPickerView.setWithSticker(customization.withSticker);
        }
    }

    /**
     * Rebinds to a new container and customization without rebuilding the views or the RxBus
     * registration.
     */
    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        setCustomization(customization);
    }

    /**
     * 底部View绑定
     */
    private void initViews() {
        /**
         * 整个布局
         */
        messageActivityBottomLayout = (RelativeLayout) view.findViewById(R.id.messageActivityBottomLayout);


        /**
         * 输入框以及切换等
         */
        // text
        messageInputBar = view.findViewById(R.id.textMessageLayout);
        switchToTextButtonInInputBar = view.findViewById(R.id.buttonTextMessage);
        switchToAudioButtonInInputBar = view.findViewById(R.id.buttonAudioMessage);
        emojiButtonInInputBar = view.findViewById(R.id.emoji_button);
        sendMessageButtonInInputBar = view.findViewById(R.id.buttonSendMessage);
        // The account "88801" gets no send button and no bottom layout or line; every other
        // account shows all three.
        if ("88801".equals(container.account)){
            sendMessageButtonInInputBar.setVisibility(View.GONE);
            view.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
            view.findViewById(R.id.bottom_line).setVisibility(View.GONE);
        }else{
            sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
            view.findViewById(R.id.bottom_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.bottom_line).setVisibility(View.VISIBLE);
        }
        // 语音录制
        messageEditText = (EditText) view.findViewById(R.id.editTextMessage);
        audioRecordBtn = (TextView) view.findViewById(R.id.audioRecord);

        audioAnimLayout = view.findViewById(R.id.layoutPlayAudio);
        // Recording timer views used by updateTimerTip and the record animation.
        time = (Chronometer) view.findViewById(R.id.timer);
        timerTip = (TextView) view.findViewById(R.id.timer_tip);
        timerTipContainer = (LinearLayout) view.findViewById(R.id.timer_tip_container);

        emoticonPickerView = (EmoticonPickerView) view.findViewById(R.id.emoticon_picker_view);

        // Starts in text mode, with the switch showing the button that leads to voice.
        switchToTextButtonInInputBar.setVisibility(View.GONE);
        switchToAudioButtonInInputBar.setVisibility(View.VISIBLE);

        /*
         * 文本消息和录音消息之间切换的开关
         */
        textAudioSwitchLayout = (FrameLayout) view.findViewById(R.id.switchLayout);
        if (isTextAudioSwitchShow) {
            textAudioSwitchLayout.setVisibility(View.VISIBLE);
        } else {
            textAudioSwitchLayout.setVisibility(View.GONE);
        }

        giftSelectLayout = (GiftSelectLayout) view.findViewById(R.id.giftSelectLayout);
    }

    private void initInputBarListener() {
        // All four bar buttons share clickListener, which tells them apart by view identity.
        switchToTextButtonInInputBar.setOnClickListener(clickListener);
        switchToAudioButtonInInputBar.setOnClickListener(clickListener);
        emojiButtonInInputBar.setOnClickListener(clickListener);
        sendMessageButtonInInputBar.setOnClickListener(clickListener);
    }

    /**
     * 点击事件响应
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == switchToTextButtonInInputBar) {
                switchToTextLayout(true);
            } else if (v == sendMessageButtonInInputBar) {
                // Fetches a fresh limit for the peer and caches it before sending the trimmed
                // text; if the request fails, nothing is sent and no message is shown.
                ContactHttpClient.requestLimit(container.activity, container.account, new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean responseBean) {
                        imLimitRespBean = responseBean.parseObject(ImLimitRespBean.class);
                        NimSpManager.saveImLimitRespBean(container.activity,imLimitRespBean);
                        onTextMessageSendButtonPressed(messageEditText.getText().toString().trim());
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {

                    }
                });
            } else if (v == switchToAudioButtonInInputBar) {
                switchToAudioLayout();
            } else if (v == emojiButtonInInputBar) {
                toggleEmojiLayout();
            }
        }
    };


    /**
     * Receives text already trimmed by the caller, so empty or whitespace-only input is dropped.
     */
    private void onTextMessageSendButtonPressed(String text) {
        // 文本信息为空不允许发送
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // A session with account "88801", or a logged-in user whose id is 88801, sends plain text
        // directly, with no limit check, no click throttle and no extension map; all others go
        // through the 1000 ms throttle and sendMessage.
        if ("88801".equals(container.account)||"88801".equals(""+NimSpManager.getLoginRespBean(container.activity).getId())){
            IMMessage message = createTextMessage(text);
            container.proxy.sendMessage(message);
            messageEditText.setText("");
        }else{
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastClickTime) < MIN_CLICK_DELAY_TIME) {
                // 快速点击
                return;
            }
            lastClickTime = currentTime;
            sendMessage(MESSAGE_TYPE_TEXT, text);
        }

    }

    /**
     * Builds the text message first, then drops it if the peer closed message receiving (text type
     * only) or if needRecharge blocks it at the peer's message rate.
     */
    public void sendMessage(int type, String text) {
        IMMessage message = createTextMessage(text);
        if (type == MESSAGE_TYPE_TEXT) {
            if (imLimitRespBean!=null && imLimitRespBean.getOpenMessage()==0) {
                ToastUtil.show(container.activity, "对方关闭了消息接收功能");
                return;
            }
        }
        // needRecharge reloads imLimitRespBean from the cached copy, so the checks below use the
        // value saved by the preceding limit request.
        if (needRecharge(imLimitRespBean.getMessageRate(), false)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (!NimSpManager.isVip(container.activity)) {
            map.put("isVip", 0);
        } else {
            map.put("isVip", 1);
        }
        // score_pay is added only when the balance is below the rate; for example, chatCoin 5 with
        // messageRate 10 sends isVip plus score_pay "1", while a balance of 10 or more sends isVip
        // alone.
        if (imLimitRespBean.getChatCoin() >= imLimitRespBean.getMessageRate()) {

        } else{
            map.put("score_pay", "1");
        }
        message.setRemoteExtension(map);
        container.proxy.sendMessage(message);
        // Clears the input and refreshes the send button once the message is handed to the proxy.
        restoreText(true);
    }

    /**
     * Tells the user that VIP is required, and on confirm logs an analytics event and opens an
     * HTML activity in the host app by explicit component with type 11.
     */
    private void showVipRechargeWindow() {
        ConfirmDialog dialog = ConfirmDialog.newInstance("提示", "只有申请VIP用户才可以和更多的主播聊天哟~~");
        dialog.setConfirmCallback(dialog1 -> {
            MobclickAgent.onEvent(dialog1.getActivity(),"mj_userNewRechargeVIP");
            Intent intent = new Intent();
            intent.setPackage("com.houcheng.aiyu");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("type", 11);
            intent.setComponent(new ComponentName("com.houcheng.aiyu", "com.britenia.aiyu.act.CommonHtmlActivity"));
            container.activity.startActivity(intent);
            dialog1.dismiss();
        });
        dialog.show(((AppCompatActivity) container.activity).getSupportFragmentManager(), "vipChargeDialog");
    }

    /**
     * Text messages are addressed to the container's session account and type; both the direct
     * "88801" path and sendMessage build through here.
     */
    protected IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(container.account, container.sessionType, text);
    }

    /**
     * 切换到语音输入状态
     */
    private void switchToAudioLayout() {
        // Swaps the edit box for the hold-to-talk button, closes the keyboard and the emoji and
        // action panels, then flips the switch to offer text again.
        messageEditText.setVisibility(View.GONE);
        audioRecordBtn.setVisibility(View.VISIBLE);

        hideInputMethod();
        hideEmojiLayout();
        hideActionPanelLayout();

        switchToAudioButtonInInputBar.setVisibility(View.GONE);
        switchToTextButtonInInputBar.setVisibility(View.VISIBLE);
    }

    /**
     * 直接显示或隐藏更多面板
     */
    private void toggleActionPanelLayout() {

        // A panel that was never looked up (null) counts as hidden, so the first toggle shows it.
        if (actionPanelBottomLayout == null || actionPanelBottomLayout.getVisibility() == View.GONE) {
            showActionPanelLayout();
        } else {
            hideActionPanelLayout();
        }
    }

    /**
     * 直接显示或隐藏表情面板
     */
    private void toggleEmojiLayout() {
        if (emoticonPickerView == null || emoticonPickerView.getVisibility() == View.GONE) {
            showEmojiLayout();
        } else {
            hideEmojiLayout();
        }
    }
    private void toggleGiftLayout() {
        // Same toggle rule for the gift panel; actionClick reaches it only when a gift list is
        // loaded.
        if (giftSelectLayout == null || giftSelectLayout.getVisibility() == View.GONE) {
            showGiftLayout();
        } else {
            hideGiftLayout();
        }
    }
    /**
     * 隐藏表情面板
     */
    private void hideEmojiLayout() {
        // Removing the pending show runnable keeps a delayed show from reopening the panel after
        // it was hidden.
        uiHandler.removeCallbacks(showEmojiRunnable);
        if (emoticonPickerView != null) {
            emoticonPickerView.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏更多面板
     */
    private void hideActionPanelLayout() {
        // Also cancels a pending delayed show, for the same reason as the emoji panel.
        uiHandler.removeCallbacks(showMoreFuncRunnable);
        if (actionPanelBottomLayout != null) {
            actionPanelBottomLayout.setVisibility(View.GONE);
        }
    }
    /**
     * 隐藏礼物面板
     */
    public void hideGiftLayout() {
        // Cancels any posted gift-panel show before hiding it.
        uiHandler.removeCallbacks(showGiftFuncRunnable);

        if (giftSelectLayout != null) {
            giftSelectLayout.setVisibility(View.GONE);
        }
    }
    /**
     * 隐藏输入法
     */
    private void hideInputMethod() {
        // Clearing the flag makes the next showInputMethod put the cursor at the end; the pending
        // keyboard show is cancelled before the keyboard is hidden and focus dropped.
        isKeyboardShowed = false;
        uiHandler.removeCallbacks(showTextRunnable);
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        messageEditText.clearFocus();
    }

    /**
     * 隐藏语音面板
     */
    private void hideAudioLayout() {
        // Hides the record button and shows the edit box, with the switch set to show the text
        // button.
        audioRecordBtn.setVisibility(View.GONE);
        messageEditText.setVisibility(View.VISIBLE);
        switchToTextButtonInInputBar.setVisibility(View.VISIBLE);
        switchToAudioButtonInInputBar.setVisibility(View.GONE);
    }

    /**
     * 显示表情面板
     */
    private void showEmojiLayout() {
        // Logs an analytics event, closes the keyboard and the other panels and leaves voice mode;
        // show(this) makes this panel receive the emoji and sticker picks.
        MobclickAgent.onEvent(container.activity,"mj_sessionSendEmoji");
        hideInputMethod();
        hideActionPanelLayout();
        hideAudioLayout();
        hideGiftLayout();
        // Focus stays on the edit box so onEmojiSelected can insert at its cursor.
        messageEditText.requestFocus();

        // 延时弹出表情布局，反之输入法还未隐藏就弹出表情，导致顶起
        uiHandler.postDelayed(showEmojiRunnable, 200);
        emoticonPickerView.setVisibility(View.VISIBLE);
        emoticonPickerView.show(this);

        container.proxy.onInputPanelExpand();
    }

    private Runnable showEmojiRunnable = new Runnable() {
        @Override
        public void run() {
            emoticonPickerView.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 判断更多布局是否第一次初始化
     */
    private void addActionPanelLayout() {
        // The actions layout is looked up once; a fresh lookup resets the setup flag so
        // initActionPanelLayout fills it with the actions.
        if (actionPanelBottomLayout == null) {
            actionPanelBottomLayout = view.findViewById(R.id.actionsLayout);
            actionPanelBottomLayoutHasSetup = false;
        }
        initActionPanelLayout();
    }

    /**
     * 根据editText获取焦点并弹出系统键盘
     */
    private void showInputMethod(EditText editTextMessage) {

        editTextMessage.requestFocus();
        if (!isKeyboardShowed) {
            editTextMessage.setSelection(editTextMessage.getText().length());
            isKeyboardShowed = true;
        }
        InputMethodManager imm = (InputMethodManager) container.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editTextMessage, 0);
        container.proxy.onInputPanelExpand();
    }

    /**
     * 显示更多布局
     */
    private void showActionPanelLayout() {
        // 显示更多布局。该布局可能还没有加入到view hierachy中
        addActionPanelLayout();
        // The keyboard and other panels are hidden first, which also cancels their pending shows,
        // before the delayed runnable shows this panel.
        hideEmojiLayout();
        hideInputMethod();
        hideGiftLayout();
        // 延时弹出更多布局，反之输入法还未隐藏就弹出，导致布局顶起
        uiHandler.postDelayed(showMoreFuncRunnable, 200);
        container.proxy.onInputPanelExpand();
    }
    /**
     * 显示礼物布局
     */
    public void showGiftLayout() {
        // Unlike the emoji and action panels, the gift panel is made visible directly in
        // addGiftLayout, with no delay.
        MobclickAgent.onEvent(container.activity,"mj_anchorDetailSendGift");
        addGiftLayout();
        hideEmojiLayout();
        hideInputMethod();
        hideActionPanelLayout();
        container.proxy.onInputPanelExpand();
    }
    private Runnable showMoreFuncRunnable = new Runnable() {
        @Override
        public void run() {
            actionPanelBottomLayout.setVisibility(View.VISIBLE);
        }
    };
    /**
     * Shows the chat-coin balance from the cached login account before making the gift panel
     * visible; hideGiftLayout cancels it if it is pending.
     */
    private Runnable showGiftFuncRunnable = new Runnable() {
        @Override
        public void run() {
            if (giftSelectLayout!=null) {
                giftSelectLayout.setTvChatCoinBalance(""+NimSpManager.getLoginRespBean(container.activity).getAccount().getChatCoin());
                giftSelectLayout.setVisibility(View.VISIBLE);
            }
        }
    };
    private boolean actionGiftBottomLayoutHasSetup;

    /**
     * 加入更多布局
     */
    private void initActionPanelLayout() {
        // ActionsPanel.init runs once per layout lookup; later shows only change visibility.
        if (actionPanelBottomLayoutHasSetup) {

            return;
        }

        ActionsPanel.init(view, actions, InputPanel2.this);
        actionPanelBottomLayoutHasSetup = true;

    }

    /**
     * === 表情控件逻辑控制 ===
     */

    @Override
    public void onEmojiSelected(String key) {

        Editable mEditable = messageEditText.getText();

        // The "/DEL" key is dispatched as a delete key press, so the EditText removes text before
        // the cursor as the keyboard delete key would.
        if (key.equals("/DEL")) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {

            int start = messageEditText.getSelectionStart();
            int end = messageEditText.getSelectionEnd();
            // Selection is -1 when the field has no cursor, and clamping then inserts at position
            // 0; otherwise the key replaces the selected range, so a selection of 2..5 is replaced
            // by the emoji key.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start, end, key);


        }
    }

    @Override
    public void onStickerSelected(String categoryName, String stickerName) {
        Log.i("InputPanel", "onStickerSelected, category =" + categoryName + ", sticker =" + stickerName);
        // Stickers are sent as custom messages whose attachment the customization builds; without
        // a customization the pick is only logged.
        if (customization != null) {
            MsgAttachment attachment = customization.createStickerAttachment(categoryName, stickerName);
            IMMessage message = MessageBuilder.createCustomMessage(container.account, container.sessionType,
                    "贴图消息", attachment);
            container.proxy.sendMessage(message);
        }
    }

    // 点击动作Action响应
    @Override
    public void actionClick(List<BaseAction> data, int position) {
        // Only position 0 is handled: it toggles the gift panel, and only when a non-empty gift
        // list is loaded.
        switch (position){
            case 0:
                if (respBeans!=null&&respBeans.size()>0){
                    toggleGiftLayout();
                }
                break;
        }
    }

    private void addGiftLayout() {

        // Any exception while setting the peer's nickname or tab falls back to an empty nickname.
        try {
            if (giftSelectLayout!=null){
                giftSelectLayout.setVisibility(View.VISIBLE);
                giftSelectLayout.setUserNikeNameText(NimUIKit.getUserInfoProvider().getUserInfo(container.account).getName());
                giftSelectLayout.setSelectTab();
            }
        }catch (Exception e){
            giftSelectLayout.setUserNikeNameText("");
        }

        // Refreshes the peer limit and shows its chat-coin balance once it arrives; the login data
        // is read and saved back unchanged.
        ContactHttpClient.requestLimit(container.activity, container.account, new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                imLimitRespBean = responseBean.parseObject(ImLimitRespBean.class);
                NimSpManager.saveImLimitRespBean(container.activity,imLimitRespBean);
                LoginRespBean loginRespBean = NimSpManager.getLoginRespBean(container.activity);
                NimSpManager.saveLoginRespBean(container.activity,loginRespBean);
                giftSelectLayout.setTvChatCoinBalance(""+imLimitRespBean.getChatCoin());
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });
        // Reloads gift type 106 from cache or network, then passes respBeans to the panel right
        // away; on a cache miss this is the earlier list until the request completes.
        getGiftListData( true,MESSAGE_TYPE_TEXT+106);
        giftSelectLayout.setListDatas(respBeans);
        giftSelectLayout.setSendGiftBtnCallBack(new GiftSelectLayout.SendGiftBtnCallBack() {
            @Override
            public void sendGift(GetChargeCfgListsRespBean getChargeCfgListsRespBean,boolean syncYfFlag) {
                MobclickAgent.onEvent(container.activity,"mj_sessionGiftSend");
                if (getChargeCfgListsRespBean!=null) {
                    selectGift = getChargeCfgListsRespBean;
                    InputPanel2.this.syncYfFlag=syncYfFlag;
                    configValue = getChargeCfgListsRespBean.getConfigValue();
                    giftValue = getChargeCfgListsRespBean.getConfigKey();
                    giftName = getChargeCfgListsRespBean.getConfigDesc();
                    // The gift price is parsed from the config value, so "20" becomes 20.0 coins,
                    // and giftMessageSendLogic checks it; the panel closes whether or not the gift
                    // was sent.
                    giftMessageSendLogic(giftValue, giftName, Double.parseDouble(configValue));
                    hideGiftLayout();
                }
            }

            @Override
            public void rechargeButton() {
                // Logs an analytics event, opens the coin recharge screen by intent action with
                // page 1, and closes the gift panel.
                MobclickAgent.onEvent(container.activity,"mj_sessionGiftRecharge");
                Intent intent = new Intent();
                intent.putExtra("page", 1);
                intent.setAction("com.britenia.aiyu.GoldRechargeAct");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                container.activity.startActivity(intent);
                hideGiftLayout();
            }

            @Override
            public void reloadData() {
                // Shows the loading dialog that getGiftListData with showDialog false finishes.
                LoadingDialog.show(container.activity);
                getGiftListData( false,MESSAGE_TYPE_TEXT+106);
            }
        });
    }
    /**
     * 显示礼物
     * @param model
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchData(int model){
        // Same as Data, but for integer codes posted on RxBus; values other than 106, 107 and 108
        // are ignored.
        switch (model){
            case 106:
                getGiftListData(  false,106);
                break;
            case 107:
                getGiftListData(  false,107);
                break;
            case 108:
                getGiftListData(   false,108);
                break;
        }
    }

    private void initIMLimit(){
        // Starts from the cached limit and requests a fresh one; the response replaces the field
        // only later, so currentRate comes from the cached value.
        imLimitRespBean = NimSpManager.getImLimitRespBean(container.activity);
        ContactHttpClient.requestLimit(container.activity, container.account, new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                imLimitRespBean = responseBean.parseObject(ImLimitRespBean.class);
                NimSpManager.saveImLimitRespBean(container.activity,imLimitRespBean);
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });
        loginRespBean = NimSpManager.getLoginRespBean(container.activity);
        currentRate = imLimitRespBean.getMessageRate();
    }

    public void messageSendLogic(boolean checkGift) {
        // With checkGift, an anchor facing an anchor peer is stopped with a toast; a user facing a
        // non-anchor peer gets only a toast, and the method sends nothing itself in any case.
        if (checkGift) {
            if (NimSpManager.isAnchor(container.activity) && imLimitRespBean.getIsAnchor() == 1) {
                ToastUtil.show(container.activity, "主播不能给主播发送礼物功能哦");
                return;
            }
            if (!NimSpManager.isAnchor(container.activity) && imLimitRespBean.getIsAnchor() == 0) {
                ToastUtil.show(container.activity, "用户不能给用户发送礼物功能哦");
            }
        }
    }

    /**
     * 送礼物判断
     *
     * @param values
     * @param text   礼物名称
     */
    private void giftMessageSendLogic(String values, String text, double coin) {
        // Checks run in order. Anchor senders are refused, needRecharge must pass for the gift
        // price, and VIP-only gifts (configExt3 equal to 1) need a VIP user. configExt1 is the
        // minimum user level, so 5 blocks a level 3 user. Only after all four is the gift message
        // built.
        if (NimSpManager.isAnchor(container.activity)) {
            ToastUtil.show(container.activity, "主播送礼物暂未开放，敬请期待");
            return;
        }
        if (needRecharge(coin, true)) {
            LogUtil.i(TAG,"need recharge,send text message fail");
            return;
        }
        if (Integer.parseInt(selectGift.getConfigExt3())==1&&!NimSpManager.isVip(container.activity)){
            ConfirmDialog dialog=ConfirmDialog.newInstance("提示","只有申请VIP用户才可以发送VIP专属礼物哟~~");
               dialog.setConfirmCallback(confirmDialog -> {
                    MobclickAgent.onEvent(confirmDialog.getActivity(),"mj_userNewRechargeVIP");
                    Intent intent = new Intent();
                    intent.putExtra("page", 1);
                    intent.setAction("com.britenia.aiyu.VipTQActivity");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    container.activity.startActivity(intent);
                    confirmDialog.dismiss();
               });
            dialog.show(((AppCompatActivity)container.activity).getSupportFragmentManager(),"vipChargeDialog");
               return;
        }
        if (Integer.parseInt(selectGift.getConfigExt1())>NimSpManager.getLoginRespBean(container.activity).getLevel()){
            ConfirmDialog dialog=ConfirmDialog.newInstance("提示","您的等级不足，无法发送等级特权礼物，努力升级吧~~");
            dialog.setConfirmCallback(confirmDialog -> {
                MobclickAgent.onEvent(confirmDialog.getActivity(),"mj_userNewRechargetequan");
                confirmDialog.dismiss();
            });
            dialog.show(((AppCompatActivity)container.activity).getSupportFragmentManager(),"tequanChargeDialog");
            return;
        }
        attachment = new GiftAttachment();
        attachment.setGiftUrl(values);
        attachment.setGiftType("gift");
        attachment.setGiftText(text);
        attachment.setGiftCoin(coin);
        attachment.setSvga(selectGift.getConfigExt2());
        attachment.setVip(selectGift.getConfigExt1());
        String content = loginRespBean.getAlias() + "给您送了一个" + text;
        CustomMessageConfig config = new CustomMessageConfig();
        // The gift message is not stored in message history.
        config.enableHistory = false;
        IMMessage message = MessageBuilder.createCustomMessage(container.account, container.sessionType, content, attachment, config);
        // fromType is 1 for an anchor sender and 2 otherwise; BaseUtils puts it and the sync flag
        // (1 or 0) into the extension.
        int fromType=NimSpManager.isAnchor(container.activity)?1:2;
        message.setRemoteExtension(BaseUtils.getGiftExtention(null,1,syncYfFlag?1:0,fromType));
        container.proxy.sendMessage(message);

    }

    /**
     * 显示文本消息输入布局
     */
    private void switchToTextLayout(boolean needShowInputMethod) {
        // Closes all three panels and shows the edit box with the voice switch; the keyboard opens
        // 200 ms later through showTextRunnable, which hideInputMethod can still cancel, or is
        // closed right away when not wanted.
        hideEmojiLayout();
        hideActionPanelLayout();
        hideGiftLayout();
        audioRecordBtn.setVisibility(View.GONE);
        messageEditText.setVisibility(View.VISIBLE);
        switchToTextButtonInInputBar.setVisibility(View.GONE);
        switchToAudioButtonInInputBar.setVisibility(View.VISIBLE);

        if (needShowInputMethod) {
            uiHandler.postDelayed(showTextRunnable, 200);
        } else {
            hideInputMethod();
        }
    }

    private Runnable showTextRunnable = new Runnable() {
        @Override
        public void run() {
            showInputMethod(messageEditText);
        }
    };


    /**
     * EditText监听器
     */
    private void initTextEdit() {
        // Multi-line text input; a touch down switches to text mode and opens the keyboard, and
        // returning false lets the EditText handle the touch as usual.
        messageEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        messageEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    switchToTextLayout(true);
                }

                return false;
            }
        });
        messageEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Any focus change clears the hint and refreshes the send button.
                messageEditText.setHint("");
                checkSendButtonEnable(messageEditText);
            }
        });
        messageEditText.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the changed range so afterTextChanged converts emoji text only within it.
                this.start = start;
                this.count = count;

                if (aitTextWatcher != null) {
                    aitTextWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (aitTextWatcher != null) {
                    aitTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkSendButtonEnable(messageEditText);
                MoonUtil.replaceEmoticons(container.activity, editable, start, count);

                int editEnd = messageEditText.getSelectionEnd();
                // The watcher detaches itself while trimming because each delete would call it
                // again. Characters before the cursor are removed one at a time until
                // StringUtil.counterChars fits maxInputTextLength or the cursor reaches 0.
                messageEditText.removeTextChangedListener(this);
                while (StringUtil.counterChars(editable.toString()) > NimUIKitImpl.getOptions().maxInputTextLength && editEnd > 0) {
                    editable.delete(editEnd - 1, editEnd);
                    editEnd--;
                }
                messageEditText.setSelection(editEnd);
                messageEditText.addTextChangedListener(this);

                if (aitTextWatcher != null) {
                    aitTextWatcher.afterTextChanged(editable);
                }

                // Every edit may send a typing notice; sendTypingCommand throttles it.
                sendTypingCommand();
            }
        });
    }

    /**
     * 发送“正在输入...”通知
     */
    private void sendTypingCommand() {

        // No typing notice is sent to one's own account or in team and chat room sessions.
        if (container.account.equals(NimUIKit.getAccount())) {
            return;
        }

        if (container.sessionType == SessionTypeEnum.Team || container.sessionType == SessionTypeEnum.ChatRoom) {
            return;
        }

        // 限制频率
        if (System.currentTimeMillis() - typingTime > 5000) {
            // At most one notice is sent every 5000 ms: an edit 3 s after the last notice is
            // skipped, while one after 6 s sends and resets the clock.
            typingTime = System.currentTimeMillis();
        } else {
            return;
        }

        CustomNotification command = new CustomNotification();
        command.setSessionId(container.account);
        command.setSessionType(container.sessionType);

        CustomNotificationConfig config = new CustomNotificationConfig();
        // The notice is neither pushed nor counted as unread, and its content is the JSON
        // {"id":"1"}.
        config.enablePush = false;
        config.enableUnreadCount = false;
        command.setConfig(config);
        JSONObject json = new JSONObject();
        json.put("id", "1");
        command.setContent(json.toString());

        NIMClient.getService(MsgService.class).sendCustomNotification(command);
    }

    /**
     * 更新发送按钮的显示状态
     */
    private void checkSendButtonEnable(EditText editTextMessage) {

        String textMessage = editTextMessage.getText().toString();
        // For "88801" the send button is shown while the bottom layout and line stay hidden; other
        // non-robot sessions show the send button, and robot sessions keep what switchRobotMode
        // set.
        if ("88801".equals(container.account)){
            sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
            view.findViewById(R.id.bottom_layout).setVisibility(View.GONE);
            view.findViewById(R.id.bottom_line).setVisibility(View.GONE);
        } else if (!isRobotSession) {
            sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 恢复输入框的文字
     */
    private void restoreText(boolean clearText) {

        // With clearText false, as in init, this only refreshes the send button.
        if (clearText) {
            messageEditText.setText("");
        }

        checkSendButtonEnable(messageEditText);
    }

    /**
     * 插入文本，并切换到文本输入
     *
     * @param text   添加的文本
     * @param start  起始位置
     * @param length 文本长度
     */
    @Override
    public void onTextAdd(String text, int start, int length) {

        // Called for @-mention inserts. It leaves voice mode if needed; otherwise it opens the
        // keyboard after 200 ms when the emoji panel is not showing, or switches to text mode when
        // it is. It then inserts the text at start.
        if (messageEditText.getVisibility() != View.VISIBLE) {
            //切换到文本消息输入模块
            switchToTextLayout(true);
        } else if (emoticonPickerView == null || emoticonPickerView.getVisibility() != View.VISIBLE) {
            uiHandler.postDelayed(showTextRunnable, 200);
        } else {
            switchToTextLayout(true);
        }

        Editable mEditable = messageEditText.getEditableText();
        mEditable.insert(start, text);
    }

    /**
     * 删除文本
     *
     * @param start  起始位置
     * @param length 删除的长度
     */
    @Override
    public void onTextDelete(int start, int length) {
        if (messageEditText.getVisibility() != View.VISIBLE) {
            //切换到文本消息输入模块
            switchToTextLayout(true);
        } else {
            uiHandler.postDelayed(showTextRunnable, 200);
        }

        // With start 3 and length 4, end is 6, so replace clears positions 3 to 5.
        int end = start + length - 1;
        Editable editable = messageEditText.getEditableText();
        editable.replace(start, end, "");
    }


    /**
     * 获取编辑区的光标位置
     *
     * @return
     */
    public int getEditSelectionStart() {
        return messageEditText.getSelectionStart();
    }

    // 在切换到语音、表情等操作时，强制关闭键盘、更多布局等
    private Runnable hideAllInputLayoutRunnable;

    private void hideAllInputLayout(boolean immediately) {
        // The runnable is created once and reused; it hides the keyboard and all three panels.
        if (hideAllInputLayoutRunnable == null) {
            hideAllInputLayoutRunnable = new Runnable() {

                @Override
                public void run() {
                    hideInputMethod();
                    hideActionPanelLayout();
                    hideEmojiLayout();
                    hideGiftLayout();
                }
            };
        }
        // An immediate collapse runs with no delay; otherwise it waits the system double-tap
        // timeout.
        final long delay = immediately ? 0 : ViewConfiguration.getDoubleTapTimeout();
        uiHandler.postDelayed(hideAllInputLayoutRunnable, delay);
    }


    /**
     * ************************************ 录音 ***************************************
     */
    private TextView timerTip;
    private LinearLayout timerTipContainer;
    private Chronometer time;

    private void initAudioRecordButton() {
        // Down creates the recorder if needed and starts recording; up or cancel ends it,
        // cancelling when the finger ended outside the button; move only updates the cancel tip.
        // Returning false leaves the touch to the view.
        audioRecordBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MobclickAgent.onEvent(container.activity,"mj_sessionSendLocalAudio");
                    touched = true;
                    initAudioRecord();
                    onStartAudioRecord();
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    touched = false;
                    onEndAudioRecord(isCancelled(view, event));
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    touched = true;
                    cancelAudioRecord(isCancelled(view, event));
                }
                return false;
            }
        });
    }

    /**
     * Outside means left or right of the button, or more than 40 px above its top; with the button
     * top at y=1000, a finger at y=950 cancels and one at y=970 does not. Moving below the button
     * never cancels.
     */
    private static boolean isCancelled(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (event.getRawX() < location[0] || event.getRawX() > location[0] + view.getWidth()
                || event.getRawY() < location[1] - 40) {
            return true;
        }
        return false;
    }

    private void initAudioRecord() {
        if (audioMessageHelper == null) {
            UIKitOptions options = NimUIKitImpl.getOptions();
            // The recorder is made once, with the type and maximum duration from the UI kit
            // options, and reports back to this panel.
            audioMessageHelper = new AudioRecorder(container.activity, options.audioRecordType, options.audioRecordMaxTime, this);
        }
    }


    private void onStartAudioRecord() {

        // Keeps the screen on while recording; onEndAudioRecord clears the flag by setting 0 under
        // the same mask. cancelled is reset for the new recording.
        container.activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.startRecord();
        cancelled = false;
    }

    private void onEndAudioRecord(boolean cancel) {

        // started is cleared first so later moves and failures are ignored, then the recorder
        // completes or discards the audio and the button and animation are reset.
        started = false;
        container.activity.getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        audioMessageHelper.completeRecord(cancel);
        audioRecordBtn.setText(R.string.record_audio);
        audioRecordBtn.setBackgroundResource(R.drawable.nim_message_input_edittext_box);
        stopAudioRecordAnim();
    }

    private void cancelAudioRecord(boolean cancel) {
        // Ignores moves until the recorder has started, and redraws the tip only when the cancel
        // state flips.
        if (!started) {
            return;
        }

        if (cancelled == cancel) {
            return;
        }

        cancelled = cancel;
        updateTimerTip(cancel);
    }

    private void updateTimerTip(boolean cancel) {
        if (cancel) {
            timerTip.setText(R.string.recording_cancel_tip);
            timerTipContainer.setBackgroundResource(R.drawable.nim_cancel_record_red_bg);
        } else {
            timerTip.setText(R.string.recording_cancel);
            timerTipContainer.setBackgroundResource(0);
        }
    }

    private void playAudioRecordAnim() {
        audioAnimLayout.setVisibility(View.VISIBLE);
        // The chronometer base is set to now on both start and stop, so each recording counts from
        // zero.
        time.setBase(SystemClock.elapsedRealtime());
        time.start();
    }

    private void stopAudioRecordAnim() {
        audioAnimLayout.setVisibility(View.GONE);
        time.stop();
        time.setBase(SystemClock.elapsedRealtime());
    }

    @Override
    public void onRecordReady() {
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        // started is set even when the finger is already up, so a later onRecordFail can still
        // toast.
        started = true;
        if (!touched) {
            // 手已经松开了
            return;
        }

        audioRecordBtn.setText(R.string.record_audio_end);
        audioRecordBtn.setBackgroundResource(R.drawable.nim_message_input_edittext_box_pressed);
        updateTimerTip(false);
        playAudioRecordAnim();
    }

    @Override
    public void onRecordSuccess(final File audioFile, long audioLength, RecordType recordType) {

        // Builds the audio message first, then checks a fresh peer limit before sending; if that
        // request fails, the recording is not sent.
        final IMMessage audioMessage = MessageBuilder.createAudioMessage(container.account, container.sessionType, audioFile, audioLength);

        ContactHttpClient.requestLimit(container.activity, container.account, new ContactHttpClient.ContactHttpCallback<ImLimitRespBean>() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                imLimitRespBean=responseBean.parseObject(ImLimitRespBean.class);
                if (imLimitRespBean!=null&& imLimitRespBean.getOpenMessage()==0){
                    ToastUtil.show(container.activity, "对方关闭了消息接收功能");
                    return;
                }
                // Anchors skip the recharge check for voice, while every sender gets the same
                // isVip and score_pay extension as text messages.
                if (!NimSpManager.isAnchor(container.activity)) {
                    if (needRecharge(imLimitRespBean.getMessageRate(), false)) {
                        LogUtil.i(TAG,"need recharge,send audio message fail");
                        return;
                    }
                }
                Map<String, Object> map = new HashMap<>();
                if (imLimitRespBean.getChatCoin()>=imLimitRespBean.getMessageRate()){

                }else{
                    map.put("score_pay", "1");
                }
                if (!NimSpManager.isVip(container.activity)) {
                    map.put("isVip", 0);
                } else {
                    map.put("isVip", 1);
                }
                audioMessage.setRemoteExtension(map);
                container.proxy.sendMessage(audioMessage);
            }

            @Override
            public void onFailed(int code, String errorMsg) {

            }
        });

    }


    @Override
    public void onRecordFail() {
        // Failures after onEndAudioRecord has cleared started produce no toast.
        if (!started) {
            // 已经超时
            return;
        }

        ToastUtil.show(container.activity, R.string.recording_error);
    }

    @Override
    public void onRecordCancel() {

    }

    @Override
    public void onRecordReachedMaxTime(final int maxTime) {
        // Stops the animation and asks the user; OK ends the recording at maxTime through
        // handleEndRecord(true, maxTime), and cancel does nothing further.
        stopAudioRecordAnim();
        EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {

            @Override
            public void doCancelAction() {
            }

            @Override
            public void doOkAction() {
                audioMessageHelper.handleEndRecord(true, maxTime);
            }
        };

        EasyAlertDialogHelper.createOkCancelDiolag(container.activity, "", container.activity.getString(R.string.recording_max_time), false,
                listener).show();
    }

    public boolean isRecording() {
        // False before the first recording, since the recorder is created on first touch.
        return audioMessageHelper != null && audioMessageHelper.isRecording();
    }

    private SessionCustomization customization;


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not OK are dropped for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == 2457 && resultCode == Activity.RESULT_OK) {
            ImLimitRespBean imLimitRespBean = NimSpManager.getImLimitRespBean(container.activity);
            if (imLimitRespBean.getChatCoin() <= 0) {
                NimSpManager.isAnchor(container.activity);
            }
        }


        // The action index sits in bits 8 to 15 of the request code, stored one higher so 0 means
        // no action. For example, 0x0203 shifts to 2 and selects action 1, which receives 0x03
        // from the low byte.
        int index = requestCode << 16 >> 24;

        if (index != 0) {
            index--;
            // An index outside the actions list is logged and ignored.
            if (index < 0 || index >= actions.size()) {
                LogUtil.d(TAG,"request code out of actions' range");
                return;
            }
            BaseAction action = actions.get(index);

            if (action != null) {
                action.onActivityResult(requestCode & 0xFF, resultCode, data);
            }
        }
    }

    //机器人切换
    public void switchRobotMode(boolean robotMode) {
        // Accounts "88801" and "88802" and an empty account never change mode. Robot mode hides
        // the text/voice switch and the emoji button and shows the send button; leaving it
        // restores both and hides the send button.
        if (!"88802".equals(container.account) && !"88801".equals(container.account) && !TextUtils.isEmpty(container.account)) {
            this.isRobotSession = robotMode;
            if (robotMode) {
                textAudioSwitchLayout.setVisibility(View.GONE);
                emojiButtonInInputBar.setVisibility(View.GONE);
                sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
            } else {
                textAudioSwitchLayout.setVisibility(View.VISIBLE);
                emojiButtonInInputBar.setVisibility(View.VISIBLE);
                sendMessageButtonInInputBar.setVisibility(View.GONE);
            }
        }
    }

    // 检测聊天上限
    private boolean needRecharge(double rate, boolean isGift) {
        // Returns true when sending must stop, after reloading the cached limit. Checks in order:
        // anchor to anchor is blocked; accounts 88801 and 88802 pass; a non-gift to a peer with
        // receiving closed gets a toast and returns false; anchors pass for non-gifts; gifts pass
        // when the balance covers the price; other text and voice go to AVChatUtils.checkText.
        imLimitRespBean = NimSpManager.getImLimitRespBean(container.activity);
        boolean anchor = NimSpManager.isAnchor(container.activity);
        if (anchor&&imLimitRespBean.getIsAnchor()==1) {
            ToastUtil.show(container.activity, "主播不能和主播聊天");
            return true;
        } else if ("88801".equals(container.account)||"88802".equals(container.account)){
            return false;
        }else if (!isGift&&imLimitRespBean!=null&& imLimitRespBean.getOpenMessage()==0){
            ToastUtil.show(container.activity, "对方关闭了消息接收功能");
            return false;
        }else if(anchor&&!isGift){
            return false;
        }else if (isGift) {
            // A 20-coin gift with 15 chat coins opens the low-balance dialog and returns true;
            // with 20 coins it passes.
            if (imLimitRespBean.getChatCoin()>=rate){
                return false;
            }
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder("不能给对方送礼物哦").create();
            new CommonDialog(container.activity).setCanceled(false).setDialogBg(R.drawable.aiyu_dialog_not_gold_bg).setTopBgRid(R.drawable.aiyu_ic_no_gold_msg)
                    .setTitle("热豆余额不足").setContent(builder).setButtonText("残忍拒绝", "立即充值").setButtonBoldText(false, false).setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                @Override
                public void onFistBntClick(CommonDialog dialog) {
                    dialog.onDismiss();
                }

                @Override
                public void onSecondBntClick(CommonDialog dialog) {
                    // The second button closes the dialog and opens the recharge screen; with
                    // either button the gift is not sent.
                    dialog.onDismiss();
                    Intent intent = new Intent();
                    intent.setAction("com.britenia.aiyu.GoldRechargeAct");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    container.activity.startActivity(intent);
                }
            }).showDialog();
            return true;
        } else{
            return AVChatUtils.checkText(container.activity,imLimitRespBean);
        }
    }

    public boolean isInvalidOrders() {
        // Reads a timestamp saved under the user id followed by "time", defaulting to 0 when none
        // is stored.
        long lastTime = (long) SPUtils.getInstance().get(container.activity, NimSpManager.getLoginRespBean(container.activity).getId() + "time", 0L);
        if (lastTime!=0){
            // Within 120000 ms (two minutes) of that time the result is false; after that the key
            // is removed and the result is true, as it is when no time was stored.
            if (System.currentTimeMillis() - lastTime < 120000) {
                return false;
            } else {
                SPUtils.getInstance().remove(container.activity, NimSpManager.getLoginRespBean(container.activity).getId()+ "time");
                return true;
            }
        }
        return true;
    }




}
