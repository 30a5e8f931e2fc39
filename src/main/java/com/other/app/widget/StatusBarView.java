/*
 * A plain View with no drawing or measuring of its own, exposing only the code and XML-inflation
 * constructors.
 */
package com.other.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 沉浸式状态栏辅助View
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
