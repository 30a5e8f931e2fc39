/*
 * A FrameLayout holding a toggle image and a set of item images stacked at one gravity point.
 * Clicking the toggle fans the items out along a circular arc by animating their translation, and
 * clicking it again pulls them back. Every setter stores its value and calls initView, which
 * rebuilds the item views and re-adds the toggle last. The toggle and items are attached only once
 * setItemList has supplied a list. isExpand records which way the next toggle click goes. Sizes
 * and radius are given in dp and stored in pixels.
 */
package com.other.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.britenia.aiyu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 扇形菜单
 */
public class SectorMenu extends FrameLayout {
    private ImageView menuView;
    private List<Drawable> itemDrawableList;
    private List<ImageView> itemImageViewList;
    private int startAngle = 0;
    private int endAngle = 360;
    /**
     * Flipped by changeMenuStatus and reset by closeMenu, and it decides whether a toggle click
     * opens or closes the menu.
     */
    private boolean isExpand = false;
    private int radius = 0;
    private int itemSize = 100;
    private int itemGravity = Gravity.CENTER;
    private int menuSize = 100;
    private Context context;
    private OnItemClickListener itemClickListener;

    public SectorMenu(Context context) {
        super(context);
        this.context = context;
        this.setBackgroundColor(Color.TRANSPARENT);
        initView();
    }

