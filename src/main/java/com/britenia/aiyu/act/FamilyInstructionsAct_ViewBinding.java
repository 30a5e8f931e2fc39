/*
 * Assigns FamilyInstructionsAct's bound fields from views found under a source view, and undoes
 * that on unbind. The one-argument constructor uses the activity's window decor view, so the
 * content layout must already be set. The back view gets a debounced listener that calls
 * target.back(). That view is kept in backViewSource so unbind can remove the listener. unbind
 * nulls every field and the target, so calling it twice throws IllegalStateException.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class FamilyInstructionsAct_ViewBinding implements Unbinder {
  private FamilyInstructionsAct target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View backViewSource;

  @UiThread
  public FamilyInstructionsAct_ViewBinding(FamilyInstructionsAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyInstructionsAct_ViewBinding(final FamilyInstructionsAct target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, because this one view serves both the
    // back field and the back() click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backViewSource = view;
    // ButterKnife's debouncing listener drops clicks that arrive immediately after one has just
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    // All three message lines are bound, though initData writes only to tvMsg3.
    target.tvMsg1 = Utils.findRequiredViewAsType(source, R.id.tvMsg1, "field 'tvMsg1'", TextView.class);
    target.tvMsg2 = Utils.findRequiredViewAsType(source, R.id.tvMsg2, "field 'tvMsg2'", TextView.class);
    target.tvMsg3 = Utils.findRequiredViewAsType(source, R.id.tvMsg3, "field 'tvMsg3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyInstructionsAct target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.rightText = null;
    target.tvMsg1 = null;
    target.tvMsg2 = null;
    target.tvMsg3 = null;

    // Removing the listener drops its reference to the activity held through the view.
    backViewSource.setOnClickListener(null);
    backViewSource = null;
  }
}
