/*
 * Hosts a four-page ranking screen with one text tab above a swipeable pager, where each page is a
 * RankSubFragment. Tab clicks and page swipes both end in loadingData. loadingData marks the tab
 * for curPos, moves the pager to that page, and tells that page to recolor its text and fetch its
 * data. The root view and the pager's child fragments are built once in onCreate. Bus registration
 * is tied to the create and destroy calls.
 */
package com.britenia.aiyu.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.widget.MyViewPager;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.other.main.main.adapter.MeetViewPageAdapter;

import java.util.ArrayList;

public class RankingsFragment extends TFragment implements View.OnClickListener {

    TextView title;
    TextView tv_rank_day;
    TextView tv_rank_week;
    TextView tv_rank_month;
    TextView tv_rank_whole;
    private View view;
    MyViewPager viewPager;
    MeetViewPageAdapter pagerAdapter;
    /**
     * Index of the selected page and tab, from 0 to 3. The click handler, the page listener and
     * loadingData all share it, and loadingData casts the page at this index.
     */
    int curPos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated once, with no parent, and every onCreateView returns this same
        // view, so the tabs, the pager and the four child pages are set up only once per fragment
        // instance.
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_hotchat_rank_v1, null);
        initView(view);
        // Registered here and unregistered in onDestroy, so registration lasts for the whole
        // create-to-destroy lifetime.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Every entry in fragmentList is a RankSubFragment, so the casts hold for any curPos from 0 to
     * 3. The tab and pager are updated before the page is asked to fetch with true.
     */
    public void loadingData() {
        changeTabPress(curPos);
        ((RankSubFragment) fragmentList.get(curPos)).changTextColor();
        ((RankSubFragment) fragmentList.get(curPos)).fetchData(true);
    }

    private void initView(View view) {
        title = (TextView) view.findViewById(R.id.title_text);
        tv_rank_day = (TextView) view.findViewById(R.id.tv_rank_day);
        tv_rank_day.setOnClickListener(this);
        tv_rank_week = (TextView) view.findViewById(R.id.tv_rank_week);
        tv_rank_week.setOnClickListener(this);
        tv_rank_month = (TextView) view.findViewById(R.id.tv_rank_month);
        tv_rank_month.setOnClickListener(this);
        tv_rank_whole = (TextView) view.findViewById(R.id.tv_rank_whole);
        tv_rank_whole.setOnClickListener(this);

        viewPager = (MyViewPager) view.findViewById(R.id.viewPager);
        // Page index and newInstance argument run in opposite order: page 0, the day tab, holds
        // newInstance(3), and page 3, the whole tab, holds newInstance(0).
        fragmentList.add(RankSubFragment.newInstance(3));
        fragmentList.add(RankSubFragment.newInstance(2));
        fragmentList.add(RankSubFragment.newInstance(1));
        fragmentList.add(RankSubFragment.newInstance(0));
        pagerAdapter = new MeetViewPageAdapter(getChildFragmentManager(), fragmentList, null);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of three keeps every other page alive, so moving between tabs
        // does not rebuild the child fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // After a swipe, the new page is recorded and every tab is reset. loadingData then
                // highlights the matching tab and fetches for that page.
                curPos = position;
                changTabTextDefault();
                loadingData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    public void setUserVisibleHint(boolean isVisibleToUsers) {
        super.setUserVisibleHint(isVisibleToUsers);
    }

    public void setSelectBg(RoundTextView textView) {
        textView.getDelegate().setBackgroundColor(Color.parseColor("#FF2E79"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    @Override
    public void onClick(View view) {
        // Tab ids map to page indexes 0 to 3 in the same order changeTabPress uses. A click from
        // any other id leaves curPos unchanged.
        switch (view.getId()) {
            case R.id.tv_rank_day:
                curPos = 0;
                break;
            case R.id.tv_rank_week:
                curPos = 1;
                break;
            case R.id.tv_rank_month:
                curPos = 2;
                break;
            case R.id.tv_rank_whole:
                curPos = 3;
                break;
        }
        changeTabPress(curPos);
        loadingData();
    }

    /**
     * Calling setCurrentItem with a page other than the current one fires onPageSelected, which
     * runs loadingData before this switch returns.
     */
    private void changeTabPress(int position) {
        switch (position) {
            case 0:
                viewPager.setCurrentItem(0);
                changeTabTextPress(tv_rank_day);
                break;
            case 1:
                viewPager.setCurrentItem(1);
                changeTabTextPress(tv_rank_week);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                changeTabTextPress(tv_rank_month);
                break;
            case 3:
                viewPager.setCurrentItem(3);
                changeTabTextPress(tv_rank_whole);
                break;
        }
    }

    public void changeTabTextPress(TextView textView) {
        // Every tab is reset first, so exactly one tab ends up with the selected text color.
        changTabTextDefault();
        textView.setTextColor(Color.parseColor("#FF5D99"));
    }

    public void changTabTextDefault() {
        tv_rank_day.setTextColor(Color.parseColor("#999999"));
        // Passing nulls removes any drawable shown beside the tab text. Only the text color is set
        // again for the selected tab.
        tv_rank_day.setCompoundDrawables(null, null, null, null);
        tv_rank_week.setTextColor(Color.parseColor("#999999"));
        tv_rank_week.setCompoundDrawables(null, null, null, null);
        tv_rank_month.setTextColor(Color.parseColor("#999999"));
        tv_rank_month.setCompoundDrawables(null, null, null, null);
        tv_rank_whole.setTextColor(Color.parseColor("#999999"));
        tv_rank_whole.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    public void initView(ArrayList<UserDetailRespBean> chatLists) {
    }

    public void initAttenImage(UserDetailRespBean mChatListBean, ImageView atten_anchor_select) {
    }

    public void getChatList(int lastId, int type, int sex) {
    }

    public void initAtttenImageRes(UserDetailRespBean mChatListBean, ImageView atten_anchor_select) {
    }

}
