/*
 * The list is rebuilt from scratch on every change. Observers are registered in onActivityCreated
 * and removed in onDestroy. Each event, whether a change or a deletion, triggers refresh(), which
 * runs the recent-contacts query again and splits the results. The two special sessions go to
 * mCallBack; all other sessions replace the adapter data. RecentContactsCallback then gets a
 * one-time loaded notice and the total unread count. No ordering is applied here: rows keep the
 * order the query returns.
 */
package com.britenia.aiyu.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近会话列表。公告(88802)和系统消息(88801)两个会话不进列表，交给 MessageSubFragment 的入口
 * (CallBack，带未读数)；其余会话按时间倒序列出，带摘要和未读数，点击交给 RecentContactsCallback。
 */
public class RecentContactsFragment extends TFragment {
    /**
     * Optional; on every refresh it receives the notice and system sessions, each with the sum of
     * their unread counts.
     */
    private MessageSubFragment.CallBack mCallBack;
    /**
     * Optional; it handles row clicks and the loaded and unread notices, and gives digests for
     * custom and tip messages. Without it, those messages show their raw content.
     */
    private RecentContactsCallback callback;
    private BaseQuickAdapter<RecentContact, BaseViewHolder> adapter;
    /**
     * Set only when a refresh runs with callback present, so onRecentContactsLoaded fires once, on
     * the first refresh after callback is set.
     */
    private boolean loaded;

    public void setmCallBack(MessageSubFragment.CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Starts with no data; the rows come from refresh().
        adapter = new BaseQuickAdapter<RecentContact, BaseViewHolder>(list, R.layout.recent_contact_item_v1, null) {
            @Override
            protected void convert(BaseViewHolder holder, final RecentContact recent, int position, boolean isScrolling) {
                // The unread text is always set but is visible only when the count is above 0.
                holder.setText(R.id.recent_name, UserInfoHelper.getUserDisplayName(recent.getContactId()))
                        .setText(R.id.recent_content, digest(recent))
                        .setText(R.id.recent_time, TimeUtil.getTimeShowString(recent.getTime(), true))
                        .setText(R.id.recent_unread, String.valueOf(recent.getUnreadCount()))
                        .setVisible(R.id.recent_unread, recent.getUnreadCount() > 0);
                // The listener is set again on every bind, so a recycled row reports its current
                // contact. callback is read at click time, not at bind time.
                holder.getConvertView().setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onItemClick(recent);
                    }
                });
            }
        };
        TextView empty = new TextView(inflater.getContext());
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp.
        empty.setPadding(0, 48, 0, 48);
        adapter.setEmptyView(empty);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers are registered before the first refresh, so a change that arrives right after
        // the first load still triggers another refresh.
        registerObservers(true);
        refresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering works because the observer fields are final, so the same instances that
        // were registered are removed.
        registerObservers(false);
        super.onDestroy();
    }

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // The boolean selects the action: true adds the observer and false removes it.
        service.observeRecentContact(changedObserver, register);
        service.observeRecentContactDeleted(deletedObserver, register);
    }

    private final Observer<List<RecentContact>> changedObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> recents) {
            // The delivered list is ignored; refresh runs the full query again.
            refresh();
        }
    };

    private final Observer<RecentContact> deletedObserver = new Observer<RecentContact>() {
        @Override
        public void onEvent(RecentContact recent) {
            refresh();
        }
    };

    private void refresh() {
        // When the fragment is not attached, refresh does nothing.
        if (!isAdded()) {
            return;
        }
        List<RecentContact> sessions = new ArrayList<>();
        ArrayList<RecentContact> notices = new ArrayList<>(), systems = new ArrayList<>();
        int noticeUnread = 0, systemUnread = 0, unread = 0;
        // Runs the query on the calling thread and waits for the full list of recent contacts.
        for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
            // The total includes the special sessions. For example, notice 2, system 1 and two
            // chats with 3 and 4 unread give unread = 10, noticeUnread = 2, systemUnread = 1, and
            // the list shows the two chats.
            unread += recent.getUnreadCount();
            if ("88802".equals(recent.getContactId())) {
                notices.add(recent);
                noticeUnread += recent.getUnreadCount();
            } else if ("88801".equals(recent.getContactId())) {
                systems.add(recent);
                systemUnread += recent.getUnreadCount();
            } else {
                sessions.add(recent);
            }
        }
        // The adapter data is replaced as a whole, not merged.
        adapter.setNewData(sessions);
        if (mCallBack != null) {
            mCallBack.onNoticeBack(notices, noticeUnread);
            mCallBack.onSysteimBack(systems, systemUnread);
        }
        if (callback != null) {
            if (!loaded) {
                loaded = true;
                callback.onRecentContactsLoaded();
            }
            callback.onUnreadCountChange(unread);
        }
    }

    /**
     * Custom and tip messages use the callback's digest only when callback is set. Image, audio
     * and call messages get fixed labels. Any other type, or a null or empty digest, falls back to
     * getContent(): a custom message whose digest is null shows its raw content, and a text
     * message always shows its content.
     */
    private String digest(RecentContact recent) {
        String text = null;
        if (callback != null && recent.getMsgType() == MsgTypeEnum.custom) {
            text = callback.getDigestOfAttachment(recent, recent.getAttachment());
        } else if (callback != null && recent.getMsgType() == MsgTypeEnum.tip) {
            text = callback.getDigestOfTipMsg(recent);
        } else if (recent.getMsgType() == MsgTypeEnum.image) {
            text = "[图片]";
        } else if (recent.getMsgType() == MsgTypeEnum.audio) {
            text = "[语音]";
        } else if (recent.getMsgType() == MsgTypeEnum.avchat) {
            text = "[音视频通话]";
        }
        return TextUtils.isEmpty(text) ? recent.getContent() : text;
    }
}
