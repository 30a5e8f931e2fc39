/*
 * Shows a bubble popup anchored below a given view, listing three fixed menu entries, and passes
 * the tapped row's index and the popup itself to a caller-supplied callback. The constructor does
 * all the work through rightPop, so creating the object shows the popup at once. Closing it is
 * left to the callback, which receives the BubblePopup for that purpose.
 */
package com.britenia.aiyu.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.adapter.AnchorDetailMoreAdapter;
import com.britenia.aiyu.uikit.library.flyco.dialog.widget.popup.BubblePopup;

public class AnchorDetailMoreDialog {
    private static final String TAG = AnchorDetailMoreDialog.class.getName();
    private Context mContext;
    private View mView;
    OnItemClickBack mOnItemClickBack;
    BubblePopup bubblePopup;

    public AnchorDetailMoreDialog(@NonNull Context context, View mView,OnItemClickBack mOnItemClickBack) {
        this.mContext = context;
        this.mView = mView;
        this.mOnItemClickBack = mOnItemClickBack;
        rightPop();
    }

    private void rightPop() {
        View v = View.inflate(mContext, R.layout.dialog_detail_more_v1, null);
        ListView listView = v.findViewById(R.id.list);
        bubblePopup = new BubblePopup(mContext, v);
        // The popup is shown before the adapter is attached, so the list is filled after the popup
        // is already on screen.
        bubblePopup.anchorView(mView).gravity(Gravity.BOTTOM)
                .showAnim(null).dismissAnim(null)

                .show();
        // The callback receives an index into this array (0 to 2), so reordering these entries
        // changes what each position means to callers.
        String[] arr = new String[] {"举报","分享","拉黑"};
        AnchorDetailMoreAdapter adapter = new AnchorDetailMoreAdapter(arr,mContext);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With a null callback a tap does nothing and the popup stays open.
                if (mOnItemClickBack != null) {
                    mOnItemClickBack.callBack(position, bubblePopup);
                }

            }
        });
    }

    public interface OnItemClickBack{
        public void callBack(int position, BubblePopup bp);
    }
}
