/*
 * Connects CheckVersionDialog's annotated fields and its cancel(View) handler to the inflated
 * layout. The constructor looks up each required view by id, assigns it to the dialog and routes
 * both button clicks through debouncing listeners. unbind reverses all of this and may run only
 * once for each binding.
 */
package com.other.main.widget.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class CheckVersionDialog_ViewBinding implements Unbinder {
  private CheckVersionDialog target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View cancelView;
  private View confirmView;

  @UiThread
  public CheckVersionDialog_ViewBinding(final CheckVersionDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id. The same view object becomes
    // both the field and the click source, which is what lets the identity check in cancel(View)
    // work.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to the
    // dialog's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel(clicked);
      }
    });
    target.messageText = Utils.findRequiredViewAsType(source, R.id.message_text, "field 'messageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'cancel'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel(clicked);
      }
    });
    target.noNeed = Utils.findRequiredView(source, R.id.layout_noneed, "field 'noNeed'");
    target.layoutUpgrade = Utils.findRequiredView(source, R.id.layout_upgrade, "field 'layoutUpgrade'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckVersionDialog target = this.target;
    // A second call throws here, which is why the dialog nulls its Unbinder after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.messageText = null;
    target.confirm = null;
    target.noNeed = null;
    target.layoutUpgrade = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
