/*
 * Searches users by alias and lists the results, showing an empty-state view when nothing matches.
 * A search starts from the keyboard's search action or the search view's cancel callback. search()
 * rejects blank input, hides the keyboard and asks SearchPresenter, which reads the query back
 * through getRequestSearchReqBean and delivers results to requestSearchSuccess. onDestroy drops
 * the presenter's link to this view.
 */
package com.britenia.aiyu.act;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.base.BaseNoTitleActivity;
import com.britenia.aiyu.adapter.SearchAdapter;
import com.britenia.aiyu.presenter.SearchPresenter;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.view.CustomSearchView;
import com.other.app.http.req.SearchReqBean;

import java.util.ArrayList;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseNoTitleActivity implements SearchPresenter.ISearchView {
    @BindView(R.id.customSearchView)
    CustomSearchView customSearchView;
    @BindView(R.id.search_list_rv)
    RecyclerView search_list_rv;
    private View emptyView;
    private SearchPresenter searchPresenter;
    SearchAdapter adapter;

    @Override
    protected void initView() {
        search_list_rv.setLayoutManager(new LinearLayoutManager(this));
        // The presenter and its view link are set before the search callbacks below are
        // registered, so search() can use it.
        searchPresenter = new SearchPresenter(this);
        searchPresenter.setiSearchView(this);
        customSearchView.backRel.setVisibility(View.VISIBLE);
        customSearchView.setmSearchCallBack(new CustomSearchView.SearchCallBack() {
            @Override
            public void onSearchBack(String key, int type) {

            }

            @Override
            public void onCancelBack(String key) {
                // The cancel callback searches with the current text, not with its key argument.
                search();
            }

            @Override
            public void onIvBack() {
                hideSoftInput(customSearchView.etSearch);
                finish();
            }
        });
        customSearchView.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        /** 搜索为空时 显示空布局 */
        emptyView = findViewById(R.id.empty_view);
        // The empty-state view is filled in once here; requestSearchSuccess later only shows or
        // hides it.
        ImageView ivImage = emptyView.findViewById(R.id.empty_image);
        ivImage.setImageResource(R.drawable.aiyu_ic_no_data_bg);
        TextView tv = emptyView.findViewById(R.id.empty_middle_text);
        tv.setText("没查询到数据");
        emptyView.findViewById(R.id.empty_bottom_text).setVisibility(View.GONE);
    }

    @Override
    public void initWindowAttribute() {
        super.initWindowAttribute();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.act_search_v1;
    }

    /*** 搜索功能 */
    public boolean search() {
        // Blank means empty or only whitespace; then nothing is sent and true is returned, while a
        // search that is sent returns false.
        if (TextUtils.isEmpty(customSearchView.etSearch.getText().toString())
                || TextUtils.isEmpty(customSearchView.etSearch.getText().toString().trim())) {
            return true;
        } else {
            hideSoftInput(customSearchView.etSearch);
            searchPresenter.requestSearch();
        }
        return false;
    }

    @Override
    public SearchReqBean getRequestSearchReqBean() {
        SearchReqBean searchReqBean = new SearchReqBean();
        // Sends the text as typed, without trimming, so leading or trailing spaces reach the
        // request.
        searchReqBean.setAlias(customSearchView.etSearch.getText().toString());
        return searchReqBean;
    }

    @Override
    public void requestSearchSuccess(ArrayList<UserDetailRespBean> userDetailRespBeanArrayList) {
        // Each result set gets a new adapter, so earlier results are replaced, not appended.
        adapter =new SearchAdapter(this, userDetailRespBeanArrayList);
        search_list_rv.setAdapter(adapter);
        // Shows the empty view exactly when the new result list has no items.
        if(adapter.getItemCount() == 0){
            findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.empty_view).setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference to this activity before dropping the presenter, so it
        // no longer holds the destroyed screen.
        if (searchPresenter != null) {
            searchPresenter.setiSearchView(null);
            searchPresenter = null;
        }
    }

    @Override
    public void onClickListener(View v) {

    }
}
