/*
 * Connects an InvitationDetailsAct to its layout. The constructor looks up the back button, title
 * text, recycler view and pull-to-refresh layout under a source view, stores them in the
 * activity's fields, and sends back-button clicks to the activity's onclick. unbind clears those
 * fields and detaches the click listener, and it may run only once per binding.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

public class InvitationDetailsAct_ViewBinding implements Unbinder {
  private InvitationDetailsAct target;

  /**
   * Keeps the back view so unbind can still remove its listener after the activity's own field has
   * been cleared.
   */
  private View view2131296435;

  @UiThread
  public InvitationDetailsAct_ViewBinding(InvitationDetailsAct target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationDetailsAct_ViewBinding(final InvitationDetailsAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception quoting this description when the layout has no such
    // id, so the field is never left silently null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap does not call
    // onclick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationDetailsAct target = this.target;
    // Reading target and then nulling it makes a second unbind call throw here instead of writing
    // to fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
