/*
 * Wraps an inflated level badge in a frame: a background container, an icon, a label and a shimmer
 * layer. It exposes chaining setters that style these parts and start or stop the shimmer. The
 * measure, size and draw overrides only call the superclass.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.aiyu.R;
import com.britenia.aiyu.view.ShimmerLayout;

public class LevelView extends FrameLayout {

    Context mContext;
    LinearLayout rootLin;
    ImageView levelIv;
    TextView levelTv;
    ShimmerLayout shimmerLayout;


    public LevelView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public LevelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext =context;
        init();
    }

    public LevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext =context;
        init();
    }

    private void init() {
        // Inflated without a root, so the XML root's layout params are dropped and the view is
        // added below with wrap-content size instead.
        View view = inflate(mContext, R.layout.layout_level__v1, null);
        rootLin = view.findViewById(R.id.rootLin);
        levelIv = view.findViewById(R.id.levelIv);
        levelTv = view.findViewById(R.id.levelTv);
        shimmerLayout = view.findViewById(R.id.shimmerLayout);
        addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }


    /**
     * Each setter returns this so calls can be chained, and each relies on init having found its
     * view.
     */
    public LevelView setLevelBg(int res){
        rootLin.setBackgroundResource(res);
        return this;
    }

    public LevelView setLevelImg(int res) {
        levelIv.setImageResource(res);
        return this;
    }

    /**
     * The second argument goes straight to setTextColor, so it must be a color value, not a color
     * resource id.
     */
    public LevelView setLevelText(String name,int res) {
        levelTv.setText(name);
        levelTv.setTextColor(res);
        return this;
    }

    /**
     * True starts a shimmer with a 5000 ms duration and false stops it; both set the shimmer's
     * auto-start flag to the same value.
     */
    public LevelView setAutoRun(boolean isAutoRun){
        if(isAutoRun){
            shimmerLayout.setAutoStart(isAutoRun).setShimmerAnimationDuration(5000).startShimmerAnimation();
        }else{
            shimmerLayout.setAutoStart(isAutoRun).stopShimmerAnimation();
        }
        return this;
    }
}
