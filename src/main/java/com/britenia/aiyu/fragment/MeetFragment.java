/*
 * Hosts the five-page browse screen (recommend, hot, nearby, new, rankings) in a ViewPager and
 * runs the speed-match request through MeetPresenter, with this fragment as its ISpeedMatchView.
 * onCreateView calls findView, which creates the presenter and attaches this fragment to it,
 * builds the pager and its MagicIndicator title strip, and loads the user's sex from the saved
 * login. requestSpeedMatch applies its gates, then opens a MatchDialog with a 22-second timer and
 * asks the presenter to match. requestSpeedMatchSuccess saves the match id and sets the IS_MATCH
 * preference, and the timer reads that preference when it ends. The fragment registers with RxBus
 * in onCreateView and unregisters in onDestroy, so it receives the EventMatch and code 1002 events
 * in between.
 */
package com.britenia.aiyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.act.SearchActivity;
import com.britenia.aiyu.act.WelcomeActivity;
import com.britenia.aiyu.been.CategoryModel;
import com.britenia.aiyu.been.MatchGreedRepBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.LoginRespBean;
import com.britenia.aiyu.uikit.http.been.request.SpeedGreetReqBean;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.uikit.ui.dialog.CommonDialog;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.britenia.aiyu.view.PagerSlidingTabStrip;
import com.britenia.aiyu.widget.ScaleTransitionPagerTitleView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.avchatkit.common.util.TimeUtil;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.other.app.http.req.GetChargeCfgListsReqBean;
import com.other.app.presenter.MeetPresenter;
import com.other.main.main.EventBean.EventMatch;
import com.other.main.main.EventBean.EventShowGuide;
import com.other.main.main.adapter.MeetViewPageAdapter;
import com.other.main.widget.Dialog.GiveMoneyDialog;
import com.other.main.widget.Dialog.MatchDialog;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Besides the page callbacks, it implements View.OnClickListener for the search button and the
 * five TextView tabs.
 */
public class MeetFragment extends TFragment implements View.OnClickListener, MeetPresenter.ISpeedMatchView {
    private ViewPager viewPager;
    private PagerSlidingTabStrip pagerStrip;
    private MeetViewPageAdapter pagerAdapter;
    private TextView recommendView;
    private TextView hotView;
    private TextView nearbyView;
    private TextView listView;
    private TextView newPeopleView;
    public MeetPresenter meetPresenter;
    private int currentSex;
    private ArrayList<String> sexList;
    private CommentPresenter presenter;
    private ArrayList<GetChargeCfgListsRespBean> getChargeCfgListsRespBeans;
    /**
     * Loading text shared as a constant; it is not read anywhere in this class.
     */
    public static final String LOADING_STR = "数据加载中....";
    /**
     * Preference key for the "match in progress" flag. showDialog reads the same key written as a
     * literal, so the two must stay equal.
     */
    public static final String IS_MATCH = "IS_MATCH";
    /**
     * Id of the last successful speed match. It stays null until requestSpeedMatchSuccess runs,
     * and the timer in showDialog only cancels the match when it is non-null.
     */
    private Long matchId;
    /**
     * Time of the last accepted match request, in seconds from TimeUtil.currentTimeSecond. It
     * starts at 0, so the first request always clears the 60-second check.
     */
    long lastRequestSpeedMatchTime;
    private MatchDialog dialogFragment;
    /**
     * Holds the latest 22-second match timer from showDialog. Each call to showDialog replaces it.
     */
    private CountDownTimer timer;
    private CountDownTimer timer1;
    private boolean isSelect;
    /**
     * Child page last selected. It is only assigned in the page-change listener, so it is null
     * until that callback first runs.
     */
    private Fragment currenctFragment;
    /**
     * Child pages in pager order. The five titles in titleList must line up with this list index
     * for index.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles read by the navigator adapter for both the count and the label of each tab.
     */
    List<String> titleList = new ArrayList<>();


