/*
 * Binds each status post to a feed row: avatar, alias, text, praise and comment counts, either an
 * image grid or a tappable video cover, stacked avatars of the praisers, and up to four comments
 * in a nested ListView. Comment rows are built as key/value maps and turned into a SimpleAdapter
 * through the shared from/to arrays, which both convert and itemAddComment use. Tapping the
 * comment icon opens SendCommentDialog, and its callback hands the typed text to itemAddComment
 * with this row's own map list and ListView, so the new line is prepended without rebinding. A
 * load-more link appears when the post's comment count is above four.
 */
package com.britenia.aiyu.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.houcheng.aiyu.framwork.utils.ToastUtil;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.CommentMoreActivity;
import com.britenia.aiyu.act.PhotoGridActivity;
import com.britenia.aiyu.been.CommentBean;
import com.britenia.aiyu.been.PraiseBean;
import com.britenia.aiyu.been.UserStatusBean;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.dialog.SendCommentDialog;
import com.britenia.aiyu.utils.SystemUtils;
import com.britenia.aiyu.widget.HeadStackingLayout;
import com.britenia.aiyu.widget.ManyImagesLayout;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.other.main.widget.MyGlideRoundTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 邂逅 - 动态Adapter
 */
public class FindDynamicAdapter extends BaseQuickAdapter<UserStatusBean, BaseViewHolder> {

