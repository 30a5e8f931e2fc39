/*
 * Connects ComPlainPopWindow to its inflated layout: the constructor stores the recycler view into
 * the target's field and wires the cancel and confirm buttons to the target's handlers through
 * debouncing click listeners. unbind reverses this once, clearing the field and the listeners.
 */
package com.britenia.aiyu.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class ComPlainPopWindow_ViewBinding implements Unbinder {
    private ComPlainPopWindow target;

    private View view2131296555;
    private View view2131296637;

    @UiThread
    public ComPlainPopWindow_ViewBinding(ComPlainPopWindow target, View source) {
        this.target = target;

        View view;
        // findRequired calls throw when the id is absent from the source layout, so a layout
        // without these views fails at bind time.
        target.popwindowRecyclerView = Utils.findRequiredViewAsType(source, R.id.popwindowRecyclerView, "field 'popwindowRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cancleBtn, "method 'cancleBtnOnClick'");
        view2131296555 = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap on confirm does
        // not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancleBtnOnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirmBtn, "method 'confirmBtnOnClick'");
        view2131296637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.confirmBtnOnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComPlainPopWindow target = this.target;
        // Unbinding is allowed once; the target is cleared right after this check, so a second
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.popwindowRecyclerView = null;

        // Removing the listeners drops the buttons' references to the popup.
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296637.setOnClickListener(null);
        view2131296637 = null;
    }
}
