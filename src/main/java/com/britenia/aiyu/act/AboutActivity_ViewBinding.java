/*
 * Wires AboutActivity's views. The constructor finds the title and version TextViews in the given
 * root and fails if either is missing. It also puts a DebouncingOnClickListener on the back view
 * that calls target.back(). unbind reverses all of this by nulling the fields and removing the
 * listener. unbind may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields is what makes a repeated unbind throw.
    this.target = null;

    target.title = null;
    target.version = null;

    // Removing the listener drops the view's reference back to the activity through the captured
    // target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
