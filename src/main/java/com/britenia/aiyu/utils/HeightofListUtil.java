/*
 * Sets a fixed layout height on a list or grid from its adapter's items; the ListView case is
 * passed on to SystemUtils.
 */
package com.britenia.aiyu.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 嵌在滚动布局里的列表，把高度设成能放下全部子项
 */
public class HeightofListUtil {

    public static void setListViewHeightBasedOnChildren(ListView listView) {
        SystemUtils.setListViewHeightBasedOnChildren(listView, 0);
    }

    /**
     * 行数 = 项数 / 列数（向上取整），每行按该行第一项的高度加竖直间距
     */
    public static void setGridViewHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A count below 1 is read as one column, so the loop always advances.
        int columns = Math.max(1, gridView.getNumColumns());
        int total = 0;
        // One item per row: 7 items in 3 columns measure items 0, 3 and 6 and add two spacings.
        for (int i = 0; i < adapter.getCount(); i += columns) {
            View item = adapter.getView(i, null, gridView);
            item.measure(0, 0);
            total += item.getMeasuredHeight() + (i > 0 ? gridView.getVerticalSpacing() : 0);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = total;
        gridView.setLayoutParams(params);
    }
}
