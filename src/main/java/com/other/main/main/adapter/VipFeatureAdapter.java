/*
 * Lists VIP feature entries through a BaseAdapter. The data is loaded once from
 * VipFeature.initData() in the constructor. getView inflates a row only when no recycled view is
 * passed in, caches the row's icon and text views in a ViewHolder stored as the view's tag, and
 * then fills them from the entry at that position. The icon is resolved from the entry's icon name
 * through ResUtils.
 */
package com.other.main.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.other.main.main.model.VipFeature;
import com.other.main.main.utils.ResUtils;

import java.util.List;

/**
 * @Description: VIP特权Adapter
 */
public class VipFeatureAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<VipFeature> mData;
    private Context mContext;

    public VipFeatureAdapter(Context context) {
        mContext = context;
        // The list is fixed at construction; nothing in this adapter replaces or reloads it.
        mData = VipFeature.initData();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null data list yields zero rows, and getItem then returns null.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData != null ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null parent means the row root's layout_ attributes are not applied
            // against the list.
            convertView = mInflater.inflate(R.layout.item_vip_feature, null);
            holder = new ViewHolder();
            holder.mIcon = (ImageView) convertView.findViewById(R.id.feature_icon);
            holder.mTvFeature = (TextView) convertView.findViewById(R.id.tv_vip_feature);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so findViewById runs once per created row
            // and not on every bind.
            holder = (ViewHolder) convertView.getTag();
        }

        VipFeature vipInfo = mData.get(position);
        holder.mTvFeature.setText(vipInfo.getFeature());
        // The icon id is resolved by name on each bind. The try/catch keeps a failure while
        // setting the image from breaking the row, and the text is already set by then.
        int resId = ResUtils.getResource(mContext, vipInfo.getIconName());
        try {
            holder.mIcon.setImageResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds the row's views so that getView can reach them through the view's tag.
     */
    class ViewHolder {
        private ImageView mIcon;// 图标
        private TextView mTvFeature;// 特权名称
    }
}
