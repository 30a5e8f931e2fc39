/*
 * Shows the same kind of paged status feed, with one list shared by reference with the adapter.
 * fetchData and fetchDone fill that list, and optionType switches between replacing and appending.
 * Next pages go through loadMore, which is reached both from the pull-up gesture and from a scroll
 * listener that fires when scrolling stops near the end of the loaded items. Praise events with
 * switch type 1 and request-package DeleteObject events arrive over RxBus, which the fragment
 * joins in initView and leaves in onDestroy. A successful delete reloads the first page.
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
import com.britenia.aiyu.been.request.DeleteObject;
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

public class FindDynamicFragment extends TFragment {
    /**
     * Values held in optionType: REFRESH makes fetchDone clear the list before adding results, and
     * LOAD_MORE makes it append.
     */
    public static final int REFRESH = 123;
    public static final int LOAD_MORE = 124;

    /**
     * The "attention" argument picks the feed: 0 gives query type 3 and adapter mode 1, and
     * anything else gives type 4 and mode 2.
     */
    public static FindDynamicFragment newInstance(int mAttention) {
        FindDynamicFragment fragment = new FindDynamicFragment();
        Bundle args = new Bundle();
        args.putInt("attention", mAttention);
        fragment.setArguments(args);
        return fragment;
    }

    private View view;
    private RecyclerView recyclerView;
    private CommentPresenter commentPresenter;
    private int optionType = REFRESH;
    private LinearLayoutManager linearLayoutManager;
    private PullToRefreshLayout swipeRefreshLayout;
    private int lastId = 1;
    private int attention;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_find_dynamic_v1, null);
        // Read before initView because initRecyclerView hands attention to the adapter
        // constructor.
        attention = getArguments().getInt("attention", 0);
        initView(view);
        return view;
    }

    private void initView(View view) {
        swipeRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.swipe_refresh);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        commentPresenter = new CommentPresenter(getActivity());
        recyclerView.setFocusable(false);
        initRecyclerView();
        optionType = REFRESH;
        // Registering lets dianzan and onDeleteEvent receive events; onDestroy balances it.
        RxBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        userStatusPresent=new UserStatusPresent(getActivity());
        // One request bean is reused for every page; fetchData changes only its last id.
        userStatusReqBean =new UserStatusReqBean();
        userStatusReqBean.setStatus(1);
        userStatusReqBean.setQryType(getArguments().getInt("attention", 0)==0?3:4);
        // 启用上拉加载
        swipeRefreshLayout.setPullUpEnable(true);
        // 添加事件
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                //下拉刷新操作
                optionType = REFRESH;
                // Footer views are removed before the feed is reloaded from its first page.
                adapter.removeAllFooterView();
                fetchData(null);
            }

            @Override
            public void onPullUpToRefresh() {
                loadMore();
            }
        });
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AnchorDetailAdapter(recyclerView, R.layout.friend_status_item_v1, mListDatas,attention==0?1:2);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The check runs only when scrolling comes to rest, so one fling leads to at most
                // one check.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // Load the next page once the last visible item is in the lower part of the last page of five
                int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                // total is the number of blocks of five needed for the loaded items, rounded up:
                // 10 items give 2 and 12 give 3.
                int total=mListDatas.size()/5;
                if(mListDatas.size()%5>0){
                    total++;
                }
                // With 10 items the window is positions 8 and 9 (greater than 7 and less than 10),
                // so stopping with either of the last two items showing calls loadMore; with 12
                // items the window is 13 and 14.
                if(position>(total-1)*5+2&&position<total*5){
                    loadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Shows the "loading data...." text as the empty view until items arrive.
        AiyuAppUtils.setEmptyView(adapter, getActivity(), "数据加载中....", false);
    }

     /**
      * A null id requests the first page when nothing is loaded. Otherwise the last item's id,
      * parsed as a long, marks where the next page starts, so ids must be numeric strings. Setting
      * LOAD_MORE makes fetchDone append the result.
      */
     void loadMore() {
         Long lastStatusId = null;
         if (mListDatas.size() > 0) {
             lastStatusId = Long.parseLong(mListDatas.get(mListDatas.size() - 1).getId());
         }
         fetchData(lastStatusId);
         optionType = LOAD_MORE;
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
        // Null means the first page; the value stays in the shared request bean until the next
        // call.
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
        // A failure stops both indicators and keeps the current list; a null list on success
        // changes nothing.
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
        // The indicators stop immediately, before the posted runnable changes the list.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
        postRunnable(new Runnable() {
            @Override
            public void run() {
                // With 10 items loaded and a 5-item response, REFRESH leaves 5 items and LOAD_MORE
                // leaves 15.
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
     * Handles only praise events with switch type 1; type 2 goes to the attention feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dianzan(DianzanObject obj) {
        if (obj.getSwitchtype() == 1) {
            refreshDianzan(obj.getUserStatusBean(), obj.getPostion());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(DeleteObject eventObject) {
        // The event's position must be a valid adapter index; the id of the item at that position
        // is deleted.
        delete(adapter.getItem(eventObject.getPostion()).getId());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible resets to REFRESH and re-enables pull-up before starting an automatic
        // refresh.
        if (isVisibleToUser) {
            optionType = REFRESH;
            lastId = 1;
            // 启用上拉加载
            swipeRefreshLayout.setPullUpEnable(true);
            swipeRefreshLayout.autoRefresh();
        }
    }

    /**
     * Sends type 2 to withdraw a praise when isComment is 1, and type 1 to add one. The change is
     * mirrored locally only once the server accepts, so a failure leaves the item as it is.
     */
    public void refreshDianzan(final UserStatusBean userStatusBean, final int postion) {
        PariseReqBean reqBean = new PariseReqBean();
        reqBean.setStatusId(Long.parseLong(userStatusBean.getId()));
        reqBean.setType(userStatusBean.getIsComment() == 1 ? 2 : 1);
        new PraisePresenter(getActivity()).requestPraise(reqBean, new PraisePresenter.CallBack() {
            @Override
            public void onSuss(BaseResponseBean beans) {
                // The flag is flipped first and the branch reads the new value; a new praise
                // raises the count and puts the user's avatar entry first in praiseList.
                userStatusBean.setIsComment(userStatusBean.getIsComment() == 0 ? 1 : 0);
                if (userStatusBean.getIsComment() == 1) {
                    userStatusBean.setPraiseCnt(userStatusBean.getPraiseCnt() + 1);
                    PraiseBean bean = new PraiseBean();
                    bean.setUserId("" + SPManager.getUserId());
                    bean.setHeadUrl(SPManager.getLoginRespBean().getHeadUrl());
                    userStatusBean.getPraiseList().add(0, bean);
                } else {
                    // The count is floored at zero.
                    userStatusBean.setPraiseCnt(userStatusBean.getPraiseCnt() > 0 ? userStatusBean.getPraiseCnt() - 1 : 0);
                    int pos = -1;
                    for (int i = 0; i < userStatusBean.getPraiseList().size(); i++) {
                        // A match needs both head URLs to be non-null. The last matching entry is
                        // the one removed, and nothing is removed when no entry matches.
                        if (SPManager.getLoginRespBean().getHeadUrl() != null&&userStatusBean.getPraiseList().get(i).getHeadUrl() != null&&userStatusBean.getPraiseList().get(i).getHeadUrl().equals(SPManager.getLoginRespBean().getHeadUrl())) {
                            pos = i;
                        }
                    }
                    if (pos != -1) {
                        userStatusBean.getPraiseList().remove(pos);
                    }
                }
                // With items loaded, postion must be a valid index into mListDatas; with an empty
                // list the updated item is appended instead.
                if(mListDatas.size()>0){
                    mListDatas.set(postion, userStatusBean);
                }else {
                    mListDatas.add(userStatusBean);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {

            }
        }, false);
    }

    /**
     * On success, reloads from the first page so the deleted status drops out. On failure, shows
     * the server message, or a generic failure text when that message is empty.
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
}
