/*
 * Binds ResolutionDialog's fields and click handlers to views found in a source view, then clears
 * them again in unbind. The constructor checks that each view is present, assigns the two radio
 * buttons and connects both row layouts to the dialog's onViewClick. unbind works only once per
 * binding.
 */
package com.other.main.widget.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class ResolutionDialog_ViewBinding implements Unbinder {
    private ResolutionDialog target;

    private View layoutNormalView;
    private View layoutHighView;

    @UiThread
    public ResolutionDialog_ViewBinding(final ResolutionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or has the wrong type, and the string
        // names the field in that error.
        target.radioHeight = Utils.findRequiredViewAsType(source, R.id.radio_high, "field 'radioHeight'", RadioButton.class);
        target.radioNormal = Utils.findRequiredViewAsType(source, R.id.radio_normal, "field 'radioNormal'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.layout_normal, "method 'onViewClick'");
        layoutNormalView = view;
        // The debouncing listener drops rapid repeat clicks, and both rows call the same
        // onViewClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_high, "method 'onViewClick'");
        layoutHighView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResolutionDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second call to unbind fail at the null check above.
        this.target = null;

        target.radioHeight = null;
        target.radioNormal = null;

        // Listeners are removed because each anonymous listener holds a reference to the dialog.
        layoutNormalView.setOnClickListener(null);
        layoutNormalView = null;

        layoutHighView.setOnClickListener(null);
        layoutHighView = null;
    }
}
