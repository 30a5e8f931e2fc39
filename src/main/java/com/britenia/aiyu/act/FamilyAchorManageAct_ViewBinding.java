/*
 * Connects FamilyAchorManageAct to its layout. The constructor looks up each required view under
 * the source view and stores it in the activity's fields. It then gives each of the five clickable
 * views its own debounced listener, which forwards to the activity's onclick. unbind reverses this
 * by clearing the fields and listeners, and it may run only once per binding.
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

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

/**
 * Binds FamilyAchorManageAct's views and routes back and the four tab taps to its onclick.
 */
public class FamilyAchorManageAct_ViewBinding implements Unbinder {
  private FamilyAchorManageAct target;

  private View[] clickViews;

  @UiThread
  public FamilyAchorManageAct_ViewBinding(FamilyAchorManageAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyAchorManageAct_ViewBinding(final FamilyAchorManageAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // description names the field. A layout change therefore fails at bind time.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back' and method 'onclick'", RelativeLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.signingRt = Utils.findRequiredViewAsType(source, R.id.signingRt, "field 'signingRt' and method 'onclick'", RoundTextView.class);
    target.broadcastRt = Utils.findRequiredViewAsType(source, R.id.broadcastRt, "field 'broadcastRt' and method 'onclick'", RoundTextView.class);
    target.allRt = Utils.findRequiredViewAsType(source, R.id.allRt, "field 'allRt' and method 'onclick'", RoundTextView.class);
    target.hiddenRt = Utils.findRequiredViewAsType(source, R.id.hiddenRt, "field 'hiddenRt' and method 'onclick'", RoundTextView.class);
    target.signingTv = Utils.findRequiredViewAsType(source, R.id.signingTv, "field 'signingTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", PullToRefreshLayout.class);
    // Kept so unbind can remove exactly the listeners set here. titleText, signingTv, recyclerView
    // and swipeRefresh get no listener.
    clickViews = new View[]{target.back, target.signingRt, target.broadcastRt, target.allRt, target.hiddenRt};
    for (View view : clickViews) {
      // Debouncing drops rapid repeat clicks, so a double tap reaches onclick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyAchorManageAct target = this.target;
    // A second unbind finds target null and throws, so unbind can run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.signingRt = null;
    target.broadcastRt = null;
    target.allRt = null;
    target.hiddenRt = null;
    target.signingTv = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer reach the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
