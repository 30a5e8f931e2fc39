/*
 * Builds a message dialog entirely in code. The chained setters only store values in fields;
 * onCreate, which the Dialog runs once when it is first shown, reads them to build the view tree,
 * so changing text, style or colors after that has no visible effect. Button listeners are the
 * exception: each click reads the listeners array at that moment, so setOnBtnClickL works before
 * or after show().
 */
package com.britenia.aiyu.uikit.library.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.britenia.aiyu.uikit.library.flyco.dialog.listener.OnBtnClickL;

/**
 * Message dialog: a title, a content text and a row of buttons (by default "取消" and "确定").
 * style 1 centres the title, any other style puts it at the left. A button with no listener just
 * closes the dialog; listeners may be set after show().
 */
public class NormalDialog extends Dialog {
    private String title = "温馨提示", content = "";
    private int style;
    private String[] btnTexts = {"取消", "确定"};
    /**
     * Empty by default, so every button gets the default gray unless colors are set.
     */
    private int[] btnTextColors = {};
    private float titleTextSize = 22;
    private int titleTextColor = Color.parseColor("#61AEDC");
    /**
     * Empty by default, so every button closes the dialog until listeners are set.
     */
    private OnBtnClickL[] listeners = {};

    public NormalDialog(Context context) {
        super(context);
        // Drops the system title bar; this has to happen before content is set, and the title is
        // drawn by its own TextView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    public NormalDialog btnText(String... texts) {
        btnTexts = texts;
        return this;
    }

    public NormalDialog btnTextColor(int... colors) {
        btnTextColors = colors;
        return this;
    }

    public NormalDialog titleTextSize(float sizeSp) {
        titleTextSize = sizeSp;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        titleTextColor = color;
        return this;
    }

    /**
     * One listener per button, from the left.
     */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 15 dp in pixels, truncated; at density 2.0 this is 30 px.
        int pad = (int) (15 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(5 * density);
        root.setBackground(bg);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(titleTextColor);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextSize(17);
        contentView.setTextColor(Color.parseColor("#383838"));
        // The content text is aligned by the same style rule as the title.
        contentView.setGravity(style == 1 ? Gravity.CENTER : Gravity.START);
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        // Height 1 is raw pixels, not dp, so the line stays one pixel thick at any density.
        root.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < btnTexts.length; i++) {
            if (i > 0) {
                View split = new View(context);
                split.setBackgroundColor(Color.parseColor("#DCDCDC"));
                // A one-pixel vertical divider goes before every button but the first.
                buttons.addView(split, 1, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            TextView button = new TextView(context);
            button.setText(btnTexts[i]);
            button.setTextSize(15);
            // Colors pair with buttons by index; with one color and two buttons, the left one gets
            // it and the right one falls back to the default.
            button.setTextColor(i < btnTextColors.length ? btnTextColors[i] : Color.parseColor("#8A000000"));
            button.setGravity(Gravity.CENTER);
            // Integer math: pad 30 gives 20 px above and below, pad 45 gives 30.
            button.setPadding(0, pad * 2 / 3, 0, pad * 2 / 3);
            final int index = i;
            button.setOnClickListener(v -> {
                // A set listener replaces the dismiss, so a listener that should also close the
                // dialog must call dismiss() itself; a null entry or a missing index dismisses.
                if (index < listeners.length && listeners[index] != null) listeners[index].onBtnClick();
                else dismiss();
            });
            // Width 0 with weight 1 splits the row evenly among the buttons.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // Transparent, so only the rounded white background of root shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // 88% of the screen width, truncated: 1080 px gives 950.
            window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
