// Stand-in for NetEase's IM UI kit (not served): supplies the rows of a TAdapter.
package com.netease.nim.uikit.common.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface TAdapterDelegate {
    /** The row view of the item at position (convertView may be reused). */
    View getView(int position, View convertView, ViewGroup parent);
}
