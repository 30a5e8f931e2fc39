/*
 * Shows a two-column, paged grid of people for one income category inside a MeetFragment parent,
 * whose meetPresenter does the network requests. A pull-down, loadingData or a scroll near the end
 * of a page calls fetchData, which registers this fragment as the presenter's callback. The reply
 * comes back through requestAnchorListSuccess or requestAnchorListFailure into onFetchDataDone1,
 * which merges it into mListDatas1 and caches a refreshed first page per category. lastId (current
 * page) and optionType (refresh or append) are shared between the request and reply sides, and
 * setIncome is meant to run before onCreate builds the adapter.
 */
package com.britenia.aiyu.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.houcheng.aiyu.framwork.widget.LoadingDialog;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.adapter.HotAdapter;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GreetResponse;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.SpeedGreetReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.widget.RecyclerSpace;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.avchatkit.common.TFragment;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;
import com.netease.nim.uikit.common.ui.recyclerview.listener.OnItemClickListener;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.other.app.http.req.AnchorListReqBean;
import com.other.app.presenter.MeetPresenter;
import com.other.main.service.GreetService;
import com.other.main.widget.Dialog.FirstGreetFreeDialog;
import com.other.main.widget.WaveView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the presenter's list callback and the free-greet dialog callback, so replies from
 * both arrive as method calls on this fragment.
 */
public class HotFragment extends TFragment implements MeetPresenter.StarAnchorList, FirstGreetFreeDialog.FirstFreeGreet {

    private View view;

    private GridLayoutManager gridLayoutManager;

    /**
     * Marks whether the next successful reply replaces the list or is appended to it.
     */
    public static final int REFRESH = 123;
    public static final int LOAD_MORE = 124;

    private int optionType = REFRESH;
    private HotAdapter adapter1;
    public PullToRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private WaveView mWaveView2;

    private List<HomeAnchorBeen> mListDatas1 = new ArrayList<>();
    /**
     * Page index last requested, starting at 1; the scroll trigger and the failure rollback both
     * derive their values from it.
     */
    int lastId = 1;//页数

    private ViewGroup rootLayout;

    private boolean isLoadingMore = false;

    private View headView;

    private int income;
    private Timer timer;
    /**
     * Set to false when the 15 second timer starts and to true when it fires.
     */
    private boolean outTime = false;

    /**
     * Maps income 2, 3 and 4 to cache slots 1, 2 and 3 and takes the cached list from that slot.
     * Any other income, or an empty cache result, keeps the current list. The adapter receives
     * mListDatas1 when it is built in onCreate, so a list swapped in later reaches the adapter
     * only at the next setNewData.
     */
    public void setIncome(int income) {
        this.income = income;
        List<HomeAnchorBeen> mListDatas;
        if (income == 2) {
            mListDatas = SPManager.gaveHomeData(1);
        } else if (income == 3) {
            mListDatas = SPManager.gaveHomeData(2);
        } else if (income == 4) {
            mListDatas = SPManager.gaveHomeData(3);
        } else {
            mListDatas = null;
        }
        mListDatas1 = (mListDatas == null) ? mListDatas1 : mListDatas;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated here rather than in onCreateView, so the same view is returned
        // every time onCreateView runs.
        view = getLayoutInflater().inflate(R.layout.fragment_hotchat_hot_v1, null);

        initView(view);
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    /**
     * Uses the same income-to-slot mapping as setIncome but falls back to slot 1, and returns
     * early unless SPManager reports that slot as due for a refresh. Otherwise it resets to page 1
     * in refresh mode, re-enables pull-up and starts the refresh animation, which ends up in
     * onPullDownToRefresh.
     */
    public void loadingData() {
        int type;
        if (income == 2) {
            type = 1;
        } else if (income == 3) {
            type = 2;
        } else if (income == 4) {
            type = 3;
        } else {
            type = 1;
        }
        if (!SPManager.isRefresh(type)) return;
        optionType = REFRESH;
        lastId = 1;
        swipeRefreshLayout.setPullUpEnable(true);
        swipeRefreshLayout.autoRefresh();
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        rootLayout = view.findViewById(R.id.root_layout);
        initRecyclerView();
        // Loads the next page once the last visible item lies in the back part of the current
        // seven-item window. With lastId 1, positions 4 to 6 trigger it, and with lastId 2,
        // positions 11 to 13. Since loadMoreData bumps lastId, scrolling again inside the same
        // window does not request the same page twice.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                View endChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);//得到屏幕上显示的最后一个Item
                int position = recyclerView.getChildLayoutPosition(endChild);//通过这个Item获得他在整个RecyclerView上的位置
                if (position > (lastId - 1) * 7 + 3 && position < lastId * 7) loadMoreData();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        ((MeetFragment) getParentFragment()).keyMatch(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Any call other than "visible and resumed" starts the 15 second timer.
        if (isVisibleToUser && isResumed()) {
            setTimer();
        } else {
            startTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        startTimer();
    }

    public void setTimer() {
    }

    /**
     * Reuses one Timer instance; each call resets outTime and schedules another task that sets it
     * after 15000 ms.
     */
    public void startTimer() {
        outTime = false;
        if (timer == null) timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                outTime = true;
            }
        }, 15000);
    }

