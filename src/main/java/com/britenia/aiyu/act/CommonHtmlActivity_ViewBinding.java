/*
 * Connects CommonHtmlActivity's progress bar, title, WebView and back button to views found under
 * a source view, and undoes that in unbind. Clicks on the back view go through a debouncing
 * listener to backClick, and view2131296435 keeps that view so unbind can detach the listener.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class CommonHtmlActivity_ViewBinding implements Unbinder {
    private CommonHtmlActivity target;

    private View view2131296435;

    @UiThread
    public CommonHtmlActivity_ViewBinding(CommonHtmlActivity target) {
        // With no source given, lookups start at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonHtmlActivity_ViewBinding(final CommonHtmlActivity target, View source) {
        this.target = target;

        View view;
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar'", ProgressBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
        view2131296435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonHtmlActivity target = this.target;
        // unbind can run once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.title = null;
        target.mWebView = null;

        // The listener captures the activity, so removing it stops the view from holding the
        // activity.
        view2131296435.setOnClickListener(null);
        view2131296435 = null;
    }
}
