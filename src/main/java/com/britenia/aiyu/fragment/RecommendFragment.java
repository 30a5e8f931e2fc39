/*
 * Shows a list of recommended anchors with pull-to-refresh, paging and a banner header, plus a bar
 * that asks for notification and overlay permission. List requests go through the parent
 * MeetFragment's meetPresenter, with this fragment set as the callback, so results come back to
 * requestAnchorListSuccess or requestAnchorListFailure. optionType and lastId decide whether a
 * result replaces the list or is appended to it. The first page and the banner entries are cached
 * through SPManager, and the cached copies are shown again on rebuild, resume and visibility
 * changes. The fragment must be hosted inside a MeetFragment, because the parent is cast to that
 * type.
 */
package com.britenia.aiyu.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.act.CommonHtmlActivity;
import com.britenia.aiyu.adapter.HotAdapter;
import com.britenia.aiyu.adapter.MeetCommonAdapter;
import com.britenia.aiyu.been.EntryBean;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.min.ConfigType;
import com.britenia.aiyu.uikit.http.been.min.ContactHttpClient;
import com.britenia.aiyu.uikit.http.utils.DLog;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.http.utils.SPUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.britenia.aiyu.widget.RecyclerSpace;
import com.netease.nim.avchatkit.common.TFragment;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.listener.OnItemClickListener;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.other.app.http.req.AnchorListReqBean;
import com.other.app.presenter.MeetPresenter;
import com.other.main.widget.Dialog.ConfirmDialog;
import com.squareup.picasso.Picasso;
import com.stx.xhb.xbanner.XBanner;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends TFragment implements MeetPresenter.StarAnchorList, OnBannerListener {
    private View view;
    private RecyclerView recyclerView;
    public PullToRefreshLayout swipeRefreshLayout;
    private CommentPresenter presenter;
    private Banner banner;
    private ConfirmDialog confirmDialog;
    View headView;
    XBanner xbanner;
    public static final int REFRESH = 123;
    public static final int LOAD_MORE = 124;
    /**
     * Decides how the next successful result is merged: REFRESH clears mListDatas first, while
     * LOAD_MORE appends to it.
     */
    private int optionType = REFRESH;
    /**
     * The adapter holds this same list, so changes to it show up after a notify or setNewData
     * call.
     */
    private List<HomeAnchorBeen> mListDatas = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private BaseQuickAdapter adapter;
    private boolean isLoadingMore;
    /**
     * Page number for the next request, starting at 1. Pull-up and the scroll listener raise it, a
     * refresh resets it to 1, and a failed further page lowers it again.
     */
    int lastId = 1;
    List<EntryBean> entryBeans = new ArrayList<>();
    /**
     * Stays true until the first initView finishes. setUserVisibleHint returns early while it is
     * set, so it never touches an adapter that has not been built yet.
     */
    boolean isFirst = true;

    public static RecommendFragment newInstance(int position) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle b = new Bundle();
        // The value is read back into mPosition in onCreateView.
        b.putInt("position", position);
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each call inflates a new view, and initView then builds a new adapter and header for it.
        view = getLayoutInflater().inflate(R.layout.fragment_hot_v1, null);
        mPosition = getArguments().getInt("position");
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    int mPosition;
    LinearLayout msgLin;
    TextView coloseIv;
    TextView openIv;

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = (PullToRefreshLayout) view.findViewById(R.id.swipe_refresh);
        msgLin = (LinearLayout) view.findViewById(R.id.msgLin);
        coloseIv = (TextView) view.findViewById(R.id.coloseIv);
        openIv = (TextView) view.findViewById(R.id.openIv);
        initRecyclerView();
        optionType = REFRESH;
        // Only the first view triggers loadingData. A later rebuilt view starts from the cached
        // first page that initRecyclerView loads.
        if (isFirst){
            loadingData();
        }
        isFirst=false;
        coloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgLin.setVisibility(View.GONE);
            }
        });
        // Each click opens at most one settings screen. If notifications are off, the notification
        // screen opens; otherwise, on API 23 or later, the overlay permission screen opens if
        // overlays are not allowed.
        openIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msgLin.setVisibility(View.GONE);
                if (!AiyuAppUtils.checkNotifySetting(getActivity())) {
                    AiyuAppUtils.gotoNotification(getActivity());
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(getActivity())) {
                        AiyuAppUtils.setCanWrite(getActivity());
                    }
                }
            }
        });
        // The adapter is new on every initView, so it gets a fresh header. A recreated view cannot
        // reuse the old header, which still sits in the old list.
        if (adapter.getHeaderLayoutCount() == 0) {
            headView = getLayoutInflater().inflate(R.layout.item_recomment_header_v1, null);
            xbanner = (XBanner) headView.findViewById(R.id.xbanner);
            adapter.addHeaderView(headView);
            // Cached banner entries are applied at once, so the header shows images before
            // getLunBo returns.
            if (SPManager.getBannerBean() != null) {
                entryBeans = SPManager.getBannerBean();
                xbanner.setBannerData(entryBeans);
            }
        }

        // After 300 ms, the bar stays visible only if the stored "Permission" flag is false and a
        // permission is still missing. For example, with the flag false, notifications on, and
        // overlays denied on API 26, the bar shows. With the flag true or missing, it is hidden.
        msgLin.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isAuth = (boolean) SPUtils.getInstance().get(DemoCache.getContext(), "Permission", true);
                if (!isAuth) {
                    if (!AiyuAppUtils.checkNotifySetting(getActivity())) {
                        msgLin.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getActivity())) {
                        msgLin.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                msgLin.setVisibility(View.GONE);
            }
        }, 300L);
    }

    /**
     * Runs after a banner fetch succeeds. The header is built here only on page 1 when none
     * exists; in every other case it relies on xbanner having been set by initView or
     * setUserVisibleHint.
     */
    private void initHeadView() {
        if (lastId == 1 && headView == null) {
            headView = getLayoutInflater().inflate(R.layout.item_recomment_header_v1, null);
            ImageView imageView = (ImageView) headView.findViewById(R.id.bannerIv);
            xbanner = (XBanner) headView.findViewById(R.id.xbanner);
            adapter.addHeaderView(headView);
        }

        xbanner.setBannerData(entryBeans);

        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                if (entryBeans.get(position).getConfigCharge().indexOf("http://") >= 0 ||
                        entryBeans.get(position).getConfigCharge().indexOf("https://") >= 0) {
                    CommonHtmlActivity.start(getActivity(), entryBeans.get(position).getConfigCharge(), entryBeans.get(position).getConfigDesc());
                } else {
                    Intent intent = new Intent();
                    intent.setAction(entryBeans.get(position).getConfigCharge());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                EntryBean entryBean = (EntryBean) model;

                // Each banner slide loads the URL from getConfigValue, and shows the default
                // drawable while loading and when loading fails.
                Picasso.with(getActivity()).load(entryBean.getConfigValue()).placeholder(R.drawable.aiyu_ic_default).error(R.drawable.aiyu_ic_default).into((ImageView) view);
            }
        });

    }


    public void onPause() {
        super.onPause();
        // Autoplay stops while paused, and onResume starts it again.
        if (xbanner != null) {
            xbanner.stopAutoPlay();
        }
    }

    /**
     * When SPManager.isRefresh(0) is true, paging resets to page 1 and the layout's auto refresh
     * starts. The cached banner is shown in any case, and a fresh one is requested through
     * getLunBo.
     */
    public void loadingData() {
        if (SPManager.isRefresh(0)) {
            optionType = REFRESH;
            lastId = 1;
            swipeRefreshLayout.setPullUpEnable(true);
            swipeRefreshLayout.autoRefresh();
        }
        if (SPManager.getBannerBean() != null) {
            entryBeans = SPManager.getBannerBean();
            if (xbanner != null && entryBeans != null) {
                xbanner.setBannerData(entryBeans);
            }
        }
        getLunBo();
    }


    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isFirst){
            return;
        }
        // When the page becomes visible, a missing header is built (and the adapter too, if
        // absent). The cached banner is then applied and autoplay resumes.
        if (isVisibleToUser) {

            if (xbanner == null) {
                headView = getLayoutInflater().inflate(R.layout.item_recomment_header_v1, null);
                xbanner = (XBanner) headView.findViewById(R.id.xbanner);
                if (adapter == null) {
                    setAnchorRecy();
                }
                adapter.addHeaderView(headView);
            }

            if (SPManager.getBannerBean() != null && xbanner != null) {
                entryBeans = SPManager.getBannerBean();
                xbanner.setBannerData(entryBeans);
            }
            if (xbanner != null) {
                xbanner.startAutoPlay();
            }

        }
        // This check runs whether the page is visible or not, so the adapter gets headView back if
        // it has no header. The adapter is non-null here because initView has already run.
        if (adapter.getHeaderLayoutCount() == 0) {
            adapter.addHeaderView(headView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SPManager.getBannerBean() != null && xbanner != null) {
            entryBeans = SPManager.getBannerBean();
            xbanner.setBannerData(entryBeans);
        }
        if (xbanner != null) {
            xbanner.startAutoPlay();
        }
    }

    private void initRecyclerView() {
        swipeRefreshLayout.setPullUpEnable(true);
        swipeRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down re-enables paging, drops footers, restarts at page 1 and refreshes the
                // parent's charge config and the banner. The indicators are closed right away,
                // without waiting for the response.
                swipeRefreshLayout.setPullUpEnable(true);

                adapter.removeAllFooterView();
                optionType = REFRESH;
                lastId = 1;
                ((MeetFragment) getParentFragment()).getChargeCfgListsRespBeans();
                fetchData(lastId);
                getLunBo();
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoadMore(false);
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number is raised before the request, so requestAnchorListFailure can
                // lower it again if that page fails.
                lastId++;
                fetchData(lastId);
                optionType = LOAD_MORE;
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoadMore(false);
            }
        });
        List<HomeAnchorBeen> data = SPManager.gaveHomeData(0);
        // Seeds the list from the cache under key 0 before the adapter is built. If nothing is
        // cached, the current list stays, which is empty on first creation.
        mListDatas = data != null ? data : mListDatas;
        setAnchorRecy();

    }


    //获取轮播
    public void getLunBo() {
        ConfigType configTypeReqBean = new ConfigType();
        // Config type 12 is the request this fragment uses to fetch banner entries. On failure
        // nothing changes, and the cached banner stays in place.
        configTypeReqBean.setConfigType(12);
        ContactHttpClient.newInstance(null).getChargeConfig(configTypeReqBean, new ContactHttpClient.ContactHttpCallback<LoginInfo>() {
            @Override
            public void onSuccess(BaseResponseBean data) {
                entryBeans = data.parseList(EntryBean.class);
                SPManager.savaBannerData(entryBeans);
                // Entries are cached before the header is rebuilt, so a later resume or rebuild
                // shows this same set.
                initHeadView();
                DLog.d("请求轮播成功", "轮播");
            }

            @Override
            public void onFailed(int code, String error) {

            }
        });
    }

    void setAnchorRecy() {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnItemTouchListener(new OnItemClickListener<MeetCommonAdapter>() {
            @Override
            public void onItemClick(MeetCommonAdapter adapter, View view, int position) {
                HomeAnchorBeen homeAnchorBeen = adapter.getItem(position);
                // Opens the anchor detail screen with the item's user id and 1. The grid variant
                // in setUserRecy passes getId and 0 instead.
                AnchorDetailActivity.start(getActivity(), homeAnchorBeen.getUserId() + "", 1, homeAnchorBeen.getHeadImageUrl());
            }
        });

        recyclerView.addItemDecoration(new RecyclerSpace(0, ScreenUtil.dip2px(3), true));
        adapter = new MeetCommonAdapter(recyclerView, R.layout.item_hotchat_recommend_v1, mListDatas);
        // The load animation stays on until the first successful load, when onFetchDataDone posts
        // closeLoadAnimation.
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        AiyuAppUtils.setEmptyView(adapter, getActivity(), "数据加载中....", false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                View lastChildView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                // The position comes from the last child currently laid out, and the check runs
                // only when the scroll state changes.
                int position = recyclerView.getChildLayoutPosition(lastChildView);
                // load the next page once the last visible item passes the current page's range
                if (position > lastId * 7 && position < (lastId + 1) * 7) {
                    lastId++;
                    optionType = LOAD_MORE;
                    DLog.e(">>" + position + ">>" + lastId);
                    fetchData(lastId);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    void setUserRecy() {
        // Two-column grid that uses the same list and empty view as setAnchorRecy, but with
        // HotAdapter and a wider spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnItemTouchListener(new OnItemClickListener<HotAdapter>() {
            @Override
            public void onItemClick(HotAdapter adapter, View view, int position) {
                HomeAnchorBeen homeAnchorBeen = adapter.getItem(position);
                AnchorDetailActivity.start(getActivity(), homeAnchorBeen.getId() + "", 0, homeAnchorBeen.getHeadImageUrl());
            }
        });

        recyclerView.addItemDecoration(new RecyclerSpace(2, ScreenUtil.dip2px(5), false));
        adapter = new HotAdapter(recyclerView, R.layout.item_hotchat_chat_v1, mListDatas, 2);
        recyclerView.setAdapter(adapter);
        AiyuAppUtils.setEmptyView(adapter, getActivity(), "数据加载中....", false);

    }

    private void fetchData(int page) {
        // Set to true here and cleared by both presenter callbacks.
        isLoadingMore = true;
        boolean select = ((MeetFragment) getParentFragment()).isSelect();
        int currentSex = ((MeetFragment) getParentFragment()).getCurrentSex();
        SPManager.getLoginRespBean().getSex();
        ((MeetFragment) getParentFragment()).meetPresenter.setStarAnchorList(this);
        // When the parent's select flag is set, its current sex is sent; otherwise 2 is sent. The
        // last argument is always 1.
        if (select) {
            ((MeetFragment) getParentFragment()).meetPresenter.requestStarAnchorList(page, currentSex, 1);
        } else {
            ((MeetFragment) getParentFragment()).meetPresenter.requestStarAnchorList(page, 2, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestAnchorListSuccess(List<HomeAnchorBeen> respBeans) {
        isLoadingMore = false;

        // Only a non-empty first page replaces the cache under key 0; appended pages are never
        // cached.
        if (respBeans != null && respBeans.size() > 0) {
            onFetchDataDone(true, respBeans);
            if (optionType == REFRESH) {
                SPManager.saveHomeData(respBeans, 0);
            }
        } else {
            if (mListDatas != null && mListDatas.size() > 0) {
                AiyuAppUtils.setEmptyView(adapter, getActivity(), "暂无数据", true);
            } else {
                AiyuAppUtils.setEmptyView(adapter, getActivity(), "暂无数据", true);
            }
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.setLoadMore(false);
            // An empty result shows the no-data view, closes both indicators and turns off
            // pull-up, so no further page is requested until a pull-down turns it back on.
            swipeRefreshLayout.setPullUpEnable(false);
        }
    }

    @Override
    public void requestAnchorListFailure(int errorCode, String errorMsg) {
        // On failure the list is left unchanged; only the refresh indicators are closed, and a
        // failed further page is asked for again by the next load.
        isLoadingMore = false;
        if (optionType == LOAD_MORE && lastId > 1) lastId--;
        onFetchDataDone(false, null);
    }

    private void onFetchDataDone(boolean success, List<HomeAnchorBeen> data) {
        // Indicators close on both success and failure; a failure leaves the list unchanged.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoadMore(false);
        if (success) {
            if (optionType == REFRESH) {
                mListDatas.clear();
            }
            mListDatas.addAll(data);
            if (optionType != REFRESH) {
                // For LOAD_MORE, the list has already been appended to in place, and setNewData
                // hands the same list back to the adapter. For REFRESH, a plain notify is enough
                // because the list was cleared and refilled.
                adapter.setNewData(mListDatas);
            } else {
                adapter.notifyDataSetChanged();
            }

            postRunnable(new Runnable() {
                @Override
                public void run() {
                    adapter.closeLoadAnimation();
                }
            });
        }

    }

    @Override
    public AnchorListReqBean getAnchorListReqBean(int current, int sex, int income) {
        // Packs the page number, the sex and the income value into one request object.
        AnchorListReqBean anchorListReqBean = new AnchorListReqBean();
        anchorListReqBean.setCurrent(current);
        anchorListReqBean.setAnchorSex(sex);
        anchorListReqBean.setIncome(income);
        return anchorListReqBean;
    }

    @Override
    public void OnBannerClick(int position) {
        // Only logs the clicked position, counted from 1.
        DLog.d("点击位置", "你点击了" + (position + 1));
    }
}
