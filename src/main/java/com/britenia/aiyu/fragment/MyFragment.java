/*
 * Builds the "my centre" tab: a profile header, an anchor or VIP card and a vertical menu list,
 * all filled from one cached user-detail object. Each time the tab becomes visible while resumed,
 * the cached detail from SPManager is drawn at once and a fresh copy is requested; a successful
 * reply is stored back, copied into the login record and drawn again. Drawing the header always
 * ends by rebuilding the menu, whose rows depend on whether the user is an anchor, a VIP or
 * neither. Menu rows are told apart by their label text, so the labels added in initNavigation
 * must match the cases in the item-click switch. RxBus events (registered in onCreateView, removed
 * in onDestroy) re-fetch the detail, swap the VIP icon or update the wallet balance.
 */
package com.britenia.aiyu.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.houcheng.aiyu.pickerview.builder.OptionsPickerBuilder;
import com.houcheng.aiyu.pickerview.listener.OnOptionsSelectListener;
import com.houcheng.aiyu.pickerview.view.OptionsPickerView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorAuthExpActivity;
import com.britenia.aiyu.act.AnchorWorkActivity;
import com.britenia.aiyu.act.EditPersonInfoActivity;
import com.britenia.aiyu.act.FamilyHomeActivity;
import com.britenia.aiyu.act.FamilyInFoActivity;
import com.britenia.aiyu.act.FamilyInstructionsAct;
import com.britenia.aiyu.act.FriendStatusActivity;
import com.britenia.aiyu.act.GoldRechargeAct;
import com.britenia.aiyu.act.InvitationAwardAct;
import com.britenia.aiyu.act.MineTabListActivity;
import com.britenia.aiyu.act.MyRankActivity;
import com.britenia.aiyu.act.MyWalletActivity;
import com.britenia.aiyu.act.SettingActivity;
import com.britenia.aiyu.act.TaskCenterAct;
import com.britenia.aiyu.act.TestActivity;
import com.britenia.aiyu.act.VipPrivilegeActivity;
import com.britenia.aiyu.act.VipTQActivity;
import com.britenia.aiyu.adapter.EasyAdapter;
import com.britenia.aiyu.been.RefreshBean;
import com.britenia.aiyu.been.ViewHolder;
import com.britenia.aiyu.been.VisitorBean;
import com.britenia.aiyu.been.VisitorRespBean;
import com.britenia.aiyu.been.request.MineDetailBean;
import com.britenia.aiyu.been.request.UserDetailReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.AuthPresenter;
import com.britenia.aiyu.presenter.MineCenterPresent;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.IBaseResponseCallBack;
import com.britenia.aiyu.uikit.ui.adapter.AnchorInfo;
import com.britenia.aiyu.uikit.ui.dialog.ShowViPDialog;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.utils.DensityUtils;
import com.britenia.aiyu.utils.HeightofListUtil;
import com.britenia.aiyu.widget.LevelView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.other.app.common.NavigationBean;
import com.other.app.http.req.GetChargeCfgListsReqBean;
import com.other.main.main.adapter.BottomNavigationAdapter;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the personal-centre tab; the views are looked up in onActivityCreated, so any
 * method that touches them must run after that point.
 */
public class MyFragment extends TFragment {

    private View rootView;
    private NestedScrollView srcollview;
    HeadImageView userHead;
    ImageView edit_info;
    TextView userNickName;
    TextView tv_id_num;
    TextView tv_meili_num, tv_t_num, tv_fans_num, tv_attention_num, tv_friend_num;
    LevelView img_level;
    TextView tv_anchor_money;
    LinearLayout ll_fans, ll_attention, ll_friend;
    TextView tv_recharge, tv_invitation, tv_task;
    TextView tv_anchor_level, tv_anchor_invite, tv_anchor_dy, tv_anchor_cash;
    private ListView bottomNavigation;
    private BottomNavigationAdapter bottomNavigationAdapter;
    List<VisitorRespBean> viewers;
    /**
     * Labels for the voice-price picker, refilled by getVoiceRate before each showVoiceRateList
     * call; it is null until the first successful request.
     */
    private ArrayList<String> rateList;
    /**
     * Label last picked in the voice-price picker, reused as the picker's default selection the
     * next time it opens.
     */
    private String voiceRateNow;
    EasyAdapter adapter;
    private AnchorInfo anchorInfo;
    private AuthPresenter authPresenter;
    private OptionsPickerView pvChatCoinOptions;
    TextView tv_gold_leftmoney;
    MineCenterPresent mineCenterPresent;

