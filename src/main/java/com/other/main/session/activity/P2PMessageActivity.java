/*
 * Chat screen for one session, built from the account and session type in the intent. It loads
 * stored history, then keeps the shared items list in step with incoming messages from IM SDK
 * observers and with messages it sends itself. On each change it redraws the list and scrolls to
 * the end. InputPanel2 gets this activity as its ModuleProxy, and each send's result goes to a
 * RequestCallBackWithUpdateCoin built from this screen, the peer account, the message and the
 * panel's syncYfFlag. Observers are added in onCreate and removed in onDestroy; the resumed flag
 * decides whether new messages are marked read.
 */
package com.other.main.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.act.ReportAct;
import com.britenia.aiyu.act.SocailPreviewActivity;
import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.ui.dialog.P2PMoreDialog;
import com.britenia.aiyu.uikit.ui.session.extension.CallAttachment;
import com.britenia.aiyu.uikit.ui.session.extension.GiftAttachment;
import com.britenia.aiyu.uikit.ui.session.viewholder.MsgViewHolderCall;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.input.ActionsPanel;
import com.netease.nim.uikit.business.session.module.input.InputPanel2;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.RequestCallBackWithUpdateCoin;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.other.main.session.SessionHelper;
import com.other.main.session.viewholder.MsgViewHolderAVChat;
import com.other.main.session.viewholder.MsgViewHolderFile;
import com.other.main.session.viewholder.MsgViewHolderGift;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面：会话的历史消息与新消息，底部是输入栏 InputPanel2 和它的动作（礼物、相册、阅后即焚）。
 * UI kit 以 NimUIKitImpl.ACTION_SESSION 打开它；发出的消息成功后按 RequestCallBackWithUpdateCoin 扣费。
 */
public class P2PMessageActivity extends UI implements ModuleProxy {
    /**
     * View-type codes for MsgAdapter. Each code maps to one view holder class in
     * onCreateViewHolder.
     */
    private static final int TEXT = 1, GIFT = 2, CALL = 3, AVCHAT = 4, FILE = 5;

