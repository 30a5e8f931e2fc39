/*
 * Shows a fixed list of seven reward tasks in a pull-to-refresh list. initView wires the list and
 * asks the layout to refresh; pull-down and pull-up both go through fetchData to doGetUserList,
 * which builds the entries locally and hands them to fetchDone. optionType is only ever set to
 * REFRESH in this class, so each round clears mListDatas and refills it, and the adapter, which
 * holds that same list, stays at seven rows.
 */
package com.britenia.aiyu.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.TaskCenterAdapter;
import com.britenia.aiyu.been.TaskBean;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TaskCenterFragment extends TFragment {
    /**
     * REFRESH and LOAD_MORE are only markers for optionType; fetchDone clears the list only for
     * REFRESH.
     */
    public static final int REFRESH = 123;
    public static final int LOAD_MORE = 124;
    /**
     * 加载方式：loadMore/refresh
     */
    private int optionType = REFRESH;
    private View view;
    private PullToRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * 线性布局管理器
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * 数据集合
     */
    private List<TaskBean> mListDatas = new ArrayList<>();
    /**
     * 数据适配
     */
    private TaskCenterAdapter adapter;

    /**
     * Puts attention into the arguments; onCreateView reads them without a null check, so the
     * fragment has to be built here, with 0 used only if the key is absent.
     */
    public static TaskCenterFragment newInstance(int attention) {
        TaskCenterFragment fragment = new TaskCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("attention", attention);
        fragment.setArguments(bundle);
        return fragment;
    }

    int attention;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_find_dynamic_v1, null);
        attention = getArguments().getInt("attention", 0);
        initView(view);
        return view;
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        // Both views must be found before initRecyclerView, which uses swipeRefreshLayout and
        // recyclerView right away.
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        initRecyclerView();
        optionType = REFRESH;
        loadingData();
    }

    /**
     * 初始化控件
     */
    private void initRecyclerView() {
        swipeRefreshLayout.setPullUpEnable(true);//是否可上拉
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                optionType = REFRESH;
                fetchData(null);
            }

            @Override
            public void onPullUpToRefresh() {
                Long lastId = null;
                // The task list is fixed, so pull-up rebuilds it like a refresh instead of
                // appending the same entries again.
                optionType = REFRESH;
                fetchData(lastId);
            }
        });
        //线性布局管理器
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        //初始化adapter
        adapter = new TaskCenterAdapter(getActivity(), recyclerView, R.layout.item_task_center_v1, mListDatas);
        recyclerView.setAdapter(adapter);
        //加载中显示
        AiyuAppUtils.setEmptyView(adapter, getActivity(), "数据加载中....", false);
    }

    /**
     * 刷新界面
     */
    public void loadingData() {
        // No fetch is made here directly; in this class fetchData is reached only through the
        // refresh listener set in initRecyclerView.
        optionType = REFRESH;
        swipeRefreshLayout.setPullUpEnable(true);
        swipeRefreshLayout.autoRefresh();
    }

    /**
     * lastId is ignored because the task list has no paging, so every call rebuilds the whole
     * list.
     */
    public void fetchData(Long lastId) {//拉取数据
        doGetUserList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 生成任务列表
     */
    private void doGetUserList() {
        // Entries are built in place with no request, so this round cannot fail and yields the
        // same list each time; the number and text fields go to TaskBean as given.
        ArrayList<TaskBean> list = new ArrayList<>();
        list.add(new TaskBean(1,"新手任务","绑定手机号领2000热豆",1,"去完成",""));
        list.add(new TaskBean(2,"","完成首充奖200热豆",2,"待领取",""));
        list.add(new TaskBean(3,"每日任务","邀请一位用户完成注册奖200热豆",3,"已完成",""));
        list.add(new TaskBean(4,"","邀请一位用户完成注册奖200热豆",3,"已完成",""));
        list.add(new TaskBean(5,"","打赏主播礼物奖100热豆",1,"去完成",""));
        list.add(new TaskBean(6,"","视频聊天一次奖100热豆",1,"去完成",""));
        list.add(new TaskBean(7,"","完成一次充值送抽奖券一张",1,"去完成","抽奖券可在幸运大转盘中免费抽奖一次"));
        fetchDone(list);
    }

    /**
     * 数据取完成
     *
     * @param friendStatusList 数据
     */
    private void fetchDone(final List<TaskBean> friendStatusList) {
        // Both indicators are stopped right away, whichever direction started the round, before
        // the list update is posted.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
        postRunnable(new Runnable() {
            @Override
            public void run() {
                /**
                 * 判断刷新状态：下拉刷新/上拉加载
                 */
                if (optionType == REFRESH) {
                    // Always taken here, so the seven entries replace the old ones instead of
                    // doubling to fourteen.
                    mListDatas.clear();
                }
                mListDatas.addAll(friendStatusList);
                adapter.notifyDataSetChanged();
                adapter.closeLoadAnimation();
            }
        });
    }
}
