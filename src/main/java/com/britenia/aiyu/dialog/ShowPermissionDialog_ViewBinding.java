/*
 * ButterKnife binding for ShowPermissionDialog: looks up titleTv and goToBnt in the dialog's view
 * tree and assigns them, and unbind clears both exactly once.
 */
package com.britenia.aiyu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

public class ShowPermissionDialog_ViewBinding implements Unbinder {
  private ShowPermissionDialog target;

  @UiThread
  public ShowPermissionDialog_ViewBinding(ShowPermissionDialog target) {
    // Uses the decor view of the dialog's window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPermissionDialog_ViewBinding(ShowPermissionDialog target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // goToBnt must be a RoundTextView in the layout, or this lookup throws.
    target.goToBnt = Utils.findRequiredViewAsType(source, R.id.goToBnt, "field 'goToBnt'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPermissionDialog target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.goToBnt = null;
  }
}
