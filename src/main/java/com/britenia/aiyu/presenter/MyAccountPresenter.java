/*
 * Handles the account requests: adding or updating an account, withdrawing, and loading recharge,
 * chat-coin recharge, expense and withdrawal histories. Each group reports to its own view
 * interface, stored in a field by a setter, and each request reads its request bean from that view
 * before posting. Add, update and withdraw use the three-argument post; the history lists use the
 * overload with false and an empty string. Withdraw and every history request call
 * super.requestFailure before notifying the view, while add and update skip it. A view must be set
 * before its requests run, because no method checks for null.
 */
package com.britenia.aiyu.presenter;

import com.houcheng.aiyu.framwork.base.BaseActivity;
import com.britenia.aiyu.been.MyWithdrawRecordBaseRespBean;
import com.britenia.aiyu.been.RechargeHistoryBaseRespBean;
import com.britenia.aiyu.been.WithdrawRecordListViewReqBean;
import com.britenia.aiyu.been.request.AccountWithdrawReqBean;
import com.britenia.aiyu.been.request.RechargeHistoryListReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.other.app.http.req.AccountAddReqBean;
import com.other.app.http.resp.AccountWithdrawRespBean;

public class MyAccountPresenter extends CommentPresenter {


    public MyAccountPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Shared by requestAccountAdd and requestAccountUpdate.
     */
    private IAccountAddView accountAddView;

    private IAccountWithdrawView accountWithdrawView;

    /**
     * Shared by requestRechargeHistoryList and requestUserRechargeList.
     */
    private IRechargeHistoryListView rechargeHistoryListView;

    private IExpendRecordListView expendRecordListView;

    private IWithdrawRecordListView withdrawRecordListView;

    public void setAccountAddView(IAccountAddView accountAddView) {
        this.accountAddView = accountAddView;
    }

    public void setAccountWithdrawView(IAccountWithdrawView accountWithdrawView) {
        this.accountWithdrawView = accountWithdrawView;
    }

    public void setRechargeHistoryListView(IRechargeHistoryListView rechargeHistoryListView) {
        this.rechargeHistoryListView = rechargeHistoryListView;
    }

    public void setExpendRecordListView(IExpendRecordListView expendRecordListView) {
        this.expendRecordListView = expendRecordListView;
    }

    public void setWithdrawRecordListView(IWithdrawRecordListView withdrawRecordListView) {
        this.withdrawRecordListView = withdrawRecordListView;
    }

    /**
     * Add and update post the same bean from getAccountAddReqBean but report through separate
     * success and failure callbacks.
     */
    public interface IAccountAddView {
        AccountAddReqBean getAccountAddReqBean();

        void requestAccountAddSuccess();

        void requestAccountAddFail(int code, String msg);

        void requestAccountUpdateSuccess();

        void requestAccountUpdateFail(int code, String msg);
    }

    public interface IAccountWithdrawView {
        AccountWithdrawReqBean getAccountWithdrawReqBean();

        void requestAccountWithdrawSuccess(AccountWithdrawRespBean withdrawRespBean);

        void requestAccountWithdrawFail(int code, String msg);
    }


    /**
     * Both recharge list requests report here, so the callbacks cannot tell which list the data
     * came from.
     */
    public interface IRechargeHistoryListView {
        RechargeHistoryListReqBean getRechargeHistoryListReqBean(Long userId);

        void requestRechargeHistoryListSuccess(RechargeHistoryBaseRespBean bean);


        /**
         * 充值历史Error
         */
        void requestRechargeHistoryListError();

    }


    /**
     * The expense list reuses RechargeHistoryListReqBean for its request and
     * RechargeHistoryBaseRespBean for its result, the same types as the recharge history.
     */
    public interface IExpendRecordListView {
        RechargeHistoryListReqBean getExpendRecordListViewReqBean(Long userId);

        void requestExpendRecordListSuccess(RechargeHistoryBaseRespBean bean);


        /**
         * 消费流水Error
         */
        void requestExpendRecordListError();
    }


    public interface IWithdrawRecordListView {
        WithdrawRecordListViewReqBean getWithdrawRecordListViewReqBean(Long userId);

        void requestWithdrawRecordListSuccess(MyWithdrawRecordBaseRespBean bean);


