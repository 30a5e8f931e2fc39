/*
 * Shows a list of chat entries filtered by sex and keeps it fresh by polling. Tapping the boy or
 * girl tab, or receiving the string event "rushchat" on RxBus, starts a five-second timer. Its
 * ticks run on a timer thread and are posted to mHandler, which calls fetchData. fetchData sends
 * rushChatReqBean through RushChatPresenter, and both callbacks end in onFetchDataDone, which
 * refills mListDatas, the list shared with the adapter. Polling stops on onPause or when the
 * fragment is hidden, and restarts only through another tab tap or event.
 */
package com.britenia.aiyu.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.FindRushchatAdapter;
import com.britenia.aiyu.been.FindRushchatBean;
import com.britenia.aiyu.been.request.RushChatReqBean;
import com.britenia.aiyu.presenter.RushChatPresenter;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FindRushchatFragment extends TFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private FindRushchatAdapter adapter;
    private View view;
    private PullToRefreshLayout swipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Only REFRESH is ever assigned in this class, so onFetchDataDone always takes its
     * notifyDataSetChanged branch.
     */
    private int optionType = REFRESH;
    public static final int REFRESH = 0x7b;
    public static final int LOAD_MORE = 0x7c;
    /**
     * The same instance is handed to the adapter in initRecyclerView and is never reassigned, so
     * it is cleared and refilled in place.
     */
    private List<FindRushchatBean> mListDatas = new ArrayList<>();
    private RoundTextView tv_boy;
    private RoundTextView tv_girl;
    String sex = "1";      //默认男生(1),女生(2)
    private RushChatPresenter rushChatPresenter;
    /**
     * One bean is reused for every request; the tab handlers change its sex before reloading.
     */
    private RushChatReqBean rushChatReqBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_find_rushchat_v1, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        findView(view);
        rushChatPresenter = new RushChatPresenter(getActivity());
        rushChatReqBean = new RushChatReqBean();
        rushChatReqBean.setSex(sex);
        initRecyclerView();
        optionType = REFRESH;
        // Receives the string events handled by onDataSynEvent; onDestroy unregisters.
        RxBus.getDefault().register(this);
    }


    private void setTimer() {
        // Cancel a running timer so repeated calls don't stack periodic fetches
        if (task != null) {
            stopTimer();
        }
        // A new MyTimeTask and TimerTask are built each time because a cancelled Timer or
        // TimerTask cannot be scheduled again.
        task = new MyTimeTask(5 * 1000, new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, so it only posts a message and leaves the
                // fetch and view work to mHandler.
                mHandler.sendEmptyMessage(TIMER);
            }
        });
        task.start();
    }

    /**
     * Serves as the Message what code checked in mHandler; it equals the 5000 ms period only by
     * value.
     */
    private final static int TIMER = 5 * 1000;
    private MyTimeTask task;
    /**
     * The no-argument constructor binds it to the Looper of the thread that constructs the
     * fragment, and fetchData runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMER:
                    fetchData();
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (task != null) {
            stopTimer();
        }
    }

    private void stopTimer() {
        task.stop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only hiding stops polling; becoming visible again does not restart it.
        if (!isVisibleToUser) {
            if (task != null) {
                stopTimer();
            }
        }
    }

    public class MyTimeTask {
        private Timer timer;
        private TimerTask task;
        private long time;

        public MyTimeTask(long time, TimerTask task) {
            this.task = task;
            this.time = time;
            if (timer == null) {
                // timer is always null in a new instance, so each MyTimeTask owns its own Timer
                // thread.
                timer = new Timer();
            }
        }

        public void start() {
            // With zero delay the first fetch happens at once, then again every time milliseconds,
            // with fixed-delay scheduling.
            timer.schedule(task, 0, time);
        }

        public void stop() {
            if (null != timer) {
                // Cancelling the Timer ends its thread and drops pending runs; the task is
                // cancelled as well.
                timer.cancel();
                if (task != null) {
                    task.cancel();
                }
            }
        }
    }

    private void findView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.swipe_refresh);
        tv_boy = (RoundTextView) view.findViewById(R.id.tv_boy);
        tv_boy.setOnClickListener(this);
        tv_girl = (RoundTextView) view.findViewById(R.id.tv_girl);
        tv_girl.setOnClickListener(this);
    }

    public void fetchData() {
        rushChatPresenter.requestRushChat(rushChatReqBean, new RushChatPresenter.CallBack() {
            @Override
            public void onSuss(ArrayList<FindRushchatBean> findRushchatBeans) {
                onFetchDataDone(true, findRushchatBeans);
            }

            @Override
            public void onFail(int code, String msg) {
                onFetchDataDone(false, null);
            }
        }, false);
    }

    public void loadingData() {
        optionType = REFRESH;
        swipeRefreshLayout.autoRefresh();
        setTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        // Any other string only produces the log line below.
        if (event.equals("rushchat")) {
            setTimer();
        }
        Log.i("接收", "接收到了");
    }

    public static class DataSynEvent {
        public int type;

        public DataSynEvent(int type) {
            this.type = type;
        }
    }

    private void initRecyclerView() {
        // Pull-up paging is off, so the list only ever shows one response.
        swipeRefreshLayout.setLoadMore(false);
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                optionType = REFRESH;
                fetchData();
            }

            @Override
            public void onPullUpToRefresh() {
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FindRushchatAdapter(getContext(), recyclerView, R.layout.item_find_rushchat_v1, mListDatas);
        recyclerView.setAdapter(adapter);
        AiyuAppUtils.setEmptyView(adapter, getActivity(), "暂无数据", false);
    }

    @Override
    public void onClick(View view) {
        // Each tab highlights itself, stores its sex in the shared request bean, and restarts
        // refresh and polling; tapping the tab that is already selected reloads too.
        switch (view.getId()) {
            case R.id.tv_boy:
                changeTabTextPress(tv_boy);
                sex = "1";
                rushChatReqBean.setSex(sex);
                loadingData();
                break;
            case R.id.tv_girl:
                changeTabTextPress(tv_girl);
                sex = "2";
                rushChatReqBean.setSex(sex);
                loadingData();
                break;
        }
    }

    private void changeTabTextPress(RoundTextView view) {
        // Both tabs are reset first so that exactly one ends up highlighted.
        changTabTextDefault();
        view.setTextColor(Color.parseColor("#FFFFFF"));
        view.getDelegate().setBackgroundColor(Color.parseColor("#FA7268"));
    }

    private void changTabTextDefault() {
        tv_boy.setTextColor(Color.parseColor("#FA7268"));
        tv_boy.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));

        tv_girl.setTextColor(Color.parseColor("#FA7268"));
        tv_girl.getDelegate().setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    private void onFetchDataDone(boolean success, List<FindRushchatBean> extraInfoBeans) {
        swipeRefreshLayout.setRefreshing(false);
        // Adapter and list are emptied before success is checked, so each response replaces the
        // whole list and a failed one leaves it empty.
        adapter.clearData();
        mListDatas.clear();
        if (success) {
            if (optionType == REFRESH) {
                mListDatas.clear();
            }
            mListDatas.addAll(extraInfoBeans);
            if (optionType != REFRESH) {
                adapter.notifyItemRangeChanged(mListDatas.size() - extraInfoBeans.size(), mListDatas.size() - 1);
            } else {
                adapter.notifyDataSetChanged();
            }
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    adapter.closeLoadAnimation();
                }

            });

        }
    }
}