    private String account;
    private SessionTypeEnum sessionType;
    private InputPanel2 inputPanel;
    private RecyclerView listView;
    /**
     * True only between onResume and onPause. The incoming observer reads it to decide whether to
     * clear the unread count.
     */
    private boolean resumed;
    /**
     * Backing list shared with MsgAdapter by reference, so changes show after
     * notifyDataSetChanged. It holds history first, then messages in the order they arrived or
     * were sent.
     */
    private final List<IMMessage> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the same root view can be handed to InputPanel2 and
        // ActionsPanel as well.
        View root = getLayoutInflater().inflate(R.layout.nim_message_activity, null);
        setContentView(root);
        account = getIntent().getStringExtra(NimUIKitImpl.EXTRA_ACCOUNT);
        Object type = getIntent().getSerializableExtra(NimUIKitImpl.EXTRA_TYPE);
        // Falls back to P2P when the extra is missing or is not a SessionTypeEnum.
        sessionType = type instanceof SessionTypeEnum ? (SessionTypeEnum) type : SessionTypeEnum.P2P;
        ((TextView) findView(R.id.session_title)).setText(UserInfoHelper.getUserDisplayName(account));
        findView(R.id.session_more).setOnClickListener(v -> new P2PMoreDialog(this, v, (position, popup) -> {
            popup.dismiss();
            // 最后一项是“举报Ta”，“社交账号”有自己的页面，其余各项（详情、相册、视频）都在对方的详情页
            if (position == (NimSpManager.isAnchor(this) ? 1 : 4)) {
                ReportAct.start(this, account);
            } else if (!NimSpManager.isAnchor(this) && position == 3) {
                startActivity(new Intent(this, SocailPreviewActivity.class).putExtra("user_id", account));
            } else {
                // Any menu position not handled above opens the peer's detail page, passing the
                // isAnchor value from the stored IM limit response.
                AnchorDetailActivity.start(this, account, NimSpManager.getImLimitRespBean(this).getIsAnchor(), null);
            }
        }));
        listView = findView(R.id.message_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be set before any message arrives, because refresh and the status
        // observer call listView.getAdapter().
        listView.setAdapter(new MsgAdapter(listView, items));
        // One action list serves both InputPanel2 and ActionsPanel, so both refer to the same
        // action objects at the same indexes.
        List<BaseAction> actions = SessionHelper.getActions();
        // The Container hands this activity to the panel as its ModuleProxy.
        inputPanel = new InputPanel2(new Container(this, account, sessionType, this), root, actions);
        ActionsPanel.init(root, actions, inputPanel);
        // Observers are registered before the history query, so messages arriving while it runs
        // are not missed.
        registerObservers(true);
        // Offset 0 and limit 100 ask for at most 100 stored messages of this session.
        NIMClient.getService(MsgService.class).queryMessageList(account, sessionType, 0, 100).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> history) {
                // History is inserted at the front, so messages received or sent before the query
                // returned stay after it.
                items.addAll(0, history);
                refresh();
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Opening or returning to the screen marks the whole session read.
        NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        inputPanel.onPause();
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registration in onCreate. The observers are inner objects that reference
        // this activity, so they must be released here.
        registerObservers(false);
        inputPanel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When collapse returns true, the back press is consumed by the input panel; only
        // otherwise does the screen close.
        if (!inputPanel.collapse(true)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that results of screens started from the input panel reach it.
        inputPanel.onActivityResult(requestCode, resultCode, data);
    }

    private void registerObservers(boolean register) {
        // The same observer objects are passed for both register and unregister, which is why they
        // are fields rather than created here.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, register);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(status, register);
    }

    private final Observer<List<IMMessage>> incoming = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            boolean mine = false;
            for (IMMessage m : messages) {
                // Keeps only messages whose session type and account match this screen and that
                // are not already listed.
                if (m.getSessionType() == sessionType && account.equals(m.getSessionId()) && !items.contains(m)) {
                    items.add(m);
                    mine = true;
                }
            }
            if (mine) {
                refresh();
                // 只有正在看这个会话时，新消息才算已读
                if (resumed) {
                    NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
                }
            }
        }
    };

    private final Observer<IMMessage> status = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Redraws the whole list only when the changed message is one shown on this screen.
            if (items.contains(message)) {
                listView.getAdapter().notifyDataSetChanged();
            }
        }
    };

    private void refresh() {
        listView.getAdapter().notifyDataSetChanged();
        // After each change the list scrolls to the last message.
        onInputPanelExpand();
    }

    @Override
    public boolean sendMessage(final IMMessage msg) {
        // The second argument, false, marks this as a first send rather than a resend.
        NIMClient.getService(MsgService.class).sendMessage(msg, false).setCallback(new RequestCallBackWithUpdateCoin<Void>() {
            @Override
            public Activity getActivity() {
                return P2PMessageActivity.this;
            }

            @Override
            public String getUserId() {
                return account;
            }

            @Override
            public IMMessage getMessage() {
                return msg;
            }

            @Override
            public boolean getSyncYfFlag() {
                // Read when the callback asks for it, so it reflects the panel's flag at that
                // moment.
                return inputPanel.syncYfFlag;
            }
        });
        // Added before the send completes, so the message appears while it is sending; the status
        // observer redraws it as its state changes.
        items.add(msg);
        refresh();
        return true;
    }

    @Override
    public void onInputPanelExpand() {
        // Guards an empty list, where the last index would be -1.
        if (!items.isEmpty()) {
            listView.scrollToPosition(items.size() - 1);
        }
    }

    /** Each row keeps the app's view holder of its message kind as the row view's tag. */
    private static class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
        /**
         * Uses the activity's items list as its data.
         */
        MsgAdapter(RecyclerView recyclerView, List<IMMessage> data) {
            super(recyclerView, data);
        }

        @Override
        public int getItemViewType(int position) {
            // Checked in order: avchat and file by message type, then gift and call by attachment
            // class. Anything else, including plain text, uses the text holder. For example, a
            // custom message with a GiftAttachment gives GIFT.
            IMMessage m = getItem(position);
            if (m.getMsgType() == MsgTypeEnum.avchat) {
                return AVCHAT;
            } else if (m.getMsgType() == MsgTypeEnum.file) {
                return FILE;
            } else if (m.getAttachment() instanceof GiftAttachment) {
                return GIFT;
            }
            return m.getAttachment() instanceof CallAttachment ? CALL : TEXT;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is a new padded FrameLayout whose tag holds the view holder chosen for its
            // viewType.
            FrameLayout row = new FrameLayout(mContext);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(16, 12, 16, 12);
            row.setTag(viewType == GIFT ? new MsgViewHolderGift(this) : viewType == CALL ? new MsgViewHolderCall(this)
                    : viewType == AVCHAT ? new MsgViewHolderAVChat(this) : viewType == FILE ? new MsgViewHolderFile(this) : new MsgViewHolderText(this));
            return new BaseViewHolder(row);
        }

        /**
         * Delegates binding to the view holder that onCreateViewHolder stored in the row's tag.
         */
        @Override
        protected void convert(BaseViewHolder holder, IMMessage item, int position, boolean isScrolling) {
            ((MsgViewHolderBase) holder.getConvertView().getTag()).convert(holder, item, position, isScrolling);
        }
    }
}