    public FindDynamicAdapter(RecyclerView recyclerView, int layoutResId, List<UserStatusBean> data) {
        super(recyclerView, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserStatusBean item, final int position, boolean isScrolling) {
        Glide.with(mContext)
                .load(item.getHeadImageUrl())
                .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_no_header))
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nickname, item.getAlias());
        helper.setText(R.id.tv_message, item.getSignTitle());

        helper.setText(R.id.cb_like, item.getPraiseCnt() + "");
        // The like box's checked state comes from getIsComment() being 1, the same flag other
        // screens use for praise.
        helper.setChecked(R.id.cb_like, item.getIsComment() == 1);
        helper.setText(R.id.tv_comment_num, item.getCommentCnt() + "");
        
        // An empty video cover URL means a picture post, so the image grid is filled and shown and
        // the video block is hidden. Otherwise it is the reverse, and the cover is drawn with a
        // rounded-corner transform of radius 20. Both visibilities are set in each branch because
        // a recycled row may have shown the other kind before.
        if(TextUtils.isEmpty(item.getVedioImgUrl())){
            ((ManyImagesLayout)helper.getView(R.id.l_photos)).setImageUrls(item.getImgurlList());
            helper.getView(R.id.video_layout).setVisibility(View.GONE);
            helper.getView(R.id.l_photos).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.video_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.l_photos).setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(item.getVedioImgUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.aiyu_ic_no_photo)
                            .transform(new MyGlideRoundTransform(mContext, 20)))
                    .into((ImageView) helper.getView(R.id.video_image));
            helper.getView(R.id.video_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击播放视频
                    Intent intent = new Intent();
                    intent.setClass(mContext, PhotoGridActivity.class);
                    // The video address is read from the first entry of the image URL list, so a
                    // post with a cover must also carry at least one entry there.
                    intent.putExtra("videoUrl",item.getImgurlList().get(0));
                    mContext.startActivity(intent);
                }
            });
        }

        List<String> headPhotos = new ArrayList<>();
        // Unlike the comment list below, the praise list is iterated without a null check, so it
        // must be non-null for every item.
        for (PraiseBean data : item.getPraiseList()) {
            headPhotos.add(data.getHeadUrl());
        }
        ((HeadStackingLayout)helper.getView(R.id.l_headphotos)).setImageUrls(headPhotos);

        final ListView listview = helper.getView(R.id.listview);
        final ArrayList<HashMap<String, String>> mapList = new ArrayList<>();
        // Ends up holding the status id of the last comment shown, and the load-more link passes
        // this id on.
        String id = "";
        //显示评论
        helper.getView(R.id.view).setVisibility(View.GONE);
        // The divider hidden just above is shown again only once a comment row is added, so a
        // recycled row with no comments does not keep it.
        if (item.getCommentList() != null) {
            int index = 0;
            for (CommentBean data : item.getCommentList()) {
                // Caps the nested list at four rows. With six comments, the first four are added
                // and the loop stops on the fifth.
                if (index >= 4) {
                    //回复超过4条显示...
                    break;
                }
                helper.getView(R.id.view).setVisibility(View.VISIBLE);
                index++;
                HashMap<String, String> map = new HashMap<>();
                // A full-width colon is appended to a non-empty alias. An empty alias yields an
                // empty string with no colon.
                map.put("nickname", TextUtils.isEmpty(data.getAlias()) ? "" : data.getAlias() + "：");
                map.put("comment", TextUtils.isEmpty(data.getComments()) ? "" : data.getComments());
                id = data.getStatusId() + "";
                mapList.add(map);
            }
        }

        // A new SimpleAdapter is built on every bind from this row's map list, and the list is
        // then resized with the dp_30 dimension converted to pixels.
        listview.setAdapter(new SimpleAdapter(mContext, mapList,
                R.layout.item_find_dynamic_comment_v1,
                from, to));
        //算完高度 listview 滑动不了了
        SystemUtils.setListViewHeightBasedOnChildren(
                listview,
                (int) mContext.getResources().getDimension(R.dimen.dp_30)
                );
        // The link depends on the total count, not on the rows shown. A count of 7 shows it and a
        // count of 4 hides it.
        int commentCount = TextUtils.isEmpty(item.getCommentCnt() + "") ? 0 : item.getCommentCnt();
        if (commentCount > 4) {
            helper.getView(R.id.tv_loadmore).setVisibility(View.VISIBLE);
            // The anonymous listener can capture only an effectively final local, and id is
            // reassigned inside the loop, so it is copied here first.
            final String finalId = id;
            helper.getView(R.id.tv_loadmore).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到评论详情
                    CommentMoreActivity.start(mContext, finalId);
                }
            });
        } else {
            helper.getView(R.id.tv_loadmore).setVisibility(View.GONE);
        }
        helper.setOnClickListener(R.id.cb_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The status id is parsed from item.getId() with Long.parseLong, which throws
        // NumberFormatException if the id is not a plain number.
        helper.getView(R.id.iv_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                指点评论
                SendCommentDialog.createDialog(mContext)
                        .setStatusId(Long.parseLong(item.getId()))
                        .setOnItemClickBack(new SendCommentDialog.OnCallBack() {
                            @Override
                            public void onCallBack(SendCommentDialog dialog, String comment) {
                                // The typed text goes to itemAddComment with the map list and
                                // ListView captured in this bind. The item itself is not updated.
                                itemAddComment(item, comment, mapList, listview);
                            }

                            @Override
                            public void onKeyBordHidden(String text) {

                            }
                        }).showDialog("");
            }
        });
        // Share and appointment taps only show a toast carrying the adapter position.
        helper.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                ToastUtil.show(mContext, "分享" + position);
            }
        });
        helper.getView(R.id.iv_arrange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预约
                ToastUtil.show(mContext, "约" + position);
            }
        });
    }

    /**
     * Parallel arrays: in each comment row, the key at index i fills the view whose id is at index
     * i. Both convert and itemAddComment use them.
     */
    String[] from = {"nickname", "comment"};
    int[] to = {R.id.nickname, R.id.comment};

    /**
     * Inserts the current user's comment at index 0 so it shows first, then rebuilds the adapter
     * and resizes the list the same way convert does. The text lives only in mapList and item is
     * not changed, so when the row is bound again the list is rebuilt from item's comments without
     * it. No four-row cap applies here, so a row already showing four comments grows to five.
     */
    public void itemAddComment(UserStatusBean item, String content, List<HashMap<String, String>> mapList, ListView listview) {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment", content);
        // The nickname comes from the saved profile read through SPManager, with the same
        // full-width colon suffix that convert uses.
        map.put("nickname", SPManager.getMineDetailrespBean().getUser().getAlias() + "：");
        mapList.add(0, map);
        listview.setAdapter(new SimpleAdapter(mContext, mapList, R.layout.item_find_dynamic_comment_v1, from, to));
        SystemUtils.setListViewHeightBasedOnChildren(
                listview,
                (int) mContext.getResources().getDimension(R.dimen.dp_30)
                );
    }


}
