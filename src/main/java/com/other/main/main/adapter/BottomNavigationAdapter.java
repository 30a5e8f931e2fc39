/*
 * Binds each NavigationBean into a RecyclerView row: the label and count come straight from the
 * bean, while image names are strings that getResource turns into drawable ids in the app package
 * at bind time. convert runs on every bind, including for recycled rows, so each view it touches
 * gets a fresh value from the current bean.
 */
package com.other.main.main.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.other.app.common.NavigationBean;

import java.util.List;

public class BottomNavigationAdapter extends BaseQuickAdapter<NavigationBean, BaseViewHolder> {



    public BottomNavigationAdapter(RecyclerView recyclerView, @LayoutRes int layoutResId, List<NavigationBean> data) {
        super(recyclerView, layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NavigationBean item, int pos, boolean isScrolling) {
        helper.setText(R.id.navigation_describe, item.getDescribe());
        helper.setImageResource(R.id.navigation_image,getResource( item.getImagName()));
        // The secondary icon is set only when a name is given; otherwise the row keeps whatever
        // the layout, or a previously bound recycled row, left in that view.
        if(!TextUtils.isEmpty(item.getImagIcName())){
            helper.setImageResource(R.id.img_ic,getResource( item.getImagIcName()));
        }
        // Only the row whose description is exactly the literal "我的钱包" gets count text;
        // concatenating with "" turns the content into text whatever its type.
        if(item.getDescribe().equals("我的钱包")){
            helper.setText(R.id.tv_count,item.getContent()+"");
        }
        ImageView roteView= (ImageView) helper.getView(R.id.rote);
        RoundTextView tvSignIn= (RoundTextView) helper.getView(R.id.sign_in);
        roteView.setVisibility(item.isRote()? View.VISIBLE : View.GONE);
        // The sign-in view is hidden on every row regardless of the bean.
        tvSignIn.setVisibility(View.GONE);
    }


    /**
     * getIdentifier looks up a drawable by name in this app's package and returns 0 when no
     * drawable has that name; mContext is the context held by the base adapter.
     */
    public int getResource(String imageName) {
        Context ctx = mContext;
        int resId = ctx.getResources().getIdentifier(imageName, "drawable",
                ctx.getPackageName());
        return resId;
    }
}
