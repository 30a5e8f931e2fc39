/*
 * Shows a paged list of status posts for one user, either the signed-in user or one picked from
 * the intent, and lets the viewer like, unlike, delete and publish posts. initView resolves the
 * user id and title, then initRecycleView builds the adapter and the shared request bean and
 * starts the first load. Every later load goes through fetchData, which sets the paging cursor on
 * that bean and hands it to UserStatusPresent. The field optionType tells onFetchDataDone whether
 * to replace the items or append to them. Like and delete taps arrive as RxBus events, so the
 * activity registers on the bus in initView and unregisters in onDestroy.
 */
package com.britenia.aiyu.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.AnchorDetailAdapter;
import com.britenia.aiyu.been.PraiseBean;
import com.britenia.aiyu.been.UserStatusBean;
import com.britenia.aiyu.been.request.DeleteStatuReqbean;
import com.britenia.aiyu.been.request.PariseReqBean;
import com.britenia.aiyu.been.request.UserStatusReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.PraisePresenter;
import com.britenia.aiyu.presenter.UserStatusPresent;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FriendStatusActivity extends BaseNoTitleActivity {
    /**
     * Marks a full reload in optionType and is also the request code for starting
     * PublishDynamicStateActivity, so onActivityResult can recognise a finished publish.
     */
    public static final int REFRESH = 0x7b;
    /**
     * Marks a page append in optionType; onFetchDataDone keeps the current items when this is set.
     */
    public static final int LOAD_MORE = 0x7c;
    @BindView(R.id.title_text)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh)
    PullToRefreshLayout swipeRefreshLayout;

    @BindView(R.id.add_status)
    RelativeLayout addStatusImage;
    @BindView(R.id.re_release_comment)
    RelativeLayout re_release_comment;

    /**
     * Read by onFetchDataDone on each result to choose between clearing mListData and appending to
     * it.
     */
    private int optionType = REFRESH;
    /**
     * Passed to the adapter at construction and only changed in place (clear, addAll, set), with
     * notifyDataSetChanged after each change.
     */
    private List<UserStatusBean> mListData = new ArrayList<>();
    private AnchorDetailAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Built once in initRecycleView and reused for every page load; the request bean carries the
     * user id, query type and last-id cursor between loads.
     */
    UserStatusPresent userStatusPresent;
    UserStatusReqBean userStatusReqBean;
    /**
     * The user whose posts are listed; resolved in initView before initRecycleView reads it.
     */
    private Long userId;
    private Long otherUserId;
    private AlertDialog.Builder builder;

    @Override
    protected int getContentLayout() {
        return R.layout.friend_status_v1;
    }

    @Override
    protected void initView() {
        RxBus.getDefault().register(this);
        // A nonzero user_id_key means another user's feed; 0 is the default when the extra is
        // missing.
        otherUserId = getIntent().getLongExtra("user_id_key", 0L);
        if (otherUserId == 0) {
            // With no user_id_key, an anchorId string extra, parsed as a decimal long, selects
            // that user; otherwise the signed-in user's id from SPManager is used.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("anchorId"))){
                userId = Long.parseLong(getIntent().getStringExtra("anchorId"));
                title.setText("TA的动态");
            }else{
                //属于自己的动态
                userId = SPManager.getUserId();
                title.setText("我的动态");
            }
        } else {
            //属于别人的动态
            userId = otherUserId;
            title.setText("TA的动态");
            // The add-post button is hidden only on the user_id_key path; the anchorId path keeps
            // it visible.
            addStatusImage.setVisibility(View.GONE);
        }

        // Must run after userId and the title are set, because initRecycleView copies userId into
        // the request bean and starts loading.
        initRecycleView();

        initData();
    }


    /**
     * Empty; the first load is started from initRecycleView instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClickListener(View v) {

    }

    public void initRecycleView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new AnchorDetailAdapter(mRecyclerView, R.layout.friend_status_item_v1, mListData, 0);

        // Empty-state view handed to the adapter; its go button opens the publish screen with the
        // REFRESH request code, so a successful post reloads the list through onActivityResult.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_view_v1, null);
        ((ImageView) emptyView.findViewById(R.id.empty_image))
                .setImageResource(R.drawable.aiyu_ic_no_data);
        ((TextView) emptyView.findViewById(R.id.empty_middle_text)).setText("暂无动态");
        ((TextView) emptyView.findViewById(R.id.empty_middle_text)).setTextColor(getResources().getColor(R.color.c666666));
        ((TextView) emptyView.findViewById(R.id.empty_middle_text)).setTextSize(15f);
        ((TextView) emptyView.findViewById(R.id.empty_bottom_text)).setText("发一条动态，分享此刻心情吧");
        ((TextView) emptyView.findViewById(R.id.empty_bottom_text)).setTextSize(13f);
        emptyView.findViewById(R.id.tv_empty_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(FriendStatusActivity.this, PublishDynamicStateActivity.class), REFRESH);
            }
        });
        mAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(mAdapter);

         userStatusPresent = new UserStatusPresent(this);
         userStatusReqBean = new UserStatusReqBean();
         // A userId of 0 falls back to the signed-in user's id.
         userStatusReqBean.setUserId(userId == 0 ? SPManager.getUserId() : userId);

        //主播的查询类型为2，其余为1
        userStatusReqBean.setQryType(SPManager.isAnchor() ? 2 : 1);

        swipeRefreshLayout.setPullUpEnable(true);
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down reloads: a null cursor is sent, and REFRESH makes onFetchDataDone drop
                // the old items before adding the new ones.
                optionType = REFRESH;
                fetchData(null);
            }

            @Override
            public void onPullUpToRefresh() {
                // The cursor is the id of the last item held, parsed as a long; with an empty list
                // it stays null, so the request carries no cursor, as in a pull-down.
                Long lastId = null;

                if (mListData.size() > 0)
                    lastId = Long.parseLong(mListData.get(mListData.size() - 1).getId());

                fetchData(lastId);
                // optionType is set after fetchData returns; onFetchDataDone reads it only when
                // the result is delivered.
                optionType = LOAD_MORE;
            }
        });
        optionType = REFRESH;
        fetchData(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription made in initView so like and delete events stop reaching
        // this activity.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Sends a delete request for the post id. On success it shows a toast and calls the
     * pull-to-refresh layout's autoRefresh to reload; on failure it toasts the server message, or
     * a default text when that message is empty.
     */
    public void delete(String id, int postion) {
        DeleteStatuReqbean reqbean = new DeleteStatuReqbean();
        reqbean.setId(id);
        UserStatusPresent userStatusPresent = new UserStatusPresent(this);
        userStatusPresent.requestDeteleStatusPresent(reqbean, new UserStatusPresent.DeleteStatusCallBack() {
            @Override
            public void onSuss() {
                ToastUtil.show(FriendStatusActivity.this,"删除成功");
                optionType = REFRESH;
                swipeRefreshLayout.autoRefresh();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtil.show(FriendStatusActivity.this,TextUtils.isEmpty(errorMsg) ? "删除失败" : errorMsg);
            }
        }, true);
    }

    /**
     * Like and unlike taps are posted on RxBus and delivered on the main thread; the post and its
     * list position are passed on to refreshDianzan.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ParseObject event) {
        if (null == event) {
            return;
        }
        if (event instanceof ParseObject) {
            refreshDianzan(event.type, event.userStatusBean, event.postion);
        }
    }

    /**
     * Asks for confirmation before deleting; only the confirm button calls delete, using the id of
     * the adapter item at the event's position as read when the button is pressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(final DeleteObject event) {
         builder = new AlertDialog.Builder(FriendStatusActivity.this)
                .setTitle("确定删除这条动态吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(mAdapter.getItem(event.postion).getId(),event.postion);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
         builder.create().show();
    }

    /**
     * Sends a like or unlike: request type 2 when the post is already liked (isComment == 1) and 1
     * otherwise. On success it flips isComment and updates the count and avatar list locally
     * instead of reloading; on failure nothing changes.
     */
    public void refreshDianzan(int type, final UserStatusBean userStatusBean, final int postion) {
        PariseReqBean reqBean = new PariseReqBean();
        reqBean.setStatusId(Long.parseLong(userStatusBean.getId()));
        reqBean.setType(userStatusBean.getIsComment() == 1 ? 2 : 1);
        new PraisePresenter(this).requestPraise(reqBean, new PraisePresenter.CallBack() {
            @Override
            public void onSuss(BaseResponseBean baseResponseBean) {
                //由于是点赞，直接把自己的head保存到list中
                userStatusBean.setIsComment(userStatusBean.getIsComment() == 0 ? 1 : 0);
                // Example: isComment 0 with praiseCnt 4 becomes isComment 1 with praiseCnt 5, and
                // the signed-in user's avatar is inserted at index 0 of praiseList.
                if (userStatusBean.getIsComment() == 1) {
                    //点赞数量+1
                    userStatusBean.setPraiseCnt(userStatusBean.getPraiseCnt() + 1);
                    PraiseBean praiseBean = new PraiseBean();
                    praiseBean.setUserId("" + SPManager.getUserId());
                    praiseBean.setHeadUrl(SPManager.getLoginRespBean().getHeadUrl());
                    userStatusBean.getPraiseList().add(0, praiseBean);
                } else {
                    // An unlike lowers the count but never below 0.
                    userStatusBean.setPraiseCnt(userStatusBean.getPraiseCnt() > 0 ? userStatusBean.getPraiseCnt() - 1 : 0);
                    // The signed-in user's entry is found by matching head URL; if several match,
                    // the last match is removed, and if none match the list is left as is.
                    int removeIndex = -1;
                    for (int i = 0; i < userStatusBean.getPraiseList().size(); i++) {
                        if (userStatusBean.getPraiseList().get(i).getHeadUrl().equals(SPManager.getLoginRespBean().getHeadUrl())) {
                            removeIndex = i;
                        }
                    }
                    if (removeIndex != -1)
                        userStatusBean.getPraiseList().remove(removeIndex);
                }
                // Writes the bean back at postion, which must still be a valid index in mListData.
                mListData.set(postion, userStatusBean);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        }, false);
    }

    /**
     * RxBus event for a like tap carrying a type value, the post and its list position.
     */
    public static class ParseObject {
        private int type;
        private UserStatusBean userStatusBean;
        private int postion;

        public ParseObject(int type, UserStatusBean userStatusBean, int postion) {
            this.type = type;
            this.userStatusBean = userStatusBean;
            this.postion = postion;
        }
    }

    /**
     * RxBus event asking to delete the post at a list position.
     */
    public static class DeleteObject {
        private int postion;

        public DeleteObject(int postion) {
            this.postion = postion;
        }
    }

    /**
     * Uses REFRESH as the request code so onActivityResult reloads after a successful publish.
     */
    @OnClick(R.id.add_status)
    public void addStatus() {
        startActivityForResult(new Intent(this, PublishDynamicStateActivity.class), REFRESH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the publish screen reloads: the list is emptied and redrawn
        // at once, then the first page is fetched with no cursor.
        if (resultCode == Activity.RESULT_OK && requestCode == REFRESH) {
            optionType = REFRESH;
            mListData.clear();
            mAdapter.notifyDataSetChanged();
            fetchData(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A null lastId clears the cursor on the shared request bean, so the same bean serves both
     * refreshes and page loads.
     */
    private void fetchData(Long lastId) {
        userStatusReqBean.setLastId(lastId);
        doGetUserList();
    }

    private void doGetUserList() {
         // A null result list is ignored, which leaves the refresh and load-more indicators
         // running; a failure stops both indicators and keeps the current items.
         userStatusPresent.requestUserStatusPresent(userStatusReqBean, new UserStatusPresent.CallBack() {
            @Override
            public void onSuss(List<UserStatusBean> userStatusBeans) {
                if (null != userStatusBeans) {
                    Log.i("成功", userStatusBeans.toString());
                    onFetchDataDone(userStatusBeans);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Log.i("失败", "失败");
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoadMore(false);
            }
        }, false);
    }

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    /**
     * Runs on the UI thread: stops both indicators, replaces the items for REFRESH or appends them
     * for LOAD_MORE, then redraws. closeLoadAnimation is posted so it runs after this runnable has
     * returned.
     */
    private void onFetchDataDone(final List<UserStatusBean> friendStatusList) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoadMore(false);
                if (optionType == REFRESH) {
                    mListData.clear();
                }
                if (null != friendStatusList)
                    mListData.addAll(friendStatusList);
                mAdapter.notifyDataSetChanged();
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.closeLoadAnimation();
                    }
                });
            }
        });
    }

    /**
     * Makes the comment-publishing panel visible.
     */
    public void publshComment() {
        re_release_comment.setVisibility(View.VISIBLE);
    }
}