    /**
     * Picks the request from anchor status, income and the parent's filter. For an anchor with
     * income 3 it asks for a user list, and for anyone else it asks for an anchor list. When the
     * parent's selection is off, anchors pass their own sex and non-anchors pass 2; when it is on,
     * both pass the parent's current sex.
     */
    private void fetchData(final int page) {
        boolean selectGirl = ((MeetFragment) getParentFragment()).isSelect();
        int currentSex = ((MeetFragment) getParentFragment()).getCurrentSex();
        int sex = SPManager.getLoginRespBean().getSex();
        ((MeetFragment) getParentFragment()).meetPresenter.setStarAnchorList(this);
        if (SPManager.isAnchor()) {
            if (income == 3) {
                if (selectGirl) {
                    ((MeetFragment) getParentFragment()).meetPresenter.requestUserList(page, currentSex, 1);
                } else {
                    ((MeetFragment) getParentFragment()).meetPresenter.requestUserList(page, sex, 1);

                }
            } else {
                if (selectGirl) {
                    ((MeetFragment) getParentFragment()).meetPresenter.requestStarAnchorList(page, currentSex, income);
                } else {
                    ((MeetFragment) getParentFragment()).meetPresenter.requestStarAnchorList(page, sex, income);
                }
            }
        } else {
            if (selectGirl) {
                ((MeetFragment) getParentFragment()).meetPresenter.requestStarAnchorList(page, currentSex, income);
            } else {
                ((MeetFragment) getParentFragment()).meetPresenter.requestStarAnchorList(page, 2, income);
            }
        }

    }

    /**
     * Increments the page before requesting it. If the request fails, onFetchDataDone1 steps
     * lastId back so the same page can be retried.
     */
    public void loadMoreData() {
        lastId = lastId + 1;
        fetchData(lastId);
        optionType = LOAD_MORE;
    }

    private void initRecyclerView() {
        // Pull-down always restarts at page 1 and clears footers; pull-up goes through
        // loadMoreData just like the scroll trigger does.
        swipeRefreshLayout.setPullUpEnable(true);
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                optionType = REFRESH;
                swipeRefreshLayout.setPullUpEnable(true);
                adapter1.removeAllFooterView();
                lastId = 1;
                fetchData(lastId);
            }

