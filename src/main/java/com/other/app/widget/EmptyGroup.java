/*
 * FrameLayout that switches between its own content children and a built-in empty-state view
 * showing an image above hint text. The constructor adds the empty view as child 0, so children
 * inflated from XML come after it, and refresh shows or hides every child from index 1 on, the
 * opposite of the empty view. setCurrentState stores a new state or hint and refreshes only when
 * one of them changed. Taps on the empty view reach the listener only in the no-data state.
 */
package com.other.app.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.aiyu.R;

public class EmptyGroup extends FrameLayout {
    /**
     * 有数据
     */
    public static final int STATE_HAVE_DATA = 0;

    /**
     * 无数据
     */
    public static final int STATE_NO_DATA = 1;

    /**
     * 默认的描述文字
     */
    private String mHint = "暂无数据";

    /**
     * refresh does not run in the constructor, so the empty view starts visible but blank, and
     * setCurrentState(STATE_HAVE_DATA) with no new hint changes nothing until the state has first
     * been changed.
     */
    private int mState = STATE_HAVE_DATA;

    private ImageView mImageView;

    private TextView mTextView;

    private LinearLayout mEmptyView;

    private OnEmptyClickListener mListener;


    public EmptyGroup(@NonNull Context context) {
        this(context, null);
    }

    public EmptyGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mEmptyView = new LinearLayout(context);
        // Wrap-content size with centre gravity keeps the empty image and text in the middle of
        // the frame.
        FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        wrapParams.gravity = Gravity.CENTER;
        mEmptyView.setLayoutParams(wrapParams);
        mEmptyView.setOrientation(LinearLayout.VERTICAL);
        mEmptyView.setGravity(Gravity.CENTER);

        mImageView = new ImageView(context);
        mEmptyView.addView(mImageView);

        mTextView = new TextView(context);
        // Adds 6dp of space above and below the hint text.
        mTextView.setPadding(0, dip2px(6), 0, dip2px(6));
        mTextView.setGravity(Gravity.CENTER);
        mEmptyView.addView(mTextView);

        mEmptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping in the have-data state does nothing, so the listener never receives
                // STATE_HAVE_DATA.
                if (mListener != null && mState != STATE_HAVE_DATA) {
                    mListener.onClick(v, mState);
                }
            }
        });

        // Added before any XML children, which puts the empty view at index 0; the refresh loops
        // depend on that position.
        addView(mEmptyView);
    }

    public void setCurrentState(int state) {
        setCurrentState(state, null);
    }

    public void setCurrentState(int state, String hint) {
        // Example: already in STATE_NO_DATA, a call with a null hint does nothing, while a
        // different non-null hint refreshes with the new text; a null hint always keeps the
        // previous one.
        if (mState != state || (hint != null && !TextUtils.equals(hint, mHint))) {
            mState = state;

            if (hint != null) {
                mHint = hint;
            }

            refresh();
        }
    }

    public void setOnEmptyClickListener(OnEmptyClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 刷新界面
     */
    private void refresh() {
        // A state value other than the two constants matches no case and leaves the views as they
        // are.
        switch (mState) {
            case STATE_HAVE_DATA:
                // 空的布局需要隐藏掉
                mEmptyView.setVisibility(View.GONE);

                // Clears the placeholder drawable while the empty view is hidden.
                mImageView.setImageDrawable(null);

                // Starts at 1 to skip the empty view at index 0.
                for (int i = 1; i < getChildCount(); i++) {
                    getChildAt(i).setVisibility(View.VISIBLE);
                }
                break;
            case STATE_NO_DATA:
                mEmptyView.setVisibility(View.VISIBLE);

                mImageView.setImageResource(R.drawable.defaut_data_img);

                mTextView.setText(mHint);

                // 把内容布局隐藏掉，显示空的布局
                for (int i = 1; i < getChildCount(); i++) {
                    getChildAt(i).setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * @param dipValue 虚拟像素数
     * @return 对应屏幕像素数
     */
    private int dip2px(float dipValue) {
        // Rounds to the nearest pixel for positive values, e.g. 6dp at density 3.0 gives 6 * 3 +
        // 0.5 = 18.5, cast to 18.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 空布局被点击的回调接口
     */
    public interface OnEmptyClickListener {
        /**
         * state is the current state, which is always a value other than STATE_HAVE_DATA when this
         * is called.
         */
        void onClick(View v, int state);
    }
}
