/*
 * Shows a rounded "Lv.N" badge whose background color depends on the level and on whether the
 * current user is an anchor. Each constructor inflates the badge layout and adds it as the only
 * child. setLevel_img then sets the text, corner radius and color.
 */
package com.other.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.common.SPManager;

public class LevelLinearLayout extends LinearLayout {
    private Context context;
    private int cornerRadius = 10;
    private int textSize = 20;
    private int textColor;

    private RoundTextView level_text;
    public LevelLinearLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LevelLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LevelLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // The values come from the context's theme; the field values are the fallbacks, 10 and 20
        // px, and white for text.
        TypedArray ta = context.obtainStyledAttributes(R.styleable.LevelLineLayout);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.LevelLineLayout_cornerRadius, cornerRadius);
        textSize = ta.getDimensionPixelSize(R.styleable.LevelLineLayout_textSize, textSize);
        textColor = ta.getColor(R.styleable.LevelLineLayout_textColor, ContextCompat.getColor(context, com.allen.library.R.color.white));
        ta.recycle();
        // With no parent, the root's own layout params are dropped, and addView gives it default
        // ones.
        View root = LayoutInflater.from(context).inflate(R.layout.level_view, null);
        level_text = (RoundTextView) root.findViewById(R.id.level_text);
        level_text.getDelegate().setCornerRadius(cornerRadius);
        level_text.setTextColor(textColor);
        addView(root);
    }

    public void setLevel_img(int lv) {
        level_text.setText("Lv."+lv);
        // Half the height gives pill-shaped ends; before layout the height is 0, so the radius is
        // 0.
        level_text.getDelegate().setCornerRadius(level_text.getHeight()/2);
        if (SPManager.isAnchor()) {
            // For anchors, #ffd06d is kept from level 37 up. For example, level 5 takes #ffb00b
            // and level 20 takes #fc610b.
            int color = Color.parseColor("#ffd06d");
            if (lv < 6) {
                color = Color.parseColor("#ffb00b");
            } else if (lv < 19) {
                color = Color.parseColor("#fb8a10");
            } else if (lv < 28) {
                color = Color.parseColor("#fc610b");
            } else if (lv < 37) {
                color = Color.parseColor("#ff3e0b");
            }
            level_text.getDelegate().setBackgroundColor(color);
        } else {
            // For other users the thresholds are 10, 20, 29 and 34. For example, level 25 takes
            // #3186e2 and level 34 or more takes #001ff6.
            int color = Color.parseColor("#a6d8f4");
            if (lv < 10) {
                color = Color.parseColor("#a6d8f4");
            } else if (lv < 20) {
                color = Color.parseColor("#88cbf1");
            } else if (lv < 29) {
                color = Color.parseColor("#3186e2");
            } else if (lv < 34) {
                color = Color.parseColor("#345ee4");
            }else {
                color = Color.parseColor("#001ff6");
            }

            level_text.getDelegate().setBackgroundColor(color);

        }
    }
}
