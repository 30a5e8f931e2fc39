/*
 * Binds AlertSettingDialog's confirm and cancel buttons from an inflated view and routes their
 * clicks to update and cancel. The constructor runs on the UI thread before any click can arrive.
 * unbind may run only once; it clears the target, both fields and both click listeners.
 */
package com.other.main.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

public class AlertSettingDialog_ViewBinding implements Unbinder {
  private AlertSettingDialog target;

  /**
   * The confirm view, kept only so unbind can remove its click listener.
   */
  private View view2131296335;

  private View view2131296545;

  @UiThread
  public AlertSettingDialog_ViewBinding(AlertSettingDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the layout lacks this id. The same
    // view then serves both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.affirm, "field 'affirm' and method 'update'");
    target.affirm = Utils.castView(view, R.id.affirm, "field 'affirm'", RoundTextView.class);
    view2131296335 = view;
    // The debouncing listener ignores a click that arrives in quick succession after another, so a
    // double tap calls update once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", RoundTextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertSettingDialog target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affirm = null;
    target.cancel = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