    public SectorMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setBackgroundColor(Color.TRANSPARENT);
        initView();
    }

    public SectorMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setBackgroundColor(Color.TRANSPARENT);
        initView();
    }

    private void initView() {
        // The toggle uses the same gravity as the items, so the items start under it before they
        // are translated outward.
        LayoutParams menuParams = new LayoutParams(menuSize, menuSize, itemGravity);

        // The toggle view is reused across rebuilds so an image set through setMenuDrawable
        // survives later setter calls.
        if (menuView == null) {
            menuView = new ImageView(context);
        }
        menuView.setLayoutParams(menuParams);
        menuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeMenuStatus();
            }
        });
        // With no drawable list yet, nothing is added to the layout, not even the toggle.
        if (itemDrawableList == null) {
            return;
        }
        // drop item views created by an earlier call before building new ones
        if (itemImageViewList != null) {
            for (ImageView oldView : itemImageViewList) {
                removeView(oldView);
            }
        }
        itemImageViewList = new ArrayList<ImageView>();
        // A single LayoutParams instance is shared by every item view.
        LayoutParams itemParams = new LayoutParams(itemSize, itemSize, itemGravity);
        for (int i = 0; i < itemDrawableList.size(); i++) {
            // The captured index matches the drawable's index in the list, and it is what the
            // listener receives.
            final int position = i;
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(itemParams);
            addView(imageView);
            // The drawable is set as the background, so it is stretched to itemSize square.
            imageView.setBackground(itemDrawableList.get(i));
            itemImageViewList.add(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(position);
                    }
                }
            });
        }
        // The toggle is removed and added again so it becomes the last child and draws above the
        // items. Adding a view that already has a parent would throw.
        if (menuView.getParent() != null) {
            removeView(menuView);
        }
        addView(menuView);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        initView();
    }


    private void showSectorMenu() {
        for (int i = 0; i < itemImageViewList.size(); i++) {
            PointF pointF = new PointF();
            int angle;
            // A partial arc places items at both ends, so the span is split into n-1 gaps. For
            // example, 0 to 90 with 4 items gives 30 degrees, placing them at 0, 30, 60 and 90. A
            // full circle uses n gaps so the first and last items do not overlap: 0 to 360 with 4
            // items gives 0, 90, 180 and 270. Integer division truncates, so 0 to 100 with 4 items
            // steps by 33 and ends at 99. A single item on a partial arc sits at startAngle.
            if (((endAngle - startAngle) % 360) != 0) {
                angle = itemImageViewList.size() > 1 ? (endAngle - startAngle) / (itemImageViewList.size() - 1) : 0;
            } else {
                angle = (endAngle - startAngle) / itemImageViewList.size();
            }
            // Angle 0 points straight up and angles grow clockwise, because screen y increases
            // downward. With a radius of 200 at 90 degrees, x is 200 and y is about 0.
            pointF.x = (float) Math.sin((startAngle + angle * i) * (Math.PI / 180)) * radius;
            pointF.y = (float) -Math.cos((startAngle + angle * i) * (Math.PI / 180)) * radius;

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(itemImageViewList.get(i), "translationX", 0f, pointF.x);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(itemImageViewList.get(i), "translationY", 0f, pointF.y);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(180);
            animatorSet.setInterpolator(new OvershootInterpolator());
            animatorSet.play(animatorX).with(animatorY);
            // Each item starts 15 ms after the previous one, which produces a staggered fan-out.
            animatorSet.setStartDelay(i * 15);
            animatorSet.start();
        }

    }

    /**
     * This repeats the position math from showSectorMenu so each item animates back from the spot
     * it was sent to. It runs faster, at 100 ms, and without overshoot.
     */
    private void closeSectorMenu() {
        for (int i = 0; i < itemImageViewList.size(); i++) {
            PointF pointF = new PointF();
            int angle;
            if (((endAngle - startAngle) % 360) != 0) {
                angle = itemImageViewList.size() > 1 ? (endAngle - startAngle) / (itemImageViewList.size() - 1) : 0;
            } else {
                angle = (endAngle - startAngle) / itemImageViewList.size();
            }
            pointF.x = (float) Math.sin((startAngle + angle * i) * (Math.PI / 180)) * radius;
            pointF.y = (float) -Math.cos((startAngle + angle * i) * (Math.PI / 180)) * radius;

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(itemImageViewList.get(i), "translationX", pointF.x, 0f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(itemImageViewList.get(i), "translationY", pointF.y, 0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.play(animatorX).with(animatorY);
            animatorSet.start();
        }
    }

    /**
     * Unlike changeMenuStatus, this does not check isExpand, so it can be called from outside to
     * force the closed state.
     */
    public void closeMenu() {
        for (int i = 0; i < itemImageViewList.size(); i++) {
            itemImageViewList.get(i).setTranslationX(0f);
            itemImageViewList.get(i).setTranslationY(0f);
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "rotation", 180f, 0f);
        animator.setDuration(180);
        animator.start();
        closeSectorMenu();
        isExpand = false;
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The open icon is swapped back only after the rotation finishes, so the swap is
                // not visible mid-spin.
                menuView.setImageResource(R.drawable.home_tool_btn);

            }
        });
    }

    private void changeMenuStatus() {
        if (isExpand) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "rotation", 180f, 0f);
            animator.setDuration(180);
            animator.start();
            closeSectorMenu();
            isExpand = false;

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    menuView.setImageResource(R.drawable.home_tool_btn);
                }
            });

        } else {
            // Opening swaps to the close icon immediately, before the rotation starts.
            menuView.setImageResource(R.drawable.home_close_btn);

            ObjectAnimator animator = ObjectAnimator.ofFloat(menuView, "rotation", 0f, 180f);
            animator.setDuration(180);
            animator.start();
            showSectorMenu();

            isExpand = true;
        }

    }


    /**
     * 设置显示-隐藏的角度范围
     *
     * @param startAngle 开始角度(整个区块为0度)
     * @param endAngle   结束角度
     */
    public void setShowAngle(int startAngle, int endAngle) {
        // These angles are read only when items are shown or hidden. Changing them while the menu
        // is expanded makes the next close animate from the new positions.
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        initView();
    }

    public void setItemList(List<Drawable> itemList) {
        this.itemDrawableList = itemList;
        initView();
    }

    public void setMenuDrawable(int resId) {
        menuView.setImageResource(resId);
        initView();

    }

    public void setMenuSize(int menuSizeDp) {
        // Converts dp to pixels, rounding to the nearest pixel. For example, 45 dp at density 1.5
        // gives 67.5, plus 0.5 is 68.
        this.menuSize = (int) (menuSizeDp * context.getResources().getDisplayMetrics().density + 0.5f);
        initView();
    }

    public void setRadius(int radiusDp) {
        this.radius = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
        initView();

    }

    public void setItemInfo(int itemSizeDp, int gravity) {
        this.itemSize = (int) (itemSizeDp * context.getResources().getDisplayMetrics().density + 0.5f);
        // The gravity applies to both the items and the toggle on the rebuild that follows.
        this.itemGravity = gravity;
        initView();
    }


    /**
     * Receives the index of the clicked item in the list passed to setItemList.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

}
