/*
 * Binds a VipPrivilegeActivity to its layout. The two-argument constructor looks up each required
 * view under source, casts it and stores it in the activity's fields. It also wires back and
 * btn_pay so that a click calls the activity's onclick with the tapped view. unbind reverses this
 * once: it nulls every bound field and detaches both click listeners, and the held target serves
 * as the sign that bindings are still live.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class VipPrivilegeActivity_ViewBinding implements Unbinder {
  private VipPrivilegeActivity target;

  private View view2131296435;

  private View view2131296515;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set; a
   * required view that is missing or of the wrong type makes the lookup throw.
   */
  @UiThread
  public VipPrivilegeActivity_ViewBinding(VipPrivilegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipPrivilegeActivity_ViewBinding(final VipPrivilegeActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // back is fetched as a plain View first, so the same reference can be cast into the field and
    // also kept in view2131296435, which unbind later needs to clear the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before its reset runs on the
    // main thread, so rapid taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", HeadImageView.class);
    target.tv_tip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.layout_meili = Utils.findRequiredViewAsType(source, R.id.layout_meili, "field 'layout_meili'", LinearLayout.class);
    // btn_pay follows the same pattern as back and shares the same onclick handler, so onclick has
    // to tell the two apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onclick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.vip_recharge = Utils.findRequiredViewAsType(source, R.id.vip_recharge, "field 'vip_recharge'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.list_vip = Utils.findRequiredViewAsType(source, R.id.list_vip, "field 'list_vip'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipPrivilegeActivity target = this.target;
    // A second unbind call throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.back = null;
    target.tv_user_name = null;
    target.userHead = null;
    target.tv_tip2 = null;
    target.tv_view = null;
    target.tv_pay_price = null;
    target.layout_meili = null;
    target.btn_pay = null;
    target.vip_recharge = null;
    target.recyclerView = null;
    target.list_vip = null;

    // The anonymous listeners capture target, so detaching them is what stops the views from
    // holding the activity.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
