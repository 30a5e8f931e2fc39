/*
 * Wires a UserSayHelloDialog's views. The constructor finds the title text view and two clickable
 * views under a root view, and both clicks go through debounced listeners to the dialog's single
 * onclick(View) handler. unbind detaches those listeners and clears every reference; a second call
 * throws.
 */
package com.britenia.aiyu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class UserSayHelloDialog_ViewBinding implements Unbinder {
  private UserSayHelloDialog target;

  private View sayHolleBntView;
  private View closeIvView;

  @UiThread
  public UserSayHelloDialog_ViewBinding(UserSayHelloDialog target) {
    // The dialog window's decor view is the search root, so the dialog's content must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserSayHelloDialog_ViewBinding(final UserSayHelloDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    // Both clickable views share one handler, so onclick must tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.sayHolleBnt, "method 'onclick'");
    sayHolleBntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeIv, "method 'onclick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSayHelloDialog target = this.target;
    // The target is cleared first, so any later call fails here before touching views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;

    sayHolleBntView.setOnClickListener(null);
    sayHolleBntView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