    ImageView img_vip, img_open_vip;
    TextView tv_mylevel_vip;
    RelativeLayout tv_go_open_vip;
    RelativeLayout card_anchor;
    LinearLayout ll_vip_layout;
    /**
     * User detail currently on screen. It is set from the cache in refreshData or from a fresh
     * reply, and it is read later by the menu builder, the visitor row and the balance event,
     * which returns early while it is null.
     */
    MineDetailBean mineDetailBeanInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is only inflated here; lookups happen in initView, which findView runs against
        // this root after the activity exists.
        rootView = inflater.inflate(R.layout.my_centre_fragment_v_1, container, false);
        // Registration here is matched by the unregister in onDestroy; until then the @Subscribe
        // methods below receive RxBus events.
        RxBus.getDefault().register(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views are bound before the presenter is made; neither step fetches data, which waits
        // until setUserVisibleHint reports the tab visible.
        super.onActivityCreated(savedInstanceState);
        initView();
        initPresenter();
    }

    private void initView() {
        // Binds every header, card and menu view once; later code assumes these fields are
        // non-null.
        srcollview = (NestedScrollView) findView(R.id.srcollview);
        userHead = (HeadImageView) findView(R.id.userHead);
        edit_info = (ImageView) findView(R.id.edit_info);
        img_vip = (ImageView) findView(R.id.img_vip);
        userNickName = (TextView) findView(R.id.userNickName);
        tv_id_num = (TextView) findView(R.id.tv_id_num);
        tv_meili_num = (TextView) findView(R.id.tv_meili_num);
        tv_t_num = (TextView) findView(R.id.tv_t_num);
        tv_fans_num = (TextView) findView(R.id.tv_fans_num);
        tv_attention_num = (TextView) findView(R.id.tv_attention_num);
        tv_friend_num = (TextView) findView(R.id.tv_friend_num);
        tv_gold_leftmoney = (TextView) findView(R.id.tv_gold_leftmoney);
        img_level = (LevelView) findView(R.id.img_level);
        tv_anchor_money = (TextView) findView(R.id.tv_anchor_money);
        ll_vip_layout = (LinearLayout) findView(R.id.ll_vip_layout);
        ll_fans = (LinearLayout) findView(R.id.ll_fans);
        ll_attention = (LinearLayout) findView(R.id.ll_attention);
        ll_friend = (LinearLayout) findView(R.id.ll_friend);
        tv_go_open_vip = (RelativeLayout) findView(R.id.tv_go_open_vip);
        tv_recharge = (TextView) findView(R.id.tv_recharge);
        tv_invitation = (TextView) findView(R.id.tv_invitation);
        tv_task = (TextView) findView(R.id.tv_task);
        tv_mylevel_vip = (TextView) findView(R.id.tv_mylevel_vip);
        tv_anchor_level = (TextView) findView(R.id.tv_anchor_level);
        card_anchor = (RelativeLayout) findView(R.id.card_anchor);
        tv_anchor_invite = (TextView) findView(R.id.tv_anchor_invite);
        tv_anchor_dy = (TextView) findView(R.id.tv_anchor_dy);
        img_open_vip = (ImageView) findView(R.id.img_open_vip);
        tv_anchor_cash = (TextView) findView(R.id.tv_anchor_cash);
        bottomNavigation = (ListView) findView(R.id.bottom_navigation);

        // A single listener instance serves all clickable header and card views and picks the
        // action by view id.
        UserOnClickListener userOnClickListener = new UserOnClickListener();
        userHead.setOnClickListener(userOnClickListener);
        edit_info.setOnClickListener(userOnClickListener);
        ll_fans.setOnClickListener(userOnClickListener);
        ll_attention.setOnClickListener(userOnClickListener);
        ll_friend.setOnClickListener(userOnClickListener);
        tv_go_open_vip.setOnClickListener(userOnClickListener);
        tv_recharge.setOnClickListener(userOnClickListener);
        tv_invitation.setOnClickListener(userOnClickListener);
        tv_task.setOnClickListener(userOnClickListener);
        tv_mylevel_vip.setOnClickListener(userOnClickListener);
        tv_anchor_level.setOnClickListener(userOnClickListener);
        tv_anchor_cash.setOnClickListener(userOnClickListener);
        tv_anchor_invite.setOnClickListener(userOnClickListener);
        tv_anchor_dy.setOnClickListener(userOnClickListener);
        // Keeps the ListView from taking focus.
        bottomNavigation.setFocusable(false);

    }

