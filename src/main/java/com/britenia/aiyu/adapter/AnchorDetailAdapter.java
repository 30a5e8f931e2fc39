/*
 * Binds UserStatusBean posts into feed rows. Each row shows author, signature, date, like and
 * comment counts, up to a few inline comments, liker avatars, and either a photo grid or a video
 * cover. Likes and deletions do not change the data here. They are posted as RxBus events, and
 * page_type picks the event class, so the hosting screen does the request and refreshes the list.
 * New comments come back from SendCommentDialog and are added to the row in place by
 * itemAddComment. itemAddComment reuses the comment list built during convert.
 */
package com.britenia.aiyu.adapter;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.act.AnchorDetailActivity;
import com.britenia.aiyu.act.CommentMoreActivity;
import com.britenia.aiyu.act.FriendStatusActivity;
import com.britenia.aiyu.act.PhotoDetailActivity;
import com.britenia.aiyu.act.PhotoGridActivity;
import com.britenia.aiyu.been.CommentBean;
import com.britenia.aiyu.been.DianzanObject;
import com.britenia.aiyu.been.PraiseBean;
import com.britenia.aiyu.been.UserStatusBean;
import com.britenia.aiyu.been.ViewHolder;
import com.britenia.aiyu.been.request.DeleteObject;
import com.britenia.aiyu.common.SPManager;
import com.britenia.aiyu.dialog.SendCommentDialog;
import com.britenia.aiyu.fragment.FindAttentionFragment;
import com.britenia.aiyu.utils.SystemUtils;
import com.britenia.aiyu.widget.SquareImageView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.other.app.widget.FriendNineGridLayout;
import com.other.main.widget.Dialog.ConfirmDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnchorDetailAdapter extends BaseQuickAdapter<UserStatusBean, BaseViewHolder> {
    private ConfirmDialog confirmDialog;
    int page_type;//0:主播详情  1: fragment我的点赞  2:搜索页搜索的个人动态
    /**
     * These keys map each comment HashMap onto the nickname and comment TextViews. Both convert
     * and itemAddComment build maps with exactly these keys.
     */
    String[] from = new String[]{"nickname", "comment"};
    int[] to = new int[]{R.id.nickname, R.id.comment};

    public AnchorDetailAdapter(RecyclerView recyclerView, int layoutResId, List<UserStatusBean> dataList, int page_type) {
        super(recyclerView, layoutResId, dataList);
        this.page_type = page_type;
    }

    @Override
    protected void convert(BaseViewHolder holder, final UserStatusBean item, final int position, boolean isScrolling) {
        final FriendNineGridLayout view = (FriendNineGridLayout) holder.getView(R.id.layout_nine_grid);
        view.setIsShowAll(false); // 设置是否展示全部图片

        if (!TextUtils.isEmpty(item.getAlias())) {
            holder.setText(R.id.nick_name, item.getAlias());
        } else {
            holder.setText(R.id.nick_name, "");
        }
        holder.setText(R.id.description, item.getSignTitle());
        if (TextUtils.isEmpty(item.getSignTitle())) {
            holder.setVisible(R.id.description, false);
        } else {
            holder.setVisible(R.id.description, true);
        }

        // An empty URL is swapped for "http:" because Picasso rejects an empty path string. The
        // bad URL then fails and shows the error drawable.
        Picasso.with(mContext).load(TextUtils.isEmpty(item.getHeadImageUrl()) ? "http:" : item.getHeadImageUrl())
                .placeholder(R.drawable.ic_no_header).error(R.drawable.ic_no_header)
                .into((HeadImageView) holder.getView(R.id.head));

        // A new SimpleDateFormat is made on each bind. It formats getCreateDate as a day-only
        // date.
        holder.setText(R.id.create_time, new SimpleDateFormat("yyyy-MM-dd").format(item.getCreateDate()));
        holder.setText(R.id.tv_praiseCnt, item.getPraiseCnt() + "");
        holder.setText(R.id.tv_commentCnt, item.getCommentCnt() + "");
        // isComment == 1 is treated as "already liked": filled icon and checked count text.
        holder.setImageResource(R.id.img_praiseCnt, (item.getIsComment() == 1 ? R.drawable.aiyu_ic_liked : R.drawable.aiyu_ic_like));
        holder.setChecked(R.id.tv_praiseCnt, item.getIsComment() == 1);

        if (page_type == 1 || page_type == 2) {
            holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        } else {//动态页（为自己发布的动态时，可删除）
            // The user id and the stored login id are compared as strings, so delete appears only
            // on the viewer's own posts. This applies to page_type 0 and any value other than 1 or
            // 2.
            if (item.getUserId().toString().equals(SPManager.getUserId() + "")) {
                holder.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_delete).setVisibility(View.GONE);
            }
        }


        // This list is also captured by the comment dialog callback below, so comments added later
        // go into the same list the ListView shows. The full-width colon is appended only when the
        // alias is not empty.
        List<HashMap<String, String>> comments = new ArrayList<>();
        final ListView listView = holder.getView(R.id.listview);
        if (null != item.getCommentList()) {
            for (CommentBean commentBean : item.getCommentList()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("nickname", (TextUtils.isEmpty(commentBean.getAlias()) ? "" : commentBean.getAlias() + "：") + "");
                map.put("comment", (TextUtils.isEmpty(commentBean.getComments()) ? "" : commentBean.getComments()) + "");
                comments.add(map);
            }
        }

        listView.setAdapter(new SimpleAdapter(mContext, comments, R.layout.item_find_dynamic_comment_v1, from, to));
        // The ListView sits inside a RecyclerView row, so its height is set explicitly through
        // SystemUtils, which is given the dp_30 dimension.
        int dimension = (int) mContext.getResources().getDimension(R.dimen.dp_30);
        SystemUtils.setListViewHeightBasedOnChildren(listView, dimension);

        // length is the post's total comment count, not the size of the inline list. For example,
        // a count of 5 with 3 inline comments still shows "load more".
        int length = TextUtils.isEmpty(item.getCommentCnt() + "") ? 0 : item.getCommentCnt();

        if (length > 4) {
            holder.getView(R.id.tv_loadmore).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_loadmore).setVisibility(View.GONE);
        }
        holder.getView(R.id.tv_loadmore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full comment list for this post id.
                CommentMoreActivity.start(mContext, item.getId());
            }
        });


        // getPraiseList must be non-null here; unlike the comment list, it is iterated without a
        // check.
        List<String> stringList = new ArrayList<>();
        for (PraiseBean praiseBean : item.getPraiseList()) {
            stringList.add(praiseBean.getHeadUrl());
        }
        holder.setAdapter(R.id.gridView, new EasyAdapter<String>(mContext, stringList, R.layout.gird_item_praiseimg) {
            @Override
            public void convert(ViewHolder holder, final String model, int position) {
                HeadImageView headImageView = (HeadImageView) holder.getView(R.id.head);
                // An empty avatar URL shows the default header directly, without a Picasso
                // request.
                if (TextUtils.isEmpty(model)) {
                    headImageView.setImageResource(R.drawable.ic_no_header);
                } else {
                    Picasso.with(AnchorDetailAdapter.this.mContext).load(TextUtils.isEmpty(model) ? "http:" : model).placeholder(R.drawable.ic_no_header).error(R.drawable.ic_no_header).into(headImageView);
                }
            }
        });

        holder.getView(R.id.head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the author avatar opens that user's detail page, passing the anchor flag
                // and the head image URL.
                AnchorDetailActivity.start(mContext, item.getUserId() + "", item.getIsAnchor(), item.getHeadImageUrl());
            }
        });
        /**
         * 点赞布局的点击
         */
        holder.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            // Disabling the button is undone only when this row is bound again, because
            // setOnClickListener makes the view clickable once more.
            @Override
            public void onClick(View view) {
                holder.getView(R.id.ll_praise).setClickable(false);//防止双击
                // Pages 1 and 2 post a DianzanObject carrying the item, position and page_type.
                // Other pages post a ParseObject whose action is 1 when the post is not yet liked
                // (isComment 0) and 2 when it is.
                if (page_type == 1) {
                    RxBus.getDefault().post(new DianzanObject(item, position, page_type));
                } else if (page_type == 2) {
                    RxBus.getDefault().post(new DianzanObject(item, position, page_type));
                } else{
                    RxBus.getDefault().post(new FriendStatusActivity.ParseObject(item.getIsComment() == 0 ? 1 : 2, item, position));
                }
            }
        });

        holder.setOnClickListener(R.id.ll_comment_onclick, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post id must be a decimal number string, or Long.parseLong throws
                // NumberFormatException. On send, the text is added locally; the keyboard-hidden
                // callback does nothing.
                SendCommentDialog.createDialog(mContext).setStatusId(Long.parseLong(item.getId()))
                        .setOnItemClickBack(new SendCommentDialog.OnCallBack() {
                            @Override
                            public void onCallBack(SendCommentDialog dialog, String text) {
                                itemAddComment(text, comments, listView, (TextView) holder.getView(R.id.tv_loadmore), (TextView) holder.getView(R.id.tv_commentCnt));
                            }

                            @Override
                            public void onKeyBordHidden(String text) {

                            }
                        }).showDialog("");
            }
        });

        holder.setOnClickListener(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each page_type posts a different DeleteObject class carrying the adapter
                // position, so only the matching host screen reacts.
                if (page_type == 0) {//主播详情->动态
                    RxBus.getDefault().post(new FriendStatusActivity.DeleteObject(position));
                } else if (page_type == 1) {
                    RxBus.getDefault().post(new DeleteObject(position));
                } else {
                    RxBus.getDefault().post(new FindAttentionFragment.DeleteObject(position));
                }

            }
        });

        // An empty video cover URL means a photo post. The nine-grid view is hidden and the photos
        // go into gridlayout_post.
        if (TextUtils.isEmpty(item.getVedioImgUrl())) {//图片
            view.isVideo(false);
            holder.getView(R.id.video_layout).setVisibility(View.GONE);
            holder.getView(R.id.photo_layout).setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            updateViewGroup(item.getImgurlList(), (GridLayout) holder.getView(R.id.gridlayout_post));
        } else {// 视频
            view.isVideo(true);
            view.setVideoUrl(item.getVedioImgUrl());//视频
            holder.getView(R.id.video_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.photo_layout).setVisibility(View.GONE);
            Picasso.with(mContext).load(TextUtils.isEmpty(item.getVedioImgUrl()) ? "http:" : item.getVedioImgUrl())
                    .placeholder(R.drawable.aiyu_ic_default).error(R.drawable.aiyu_ic_default).into((ImageView) holder.getView(R.id.video_image));

            holder.getView(R.id.video_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, PhotoGridActivity.class);
                    // The video URL sent to PhotoGridActivity is the first entry of getImgurlList,
                    // not the cover URL, so that list needs at least one entry.
                    intent.putExtra("videoUrl", item.getImgurlList().get(0));
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * Rebuilds the photo grid from scratch. Old children are removed first, so a recycled row
     * never keeps earlier images, and a null list leaves the grid empty. Exactly four images force
     * two columns, giving a 2×2 layout. Otherwise the GridLayout's own column count applies. With
     * 3 columns and 5 images, index 4 goes to row 4/3 = 1, column 4%3 = 1. Zero width plus column
     * weight 1 makes the columns share the width equally. The weighted spec is an API 21 method.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void updateViewGroup(final ArrayList<String> imgs, GridLayout viewGroup) {
        viewGroup.removeAllViews();
        int columCount = viewGroup.getColumnCount();
        if (imgs == null) {
            return;
        }
        if (imgs.size() == 4) {
            columCount = 2;
        }

        int margin = DensityUtil.dp2px(1);
        for (int i = 0, size = imgs.size(); i < size; i++) {
            GridLayout.Spec rowSpec = GridLayout.spec(i / columCount);
            GridLayout.Spec columnSpec = GridLayout.spec(i % columCount, 1f);
            final ImageView imageView = new SquareImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // A final copy of the index lets the click open PhotoDetailActivity at the tapped
            // photo within the full list.
            final int position = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                    intent.putStringArrayListExtra("LIST", imgs);
                    intent.putExtra("position", position);
                    mContext.startActivity(intent);
                }
            });

            Picasso.with(mContext).load(TextUtils.isEmpty(imgs.get(i)) ? "http:" : imgs.get(i))
                    .placeholder(R.drawable.aiyu_ic_default).into(imageView);
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams(new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.rowSpec = rowSpec;
            layoutParams.columnSpec = columnSpec;
            layoutParams.setMargins(margin, margin, margin, margin);
            viewGroup.addView(imageView, layoutParams);
        }
    }

    /**
     * Prepends the new comment with the viewer's alias, preferring the mine-detail user and
     * falling back to the login response. At most four entries are shown, via subList. For
     * example, four existing comments plus the new one make five: the new one and the first three
     * old ones show, and "load more" appears. The count text is parsed and incremented, so "7"
     * becomes "8". This relies on the text being a plain integer, as set in convert.
     */
    public void itemAddComment(String text, List<HashMap<String, String>> comments, ListView listView, TextView tvLoadMore, TextView tv_commentCnt) {
        HashMap<String, String> map = new HashMap<>();
        map.put("comment", text);
        map.put("nickname", ((SPManager.getMineDetailrespBean().getUser() != null ? SPManager.getMineDetailrespBean().getUser().getAlias() : SPManager.getLoginRespBean().getAlias()) + "：") + "");
        comments.add(0, map);

        if (comments.size() > 4) {
            listView.setAdapter(new SimpleAdapter(mContext, comments.subList(0, 4), R.layout.item_find_dynamic_comment_v1, from, to));
        } else {
            listView.setAdapter(new SimpleAdapter(mContext, comments, R.layout.item_find_dynamic_comment_v1, from, to));
        }
        int dimension = (int) mContext.getResources().getDimension(R.dimen.dp_30);
        SystemUtils.setListViewHeightBasedOnChildren(listView, dimension);

        if (comments.size() > 4) {
            tvLoadMore.setVisibility(View.VISIBLE);
        } else {
            tvLoadMore.setVisibility(View.GONE);
        }

        int number_num = Integer.parseInt(tv_commentCnt.getText().toString());
        tv_commentCnt.setText(number_num + 1 + "");

    }

}
