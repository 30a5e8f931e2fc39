/*
 * Builds a swipeable tab page whose pages depend on SPManager.isAnchor(): anchors get five pages
 * (new user, rush chat, dynamic, video, attention), other users get four (please chat, dynamic,
 * video, attention). initMagicIndicator7 fills mListFragments and titleList in matching order,
 * hands them to the pager adapter and links a MagicIndicator to the ViewPager. Both loadData and
 * the page-change listener map a page index back to its fragment by casting, so their index tables
 * must follow the order of that list. A row of text tabs mirrors the selected page. A NIM message
 * observer, registered in findView and removed in onDestroy, opens IncallActivity for certain call
 * attachments, and a string event on RxBus can switch to page 1.
 */
package com.britenia.aiyu.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.MainActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.ui.session.extension.CallAttachment;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.widget.ScaleTransitionPagerTitleView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.other.app.ui.IncallActivity;
import com.other.main.main.adapter.MeetViewPageAdapter;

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

public class FindFragment extends TFragment implements View.OnClickListener {
    /**
     * Index of the last selected page, written only in onPageSelected and read by loadData to
     * refresh that page; it starts at 0, so an early loadData refreshes the first page.
     */
    private int currenctFragment;
    /**
     * Text tabs shown above the pager; findView hides either tv_please_chat or tv_rush_chat
     * depending on the role, so the other four stay visible.
     */
    private TextView tv_please_chat ,tv_rush_chat,tv_dynamic,tv_video,tv_attention;
    private ViewPager viewPager;
    private MeetViewPageAdapter pagerAdapter;
    private View view;
    private FindAttentionFragment findAttentionFragment;
    private FindDynamicFragment findDynamicFragment;
    private FindVideoFragment findVideoFragment;
    private FindPleaseChatFragment findPleaseChatFragment;
    private NewUserChatFragment newUserChatFragment;
    private FindRushchatFragment findRushchatFragment;

