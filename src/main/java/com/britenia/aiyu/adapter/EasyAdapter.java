/*
 * Base for ListView-style adapters. Subclasses supply one layout resource and implement convert.
 * getView obtains a recycled or new ViewHolder through ViewHolder.get and hands it the item and
 * its position. The data list is held by reference and swapped with setList, which then calls
 * notifyDataSetChanged, while the two-argument overload rebinds a single visible row in place.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.britenia.aiyu.been.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class EasyAdapter<T> extends BaseAdapter {
    private Context context;
    private List<T> datas;
    private int resource;
    int SelectItem=0;

    public EasyAdapter(Context context, List<T> datas, int resource) {
        // A null list becomes an empty one, so getCount and getItem need no null checks.
        if (datas == null) {
            this.datas = new ArrayList<>(0);
        } else {
            this.datas = datas;
        }
        this.context = context;
        this.resource = resource;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever rows before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = ViewHolder.get(context, resource, convertView, parent);
        // convert runs on every call, whether or not the row was recycled, so subclasses must set
        // every view they change or stale values remain.
        convert(holder, datas.get(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder h, T t, int position);

    /**
     * 获取当前所有Item条目数据
     *
     * @return
     */
    public List<T> getDatas() {
        return datas;
    }

    /**
     * 更新Adapter数据集
     *
     * @param list
     */
    public void setList(List<T> list) {
        if (list == null) {
            this.datas = new ArrayList<>(0);
        } else {
            this.datas = list;
        }
        notifyDataSetChanged();
    }

    /**
     * 刷新指定位置的View
     *
     * @param list
     */
    public void notifyDataSetChanged(AbsListView list, int position) {
        int start = list.getFirstVisiblePosition();
        int end = list.getLastVisiblePosition();
        // Rows outside the visible range have no child view and are left to be bound when scrolled
        // in. For example, with first visible 10 and position 12, child index 2 is passed to
        // getView and updated in place.
        if (position >= start && position <= end) {
            View convertView = list.getChildAt(position - start);
            getView(position, convertView, list);
        }
    }
}