    public MeetFragment() {
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The boolean is stored as isSelect, which isSelect() returns. setSexData passes false here.
     */
    public void setCurrentSex(int currentSex, boolean b) {
        this.currentSex = currentSex;
        isSelect = b;
    }


    /**
     * Dismisses the match dialog when an EventMatch arrives on the main thread. It uses
     * dismissAllowingStateLoss so it cannot throw if the state is already saved.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPop(EventMatch eventStartPlay) {
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    /************* 视频语音匹配 start *************/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must contain every id looked up in findView and initMagicIndicator7,
        // including viewPager, magic_indicator and search_button.
        View view = inflater.inflate(R.layout.fragment_hotchat_v1, container, false);
        findView(view);
        // Registration is paired with the unregister in onDestroy. Until onDestroy runs, the
        // @Subscribe methods here can fire.
        RxBus.getDefault().register(this);
        // Defaults to true when the key was never stored, so the give-coin check only runs once
        // "firstGreet" has been saved as false.
        Boolean isShow = (Boolean) SPUtils.getInstance().get(getActivity(), "firstGreet", true);
        if (!isShow) {
            showGiveCoin();
        }
        return view;
    }

    /**
     * Forwards visibility changes to the current page when it is a HotFragment. It calls setTimer
     * when the fragment becomes visible and startTimer when it is hidden. Nothing is forwarded
     * before the first page selection, because currenctFragment is still null then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        attentionTranslateAnimation(isVisibleToUser);
        if (currenctFragment instanceof HotFragment) {
            if (isVisibleToUser) {
                ((HotFragment) currenctFragment).setTimer();
            } else {
                ((HotFragment) currenctFragment).startTimer();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * Handles RxBus code 1002. It restarts at WelcomeActivity with CLEAR_TOP, removing any
     * activities above it, and then finishes the host activity.
     */
    @Subscribe(code = 1002, threadMode = ThreadMode.MAIN)
    public void anchorAuthSucess() {
        Intent intent = new Intent(getActivity(), WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
    }


    /**
     * Cancels both timers so that onFinish cannot reach a destroyed fragment. It then detaches
     * every view from the presenter and unregisters from RxBus. onDestroyView runs earlier and
     * sets meetPresenter to null, so the presenter block here only acts when it is still set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (meetPresenter != null) {
            meetPresenter.setmIAnchorListAttentionView(null);
            meetPresenter.setSpeedMatchView(null);
            meetPresenter.setStarAnchorList(null);
            meetPresenter.setmIRandomOnLineUser(null);
            meetPresenter.setAnchorListView(null);
            meetPresenter.setAnchorNewListView(null);
            meetPresenter.setNearByUserView(null);
            meetPresenter = null;
        }
        RxBus.getDefault().unregister(this);
    }

    /**
     * Positions follow fragmentList: 0 recommend, 1 hot, 2 nearby, 3 new, 4 rankings.
     */
    public void setCurrenct(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * Binds the five tab TextViews and routes their clicks to onClick. The presenter must exist
     * before the pager is built, and the sex data is read from the saved login last.
     */
    private void findView(View view) {
        recommendView = (TextView) view.findViewById(R.id.tv_recommend);
        recommendView.setOnClickListener(this);
        hotView = (TextView) view.findViewById(R.id.tv_hot);
        hotView.setOnClickListener(this);
        nearbyView = (TextView) view.findViewById(R.id.tv_nearby);
        nearbyView.setOnClickListener(this);
        newPeopleView = (TextView) view.findViewById(R.id.tv_new_people);
        newPeopleView.setOnClickListener(this);
        listView = (TextView) view.findViewById(R.id.tv_list);
        listView.setOnClickListener(this);

        meetPresenter = new MeetPresenter(getActivity());
        meetPresenter.setSpeedMatchView(this);
        initCallButton();
        // 魔术指示器
        initMagicIndicator7(view);
        getChargeCfgListsRespBeans();
        setSexData();
    }

    private void setSexData() {
        // Requires a saved login; getLoginRespBean's result is used without a null check.
        setCurrentSex(SPManager.getLoginRespBean().getSex(), false);
        sexList = new ArrayList<>();
        // Index 0 is the male label and index 1 the female label.
        sexList.add("男");
        sexList.add("女");
    }

    /**
     * Returns at once when the config list is already set. Otherwise it builds a request with
     * config type 12.
     */
    public void getChargeCfgListsRespBeans() {
        if (null != getChargeCfgListsRespBeans) {
            return;
        }
        new CommentPresenter(getActivity());
        GetChargeCfgListsReqBean reqBean = new GetChargeCfgListsReqBean();
        reqBean.setConfigType(12);
    }


    private void attentionTranslateAnimation(boolean isShow) {
    }


    private void initCallButton() {

    }


    public int getCurrentSex() {
        return 2;
    }

    /**
     * The checks run in order and the first one that fails shows a toast and returns. They are:
     * voice switched off (openVoice 0), the user is an anchor, and fewer than 60 seconds since the
     * last accepted request. For example, with the last request at second 1000, a call at 1045
     * gives 45 < 60 and is refused, while a call at 1060 goes through.
     */
    public void requestSpeedMatch() {
        if (SPManager.getLoginRespBean().getOpenVoice() == 0){
            ToastUtil.show(getActivity(),"语音功能已关闭，请打开视频功能");
            return;
        }
        if (SPManager.isAnchor()) {
            ToastUtil.show(getActivity(), "主播无法进行匹配");
            return;
        }
        if (TimeUtil.currentTimeSecond() - lastRequestSpeedMatchTime < 60) {
            ToastUtil.show(getActivity(), "一分钟后才可继续匹配");
            return;
        }
        // The analytics event is logged for every request that passes the three gates, even one
        // later stopped by the balance check.
        MobclickAgent.onEvent(getActivity(),"mj_speedMatch");

        // Anchors have already returned above, so this branch is always taken here.
        if (!SPManager.isAnchor()) {
            SPUtils.getInstance().put(getActivity(), "match_price","1");
            // The match rate is compared with the account's chat coins. For example, a rate of 30
            // against 20 coins opens the recharge dialog and returns without matching; 30 against
            // 30 continues.
            if (NimSpManager.getLoginRespBean(getActivity()).getMatchRate() > NimSpManager.getLoginRespBean(getActivity()).getAccount().getChatCoin()) {
                SpannableStringBuilder bottomTv = SpannableStringUtils.getBuilder("不能给对方送礼物哦").create();
                new CommonDialog(getActivity()).setCanceled(false)
                        .setDialogBg(R.drawable.aiyu_dialog_not_gold_bg)
                        .setTopBgRid(R.drawable.aiyu_ic_no_gold_msg)
                        .setTitle("热豆余额不足")
                        .setContent(bottomTv)
                        .setButtonText("残忍拒绝", "立即充值")
                        .setButtonBoldText(false, false)
                        .setOnItemClickBack(new CommonDialog.OnItemClickBack() {
                            @Override
                            public void onFistBntClick(CommonDialog dialog) {
                                dialog.onDismiss();
                            }

                            @Override
                            public void onSecondBntClick(CommonDialog dialog) {
                                dialog.onDismiss();
                                Intent intent = new Intent();
                                // Opens the recharge screen through an implicit intent action,
                                // which the receiving activity must declare in its intent filter.
                                // NEW_TASK allows it to start as a new task.
                                intent.setAction("com.britenia.aiyu.GoldRechargeAct");//action与接受Activity中的Intent-filter中的Action的值一致
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getActivity().startActivity(intent);
                            }
                        }).showDialog();
                return;
            }
            // The cooldown time is only recorded after the balance check passes, so a refused
            // balance does not start the 60-second wait.
            showDialog();
            lastRequestSpeedMatchTime = TimeUtil.currentTimeSecond();
            // The presenter reports back through requestSpeedMatchSuccess or
            // requestSpeedMatchFailure on this fragment.
            meetPresenter.requestSpeedMatch(SPManager.getUserId());
        }

    }

    /**
     * Returns true when no request time is stored under "<userId>time" (value 0), or when the
     * stored time is at least 120000 ms (2 minutes) old; in the second case it also deletes the
     * key. Returns false inside that window. For example, a time stored 90 s ago gives false, and
     * one stored 130 s ago gives true and clears the key.
     */
    public boolean isInvalidOrders() {
        long currentTime = System.currentTimeMillis();
        long lastTime = (long) SPUtils.getInstance().get(getContext(), NimSpManager.getLoginRespBean(getContext()).getId() + "time", 0L);
        if (lastTime != 0) {
            if (currentTime - lastTime < 120 * 1000) {
                return false;
            } else {
                SPUtils.getInstance().remove(getContext(), NimSpManager.getLoginRespBean(getContext()).getId() + "time");
                return true;
            }
        }
        return true;
    }

    public void keyMatch(boolean bo) {

    }

    /**
     * The view is going away, so the presenter stops calling this fragment as its speed-match
     * view. Dropping the reference also means a later onDestroy skips its presenter cleanup.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (meetPresenter != null) {
            meetPresenter.setSpeedMatchView(null);
        }
        meetPresenter = null;
    }

    /************* 视频语音匹配 end *************/

    /************* ViewPager start *************/
    private void initMagicIndicator7(View view) {
        // Page 0 is built with argument 1 for normal users and 2 for anchors.
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        if (!NimSpManager.isAnchor(getActivity())) {
            fragmentList.add(RecommendFragment.newInstance(1));//普通用户
        } else {
            fragmentList.add(RecommendFragment.newInstance(2));//主播
        }
        view.findViewById(R.id.search_button).setOnClickListener(this);
        HotFragment hotfragment = new HotFragment();
        hotfragment.setIncome(2);
        HotFragment nearByfragment = new HotFragment();
        nearByfragment.setIncome(3);
        HotFragment newfragment = new HotFragment();
        newfragment.setIncome(4);

        // The list order is hot (income 2), nearby (income 3), new (income 4), rankings. The page
        // positions used in onPageSelected and onClick refer to this order.
        fragmentList.add(hotfragment);
        fragmentList.add(nearByfragment);
        fragmentList.add(newfragment);
        fragmentList.add(new RankingsFragment());


        titleList.add("推荐");
        titleList.add("热门");
        titleList.add("附近");
        titleList.add("新人");
        titleList.add("榜单");
        // The adapter uses the child fragment manager, so the pages are nested in this fragment
        // and share its lifecycle.
        pagerAdapter = new MeetViewPageAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(pagerAdapter);


        MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Sets where the selected title settles when the strip scrolls: 0.65 of the navigator's
        // width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales between 0.75 of its size and full size as it moves in and out
                // of selection. A tap on a title jumps the pager to that index.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(20f);
                ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(0.75f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a fixed 14dp by 4dp bar with 2dp rounded corners. The bar speeds up as it
                // leaves a tab and slows down as it arrives, and its color moves through three
                // pink shades.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FF4A9A"),Color.parseColor("#FF59C5"),Color.parseColor("#FF67EC"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // The MagicIndicator is not bound to the pager any other way, so all three scroll
        // callbacks must be forwarded to keep the tab strip in step.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // When a page is selected, it reloads that page's data and tells MainActivity
                // whether to show its dialog. The first argument is true on pages 0 to 3 and false
                // on rankings (4). The casts depend on the fixed list order above.
                currenctFragment = fragmentList.get(position);
                magicIndicator.onPageSelected(position);
                if (position == 0) {
                    keyMatch(true);
                    if (fragmentList.get(0) instanceof RecommendFragment){
                        ((RecommendFragment) fragmentList.get(0)).loadingData();
                    }
                    ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                } else if (position == 1) {
                    ((HotFragment)fragmentList.get(1)).loadingData();
                    ((HotFragment)fragmentList.get(1)).recommendAKeyMatch();
                    ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                } else if (position == 2) {
                    keyMatch(false);
                    ((HotFragment)fragmentList.get(2)).loadingData();
                    ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                } else if (position == 3) {
                    keyMatch(false);
                    ((HotFragment)fragmentList.get(3)).loadingData();
                    ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                }else if (position == 4) {
                    keyMatch(false);
                    ((RankingsFragment)fragmentList.get(4)).loadingData();
                    ((MainActivity) getActivity()).setDialogVisible(false, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);

            }



        });
        viewPager.setCurrentItem(0);
        // With five pages, a limit of 4 keeps all of them alive, so switching pages does not
        // destroy and recreate them.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Builds the same pages for the PagerSlidingTabStrip and TextView-tab layout. Here the order
     * after page 0 is hot, new, nearby, rankings. The listener highlights the matching TextView on
     * each page change.
     */
    private void initViewPager(View view) {
        pagerStrip = (PagerSlidingTabStrip) view.findViewById(R.id.pagerStrip);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        if (!NimSpManager.isAnchor(getActivity())) {
            fragmentList.add(RecommendFragment.newInstance(1));//普通用户
        } else {
            fragmentList.add(RecommendFragment.newInstance(2));//主播
        }
        view.findViewById(R.id.search_button).setOnClickListener(this);
        HotFragment hotfragment = new HotFragment();
        hotfragment.setIncome(2);
        HotFragment nearByfragment = new HotFragment();
        nearByfragment.setIncome(3);
        HotFragment newfragment = new HotFragment();
        newfragment.setIncome(4);

        fragmentList.add(hotfragment);
        fragmentList.add(newfragment);
        fragmentList.add(nearByfragment);
        fragmentList.add(new RankingsFragment());

        // initMune sets the titles and adapter, so the fragments must already be in fragmentList.
        initMune(null);
        viewPager.setOffscreenPageLimit(5);

        changeTabTextPress(recommendView);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is reset first, so only the tab for the new page stays highlighted.
                changTabTextDefault();
                currenctFragment = fragmentList.get(position);
                if (position == 0) {
                    changeTabTextPress(recommendView);
                    keyMatch(true);
                    if (fragmentList.get(0) instanceof RecommendFragment){
                        ((RecommendFragment) fragmentList.get(0)).loadingData();
                    }
                    ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                } else if (position == 1) {
                    changeTabTextPress(hotView);
                    ((HotFragment)fragmentList.get(1)).loadingData();
                    ((HotFragment)fragmentList.get(1)).recommendAKeyMatch();
                    ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                } else if (position == 2) {
                    changeTabTextPress(nearbyView);
                    keyMatch(false);
                    ((HotFragment)fragmentList.get(2)).loadingData();
                    ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                } else if (position == 3) {
                    changeTabTextPress(newPeopleView);
                    keyMatch(false);
                    ((HotFragment)fragmentList.get(3)).loadingData();
                    ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                }else if (position == 4) {
                    changeTabTextPress(listView);
                    keyMatch(false);
                    ((RankingsFragment)fragmentList.get(4)).loadingData();
                    ((MainActivity) getActivity()).setDialogVisible(false, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets the five titles, attaches the adapter, binds the tab strip to the pager, and starts on
     * page 0. The dataList argument is not read.
     */
    private void initMune(List<CategoryModel> dataList) {
        titleList.add("推荐");
        titleList.add("热门");
        titleList.add("附近");
        titleList.add("新人");
        titleList.add("榜单");
        getActivity().getSupportFragmentManager();
        pagerAdapter = new MeetViewPageAdapter(getChildFragmentManager(), fragmentList, null);

        viewPager.setAdapter(pagerAdapter);


        pagerStrip.setViewPager(viewPager);
        pagerStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(0);
    }

    /**
     * Returns all five TextView tabs to the unselected look: 15sp, normal weight, no underline
     * drawable.
     */
    public void changTabTextDefault() {
        recommendView.setSelected(false);
        recommendView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        recommendView.setCompoundDrawables(null, null, null, null);
        recommendView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        hotView.setSelected(false);
        hotView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        hotView.setCompoundDrawables(null, null, null, null);
        hotView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        nearbyView.setSelected(false);
        nearbyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        nearbyView.setCompoundDrawables(null, null, null, null);
        nearbyView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        newPeopleView.setSelected(false);
        newPeopleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        newPeopleView.setCompoundDrawables(null, null, null, null);
        newPeopleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        listView.setSelected(false);
        listView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        listView.setCompoundDrawables(null, null, null, null);
        listView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Each tab tap moves the pager and highlights that tab itself, so the highlight does not wait
     * for a page-change callback.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_button:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.tv_hot:
                viewPager.setCurrentItem(1);
                changeTabTextPress(hotView);
                break;
            case R.id.tv_nearby:
                viewPager.setCurrentItem(2);
                changeTabTextPress(nearbyView);
                break;
            case R.id.tv_new_people:
                viewPager.setCurrentItem(3);
                changeTabTextPress(newPeopleView);
                break;
            case R.id.tv_recommend:
                viewPager.setCurrentItem(0);
                changeTabTextPress(recommendView);
                break;
            case R.id.tv_list:
                viewPager.setCurrentItem(4);
                changeTabTextPress(listView);
                break;
        }
    }

    /**
     * Resets all tabs, then gives this one the selected look: 22sp, bold, with a bottom underline
     * drawable.
     */
    public void changeTabTextPress(TextView textView) {
        changTabTextDefault();
        textView.setSelected(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        textView.setTypeface(DemoCache.getTypeface());
        // This call replaces the typeface set just above, so the tab ends up in the default bold
        // face.
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        Drawable drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.aiyu_line_pg);
        // setCompoundDrawables draws the drawable using its own bounds, so the bounds are set to
        // its minimum size first.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        textView.setCompoundDrawables(null, null, null, drawableLeft);
    }

    /**
     * The request carries only the current user id. The gender argument is not put into it.
     */
    @Override
    public SpeedGreetReqBean getSpeedMatchReqBean(Long gender) {
        SpeedGreetReqBean speedGreetReqBean = new SpeedGreetReqBean();
        speedGreetReqBean.setId(SPManager.getUserId());
        return speedGreetReqBean;
    }

    @Override
    public void requestSpeedMatchSuccess(MatchGreedRepBean matchGreedRepBean) {
        // The id is stored under "<userId>matchId" as a string, and the returned anchor ids are
        // saved. Setting IS_MATCH to "true" is what lets the showDialog timer cancel the match
        // when its time runs out.
        matchId = matchGreedRepBean.getSpeedMatchInfoId();
        SPUtils.getInstance().put(getActivity(),SPManager.getUserId()+"matchId",matchId+"");
        NimSpManager.saveMatchAnchorList(getActivity(), matchGreedRepBean.getAnchorUserIdList());
        Preferences.saveString(IS_MATCH, "true");


    }

    @Override
    public void requestSpeedMatchFailure(int retCode, String message) {
    }

    /**
     * The dialog is created once and reused. The isAdded check keeps a dialog that is already
     * shown from being added a second time.
     */
    public void showDialog() {
        if (dialogFragment == null) {
            dialogFragment = new MatchDialog();
            dialogFragment.setCancelable(false);
        }
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getChildFragmentManager(), "meetFragment");
        }
        // Runs once after 22000 ms; the 1000 ms ticks do nothing. If no match has started by then
        // (IS_MATCH still "true"), it toasts, asks the presenter to cancel the stored match,
        // clears the flag and closes the dialog.
        timer = new CountDownTimer(22000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (Preferences.getSharedPreferences().getString("IS_MATCH", "").equals("true")) {
                    ToastUtil.show(getActivity(), "主播正在赶来，请稍候再试");
                    if (matchId != null && meetPresenter != null) {
                        meetPresenter.requestSpeedMatchOut(matchId);
                    }

                    Preferences.saveString("IS_MATCH", "false");

                    dialogFragment.dismissAllowingStateLoss();
                }
            }

        }.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPop(EventShowGuide eventStartPlay) {
    }

    /**
     * Calls attentionTranslateAnimation with true, as setUserVisibleHint does when the fragment
     * becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        attentionTranslateAnimation(true);
    }

    /**
     * Shows the give-coin dialog only while the saved login has isGiveCoin equal to 0. It then
     * saves 1, so later calls do not show the dialog again.
     */
    public void showGiveCoin() {
        int isGiveCoin = SPManager.getLoginRespBean().getIsGiveCoin();
        if (isGiveCoin == 0) {
            new GiveMoneyDialog().show(getChildFragmentManager(), "giveCoin");
            LoginRespBean loginRespBean = SPManager.getLoginRespBean();
            loginRespBean.setIsGiveCoin(1);
            SPManager.saveLoginRespBean(loginRespBean);
        }
    }
}
