/*
 * Binds search results from a caller-supplied list of users to rows showing avatar, alias, user
 * number, address and VIP mark, and opens a user's detail page when a row is tapped. The list is
 * held by reference, so changes the caller makes show up once the adapter is notified. The detail
 * mode comes from the current user's own role, not from the tapped row.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.uikit.http.been.UserDetailRespBean;
import com.britenia.aiyu.utils.AppUtils;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    private Context context;
    /**
     * Shared across all rows: each bind with a non-empty constellation clears and refills it,
     * while an empty value leaves the entries from the last row that had one.
     */
    ArrayList<String> constellationStr = new ArrayList<>();
    private ArrayList<UserDetailRespBean> arrayList;

    public SearchAdapter(Context context, ArrayList<UserDetailRespBean> searctlist) {
        this.context = context;
        this.arrayList = searctlist;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(View.inflate(context, R.layout.item_search_v1, null));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // The item is final so the click listener below can capture it for the row it was bound
        // to.
        final UserDetailRespBean item = arrayList.get(position);
        Glide.with(context).load(AppUtils.splitHeadUrl(arrayList.get(position).getHeadUrl()))
                .apply(new RequestOptions().placeholder(R.drawable.ic_no_header))
                .into(holder.searct_item_header);
        holder.search_item_title.setText(item.getAlias());
        if (!TextUtils.isEmpty(item.getConstellation())) {
            constellationStr.clear();
            // Splits on commas, so "a,b" adds the two entries "a" and "b".
            String[] strings = item.getConstellation().split(",");
            for (int i = 0; i < strings.length; i++) {
                constellationStr.add(strings[i]);
            }
        }

        // The user number is shown with an "ID:" prefix, for example "ID:1024".
        holder.userNoTv.setText("ID:" + item.getUserNo());
        holder.positionTv.setText(item.getAddress());

        // VIP is a string flag here; only exactly "1" shows the mark, and a null value hides it.
        if ("1".equals(item.getVip())) {
            holder.vipIv.setVisibility(View.VISIBLE);
        } else {
            holder.vipIv.setVisibility(View.GONE);
        }

        holder.search_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAuthorDetail(item.getId() + "", item.getHeadUrl());
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up each child view once per inflated row so binding can reuse the references; the
     * title field is bound to the nick_name view.
     */
    class SearchViewHolder extends RecyclerView.ViewHolder {

        HeadImageView searct_item_header;
        TextView search_item_title;
        RelativeLayout search_item_rl;
        ImageView positionIv;
        TextView positionTv;
        TextView userNoTv;
        ImageView vipIv;

        public SearchViewHolder(View itemView) {
            super(itemView);
            searct_item_header = (HeadImageView) itemView.findViewById(R.id.searct_item_header);
            search_item_title = (TextView) itemView.findViewById(R.id.nick_name);
            search_item_rl = (RelativeLayout) itemView.findViewById(R.id.search_item_rl);
            positionIv = (ImageView) itemView.findViewById(R.id.positionIv);
            positionTv = (TextView) itemView.findViewById(R.id.positionTv);
            userNoTv = (TextView) itemView.findViewById(R.id.userNoTv);
            vipIv = (ImageView) itemView.findViewById(R.id.vipIv);
        }
    }

    /**
     * Anchor accounts open the detail page in mode 0 and all other accounts in mode 1, whatever
     * the row.
     */
    public void gotoAuthorDetail(String id, String headurl) {
        if (SPManager.isAnchor()) {
            AnchorDetailActivity.start(context, id, 0, headurl);
        } else {
            AnchorDetailActivity.start(context, id, 1, headurl);
        }
    }
}