    private void initPresenter() {

        // The presenter is bound to the host activity and is required by doGetMyDetai, so
        // initPresenter must have run before any refresh.
        mineCenterPresent = new MineCenterPresent(getActivity());
    }


    /**
     * Draws the cached detail first, if there is one, so the screen is not blank, then always
     * requests a fresh copy; with no cache the screen stays empty until the reply arrives.
     */
    private void refreshData() {
        mineDetailBeanInfo = SPManager.getMineDetailrespBean();
        if (mineDetailBeanInfo == null) {
            doGetMyDetai();
        } else {
            // The network call follows the cached draw in both branches, so the fresh data will
            // overwrite this view later.
            doSetView(mineDetailBeanInfo);
            doGetMyDetai();
        }
    }

    /**
     * 设置数据
     *
     * @param mineDetailBeanInfo
     */
    private void doSetView(MineDetailBean mineDetailBeanInfo) {
        // Empty counts become an empty string rather than being left as the old text, so stale
        // numbers from a previous draw are cleared.
        tv_fans_num.setText(TextUtils.isEmpty(mineDetailBeanInfo.getFansCount()) ? "" : mineDetailBeanInfo.getFansCount());
        tv_attention_num.setText(TextUtils.isEmpty(mineDetailBeanInfo.getAttentionCount()) ? "" : mineDetailBeanInfo.getAttentionCount());
        tv_friend_num.setText(TextUtils.isEmpty(mineDetailBeanInfo.getEachAttentionCount()) ? "" : mineDetailBeanInfo.getEachAttentionCount());
        if (mineDetailBeanInfo.getUser() != null) {
            userNickName.setText(TextUtils.isEmpty(mineDetailBeanInfo.getUser().getAlias()) ? "" : mineDetailBeanInfo.getUser().getAlias());
            // With no avatar URL the default head is set directly; with one, Picasso shows the
            // same default while loading and on error.
            if (!TextUtils.isEmpty(mineDetailBeanInfo.getUser().getHeadUrl())) {
                Picasso.with(getContext())//
                        .load(mineDetailBeanInfo.getUser().getHeadUrl())//
                        .placeholder(R.drawable.ic_no_header)//
                        .error(R.drawable.ic_no_header)//
                        .into(userHead);
            } else {
                userHead.setImageResource(R.drawable.ic_no_header);
            }
            // The user number is shown after a fixed "ID：" prefix, e.g. userNo 12345 gives
            // "ID：12345".
            tv_id_num.setText("ID：" + mineDetailBeanInfo.getUser().getUserNo());
            AiyuAppUtils.setLevel(getActivity(), TextUtils.isEmpty("" + mineDetailBeanInfo.getUser().getLevel()) ? "0" : "" + mineDetailBeanInfo.getUser().getLevel(), img_level);
        }
        // Anchors see the anchor card and their charm value, and the VIP block is hidden; everyone
        // else sees the heroic value and either the VIP block or the open-VIP banner.
        if (SPManager.isAnchor()) {
            card_anchor.setVisibility(View.VISIBLE);
            if (mineDetailBeanInfo.getUser() != null) {
                tv_meili_num.setText(mineDetailBeanInfo.getUser().getCharm());
            }
            tv_meili_num.setVisibility(View.VISIBLE);
            tv_t_num.setVisibility(View.GONE);
            ll_vip_layout.setVisibility(View.GONE);
            // When familyModel is 1 the wallet button on the anchor card is relabelled "收益";
            // otherwise its layout text is kept.
            if (mineDetailBeanInfo != null && mineDetailBeanInfo.getFamilyModel() == 1) {
                tv_anchor_cash.setText("收益");
            }
        } else {
            card_anchor.setVisibility(View.GONE);
            if (mineDetailBeanInfo.getUser() != null) {
                tv_t_num.setText(mineDetailBeanInfo.getUser().getHeroic());
            }
            tv_t_num.setVisibility(View.VISIBLE);
            tv_meili_num.setVisibility(View.GONE);
            // For non-anchors the VIP flag from SPManager decides between showing the VIP block
            // with its icon and showing the animated open-VIP banner instead.
            if (SPManager.isVip()) {
                ll_vip_layout.setVisibility(View.VISIBLE);
                img_vip.setVisibility(View.VISIBLE);
                tv_go_open_vip.setVisibility(View.GONE);
            } else {
                tv_go_open_vip.setVisibility(View.VISIBLE);
                ll_vip_layout.setVisibility(View.GONE);
                img_vip.setVisibility(View.GONE);
                // Glide loads the banner drawable as a GIF so it animates in img_open_vip.
                Glide.with(getContext()).asGif().load(R.drawable.aiyu_ic_open_vip).into(img_open_vip);
            }
        }
        // The menu list depends on the same detail and flags, so every draw of the header also
        // rebuilds the whole menu adapter.
        initBottomNavigation();
    }

