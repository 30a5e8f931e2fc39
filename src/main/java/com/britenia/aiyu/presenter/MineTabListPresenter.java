/*
 * Loads the lists shown under the user's tabs: followed users, fans, blacklist, mutual follows and
 * visitors. Every request asks the stored IMineTabListView for the same kind of request bean built
 * from a user id and posts it through the five-argument post overload with false and an empty
 * string. List responses are parsed with parseList. The visitor response is parsed as a single
 * object. Every failure collapses into requestFailed without a code or message. The view must be
 * set with setiMineTabListView before any request, because each method dereferences it directly.
 */
package com.britenia.aiyu.presenter;

import com.houcheng.aiyu.framwork.base.BaseActivity;
import com.britenia.aiyu.been.AttentionlistRespBean;
import com.britenia.aiyu.been.request.AttentionlistReqBean;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.orhanobut.logger.Logger;
import com.other.app.http.resp.VisitorRespListBean;
import com.other.main.main.utils.JsonUtils;

import java.util.ArrayList;

public class MineTabListPresenter extends CommentPresenter {


    public MineTabListPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Shared by all five request methods, with no null check.
     */
    private IMineTabListView iMineTabListView;

    public void setiMineTabListView(IMineTabListView iMineTabListView) {
        this.iMineTabListView = iMineTabListView;
    }

    /**
     * One request-bean factory serves every list endpoint, and all lists share one failure
     * callback, so the view cannot tell from it which list failed.
     */
    public interface IMineTabListView {
        AttentionlistReqBean getAttentionAttentionlistReqBean(Long userId);

        void attentionAttentionlistSuccess(ArrayList<AttentionlistRespBean> attentionlistRespBeans);

        void vistorlistSuccess(VisitorRespListBean visitorList);

        void attentionFanslistSuccess(ArrayList<AttentionlistRespBean> attentionlistRespBeans);

        void blacklistBlacklistSuccess(ArrayList<AttentionlistRespBean> attentionlistRespBeans);

        void loveEachOtherlistSuccess(ArrayList<AttentionlistRespBean> attentionlistRespBeans);

        void requestFailed();
    }

    public void requestAttentionAttentionlist(Long userId) {
        // The arguments false and "" are repeated unchanged in every request of this class.
        post(ServiceInterface.AttentionAttentionlist, iMineTabListView.getAttentionAttentionlistReqBean(userId), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {

                // The array in the response body is parsed element by element into
                // AttentionlistRespBean.
                ArrayList<AttentionlistRespBean> attentionlistRespBeans = bean.parseList(AttentionlistRespBean.class);
                iMineTabListView.attentionAttentionlistSuccess(attentionlistRespBeans);
            }

            @Override
            public void requestFailure(int code, String message) {
                // super.requestFailure is not called, and the code and message are dropped.
                iMineTabListView.requestFailed();
            }
        });
    }

    public void requestattentionFanslist(Long userId) {
        // Fans are requested with the same bean the view builds for the followed list; only the
        // endpoint differs.
        post(ServiceInterface.AttentionFanslist, iMineTabListView.getAttentionAttentionlistReqBean(userId), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<AttentionlistRespBean> attentionlistRespBeans = bean.parseList(AttentionlistRespBean.class);
                iMineTabListView.attentionFanslistSuccess(attentionlistRespBeans);
            }

            @Override
            public void requestFailure(int code, String message) {
                iMineTabListView.requestFailed();
            }
        });
    }

    public void requestBlacklistBlacklist(Long userId) {
        // The blacklist reuses the same bean and element type, so all three lists share the
        // AttentionlistRespBean shape.
        post(ServiceInterface.BlacklistBlacklist, iMineTabListView.getAttentionAttentionlistReqBean(userId), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                ArrayList<AttentionlistRespBean> attentionlistRespBeans = bean.parseList(AttentionlistRespBean.class);
                iMineTabListView.blacklistBlacklistSuccess(attentionlistRespBeans);
            }

            @Override
            public void requestFailure(int code, String message) {
                iMineTabListView.requestFailed();
            }
        });
    }

    public void requestLoveEachOtherlist(Long userId) {
        post(ServiceInterface.getLoveEachOtherList, iMineTabListView.getAttentionAttentionlistReqBean(userId), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Only this list logs the whole response as JSON before parsing.
                Logger.json(JsonUtils.toJson(bean));
                ArrayList<AttentionlistRespBean> attentionlistRespBeans = bean.parseList(AttentionlistRespBean.class);
                iMineTabListView.loveEachOtherlistSuccess(attentionlistRespBeans);
            }

            @Override
            public void requestFailure(int code, String message) {
                iMineTabListView.requestFailed();
            }
        });
    }


    public void requestVisitor(Long userId){
        post(ServiceInterface.Vistor,iMineTabListView.getAttentionAttentionlistReqBean(userId), false, "",new OnInterfaceRespListener(){
            @Override
            public void requestSuccess(BaseResponseBean bean) {
                // Unlike the other lists, the body is parsed with parseObject into one
                // VisitorRespListBean rather than a list.
                VisitorRespListBean visitorList=bean.parseObject(VisitorRespListBean.class);
                iMineTabListView.vistorlistSuccess(visitorList);
            }

            @Override
            public void requestFailure(int code, String message) {
                iMineTabListView.requestFailed();
            }
        });


    }

}