    /**
     * Pages in display order, built once in initMagicIndicator7; the casts in loadData and
     * onPageSelected rely on this exact order.
     */
    private ArrayList<Fragment> mListFragments = new ArrayList<>();
    /**
     * Tab titles kept index by index in step with mListFragments; the navigator adapter reads its
     * count and labels from here.
     */
    List<String> titleList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_find_v1, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Subscribes tabCur to RxBus; the matching unregister is in onDestroy.
        RxBus.getDefault().register(this);
        // findView must run first because initMagicIndicator7 uses viewPager, and findView's tab
        // highlighting needs all five text tabs looked up.
        findView(view);
        initMagicIndicator7(view);
    }

    /**
     * Refreshes only the page at currenctFragment by calling its loadingData, using the role's
     * index table: for anchors 0 new user, 1 rush chat, 2 dynamic, 3 video, 4 attention; otherwise
     * 0 please chat, 1 dynamic, 2 video, 3 attention. An index outside the table does nothing.
     */
    public void loadData() {
        if(SPManager.isAnchor()){
            switch (currenctFragment){
                case 0:
                    ((NewUserChatFragment)mListFragments.get(0)).loadingData();
                    break;
                case 1:
                    if(SPManager.isAnchor()) {
                        ((FindRushchatFragment)mListFragments.get(1)).loadingData();
                    }else {
                        ((FindPleaseChatFragment)mListFragments.get(1)).loadingData();
                    }
                    break;
                case 2:
                    ((FindDynamicFragment)mListFragments.get(2)).loadingData();
                    break;
                case 3:
                    ((FindVideoFragment)mListFragments.get(3)).loadingData();
                    break;
                case 4:
                    ((FindAttentionFragment)mListFragments.get(4)).loadingData();
                    break;
            }

        }else {
            switch (currenctFragment){
                case 0:
                    ((FindPleaseChatFragment)mListFragments.get(0)).loadingData();
                    break;
                case 1:
                    ((FindDynamicFragment)mListFragments.get(1)).loadingData();
                    break;
                case 2:
                    ((FindVideoFragment)mListFragments.get(2)).loadingData();
                    break;
                case 3:
                    ((FindAttentionFragment)mListFragments.get(3)).loadingData();
                    break;
            }
        }

    }

    /**
     * Looks up the pager and text tabs and routes every tab click to onClick. It then hides the
     * chat tab that does not belong to the role and highlights the remaining one as the starting
     * selection.
     */
    private void findView(View view){
        viewPager = view.findViewById(R.id.viewPager);
        tv_please_chat = view.findViewById(R.id.tv_please_chat);
        tv_please_chat.setOnClickListener(this);
        tv_rush_chat = view.findViewById(R.id.tv_rush_chat);
        tv_rush_chat.setOnClickListener(this);
        tv_dynamic = view.findViewById(R.id.tv_dynamic);
        tv_dynamic.setOnClickListener(this);
        tv_video = view.findViewById(R.id.tv_video);
        tv_video.setOnClickListener(this);
        tv_attention = view.findViewById(R.id.tv_attention);
        tv_attention.setOnClickListener(this);

        if(SPManager.isAnchor()){
            tv_please_chat.setVisibility(View.GONE);
            changeTabTextPress(tv_rush_chat);
        }else{
            tv_rush_chat.setVisibility(View.GONE);
            changeTabTextPress(tv_please_chat);
        }

        // The observer is registered here on each view creation and stays active until onDestroy
        // passes false.
        registerObservers(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        registerObservers(false);
    }

    /**
     * The same messageReceiverObserver instance has to be passed for both true and false so the
     * NIM service can match and drop it on unregister.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(messageReceiverObserver, register);
    }

    /**
     * Receives batches of incoming messages. For each message carrying a CallAttachment with type
     * 8 and notice type 4, it starts the incoming-call screen unless this fragment reports itself
     * visible and the pager shows page 0. For example, visible on page 2 opens the screen, while
     * visible on page 0 does not. Every matching message in a batch starts its own activity.
     */
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            NimSpManager.getLoginRespBean(getContext());
            if (imMessages != null) {
                for (IMMessage d : imMessages) {
                    if (d.getAttachment() instanceof CallAttachment) {
                        CallAttachment callAttachment = (CallAttachment) d.getAttachment();
                        if (callAttachment.getType() == 8 && callAttachment.getNoticeType() ==  4) {
                            if(!isVisibleToUser()){
                                showDialog(callAttachment);
                            }else if(viewPager.getCurrentItem() != 0 ){
                                showDialog(callAttachment);
                            }
                        }
                    }
                }
            }
            DLog.i("测试",imMessages.toString());
        }
    };

    /**
     * Starts IncallActivity instead of showing a dialog, passing the caller alias, head URL and
     * user id as the extras "nickName", "headUrl" and "userId". The user id is concatenated with
     * "" so it is always sent as a String.
     */
    public void showDialog(CallAttachment call) {
        Intent intent = new Intent();
        intent.putExtra("nickName", call.getAlias());
        intent.putExtra("headUrl", call.getHeadUrl());
        intent.putExtra("userId", call.getUserId() + "");
        intent.setClass(getContext(), IncallActivity.class);
        startActivity(intent);
    }

    /**
     * Creates the pages and their titles in one order: the role-specific chat pages come first,
     * followed by dynamic, video and attention for everyone. For an anchor this gives indices 0 to
     * 4 and five titles; for other users it gives indices 0 to 3 and four titles.
     */
    private void initMagicIndicator7(View view) {
        findDynamicFragment = FindDynamicFragment.newInstance(0);
        findVideoFragment = FindVideoFragment.newInstance(null,null,false);
        findAttentionFragment = FindAttentionFragment.newInstance(1);
        if(SPManager.isAnchor()){
            newUserChatFragment = new NewUserChatFragment();
            mListFragments.add(newUserChatFragment);
            titleList.add("新用户");
            findRushchatFragment = new FindRushchatFragment();
            mListFragments.add(findRushchatFragment);
            titleList.add("抢聊");
        }else{
            findPleaseChatFragment = new FindPleaseChatFragment();
            mListFragments.add(findPleaseChatFragment);
            titleList.add("求聊");
        }
        mListFragments.add(findDynamicFragment);
        mListFragments.add(findVideoFragment);
        mListFragments.add(findAttentionFragment);
        titleList.add("动态");
        titleList.add("视频");
        titleList.add("关注");
        // The child fragment manager nests the pages inside this fragment's own lifecycle.
        pagerAdapter = new MeetViewPageAdapter(getChildFragmentManager(), mListFragments, titleList);
        viewPager.setAdapter(pagerAdapter);
        final MagicIndicator magicIndicator = view.findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Sets the fraction of the navigator width that the selected title is scrolled toward.
        commonNavigator.setScrollPivotX(0.65f);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titleList is initialised where it is declared, so this normally returns its
                // size: 5 for anchors and 4 otherwise.
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Every title is created as a ScaleTransitionPagerTitleView, so the cast that
                // follows for setMinScale always matches.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(20);
                ((ScaleTransitionPagerTitleView) simplePagerTitleView).setMinScale(0.75f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title changes the pager page, and any actual change runs the
                        // same onPageSelected path as a swipe.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 14dp width set below instead of
                // sizing it to the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 14));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                indicator.setColors(Color.parseColor("#FF4A9A"), Color.parseColor("#FF59C5"), Color.parseColor("#FF67EC"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // No helper binds the indicator to the pager, so this listener forwards scroll, select and
        // state events by hand. On selection it also resets the text tabs, records the index,
        // tells MainActivity which dialogs to show, highlights the matching text tab and loads
        // that page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
                // All text tabs are cleared first. Anchor page 0 highlights none of them and also
                // skips setDialogVisible, so MainActivity keeps whatever it was last given.
                changTabTextDefault();
                currenctFragment = i;
                if(SPManager.isAnchor()){
                    switch (i){
                        case 0:
                            ((NewUserChatFragment)mListFragments.get(0)).loadingData();
                            break;
                        case 1:
                            ((MainActivity) getActivity()).setDialogVisible(false,false,false,false);
                            changeTabTextPress(tv_rush_chat);
                            ((FindRushchatFragment)mListFragments.get(1)).loadingData();
                            break;
                        case 2:
                            ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                            changeTabTextPress(tv_dynamic);
                            ((FindDynamicFragment)mListFragments.get(2)).loadingData();
                            break;
                        case 3:
                            ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                            changeTabTextPress(tv_video);
                            ((FindVideoFragment)mListFragments.get(3)).loadingData();
                            break;
                        case 4:
                            ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                            changeTabTextPress(tv_attention);
                            ((FindAttentionFragment)mListFragments.get(4)).loadingData();
                            break;
                    }

                }else {
                    switch (i){
                        case 0:
                            ((MainActivity) getActivity()).setDialogVisible(false,false,false,false);
                            changeTabTextPress(tv_please_chat);
                            ((FindPleaseChatFragment)mListFragments.get(0)).loadingData();
                            break;
                        case 1:
                            ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                            changeTabTextPress(tv_dynamic);
                            ((FindDynamicFragment)mListFragments.get(1)).loadingData();
                            break;
                        case 2:
                            ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                            changeTabTextPress(tv_video);
                            ((FindVideoFragment)mListFragments.get(2)).loadingData();
                            break;
                        case 3:
                            ((MainActivity) getActivity()).setDialogVisible(true, SPManager.isAnchor(), SPManager.isAnchor(), !SPManager.isAnchor());
                            changeTabTextPress(tv_attention);
                            ((FindAttentionFragment)mListFragments.get(3)).loadingData();
                            break;
                    }

                }


            }


            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
        // Page 0 is the anchor's new-user page or the other users' please-chat page.
        viewPager.setCurrentItem(0);
        // Keeps up to three pages on each side alive; from page 0 of the anchor's five, pages 1 to
        // 3 stay built and page 4 is created only when approached.
        viewPager.setOffscreenPageLimit(3);

    }

    /**
     * Runs on the main thread for String events from RxBus. Only that exact string switches to
     * page 1, which is rush chat for anchors and dynamic for other users; any other string is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabCur(String tab) {
        if("com.britenia.aiyu.act.mainactivity".equals(tab)){
            viewPager.setCurrentItem(1);
        }
    }


    /**
     * The text tabs select pages by the order built in initMagicIndicator7: for anchors rush chat is
     * page 1 and the shared pages sit at 2-4, otherwise please chat is page 0 and they sit at 1-3.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_please_chat:
                changeTabTextPress(tv_please_chat);
                // Page 0 here is please chat, because this tab is visible only to non-anchors.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_rush_chat:
                changeTabTextPress(tv_rush_chat);
                // This tab is visible only to anchors, for whom page 1 is rush chat.
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_dynamic:
                changeTabTextPress(tv_dynamic);
                viewPager.setCurrentItem(SPManager.isAnchor() ? 2 : 1);
                break;
            case R.id.tv_video:
                changeTabTextPress(tv_video);
                viewPager.setCurrentItem(SPManager.isAnchor() ? 3 : 2);
                break;
            case R.id.tv_attention:
                changeTabTextPress(tv_attention);
                viewPager.setCurrentItem(SPManager.isAnchor() ? 4 : 3);
                break;
        }
    }

    /**
     * Clears all five tabs before pressing the chosen one, so exactly one tab looks selected.
     */
    private void changeTabTextPress(TextView tv_Select){
        changTabTextDefault();
        AiyuAppUtils.setTabTextPress(tv_Select);
    }

    private void changTabTextDefault(){
        AiyuAppUtils.setTabTextDefault(tv_please_chat);
        AiyuAppUtils.setTabTextDefault(tv_rush_chat);
        AiyuAppUtils.setTabTextDefault(tv_dynamic);
        AiyuAppUtils.setTabTextDefault(tv_video);
        AiyuAppUtils.setTabTextDefault(tv_attention);
    }


}