    /**
     * 获取个人详情
     */
    private void doGetMyDetai() {
        // The request is keyed on the stored user id, so it reflects whoever is logged in
        // according to SPManager.
        UserDetailReqBean reqBean = new UserDetailReqBean();
        reqBean.setId(SPManager.getUserId());
        mineCenterPresent.requestUserDetail(reqBean, new MineCenterPresent.CallBack() {
            @Override
            public void onSuss(MineDetailBean mineDetailBean) {
                // The fresh detail replaces the cache first, so refreshData shows it immediately
                // next time and the menu's family and sex checks read it.
                SPManager.saveMineDetailrespBean(mineDetailBean);
                // The login record is updated with the VIP flag, anchor flag, avatar and
                // profession from the reply, so SPManager.isVip and isAnchor follow the latest
                // server state before doSetView reads them.
                LoginRespBean loginRespBean = SPManager.getLoginRespBean();
                loginRespBean.setVip(mineDetailBean.getUser().getVip());
                if (!TextUtils.isEmpty(mineDetailBean.getUser().getProfession())) {
                    // Profession arrives as text and is parsed as an int; a non-empty value that
                    // is not a whole number throws NumberFormatException here.
                    loginRespBean.setProfession(Integer.parseInt(mineDetailBean.getUser().getProfession()));
                }
                loginRespBean.setAnchor(mineDetailBean.getAnchor());
                loginRespBean.setHeadUrl(mineDetailBean.getUser().getHeadUrl());
                SPManager.saveLoginRespBean(loginRespBean);

                // The field is updated before drawing so the menu builder and later events work on
                // this reply.
                mineDetailBeanInfo = mineDetailBean;
                doSetView(mineDetailBean);
            }

            // A failed request changes nothing, so whatever was drawn from the cache stays on
            // screen.
            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * Inflates one visitor avatar for the "recent visitors" menu row, forced to 28 dp square, with
     * the default head used when the visitor has no image URL or loading fails.
     */
    private View AddGoodView(VisitorBean visitor) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View goodview = inflater.inflate(R.layout.item_photo, null);

        HeadImageView iv = (HeadImageView) goodview.findViewById(R.id.img);
        ViewGroup.LayoutParams linearParams = iv.getLayoutParams();
        linearParams.width = DensityUtils.dip2px(28);
        linearParams.height = DensityUtils.dip2px(28);
        iv.setLayoutParams(linearParams);
        if (!TextUtils.isEmpty(visitor.getHeadImgUrl())) {
            Picasso.with(getContext())//
                    .load(visitor.getHeadImgUrl())//
                    .placeholder(R.drawable.ic_no_header)//
                    .error(R.drawable.ic_no_header)//
                    .into(iv);
        } else {
            iv.setImageResource(R.drawable.ic_no_header);
        }
        return goodview;
    }


    /**
     * 充值成功通知修改VIP图标
     */
    @Subscribe(code = 1001, threadMode = ThreadMode.MAIN)
    public void vipChargeSucess() {
        // This RxBus event (code 1001) can arrive before the views are bound, hence the null
        // check; anchors never show the VIP icon, so they are skipped.
        if (img_vip != null) {
            if (!SPManager.isAnchor()) {
                img_vip.setImageResource(R.drawable.aiyu_mine_ic_v);
            }
        }
    }

    /**
     * Click handler shared by the header and card views; each branch logs an analytics event where
     * one is given and opens the matching screen.
     */
    public class UserOnClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // Several ids share a branch: the avatar and edit icon both open profile editing, the
            // two invite buttons share one screen, and the VIP level and anchor level buttons both
            // open the rank screen.
            switch (v.getId()) {
                case R.id.userHead:
                case R.id.edit_info:
                    MobclickAgent.onEvent(getActivity(), "mj_userEditInfo");
                    EditPersonInfoActivity.start(getActivity(), "", "", "" + SPManager.getUserId(), false, 1, "");
                    break;
                case R.id.ll_fans:
                    MobclickAgent.onEvent(getActivity(), "mj_userFansList");
                    // MineTabListActivity is opened with a different tab number per row: 2 for
                    // fans, 1 for following and 4 for friends.
                    MineTabListActivity.start(getActivity(), 2);
                    break;
                case R.id.ll_attention:
                    MobclickAgent.onEvent(getActivity(), "mj_userAttentionList");
                    MineTabListActivity.start(getActivity(), 1);
                    break;
                case R.id.ll_friend:
                    MobclickAgent.onEvent(getActivity(), "mj_userAttentionList");
                    MineTabListActivity.start(getActivity(), 4);
                    break;
                case R.id.tv_anchor_cash:
					startActivity(new Intent(getContext(), MyWalletActivity.class));
                    break;
                case R.id.tv_anchor_dy:
                    MobclickAgent.onEvent(getActivity(), "mj_userDynamic");
                    startActivity(new Intent(getActivity(), FriendStatusActivity.class));
                    break;
                case R.id.tv_invitation:
                case R.id.tv_anchor_invite:
                    InvitationAwardAct.start(getActivity());
                    break;
                case R.id.tv_mylevel_vip:
                case R.id.tv_anchor_level:
                    MobclickAgent.onEvent(getActivity(), "mj_userGift");
                    startActivity(new Intent(getActivity(), MyRankActivity.class));
                    break;
                case R.id.tv_go_open_vip:
                    MobclickAgent.onEvent(getActivity(), "mj_viptequan");
                    startActivity(new Intent(getActivity(), VipTQActivity.class));
                    break;
                case R.id.tv_recharge:
                    MobclickAgent.onEvent(getActivity(), "mj_hotRecharge");
                    startActivity(new Intent(getActivity(), GoldRechargeAct.class));
                    break;
                // The task button opens the same dynamics screen as the anchor dynamics button and
                // logs the same event name.
                case R.id.tv_task:
                    MobclickAgent.onEvent(getActivity(), "mj_userDynamic");
                    startActivity(new Intent(getActivity(), FriendStatusActivity.class));
                    break;
            }
        }

    }


