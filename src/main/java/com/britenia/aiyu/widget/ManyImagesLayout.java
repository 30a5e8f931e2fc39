/*
 * Arranges image views in a grid whose cell size depends on how many images there are. One image
 * fills a share of the width at a fixed aspect ratio, two to four use two columns, and five or
 * more use three. onMeasure picks the column count and cell size and forces them onto every child.
 * The desired-size helpers turn those values into the view's own size when the parent leaves it
 * free, and onLayout places the children row by row. setImageUrls rebuilds the children and opens
 * a photo viewer at the tapped index.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.britenia.aiyu.R;
import com.britenia.aiyu.act.PhotoDetailActivity;

import java.util.ArrayList;

/****
 * 多图网格布局
 *
 */
public class ManyImagesLayout extends ViewGroup {

    /**
     * Spacing in dp, converted to pixels in the constructor.
     */
    private final float DEFAULT_SPACING = 2.5f;
    private final float MAX_WIDTH_PERCENTAGE = (float) (135.0 / 175.0);

    private float mSpacing;
    /**
     * Width divided by height of each cell. It must be positive, and it stays 0 until setImageUrls
     * or setItemAspectRatio sets it.
     */
    private float mItemAspectRatio;

    private int mItemWidth;
    private int mItemHeight;
    private int mColumnCount;

    public ManyImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPACING, context.getResources().getDisplayMetrics());
    }

    public ManyImagesLayout(Context context) {
        this(context, null);
    }

    public ManyImagesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();

        int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Figure out how big we want to be
        if (childCount == 1) {
            mColumnCount = 1;
            // Example: a 350 px spec gives 270 px; with the single-image ratio, which is below 1,
            // the cell is 270 px high and 196 px wide.
            int maxAllowedTotalWidth = (int) (MAX_WIDTH_PERCENTAGE * targetWidth);
            if (mItemAspectRatio < 1) {
                mItemHeight = maxAllowedTotalWidth;
                mItemWidth = (int)(mItemHeight * mItemAspectRatio);
            } else {
                mItemWidth = maxAllowedTotalWidth;
                mItemHeight = (int)(maxAllowedTotalWidth / mItemAspectRatio);
            }
        } else {
            if (childCount <= 4) {
                mColumnCount = 2;
            } else {
                mColumnCount = 3;
            }
            // Cells are always a third of the padded width less two gaps, even with two columns.
            // Example: 300 px, no padding and 5 px spacing give (300 - 10) / 3 = 96 px.
            mItemWidth = (int) ((targetWidth - getPaddingLeft() - getPaddingRight() - mSpacing * 2) / 3);
            mItemHeight = (int)(mItemWidth / mItemAspectRatio);
        }

        // measure the child
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);

            // Override the child's layout parameters so that each child is forced to be our desired width and height
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            // Overwriting the params makes measureChild give each child an exact size.
            layoutParams.width = mItemWidth;
            layoutParams.height = mItemHeight;

            // Ask the child to measure itself within the constraints we've set. This tells the child its size.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        // See if the caller is telling us a measure
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only a missing or upper-bound height is replaced; an exact height from the parent is
        // kept even if it cuts off rows.
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.UNSPECIFIED) {
            // The caller hasn't told us how big to be, so we're free to choose
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getDesiredHeight(mItemHeight), MeasureSpec.EXACTLY);
        }

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.UNSPECIFIED) {
            // The caller hasn't told us how big to be, so we're free to choose
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getDesiredWidth(mItemWidth), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();

        child.measure(getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width),
                        getChildMeasureSpec(parentHeightMeasureSpec, getPaddingLeft() + getPaddingRight(), layoutParams.height));
    }

    // See how big this ViewGroup needs to be so it can fit all its children
    private int getDesiredHeight(int itemHeight) {
        int result = getPaddingTop() + getPaddingBottom();

        int childCount = getChildCount();
        if (childCount > 0) {
            // This is the number of gaps between rows. Five children in three columns give 1 gap
            // and 2 rows, so the height is 2 cells plus 1 spacing plus padding.
            int numPaddings = ((childCount - 1) / mColumnCount);
            int biggestItemHeight = itemHeight * (numPaddings + 1);
            result += (int)(biggestItemHeight + numPaddings * mSpacing);
        }
        return result;
    }

    private int getDesiredWidth(int itemWidth) {
        int result = getPaddingLeft() + getPaddingRight();

        int childCount = getChildCount();
        if (childCount > 0) {
            // With fewer children than columns only their own cells and gaps count; otherwise a
            // full row of mColumnCount cells does. Example: 4 children in 2 columns give 2 cells
            // plus 1 spacing.
            result += childCount < mColumnCount ?
                    (int)(itemWidth * childCount + (childCount - 1) * mSpacing) :
                    (int)(itemWidth * mColumnCount + (mColumnCount - 1) * mSpacing);

        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int index = 0; index < count; index++) {
            View child = getChildAt(index);

            // Row-major placement: index 4 in 3 columns lands in column 1, row 1, shifted by one
            // cell plus one spacing each way.
            int columnIndex = index % mColumnCount;
            int rowIndex = index / mColumnCount;

            int left = (int)(getPaddingLeft() + columnIndex * (mItemWidth + mSpacing));
            int top = (int)(getPaddingTop() + rowIndex * (mItemHeight + mSpacing));

            child.layout(left, top, left + mItemWidth, top + mItemHeight);
        }
    }

    public void setImageUrls(final ArrayList<String> imageUrls) {
        removeAllViews();
        if(imageUrls == null)
            return;
        if (imageUrls.size()<0)
            return;

        // A single image gets this fixed ratio, taller than wide; grids use square cells.
        if (imageUrls.size() == 1)
            mItemAspectRatio = 0.7267442F;
        else
            mItemAspectRatio = 1;
        for (int i = 0; i <imageUrls.size() ; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(imageUrls.get(i)).apply(new RequestOptions()
                    .placeholder(R.drawable.aiyu_ic_no_photo)
            ).into(imageView);
            addView(imageView);
            // Copied into a final local so each click listener keeps its own index.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer receives the whole list under LIST and the tapped index under
                    // position.
                    Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                    intent.putStringArrayListExtra("LIST", imageUrls);
                    intent.putExtra("position", position);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * onMeasure reassigns the column count from the number of children, so a value set here is
     * replaced on the next measure pass.
     */
    public void setColumnCount(int _columnCount) {
        mColumnCount = _columnCount;

        invalidate();
    }

    public float getSpacing() {
        return mSpacing;
    }

    public void setSpacing(float _spacing) {
        mSpacing = _spacing;

        invalidate();
    }

    public float getItemAspectRatio() {
        return mItemAspectRatio;
    }

    /**
     * setImageUrls overwrites this ratio, so it has to be set after loading the URLs; it is read
     * on the next measure.
     */
    public void setItemAspectRatio(float _itemAspectRatio) {
        this.mItemAspectRatio = _itemAspectRatio;
    }
}
