/*
 * Binds one inflated row layout to its holder by storing the holder in the view's tag. get()
 * reuses a recycled row only when its tag holds a holder for the same layout id, and otherwise
 * inflates a new row. Child views are found once by id and cached, so the setters that
 * CommonAdapter's convert calls on each bind skip repeated findViewById calls.
 */
package com.houcheng.aiyu.framwork.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds one row view of a CommonAdapter (kept in its tag) and the child views looked up in it.
 */
public class BaseViewHolder {
    /**
     * Cache of child views by id. An id that is not found stores null, which counts as a miss, so
     * it is searched again on the next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private final int layoutId;

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.layoutId = layoutId;
        // Inflating against parent without attaching it gives the row the parent's layout params.
        // The adapter's ListView or GridView attaches the returned view itself.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    static BaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView != null && convertView.getTag() instanceof BaseViewHolder
                && ((BaseViewHolder) convertView.getTag()).layoutId == layoutId) {
            return (BaseViewHolder) convertView.getTag();
        }
        return new BaseViewHolder(context, parent, layoutId);
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    public void setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
    }

    public void setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
    }

    /**
     * Hidden views are GONE.
     */
    public void setVisible(int viewId, boolean visible) {
        // GONE also removes the view's space from the layout, unlike INVISIBLE.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads url into the ImageView, showing placeholderResId until it arrives and if it fails.
     */
    public void setImageUrl(int viewId, String url, int placeholderResId) {
        // The same resource shows while loading and when the load fails.
        Glide.with(convertView.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholderResId).error(placeholderResId))
                .into((ImageView) getView(viewId));
    }
}
