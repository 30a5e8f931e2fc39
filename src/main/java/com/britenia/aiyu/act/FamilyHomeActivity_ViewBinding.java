/*
 * Assigns FamilyHomeActivity's bound fields from views found under a source view, and undoes that
 * on unbind. The one-argument constructor uses the activity's window decor view, so it must run
 * after the content layout has been set. The back view gets a debounced listener that calls
 * target.back(). unbind nulls every field and the target, so a second call throws
 * IllegalStateException.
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

public class FamilyHomeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that bindings are already cleared.
   */
  private FamilyHomeActivity target;

  /**
   * Kept only so unbind can remove the listener installed on it.
   */
  private View backViewSource;

  @UiThread
  public FamilyHomeActivity_ViewBinding(FamilyHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyHomeActivity_ViewBinding(final FamilyHomeActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error that includes this description when the layout has no view with this id.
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
    target.fimilyName = Utils.findRequiredViewAsType(source, R.id.fimilyName, "field 'fimilyName'", TextView.class);
    // The rows are bound as plain View, so any root type works; the activity finds their children
    // itself.
    target.anchorCountInc = Utils.findRequiredView(source, R.id.anchorCountInc, "field 'anchorCountInc'");
    target.hiddenAnchorInc = Utils.findRequiredView(source, R.id.hiddenAnchorInc, "field 'hiddenAnchorInc'");
    target.hiddenAtioInc = Utils.findRequiredView(source, R.id.hiddenAtioInc, "field 'hiddenAtioInc'");
    target.divideAtioInc = Utils.findRequiredView(source, R.id.divideAtioInc, "field 'divideAtioInc'");
    target.proportionFlowInc = Utils.findRequiredView(source, R.id.proportionFlowInc, "field 'proportionFlowInc'");
    target.totalFlowInc = Utils.findRequiredView(source, R.id.totalFlowInc, "field 'totalFlowInc'");
    target.totalRevenueInc = Utils.findRequiredView(source, R.id.totalRevenueInc, "field 'totalRevenueInc'");
    target.anchorPlayInc = Utils.findRequiredView(source, R.id.anchorPlayInc, "field 'anchorPlayInc'");
    target.accountBalanceInc = Utils.findRequiredView(source, R.id.accountBalanceInc, "field 'accountBalanceInc'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyHomeActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.rightText = null;
    target.fimilyName = null;
    target.anchorCountInc = null;
    target.hiddenAnchorInc = null;
    target.hiddenAtioInc = null;
    target.divideAtioInc = null;
    target.proportionFlowInc = null;
    target.totalFlowInc = null;
    target.totalRevenueInc = null;
    target.anchorPlayInc = null;
    target.accountBalanceInc = null;

    // Removing the listener drops its reference to the activity held through the view.
    backViewSource.setOnClickListener(null);
    backViewSource = null;
  }
}
