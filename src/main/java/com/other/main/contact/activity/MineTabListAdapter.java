/*
 * Adapts a list of UserInfo items to the TAdapter base, passing context, items and delegate up
 * unchanged and keeping one event listener that item views can fetch through getEventListener.
 */
package com.other.main.contact.activity;

import android.content.Context;

import com.britenia.aiyu.uikit.ui.activity.UserInfo;
import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;

import java.util.List;

public class MineTabListAdapter extends TAdapter<UserInfo> {


    /**
     * Callbacks for item clicks and removals; this adapter stores the implementation but never
     * calls it itself.
     */
    public interface ViewHolderEventListener {

        void onItemClick(UserInfo elem);

        void onRemove(UserInfo recent);
    }

    private ViewHolderEventListener viewHolderEventListener;

    MineTabListAdapter(Context context, List<UserInfo> items, TAdapterDelegate delegate,
                       ViewHolderEventListener listener) {
        super(context, items, delegate);
        this.viewHolderEventListener = listener;
    }

    public ViewHolderEventListener getEventListener() {
        return viewHolderEventListener;
    }

}
