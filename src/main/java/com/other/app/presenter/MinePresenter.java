/*
 * Sends the account, media-list, charge-config and pay-order requests for the user's own profile
 * area through the inherited post helper. Each request method reads its body from a view interface
 * set beforehand and passes the parsed bean or list back to that same view, so the setter must run
 * first. Only the media-list request reports failures to its view; the other listeners override
 * success alone.
 */
package com.other.app.presenter;

import android.app.Activity;

import com.britenia.aiyu.been.AccountGetRespBean;
import com.britenia.aiyu.been.request.PayOrderReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.GetChargeCfgListsRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.base.BaseReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.GetChargeCfgListsReqBean;
import com.other.app.http.req.UserMediaListReqBean;
import com.other.app.http.req.UsermediaAddmultyReqBean;
import com.other.app.http.req.UsermediaDeleteReqBean;
import com.other.app.http.resp.PayOrderRespBean;
import com.other.app.http.resp.UserMediaListRespBean;
import com.other.app.http.resp.VisitorRespListBean;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends CommentPresenter {

    /**
     * Each view is held for the request methods that use it; usermediaList serves three of them:
     * list, add and delete.
     */
    private IAccountGetView accountGetView;
    private IVisitorView visitorView;
    private IUsermediaListView usermediaList;
    private IGetChargeCfgListView  getChargeCfgListView;
    private IRechargeHistoryAdd rechargeHistoryAdd;

    public MinePresenter(Activity activity) {
        super(activity);
    }

    public void setAccountGetView(IAccountGetView accountGetView) {
        this.accountGetView = accountGetView;
    }

    public void setVisitorView(IVisitorView visitorView) {
        this.visitorView = visitorView;
    }

    public void setUsermediaList(IUsermediaListView usermediaList) {
        this.usermediaList = usermediaList;
    }

    public void setGetChargeCfgListView(IGetChargeCfgListView  getChargeCfgListView) {
        this.getChargeCfgListView = getChargeCfgListView;
    }

    public void setRechargeHistoryAdd(IRechargeHistoryAdd rechargeHistoryAdd) {
        this.rechargeHistoryAdd = rechargeHistoryAdd;
    }

    /**
     * Supplies a plain BaseReqBean for the account request and receives the single parsed
     * AccountGetRespBean.
     */
    public interface IAccountGetView {
        BaseReqBean getAccountGetReqBean();
        void requestAccountGetSuccess(AccountGetRespBean accountGetRespBean);
    }

    public interface IVisitorView {
        void requestVisitorSuccess(VisitorRespListBean visitorRespListBean);
        void requestVisitorFailed(int code,String msg);
    }

    /**
     * One view drives the whole media flow. It builds the list body from an id, the delete body
     * from the chosen items and the add bodies from a count, and it hears back success for each
     * step but failure only for the list.
     */
    public interface IUsermediaListView {
        UserMediaListReqBean getUserMediaListReqBean(Long id);
        UsermediaDeleteReqBean getUsermediaDeleteReqBean(List<UserMediaListRespBean> userMediaListRespBeans);
        List<UsermediaAddmultyReqBean> getUsermediaAddmultyReqBeans(int count);
        void requestUserMediaListSuccess(List<UserMediaListRespBean> beens);
        void requestUserMediaListFailed(int code,String msg);
        void requestUsermediaDeleteSuccess();
        void requestUsermediaAddmultySuccess();

    }


    public interface IRechargeHistoryAdd {
        PayOrderReqBean getPayOrderReqBean();
        void requestPayOrderSuccess(PayOrderRespBean payOrderRespBean);
    }


    /**
     * Receives the charge options as a concrete ArrayList, the type that parseList returns in
     * requestGetChargeCfgList.
     */
    public interface IGetChargeCfgListView {
        GetChargeCfgListsReqBean getChargeCfgListReqBean();
        void requestGetChargeCfgListsSuccess(ArrayList<GetChargeCfgListsRespBean> getChargeCfgListsRespBeans);
    }

    /**
     * Uses the four-argument post form with false and an empty string; the response is parsed as a
     * single object, not a list.
     */
    public void requestAccountGet(){
        post(ServiceInterface.AccountGet, accountGetView.getAccountGetReqBean(), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                AccountGetRespBean accountGetRespBean= baseResponseBean.parseObject(AccountGetRespBean.class);
                accountGetView.requestAccountGetSuccess(accountGetRespBean);
            }
        });
    }

    /**
     * Posts the id-based body and hands the view either the parsed media list or the failure code
     * and message.
     */
    public void requestUsermediaList(Long id){
        post(ServiceInterface.UsermediaList, usermediaList.getUserMediaListReqBean(id), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<UserMediaListRespBean> userMediaListRespBeans= baseResponseBean.parseList(UserMediaListRespBean.class);
                usermediaList.requestUserMediaListSuccess(userMediaListRespBeans);
            }

            // No super.requestFailure call is made, so the view alone handles the failure.
            @Override
            public void requestFailure(int code, String msg) {
                usermediaList.requestUserMediaListFailed(code,msg);
            }
        });
    }

    public void requestGetChargeCfgList(){
        post(ServiceInterface.GetChargeCfgList, getChargeCfgListView.getChargeCfgListReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<GetChargeCfgListsRespBean> getChargeCfgListsRespBeans= baseResponseBean.parseList(GetChargeCfgListsRespBean.class);
                getChargeCfgListView.requestGetChargeCfgListsSuccess(getChargeCfgListsRespBeans);
            }
        });
    }

    /**
     * rechargeHistoryAdd supplies the PayOrderReqBean and receives the parsed PayOrderRespBean;
     * this listener has no failure override.
     */
    public void requestPayOrder(){
        post(ServiceInterface.PayOrder, rechargeHistoryAdd.getPayOrderReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                PayOrderRespBean payOrderRespBean= baseResponseBean.parseObject(PayOrderRespBean.class);
                rechargeHistoryAdd.requestPayOrderSuccess(payOrderRespBean);
            }
        });
    }

    /**
     * Posts the whole list from getUsermediaAddmultyReqBeans(count) as one body; for example,
     * count 3 sends the list the view built for 3. Success carries no data back.
     */
    public void requestUsermediaAddmulty(int count){
        post(ServiceInterface.UsermediaAddmulty, usermediaList.getUsermediaAddmultyReqBeans(count), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
               usermediaList.requestUsermediaAddmultySuccess();
            }
        });
    }

    /**
     * The view turns the chosen items into a single delete body; success carries no data, so this
     * call does not update the list that is shown.
     */
    public void requestUsermediaDelete(List<UserMediaListRespBean> userMediaListRespBeans){
        post(ServiceInterface.UsermediaDelete, usermediaList.getUsermediaDeleteReqBean(userMediaListRespBeans), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                usermediaList.requestUsermediaDeleteSuccess();
            }
        });
    }








}
