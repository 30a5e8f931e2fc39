/*
 * Lists a family's anchors under four tabs that map to request types 1 to 4, with paging. A tab
 * click resets paging, highlights that tab, and requests the first page. A pull-down reloads the
 * current type, and a pull-up asks for the next page, using the last row's id as the cursor.
 * blindData either replaces the list, putting an empty bean first as a header row, or appends to
 * it. It then tells the adapter the type and refreshes the rows. Both presenter outcomes stop the
 * refresh indicators, and onDestroy releases the presenter's static state.
 */
package com.britenia.aiyu.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.FamilyAchorMangeAdapter;
import com.britenia.aiyu.been.FamilyAchorManageBean;
import com.britenia.aiyu.been.request.FamilyAchorManageReq;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.presenter.FamilyPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.uikit.ui.utils.SpannableStringUtils;
import com.britenia.aiyu.utils.AiyuAppUtils;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 家族主播管理界面
 */

public class FamilyAchorManageAct extends BaseNoTitleActivity {
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.signingRt)
    RoundTextView signingRt;
    @BindView(R.id.broadcastRt)
    RoundTextView broadcastRt;
    @BindView(R.id.allRt)
    RoundTextView allRt;
    @BindView(R.id.hiddenRt)
    RoundTextView hiddenRt;
    @BindView(R.id.signingTv)
    TextView signingTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    PullToRefreshLayout swipeRefresh;

    /**
     * Created in initRecy. initView issues the first request before initRecy runs, which is why
     * blindData checks for null.
     */
    FamilyAchorMangeAdapter adapter;


    /**
     * One request object is reused for every call. Its type, cursor and family id are overwritten
     * on each call.
     */
    FamilyAchorManageReq manageReq=new FamilyAchorManageReq();

    /**
     * The adapter holds this same list instance, so changes made in place show up after
     * notifyDataSetChanged.
     */
    List<FamilyAchorManageBean> mListDatas =new ArrayList<>();

    public static void start(Context cxt){
        cxt.startActivity(new Intent(cxt,FamilyAchorManageAct.class));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_family_achor_manage_v1;
    }

    @Override
    protected void initView() {

        titleText.setText("主播管理");
        setTextChange(signingRt);
        addData(1,null);
        initRecy();
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onClickListener(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FamilyPresenter.onDestory();
    }

    /******** 列表请求***********/
    int mType;
    /**
     * Loads a page of anchors of the given type (1 to 4, matching the four tabs). lastId is the
     * paging cursor, and null or empty means the first page. The shared request object is reused,
     * so the lastId is set on every call and cleared for the first page.
     */
    void addData(int type,String lastId){
        this.mType=type;
        manageReq.setType(type);
        if(!TextUtils.isEmpty(lastId)){
            manageReq.setLastId(lastId);
        } else {
            manageReq.setLastId(null);
        }
        // The family id sent is the logged-in user's user name.
        manageReq.setFamilyId(SPManager.getLoginRespBean().getUserName());
        FamilyPresenter.newInstance(this).getFamliyAnchors(new PrsenterCallBack<ArrayList<FamilyAchorManageBean>>(){
            @Override
            public void onSuss(ArrayList<FamilyAchorManageBean> mdata) {
                super.onSuss(mdata);
                // Both indicators are stopped, whichever gesture started the request.
                swipeRefresh.setRefreshing(false);
                swipeRefresh.setLoadMore(false);
                blindData(mdata);
            }

            @Override
            public void onFail(int code, String msg) {
                super.onFail(code, msg);

                swipeRefresh.setRefreshing(false);
                swipeRefresh.setLoadMore(false);
            }
        },manageReq);
    }



    /**
     * When false, the next result replaces the list. Only pull-up sets it to true, and pull-down
     * and tab clicks reset it.
     */
    boolean isLoadingMore =false;
    void blindData(List<FamilyAchorManageBean> data){
        //第一次刷新添加title
        if(!isLoadingMore) {
            // On a fresh load the list is cleared and a blank bean is placed at position 0 as the
            // header row, for each of the four types. Any other type would get no header.
            mListDatas.clear();
            switch (mType){
                case 1:
                case 2:
                case 3:
                case 4:
                    mListDatas.add(new FamilyAchorManageBean());
                    break;
            }

        }

        if(data!=null)
            mListDatas.addAll(data);
        else swipeRefresh.setPullUpEnable(false);

        // The count is the size of this page only. For example, 12 rows give the prefix, then 12
        // in color, then the suffix. The view is then set to GONE.
        SpannableStringBuilder spannableString = SpannableStringUtils.getBuilder("今日签约主播")
                .append(""+(data!=null ? data.size() : 0)).setForegroundColor(Color.parseColor("#F14C4C")).append("人").create();
        signingTv.setText(spannableString);
        signingTv.setVisibility(View.GONE);


        if(adapter!=null){
            // The adapter is told the current type so rows are drawn for the selected tab.
            adapter.setmType(mType);
            adapter.notifyDataSetChanged();
        }

    }


    void initRecy(){
        // Pull-up starts enabled. blindData turns it off when a page comes back null.
        swipeRefresh.setPullUpEnable(true);
        swipeRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                isLoadingMore =false;
                swipeRefresh.setPullUpEnable(true);
                // A null cursor makes addData clear lastId, so the first page is fetched.
                addData(mType,null);
            }

            @Override
            public void onPullUpToRefresh() {
                isLoadingMore =true;
                // The id of the last row is the cursor for the next page. While the list is empty
                // no request is sent and the load-more indicator is stopped.
                if(mListDatas !=null && mListDatas.size()>0)
                    addData(mType,""+ mListDatas.get(mListDatas.size()-1).getId());
                else swipeRefresh.setLoadMore(false);
            }
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives mListDatas itself, not a copy.
        adapter=new FamilyAchorMangeAdapter(this,recyclerView,
                R.layout.item_family_family_achor_manage_v1, mListDatas);
        AiyuAppUtils.setEmptyView(adapter,this,"数据加载中....",false);
        adapter.openLoadAnimation(1);
        recyclerView.setAdapter(adapter);
        // Change animations are turned off so rows update in place without the cross-fade during
        // refreshes.
        recyclerView.getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @OnClick({R.id.back, R.id.signingRt,R.id.broadcastRt, R.id.allRt, R.id.hiddenRt})
    public void onclick(View view){
        // Every tab click loads a first page, so the next result must replace the list, not append
        // to it.
        isLoadingMore =false;
        switch (view.getId()) {
            // The tabs map to types as follows: all is 3, broadcast is 2, hidden is 4, and signing
            // is 1.
            case R.id.allRt:
                setTextChange(allRt);
                addData(3,null);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.broadcastRt:
                setTextChange(broadcastRt);
                addData(2,null);
                break;
            case R.id.hiddenRt:setTextChange(hiddenRt);
                addData(4,null);
                break;
            case R.id.signingRt:
                setTextChange(signingRt);
                addData(1,null);
                break;
        }
    }

    /**
     * Resets all four tabs to the unselected look of white fill with grey stroke and text.
     */
    void setDeafult(){
        signingRt.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        signingRt.getDelegate().setStrokeColor(Color.parseColor("#999999"));
        signingRt.setTextColor(Color.parseColor("#999999"));
        broadcastRt.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        broadcastRt.getDelegate().setStrokeColor(Color.parseColor("#999999"));
        broadcastRt.setTextColor(Color.parseColor("#999999"));
        allRt.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        allRt.getDelegate().setStrokeColor(Color.parseColor("#999999"));
        allRt.setTextColor(Color.parseColor("#999999"));
        hiddenRt.getDelegate().setBackgroundColor(Color.parseColor("#ffffff"));
        hiddenRt.getDelegate().setStrokeColor(Color.parseColor("#999999"));
        hiddenRt.setTextColor(Color.parseColor("#999999"));

    }
    /**
     * Resets every tab first so that only the given tab keeps the highlighted fill and white text.
     */
    void setTextChange(RoundTextView roundTextView){
        setDeafult();
        roundTextView.getDelegate().setBackgroundColor(Color.parseColor("#FA7268"));
        roundTextView.getDelegate().setStrokeColor(Color.parseColor("#FA7268"));
        roundTextView.setTextColor(Color.parseColor("#FFFFFF"));
    }
}
