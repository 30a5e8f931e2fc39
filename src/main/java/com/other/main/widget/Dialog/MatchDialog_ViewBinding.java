/*
 * Binds MatchDialog's six annotated views and routes clicks on the cancel button to its cancel()
 * method through a debouncing listener. The constructor fails if any required id is missing from
 * the layout. unbind nulls every bound field and detaches the listener, and it may run only once.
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
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class MatchDialog_ViewBinding implements Unbinder {
  private MatchDialog target;

  private View cancelBtnView;

  @UiThread
  public MatchDialog_ViewBinding(final MatchDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's type, here TextView, and reports the field
    // name if the check fails.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.circleImageView = Utils.findRequiredView(source, R.id.circle_image, "field 'circleImageView'");
    target.circleImageView1 = Utils.findRequiredView(source, R.id.circle_image1, "field 'circleImageView1'");
    target.circleImageView2 = Utils.findRequiredView(source, R.id.circle_image2, "field 'circleImageView2'");
    target.circleImageView3 = Utils.findRequiredView(source, R.id.circle_image3, "field 'circleImageView3'");
    target.headImageView = Utils.findRequiredViewAsType(source, R.id.my_head, "field 'headImageView'", HeadImageView.class);
    // No field exists for cancel, so the view is stored in cancelBtnView only for unbind.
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
    MatchDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.circleImageView = null;
    target.circleImageView1 = null;
    target.circleImageView2 = null;
    target.circleImageView3 = null;
    target.headImageView = null;

    // Detaching the listener drops its reference to the dialog.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
