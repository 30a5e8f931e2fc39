/*
 * Builds and immediately shows a bubble popup below the given anchor view, holding a list whose
 * entries depend on the flag returned by NimSpManager.isAnchor. All the work happens during
 * construction: the constructor stores the context, anchor and callback, then rightPop inflates
 * the layout, shows the popup and fills the list. A tap on a row is passed, with its position and
 * the popup, to the OnItemClickBack, which decides what each position means and whether to close
 * the popup.
 */
package com.britenia.aiyu.uikit.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.britenia.aiyu.uikit.http.manager.NimSpManager;
import com.britenia.aiyu.uikit.http.utils.DemoCache;
import com.britenia.aiyu.uikit.library.flyco.dialog.widget.popup.BubblePopup;
import com.britenia.aiyu.uikit.ui.adapter.MoreAdapter;
import com.netease.nim.uikit.R;

public class P2PMoreDialog {
    private static final String TAG = "com.britenia.aiyu.uikit.ui.dialog.P2PMoreDialog";
    BubblePopup bubblePopup;
    private Context mContext;
    private View mView;
    OnItemClickBack mOnItemClickBack;

    public P2PMoreDialog(@NonNull Context context, View view, OnItemClickBack onItemClickBack) {
        this.mContext = context;
        this.mView = view;
        this.mOnItemClickBack = onItemClickBack;
        rightPop();
    }

    private void rightPop() {
        View view = View.inflate(mContext, R.layout.uikit_dialog_detail_more_v1, null);
        ListView listView = view.findViewById(R.id.list);
        // The popup is shown before the list has an adapter; the rows are filled in by the adapter
        // set in either branch below.
        bubblePopup = new BubblePopup(mContext, view);
//弹出方式1：在anchor下方
        bubblePopup
                .anchorView(mView)
                .gravity(Gravity.BOTTOM)
                .showAnim(null)
                .dismissAnim(null)

                .show();

        // When the flag is not set the list has five entries, otherwise two. The same position can
        // therefore mean different entries: position 1 is the second of five in one case and the
        // last of two in the other. A callback must check the same flag to read positions
        // correctly.
        if (!NimSpManager.isAnchor(DemoCache.getContext())) {
            final String[] LIST = new String[]{"个人详情", "私房相册", "私房视频", "社交账号", "举报Ta"};
            MoreAdapter adapter = new MoreAdapter(LIST, mContext);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    if (mOnItemClickBack != null) {
                        // The popup is handed over so the callback can dismiss it; nothing here
                        // closes it after a tap.
                        mOnItemClickBack.callBack(position, bubblePopup);

                    }
                }
            });
        } else {
            final String[] LIST = new String[]{"个人详情", "举报Ta"};
            MoreAdapter adapter = new MoreAdapter(LIST, mContext);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    if (mOnItemClickBack != null) {
                        mOnItemClickBack.callBack(position, bubblePopup);
                    }
                }
            });
        }


    }

    /**
     * Receives the zero-based row index into whichever list was chosen in rightPop.
     */
    public interface OnItemClickBack {
        void callBack(int position, BubblePopup bubblePopup);
    }

}
