/*
 * Sends the home and matching requests through the post helper inherited from CommentPresenter:
 * nearby users, speed match, star, hot, new and followed anchor lists, the user list, match
 * timeout and the video notice. Each request method pairs with a view interface set through its
 * setter. The view builds the request body, or the method builds it from its arguments, and the
 * anonymous listener parses the response into a bean or list and calls back the same view. One
 * shared instance can be kept in a static field through newInstance and cleared by onDestory. Most
 * view fields are dereferenced without null checks, so the matching setter must run before its
 * request method. The star-anchor and user-list requests are the exception.
 */
package com.other.app.presenter;

import android.app.Activity;

import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.been.HomeAnchorBeen;
import com.britenia.aiyu.been.MatchGreedRepBean;
import com.britenia.aiyu.been.request.SpeedMatchTimeoutReq;
import com.britenia.aiyu.http.CommentPresenter;
import com.britenia.aiyu.uikit.http.PrsenterCallBack;
import com.britenia.aiyu.uikit.http.ServiceInterface;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.uikit.http.been.base.BaseResponseBean;
import com.britenia.aiyu.uikit.http.been.request.SpeedGreetReqBean;
import com.britenia.aiyu.uikit.http.httpnet.OnInterfaceRespListener;
import com.britenia.aiyu.uikit.ui.adapter.AnchorInfo;
import com.other.app.http.req.AnchorListReqBean;
import com.other.app.http.req.AttentionListReqBean;
import com.other.app.http.req.NearbyUserReqBean;
import com.other.app.http.resp.AttentionUserRespBean;
import com.other.app.http.resp.SpeedGreetRepBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetPresenter extends CommentPresenter {

    /**
     * Shared instance returned by newInstance; it stays set until onDestory clears it, so it lives
     * past the Activity that was passed when it was built.
     */
    public static MeetPresenter mMeetPresenter;

    /**
     * Builds the shared instance lazily on the first call; later calls return it unchanged and
     * ignore their activity argument. For example, a second screen still gets the presenter built
     * with the first screen's activity until onDestory runs.
     */
    public static   MeetPresenter newInstance(Activity activity) {
        if (mMeetPresenter == null)
            mMeetPresenter = new MeetPresenter(activity);
        return mMeetPresenter;
    }

    /**
     * Clears only the static reference, so the next newInstance builds a fresh presenter with its
     * caller's activity; views set on the old instance are not carried over.
     */
    public static void onDestory() {
        mMeetPresenter = null;
    }

    public MeetPresenter(Activity activity) {
        super(activity);
    }

    public void setSpeedMatchView(ISpeedMatchView speedMatchView) {
        this.speedMatchView = speedMatchView;
    }

    private ISpeedMatchView speedMatchView;

    /**
     * Posts the given bean as it is to SpeedMatchNotifyAnswer and only shows a fixed toast on
     * success; no view is called back, so no setter needs to run first.
     */
    public void requestSpeedMatchSuccess(SpeedGreetRepBean speedGreetRepBean) {
        post(ServiceInterface.SpeedMatchNotifyAnswer, speedGreetRepBean, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ToastUtil.show(activity, "接听通知成功");
            }

            @Override
            public void requestFailure(int errCode, String msg) {//no code
            }
        });
    }


    public void setNearByUserView(INearByUserView nearByUserView) {
        this.nearByUserView = nearByUserView;
    }

    private INearByUserView nearByUserView;

    /**
     * Callback for the paged nearby-user request: it builds the body from the page index and size,
     * then receives the parsed list, or a bare failure signal with no code or message.
     */
    public interface INearByUserView {
        NearbyUserReqBean getNearUserListReq(int current, int pageSize);

        void getNearUserListSucess(List<UserDetailRespBean> dataList);

        void getNearUserListFail();
    }

    /**
     * Uses the four-argument post form with false and an empty string, like requestStarAnchorList;
     * nearByUserView must be set, since it is called before posting.
     */
    public void requestNearByUser(int currents, int pageSize) {
        post(ServiceInterface.RandomOnLineUser, nearByUserView.getNearUserListReq(currents, pageSize), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<UserDetailRespBean> userDetailRespBeans = baseResponseBean.parseList(UserDetailRespBean.class);
                nearByUserView.getNearUserListSucess(userDetailRespBeans);

            }

            @Override
            public void requestFailure(int errCode, String msg) {
                // No super.requestFailure call comes first here, unlike the speed-match and
                // anchor-list failures, so only the view reacts.
                nearByUserView.getNearUserListFail();
            }

        });

    }


    IRandomOnLineUser mIRandomOnLineUser;

    public interface IRandomOnLineUser {
        AnchorListReqBean getRandomOnLineUserReq(int pageSize);
    }

    public void setmIRandomOnLineUser(IRandomOnLineUser mIRandomOnLineUser) {
        this.mIRandomOnLineUser = mIRandomOnLineUser;
    }


    /**
     * speedMatchView builds the body from the id; on success the response is parsed as a single
     * MatchGreedRepBean rather than a list.
     */
    public void requestSpeedMatch(Long id) {
        post(ServiceInterface.SpeedMatch, speedMatchView.getSpeedMatchReqBean(id), new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                MatchGreedRepBean matchGreedRepBean = baseResponseBean.parseObject(MatchGreedRepBean.class);
                speedMatchView.requestSpeedMatchSuccess(matchGreedRepBean);
            }

            @Override
            public void requestFailure(int code, String msg) {
                // The base failure handling runs first, and the view is told afterwards with the
                // same code and message.
                super.requestFailure(code, msg);
                speedMatchView.requestSpeedMatchFailure(code, msg);
            }
        });
    }

    /**
     * View side of speed matching: it supplies the request body for an id and receives either the
     * parsed match result or the failure code and message.
     */
    public interface ISpeedMatchView {
        SpeedGreetReqBean getSpeedMatchReqBean(Long id);

        void requestSpeedMatchSuccess(MatchGreedRepBean matchGreedRepBean);

        void requestSpeedMatchFailure(int code, String msg);
    }

    public void setAnchorListView(IAnchorListView anchorListView) {
        this.anchorListView = anchorListView;
    }

    public void setAnchorNewListView(IAnchorListView anchorNewListView) {
        this.anchorNewListView = anchorNewListView;
    }

    public void setmIAnchorListAttentionView(IAnchorListAttentionView mIAnchorListAttentionView) {
        this.mIAnchorListAttentionView = mIAnchorListAttentionView;
    }

    /**
     * anchorListView serves requestHotAnchorList and anchorNewListView serves
     * requestNewAnchorList; both use IAnchorListView, so one object can be set as both.
     */
    private IAnchorListView anchorListView;
    private IAnchorListView anchorNewListView;
    IAnchorListAttentionView mIAnchorListAttentionView;
    /**
     * Optional second receiver of the star-anchor and user-list results; it is given successes
     * only, never failures.
     */
    PrsenterCallBack PrsenterCallBack;

    /**
     * Returns this, so the call can be chained right after newInstance or the constructor.
     */
    public MeetPresenter setPrsenterCallBack(PrsenterCallBack PrsenterCallBack) {
        this.PrsenterCallBack = PrsenterCallBack;
        return this;
    }

    public void setStarAnchorList(StarAnchorList starAnchorList) {
        this.starAnchorList = starAnchorList;
    }

    StarAnchorList starAnchorList;

    /**
     * Receiver for requestStarAnchorList and requestUserList. Both methods build the body
     * themselves from their arguments instead of asking this interface for it.
     */
    public interface StarAnchorList {
        AnchorListReqBean getAnchorListReqBean(int current, int sex, int income);
        void requestAnchorListSuccess(List<HomeAnchorBeen> beens);
        void requestAnchorListFailure(int code, String msg);
    }

    /**
     * Builds the body directly from the arguments; for example, (1, 2, 0) posts current 1, anchor
     * sex 2 and income 0. Results go to starAnchorList and PrsenterCallBack, each only if it is
     * set.
     */
    public void requestStarAnchorList(int current, int sex, int income) {
        AnchorListReqBean anchorListReqBean = new AnchorListReqBean();
        anchorListReqBean.setCurrent(current);
        anchorListReqBean.setAnchorSex(sex);
        anchorListReqBean.setIncome(income);
        post(ServiceInterface.StarAnchorList, anchorListReqBean, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<HomeAnchorBeen> anchorLists = baseResponseBean.parseList(HomeAnchorBeen.class);
                // The two receivers are optional and independent: with neither set the parsed list
                // is dropped, and with both set each gets the same list instance.
                if (starAnchorList != null) {
                    starAnchorList.requestAnchorListSuccess(anchorLists);
                }
                if (PrsenterCallBack != null) {
                    PrsenterCallBack.onSuss(anchorLists);
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                // Failures reach only starAnchorList; PrsenterCallBack is not told of them.
                super.requestFailure(code, msg);
                if (starAnchorList != null) {
                    starAnchorList.requestAnchorListFailure(code, msg);
                }

            }
        });
    }

    /**
     * Same body and same receivers as requestStarAnchorList, but against the GetUserList endpoint,
     * so a screen using both cannot tell from the callbacks which request answered.
     */
    public void requestUserList(int current, int sex, int income) {
        AnchorListReqBean anchorListReqBean = new AnchorListReqBean();
        anchorListReqBean.setCurrent(current);
        anchorListReqBean.setAnchorSex(sex);
        anchorListReqBean.setIncome(income);
        post(ServiceInterface.GetUserList, anchorListReqBean, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<HomeAnchorBeen> anchorLists = baseResponseBean.parseList(HomeAnchorBeen.class);
                if (starAnchorList != null) {
                    starAnchorList.requestAnchorListSuccess(anchorLists);
                }
                if (PrsenterCallBack != null) {
                    PrsenterCallBack.onSuss(anchorLists);
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                super.requestFailure(code, msg);
                if (starAnchorList != null) {
                    starAnchorList.requestAnchorListFailure(code, msg);
                }

            }
        });
    }

    /**
     * Uses the three-argument post form. anchorListView must be set, because it builds the body
     * from page and sex and then takes the parsed AnchorInfo list or the failure.
     */
    public void requestHotAnchorList(int current, int anchorSex) {
        post(ServiceInterface.HotAnchorList, anchorListView.getAnchorListReqBean(current, anchorSex),  new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<AnchorInfo>  anchorLists= baseResponseBean.parseList(AnchorInfo.class);
                anchorListView.requestAnchorListSuccess(anchorLists);
            }

            @Override
            public void requestFailure(int code, String msg) {
                super.requestFailure(code, msg);
                anchorListView.requestAnchorListFailure(code,msg);
            }
        });
    }

    /**
     * View for the followed-anchor list: it builds the body from an id and receives
     * AttentionUserRespBean items, a different element type from IAnchorListView.
     */
    public interface IAnchorListAttentionView {
        AttentionListReqBean getAnchorListReqBean(Long id);
        void requestAnchorListSuccess(List<AttentionUserRespBean> beens);
        void requestAnchorListFailure(int code, String msg);
    }

    public interface IAnchorListView {
        AnchorListReqBean getAnchorListReqBean(int current, int anchorSex);

        void requestAnchorListSuccess(List<AnchorInfo> beens);
        void requestAnchorListFailure(int code, String msg);
    }

    /**
     * mIAnchorListAttentionView must be set first, since it is dereferenced both to build the body
     * and in each callback.
     */
    public void requestAttentionAnchorList(Long id) {
        post(ServiceInterface.AttentionAttentionlist, mIAnchorListAttentionView.getAnchorListReqBean(id),  new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<AttentionUserRespBean>  anchorLists= baseResponseBean.parseList(AttentionUserRespBean.class);
                mIAnchorListAttentionView.requestAnchorListSuccess(anchorLists);
            }

            @Override
            public void requestFailure(int code, String msg) {
                super.requestFailure(code, msg);
                mIAnchorListAttentionView.requestAnchorListFailure(code,msg);
            }
        });
    }

    /**
     * Mirrors requestHotAnchorList against NewAnchorList, but reports to anchorNewListView and
     * uses the four-argument post form.
     */
    public void requestNewAnchorList(int current, int anchorSex) {
        post(ServiceInterface.NewAnchorList, anchorNewListView.getAnchorListReqBean(current, anchorSex), false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                ArrayList<AnchorInfo> anchorLists = baseResponseBean.parseList(AnchorInfo.class);
                anchorNewListView.requestAnchorListSuccess(anchorLists);
            }

            @Override
            public void requestFailure(int code, String msg) {
                super.requestFailure(code, msg);
                anchorNewListView.requestAnchorListFailure(code, msg);
            }
        });
    }

    /**
     * Builds the body here from the id and a fixed status of 2; both callbacks are empty, so the
     * caller learns nothing of the outcome.
     */
    public void requestSpeedMatchOut(Long id) {
        SpeedMatchTimeoutReq speedMatchTimeoutReq = new SpeedMatchTimeoutReq();
        speedMatchTimeoutReq.setId(id);
        speedMatchTimeoutReq.setStatus(2);
        post(ServiceInterface.SpeedMatchTimeoutSpeedAnswer, speedMatchTimeoutReq, new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {

            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });

    }


    /**
     * Sends the id under the single key userId in a string map rather than in a request bean.
     */
    public void requestNotifyAnchorVedio(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", id);
        post(ServiceInterface.notifyAnchorVedio, map, false, "", new OnInterfaceRespListener() {
            @Override
            public void requestSuccess(BaseResponseBean baseResponseBean) {
                // Only compares a non-null response's status code with a fixed string; the
                // matching branch is empty, so nothing follows either way.
                if (baseResponseBean != null) {
                    if (baseResponseBean.getStatusCode().equals("000000")) {
                        //请求成功,
                    }
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                super.requestFailure(code, msg);

            }
        });
    }
}
