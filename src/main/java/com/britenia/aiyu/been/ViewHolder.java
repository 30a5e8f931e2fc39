/*
 * Caches one inflated list row and its child views so an adapter can reuse rows: get inflates a
 * row when none is recycled, the constructor stores the holder in the row's tag, and later calls
 * read it back from that tag.
 */
package com.britenia.aiyu.been;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewHolder {


    public static ViewHolder get(Context context, int layoutId, View convertView, ViewGroup parent){
        if (convertView==null){
            return new ViewHolder(context,layoutId,parent);
        }else {
            // A recycled row must have been built through this class, or this cast fails.
            return (ViewHolder)convertView.getTag();
        }
    }



    private SparseArray<View> views;

    private View convertView;

    private ViewHolder(Context context, int layoutId, ViewGroup parent){
        views= new SparseArray<>();
        convertView= LayoutInflater.from(context).inflate(layoutId,parent,false);
        convertView.setTag(this);
    }

    public <T extends View>T getView(int viewId){
        View view =views.get(viewId);
        if(view==null){
            view =convertView.findViewById(viewId);
            // Stores the found view so the next lookup of this id skips findViewById.
            views.put(viewId,view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

}
