/*
 * Shows the profile page of the user whose id arrives in the "user_id_key" intent extra, and lets
 * the viewer follow, send a gift, message, voice-call or video-call that user. onCreate binds the
 * views, wires the scroll listener that reorders the header layers, and builds the two-tab pager
 * through initviewPager. It then asks AnchorDetailPresenter for the detail record. On success the
 * record is stored in userInfo and pushed by blindData into the header, the banner, the floating
 * tip and the profile fragment. userInfo stays null until that reply arrives, so the follow and
 * gift actions check it and show a network toast instead.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.britenia.aiyu.been.EntryBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.fragment.AnchorInfoFragment;
import com.britenia.aiyu.fragment.FindVideoFragment;
import com.britenia.aiyu.presenter.AnchorDetailPresenter;
import com.britenia.aiyu.presenter.AttentionPresenter;
import com.britenia.aiyu.uikit.http.been.AnchorDetailInfoBean;
import com.britenia.aiyu.uikit.http.been.AnchorDetailMore;
import com.britenia.aiyu.uikit.http.been.AttentionAddReqBean;
import com.britenia.aiyu.uikit.http.been.UserDetailBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.ui.utils.PermissionUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.view.CustomVideoView;
import com.britenia.aiyu.view.ScrollableLayout;
import com.britenia.aiyu.widget.LevelView;
import com.britenia.aiyu.widget.ScaleTransitionPagerTitleView;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.other.main.avchat.activity.AVChatActivity;
import com.other.main.main.adapter.MeetViewPageAdapter;
import com.other.main.session.SessionHelper;
import com.other.main.widget.GiftPopWindow;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * Filled in two phases: views, fragments and tabs at creation, then the user record later from the
 * presenter callback.
 */
public class AnchorDetailActivity2 extends UI {

