/*
 * Binds GiveMoneyDialog's image field and routes clicks on the cancel button to its cancel()
 * method through a debouncing listener. unbind clears the field and the listener and throws if the
 * bindings are already gone.
 */
package com.other.main.widget.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class GiveMoneyDialog_ViewBinding implements Unbinder {
  private GiveMoneyDialog target;

  private View cancelBtnView;

  @UiThread
  public GiveMoneyDialog_ViewBinding(final GiveMoneyDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the description if the id is missing or the view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // Only a click handler is attached here; the view is kept in cancelBtnView so unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancel'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiveMoneyDialog target = this.target;
    // Guards against a double unbind; target is cleared before its field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
