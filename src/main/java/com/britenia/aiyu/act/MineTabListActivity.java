/*
 * Shows one pageable list whose source is picked by the type extra. initData builds the presenter
 * and registers this screen as its view, and initView sets the title and the list. The list's
 * refresh and load-more callbacks call request, which dispatches by type. The presenter calls back
 * to getAttentionAttentionlistReqBean for the request body. It reports through one success method
 * per kind of list, each handing its rows to the list, or through requestFailed.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.MineNewAdapter;
import com.britenia.aiyu.been.AttentionlistRespBean;
import com.britenia.aiyu.been.request.AttentionlistReqBean;
import com.britenia.aiyu.presenter.MineTabListPresenter;
import com.britenia.aiyu.widget.CustomReflashListView;
import com.other.app.http.resp.VisitorRespListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

/**
 * One of the user's lists, picked by type: 1 关注, 2 粉丝, 3 黑名单, 4 相互关注, 5 最近访客.
 * Pages are asked for by the last row's id; a removed row leaves the list at once.
 */
public class MineTabListActivity extends BaseNoTitleActivity implements MineTabListPresenter.IMineTabListView,
        CustomReflashListView.OnCustomRefreshListener, MineNewAdapter.CancellCallback {

    /**
     * Indexed by type, with index 0 blank so the titles line up with types 1 to 5. A type outside
     * 0 to 5 throws here.
     */
    private static final String[] TITLES = {"", "我的关注", "我的粉丝", "黑名单", "相互关注", "最近访客"};
    private int type;
    private MineTabListPresenter presenter;
    private CustomReflashListView clvList;
    private MineNewAdapter adapter;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, MineTabListActivity.class).putExtra("type", type));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_mine_tab_list_v1;
    }

    @Override
    protected void initData() {
        // Defaults to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        presenter = new MineTabListPresenter(this);
        presenter.setiMineTabListView(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_text)).setText(TITLES[type]);
        findViewById(R.id.back).setOnClickListener(this);
        clvList = findViewById(R.id.clv_list);
        // Starts with no data; rows arrive through setDataChanged.
        adapter = new MineNewAdapter(null, this, type);
        adapter.setCancellCallback(this);
        clvList.setAdapter(adapter);
        clvList.setEmptyView("暂无数据");
        clvList.setOnCustomRefreshListener(this);
    }

    @Override
    public void onClickListener(View v) {
        if (v.getId() == R.id.back) finish();
    }

    /**
     * A null lastId asks for the first page; load-more passes the last row's id.
     */
    private void request(Long lastId) {
        // presenter is null after onDestroy, so a late refresh or load-more sends nothing.
        if (presenter == null) return;
        switch (type) {
            case 1: presenter.requestAttentionAttentionlist(lastId); break;
            case 2: presenter.requestattentionFanslist(lastId); break;
            case 3: presenter.requestBlacklistBlacklist(lastId); break;
            case 4: presenter.requestLoveEachOtherlist(lastId); break;
            // Every type other than 1 to 4 falls here, so 5 and any unexpected value both load
            // visitors.
            default: presenter.requestVisitor(lastId); break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        request(null);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout, Long lastId) {
        request(lastId);
    }

    @Override
    public AttentionlistReqBean getAttentionAttentionlistReqBean(Long lastId) {
        AttentionlistReqBean reqBean = new AttentionlistReqBean();
        reqBean.setLastId(lastId);
        // The page size is fixed at 20 and is sent as a string.
        reqBean.setSize("20");
        return reqBean;
    }

    @Override
    public void attentionAttentionlistSuccess(ArrayList<AttentionlistRespBean> list) {
        clvList.setDataChanged(list);
    }

    @Override
    public void vistorlistSuccess(VisitorRespListBean visitorList) {
        // Visitors arrive wrapped, and a null wrapper passes null rows on to the list.
        clvList.setDataChanged(visitorList == null ? null : visitorList.getViewers());
    }

    @Override
    public void attentionFanslistSuccess(ArrayList<AttentionlistRespBean> list) {
        clvList.setDataChanged(list);
    }

    @Override
    public void blacklistBlacklistSuccess(ArrayList<AttentionlistRespBean> list) {
        clvList.setDataChanged(list);
    }

    @Override
    public void loveEachOtherlistSuccess(ArrayList<AttentionlistRespBean> list) {
        clvList.setDataChanged(list);
    }

    @Override
    public void requestFailed() {
        // A failure from any kind of list shows the same error state.
        clvList.showError();
    }

    @Override
    public void cancelAttention() {
        // Only redraws from the adapter's current data; no new request is sent.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that request, through its null check, ignores callbacks that arrive after
        // destruction.
        presenter = null;
    }
}