        /**
         * 提现历史Error
         */
        void requestWithdrawRecordListError();
    }


    public void requestAccountUpdate() {
        // Update sends the same bean as add; only the endpoint and callbacks differ.
        post(ServiceInterface.AccountUpdate, accountAddView.getAccountAddReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                accountAddView.requestAccountUpdateSuccess();
            }

            @Override
            public void requestFailure(int code, String message) {
                // super.requestFailure is not called here or in requestAccountAdd, so only the
                // view handles the failure.
                accountAddView.requestAccountUpdateFail(code, message);
            }
        });
    }

    public void requestAccountAdd() {
        post(ServiceInterface.AccountAdd, accountAddView.getAccountAddReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                accountAddView.requestAccountAddSuccess();

            }

            @Override
            public void requestFailure(int code, String message) {
                accountAddView.requestAccountAddFail(code, message);
            }
        });
    }

    public void requestAccountWithdraw() {
        post(ServiceInterface.AccountWithdraw, accountWithdrawView.getAccountWithdrawReqBean(), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // The body is parsed into AccountWithdrawRespBean, which is passed to the view.
                AccountWithdrawRespBean withdrawRespBean = bean.parseObject(AccountWithdrawRespBean.class);
                accountWithdrawView.requestAccountWithdrawSuccess(withdrawRespBean);

            }

            @Override
            public void requestFailure(int code, String message) {
                // The inherited failure handling runs first, then the view gets the code and
                // message.
                super.requestFailure(code, message);
                accountWithdrawView.requestAccountWithdrawFail(code, message);

            }
        });
    }

    /**
     * 充值历史
     */
    public void requestRechargeHistoryList(Long userId) {
        // The view builds the request from the user id; the success body is parsed into
        // RechargeHistoryBaseRespBean.
        post(ServiceInterface.RechargeHistoryList, rechargeHistoryListView.getRechargeHistoryListReqBean(userId), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                RechargeHistoryBaseRespBean baseRespBean = bean.parseObject(RechargeHistoryBaseRespBean.class);
                rechargeHistoryListView.requestRechargeHistoryListSuccess(baseRespBean);

            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code, message);
                // The error callback takes no arguments, so the code and message reach only the
                // inherited handler.
                rechargeHistoryListView.requestRechargeHistoryListError();

            }
        });
    }

    /**
     * 用户聊币充值记录
     */
    public void requestUserRechargeList(Long user_id) {
        // Same view, request bean and response type as requestRechargeHistoryList; only the
        // endpoint differs, and results arrive through the same callbacks.
        post(ServiceInterface.UserRechargeList, rechargeHistoryListView.getRechargeHistoryListReqBean(user_id), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                RechargeHistoryBaseRespBean baseRespBean = bean.parseObject(RechargeHistoryBaseRespBean.class);
                rechargeHistoryListView.requestRechargeHistoryListSuccess(baseRespBean);

            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code, message);
                rechargeHistoryListView.requestRechargeHistoryListError();

            }
        });
    }

    /**
     * 消费流水
     */
    public void requestExpendRecordList(Long user_id) {
        post(ServiceInterface.ExpendRecordList, expendRecordListView.getExpendRecordListViewReqBean(user_id), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Expense records are parsed into the recharge-history response type before they
                // reach the expense view.
                RechargeHistoryBaseRespBean baseRespBean = bean.parseObject(RechargeHistoryBaseRespBean.class);

                expendRecordListView.requestExpendRecordListSuccess(baseRespBean);

            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code, message);
                expendRecordListView.requestExpendRecordListError();

            }
        });
    }

    /**
     * 提现记录
     */
    public void requestWithdrawRecordList(Long user_id) {
        post(ServiceInterface.WithdrawRecordList, withdrawRecordListView.getWithdrawRecordListViewReqBean(user_id), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Withdrawal records are parsed into their own MyWithdrawRecordBaseRespBean type.
                MyWithdrawRecordBaseRespBean baseRespBean = bean.parseObject(MyWithdrawRecordBaseRespBean.class);

                withdrawRecordListView.requestWithdrawRecordListSuccess(baseRespBean);

            }

            @Override
            public void requestFailure(int code, String message) {
                super.requestFailure(code, message);
                withdrawRecordListView.requestWithdrawRecordListError();

            }
        });
    }

}
