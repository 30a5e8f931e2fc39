/*
 * Lets an anchor user view and change their voice, video and per-message rates, and turn voice and
 * video answering on or off. initView fills rateList from the user level in the cached detail.
 * initData fetches fresh user detail, writes it back through SPManager and sets the toggles and
 * price labels. Picks from the two wheel pickers and taps on the message toggle go through
 * setMessageSwitch, which posts an anchor update and refreshes the labels on success. Voice and
 * video toggle taps go through MyInfoPresenter, which takes its request body from
 * getUserUpdateReqBean; switchLocation and messageRateNow carry state from a click to its server
 * reply.
 */
package com.britenia.aiyu.act;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.houcheng.aiyu.pickerview.builder.OptionsPickerBuilder;
import com.houcheng.aiyu.pickerview.listener.OnOptionsSelectListener;
import com.houcheng.aiyu.pickerview.view.OptionsPickerView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.been.request.MineDetailBean;
import com.britenia.aiyu.been.request.UserDetailReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.MineCenterPresent;
import com.britenia.aiyu.presenter.MyInfoPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.ui.adapter.AnchorInfo;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.other.app.http.req.AnchorUpdateReqBean;
import com.other.app.http.req.UserUpdateRateReqBean;
import com.other.app.http.resp.RateModifierRespBean;
import com.other.main.avchat.AVChatProfile;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AnchorWorkActivity extends BaseNoTitleActivity implements MyInfoPresenter.IUserUpdateView {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.toggle_voice)
    ToggleButton toggle_voice;
    @BindView(R.id.toggle_video)
    ToggleButton toggle_video;
    @BindView(R.id.toggle_message)
    ToggleButton toggle_message;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.tv_voice_price)
    TextView tv_voice_price;
    @BindView(R.id.tv_video_price)
    TextView tv_video_price;
    @BindView(R.id.ll_voice)
    LinearLayout ll_voice;
    @BindView(R.id.ll_video)
    LinearLayout ll_video;
    MineCenterPresent mineCenterPresent;
    Dialog bottomDialog;
    MineDetailBean mineDetailBean;
    private AnchorInfo anchorInfo;
    /**
     * Which toggle started the pending user update: 1 for voice, 2 for video, -1 before any tap.
     * getUserUpdateReqBean and requestUserUpdateFailure read it to decide what to send or revert.
     */
    private int switchLocation=-1;
    private String voiceRateNow;
    /**
     * Last known message rate as text, where "0" means free. setMessageSwitch type 3 reads it to
     * pick the opposite value and updates it from the server reply.
     */
    private String messageRateNow;
    private MyInfoPresenter myInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mineCenterPresent = new MineCenterPresent(this);
        myInfoPresenter = new MyInfoPresenter(this);
        myInfoPresenter.setUserUpdateView(this);
        // Asks for the current user's detail by the stored id; the result arrives later in the
        // callback.
        UserDetailReqBean userDetailReqBean = new UserDetailReqBean();
        userDetailReqBean.setId(SPManager.getUserId());
        mineCenterPresent.requestUserDetail(userDetailReqBean, new MineCenterPresent.CallBack() {
            @Override
            public void onSuss(MineDetailBean mineDetailBean) {
                // Caches the fresh detail, then copies vip, profession and anchor info into the
                // stored login bean so it matches the new detail.
                SPManager.saveMineDetailrespBean(mineDetailBean);
                LoginRespBean loginRespBean = SPManager.getLoginRespBean();
                loginRespBean.setVip(mineDetailBean.getUser().getVip());
                // Profession arrives as text but the login bean holds an int; the empty check
                // keeps parseInt from running on "", which would throw.
                if (!TextUtils.isEmpty(mineDetailBean.getUser().getProfession()))
                loginRespBean.setProfession(Integer.parseInt(mineDetailBean.getUser().getProfession()));
                loginRespBean.setAnchor(mineDetailBean.getAnchor());
                SPManager.saveLoginRespBean(loginRespBean);
                anchorInfo = mineDetailBean.getAnchor();
                // Toggles and prices are filled only for anchors; other users keep the layout
                // defaults.
                if (SPManager.isAnchor()) {
                    // A server flag of 1 means open; any other value leaves the switch off.
                    toggle_voice.setChecked(mineDetailBean.getUser().getOpenVoice()==1?true:false);
                    toggle_message.setChecked(mineDetailBean.getUser().getOpenMessage()==1?true:false);
                    toggle_video.setChecked(mineDetailBean.getUser().getOpenVedio()==1?true:false);
                    if (anchorInfo != null) {
                        // An empty or "0" rate shows the free label, otherwise the number plus its
                        // unit, e.g. "30" shows as 30 per minute.
                        tv_voice_price.setText((TextUtils.isEmpty(anchorInfo.getVoiceRate()) || "0".equals(anchorInfo.getVoiceRate())) ? getString(R.string.free) : mineDetailBean.getAnchor().getVoiceRate() + "热豆/分钟");
                        tv_video_price.setText((TextUtils.isEmpty(anchorInfo.getVedioRate()) || "0".equals(anchorInfo.getVedioRate())) ? getString(R.string.free) : mineDetailBean.getAnchor().getVedioRate() + "热豆/分钟");
                        tv_message.setText((TextUtils.isEmpty(anchorInfo.getMessageRate()) || "0".equals(anchorInfo.getMessageRate())) ? getString(R.string.free) : mineDetailBean.getAnchor().getMessageRate()+"热豆/条");
                        messageRateNow=anchorInfo.getMessageRate();
                        voiceRateNow=anchorInfo.getVoiceRate();
                        // The message toggle follows the rate and overrides the openMessage flag
                        // set above: it ends up on only when the rate is non-empty and not "0",
                        // the same rule setMessageSwitch uses for free.
                        if (TextUtils.isEmpty(anchorInfo.getMessageRate())) {
                            toggle_message.setChecked(false);
                        } else {
                            if ("0".equals(anchorInfo.getMessageRate())) {
                                toggle_message.setChecked(false);
                            } else {
                                toggle_message.setChecked(true);
                            }
                        }
                    }
                }
            }

            // Errors are ignored, so the screen keeps whatever it showed before.
            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    @Override
    protected void initView() {
        title_text.setText("主播工作台");
        // Rate options come from the cached detail, so they reflect the level stored earlier, not
        // the one initData fetches.
        mineDetailBean = SPManager.getMineDetailrespBean();
        // getRate maps the user level to the selectable rates; a null result leaves rateList
        // empty, and the rate rows then open no picker.
        if (AiyuAppUtils.getRate(SPManager.getMineDetailrespBean().getUser().getLevel())!=null) {
            rateList.addAll(AiyuAppUtils.getRate(SPManager.getMineDetailrespBean().getUser().getLevel()));
            // A leading "0" option is dropped, e.g. ["0","20","30"] becomes ["20","30"].
            if(rateList.get(0).equals("0")){
                rateList.remove(0);
            }
        }
    }

    /**
     * One handler serves all six clickable views; most branches first refuse changes while an
     * audio or video call is running.
     */
    @OnClick({R.id.back, R.id.ll_voice, R.id.ll_video, R.id.toggle_voice, R.id.toggle_video, R.id.toggle_message})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_video:
                MobclickAgent.onEvent(this,"mj_userVideoRate");
                // Rate changes are blocked during a call; non-anchors and an empty rateList get no
                // picker.
                if (AVChatProfile.getInstance().isAVChatting()) {
                    ToastUtil.show(this, "视频中不能修改聊天费率");
                } else if (SPManager.isAnchor()){
                    if(rateList.size()>0)
                    showVideoOptionsPicker(rateList, "视频价格", 1);
                }
                break;
            case R.id.ll_voice:
                if (AVChatProfile.getInstance().isAVChatting()) {
                    ToastUtil.show(this, "通话中请勿设置通话费率");
                } else {
                    MobclickAgent.onEvent(this,"mj_userAudioRate");
                    if (SPManager.isAnchor()){
                        if(rateList.size()>0)
                            showVoiceOptionsPicker(rateList, "语音价格", 2);}
                }
                break;
            // The ToggleButton has already flipped when this runs, so during a call it is flipped
            // back to undo the tap.
            case R.id.toggle_voice:
                if (AVChatProfile.getInstance().isAVChatting()) {
                    ToastUtil.show(this, "通话中请勿设置接听开关");
                    toggle_voice.setChecked(!toggle_voice.isChecked());
                } else {
                    // switchLocation is set before the request because the presenter calls
                    // getUserUpdateReqBean, and later possibly requestUserUpdateFailure, which
                    // both read it.
                    switchLocation=1;
                    MobclickAgent.onEvent(this,"mj_userAudioEnable");
                    if (SPManager.isAnchor())
                        myInfoPresenter.requestUserUpdate(false);
                }
                break;
            case R.id.toggle_video:
                if (AVChatProfile.getInstance().isAVChatting()) {
                    ToastUtil.show(this, "视频中不能修改聊天费率");
                        toggle_video.setChecked(!toggle_video.isChecked());
                } else {
                    switchLocation=2;
                    MobclickAgent.onEvent(this,"mj_userVideoEnable");
                    if (SPManager.isAnchor())
                        myInfoPresenter.requestUserUpdate(false);
                }
                break;
            // The message toggle is not blocked during calls; setMessageSwitch works out the new
            // rate from messageRateNow, so no value is passed.
            case R.id.toggle_message:
                MobclickAgent.onEvent(this,"mj_userMessageEnable");
                setMessageSwitch(3,"");
                break;
        }
    }

    /**
     * Rate options shared by both pickers, filled once in initView.
     */
    private List<String> rateList = new ArrayList<>();
    /**
     * Each picker is built on first use and reused, so later opens keep the list and title from
     * the first build.
     */
    private OptionsPickerView pvVideoOptions;
    private OptionsPickerView pvVoiceOptions;

    /**
     * Builds the video-rate wheel on first call; the chosen entry's text is sent as the new video
     * rate through setMessageSwitch type 1.
     */
    private void showVideoOptionsPicker(final List<String> list, String titleText, final int type) {
        if (pvVideoOptions == null) {
            pvVideoOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    setMessageSwitch(1,list.get(options1));
                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText(titleText)//标题
                    .setSubmitColor(Color.parseColor("#ff4998"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                    .setDividerColor(Color.parseColor("#ff4998"))//设置分割线的颜色
                    .setTitleColor(Color.BLACK)//标题颜色
                    .setTitleBgColor(Color.WHITE)//标题背景色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setSelectOptions(1) //设置默认选中项
                    .build();
            // Only the first wheel is filled, giving a single column of rates.
            pvVideoOptions.setNPicker(list, null, null);
        }

        pvVideoOptions.show();
    }

    /**
     * Same as the video picker, but the chosen entry goes to setMessageSwitch type 2 as the voice
     * rate.
     */
    private void showVoiceOptionsPicker(final List<String> list, String titleText, final int type) {
        if (pvVoiceOptions == null) {
            pvVoiceOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    setMessageSwitch(2,list.get(options1));
                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText(titleText)//标题
                    .setSubmitColor(Color.parseColor("#ff4998"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                    .setDividerColor(Color.parseColor("#ff4998"))//设置分割线的颜色
                    .setTitleColor(Color.BLACK)//标题颜色
                    .setTitleBgColor(Color.WHITE)//标题背景色
                    .setBgColor(Color.WHITE)//滚轮背景颜色
                    .setSelectOptions(1) //设置默认选中项
                    .build();
            pvVoiceOptions.setNPicker(list, null, null);
        }

        pvVoiceOptions.show();
    }

    // type 1: video rate, 2: voice rate, 3: switch message charging between free and paid
    private void setMessageSwitch(final int type,final String  data) {
        // Non-anchors send nothing; for anchors the loading dialog stays up until either callback
        // closes it.
        if (SPManager.isAnchor()) {
            LoadingDialog.show(this);
            AnchorUpdateReqBean anchorUpdateReqBean = new AnchorUpdateReqBean();
            anchorUpdateReqBean.setUserId("" + SPManager.getUserId());
            // The anchor id comes from the cached detail, so it needs an anchor entry to be
            // present there.
            anchorUpdateReqBean.setId("" + SPManager.getMineDetailrespBean().getAnchor().getId());
            // Only the field for this type is set, so the other rates are left out of the request.
            switch (type) {
                case 1:
                    anchorUpdateReqBean.setVedioRate(data);
                    break;
                case 2:
					anchorUpdateReqBean.setVoiceRate(data);
                    break;
                case 3:
                    // Flips message charging: a current rate of "0" becomes "10", and any other
                    // value, null included, becomes "0".
                    if ("0".equals(messageRateNow)) {
                        anchorUpdateReqBean.setMessageRate("10");
                    }else{
                        anchorUpdateReqBean.setMessageRate("0");
                    }
                    break;
            }
            new CommentPresenter(this).post(ServiceInterface.AnchorUpdate, anchorUpdateReqBean, new OnInterfaceRespListener() {
                @Override
                public void requestSuccess(BaseResponseBean baseResponseBean) {
                    LoadingDialog.finish();
                    // A null parse result skips every label and state update.
                    RateModifierRespBean rateModifierRespBean = baseResponseBean.parseObject(RateModifierRespBean.class);
                    if (rateModifierRespBean != null) {
                        LoginRespBean loginRespBean = SPManager.getLoginRespBean();
                        switch (type) {
                            case 1:
                                // Video and voice labels show the value that was picked, not a
                                // value from the reply.
                                tv_video_price.setText(data + "热豆/每分钟");
                                break;
                            case 2:
                                tv_voice_price.setText(data + "热豆/每分钟");
                                break;
                            case 3:
                                if (rateModifierRespBean.getMessageRate() != null) {
                                    // The message label uses the reply's rate, showing free when
                                    // it parses to 0. messageRateNow and the stored anchor copy
                                    // are updated so the next tap flips from the new value.
                                    if(Integer.parseInt(rateModifierRespBean.getMessageRate())==0){
                                        tv_message.setText("免费");
                                    }else{
                                        tv_message.setText(rateModifierRespBean.getMessageRate()+"热豆/条");
                                    }
                                    messageRateNow = rateModifierRespBean.getMessageRate();
                                    if (loginRespBean.getAnchor() != null)
                                        loginRespBean.getAnchor().setMessageRate(rateModifierRespBean.getMessageRate());
                                }
                                break;
                        }
                        // The login bean is saved for every type, though only type 3 changes it.
                        SPManager.saveLoginRespBean(loginRespBean);
                    }
                }

                @Override
                public void requestFailure(int code, String error) {
                    super.requestFailure(code, error);
                    LoadingDialog.finish();
                    // Only the message toggle is reverted, since its tap already flipped it;
                    // picker changes had not touched any label yet.
                    if (type == 3) {
                        if (toggle_message.isChecked()) {
                            toggle_message.setChecked(false);
                        } else {
                            toggle_message.setChecked(true);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_anchor_work;
    }

    @Override
    public void onClickListener(View v) {

    }

    /**
     * Builds the body for MyInfoPresenter's user update: only the flag of the toggle named by
     * switchLocation is set (1 for voice, any other value for video), as 1 when checked and 0
     * otherwise.
     */
    @Override
    public Object getUserUpdateReqBean() {
        UserUpdateRateReqBean userUpdateReqBean=new UserUpdateRateReqBean();
        userUpdateReqBean.setId(SPManager.getUserId());
        LoginRespBean loginRespBean=SPManager.getLoginRespBean();
        if(switchLocation==1){
            userUpdateReqBean.setOpenVoice((toggle_voice.isChecked()?1:0));
            // The voice flag is also written to the stored login bean before the server answers.
            loginRespBean.setOpenVoice(toggle_voice.isChecked()?1:0);
        }else{
            userUpdateReqBean.setOpenVedio((toggle_video.isChecked()?1:0));
        }
        SPManager.saveLoginRespBean(loginRespBean);
        return userUpdateReqBean;
    }

    @Override
    public void requestUserUpdateSuccess() {

    }

    /**
     * Reverts the toggle that started the failed request, because its checked state changed on the
     * tap.
     */
    @Override
    public void requestUserUpdateFailure() {
        switch (switchLocation){
            case 1:
                toggle_voice.setChecked(!toggle_voice.isChecked());
                break;
            case 2:
                toggle_video.setChecked(!toggle_video.isChecked());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's link to this activity and drops the presenter reference.
        if (myInfoPresenter != null) {
            myInfoPresenter.setUserUpdateView(null);
            myInfoPresenter = null;
        }
    }
}
