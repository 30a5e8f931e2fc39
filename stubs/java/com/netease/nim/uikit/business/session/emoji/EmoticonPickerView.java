// Stand-in for NetEase's IM UI kit (not served): grid of emoji with a delete key.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.Map;

public class EmoticonPickerView extends GridLayout {
    private IEmoticonSelectedListener listener;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(7);
    }

    /** This picker offers no stickers, so the choice changes nothing. */
    public void setWithSticker(boolean withSticker) {
    }

    /** Fills the grid (once) and reports the keys tapped to listener. */
    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        if (getChildCount() > 0) {
            return;
        }
        for (Map.Entry<String, String> e : MoonUtil.EMOJI.entrySet()) {
            addKey(e.getValue(), e.getKey());
        }
        addKey("\u232B", "/DEL");
    }

    private void addKey(String label, final String key) {
        TextView view = new TextView(getContext());
        view.setText(label);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        int size = ScreenUtil.dip2px(44);
        view.setMinimumWidth(size);
        view.setMinimumHeight(size);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmojiSelected(key);
                }
            }
        });
        addView(view);
    }
}
