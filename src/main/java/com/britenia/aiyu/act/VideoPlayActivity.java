/*
 * Full-screen vertically paged video player that starts from a chosen item of a passed list and
 * loads more items as the user nears the end. start packs the position, list, user id and sex into
 * an intent. onCreate binds views, and initView reads those extras through makeData, fills the
 * pager adapter and registers a page listener. That listener plays the selected fragment's video
 * and calls fetchData when the user is within three items of the end. fetchData blocks overlapping
 * requests with mFetching; onFetchDataDone clears the flag, appends the results and refreshes the
 * adapter.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.VerticalViewPagerAdapter;
import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.been.request.VideoReqBean;
import com.britenia.aiyu.fragment.VideoPlayFragment;
import com.britenia.aiyu.presenter.VideoPresenter;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.widget.VerticalViewPager;
import com.netease.nim.uikit.common.activity.UI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayActivity extends UI {

    @BindView(R.id.vvp_back_play)
    VerticalViewPager vvpBackPlay;
    private VerticalViewPagerAdapter pagerAdapter;
    /**
     * Items shown by the pager, starting at the chosen item; it grows with each fetch, and its
     * last item's id anchors the next request.
     */
    private List<FindVideoBean> urlList = new ArrayList<>();
    /**
     * Index of the selected page, updated on every page selection.
     */
    public int mFragmentPos = 0;
    public Map<String, VideoPlayFragment> mMyVideoPlayers = new HashMap<>();
    VideoPresenter mVideoPresenter;
    /**
     * True while a request is in flight; fetchData returns early while it is set.
     */
    private boolean mFetching = false;

    //视频列表页面跳转的时候需要点击的item的position
    int pos;
    String userId;
    String sex;

    /**
     * 打开页面
     *
     * @param context
     */
    public static void start(Context context, int pos, ArrayList<FindVideoBean> data, String userId, String sex) {
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayActivity.class);
        // The key "postion" must match the one makeData reads back.
        intent.putExtra("postion", pos);
        // The list travels as a Serializable extra and is read back with getSerializableExtra.
        intent.putExtra("data", data);
        intent.putExtra("userId", userId);
        intent.putExtra("sex", sex);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    //改变控件内容的方法
    private void initView() {
        // makeData must run first because it fills urlList and creates the presenter that the
        // adapter and fetchData use.
        makeData();
        pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setUrlList(urlList);
        vvpBackPlay.setAdapter(pagerAdapter);

        vvpBackPlay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mFragmentPos = position;
                // Fragments are looked up by position as a string key; before a fragment exists
                // the lookup gives null and nothing is played.
                VideoPlayFragment videoPlayFragment = (VideoPlayFragment) pagerAdapter.tempFragmentMap.get("" + position);
                DLog.e("text>>>>", ">>>>>position" + position + "videoPlayFragment" + videoPlayFragment);
                if (videoPlayFragment != null) {
                    videoPlayFragment.playVideo();
                }

                // Prefetch near the end: with 10 items, selecting position 7, 8 or 9 calls
                // fetchData. Lists of 3 or fewer never trigger here.
                if (urlList.size() > 3) {
                    if (position >= (urlList.size() - 3)) {
                        fetchData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Short lists are topped up at once. For example, choosing item 4 of a 5-item list leaves
        // urlList with 1 item, so a fetch starts immediately.
        if ((urlList.size() - 3) <= 0) {
            fetchData();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases every video player when the activity goes away.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    private void makeData() {
        if (getIntent() != null) {
            ArrayList<FindVideoBean> arrayList = (ArrayList<FindVideoBean>) getIntent().getSerializableExtra("data");
            pos = getIntent().getIntExtra("postion", 0);
            if (arrayList != null) {
                // pos must lie between 0 and the list size; subList throws outside that range, and
                // pos equal to the size gives an empty list.
                urlList.addAll(arrayList.subList(pos, arrayList.size()));
            }
            userId = getIntent().getStringExtra("userId");
            sex = getIntent().getStringExtra("sex");
        }
        // The presenter is created even without an intent, because fetchData always uses it.
        mVideoPresenter = new VideoPresenter(VideoPlayActivity.this);
    }

    public void fetchData() {
        if (mFetching) {
            return;
        }
        mFetching = true;
        // with no videos yet the request goes out without a last id
        String lastId = urlList.isEmpty() ? "" : urlList.get(urlList.size() - 1).getId() + "";

        VideoReqBean videoReqBean = new VideoReqBean();
        // Only non-empty user id and sex are sent, so blank filters are left out of the request.
        if (userId != null && !TextUtils.isEmpty(userId))
            videoReqBean.setUserId(userId);
        if (sex != null && !TextUtils.isEmpty(sex))
            videoReqBean.setSex(sex);

        // The first fetch on an empty list goes out without lastId.
        if (!TextUtils.isEmpty(lastId))
            videoReqBean.setLastId(lastId);

        mVideoPresenter.requestFriendStatus(videoReqBean, new VideoPresenter.CallBack() {
            @Override
            public void requestSuccess(ArrayList<FindVideoBean> videodata) {
                // Both outcomes go through onFetchDataDone, so mFetching is always reset and the
                // next near-end selection can retry after a failure.
                onFetchDataDone(true, videodata);
            }

            @Override
            public void requestFailure(int code, String msg) {
                onFetchDataDone(false, null);
            }
        });
    }

    private void onFetchDataDone(boolean isSuccess, List<FindVideoBean> newData) {
        mFetching = false;
        if (isSuccess) {
            if (newData != null) {
                urlList.addAll(newData);
            }
            // The adapter is given the grown list again before being told the data changed.
            pagerAdapter.setUrlList(urlList);
            pagerAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The current fragment is cast to VideoPlayFragment. When its isCloseView returns true
            // the activity stays open; otherwise it finishes.
            if (!((VideoPlayFragment) pagerAdapter.getCurrentFragment()).isCloseView()) {
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // The back key never reaches super; it always returns false after the check above.
        return false;
    }

    /**
     * Applies the same close check as the back key, for callers outside key handling.
     */
    public void colose() {
        if (!((VideoPlayFragment) pagerAdapter.getCurrentFragment()).isCloseView()) {
            finish();
        }
    }
}
