/*
 * Connects LabelActivity's annotated view fields to views in a layout and routes clicks on
 * rightText, tvAdd and back to save, add and back. The constructor finds each required view, casts
 * it to the field's type and installs a debouncing listener on the three click targets. It keeps
 * those views so unbind can detach them. unbind may run once, after which every bound field is
 * null.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

public class LabelActivity_ViewBinding implements Unbinder {
    private LabelActivity target;

    private View saveClickView;
    private View addClickView;
    private View backClickView;

    @UiThread
    public LabelActivity_ViewBinding(LabelActivity labelActivity) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(labelActivity, labelActivity.getWindow().getDecorView());
    }

    @UiThread
    public LabelActivity_ViewBinding(final LabelActivity target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        // One lookup serves both the field and the click method; the description string names them
        // in the error thrown if the view is absent.
        View view = Utils.findRequiredView(source, R.id.rightText, "field 'rightText' and method 'save'");
        target.rightText = Utils.castView(view, R.id.rightText, "field 'rightText'", TextView.class);
        saveClickView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not save
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.lavelTitleTv = Utils.findRequiredViewAsType(source, R.id.lavelTitleTv, "field 'lavelTitleTv'", TextView.class);
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
        View view2 =Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'add'");
        target.tvAdd = Utils.castView(view2, R.id.tvAdd, "field 'tvAdd'", RoundTextView.class);
        addClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add();
            }
        });
        target.selectLabelLin1 = Utils.findRequiredViewAsType(source, R.id.selectLabelLin1, "field 'selectLabelLin1'", LinearLayout.class);
        target.selectLabelLin2 = Utils.findRequiredViewAsType(source, R.id.selectLabelLin2, "field 'selectLabelLin2'", LinearLayout.class);
        target.selectLabelLin3 = Utils.findRequiredViewAsType(source, R.id.selectLabelLin3, "field 'selectLabelLin3'", LinearLayout.class);
        // back has no field, only a click method, so its view is kept only in backClickView for
        // unbind.
        View view3 = Utils.findRequiredView(source, R.id.back, "method 'back'");
        backClickView = view3;
        backClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LabelActivity target = this.target;
        // A second unbind fails fast; target is cleared before the fields so any repeat call hits
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.rightText = null;
        target.recyclerView = null;
        target.lavelTitleTv = null;
        target.commentEt = null;
        target.tvAdd = null;
        target.selectLabelLin1 = null;
        target.selectLabelLin2 = null;
        target.selectLabelLin3 = null;

        // The listeners capture target, so detaching them releases the activity from these views.
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        addClickView.setOnClickListener(null);
        addClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
    }
}
