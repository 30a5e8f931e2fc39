/*
 * Builds and shows a list popup as a side effect of construction: pop() inflates the list, anchors
 * a BubblePopup below mView and shows it. A tapped row reports its position together with the
 * popup, and the popup stays open until the callback dismisses it.
 */
package com.britenia.aiyu.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.uikit.library.flyco.dialog.widget.popup.BubblePopup;

/**
 * Bubble under a pending withdrawal's button with two entries, 0 pay and 1 refuse; it shows as
 * soon as it is constructed.
 */
public class OperationDialog {
    private Context mContext;
    private View mView;
    OnItemClickBack mOnItemClickBack;
    BubblePopup bubblePopup;

    /**
     * No show() call is needed, because the constructor shows the popup itself; building a second
     * instance opens a second popup.
     */
    public OperationDialog(@NonNull Context context, View mView, OnItemClickBack mOnItemClickBack) {
        this.mContext = context;
        this.mView = mView;
        this.mOnItemClickBack = mOnItemClickBack;
        pop();
    }

    private void pop() {
        View v = View.inflate(mContext, R.layout.dialog_detail_more_v1, null);
        ListView listView = v.findViewById(R.id.list);
        // The adapter positions follow this array, so position 0 is the first entry and position 1
        // is the second.
        listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, new String[]{"打款", "拒绝"}));
        bubblePopup = new BubblePopup(mContext, v);
        bubblePopup.anchorView(mView).gravity(Gravity.BOTTOM).showAnim(null).dismissAnim(null).show();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickBack != null) {
                    // The popup is not dismissed here; the callback gets bp so that it can dismiss
                    // it, and a null callback leaves the popup open after a tap.
                    mOnItemClickBack.callBack(position, bubblePopup);
                }
            }
        });
    }

    public interface OnItemClickBack {
        void callBack(int position, BubblePopup bp);
    }
}
