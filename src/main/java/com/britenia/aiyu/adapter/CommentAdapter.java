/*
 * Shows a list of comments in a RecyclerView, each row carrying the commenter's avatar, alias,
 * comment text and a day string built from the creation time. The adapter keeps the caller's list
 * by reference, so later changes to it appear only after the caller notifies the adapter.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.CommentBean;
import com.britenia.aiyu.utils.AppUtils;
import com.britenia.aiyu.utils.DateUtils;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.SearchViewHolder> {

    private Context context;
    private ArrayList<CommentBean> arrayList;

    public CommentAdapter(Context context, ArrayList<CommentBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }


    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SearchViewHolder(View.inflate(context, R.layout.item_coment_v1, null));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder viewHolder, int i) {

        CommentBean commentBean = arrayList.get(i);
        // The avatar URL passes through AppUtils.splitHeadUrl before Glide loads it, and
        // ic_no_header is shown while the load is in progress.
        Glide.with(context).load(AppUtils.splitHeadUrl(arrayList.get(i).getHeadImgUrl()))
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_header)).into(viewHolder.searct_item_header);


        viewHolder.search_item_title.setText(commentBean.getAlias());

        // The comment text goes into the view held as userNoTv, which the holder binds to
        // R.id.userNoTv.
        viewHolder.userNoTv.setText(commentBean.getComments());

        // createDate is passed to DateUtils.dateLongToDayStr, which turns the stored time into the
        // day text shown on the row.
        viewHolder.timeTv.setText(DateUtils.dateLongToDayStr(commentBean.getCreateDate()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView asks for no rows and onBindViewHolder
        // never reads it.
        if (arrayList == null)
            return 0;
        return arrayList.size();
    }

    /**
     * Looks up the row's four views once per inflated layout so that binding doesn't search the
     * view tree again; the title field is bound to R.id.nick_name.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {
        HeadImageView searct_item_header;

        TextView search_item_title;
        TextView userNoTv;
        TextView timeTv;


        public SearchViewHolder(View view) {
            super(view);
            searct_item_header = (HeadImageView) view.findViewById(R.id.searct_item_header);
            search_item_title = (TextView) view.findViewById(R.id.nick_name);
            timeTv = (TextView) view.findViewById(R.id.timeTv);
            userNoTv = (TextView) view.findViewById(R.id.userNoTv);
        }
    }
}
