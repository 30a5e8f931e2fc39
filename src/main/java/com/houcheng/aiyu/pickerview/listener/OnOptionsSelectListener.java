package com.houcheng.aiyu.pickerview.listener;

import android.view.View;

/**
 * Called when the options picker is confirmed, with the selected index of each column (0 for a
 * column that is not shown) and the confirm button.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
