/*
 * Assigns AnchorAuthActivity's annotated fields from views found under a given root, and routes
 * clicks on submit and tv_state to onclick and clicks on back to back. The one-argument
 * constructor uses the window's decor view as the root. unbind clears those fields and listeners,
 * and throws IllegalStateException if called a second time.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class AnchorAuthActivity_ViewBinding implements Unbinder {
  private AnchorAuthActivity target;

  /**
   * These three fields keep the clickable views so that unbind can detach their listeners after
   * the activity's fields are cleared.
   */
  private View view2131296435;

  private View view2131296517;

  private View view2131297942;

  @UiThread
  public AnchorAuthActivity_ViewBinding(AnchorAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorAuthActivity_ViewBinding(final AnchorAuthActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the root.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onclick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131296517 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it forwards a click to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.re_bind_family = Utils.findRequiredViewAsType(source, R.id.re_bind_family, "field 're_bind_family'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_state, "field 'tv_state' and method 'onclick'");
    target.tv_state = Utils.castView(view, R.id.tv_state, "field 'tv_state'", TextView.class);
    view2131297942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.edt_family = Utils.findRequiredViewAsType(source, R.id.edt_family, "field 'edt_family'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296435 = view;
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
    AnchorAuthActivity target = this.target;
    // Clearing target first makes any later call throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.btn_submit = null;
    target.re_bind_family = null;
    target.tv_state = null;
    target.edt_family = null;
    target.tv_content = null;

    // Removing the listeners stops the views from holding listeners that still reference the
    // activity.
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
