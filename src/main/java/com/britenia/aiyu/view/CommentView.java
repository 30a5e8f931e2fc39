/*
 * Shows the comments of one status in a list that pages by pull-up. The caller first calls
 * feachData with a status id, which stores the id. The pull-up listener reuses that id, together
 * with the id of the last loaded comment as lastId, to request the next page. Each response goes
 * through onFetchDataDone, which appends to mCommentBeans and installs a fresh adapter. isLoadMore
 * decides whether the next fetch clears the list first.
 */
package com.britenia.aiyu.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.CommentAdapter;
import com.britenia.aiyu.been.CommentBean;
import com.britenia.aiyu.been.request.CommentReqBean;
import com.britenia.aiyu.presenter.MyCommentPresenter;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentView {
    View view;
    RecyclerView recyclerView;

    CommentAdapter commentAdapter;
    ArrayList<CommentBean> mCommentBeans;
    PullToRefreshLayout swipeRefresh;
    Activity ac;
    /**
     * True makes the next feachData start from an empty list; onFetchDataDone and the pull-up
     * listener both set it back to false.
     */
    boolean isLoadMore = true;

    public CommentView setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
        return this;
    }

    String lastId = "";
    String id;

    public CommentView(Activity ac, View view) {
        this.ac = ac;
        this.view = view;
        initRecycleView();
    }

    private void initRecycleView() {
        recyclerView = view.findViewById(R.id.sl_recyclerview);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ac);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Only pull-up is used; pull-down refresh is off and its callback is empty.
        swipeRefresh.setPullDownEnable(false);
        swipeRefresh.setLoadMore(true);
        swipeRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
            }

            @Override
            public void onPullUpToRefresh() {
                isLoadMore = false;
                // This is -1 when nothing is loaded yet, so lastId keeps its value. With comments
                // 11, 12 and 13 loaded, lastId becomes "13" and is sent in the next request.
                int lastIndex = mCommentBeans == null ? -1 : mCommentBeans.size() - 1;
                if (lastIndex >= 0)
                    lastId = "" + mCommentBeans.get(lastIndex).getId();
                // id is null until feachData has run once, and Long.parseLong would then throw, so
                // a pull-up must not come before the first fetch.
                feachData(id);
            }
        });
    }

    /**
     * statusId must parse as a long, or Long.parseLong throws. With isLoadMore true, the stored
     * list and lastId are cleared first, so the response replaces what was shown.
     */
    public void feachData(String statusId) {
        if (isLoadMore) {
            if (mCommentBeans != null) {
                mCommentBeans.clear();
                lastId = "";
            }
        }
        id = statusId;
        CommentReqBean bean = new CommentReqBean();
        bean.setStatusId(Long.parseLong(statusId));
        if (!TextUtils.isEmpty(lastId))
            bean.setLastId(lastId);
        MyCommentPresenter.newInstance(ac).requestComment(bean,
                new MyCommentPresenter.CallBack() {
                    @Override
                    public void onSuss(
                            BaseResponseBean responseBean) {
                        ArrayList<CommentBean> list =
                                responseBean.parseList(CommentBean.class);
                        onFetchDataDone(true, list);
                    }

                    // Failures leave the list as it is and stop the refresh indicator.
                    @Override
                    public void onFail(int fail_code, String msg) {
                        onFetchDataDone(false, null);
                    }
                }, false);
    }

    private void onFetchDataDone(boolean isSuss, List<CommentBean> list) {
        // This runs on success and failure alike, so the pull indicators always stop.
        swipeRefresh.setRefreshing(false);
        swipeRefresh.setLoadMore(false);
        // Reset here, so the next fetch appends to the list unless setLoadMore(true) sets it
        // again.
        isLoadMore = false;
        if (isSuss) {
            if (mCommentBeans == null) {
                mCommentBeans = new ArrayList<>();
            }
            mCommentBeans.addAll(list);
            // Every successful fetch sets a new adapter over the same growing list instead of
            // notifying the old one.
            commentAdapter = new CommentAdapter(ac, mCommentBeans);
            recyclerView.setAdapter(commentAdapter);
            // An empty page turns pull-up off, which ends paging for this view.
            if (list == null || list.size() == 0)
                swipeRefresh.setPullUpEnable(false);
        }
    }
}
