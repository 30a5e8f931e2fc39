package com.houcheng.aiyu.framwork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter: each row is inflated from getItemViewLayoutId and filled by convert
 * through a BaseViewHolder. A row view is reused only for the same layout. A null list shows no
 * rows.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;

    public CommonAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public List<T> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<T> datas) {
        this.mDatas = datas;
    }

    public void clear() {
        if (mDatas != null) mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);
        BaseViewHolder holder = BaseViewHolder.get(mContext, convertView, parent, getItemViewLayoutId(position, item));
        convert(holder, item, position);
        return holder.getConvertView();
    }

    protected abstract int getItemViewLayoutId(int position, T item);

    public abstract void convert(BaseViewHolder holder, T item, int position);
}
