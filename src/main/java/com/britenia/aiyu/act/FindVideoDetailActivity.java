/*
 * Shows a full-screen vertical feed of videos, one page at a time, starting at the item the caller
 * tapped, and loads more from the server as the user nears the end. start packs the list,
 * position, user id and sex into the Intent. In onCreate, feachData reads them back and trims the
 * list to begin at the tapped item, and then initRecycleView wires the RecyclerView, snap helper,
 * adapter and comment box. When scrolling stops, the scroll listener calls
 * CustomVideoView.remoreAllVideos and plays the video at the first visible position. Within three
 * items of the end it calls fetchData, whose reply goes through onFetchDataDone, and the
 * isLoadingMore flag keeps a second page request from starting while one is pending.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.FindVideoDetailAdapter;
import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.been.request.CommentAddReqBean;
import com.britenia.aiyu.been.request.VideoReqBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.MyCommentPresenter;
import com.britenia.aiyu.presenter.VideoPresenter;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.view.CustomVideoView;
import com.netease.nim.uikit.common.activity.UI;

import java.util.ArrayList;
import java.util.List;

public class FindVideoDetailActivity extends UI {


    private FindVideoDetailAdapter adapter;
    private RecyclerView recyclerView;
    private PagerSnapHelper snapHelper;
    /**
     * Shared by the scroll listener and the comment button to find the current page; with
     * PagerSnapHelper one page fills the view, so the first visible position is the video on
     * screen.
     */
    private LinearLayoutManager linearLayoutManager;

    //初始数据位置
    int pos;
    //查询用户id
    String userId;
    //性别
    String sex;

    private LinearLayout commentLin;
    private TextView sl_tv_comment;
    private EditText sl_ed_comment;
    private LinearLayout sl_ll_input;

    VideoPresenter mVideoPresenter;

    //是否正在加载更多
    private boolean isLoadingMore;

    /**
     * Backing list handed to the adapter in initRecycleView; feachData fills it before the adapter
     * is built.
     */
    private ArrayList<FindVideoBean> mListDatas = new ArrayList<FindVideoBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before setContentView, because
        // requestWindowFeature must come before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_find_video_detail_v1);
        super.onCreate(savedInstanceState);
        // feachData must run before initRecycleView, because the adapter is built from the list
        // that feachData fills.
        feachData();
        initRecycleView();
    }

    /**
     * The extras are read back by feachData under the same keys, including the "postion" spelling;
     * data travels as a serializable ArrayList. FLAG_ACTIVITY_SINGLE_TOP reuses this activity
     * instead of stacking a new one when it is already on top.
     */
    public static void start(Context context, int pos, ArrayList<FindVideoBean> data, String userId, String sex) {
        Intent intent = new Intent();
        intent.setClass(context, FindVideoDetailActivity.class);
        intent.putExtra("postion", pos);
        intent.putExtra("data", data);
        intent.putExtra("userId", userId);
        intent.putExtra("sex", sex);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    /**
     * With pos 2 and a list of 5 videos, subList(2, 5) keeps items 2, 3 and 4, so adapter position
     * 0 is the tapped video. pos defaults to 0 when the extra is absent, which keeps the whole
     * list.
     */
    private void feachData() {
        if (getIntent() != null) {
            //初始 list 数据
            ArrayList<FindVideoBean> videoBeans = (ArrayList<FindVideoBean>) getIntent().getSerializableExtra("data");
            pos = getIntent().getIntExtra("postion", 0);
            if (null != videoBeans) {
                // 只保留从点击位置开始的数据
                mListDatas.addAll(videoBeans.subList(pos, videoBeans.size()));
            }
            //查询用户id
            userId = getIntent().getStringExtra("userId");
            //性别
            sex = getIntent().getStringExtra("sex");
        }
        // The presenter is created whether or not an Intent exists, since fetchData uses it
        // without a check.
        mVideoPresenter = new VideoPresenter(this);
    }

    private void initRecycleView() {
        commentLin = findViewById(R.id.commentLin);
        commentLin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves the touch unconsumed, so it passes on as if no listener
                // were set.
                return false;
            }
        });
        sl_tv_comment = findViewById(R.id.sl_tv_comment);
        sl_ed_comment = findViewById(R.id.sl_ed_comment);
        //发表评论
        sl_tv_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comment targets the video on screen: the first visible position indexes the
                // adapter's data, and that item's signId becomes the status id. The typed text is
                // sent as it is, and both callbacks ignore the result.
                CommentAddReqBean bean = new CommentAddReqBean();
                bean.setComments("" + sl_ed_comment.getText());
                bean.setCommentUserId(SPManager.getUserId());
                int currentPos = linearLayoutManager.findFirstVisibleItemPosition();
                bean.setStatusId(adapter.getData().get(currentPos).getSignId());
                MyCommentPresenter.newInstance(FindVideoDetailActivity.this).requestAddComment(bean, new MyCommentPresenter.CallBack() {

                    @Override
                    public void onSuss(BaseResponseBean baseResponseBean) {

                    }

                    @Override
                    public void onFail(int errCode, String errInfo) {

                    }
                }, true);
            }
        });

        sl_ll_input = findViewById(R.id.sl_ll_input);

        recyclerView = findViewById(R.id.recyclerview);
        //使RecyclerView每次只能滑动一页
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares mListDatas, so the pages that onFetchDataDone adds through
        // adapter.addData land in the same data that the scroll listener and comment button index.
        adapter = new FindVideoDetailAdapter(recyclerView, R.layout.item_find_video_detail_v1, mListDatas, this);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);

        // Both panel animations are forced to 300 ms, whatever the animation resource says.
        animationIn = AnimationUtils.loadAnimation(this, R.anim.popupwindow_bottom_show_anim);
        animationIn.setDuration(300);

        animationOut = AnimationUtils.loadAnimation(this, R.anim.popupwindow_bottom_hidden_anim);
        animationOut.setDuration(300);

        // The adapter calls showComment to slide the comment panel in. The input row sl_ll_input
        // becomes visible only in onAnimationEnd, after the 300 ms slide, and each call installs a
        // fresh listener on the shared animationIn.
        adapter.setmCallBack(new FindVideoDetailAdapter.CallBack() {
            @Override
            public void showComment() {
                commentLin.setVisibility(View.VISIBLE);
                commentLin.startAnimation(animationIn);
                animationIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        commentLin.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        commentLin.clearAnimation();
                        commentLin.setVisibility(View.VISIBLE);
                        sl_ll_input.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        }, commentLin);

        // This listener intercepts nothing, so every touch reaches the item views as usual.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //newState 类型说明：IDLE=停止滑动 DRAGGING=手指拖着滑动 SETTLING=手指抬起手指惯性滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动时，根据屏幕中出现的item加载视频
                    CustomVideoView.remoreAllVideos();
                    //获取第一个可见view的位置
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    //播放自己自己即可
                    CustomVideoView videoView = adapter.getListVideos().get(position);
                    // The same first-visible position indexes adapter.getListVideos(), so only the
                    // page that settled on screen is told to play.
                    videoView.playVideo();
                    //接近底部时，以最后一条数据的 id 作为 lastId 拉取更多数据
                    if (!isLoadingMore && position >= adapter.getData().size() - 3) {
                        // With 10 items loaded, stopping at position 7 or later triggers a fetch
                        // (7 >= 10 - 3); the flag keeps repeated stops from sending duplicate
                        // requests.
                        fetchData();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * 查询数据
     */
    public void fetchData() {
        //最后一条数据id
        int lastItemIndex = adapter.getData().size() - 1;
        // The last loaded item's id, turned into a string, is the cursor that tells the server
        // where the next page starts.
        String lastId = adapter.getData().get(lastItemIndex).getId() + "";
        VideoReqBean bean = new VideoReqBean();
        // userId and sex are sent only when non-empty, so an absent extra leaves that filter
        // unset.
        if (!TextUtils.isEmpty(userId)) {
            bean.setUserId(userId);
        }
        if (!TextUtils.isEmpty(sex)) {
            bean.setSex(sex);
        }
        if (!TextUtils.isEmpty(lastId)) {
            bean.setLastId(lastId);
        }
        // Set before the request so the scroll listener starts no other while this one is in
        // flight; both callbacks go to onFetchDataDone, which clears it.
        isLoadingMore = true;
        mVideoPresenter.requestFriendStatus(bean, new VideoPresenter.CallBack() {
            @Override
            public void requestSuccess(ArrayList<FindVideoBean> findVideoBeans) {
                onFetchDataDone(true, findVideoBeans);
            }

            @Override
            public void requestFailure(int errCode, String errInfo) {
                onFetchDataDone(false, null);
            }
        });
    }

    private void onFetchDataDone(boolean isSuccess, List<FindVideoBean> dataList) {
        // The flag is cleared on either outcome, so after a failure a later stop near the end can
        // try again; only on success is the new page passed to adapter.addData.
        isLoadingMore = false;
        if (isSuccess) {
            adapter.addData(dataList);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The video views and the comment presenter are reached through class methods rather than
        // fields of this activity, so their cleanup is called here when the activity ends.
        CustomVideoView.remoreAllVideos();
        MyCommentPresenter.onDestory();
    }

    /**
     * Loaded in initRecycleView; animationIn drives the comment panel's slide-in in showComment.
     */
    Animation animationIn;
    Animation animationOut;
}
