/*
 * Assigns AnchorAuthExpActivity's title, auth button, agreement text and checkbox fields from
 * views under a given root, and routes back clicks to back. The one-argument constructor uses the
 * window's decor view. unbind nulls those fields, removes the back listener and throws
 * IllegalStateException if called again.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class AnchorAuthExpActivity_ViewBinding implements Unbinder {
  private AnchorAuthExpActivity target;

  /**
   * Kept only so that unbind can remove the back view's listener.
   */
  private View view2131296435;

  @UiThread
  public AnchorAuthExpActivity_ViewBinding(AnchorAuthExpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorAuthExpActivity_ViewBinding(final AnchorAuthExpActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // No listener is set on btn_auth or tv_auth_xieyi here; the activity sets them in initView.
    target.btn_auth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'btn_auth'", TextView.class);
    target.tv_auth_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_auth_xieyi, "field 'tv_auth_xieyi'", TextView.class);
    target.cb_xieyi = Utils.findRequiredViewAsType(source, R.id.cb_xieyi, "field 'cb_xieyi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296435 = view;
    // Rapid repeat taps on back are ignored before back is called.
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
    AnchorAuthExpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btn_auth = null;
    target.tv_auth_xieyi = null;
    target.cb_xieyi = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
