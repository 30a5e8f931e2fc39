package com.britenia.aiyu.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hlin.sensitive.KWSeeker;
import com.hlin.sensitive.KWSeekerManage;
import com.hlin.sensitive.KeyWord;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.LoginActivity;
import com.britenia.aiyu.act.MineTabListActivity;
import com.britenia.aiyu.config.preference.Preferences;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.other.main.login.LogoutHelper;
import com.other.main.main.reminder.ReminderManager;
import com.other.main.session.SessionHelper;
import com.other.main.session.extension.GuessAttachment;
import com.other.main.session.extension.RedPacketOpenedAttachment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MessageSubFragment extends TFragment implements View.OnClickListener {


    FrameLayout myFansRel;

    FrameLayout myAttentionRel;

    FrameLayout sysmsgRel;

    FrameLayout announceRel;

    DropFake announceTipView;
    DropFake sysmsgTipView;
    DropFake myAttentionTipView;
    DropFake myFansTipView;


    private RecentContact recent;

    ArrayList<RecentContact> mSysteimList;

    ArrayList<RecentContact> mNoticeList;

    private RecentContactsFragment fragment;


    public MessageSubFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_message_v1, container, false);
        announceRel = view.findViewById(R.id.announceRel);
        sysmsgRel = view.findViewById(R.id.sysmsgRel);
        myAttentionRel = view.findViewById(R.id.myAttentionRel);
        myFansRel = view.findViewById(R.id.myFansRel);
        announceTipView = view.findViewById(R.id.announceTipView);
        sysmsgTipView = view.findViewById(R.id.sysmsgTipView);
        myAttentionTipView = view.findViewById(R.id.myAttentionTipView);
        myFansTipView = view.findViewById(R.id.myFansTipView);
        announceRel.setOnClickListener(this);
        sysmsgRel.setOnClickListener(this);
        myAttentionRel.setOnClickListener(this);
        myFansRel.setOnClickListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onCurrent();
    }

    public void onCurrent() {
        onInit();
    }

    @Override
    public void onDestroy() {
        registerObservers(false);
        super.onDestroy();
    }

    protected void onInit() {
        findViews();
        registerObservers(true);
        addRecentContactsFragment();
    }

    private List<OnlineClient> onlineClients;


    private void registerObservers(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, register);
    }

    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                kickOut(code);
            }
        }
    };
    Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            MessageSubFragment.this.onlineClients = onlineClients;
            if (onlineClients != null && onlineClients.size() != 0) {
                OnlineClient onlineClient = onlineClients.get(0);
                int clientType = onlineClient.getClientType();

            }
        }
    };

    private void findViews() {

    }


    private void kickOut(StatusCode code) {
        Preferences.saveUserToken("");
        if (code == StatusCode.PWD_ERROR) {
            ToastUtil.show(getActivity(), R.string.login_failed);
        }
        onLogout();
    }

    private void onLogout() {
        // 清理缓存&注销监听
        LogoutHelper.logout();

        // 启动登录
        LoginActivity.start(getActivity(), true);
        getActivity().finish();
    }

    private void addRecentContactsFragment() {
        fragment = new RecentContactsFragment();
        fragment.setContainerId(R.id.messages_fragment);

        fragment = (RecentContactsFragment) ((UI) getActivity()).addFragment(fragment);
        fragment.setmCallBack(new CallBack() {
            @Override
            public void onNoticeBack(ArrayList<RecentContact> mNoticeList, int type) {
                MessageSubFragment.this.mNoticeList = mNoticeList;
                if (MessageSubFragment.this.mNoticeList == null || MessageSubFragment.this.mNoticeList.size() <= 0) {
                } else {
                    if (type > 0) setMsgNumber(type, 1);
                    else announceTipView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onSysteimBack(ArrayList<RecentContact> mSysteimList, int type) {
                MessageSubFragment.this.mSysteimList = mSysteimList;
                if (MessageSubFragment.this.mSysteimList == null || MessageSubFragment.this.mSysteimList.size() <= 0) {
                } else {
                    if (type > 0) setMsgNumber(type, 2);
                    else sysmsgTipView.setVisibility(View.INVISIBLE);
                }
            }
        });
        fragment.setCallback(mRecentContactsCallback);
    }


    RecentContactsCallback mRecentContactsCallback = new RecentContactsCallback() {
        @Override
        public void onRecentContactsLoaded() {
        }


        @Override
        public void onUnreadCountChange(int unreadCount) {
            ReminderManager.getInstance().updateSessionUnreadNum(unreadCount);
        }

        @Override
        public void onItemClick(RecentContact recent) {
            MessageSubFragment.this.recent = recent;
            switch (recent.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(getActivity(), recent.getContactId());
                    break;
                case Team:
                    SessionHelper.startTeamSession(getActivity(), recent.getContactId());
                    break;
                default:
                    break;
            }
        }

        @Override
        public String getDigestOfAttachment(RecentContact recentContact, MsgAttachment attachment) {
            if (attachment instanceof GuessAttachment) {
                GuessAttachment guess = (GuessAttachment) attachment;
                return guess.getValue().getDesc();
            }
            if (attachment instanceof RedPacketOpenedAttachment) {
                RedPacketOpenedAttachment opened = (RedPacketOpenedAttachment) attachment;
                return opened.getDesc(recentContact.getSessionType(), recentContact.getContactId());
            }

            return null;
        }

        @Override
        public String getDigestOfTipMsg(RecentContact recent) {
            String msgId = recent.getRecentMessageId();
            List<String> uuids = new ArrayList<>(1);
            uuids.add(msgId);
            List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
            if (msgs != null && !msgs.isEmpty()) {
                IMMessage msg = msgs.get(0);
                Map<String, Object> content = msg.getRemoteExtension();
                if (content != null && !content.isEmpty()) {
                    if (TextUtils.equals(msg.getSessionId(), "88802") || TextUtils.equals(msg.getSessionId(), "88801")) {
                        return (String) content.get("content");
                    } else {
                        return replaceLetter((String) content.get("content"), "*");
                    }
                }
            }
            return null;
        }
    };

    private HashSet<KeyWord> kws1;

    private KWSeekerManage kwSeekerManage;

    public String replaceLetter(String content, String replaceMent) {
        String content1 = Pattern.compile("[(A-Za-z)]").matcher(content).replaceAll(replaceMent);
        String[] s = (" " + content + " ").split("\\d");
        if (s.length - 1 > 5) {
            return "********";
        }
        String content2 = content1.replace(" ", "");
        if (content2.matches("^.*\\d{7}.*$")) {
            return "************";
        }
        if (kws1 == null) {
            kws1 = new HashSet<>();
            for (String msg : NimSpManager.getGarbageWord(getActivity())) {
                KeyWord k = new KeyWord(msg);
                kws1.add(k);
            }
        }
        KWSeeker seeker = new KWSeeker(kws1);
        Map<String, KWSeeker> seekerMap = new HashMap<>();
        seekerMap.put("keyWord", seeker);
        kwSeekerManage = new KWSeekerManage(seekerMap);
        KWSeeker seeker1 = kwSeekerManage.getKWSeeker("keyWord");
        return seeker1.replaceWords(content1);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sysmsgRel:
                if (mSysteimList != null && mSysteimList.size() > 0) {
                    mRecentContactsCallback.onItemClick(mSysteimList.get(0));
                    sysmsgTipView.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.announceRel:
                if (mNoticeList != null && mNoticeList.size() > 0) {
                    mRecentContactsCallback.onItemClick(mNoticeList.get(0));
                    announceTipView.setVisibility(View.INVISIBLE);
                }
                break;
            //我的用户列表
            case R.id.myAttentionRel:
            case R.id.myFansRel:
                MobclickAgent.onEvent(getActivity(), "mj_userAttentionList");
                if (v.getId() == R.id.myAttentionRel) {
                    MineTabListActivity.start(getActivity(), 1);
                } else if (v.getId() == R.id.myFansRel) {
                    MineTabListActivity.start(getActivity(), 2);
                }
                break;
        }
    }

    /**
     * 设置各个消息未读数
     * 1 公告, 2 系统消息, 3 关注, 4 粉丝
     */
    private void setMsgNumber(int msgNum, int label) {
        switch (label) {
            case 1:
                announceTipView.setVisibility(View.VISIBLE);
                announceTipView.setText(msgNum + "");
                break;
            case 2:
                sysmsgTipView.setVisibility(View.VISIBLE);
                sysmsgTipView.setText(msgNum + "");
                break;
            case 3:
                myAttentionTipView.setVisibility(View.VISIBLE);
                myAttentionTipView.setText(msgNum + "");
                break;
            case 4:
                myFansTipView.setVisibility(View.VISIBLE);
                myFansTipView.setText(msgNum + "");
                break;
        }
    }

    public interface CallBack {

        void onNoticeBack(ArrayList<RecentContact> mNoticeList, int type);

        void onSysteimBack(ArrayList<RecentContact> mSysteimList, int type);
    }
}
