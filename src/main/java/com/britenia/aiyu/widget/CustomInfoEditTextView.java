/*
 * Builds one horizontal row from a title TextView and a borderless, right-aligned, single-line
 * EditText that fills the rest of the width. The constructor reads android:text, android:hint and
 * android:inputType from the layout's attributes. When inputType is absent, the field becomes
 * display-only and takes no focus or clicks, so taps reach the row's own click listener. Callers
 * fill the field with setEditText, read it back raw or trimmed, and enable or disable the row and
 * the field together.
 */
package com.britenia.aiyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 资料编辑的一行：左边标题，右边内容。布局里 android:text 为标题，android:hint 为提示；
 * 写了 android:inputType 的行可直接输入，否则内容只显示，点击由整行处理（选城市、生日等）
 */
public class CustomInfoEditTextView extends LinearLayout {

    private final TextView tvTitle;
    private final EditText etContent;

    public CustomInfoEditTextView(Context context) {
        this(context, null);
    }

    public CustomInfoEditTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        etContent = new EditText(context);
        etContent.setBackground(null);
        etContent.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        etContent.setTextColor(Color.parseColor("#666666"));
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etContent.setSingleLine();
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 gives the content field all the width left over after the
        // title has taken its natural size.
        addView(etContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvTitle.setText(readString(context, attrs, android.R.attr.text));
        etContent.setHint(readString(context, attrs, android.R.attr.hint));
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.inputType});
        // TYPE_NULL is the default when the attribute is missing. A layout that sets
        // inputType="none" also yields TYPE_NULL, so it gets the same display-only treatment.
        int inputType = a.getInt(0, InputType.TYPE_NULL);
        a.recycle();
        if (inputType == InputType.TYPE_NULL) {
            // Without focus or click handling the EditText no longer consumes touches, so the
            // parent row receives the tap and opens its picker.
            etContent.setFocusable(false);
            etContent.setClickable(false);
            etContent.setLongClickable(false);
            etContent.setInputType(InputType.TYPE_NULL);
        } else {
            etContent.setInputType(inputType);
        }
    }

    /**
     * Reads a single attribute through a one-element TypedArray and recycles it before returning.
     * getText gives null when the attribute is absent, which leaves the title or hint empty.
     */
    private static CharSequence readString(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    public void setEditText(String text) {
        etContent.setText(text);
    }

    /**
     * 只显示的行的内容
     */
    public String getTextContent() {
        return etContent.getText().toString();
    }

    /**
     * 可输入的行的内容，去掉首尾空白
     */
    public String getEditTextContent() {
        // Surrounding whitespace is dropped, so "  abc " comes back as "abc". getTextContent above
        // returns the same text untrimmed.
        return etContent.getText().toString().trim();
    }

    /**
     * Returns the content EditText itself, typed as a TextView, not the title view.
     */
    public TextView getTv_content() {
        return etContent;
    }

    /**
     * 标题，可带样式（如附加的灰色说明）
     */
    public void setInfo(CharSequence info) {
        tvTitle.setText(info);
    }

    public void setClickEnable(boolean enable) {
        // Disabling the row as well as clearing clickable stops its click listener. The content
        // field is disabled too, so an editable row also stops taking input.
        setClickable(enable);
        setEnabled(enable);
        etContent.setEnabled(enable);
    }
}
