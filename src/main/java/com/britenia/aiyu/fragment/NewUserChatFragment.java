/*
 * Shows a paged list of users in a RecyclerView inside a pull-to-refresh layout, with pages
 * fetched through GetUserPresenter. The page number lastId and the mode optionType are shared
 * state. A pull-down sets REFRESH and resets to page 1. A pull-up, or a scroll that ends near the
 * end of the current page, raises the page and sets LOAD_MORE. fetchData captures the mode for
 * each request, so a success either replaces or extends mListDatas1, and a failed append rolls the
 * page back. onCreateView only builds the views; requests start from a pull gesture, a scroll or
 * loadingData.
 */
package com.britenia.aiyu.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.UserAdapter;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.presenter.GetUserPresenter;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.widget.RecyclerSpace;
import com.netease.nim.avchatkit.common.TFragment;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.other.app.http.req.AnchorListReqBean;

import java.util.ArrayList;
import java.util.List;

public class NewUserChatFragment extends TFragment {

    View view;
    private RecyclerView recyclerView;
    public PullToRefreshLayout swipeRefreshLayout;
    private ViewGroup rootLayout;
    private RelativeLayout re_video;
    /**
     * Mode tags held in optionType; they decide whether a successful response replaces the list or
     * is appended to it.
     */
    public static final int REFRESH = 123;
    public static final int LOAD_MORE = 124;
    private int optionType = REFRESH;
    UserAdapter adapter1;
    private LinearLayoutManager linearLayoutManager;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getLayoutInflater().inflate(R.layout.fragment_newuser_v1, null);
        initView(view);
        return view;

    }

    private void initView(View view){
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.swipe_refresh);
        rootLayout = (ViewGroup) view.findViewById(R.id.root_layout);

        initRecyclerView();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The last attached child's layout position is tested against a window tied to the
                // current page. For lastId 1 it fires at positions 4 to 6, and for lastId 2 at 11
                // to 13. loadMoreData raises lastId at once, so the window moves before the
                // response arrives and later scroll events in the old window do not fire again.
                int position = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                if (position>(lastId-1) * 7+3&&position<lastId*7) { //最后一个倒数第一个位置
                    loadMoreData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Page number sent as the request's current value. It starts at 1, is reset to 1 on pull-down,
     * goes up by one per load-more and goes down by one when a load-more fails.
     */
    int lastId = 1;
    public void loadMoreData() {
        lastId ++;
        // fetchData reads optionType when the request is sent, so it is set first to mark
        // this request as an append.
        optionType = LOAD_MORE;
        fetchData(lastId);
    }

    private void initRecyclerView() {

        swipeRefreshLayout.setPullUpEnable(true);
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                optionType = REFRESH;
                swipeRefreshLayout.setPullUpEnable(true);
                lastId=1;
                fetchData(lastId);
            }

            @Override
            public void onPullUpToRefresh() {
                loadMoreData();
            }
        });

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.addItemDecoration(new RecyclerSpace(2, ScreenUtil.dip2px(5), false));
        // The adapter is built over mListDatas1, which fetchData mutates in place before
        // notifying, so this list instance must stay the same one for the adapter's lifetime.
        adapter1 = new UserAdapter(recyclerView, R.layout.item_user_chat_v1, mListDatas1, getActivity());
        AiyuAppUtils.setEmptyView(adapter1, getActivity(), "数据加载中....", false);
        adapter1.openLoadAnimation(1);
        recyclerView.setAdapter(adapter1);

        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);

    }

    private List<HomeAnchorBeen> mListDatas1 = new ArrayList<HomeAnchorBeen>();
    /***
     * 请求网络获取数据
     */
    private void fetchData(int lastId) {
        GetUserPresenter presenter = new GetUserPresenter(getActivity());
        // The mode is copied when the request is made, so a gesture that changes optionType while
        // this request is in flight does not change how its response is merged.
        final int type = optionType;
        AnchorListReqBean anchorListReqBean = new AnchorListReqBean();
        anchorListReqBean.setCurrent(lastId);
        anchorListReqBean.setAnchorSex(1);
        presenter.requestUserList(anchorListReqBean, new GetUserPresenter.CallBack() {
            @Override
            public void onSuss(List<HomeAnchorBeen> listBeen){
                // Both indicators are stopped on success and on failure, whichever gesture started
                // the request.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoadMore(false);
                if(type == REFRESH){
                    mListDatas1.clear();
                }
                mListDatas1.addAll(listBeen);
                adapter1.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoadMore(false);
                if (type == LOAD_MORE) {
                    // The field is reached through the outer instance because the parameter
                    // shadows it; stepping it back makes the next load-more ask for the same page
                    // again.
                    NewUserChatFragment.this.lastId--;
                }
            }
        });
    }

    /**
     * Public entry point that marks the next fetch as a full replace and then asks the layout to
     * start refreshing.
     */
    public void loadingData(){
        optionType = REFRESH;
        swipeRefreshLayout.autoRefresh();
    }
}