    @BindView(R.id.backView)
    RelativeLayout backView;

    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.topLinView)
    RelativeLayout topLinView;
    @BindView(R.id.topRelView)
    RelativeLayout topRelView;

    @BindView(R.id.centerView)
    View centerView;

    @BindView(R.id.nickName)
    TextView nickName;

    @BindView(R.id.levelView)
    LevelView levelView;

    @BindView(R.id.missNumber)
    TextView missNumber;

    @BindView(R.id.idTv)
    TextView idTv;

    @BindView(R.id.fansTv)
    TextView fansTv;

    @BindView(R.id.vedioRateTv)
    TextView vedioRateTv;

    @BindView(R.id.myContentTv)
    TextView myContentTv;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    /**
     * Looked up with findViewById after ButterKnife.bind. It receives one page per background
     * image url in blindData.
     */
    XBanner xbanner;

    /**
     * The raw intent extra, which can be null or empty. Every self-check maps empty to "0" before
     * Long.parseLong, so a non-empty value is expected to be a decimal number. It is also passed
     * unchanged to the fragments, the presenter, the chat session and calls.
     */
    String userId;

    @BindView(R.id.age)
    RoundTextView age;

    @BindView(R.id.connectRateTv)
    TextView connectRateTv;

    @BindView(R.id.favourCommentRateTv)
    TextView favourCommentRateTv;

    @BindView(R.id.attionIv)
    ImageView attionIv;

    @BindView(R.id.isLine)
    TextView isLine;

    /**
     * Null until requestAnchorGetSuccess. Its hasAttention flag (0 means not followed, anything
     * else means followed) is flipped locally after a follow or unfollow succeeds.
     */
    AnchorDetailInfoBean userInfo;

    @BindView(R.id.appointmentFra)
    FrameLayout appointmentFra;

    /**
     * Created on the first gift tap and reused for later taps.
     */
    GiftPopWindow        giftPopWindow;

    int revealX;
    int revealY;
    /**
     * Banner pages most recently built by blindData from the background image urls.
     */
    List<EntryBean>      entryBeans;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;

    /**
     * fragmentList and titleList are parallel: index 0 is the profile page and index 1 is the
     * video page. The tab click and page-change handlers rely on this order when they map position
     * 0 to anchorInfoFragment.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    List<String>       titleList = new ArrayList<>();
    MeetViewPageAdapter pagerAdapter;

    AnchorInfoFragment anchorInfoFragment;
    FindVideoFragment  findVideoFragment;
    /**
     * Floating prompt that blindData shows about 5 s after each call and hides about 10 s after
     * it. Tapping it starts a video call.
     */
    FrameLayout tipView;
    HeadImageView tipHeadIco;
    TextView      tipNickName;

    /**
     * Order matters here. The layout must be set before ButterKnife.bind, and userId must be read
     * before initviewPager, because FindVideoFragment.newInstance receives it. The detail request
     * goes last, once the views it fills exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_anchor_detail_v2);
        ButterKnife.bind(this);
        xbanner = findViewById(R.id.xbanner);
        tipView = findViewById(R.id.tipView);
        tipHeadIco = findViewById(R.id.tip_head_ico);
        tipNickName = findViewById(R.id.tip_nickName);
        userId = getIntent().getStringExtra("user_id_key");

        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {

                // Scrolled past the top: centerView is raised over topLinView. At the top,
                // topLinView is raised instead. topRelView is raised last in both branches, so it
                // always stays frontmost.
                if (currentY > 0) {
                    centerView.bringToFront();
                    topRelView.bringToFront();
                } else {
                    topLinView.bringToFront();
                    topRelView.bringToFront();
                }

            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null id becomes "0" so parseLong does not fail on it. "0" never
                // equals a real logged-in id, so the check then lets the dialog open.
                String ids = TextUtils.isEmpty(userId) ? "0" : userId;
                if (Long.parseLong(ids) == SPManager.getUserId()) {
                    ToastUtil.show(AnchorDetailActivity2.this, "自己对自己没有此操作");
                    return;
                }
                AiyuAppUtils.showMoreDialog(AnchorDetailActivity2.this, more, userId);
            }
        });
        initviewPager();
        // The presenter is created with a null argument and given this callback object.
        // requestAnchorGet(userId) starts the load. Only the anchor-get callbacks do real work
        // here; following goes through AttentionPresenter in setAttenTion instead.
        AnchorDetailPresenter.newInstance(null).setAnchorDetailView(new AnchorDetailPresenter.IAnchorDetailView() {
            @Override
            public BaseReqBean getAnchorGetReqBean(String id) {
                BaseReqBean reqBean = new BaseReqBean();
                // Long.parseLong throws on a null or non-numeric id, so the request needs the
                // numeric id from the intent.
                reqBean.setUserId(Long.parseLong(id));
                return reqBean;
            }

            @Override
            public UserDetailBean getUserReqBean(String id) {
                UserDetailBean userDetailBean = new UserDetailBean();
                userDetailBean.setId(id);
                return userDetailBean;
            }

            @Override
            public void requestAnchorGetFailed(int errorCode, String errorMsg) {
                // Shows the message with its code in parentheses; for example errorMsg "busy" with
                // errorCode 3 shows "busy(3)".
                ToastUtil.show(AnchorDetailActivity2.this, errorMsg + "(" + errorCode + ")");
                DLog.d("失败", "11111");
            }

            @Override
            public void requestAnchorGetSuccess(AnchorDetailInfoBean bean) {
                // The field is set before the destroyed check, so it holds the record even if the
                // views are no longer touched. The isDestroyed guard skips binding for an activity
                // that has already gone. Binding errors are caught and printed so a malformed
                // record does not crash the page.
                userInfo = bean;
                if (isDestroyed()) {
                    return;
                }
                try {
                    blindData(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestAnchorGetMoreSuccess(AnchorDetailMore data) { }

            @Override
            public AttentionAddReqBean getAttentionAddReqBean() {
                return null;
            }

            @Override
            public void requestAttentionFail(String msg) {
                DLog.d("失败", "2222");
            }

            @Override
            public void requestAttentionAddSuccess(AttentionAddRespBean data) { }

            @Override
            public void requestAttentionRemoveSuccess() { }

            @Override
            public void requestRemoveAttentionFail(String errorMsg) { }
        }).requestAnchorGet(userId);

    }

    /**
     * Wraps each url in an EntryBean's configValue, keeping the list order, so XBanner gets its
     * model type; for example ["a","b"] gives two beans. A null list gives an empty list rather
     * than null.
     */
    List<EntryBean> stringIntoEntryBean(List<String> strings) {
        List<EntryBean> entryBeans = new ArrayList<>();
        if (strings != null) {
            for (String x : strings) {
                EntryBean e = new EntryBean();
                e.setConfigValue(x);
                entryBeans.add(e);
            }
        }
        return entryBeans;
    }

    // 绑定主播资料
    void blindData(AnchorDetailInfoBean userInfo) {
        // new Handler() attaches to the calling thread's looper, the main thread on both call
        // paths. The show runnable fires at 5000 ms and the hide runnable at 10000 ms. Each
        // blindData call posts its own pair of runnables.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tipView != null) {
                        tipView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        }, 5 * 1000);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tipView != null) {
                        tipView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        }, 10 * 1000);

        if (userInfo != null) {
            String heaStr = userInfo.getHeadImgUrl();
            // Falls back to headImageUrl when headImgUrl is empty. The chosen url goes through
            // AppUtils.splitHeadUrl, and Glide shows ic_no_header while it loads.
            if (TextUtils.isEmpty(heaStr)) {
                heaStr = userInfo.getHeadImageUrl();
            }
            if (tipHeadIco != null) {
                Glide.with(this).load(AppUtils.splitHeadUrl(heaStr)).
                        apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(tipHeadIco);
            }
            if (tipNickName != null) {
                tipNickName.setText(userInfo.getAlias());
            }
            // Uses the same gate as the video button. If the camera permission is missing it only
            // requests it, and the user has to tap again after granting. After that it rejects the
            // viewer's own id, then a viewer who is an anchor, before the call is launched.
            tipView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PermissionUtils.lacksPermissions(AnchorDetailActivity2.this, PermissionUtils.CAMERA_PERMISSIONS)) {
                        PermissionUtils.requestBasicPermission(AnchorDetailActivity2.this, PermissionUtils.CAMERA_PERMISSIONS);
                    } else {
                        String ids = TextUtils.isEmpty(userId) ? "0" : userId;
                        if (Long.parseLong(ids) == SPManager.getUserId()) {
                            ToastUtil.show(AnchorDetailActivity2.this, "不能与自己视频");
                            return;
                        }
                        if (SPManager.isAnchor()) {
                            ToastUtil.show(AnchorDetailActivity2.this, "主播间不能视频");
                            return;
                        }
                        AVChatActivity.launch(AnchorDetailActivity2.this, userId, AVChatType.VIDEO.getValue(), 1);
                    }
                }
            });
            // The banner list is rebuilt from backImgListUrl on every bind. The loader casts each
            // model back to EntryBean, and it assumes every page view is an ImageView.
            entryBeans = stringIntoEntryBean(userInfo.getBackImgListUrl());
            xbanner.setBannerData(entryBeans);

            //加载广告图片
            xbanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageView img = (ImageView) view;
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    EntryBean entry = (EntryBean) model;
                    // Picasso shows aiyu_ic_default both while loading and when the load fails.
                    Picasso.with(AnchorDetailActivity2.this).load(entry.getConfigValue()).
                            placeholder(R.drawable.aiyu_ic_default).
                            error(R.drawable.aiyu_ic_default).into(img);
                }
            });


            nickName.setText(userInfo.getAlias());
            age.setVisibility(View.VISIBLE);
            // The empty-string concatenation makes the int a String. Otherwise setText(int) would
            // treat the age as a resource id. The same holds for fansTv below.
            age.setText("" + userInfo.getAge());
            // Reads the field userInfo, not the parameter. On the success path both point to the
            // same object, because the field is assigned before blindData runs.
            setAttention();
            // Sex 2 selects the woman icon and any other value selects the man icon. setBounds is
            // required because setCompoundDrawables draws with the bounds already set on the
            // drawable.
            Drawable drawable = ContextCompat.getDrawable(this, userInfo.getSex() == 2 ? R.drawable.aiyu_ic_woman : R.drawable.aiyu_ic_man);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            age.setCompoundDrawables(drawable, null, null, null);
            // The level goes in as text; for example level 5 becomes "5".
            AiyuAppUtils.setLevel(this, userInfo.getChatcoinLevel() + "", levelView);
            missNumber.setText(userInfo.getAddress());
            // userNo is preferred. If it is empty the intent id is shown, so userNo "" with userId
            // "1024" gives "ID:1024".
            idTv.setText("ID:" + (TextUtils.isEmpty(userInfo.getUserNo()) ? userId : userInfo.getUserNo()));
            fansTv.setText("" + userInfo.getFansCount());
            // Only null selects the default slogan. An empty sign still yields the two quote marks
            // around nothing.
            myContentTv.setText(userInfo.getSignTile() == null ? "”万水千山总是情，送个礼物行不行“" : "“" + userInfo.getSignTile() + "”");
            connectRateTv.setVisibility(View.VISIBLE);
            // An empty or null rate shows as "0%", giving for example "接通率:0%". The favour rate
            // below follows the same rule.
            connectRateTv.setText("接通率:" + ((TextUtils.isEmpty(userInfo.getConnectRate()) ? "0%" : userInfo.getConnectRate())));
            favourCommentRateTv.setVisibility(View.VISIBLE);
            favourCommentRateTv.setText("好评率:" + ((TextUtils.isEmpty(userInfo.getFavourCommentRate()) ? "0%" : userInfo.getFavourCommentRate())));
            vedioRateTv.setVisibility(View.VISIBLE);
            vedioRateTv.setText(userInfo.getVedioRate() + "");
        }
        // The profile fragment receives the same record and the intent id.
        if (anchorInfoFragment != null && userInfo != null) {
            anchorInfoFragment.blindData(userInfo, userId);
        }

    }

    /**
     * 0 shows the not-followed icon and any other value shows the followed icon. userInfo must
     * already be non-null.
     */
    private void setAttention() {
        if (userInfo.getHasAttention() == 0) {
            attionIv.setImageResource(R.drawable.aiyu_ic_detail_attion_nor_v1);
        } else {
            attionIv.setImageResource(R.drawable.aiyu_ic_detail_attion_press_v1);
        }
    }

    /**
     * Toggles following, based on the local hasAttention flag. The request carries the viewed id
     * as attentionId and the logged-in id as userId. On success the flag is flipped and the icon
     * redrawn. Failures are ignored, so the icon keeps its old state.
     */
    private void setAttenTion() {
        if (userInfo == null) {
            ToastUtil.show(this, "数据获取失败，请检查网络");
            return;
        }
        AttentionAddReqBean attentionAddReqBean = new AttentionAddReqBean();
        attentionAddReqBean.setAttentionId("" + userId);
        attentionAddReqBean.setUserId("" + SPManager.getUserId());
        if (userInfo.getHasAttention() == 0) {
            AttentionPresenter.newInstance(this).requestAttentionAdd(attentionAddReqBean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean respBean) {
                    ToastUtil.show(AnchorDetailActivity2.this, "关注成功");
                    userInfo.setHasAttention(1);
                    setAttention();
                }

                @Override
                public void onFail(int code, String error) { }
            }, true);
        } else {
            AttentionPresenter.newInstance(this).requestAttentionRemove(attentionAddReqBean, new AttentionPresenter.CallBack() {
                @Override
                public void onSuss(AttentionAddRespBean respBean) {
                    ToastUtil.show(AnchorDetailActivity2.this, "取消关注成功");
                    userInfo.setHasAttention(0);
                    setAttention();
                }

                @Override
                public void onFail(int code, String error) { }
            }, true);
        }
    }

    /**
     * ButterKnife routes taps on the listed ids here. Each branch runs its rejections in a fixed
     * order and returns after the first one that fires, so later checks and the action are
     * skipped.
     */
    @OnClick({R.id.attionIv, R.id.appointmentFra, R.id.voice_layout, R.id.videoLin, R.id.message_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.attionIv:
                // Following oneself is refused before the null-data check inside setAttenTion
                // runs.
                String ids = TextUtils.isEmpty(userId) ? "0" : userId;
                if (Long.parseLong(ids) == SPManager.getUserId()) {
                    ToastUtil.show(this, "自己不能关注自己");
                    return;
                }
                setAttenTion();
                break;
            case R.id.appointmentFra:
                // For gifts the anchor check comes before the self check, the reverse of the
                // message and call branches.
                if (SPManager.isAnchor()) {
                    ToastUtil.show(AnchorDetailActivity2.this, "主播间不能送礼物");
                    return;
                }
                String ids1 = TextUtils.isEmpty(userId) ? "0" : userId;
                if (Long.parseLong(ids1) == SPManager.getUserId()) {
                    ToastUtil.show(this, "自己不能给自己送礼物");
                    return;
                }
                sendGift();
                break;
            case R.id.message_layout:
                String ids2 = TextUtils.isEmpty(userId) ? "0" : userId;
                if (Long.parseLong(ids2) == SPManager.getUserId()) {
                    ToastUtil.show(this, "不能与自己发消息");
                    return;
                }
                if (SPManager.isAnchor()) {
                    ToastUtil.show(this, "主播间不能发消息");
                    return;
                }
                // The analytics event is recorded only after both rejections have passed.
                MobclickAgent.onEvent(AnchorDetailActivity2.this, "mj_anchorDetailSendMessage");
                SessionHelper.startP2PSession(this, userId);
                break;
            case R.id.more:
                AiyuAppUtils.showMoreDialog(this, more, userId);
                break;
            case R.id.voice_layout:
                // A missing audio permission only triggers the request, and the tap ends there.
                // Once the permission is held, the self and anchor checks run before the audio
                // call starts.
                if (PermissionUtils.lacksPermissions(this, PermissionUtils.AUDIO_PERMISSIONS)) {
                    PermissionUtils.requestBasicPermission(this, PermissionUtils.AUDIO_PERMISSIONS);
                } else {
                    String ids3 = TextUtils.isEmpty(userId) ? "0" : userId;
                    if (Long.parseLong(ids3) == SPManager.getUserId()) {
                        ToastUtil.show(this, "不能与自己发语音");
                        return;
                    }
                    if (SPManager.isAnchor()) {
                        ToastUtil.show(this, "主播间不能发语音");
                        return;
                    }
                    // The call screen is launched first, then the voice event is logged.
                    AVChatActivity.launch(this, userId, AVChatType.AUDIO.getValue(), 1);
                    MobclickAgent.onEvent(AnchorDetailActivity2.this, "mj_anchorDetailSendAudio");
                }
                break;

            case R.id.videoLin:
                // Same gate as the voice button, but it checks camera permissions and starts a
                // video call without logging an event.
                if (PermissionUtils.lacksPermissions(this, PermissionUtils.CAMERA_PERMISSIONS)) {
                    PermissionUtils.requestBasicPermission(this, PermissionUtils.CAMERA_PERMISSIONS);
                } else {
                    String ids3 = TextUtils.isEmpty(userId) ? "0" : userId;
                    if (Long.parseLong(ids3) == SPManager.getUserId()) {
                        ToastUtil.show(this, "不能与自己视频");
                        return;
                    }
                    if (SPManager.isAnchor()) {
                        ToastUtil.show(this, "主播间不能视频");
                        return;
                    }
                    AVChatActivity.launch(this, userId, AVChatType.VIDEO.getValue(), 1);
                }
                break;
        }
    }

    /**
     * 送礼物
     */
    public void sendGift() {
        if (userInfo == null) {
            ToastUtil.show(this, "数据获取失败，请检查网络");
            return;
        }

        if (giftPopWindow == null) {
            giftPopWindow = new GiftPopWindow(this);
        }
        if (!giftPopWindow.isShowing()) {
            // String concatenation turns a null alias into the text "null".
            giftPopWindow.setGiftData(userId + "", userInfo.getAlias() + "");
            // The coin balance is read again from NimSpManager on every opening, so it reflects
            // the latest stored value.
            giftPopWindow.setChatCoin(NimSpManager.getImLimitRespBean(this).getChatCoin() + "");
            giftPopWindow.show(appointmentFra, Gravity.BOTTOM);
        }
    }

    /**
     * Back finishes the activity right away and returns false. Every other key goes to the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Must run once: the titles and fragments are appended, so a second call would duplicate the
     * tabs. userInfo is still null here, so blindData only posts the tip timers.
     */
    public void initviewPager() {

        titleList.add("资料");
        titleList.add("视频");

        anchorInfoFragment = AnchorInfoFragment.newInstance(0);
        findVideoFragment = FindVideoFragment.newInstance(userId, null, true, false);
        blindData(userInfo);

        fragmentList.add(anchorInfoFragment);
        fragmentList.add(findVideoFragment);

        // The adapter takes the fragment list and title list in their matching order.
        pagerAdapter = new MeetViewPageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewpager.setAdapter(pagerAdapter);

        // The initial scroll container matches page 0, the profile fragment.
        scrollableLayout.getHelper().setCurrentScrollableContainer(anchorInfoFragment);
        final MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);

        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);

        // Selected tabs are scrolled so they settle at 65% of the navigator width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows titleList, so it equals the number of pages.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                // Titles are 20 size and shrink to 0.75 scale when not selected. A tap changes the
                // page and switches the scroll container. onPageSelected also switches it, so the
                // container follows swipes too.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(20);
                simplePagerTitleView.setMinScale(0.75f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        viewpager.setCurrentItem(index);
                        if (index == 0) {
                            scrollableLayout.getHelper().setCurrentScrollableContainer(anchorInfoFragment);
                        } else {
                            scrollableLayout.getHelper().setCurrentScrollableContainer(findVideoFragment);
                        }

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF4A9A"), Color.parseColor("#FF59C5"), Color.parseColor("#FF67EC"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Forwards every pager event to the indicator by hand, which keeps the tab highlight in
        // step with swipes.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);

                // Position 0 maps to the profile fragment and any other position to the video
                // fragment, matching the list order.
                if (position == 0) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(anchorInfoFragment);
                } else {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(findVideoFragment);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // The first page is selected. With only two pages, an offscreen limit of 1 keeps both
        // fragments alive.
        viewpager.setCurrentItem(0);

        viewpager.setOffscreenPageLimit(1);

    }

    @Override
    protected void onDestroy() {
        // Two static cleanup calls run before super.onDestroy.
        CustomVideoView.remoreAllVideos();
        AttentionPresenter.onDestory();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Only defers to the superclass.
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Only defers to the superclass.
        super.onPause();
    }

}
