/*
 * Binds DomeAct's rootLayout to the LinearLayout found under a source view, by default the
 * window's decor view, and clears it in unbind, which throws if it is called a second time.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class DomeAct_ViewBinding implements Unbinder {
    private DomeAct target;

    @UiThread
    public DomeAct_ViewBinding(DomeAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DomeAct_ViewBinding(DomeAct target, View source) {
        this.target = target;

        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.reveal_content, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DomeAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
    }
}
