/*
 * Shows a pull-to-refresh, pageable list of comments for one id passed in by start under the
 * "user_id_key" extra. Pulling down clears the list and the paging cursor lastId and loads from
 * the start; pulling up sets lastId to the id of the last loaded comment and loads the next page.
 * Both paths go through feachData, which asks MyCommentPresenter for comments, and
 * onFetchDataDone, which stops the indicators, appends any results to mCommentBeans and refreshes
 * the adapter showing that list.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.CommentAdapter;
import com.britenia.aiyu.been.CommentBean;
import com.britenia.aiyu.been.request.CommentReqBean;
import com.britenia.aiyu.presenter.MyCommentPresenter;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentMoreActivity extends BaseNoTitleActivity {

    @BindView(R.id.title_text)
    TextView title;

    /**
     * Handed to CommentAdapter in initView; every change here is followed by notifyDataSetChanged.
     */
    ArrayList<CommentBean> mCommentBeans = new ArrayList<>();
    @BindView(R.id.sendCommentLin)
    LinearLayout sendCommentLin;
    @BindView(R.id.fragment_close)
    FrameLayout fragmentClose;
    @BindView(R.id.sl_rl_title)
    RelativeLayout slRlTitle;
    @BindView(R.id.sl_recyclerview)
    RecyclerView slRecyclerview;
    @BindView(R.id.swipe_refresh)
    PullToRefreshLayout swipeRefresh;

    String id;
    CommentAdapter commentAdapter;
    /**
     * Paging cursor: empty means the first page, otherwise the id of the last comment already
     * shown.
     */
    String lastId;

    public static void start(Context context, String live_id) {
        Intent intent = new Intent();
        intent.setClass(context, CommentMoreActivity.class);
        intent.putExtra("user_id_key", live_id);
        // With FLAG_ACTIVITY_SINGLE_TOP, starting this while it is already on top reuses that
        // instance instead of opening a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_comment_more_v1;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        sendCommentLin.setVisibility(View.GONE);
        slRlTitle.setVisibility(View.GONE);
        title.setText("更多评论");
        // Without extras id stays null, and feachData then stops the indicators without sending a
        // request.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("user_id_key");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        slRecyclerview.setLayoutManager(linearLayoutManager);
        slRecyclerview.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        swipeRefresh.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        swipeRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                mCommentBeans.clear();
                commentAdapter.notifyDataSetChanged();
                // Re-enables paging that an earlier empty page may have turned off in
                // onFetchDataDone.
                swipeRefresh.setPullUpEnable(true);
                lastId = "";
                feachData();
            }

            @Override
            public void onPullUpToRefresh() {
                // For 20 loaded comments end is 19 and lastId becomes the id of that last item;
                // for an empty list end is -1 and lastId keeps its value.
                int end = mCommentBeans == null ? -1
                        : mCommentBeans.size() - 1;
                if (end >= 0) {
                    lastId = mCommentBeans.get(end).getId() + "";
                }

                feachData();// 获取数据,并更新界面

            }
        });
        commentAdapter = new CommentAdapter(this, mCommentBeans);
        slRecyclerview.setAdapter(commentAdapter);
        // Comes after the adapter is set because the refresh callbacks call commentAdapter.
        swipeRefresh.autoRefresh();

    }

    public void feachData() {

        if (TextUtils.isEmpty(this.id)) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setLoadMore(false);
            return;
        }
        CommentReqBean reqBean = new CommentReqBean();
        // The id must be numeric; Long.parseLong throws NumberFormatException otherwise.
        reqBean.setStatusId(Long.parseLong(this.id));
        if (!TextUtils.isEmpty(lastId)) {
            reqBean.setLastId(lastId);
        }
        MyCommentPresenter.newInstance(this).requestComment(reqBean, new MyCommentPresenter.CallBack() {
            @Override
            public void onSuss(BaseResponseBean baseResponseBean) {
                List<CommentBean> commentBeans = baseResponseBean.parseList(CommentBean.class);
                onFetchDataDone(true, commentBeans);
            }

            @Override
            public void onFail(int code, String msg) {
                onFetchDataDone(false, null);
            }
        }, true);

    }

    /**
     * A failed request leaves the list as it was; a null or empty page turns off pull-up until the
     * next pull-down.
     */
    private void onFetchDataDone(boolean suss, List<CommentBean> commentBeans) {

        swipeRefresh.setRefreshing(false);
        swipeRefresh.setLoadMore(false);
        if (suss) {
            if (mCommentBeans == null)
                mCommentBeans = new ArrayList<>();
            if (commentBeans != null)
                mCommentBeans.addAll(commentBeans);
            if (commentBeans == null || commentBeans.size() == 0) {
                swipeRefresh.setPullUpEnable(false);
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyCommentPresenter.onDestory();
    }
}
