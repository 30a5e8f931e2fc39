/*
 * EditText that appends one input filter to the filters it already has. The filter drops
 * characters whose Unicode category is surrogate or other-symbol, whether typed or pasted.
 */
package com.other.main.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * 不能输入表情符号的输入框（过滤代理对字符和其他符号类字符），布局里设置的其他过滤器保留
 */
public class ContainsEmojiEditText extends AppCompatEditText {

    public ContainsEmojiEditText(Context context) {
        this(context, null);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor has already applied filters from XML, such as maxLength, so
        // copying them keeps them active.
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    // Checks each UTF-16 unit on its own: both halves of a pair, such as an emoji,
                    // are SURROGATE and are dropped, and basic-plane symbols like ☺ are
                    // OTHER_SYMBOL.
                    int type = Character.getType(source.charAt(i));
                    if (type != Character.SURROGATE && type != Character.OTHER_SYMBOL) {
                        kept.append(source.charAt(i));
                    }
                }
                // Returning null accepts the input unchanged; otherwise the kept characters
                // replace it. For example, "a" plus an emoji (three units) keeps only "a".
                return kept.length() == end - start ? null : kept;
            }
        };
        setFilters(filters);
    }
}
