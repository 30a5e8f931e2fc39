/*
 * Shows a two-column grid of video entries for one user and sex, paged by the id of the last
 * loaded item. onCreateView reads the arguments, seeds mListDatas from an SPManager cache keyed by
 * userId, sex and isFirst, and then builds the view. fetchData sends a VideoReqBean through
 * VideoPresenter. onSuccess and onFetchDataDone then either replace the list (REFRESH) or append
 * to it (LOAD_MORE). Paging starts on pull-up or from a scroll listener that preloads inside the
 * current page, and isLoadingMore blocks overlapping requests. RxBus EventObject messages update a
 * matching item's praise count in place.
 */
package com.britenia.aiyu.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.FindVideoAdapter;
import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.been.request.VideoReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.VideoPresenter;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.view.ScrollableHelper;
import com.britenia.aiyu.widget.RecyclerSpace;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FindVideoFragment extends TFragment implements ScrollableHelper.ScrollableContainer {
    public PullToRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private FindVideoAdapter adapter;
    private View view;
    private String userId;
    private String sex;
    /**
     * Defaults to true when the fragment is made through the three-argument newInstance, which
     * never stores it.
     */
    private boolean isRefeach;

    private GridLayoutManager gridLayoutManager;
    private boolean isLoadingMore;
    /**
     * Counts requests since the last refresh. fetchData resets it to 1 when there is no lastId and
     * adds one for every lastId request, including requests that later fail.
     */
    int curPage = 1;
    private int optionType = REFRESH;
    public static final int REFRESH = 0x7b;
    public static final int LOAD_MORE = 0x7c;
    private List<FindVideoBean> mListDatas = new ArrayList<>();
    /**
     * Holds the id of the last item when paging; null asks for the first page.
     */
    private String lastId = null;
    private boolean isFirst = false;

    VideoPresenter mVideoPresenter;

    public static FindVideoFragment newInstance(String userId, String sex, boolean isFirst) {
        FindVideoFragment findVideoFragment = new FindVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putBoolean("loadData", isFirst);
        bundle.putString("sex", sex);
        findVideoFragment.setArguments(bundle);
        return findVideoFragment;
    }

    public static FindVideoFragment newInstance(String userId, String sex, boolean isFirst, boolean isRefeach) {
        FindVideoFragment findVideoFragment = new FindVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putBoolean("loadData", isFirst);
        bundle.putBoolean("isRefeach", isRefeach);
        bundle.putString("sex", sex);
        findVideoFragment.setArguments(bundle);
        return findVideoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_find_video_v1, null);
        userId = getArguments().getString("userId", null);
        sex = getArguments().getString("sex", null);
        isFirst = getArguments().getBoolean("loadData", false);
        isRefeach = getArguments().getBoolean("isRefeach", true);
        RxBus.getDefault().register(this);
        // The key joins the three values, e.g. userId 7, sex 2 and isFirst true give "7_2_true". A
        // cached list replaces mListDatas before the adapter is built, so it shows at once.
        List<FindVideoBean> mData = SPManager.getVideoBean(userId + "_" + sex + "_" + isFirst);
        this.mListDatas = mData == null ? this.mListDatas : mData;
        initView(view);
        return view;
    }

    private void initView(View view) {
        findView(view);
        initRecyclerView();
        optionType = REFRESH;
        if (isFirst) {
            loadingData();
        }
        mVideoPresenter = new VideoPresenter(getActivity());
        // Cleared after the first load, so later loadingData checks and cache saves use a key
        // ending in "_false".
        isFirst = false;
    }

    private void findView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.swipe_refresh);
    }


    void loadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        // For an empty list this is -1 and lastId keeps its previous value; a null lastId restarts
        // at page 1.
        int i = mListDatas == null ? -1 : mListDatas.size() - 1;
        if (i >= 0) {
            lastId = "" + mListDatas.get(i).getId();
        }

        fetchData(lastId);
        // Set after the request is sent; onFetchDataDone reads it to append rather than replace.
        optionType = LOAD_MORE;
    }

    private void initRecyclerView() {
        swipeRefreshLayout.setPullDownEnable(isRefeach);
        swipeRefreshLayout.setPullUpEnable(true);
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Re-enables the paging that onSuccess turns off after an empty response, and
                // drops footer views before reloading from page 1.
                swipeRefreshLayout.setPullUpEnable(true);
                adapter.removeAllFooterView();
                optionType = REFRESH;
                lastId = null;
                fetchData(lastId);
            }

            @Override
            public void onPullUpToRefresh() {
                loadMore();
            }
        });
        gridLayoutManager = new GridLayoutManager(getActivity(), 2); //设置为一个2列的纵向网格布局
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new RecyclerSpace(2, ScreenUtil.dip2px(1.0F), false));
        adapter = new FindVideoAdapter(recyclerView, R.layout.item_find_video_v1, mListDatas, getContext());
        adapter.blindUserData(userId, sex);
        //设置加载动画
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {//滑到底部触发加载更多
                super.onScrollStateChanged(recyclerView, newState);
                int lastItemPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

                // 每页15条，当前页可见到第4条之后即预加载下一页
                if (lastItemPosition > ((curPage - 1) * 15 + 3) && lastItemPosition < curPage * 15) {
                    DLog.e(">>>>>lastItemPosition>>>" + lastItemPosition + ">curPage" + curPage);
                    loadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        AiyuAppUtils.setEmptyView(adapter, getActivity(), "数据加载中...", false);
    }

    public void loadingData() {
        optionType = REFRESH;
        swipeRefreshLayout.setPullUpEnable(true);
        // Auto-refreshes only when SPManager.isVideoRefresh returns true for the current key;
        // otherwise the cached list is left as it is.
        if (SPManager.isVideoRefresh(userId + "_" + sex + "_" + isFirst)) {
            swipeRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventObject mEventObject) {
        findData(mEventObject.mFindVideoBean, mEventObject.type);
    }

    /**
     * Type 1 adds one to the praise count and sets isComment to 1. Type 2 subtracts one, clamped
     * at zero so 0 stays 0, and sets isComment to 0. Other types only redraw. The loop stops at
     * the first item with the same id, and no match changes nothing.
     */
    public void findData(FindVideoBean extraInfoBean, int type) {
        for (FindVideoBean findAllBean1 : mListDatas) {
            if (findAllBean1.getId() == extraInfoBean.getId()) {
                if (type == 1) {
                    findAllBean1.setPraiseCnt(findAllBean1.getPraiseCnt() + 1);
                    findAllBean1.setIsComment(1);
                } else if (type == 2) {
                    findAllBean1.setPraiseCnt(findAllBean1.getPraiseCnt() - 1 < 0 ? 0 : findAllBean1.getPraiseCnt() - 1);
                    findAllBean1.setIsComment(0);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    public void fetchData(String lastId) {
        VideoReqBean videoReqBean = new VideoReqBean();
        if (!TextUtils.isEmpty(userId)) {
            videoReqBean.setUserId(userId);
        }
        if (!TextUtils.isEmpty(sex)) {
            videoReqBean.setSex(sex);
        }
        if (!TextUtils.isEmpty(lastId)) {
            ++curPage;
            videoReqBean.setLastId(lastId);
        } else {
            curPage = 1;
        }

        mVideoPresenter.requestFriendStatus(videoReqBean, new VideoPresenter.CallBack() {
            @Override
            public void requestFailure(int code, String msg) {
                // Unblocks paging; the list is kept and only the spinners stop.
                isLoadingMore = false;
                onFetchDataDone(false, null);
            }

            @Override
            public void requestSuccess(ArrayList<FindVideoBean> findVideoBeans) {
                onSuccess(findVideoBeans);
            }
        });
    }

    private void onFetchDataDone(boolean success, List<FindVideoBean> extraInfoBeans) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
        if (success) {
            if (optionType == REFRESH) {
                mListDatas.clear();
            }
            mListDatas.addAll(extraInfoBeans);
            if (optionType != REFRESH) {
                // Notifies only the appended range, e.g. 15 shown plus 15 new gives an insert at
                // position 15 with count 15.
                adapter.notifyItemRangeInserted(mListDatas.size() - extraInfoBeans.size(), extraInfoBeans.size());
            } else {
                adapter.notifyDataSetChanged();
            }
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    // 关闭loading
                    adapter.closeLoadAnimation();
                }
            });
        }
    }

    public void onSuccess(ArrayList<FindVideoBean> findAllBeans) {
        isLoadingMore = false;
        // A null or empty response is taken as the end of the data.
        if (findAllBeans != null && findAllBeans.size() > 0) {
            onFetchDataDone(true, findAllBeans);
            if (optionType == REFRESH) {
                // Only refresh results are cached, so the cache holds just the first page.
                SPManager.saveVideoBean(findAllBeans, userId + "_" + sex + "_" + isFirst);
            }
        } else {
            // Pull-up stays off until a pull-down re-enables it.
            swipeRefreshLayout.setPullUpEnable(false);
            // The last argument differs by whether items are already shown; what it changes is
            // handled inside AiyuAppUtils.
            if (mListDatas != null && mListDatas.size() > 0) {
                AiyuAppUtils.setEmptyView(adapter, getActivity(), "暂无数据", true);
            } else {
                AiyuAppUtils.setEmptyView(adapter, getActivity(), "暂无数据", false);
            }
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    @Override
    public View getScrollableView() {
        // Exposes the grid as the scrollable view required by
        // ScrollableHelper.ScrollableContainer.
        return recyclerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Carries an item and a type code into findData, where 1 marks a praise and 2 removes one. The
     * outer class reads its private fields directly.
     */
    public static class EventObject {
        private int type;
        private FindVideoBean mFindVideoBean;

        public EventObject(int type, FindVideoBean mFindVideoBean) {
            this.type = type;
            this.mFindVideoBean = mFindVideoBean;
        }
    }
}
