/*
 * Lists the current user's video-call records for one month, with pull-down to reload and pull-up
 * to page. Requests go through VideoFragmentPresenter, which asks this fragment for the request
 * via getAnchorVideoRequest or getUserVideoRequest and reports back through the success and fail
 * callbacks; SPManager.isAnchor() picks which of the two record types is requested. The shared
 * optionType decides, when a reply arrives, whether it replaces mListDatas or is appended to it,
 * and year and month, zero until fetchData receives other values, select the period, with zero
 * meaning the current month.
 */
package com.britenia.aiyu.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.common.SPManager;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;
import com.other.app.http.req.FriendStatusReqBean;
import com.other.app.http.resp.AnchorVideoRecordResp;
import com.other.app.http.resp.UserVideoRecordResp;
import com.other.app.presenter.VideoFragmentPresenter;
import com.other.main.main.adapter.VideoListAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class VideoFragment extends TFragment implements VideoFragmentPresenter.IVideoRecord {
    public static final int REFRESH = 123;
    public static final int LOAD_MORE = 124;
    /**
     * Zero means no period chosen; the request builders then send the current year and month.
     */
    int year, month;
    /**
     * 加载方式：loadMore/refresh
     */
    public int optionType = REFRESH;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    PullToRefreshLayout swipeRefreshLayout;
    private VideoListAdapter adapter;
    private View emptyBg;
    private TextView emptyHint;
    /**
     * 数据集合
     */
    private ArrayList mListDatas = new ArrayList();
    private VideoFragmentPresenter mVideoFragmentPresenter;

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_video_v1, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        emptyBg = rootView.findViewById(R.id.emptyBg);
        emptyHint = (TextView) rootView.findViewById(R.id.message_list_empty_hint);
        emptyHint.setHint("还没有会话，找个人聊聊吧！");
        initRecyclerView();
        // The presenter is created after initRecyclerView, and setUserVisibleHint skips loading
        // while it is still null.
        mVideoFragmentPresenter = new VideoFragmentPresenter(getActivity());
        mVideoFragmentPresenter.setmIVideoRecord(this);
        // setUserVisibleHint can be called before the view exists, when the presenter is null and
        // nothing loads; this covers a fragment that is already visible at creation.
        if (getUserVisibleHint()) {
            refreshList();
        }
        return rootView;
    }

    /**
     * Reloads the first page every time the fragment becomes visible. optionType is reset to
     * REFRESH here, so the reply replaces the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mVideoFragmentPresenter != null) {
            refreshList();
        }
    }

    /**
     * Passes null as lastId to ask for the first page and keeps the stored year and month, so a
     * visibility reload stays on the chosen period.
     */
    private void refreshList() {
        optionType = REFRESH;
        if(SPManager.isAnchor()){
            mVideoFragmentPresenter.requestAnchorVideoRechard(null);
        }else{
            mVideoFragmentPresenter.requestUserVideoRechard(null);
        }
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
                // Pull-down keeps the current period by passing the stored year and month back
                // through fetchData.
                fetchData(null, year, month);
            }

            @Override
            public void onPullUpToRefresh() {
                Long lastId = null;
                // The id of the last shown record is the paging key; with an empty list lastId
                // stays null and the first page is requested.
                if (mListDatas.size() > 0) {
                    if(mListDatas.get(mListDatas.size() - 1) instanceof AnchorVideoRecordResp){
                        AnchorVideoRecordResp videoRecordResp = (AnchorVideoRecordResp) mListDatas.get(mListDatas.size() - 1);
                        lastId = videoRecordResp.getId();
                    }else{
                        UserVideoRecordResp videoRecordResp = (UserVideoRecordResp) mListDatas.get(mListDatas.size() - 1);
                        lastId = videoRecordResp.getId();
                    }
                }
                fetchData(lastId, year, month);
                // onFetchDataDone and the fail callbacks read optionType when the reply is
                // handled, and LOAD_MORE makes them append and stop the load-more indicator.
                optionType = LOAD_MORE;
            }
        });
        //线性布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //初始化adapter
        adapter = new VideoListAdapter(recyclerView, R.layout.video_list_item, mListDatas);
        // The load animation opened here is closed by onFetchDataDone after each reply is set.
        adapter.openLoadAnimation(1);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Shows emptyBg whenever a full change leaves zero rows, for example a refresh
                // whose reply is null or empty.
                if (adapter.getItemCount() == 0) {
                    emptyBg.setVisibility(View.VISIBLE);
                } else {
                    emptyBg.setVisibility(View.GONE);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void fetchData(Long lastId, final int year, final int month) {//拉取数据
        // Storing year and month here makes later pulls and visibility reloads reuse this period.
        this.year = year;
        this.month = month;
        if(SPManager.isAnchor()){
            mVideoFragmentPresenter.requestAnchorVideoRechard(lastId);
        }else{
            mVideoFragmentPresenter.requestUserVideoRechard(lastId);
        }
    }

    /**
     * 数据取完成
     *
     * @param friendStatusList 数据
     */
    private void onFetchDataDone(final ArrayList friendStatusList) {
        // The list and indicators are changed inside runOnUiThread; a fragment with no activity
        // drops the reply.
        if(getActivity()==null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 判断刷新状态：下拉刷新/上拉加载
                 */
                if (optionType == REFRESH) {
                    swipeRefreshLayout.setRefreshing(false);
                    mListDatas.clear();
                } else if (optionType == LOAD_MORE) {
                    swipeRefreshLayout.setLoadMore(false);
                }
                // A null reply counts as empty, so a refresh still clears the list and the
                // observer then shows emptyBg.
                mListDatas.addAll(friendStatusList == null ? new ArrayList() : friendStatusList);
                // setNewData receives the same mListDatas the adapter already holds, after it has
                // been edited in place.
                adapter.setNewData(mListDatas);
                postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        adapter.closeLoadAnimation();
                    }
                });
            }
        });
    }

    @Override
    public void requestAnchorVideoRecordSuccess(ArrayList<AnchorVideoRecordResp> anchorVideoRecordResp) {
        if(getActivity()==null || getActivity().isFinishing()) return;
        onFetchDataDone(anchorVideoRecordResp);
    }

    @Override
    public void requestUserVideoRecordSuccess(ArrayList<UserVideoRecordResp> userVideoRecordResp) {
        if(getActivity()==null || getActivity().isFinishing()) return;
        onFetchDataDone(userVideoRecordResp);
    }

    @Override
    public FriendStatusReqBean getAnchorVideoRequest(Long leastId) {
        Calendar date = Calendar.getInstance();
        FriendStatusReqBean friendStatusReqBean = new FriendStatusReqBean();
        friendStatusReqBean.setUserId(SPManager.getUserId() +"");
        friendStatusReqBean.setLastId(leastId);
        // Both year and month must be non-zero to be used; if either is 0, the current year and
        // month are sent together.
        if(year!=0&&month!=0){
            friendStatusReqBean.setMonth(month);
            friendStatusReqBean.setYear(year);
        }else {
            // Calendar.MONTH counts from 0, so the +1 turns January's 0 into month 1 for the
            // request.
            friendStatusReqBean.setMonth(date.get(Calendar.MONTH)+1);
            friendStatusReqBean.setYear(date.get(Calendar.YEAR));
        }
        return friendStatusReqBean;
    }

    /**
     * Same rules as getAnchorVideoRequest: a null lastId asks for the first page, and a zero year
     * or month falls back to the current one.
     */
    @Override
    public FriendStatusReqBean getUserVideoRequest(Long leastId) {
        Calendar date = Calendar.getInstance();
        FriendStatusReqBean friendStatusReqBean = new FriendStatusReqBean();
        friendStatusReqBean.setUserId(SPManager.getUserId()+ "");
        friendStatusReqBean.setLastId(leastId);
        if(year!=0&&month!=0){
            friendStatusReqBean.setMonth(month);
            friendStatusReqBean.setYear(year);
        }else {
            friendStatusReqBean.setMonth(date.get(Calendar.MONTH)+1);
            friendStatusReqBean.setYear(date.get(Calendar.YEAR));
        }
        return friendStatusReqBean;
    }

    @Override
    public void requestAnchorVideoRecordFail(int error, String msg) {
        if(getActivity()==null)return;
        if(getActivity().isFinishing()) return;
        // Only the indicator for the current mode is stopped; the list keeps its rows, and error
        // and msg are not shown.
        if (optionType == REFRESH) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (optionType == LOAD_MORE) {
            swipeRefreshLayout.setLoadMore(false);
        }
    }

    @Override
    public void requestUserVideoRecordFail(int error, String msg) {
        if(getActivity()==null)return;
        if(getActivity().isFinishing()) return;
        if (optionType == REFRESH) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (optionType == LOAD_MORE) {
            swipeRefreshLayout.setLoadMore(false);
        }
    }
}