            @Override
            public void onPullUpToRefresh() {
                loadMoreData();
            }
        });
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerSpace(2, ScreenUtil.dip2px(5f), false));
        // The last argument is 2 only for an anchor viewing income 3, which is the case where
        // fetchData loads users instead of anchors.
        adapter1 = new HotAdapter(recyclerView, R.layout.item_hotchat_chat_v1, mListDatas1, ((income != 3 || !SPManager.isAnchor())) ? 1 : 2);
        AiyuAppUtils.setEmptyView(adapter1, getActivity(), "数据加载中....", false);
        adapter1.openLoadAnimation(1);
        // 设置adapter
        recyclerView.setAdapter(adapter1);
        // Change animations are turned off, so replacing the data with setNewData does not make
        // the cards flash.
        recyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView
                .addOnItemTouchListener(new OnItemClickListener<HotAdapter>() {
                    @Override
                    public void onItemClick(HotAdapter adapter, View view, int position) {
                        HomeAnchorBeen homeAnchorBeen = adapter1.getItem(position);
                        String targetId = homeAnchorBeen.getUserId() + "";
                        int type;
                        if (income == 3) {
                            // Gives 0 for an anchor and 1 otherwise. An anchor's income-3 list
                            // comes from requestUserList, so the detail page is opened with the
                            // item's id instead of its userId.
                            type = 1 ^ (SPManager.isAnchor() ? 1 : 0);
                            if (SPManager.isAnchor()) {
                                targetId = homeAnchorBeen.getId() + "";
                            }
                        } else type = 1;
                        AnchorDetailActivity.start(getActivity(), targetId + "", type, homeAnchorBeen.getHeadImageUrl());
                    }
                });
    }

    /**
     * Asks the parent to enable key match once the grid has scrolled past its first item.
     */
    public void recommendAKeyMatch() {
        if (gridLayoutManager.findFirstVisibleItemPosition() > 0) {
            ((MeetFragment) getParentFragment()).keyMatch(true);
        } else {
            ((MeetFragment) getParentFragment()).keyMatch(false);
        }
    }

    /**
     * Returns true only the first time it runs for a given user id key, because the flag is
     * written as true on both paths.
     */
    private boolean shouldShowGuide() {
        boolean firstGuide = (boolean) SPUtils.getInstance().get(getActivity(), SPManager.getUserId() + "showGuide", false);
        if (!firstGuide) {
            SPUtils.getInstance().put(getActivity(), SPManager.getUserId() + "showGuide", true);
            return true;
        }
        SPUtils.getInstance().put(getActivity(), SPManager.getUserId() + "showGuide", true);
        return false;
    }

    /**
     * Restarts the animator every 5000 ms by reposting itself; the chain stops when onDestroyView
     * clears the handler's callbacks.
     */
    private void stepRecursive(final ObjectAnimator animator) {
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                animator.start();
                stepRecursive(animator);
            }
        }, 5000);

    }

    /**
     * Fills the list request from the page, sex and income values supplied through the
     * StarAnchorList callback interface.
     */
    @Override
    public AnchorListReqBean getAnchorListReqBean(int current, int sex, int income) {
        AnchorListReqBean request = new AnchorListReqBean();
        request.setCurrent(current);
        request.setAnchorSex(sex);
        request.setIncome(income);
        return request;
    }

    /**
     * Always stops both refresh indicators first. An empty append disables pull-up and keeps the
     * existing items, while an empty refresh clears the grid. A non-empty refresh for income 2, 3
     * or 4 is also saved to cache slot 1, 2 or 3, which is where setIncome reads it from. For
     * example, a failed request for page 3 sets lastId back to 2.
     */
    private void onFetchDataDone1(boolean success, List<HomeAnchorBeen> anchorBeens) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
        if (!success) {
            if (optionType == LOAD_MORE && lastId > 1) lastId--;
            return;
        }
        if (anchorBeens == null || anchorBeens.size() == 0) {
            if (optionType == LOAD_MORE) {
                swipeRefreshLayout.setPullUpEnable(false);
                AiyuAppUtils.setEmptyView(adapter1, getActivity(), "暂无数据", true);
            } else {
                mListDatas1.clear();
                adapter1.setNewData(mListDatas1);
                AiyuAppUtils.setEmptyView(adapter1, getActivity(), "暂无数据", false);
            }
            return;
        }

        if (optionType == LOAD_MORE) {
            mListDatas1.addAll(anchorBeens);
            adapter1.setNewData(mListDatas1);
        } else if (optionType == REFRESH) {
            if (income == 2) SPManager.saveHomeData(anchorBeens, 1);
            else if (income == 3) SPManager.saveHomeData(anchorBeens, 2);
            else if (income == 4) SPManager.saveHomeData(anchorBeens, 3);
            mListDatas1.clear();
            mListDatas1.addAll(anchorBeens);
            adapter1.setNewData(mListDatas1);
        } else {
            mListDatas1.clear();
            mListDatas1.addAll(anchorBeens);
            adapter1.setNewData(mListDatas1);
        }
        postRunnable(() -> {
            adapter1.closeLoadAnimation();
        });
    }

    @Override
    public void requestAnchorListSuccess(List<HomeAnchorBeen> anchorBeens) {
        // The loading dialog is closed before the list is updated, on success and on failure
        // alike.
        LoadingDialog.finish();
        onFetchDataDone1(true, anchorBeens);
    }

    @Override
    public void requestAnchorListFailure(int code, String msg) {
        LoadingDialog.finish();
        onFetchDataDone1(false, null);
    }

    private void showMatchPopupWindow() {
        // The flag defaults to true, and it is cleared before the dialog is shown, so each user id
        // sees the dialog at most once, and only when the login sex is 1.
        boolean firstGreet = (boolean) SPUtils.getInstance().get(getActivity(), SPManager.getUserId() + "firstGreet", true);
        if (firstGreet && SPManager.getLoginRespBean().getSex() == 1) {
            SPUtils.getInstance().put(getActivity(), SPManager.getUserId() + "firstGreet", false);
            FirstGreetFreeDialog first = new FirstGreetFreeDialog();
            first.setmFirstFreeGreet(this);
            // The dialog cannot be dismissed by tapping outside it or pressing back; it reports
            // back through freeGreet.
            first.setCancelable(false);
            first.show(getChildFragmentManager(), "freeGreet");
        }
    }

    @Override
    public void freeGreet() {
        // Sends the speed-greet request with the current user's id and a fixed greeting text.
        CommentPresenter presenter = new CommentPresenter(getActivity());
        SpeedGreetReqBean speedGreetReqBean = new SpeedGreetReqBean();
        speedGreetReqBean.setId(SPManager.getUserId());
        speedGreetReqBean.setTitle("嗨，有空一起聊聊吗？");
        presenter.post(ServiceInterface.SpeedGreet, speedGreetReqBean, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // When the reply parses into a GreetResponse, it is handed to GreetService as the
                // "greet" extra. The success toast is shown even if parsing returns null.
                GreetResponse greetResponse = bean.parseObject(GreetResponse.class);
                if (greetResponse != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), GreetService.class);
                    intent.putExtra("greet", greetResponse);
                    getActivity().startService(intent);
                }
                ToastUtil.show(getActivity(), "一键打招呼成功");
            }

            @Override
            public void requestFailure(int errCode, String errMsg) {
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no scheduled task outlives the fragment.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending runnable and message, which ends the stepRecursive
        // loop and any postRunnable callbacks that are still queued.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Subscribe(
            code = 1002,
            threadMode = ThreadMode.MAIN
    )
    public void anchorAuthSucess() {
    }

}
