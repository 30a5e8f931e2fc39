/*
 * Builds a bottom dialog in code from an OptionsPickerBuilder: a title bar with cancel, title and
 * confirm labels, a one-pixel divider, and a row that setNPicker fills with NumberPicker columns.
 * The pickers array records which of the three column slots is shown, and selected() reads it
 * back, giving 0 for an empty slot. Confirm dismisses the dialog and then calls the listener with
 * the three indexes, while cancel only dismisses. setNPicker has to run before show(), or the row
 * of columns is empty.
 */
package com.houcheng.aiyu.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.houcheng.aiyu.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Bottom dialog with a title bar (cancel, title, confirm) over up to three independent columns.
 * Confirm closes it and reports the selected index of each column to the builder's listener.
 */
public class OptionsPickerView {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final LinearLayout columns;
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        // 12dp in pixels, with the cast dropping any fraction; at density 1.5 this gives 18px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = label(builder.cancelText, builder.cancelColor, pad);
        TextView title = label(builder.titleText, builder.titleColor, pad);
        title.setGravity(Gravity.CENTER);
        TextView submit = label(builder.submitText, builder.submitColor, pad);
        bar.addView(cancel);
        // The title gets zero width and weight 1, so it fills the space between cancel and submit
        // and its centred text sits in the middle of that space.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        // One pixel tall at every density.
        root.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        columns = new LinearLayout(context);
        root.addView(columns);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The window placement is skipped when the dialog has no window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Replaces the window's default background with the picker's own colour.
            window.setBackgroundDrawable(new ColorDrawable(builder.bgColor));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            // The dialog is dismissed first; the picker views are not cleared, so their values are
            // still readable when the listener runs.
            dialog.dismiss();
            if (builder.listener != null)
                builder.listener.onOptionsSelect(selected(0), selected(1), selected(2), v);
        });
    }

    private TextView label(String text, int color, int pad) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /**
     * One column per non-empty list, in order; each item shows as its toString().
     */
    public void setNPicker(List<?> options1, List<?> options2, List<?> options3) {
        // Views from an earlier call are dropped and each slot is reset to null, so a list that is
        // now empty leaves no stale column and selected() reports 0 for it.
        columns.removeAllViews();
        List<?>[] lists = {options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
            // A null or empty list leaves its slot null while later lists keep their own slots.
            // For example, (a, null, c) shows two columns whose indexes arrive as options1 and
            // options3, with options2 as 0.
            if (lists[i] == null || lists[i].isEmpty()) continue;
            String[] names = new String[lists[i].size()];
            for (int j = 0; j < names.length; j++) names[j] = String.valueOf(lists[i].get(j));
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setMinValue(0);
            // Wheel values run from 0 to size - 1, so they match list positions; the list is
            // non-empty here, so the maximum is at least 0.
            picker.setMaxValue(names.length - 1);
            picker.setDisplayedValues(names);
            // Wrapping is off, so the wheel stops at the first and last items.
            picker.setWrapSelectorWheel(false);
            // Keeps the picker's inner text field from taking focus, so the shown value cannot be
            // edited.
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Only the first column takes the builder's start index, and the index is clamped to
            // the list. With 5 items, 7 becomes 4 and -2 becomes 0. The other columns start at 0.
            if (i == 0) picker.setValue(Math.max(0, Math.min(builder.selectOption, names.length - 1)));
            columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            pickers[i] = picker;
        }
    }

    private int selected(int column) {
        // A slot with no column reports 0.
        return pickers[column] == null ? 0 : pickers[column].getValue();
    }

    public void show() {
        dialog.show();
    }
}
