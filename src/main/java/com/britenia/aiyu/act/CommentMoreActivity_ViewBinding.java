/*
 * Binds CommentMoreActivity's six view fields and its back click under a root view, by default the
 * activity's decor view, with a debounced listener that calls back(). Every lookup is required, so
 * a missing id or a wrong view type fails during binding. unbind clears the fields, removes the
 * back listener and drops the activity reference, throwing if called again.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

public class CommentMoreActivity_ViewBinding implements Unbinder {
  private CommentMoreActivity target;

  /**
   * The back view, kept so unbind can remove its click listener.
   */
  private View view2131296435;

  @UiThread
  public CommentMoreActivity_ViewBinding(CommentMoreActivity target) {
    // Uses the decor view as root, so it must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentMoreActivity_ViewBinding(final CommentMoreActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.sendCommentLin = Utils.findRequiredViewAsType(source, R.id.sendCommentLin, "field 'sendCommentLin'", LinearLayout.class);
    target.fragmentClose = Utils.findRequiredViewAsType(source, R.id.fragment_close, "field 'fragmentClose'", FrameLayout.class);
    target.slRlTitle = Utils.findRequiredViewAsType(source, R.id.sl_rl_title, "field 'slRlTitle'", RelativeLayout.class);
    target.slRecyclerview = Utils.findRequiredViewAsType(source, R.id.sl_recyclerview, "field 'slRecyclerview'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", PullToRefreshLayout.class);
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
    CommentMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.title = null;
    target.sendCommentLin = null;
    target.fragmentClose = null;
    target.slRlTitle = null;
    target.slRecyclerview = null;
    target.swipeRefresh = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
