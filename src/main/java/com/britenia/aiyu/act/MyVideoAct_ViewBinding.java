/*
 * Binds MyVideoAct's title field and back click handler to views under a root view, and clears
 * both in unbind, which may be called only once.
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

public class MyVideoAct_ViewBinding implements Unbinder {
  private MyVideoAct target;

  private View view2131296435;

  @UiThread
  public MyVideoAct_ViewBinding(MyVideoAct target) {
    // The decor view of the activity's window is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoAct_ViewBinding(final MyVideoAct target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296435 = view;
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
    MyVideoAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    // Keeping the back view lets unbind remove its click listener before dropping the reference.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
