/*
 * Shows share entries in a vertically scrolling list in which the row nearest the scroll offset
 * snaps into place and rows change scale as they pass. Every bind records its container view in a
 * position-keyed map and re-registers a single scroll listener on the parent. While the list
 * scrolls, that listener derives the scroll offset from the first visible row, rounds it to a row
 * index and rescales the visible rows; when scrolling stops it smooth-scrolls to that index. The
 * first and last entries are bound invisible, so they only pad the two ends of the list.
 */
package com.britenia.aiyu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.been.ShareModel;
import com.other.main.widget.MyGlideRoundTransform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinkShareAdapter extends RecyclerView.Adapter {
    private Context mContext;
    List<ShareModel> linkList;

    public LinkShareAdapter(Context context, List<ShareModel> linkList) {
        mContext = context;
        this.linkList = linkList;
    }

    public void setLinkList(List<ShareModel> linkList) {
        this.linkList = linkList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is kept so that bind can attach the scroll listener to it; every new row
        // starts at 0.9 scale.
        mParentView = (RecyclerView) parent;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invitation_share_v1, parent, false);
        setAnim(view.findViewById(R.id.itemView), 0.9F);
        return new LinkShareAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The first and last positions keep their space but show nothing, so their data is never
        // displayed.
        if (position == 0 || position == getItemCount() - 1) {
            ((LinkShareAdapter.ViewHolder) holder).containerView.setVisibility(View.INVISIBLE);
        } else {
            LinkShareAdapter.ViewHolder viewHolder = (LinkShareAdapter.ViewHolder) holder;
            viewHolder.containerView.setVisibility(View.VISIBLE);
            viewHolder.titleTv.setText(linkList.get(position).getTitle());
            viewHolder.descriptionTv.setText(linkList.get(position).getDescription());

            Glide.with(mContext)
                    .load(linkList.get(position).getImagePath())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.aiyu_ic_no_photo)
                            .transform(new MyGlideRoundTransform(mContext, 8)))
                    .into(viewHolder.ivRightPic);
        }


        // Runs for the blank edge rows too, so they are also tracked in mList for onAnim.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.initListener(mParentView, position);
        // Removing and then putting leaves one view per position key, the same result a plain put
        // gives.
        if (mList.get(position + "") != null)
            mList.remove(position + "");
        mList.put(position + "", viewHolder.containerView);
    }

    @Override
    public int getItemCount() {
        return linkList == null ? 0 : linkList.size();
    }

    /**
     * offsetY and itemHeight are written by the scroll listener before getScrollPos and onAnim
     * read them.
     */
    float offsetY;
    float itemHeight;
    private RecyclerView mParentView;
    private RecyclerView.OnScrollListener mScrollListener;
    /**
     * Container views keyed by adapter position as a string. Entries are only overwritten on
     * rebind, so an old key can still point at a view that now shows another position.
     */
    Map<String, View> mList = new HashMap<>();
    /**
     * Last vertical delta: positive when scrolling toward later rows, negative toward earlier
     * ones; zero makes onAnim return at once.
     */
    int moveFlag = 0;

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ViewGroup containerView;
        private View mItemView;
        private TextView titleTv;
        private TextView descriptionTv;
        private ImageView ivRightPic;
        private View itemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.root_view);
            mItemView = itemView.findViewById(R.id.itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            descriptionTv = itemView.findViewById(R.id.descriptionTv);
            ivRightPic = itemView.findViewById(R.id.ivRightPic);

            this.itemView = itemView;
        }

        private void initListener(RecyclerView parent, int postion) {
            // Only the listener of the row bound last stays registered.
            parent.removeOnScrollListener(mScrollListener);
            parent.addOnScrollListener(mScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            smoothMoveToPosition(recyclerView, curPostion);
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            break;
                    }
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    moveFlag = dy;

                    offsetY = getScrollDistance(recyclerView);
                    // This holder's container height serves as the row height, so dividing offsets
                    // by it assumes every row shares that height.
                    itemHeight = containerView.getHeight();
                    // Floor of offset over row height, e.g. an offset of 350 with rows 200 high
                    // gives 1.
                    LinkShareAdapter.this.postion = (int) (offsetY / itemHeight);
                    getScrollPos();
                    onAnim(recyclerView);
                    lastOffset = offsetY;
                }
            });
        }


    }

    float lastOffset = 0;

    void onAnim(RecyclerView mRv) {
        if (moveFlag == 0) return;

        // The movement since the previous callback, measured in the current scroll direction.
        float offset = 0;
        if (moveFlag > 0) {
            offset = offsetY - lastOffset;
        } else {
            offset = lastOffset - offsetY;
        }
        // Scrolling a third of a row changes scale by 0.1; e.g. rows 300 high and 50 pixels moved
        // give 50 / 100 * 0.1 = 0.05.
        float perAnim = (offset / (itemHeight / 3)) * 0.1f;
        RecyclerView.LayoutManager layoutManager = mRv.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int lastVisiablePosition = manager.findLastVisibleItemPosition();
            int position = manager.findFirstVisibleItemPosition();

            // Both visible edge rows are reset to the minimum scale; each needs an entry in mList,
            // since the lookup is cast and dereferenced directly.
            setAnim(((ViewGroup) mList.get(position + "")).getChildAt(0), 0.9F);
            setAnim(((ViewGroup) mList.get(lastVisiablePosition + "")).getChildAt(0), 0.9F);

            for (int i = position + 1; i < lastVisiablePosition; i++) {
                ViewGroup itemView = (ViewGroup) mList.get(i + "");
                float scaleView = 0;
                if (itemView != null) {
                    scaleView = itemView.getChildAt(0).getScaleX();
                }

                // Middle rows grow by perAnim, except the row just after the first when scrolling
                // forward, or just before the last when scrolling back, which shrinks by it.
                float itemAnim = perAnim;
                if (lastVisiablePosition - position > 1) {
                    if (moveFlag > 0 && i == position + 1) {
                        itemAnim = -perAnim;
                    }
                    if (moveFlag < 0 && i == lastVisiablePosition - 1) {
                        itemAnim = -perAnim;
                    }
                }
                // Clamped to the range 0.9 to 1, so repeated callbacks cannot push a row past full
                // size or below the edge scale.
                float scale = itemAnim + scaleView;
                if (scale > 1f) {
                    scale = 1f;
                }
                if (scale < 0.9f) {
                    scale = 0.9f;
                }
                setAnim(itemView.getChildAt(0), scale);
            }
        }

    }

    int postion;
    int curPostion;

    /**
     * Rounds to the nearest row: with rows 200 high and an offset of 350, postion is 1 and the
     * threshold 300 is reached, so curPostion becomes 2; an offset of 250 keeps 1.
     */
    private int getScrollPos() {
        if (offsetY >= (itemHeight * postion + itemHeight / 2)) {
            curPostion = postion + 1;
            return postion + 1;
        }
        curPostion = postion;
        return postion;

    }


    /**
     * Assumes equal row heights. Example: rows 200 high, first visible position 2 with its
     * decorated bottom at 120, give 3 * 200 - 120 = 480 pixels scrolled.
     */
    private int getScrollDistance(RecyclerView mRv) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
        View firstVisibileView = mRv.getChildAt(0);
        int DecorateTop = layoutManager.getDecoratedBottom(firstVisibileView);
        int firstItemPos = layoutManager.findFirstVisibleItemPosition();
        int position = firstItemPos + 1;
        int distance = firstVisibileView.getHeight() * position - DecorateTop;
        return distance;
    }

    /***
     * 移动到指定位置
     *
     * @param position
     */
    public void moveToPosition(RecyclerView mRecyclerView, int position) {
        // A position of -1 skips the scroll but still reaches the scaling step below.
        if (position != -1) {
            mRecyclerView.scrollToPosition(position);
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // An offset of 0 places the target's top at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
        //如果位置合法
        int nextPosition = position + 1;
        // nextPosition is used as a child index among the attached views, not as an adapter
        // position; that child is shown at full scale.
        if (nextPosition < mRecyclerView.getChildCount())
        {
            setAnim(mRecyclerView.getChildAt(nextPosition).findViewById(R.id.itemView), 1F);
        }
    }


    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * 滑动到指定位置
     *
     * @param mRecyclerView RecyclerView
     * @param position      需要滑动的目标位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(
                mRecyclerView.getChildCount() - 1));
        // The target's layout position is compared with the first and last attached children to
        // pick one of three scroll strategies.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // movePosition is the target's child index among attached views, and scrolling by its
            // top brings it flush with the list top. Example: first visible 3 and target 5 give
            // child 2; if its top is 380, the list scrolls 380 pixels.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // smoothScrollToPosition 不会有效果,此时调用smoothScrollBy来滑动到指定位置
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    /**
     * Applies the same factor to both axes, about the view's pivot.
     */
    public void setAnim(View view, float toScale) {
        view.setScaleX(toScale);
        view.setScaleY(toScale);
    }
}
