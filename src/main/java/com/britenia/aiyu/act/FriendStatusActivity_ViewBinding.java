/*
 * ButterKnife binding for FriendStatusActivity: the constructor finds each annotated view in the
 * source view (the window's decor view by default), assigns it to the activity's fields and wires
 * the add_status and back views to addStatus and back. The listeners are DebouncingOnClickListener
 * instances, which ButterKnife uses to filter out rapid repeat clicks. unbind reverses all of this
 * once, and the stored view fields exist so their listeners can be removed there.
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

public class FriendStatusActivity_ViewBinding implements Unbinder {
  private FriendStatusActivity target;

  private View view2131296334;

  private View view2131296435;

  @UiThread
  public FriendStatusActivity_ViewBinding(FriendStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendStatusActivity_ViewBinding(final FriendStatusActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // add_status is both a field and a click target, so the view is fetched once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.add_status, "field 'addStatusImage' and method 'addStatus'");
    target.addStatusImage = Utils.castView(view, R.id.add_status, "field 'addStatusImage'", RelativeLayout.class);
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addStatus();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", PullToRefreshLayout.class);
    target.re_release_comment = Utils.findRequiredViewAsType(source, R.id.re_release_comment, "field 're_release_comment'", RelativeLayout.class);
    // back has no field; the view is kept only so unbind can clear its listener.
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
    FriendStatusActivity target = this.target;
    // A second unbind call throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.title = null;
    target.addStatusImage = null;
    target.swipeRefreshLayout = null;
    target.re_release_comment = null;

    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
