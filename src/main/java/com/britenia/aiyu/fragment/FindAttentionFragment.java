/*
 * Shows a pull-to-refresh list of user status posts and lets the user praise or delete entries;
 * the "attention" argument picks which feed is shown. Pulling down, or the page becoming visible,
 * fetches the first page with a null last id, and pulling up passes the id of the last loaded
 * item. fetchDone then replaces or extends mListDatas depending on optionType. The adapter holds
 * mListDatas by reference, so each change is followed by notifyDataSetChanged. Praise and delete
 * requests arrive as RxBus events, so the fragment joins the bus when its view is built and leaves
 * it in onDestroy.
 */
package com.britenia.aiyu.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.AnchorDetailAdapter;
import com.britenia.aiyu.been.DianzanObject;
import com.britenia.aiyu.been.PraiseBean;
import com.britenia.aiyu.been.UserStatusBean;
import com.britenia.aiyu.been.request.CommentReqBean;
import com.britenia.aiyu.been.request.DeleteStatuReqbean;
import com.britenia.aiyu.been.request.PariseReqBean;
import com.britenia.aiyu.been.request.UserStatusReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.presenter.MyCommentPresenter;
import com.britenia.aiyu.presenter.PraisePresenter;
import com.britenia.aiyu.presenter.UserStatusPresent;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FindAttentionFragment extends TFragment {
    /**
     * Values held in optionType: REFRESH makes fetchDone clear the list before adding results, and
     * LOAD_MORE makes it append.
     */
    public static final int REFRESH = 123;
    public static final int LOAD_MORE = 124;

    /**
     * Stores the feed selector under "attention", where onCreateView and initRecyclerView read it
     * back; 0 gives query type 3 and adapter mode 1, and any other value gives query type 4 and
     * mode 2.
     */
    public static FindAttentionFragment newInstance(int mAttention) {
        FindAttentionFragment fragment = new FindAttentionFragment();
        Bundle args = new Bundle();
        args.putInt("attention", mAttention);
        fragment.setArguments(args);
        return fragment;
    }

    private View view;
    private RecyclerView recyclerView;
    private CommentPresenter commentPresenter;
    /**
     * fetchDone reads this when a response arrives to choose between replacing and appending.
     */
    private int optionType = REFRESH;
    private LinearLayoutManager linearLayoutManager;
    private PullToRefreshLayout swipeRefreshLayout;
    private int lastId = 1;
    private int attention;
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_find_dynamic_v1, null);
        // Read before initView because initRecyclerView passes attention to the adapter
        // constructor.
        attention = getArguments().getInt("attention", 0);
        initView(view);
        return view;
    }

    private void initView(View view) {
        swipeRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        commentPresenter = new CommentPresenter(getActivity());
        initRecyclerView();
        optionType = REFRESH;
        // Registering lets onMainThread and onDeleteEvent receive events; onDestroy balances it.
        RxBus.getDefault().register(this);
        // A page the pager made visible before its view existed is loaded now.
        if (getUserVisibleHint()) {
            swipeRefreshLayout.autoRefresh();
        }
    }

    private void initRecyclerView() {
        // One request bean is built here and reused for every page; fetchData changes only its
        // last id between calls.
        userStatusPresent = new UserStatusPresent(getActivity());
        userStatusReqBean = new UserStatusReqBean();
        userStatusReqBean.setStatus(1);
        userStatusReqBean.setQryType(getArguments().getInt("attention", 0) == 0 ? 3 : 4);
        // 启用上拉加载
        swipeRefreshLayout.setPullUpEnable(true);
        // 添加事件
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                //下拉刷新操作
                optionType = REFRESH;
                // Any footer views are removed before the list is reloaded from its first page.
                adapter.removeAllFooterView();
                fetchData(null);
            }

            @Override
            public void onPullUpToRefresh() {
                // A null id asks for the first page when nothing is loaded. Otherwise the last
                // item's id, parsed as a long, marks where the next page starts, so item ids must
                // be numeric strings or parseLong throws.
                Long lastStatusId = null;
                if (mListDatas.size() > 0) {
                    lastStatusId = Long.parseLong(mListDatas.get(mListDatas.size() - 1).getId());
                }
                fetchData(lastStatusId);
                // After this is set, fetchDone appends the returned page instead of clearing the
                // list.
                optionType = LOAD_MORE;
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AnchorDetailAdapter(recyclerView, R.layout.friend_status_item_v1, mListDatas,attention==0?1:2);
        recyclerView.setAdapter(adapter);
        // Shows the "no data yet" text while the adapter has no items.
        AiyuAppUtils.setEmptyView(adapter, getActivity(), "暂无数据", false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView, while swipeRefreshLayout is still null;
        // initView covers that case through its getUserVisibleHint check.
        if (isVisibleToUser && swipeRefreshLayout != null) {
            optionType = REFRESH;
            lastId = 1;
            // 启用上拉加载
            swipeRefreshLayout.setPullUpEnable(true);
            swipeRefreshLayout.autoRefresh();
        }
    }

    private CommentReqBean getCommentReqBean(int lastId) {
        CommentReqBean bean = new CommentReqBean();
        bean.setStatusId(Long.parseLong("15245646565"));
        bean.setLastId("" + lastId);
        Log.e("comment--->", bean.toString());
        return bean;
    }

    private List<UserStatusBean> mListDatas = new ArrayList();
    private AnchorDetailAdapter adapter;
    UserStatusPresent userStatusPresent;
    UserStatusReqBean userStatusReqBean;

    /**
     * 获取数据
     */
    public void fetchData(Long lastId) {
        // Null means the first page, and a status id means the page after that item; the value
        // stays in the shared request bean until the next call.
        userStatusReqBean.setLastId(lastId);
        doGetUserList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyCommentPresenter.onDestory();
        RxBus.getDefault().unregister(this);
    }

    private void doGetUserList() {
        // A null list on success is ignored, leaving the list as it is; a failure only stops both
        // indicators and keeps the current list.
        userStatusPresent.requestUserStatusPresent(userStatusReqBean, new UserStatusPresent.CallBack() {

            @Override
            public void onSuss(List<UserStatusBean> friendStatusList) {
                if (friendStatusList != null) {
                    fetchDone(friendStatusList);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoadMore(false);
            }
        }, false);
    }

    public void loadingData() {
    }

    private void fetchDone(final List<UserStatusBean> friendStatusList) {
        // Both indicators stop at once, whichever gesture started the request, before the posted
        // runnable changes the list.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
        postRunnable(new Runnable() {
            @Override
            public void run() {
                // With 10 items loaded and a 10-item response, REFRESH leaves 10 items while
                // LOAD_MORE leaves 20.
                if (optionType == REFRESH) {
                    mListDatas.clear();
                }
                mListDatas.addAll(friendStatusList);
                adapter.notifyDataSetChanged();
                adapter.closeLoadAnimation();
            }
        });
    }

    /**
     * Handles only praise events with switch type 2; the dynamic feed takes type 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(DianzanObject obj) {
        if (obj.getSwitchtype() == 2) {
            refreshDianzan(obj.getUserStatusBean(), obj.getPostion());
        }
    }

    /**
     * Sends type 2 when the post is already praised (isComment 1) and type 1 otherwise. The local
     * copy is updated only after the server accepts, so a failure leaves the item unchanged.
     */
    public void refreshDianzan(final UserStatusBean userStatusBean, final int postion) {
        PariseReqBean reqBean = new PariseReqBean();
        reqBean.setStatusId(Long.parseLong(userStatusBean.getId()));
        reqBean.setType(userStatusBean.getIsComment() == 1 ? 2 : 1);
        new PraisePresenter(getActivity()).requestPraise(reqBean, new PraisePresenter.CallBack() {
            @Override
            public void onSuss(BaseResponseBean beans) {
                // Flips the praised flag, and the branch below reads the new value; becoming
                // praised raises the count and puts the user's own avatar entry first in
                // praiseList.
                userStatusBean.setIsComment(userStatusBean.getIsComment() == 0 ? 1 : 0);
                if (userStatusBean.getIsComment() == 1) {
                    userStatusBean.setPraiseCnt(userStatusBean.getPraiseCnt() + 1);
                    PraiseBean bean = new PraiseBean();
                    bean.setUserId("" + SPManager.getUserId());
                    bean.setHeadUrl(SPManager.getLoginRespBean().getHeadUrl());
                    userStatusBean.getPraiseList().add(0, bean);
                } else {
                    // The count is floored at zero, so 0 stays 0.
                    userStatusBean.setPraiseCnt(userStatusBean.getPraiseCnt() > 0 ? userStatusBean.getPraiseCnt() - 1 : 0);
                    int pos = -1;
                    // The loop keeps the last entry whose head URL equals the logged-in user's,
                    // and only that one entry is removed; with no match nothing is removed.
                    for (int i = 0; i < userStatusBean.getPraiseList().size(); i++) {
                        if (userStatusBean.getPraiseList().get(i).getHeadUrl() != null && userStatusBean.getPraiseList().get(i).getHeadUrl().equals(SPManager.getLoginRespBean().getHeadUrl())) {
                            pos = i;
                        }
                    }
                    if (pos != -1) {
                        userStatusBean.getPraiseList().remove(pos);
                    }
                }
                // postion is the adapter index carried by the event and must lie inside
                // mListDatas, or set throws.
                mListDatas.set(postion, userStatusBean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        }, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteObject eventObject) {
        // A null event is dropped; otherwise its position selects the adapter item whose id is
        // deleted.
        if (eventObject == null) {
            return;
        }
        if (eventObject instanceof DeleteObject) {
            delete(adapter.getItem(eventObject.postion).getId());
        }
    }
    /**
     * Deletes one status by id, and on success reloads the feed from its first page so the removed
     * item disappears. On failure it shows the server message, or a generic failure text when that
     * message is empty.
     */
    public void delete(String Id) {
            DeleteStatuReqbean reqbean=new DeleteStatuReqbean();
            reqbean.setId(Id);
            new UserStatusPresent(getActivity()).requestDeteleStatusPresent(reqbean, new UserStatusPresent.DeleteStatusCallBack() {
                @Override
                public void onSuss() {
                    ToastUtil.show(getActivity(),"删除成功");
                    optionType = REFRESH;
                    fetchData(null);
                }

                @Override
                public void onFail(int code, String msg) {
                    ToastUtil.show(getActivity(),TextUtils.isEmpty(msg)?"删除失败":msg);
                }
            },true);
    }

    /**
     * RxBus event asking for deletion of the item at postion. Because it is nested here, it is a
     * different event type from the DeleteObject that the dynamic feed subscribes to.
     */
    public static class DeleteObject {
        private int postion;
        public DeleteObject(int postion) {
            this.postion = postion;
        }
    }
}
