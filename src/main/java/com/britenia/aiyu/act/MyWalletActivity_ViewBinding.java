/*
 * Links MyWalletActivity's annotated fields to the views with matching ids under a root view, and
 * wires the click handlers. The member recharge, cash-out, recharge info and bill details views
 * all forward to the single click(View) method. Each passes the tapped view so click can switch on
 * its id, while the back view calls back(). Every clicked view is kept in a field so unbind can
 * later remove its listener. unbind clears the fields and listeners and throws if called a second
 * time.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view2131296435;

  private View view2131297182;

  private View view2131297465;

  private View view2131297486;

  private View view2131296470;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The activity's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // back is both a field and a click target, so it is found once and cast to RelativeLayout; a
    // missing or wrongly typed view fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.moneyNumber = Utils.findRequiredViewAsType(source, R.id.money_number, "field 'moneyNumber'", TextView.class);
    target.moneyNunit = Utils.findRequiredViewAsType(source, R.id.money_unit, "field 'moneyNunit'", TextView.class);
    target.rateTips = Utils.findRequiredViewAsType(source, R.id.rate_tips, "field 'rateTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.member_recharge, "field 'memberRecharge' and method 'click'");
    target.memberRecharge = Utils.castView(view, R.id.member_recharge, "field 'memberRecharge'", RelativeLayout.class);
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through so click can tell its targets apart by id.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_get_cash, "field 'reGetCash' and method 'click'");
    target.reGetCash = Utils.castView(view, R.id.re_get_cash, "field 'reGetCash'", RelativeLayout.class);
    view2131297465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_info, "field 'rechargeInfo' and method 'click'");
    target.rechargeInfo = Utils.castView(view, R.id.recharge_info, "field 'rechargeInfo'", RelativeLayout.class);
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bill details has no field, only a click handler, so the lookup names just the method.
    view = Utils.findRequiredView(source, R.id.bill_details, "method 'click'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.back = null;
    target.moneyNumber = null;
    target.moneyNunit = null;
    target.rateTips = null;
    target.memberRecharge = null;
    target.reGetCash = null;
    target.rechargeInfo = null;

    // Each kept view loses its listener before its reference is dropped, so none of them keeps
    // calling into the activity.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297465.setOnClickListener(null);
    view2131297465 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