    /**
     * A saved profile: the detail is fetched again, so the name and avatar are the saved ones.
     */
    @Subscribe(code = 100, threadMode = ThreadMode.MAIN)
    public void updateUeser() {
        // Triggered by RxBus code 100; only the network fetch runs, and its success path redraws
        // the header and menu.
        doGetMyDetai();
    }

    /**
     * 编辑语音价格
     */
    public void showVoiceRateList() {

        // 选项选择器
        pvChatCoinOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The picked index is mapped back to its label in rateList, so the list must not
                // change between building the picker and the user choosing.
                voiceRateNow = rateList.get(options1);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择热豆")//标题
                .setSubmitColor(Color.parseColor("#ff4998"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#999999"))//取消按钮文字颜色
                .setDividerColor(Color.parseColor("#ff4998"))//设置分割线的颜色
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setTitleBgColor(Color.WHITE)//标题栏背景色
                .setBgColor(Color.WHITE)
                .setSelectOptions(rateList.indexOf(voiceRateNow))//默认选中项
                .build();

        // Only one wheel is filled; the second and third option lists are null.
        pvChatCoinOptions.setNPicker(rateList, null, null);
        // The picker is built on every call but shown at most once per MIN_CLICK_DELAY_TIME; e.g.
        // a show at 5000 ms blocks a second show at 5600 ms (600 < 1000) but allows one at 6000
        // ms.
        long THISTIME = System.currentTimeMillis();
        if (THISTIME - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = THISTIME;
            pvChatCoinOptions.show();
        }
    }

    /**
     * 获取语音价格
     */
    public void getVoiceRate() {

        // Asks the server for charge configuration entries of type 16 and turns each entry's
        // config value into a picker label.
        GetChargeCfgListsReqBean getChargeCfgListsReqBean = new GetChargeCfgListsReqBean();
        getChargeCfgListsReqBean.setConfigType(16);
        // The loading dialog is closed on both the success and failure paths, so it cannot stay
        // open after either reply.
        LoadingDialog.show(getActivity());
        new CommentPresenter(getActivity()).post(ServiceInterface.GetChargeCfgList, getChargeCfgListsReqBean, new IBaseResponseCallBack() {
            @Override
            public void requestFailure(int errCode, String errMsg) {
                LoadingDialog.finish();
            }

            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

                LoadingDialog.finish();
                // rateList is replaced, not appended to, so labels from an earlier request do not
                // pile up.
                ArrayList<GetChargeCfgListsRespBean> rate = baseResponseBean.parseList(GetChargeCfgListsRespBean.class);
                rateList = new ArrayList<>();
                if (rate != null) {
                    for (GetChargeCfgListsRespBean voice : rate) {
                        rateList.add(voice.getConfigValue());
                    }

                    // An empty or missing list leaves the picker closed, and showVoiceRateList is
                    // never reached with a list it cannot index.
                    if (rateList.size() > 0)
                        showVoiceRateList();

                }
            }
        });

    }

    /**
     * Time of the last picker show; starting at 0 means the first call always passes the delay
     * check.
     */
    private long lastClickTime;
    /**
     * Minimum gap in milliseconds between two picker shows.
     */
    private long MIN_CLICK_DELAY_TIME = 1000;

    @Override
    public void onDestroy() {
        // Unregistering stops RxBus from calling into this fragment after it is destroyed.
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Scroll position restored when the tab is shown; both are reset to 0, so the page always
     * returns to the top.
     */
    int scrollX = 0;
    int scrollY = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is refreshed only when the tab is both visible and resumed, so a hint that comes
        // before the fragment is resumed triggers no request.
        if (isVisibleToUser && isResumed()) {
            refreshData();
            if (srcollview != null) {
                scrollX = 0;
                scrollY = 0;
                if (isVisibleToUser) {
                    // The scroll is posted rather than run directly so it happens after the
                    // pending layout of the refreshed content.
                    srcollview.post(new Runnable() {
                        @Override
                        public void run() {
                            srcollview.scrollTo(scrollX, scrollY);
                        }
                    });
                } else {
                    scrollX = srcollview.getScrollX();
                    scrollY = srcollview.getScrollY();
                }
            }
        }
    }


    /**
     * Menu rows shared by initNavigation, the list adapter and the item-click listener; row order
     * matters because wallet content is later written by index.
     */
    private ArrayList<NavigationBean> navigationBeans = new ArrayList<>();

    /**
     * Rebuilds the menu rows from scratch; the row set depends on the anchor flag first, then the
     * VIP flag, with the wallet balance defaulting to "0" when empty.
     */
    private void initNavigation() {
        String totalChatcoin = mineDetailBeanInfo.getTotalChatcoin();
        // Clearing first lets this run on every redraw without duplicating rows.
        navigationBeans.clear();

        // Anchors get six rows with the wallet at index 3; VIP users get six or seven and others
        // seven or eight, with the wallet at index 1 in both.
        if (SPManager.isAnchor()) {
            navigationBeans.add(new NavigationBean("主播工作台", "aiyu_ic_work"));
            navigationBeans.add(new NavigationBean("魅力特权", "aiyu_mine_ic11"));
            navigationBeans.add(new NavigationBean("最近访客", "aiyu_mine_ic4"));
            navigationBeans.add(new NavigationBean("我的钱包", "aiyu_mine_ic2", TextUtils.isEmpty(totalChatcoin) ? "0" : totalChatcoin));
            navigationBeans.add(new NavigationBean("我的家族", "aiyu_ic_jiazu"));
            navigationBeans.add(new NavigationBean("系统设置", "aiyu_ic_setting"));
        } else {
            if (SPManager.isVip()) {
                navigationBeans.add(new NavigationBean("VIP尊享特权", "aiyu_mine_ic1"));
                navigationBeans.add(new NavigationBean("我的钱包", "aiyu_mine_ic2", TextUtils.isEmpty(totalChatcoin) ? "0" : totalChatcoin));
                navigationBeans.add(new NavigationBean("我的动态", "aiyu_mine_ic3"));
                // The anchor-verification row is added only when the user object is present and
                // the sex stored in the cached detail is not 1.
                if (mineDetailBeanInfo.getUser() != null && SPManager.getMineDetailrespBean().getUser().getSex() != 1) {
                    navigationBeans.add(new NavigationBean("主播认证", "aiyu_mine_ic12"));
                }
                navigationBeans.add(new NavigationBean("最近访客", "aiyu_mine_ic4"));
                navigationBeans.add(new NavigationBean("我的家族", "aiyu_ic_jiazu"));
                navigationBeans.add(new NavigationBean("系统设置", "aiyu_ic_setting"));
            } else {
                navigationBeans.add(new NavigationBean("VIP尊享特权", "aiyu_mine_ic1"));
                navigationBeans.add(new NavigationBean("我的钱包", "aiyu_mine_ic2", TextUtils.isEmpty(totalChatcoin) ? "0" : totalChatcoin));
                navigationBeans.add(new NavigationBean("最近访客", "aiyu_mine_ic4"));
                navigationBeans.add(new NavigationBean("邀请赚钱", "aiyu_mine_ic7"));
                navigationBeans.add(new NavigationBean("我的动态", "aiyu_mine_ic3"));
                if (mineDetailBeanInfo.getUser() != null && SPManager.getMineDetailrespBean().getUser().getSex() != 1) {
                    navigationBeans.add(new NavigationBean("主播认证", "aiyu_mine_ic12"));
                }
                navigationBeans.add(new NavigationBean("我的等级", "aiyu_ic_level"));
                navigationBeans.add(new NavigationBean("我的家族", "aiyu_ic_jiazu"));
                navigationBeans.add(new NavigationBean("系统设置", "aiyu_ic_setting"));
            }
        }

        // Wallet text is rewritten with a unit suffix; because + binds tighter than ?:, "120"
        // becomes "120热豆" while an empty balance stays plain "0".
        if (SPManager.isAnchor()) {
            // Anchors also see the balance on the anchor card, and VIP users on the VIP block;
            // other users only see it in the menu row.
            tv_anchor_money.setText(TextUtils.isEmpty(totalChatcoin) ? "0" : totalChatcoin);
            navigationBeans.get(3).setContent(TextUtils.isEmpty(totalChatcoin) ? "0" : totalChatcoin + "热豆");
        } else if (SPManager.isVip()) {
            tv_gold_leftmoney.setText(TextUtils.isEmpty(totalChatcoin) ? "0" : totalChatcoin);
            navigationBeans.get(1).setContent(TextUtils.isEmpty(totalChatcoin) ? "0" : totalChatcoin + "热豆");
        } else {
            navigationBeans.get(1).setContent(TextUtils.isEmpty(totalChatcoin) ? "0" : totalChatcoin + "热豆");
        }


    }

    /**
     * 根据图片名称获取图片资源ID
     *
     * @param imgName
     * @return
     */
    public int getResource(String imgName) {
        // Looks up a drawable by name in the app's package; a name with no matching drawable
        // yields 0.
        return getActivity().getResources().getIdentifier(imgName, "drawable", getActivity().getPackageName());
    }

    /**
     * Creates a new adapter over the freshly built rows each time, so every change to the detail
     * or flags is reflected by calling this method again.
     */
    private void initBottomNavigation() {
        initNavigation();


        // Each row shows its icon by drawable name and its label; only the wallet row fills the
        // count text, and only the visitors row fills the avatar strip.
        adapter = new EasyAdapter<NavigationBean>(getContext(), navigationBeans, R.layout.bottom_navigation_mine_item) {
            @Override
            public void convert(ViewHolder helper, NavigationBean item, int position) {
                ((ImageView) helper.getView(R.id.navigation_image)).setImageResource(getResource(item.getImagName()));
                ((TextView) helper.getView(R.id.navigation_describe)).setText(item.getDescribe());
                if (item.getDescribe().equals("我的钱包")) {
                    ((TextView) helper.getView(R.id.tv_count)).setText(item.getContent());
                }
                // The avatar strip is looked up for every row, but filled only for the visitors
                // row.
                LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_addview);
                if (item.getDescribe().equals("最近访客")) {
                    List<VisitorBean> tempList = new ArrayList<>();
                    if (mineDetailBeanInfo.getVisitors() != null) {
                        // At most five visitors are shown; e.g. eight visitors give subList(0, 5),
                        // so five avatars, and three give all three.
                        tempList.addAll(mineDetailBeanInfo.getVisitors().size() > 5 ? mineDetailBeanInfo.getVisitors().subList(0, 5) : mineDetailBeanInfo.getVisitors());

                        // The strip is emptied before adding, so it holds only the avatars from
                        // this binding.
                        ll.removeAllViews();
                        if (tempList.size() != 0) {
                            for (VisitorBean bean : tempList) {
                                ll.addView(AddGoodView(bean));
                            }
                        }
                    }
                }


            }
        };
        bottomNavigation.setAdapter(adapter);
        // The list height is set from its children after the adapter is attached, since the row
        // count varies with the user type.
        HeightofListUtil.setListViewHeightBasedOnChildren(bottomNavigation);
        // Clicks are resolved by the row's label, not its position, so rows may move between user
        // types without breaking the actions.
        bottomNavigation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (navigationBeans.get(position).getDescribe()) {
                    case "主播工作台":
                        MobclickAgent.onEvent(getActivity(), "mj_anchor_work");
                        startActivity(new Intent(getActivity(), AnchorWorkActivity.class));
                        break;
                    case "VIP尊享特权":
                        MobclickAgent.onEvent(getActivity(), "mj_viptequan");
                        startActivity(new Intent(getActivity(), VipTQActivity.class).putExtra("page", 1));
                        break;
                    case "我的钱包":
                        MobclickAgent.onEvent(getActivity(), "mj_userWallet");
                        startActivity(new Intent(getActivity(), MyWalletActivity.class));
                        break;
                    case "联系客服":
                        ToastUtil.show(getContext(), "功能暂未开放");
                        break;
                    case "最近访客":
                        // Anchors and VIP users open the visitors tab (tab 5); anyone else gets a
                        // dialog whose first button closes it and opens the VIP page.
                        if (SPManager.isAnchor() || SPManager.isVip()) {
                            MobclickAgent.onEvent(getActivity(), "mj_userVisitor");
                            MineTabListActivity.start(getActivity(), 5);
                        } else {
                            new ShowViPDialog(getContext()).setTvTitle("亲，您还不是VIP\n只有VIP可以查看访客足迹哦").setOnItemClickBack(new ShowViPDialog.OnItemClickBack() {
                                @Override
                                public void onFistBntClick(ShowViPDialog dialog) {
                                    dialog.dismiss();
                                    MobclickAgent.onEvent(getActivity(), "mj_vip");
                                    startActivity(new Intent(getActivity(), VipTQActivity.class));
                                }
                            }).showDialog();

                        }

                        break;
                    case "我的动态":
                        MobclickAgent.onEvent(getActivity(), "mj_userDynamic");
                        startActivity(new Intent(getActivity(), FriendStatusActivity.class));
                        break;
                    case "我的等级":
                        MobclickAgent.onEvent(getActivity(), "mj_userGift");
                        startActivity(new Intent(getActivity(), MyRankActivity.class));
                        break;
                    case "幸运抽奖":
                        ToastUtil.show(getContext(), "功能暂未开放");
                        break;
                    case "任务中心":
                        MobclickAgent.onEvent(getActivity(), "mj_tastcenter");
                        TaskCenterAct.start(getActivity());
                        break;
                    case "玩转爱遇":
                        ToastUtil.show(getContext(), "功能暂未开放");
                        break;
                    case "邀请赚钱":
                        InvitationAwardAct.start(getActivity());
                        break;
                    case "美颜设置":
                        MobclickAgent.onEvent(getContext(), "mj_beatySetting");
                        startActivity(new Intent(getActivity(), TestActivity.class));
                        break;
                    case "系统设置":
                        MobclickAgent.onEvent(getContext(), "mj_userSetting");
                        startActivity(new Intent(getActivity(), SettingActivity.class));
                        break;
                    case "我的家族":
                        // Family routing reads the cached detail: a user with isFamily 1 opens the
                        // family home, a user with a positive family id opens the family info
                        // screen, and anyone else sees the family instructions.
                        if (SPManager.getMineDetailrespBean().getUser().getIsFamily() == 1) {
                            MobclickAgent.onEvent(getContext(), "mj_FamilyHome");
                            startActivity(new Intent(getActivity(), FamilyHomeActivity.class));
                        } else {
                            if (SPManager.getMineDetailrespBean().getFamilyID() > 0) {
                                MobclickAgent.onEvent(getContext(), "mj_FamilyInFo");
                                startActivity(new Intent(getActivity(), FamilyInFoActivity.class));
                            } else {
                                MobclickAgent.onEvent(getContext(), "mj_familyexplain");
                                startActivity(new Intent(getActivity(), FamilyInstructionsAct.class));
                            }
                        }

                        break;
                    case "魅力特权":
                        MobclickAgent.onEvent(getActivity(), "mj_meili");
                        startActivity(new Intent(getActivity(), VipPrivilegeActivity.class).putExtra("page", 0));
                        break;
                    case "主播认证":
                        MobclickAgent.onEvent(getActivity(), "mj_userSelfVerify");
                        startActivity(new Intent(getContext(), AnchorAuthExpActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * Receives RefreshBean.AcountObject events by type on the main thread; no event code is given.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(RefreshBean.AcountObject obj) {
        // The balances are compared as numbers, so "10" and "10.0" count as equal and the list is
        // not rebuilt. A non-empty stored balance and the event's balance must parse as numbers,
        // or parseDouble throws. An event that arrives before the detail is loaded is ignored.
        if (mineDetailBeanInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(mineDetailBeanInfo.getTotalChatcoin()) || Double.parseDouble(mineDetailBeanInfo.getTotalChatcoin()) != Double.parseDouble(obj.account)) {
            mineDetailBeanInfo.setTotalChatcoin(obj.account);
            // Rebuilding the menu rewrites the wallet row and the card balance from the updated
            // total.
            initBottomNavigation();

        }
    }

}
