/*
 * Two view helpers with no shared state. One focuses an EditText and opens the soft keyboard. The
 * other sets a ListView's layout height from the measured heights of its rows.
 */
package com.britenia.aiyu.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SystemUtils {

    /**
     * 弹出软键盘并让输入框获得焦点
     */
    public static void showKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard request is posted to the view's message queue so it runs after the focus
        // request; if the InputMethodManager is null, nothing is shown.
        editText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * 把 ListView 高度设为全部子项高度之和加分隔线；每项至少 minItemHeight
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int minItemHeight) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height;
            // every row is built fresh from the adapter with no recycled view.
            item.measure(0, 0);
            total += Math.max(item.getMeasuredHeight(), minItemHeight);
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 40 px with a 2 px divider give 120 + 2 * 2 =
        // 124; an empty adapter gives 0.
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
