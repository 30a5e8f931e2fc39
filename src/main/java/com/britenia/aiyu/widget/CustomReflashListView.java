/*
 * Wraps a pull-to-refresh RefreshLayout around a ListView with an empty-state view, and pages data
 * through a listener the caller supplies. A pull, or the automatic refresh started in init, sets
 * optionType to 0, clears the shared list and asks the listener for the first page. A load-more
 * gesture sets optionType to 1 and passes the id of the last row. The caller answers with
 * setDataChanged or showError, which read optionType to finish the matching gesture. The adapter
 * shares mData, so setAdapter must run before the first refresh fires.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.houcheng.aiyu.framwork.adapter.CommonAdapter;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.RechargeHistoryListRespBean;
import com.britenia.aiyu.been.base.BasePageRespBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomReflashListView extends LinearLayout {

    private ListView lvList;
    private RefreshLayout refreshLayout;
    private View emptyView;
    private CommonAdapter adapter;
    /**
     * The single list handed to the adapter by setAdapter; changes here show on screen only after
     * notifyDataSetChanged. Elements must be BasePageRespBean, since load-more reads getId from
     * the last one.
     */
    private List<BasePageRespBean> mData = new ArrayList<>();
    private Context mContext;
    private ArrayList<RechargeHistoryListRespBean> dataChanged;
    private TextView noDataTv;

    // 0 刷新 1加载
    private int optionType;

    public void setOnCustomRefreshListener(OnCustomRefreshListener onCustomRefreshListener) {
        this.onCustomRefreshListener = onCustomRefreshListener;
    }

    private OnCustomRefreshListener onCustomRefreshListener;

    /**
     * Callbacks the host implements to fetch pages; each request should be answered by
     * setDataChanged or showError so the spinner stops.
     */
    public interface OnCustomRefreshListener {
        void onRefresh(RefreshLayout refreshlayout);

        void onLoadmore(RefreshLayout refreshlayout, Long lastId);
    }

    public CustomReflashListView(Context context) {
        super(context);
        initAttrs(context, null);
        init();
    }

    public CustomReflashListView(Context context, @Nullable AttributeSet _attrs) {
        super(context, _attrs);
        initAttrs(context, _attrs);
        init();
    }

    /**
     * Only keeps the context; the second argument is never read.
     */
    private void initAttrs(Context context, Object o) {
        this.mContext = context;
    }

    public CustomReflashListView(Context context, @Nullable AttributeSet _attrs, int _defStyleAttr) {
        super(context, _attrs, _defStyleAttr);
        initAttrs(context, _attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.aiyu_view_custom_lv_reflash, this, true);
        // 初始化刷新控件
        refreshLayout = findViewById(R.id.refreshLayout);
        // 初始化listView
        lvList = findViewById(R.id.lv_list);
        // 空布局
        emptyView = findViewById(R.id.empty);
        noDataTv = findViewById(R.id.no_data_tv);
        refreshLayout.setEnableLoadmore(true);  //启用加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before calling out makes old rows vanish at once. The adapter is used
                // here without a null check, so setAdapter must already have run.
                optionType = 0;
                mData.clear();
                refreshLayout.setEnableLoadmore(true);
                adapter.notifyDataSetChanged();
                if (onCustomRefreshListener != null) {
                    onCustomRefreshListener.onRefresh(refreshlayout);
                }
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                optionType = 1;
                if (onCustomRefreshListener != null) {
                    // With no rows there is no last id to page from, so the gesture is finished at
                    // once and the listener is not called.
                    if (mData.size() > 0) {
                        Log.i("请求数据", "" + mData.get(mData.size() - 1).getId());
                        onCustomRefreshListener.onLoadmore(refreshlayout, mData.get(mData.size() - 1).getId());
                    } else {
                        refreshlayout.finishLoadmore();
                    }

                }

            }
        });

        // The listeners above read the field rather than a captured list, so they see this new
        // list; setAdapter later passes this same list to the adapter.
        mData = new ArrayList<>();
        // Starts a refresh after a 500 ms delay, which runs the refresh listener and so requests
        // the first page.
        refreshLayout.autoRefresh(500);
    }


    public void autoRefresh() {
        refreshLayout.autoRefresh(500);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener _onItemClickListener) {
        if (_onItemClickListener != null) {
            lvList.setOnItemClickListener(_onItemClickListener);
        }
    }

    public void setAdapter(CommonAdapter _adapter) {
        _adapter.setmDatas(mData);
        adapter = _adapter;
        lvList.setAdapter(_adapter);
    }


    /**
     * An empty or null batch means no further pages, so load-more is switched off until the next
     * pull turns it back on. A refresh batch replaces mData and a load-more batch is appended. For
     * example, 10 rows followed by a load-more returning 5 gives 15 rows; a later empty batch
     * keeps the 15 and stops paging.
     */
    public void setDataChanged(ArrayList<?> _dataChanged) {
        if (null == _dataChanged) {
            _dataChanged = new ArrayList<>();
        }

        if (_dataChanged.size() == 0) {
            refreshLayout.setEnableLoadmore(false);
        }

        if (optionType == 0) {
            refreshLayout.finishRefresh(true);
            if (_dataChanged != null) {
                mData.clear();
            }
        } else {
            refreshLayout.finishLoadmore(true);
        }

        if (_dataChanged != null) {
            // The cast is unchecked, so a wrong element type only fails when load-more later calls
            // getId on the last row.
            mData.addAll((Collection<? extends BasePageRespBean>) _dataChanged);
        }

        adapter.notifyDataSetChanged();
        emptyView.setVisibility(mData == null || mData.size() == 0 ? View
                .VISIBLE : View.GONE);
    }

    public void setEmptyView(String text) {
        noDataTv.setText(text);
    }

    /**
     * Unlike the refresh listener, this tolerates an adapter that has not been set.
     */
    public synchronized void clearData() {
        mData.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Finishes the pending gesture as failed and keeps any rows already loaded, showing the empty
     * view only when there are none.
     */
    public void showError() {
        if (optionType == 0) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadmore(false);
        }
        emptyView.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Lets the caller choose which gesture setDataChanged and showError finish, for data loaded
     * outside the refresh listeners.
     */
    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }


}
