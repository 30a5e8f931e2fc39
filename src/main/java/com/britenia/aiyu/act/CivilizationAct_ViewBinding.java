/*
 * Binds CivilizationAct's title field and its back click under a root view, by default the
 * window's decor view, using a debounced listener that calls back(). unbind clears the title
 * field, detaches the listener and drops the activity reference, throwing if it is called a second
 * time.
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

public class CivilizationAct_ViewBinding implements Unbinder {
  private CivilizationAct target;

  /**
   * Kept only so unbind can remove the back listener.
   */
  private View view2131296435;

  @UiThread
  public CivilizationAct_ViewBinding(CivilizationAct target) {
    // Uses the decor view as root, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CivilizationAct_ViewBinding(final CivilizationAct target, View source) {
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
    CivilizationAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
