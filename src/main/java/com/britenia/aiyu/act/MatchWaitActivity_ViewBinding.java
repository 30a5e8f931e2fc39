/*
 * Binds MatchWaitActivity's head, number and img_left fields from a source view and routes clicks
 * on img_left to onclick. The one-argument constructor uses the window's decor view as the source.
 * unbind clears the three fields and the click listener, and uses target as the marker that the
 * bindings were already cleared.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class MatchWaitActivity_ViewBinding implements Unbinder {
  private MatchWaitActivity target;

  private View view2131296958;

  @UiThread
  public MatchWaitActivity_ViewBinding(MatchWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchWaitActivity_ViewBinding(final MatchWaitActivity target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", HeadImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // The view is found once and used both for the typed field and for the click listener;
    // castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onclick'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    view2131296958 = view;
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
    MatchWaitActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled; a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.number = null;
    target.img_left = null;

    view2131296958.setOnClickListener(null);
    view2131296958 = null;
  }
}
