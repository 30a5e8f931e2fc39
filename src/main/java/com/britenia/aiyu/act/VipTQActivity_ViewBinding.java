/*
 * Binds a VipTQActivity to its layout. The two-argument constructor looks up each required view
 * under source, casts it to the field's type and assigns it, and it throws if any id is missing or
 * of the wrong type. Only back gets a click listener, which forwards to the activity's onclick,
 * where back finishes the page. unbind clears the fields and that listener once; a second call
 * throws.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class VipTQActivity_ViewBinding implements Unbinder {
  private VipTQActivity target;

  private View view2131296435;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public VipTQActivity_ViewBinding(VipTQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipTQActivity_ViewBinding(final VipTQActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // back is kept in view2131296435 as well as in the field, so unbind can detach its listener
    // after the field is nulled.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // The debouncing listener ignores further clicks until its reset runs, so a quick double tap
    // calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", HeadImageView.class);
    target.tv_vip_tip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tv_vip_tip'", TextView.class);
    target.img_vip_flag = Utils.findRequiredViewAsType(source, R.id.img_vip_flag, "field 'img_vip_flag'", ImageView.class);
    target.vip_recharge = Utils.findRequiredViewAsType(source, R.id.vip_recharge, "field 'vip_recharge'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.list_vip = Utils.findRequiredViewAsType(source, R.id.list_vip, "field 'list_vip'", ListView.class);
    target.re_head = Utils.findRequiredViewAsType(source, R.id.re_head, "field 're_head'", RelativeLayout.class);
    target.nesscroll = Utils.findRequiredViewAsType(source, R.id.nesscroll, "field 'nesscroll'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipTQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above and throws.
    this.target = null;

    target.title_text = null;
    target.back = null;
    target.tv_user_name = null;
    target.userHead = null;
    target.tv_vip_tip = null;
    target.img_vip_flag = null;
    target.vip_recharge = null;
    target.recyclerView = null;
    target.list_vip = null;
    target.re_head = null;
    target.nesscroll = null;

    // The listener captures target, so removing it stops the view from holding the activity.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
