/*
 * Runs a user search by posting the body that a registered ISearchView builds to searchByUser. The
 * reply is parsed as UserDetailRespBean items and given back to that same view.
 */
package com.britenia.aiyu.presenter;

import android.app.Activity;

import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.SearchReqBean;

import java.util.ArrayList;

public class SearchPresenter  extends CommentPresenter {
    /**
     * Package-visible and set by setiSearchView. It must be set before requestSearch.
     */
    ISearchView iSearchView;

    public SearchPresenter(Activity activity) {
        super(activity);
    }

    /**
     * The view is used unchecked for the body and the result. No failure override exists, so a
     * failed search never reaches the view.
     */
    public void requestSearch(){
        post(ServiceInterface.searchByUser, iSearchView.getRequestSearchReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<UserDetailRespBean> list= bean.parseList(UserDetailRespBean.class);
                iSearchView.requestSearchSuccess(list);
            }
        });
    }

    public void setiSearchView(ISearchView iSearchView) {
        this.iSearchView = iSearchView;
    }

    /**
     * One object both supplies the query and receives the matches.
     */
    public interface ISearchView{
        void requestSearchSuccess(ArrayList<UserDetailRespBean> list);
        SearchReqBean getRequestSearchReqBean();
    }
}
