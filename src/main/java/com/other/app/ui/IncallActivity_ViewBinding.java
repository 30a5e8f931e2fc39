/*
 * Connects the activity's views and click handlers to layout ids, then disconnects them. The
 * one-argument constructor searches the window's decor view; the other finds each required view,
 * fills headImg, nickName, money and gift_main_layout, and routes clicks on the panel, refuse and
 * answer to target.onClick. unbind clears the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.other.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class IncallActivity_ViewBinding implements Unbinder {
  private IncallActivity target;

  /**
   * Held only so unbind can remove their click listeners.
   */
  private View giftMainLayoutView;
  private View refuseView;
  private View answerView;

  @UiThread
  public IncallActivity_ViewBinding(IncallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncallActivity_ViewBinding(final IncallActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or has the wrong view type.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", HeadImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_main_layout, "field 'gift_main_layout' and method 'onClick'");
    target.gift_main_layout = Utils.castView(view, R.id.gift_main_layout, "field 'gift_main_layout'", RelativeLayout.class);
    giftMainLayoutView = view;
    // The debouncing listener drops rapid repeat clicks, so answer cannot start two checks from
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onClick'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.answer, "method 'onClick'");
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IncallActivity target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.nickName = null;
    target.money = null;
    target.gift_main_layout = null;

    giftMainLayoutView.setOnClickListener(null);
    giftMainLayoutView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    answerView.setOnClickListener(null);
    answerView = null;
  }
}
