/*
 * Binds AppUpdateDialog's confirm and cancel buttons and its two text views from the inflated
 * view, and routes the button clicks to update and cancel. unbind clears all four fields and both
 * click listeners, and may run only once.
 */
package com.other.main.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  /**
   * The confirm view, retained only so unbind can clear its click listener.
   */
  private View view2131296335;

  private View view2131296545;

  @UiThread
  public AppUpdateDialog_ViewBinding(AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description when the id is absent from the
    // layout or has the wrong type.
    view = Utils.findRequiredView(source, R.id.affirm, "field 'affirm' and method 'update'");
    target.affirm = Utils.castView(view, R.id.affirm, "field 'affirm'", RoundTextView.class);
    view2131296335 = view;
    // Debounced, so rapid repeated taps trigger update only once.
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
    // The two text views get no listeners, so unbind only has to null these fields.
    target.versionText = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'versionText'", TextView.class);
    target.myContent = Utils.findRequiredViewAsType(source, R.id.my_content, "field 'myContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdateDialog target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.affirm = null;
    target.cancel = null;
    target.versionText = null;
    target.myContent = null;

    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
