/*
 * Looks up BankWithDrawActivity1's views, stores them in its fields, and connects clicks: commit
 * to commit(), back to back(), and both the account row and the switch link to gotoBindActivty.
 * Each clickable view is also kept in a private field so unbind can remove its listener after
 * nulling the activity's fields. The one-argument constructor searches the window's decor view.
 * Unbind works once; a second call throws.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class BankWithDrawActivity1_ViewBinding implements Unbinder {
  private BankWithDrawActivity1 target;

  private View view7f090095;

  private View view7f09005f;

  private View view7f09002a;

  private View view7f0900b3;

  @UiThread
  public BankWithDrawActivity1_ViewBinding(BankWithDrawActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankWithDrawActivity1_ViewBinding(final BankWithDrawActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it in one step, and throws with the field
    // name if the view is missing or has another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleView'", TextView.class);
    target.tv_account_left = Utils.findRequiredViewAsType(source, R.id.tv_account_left, "field 'tv_account_left'", TextView.class);
    target.tv_crash_money = Utils.findRequiredViewAsType(source, R.id.tv_crash_money, "field 'tv_crash_money'", TextView.class);
    target.metWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.metWithdrawMoney, "field 'metWithdrawMoney'", EditText.class);
    target.aliAccountNumber = Utils.findRequiredViewAsType(source, R.id.ali_account_number, "field 'aliAccountNumber'", TextView.class);
    // aliPayLayout is stored as a plain View with no cast, which matches its declared View type in
    // the activity.
    view = Utils.findRequiredView(source, R.id.ali_pay_layout, "field 'aliPayLayout' and method 'gotoBindActivty'");
    target.aliPayLayout = view;
    view7f09005f = view;
    // Passing the clicked view along lets gotoBindActivty tell this row apart from the switch link
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBindActivty(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_go_bind = Utils.findRequiredViewAsType(source, R.id.tv_go_bind, "field 'tv_go_bind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    view7f090095 = view;
    // commit() takes no argument, so the clicked view is dropped here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_cash_swich, "field 'tv_go_cash_swich' and method 'gotoBindActivty'");
    target.tv_go_cash_swich = Utils.castView(view, R.id.tv_go_cash_swich, "field 'tv_go_cash_swich'", TextView.class);
    view7f09002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBindActivty(p0);
      }
    });
    // money_input_layout is also a plain View field, so it is found without a cast.
    target.money_input_layout = Utils.findRequiredView(source, R.id.money_input_layout, "field 'money_input_layout'");
    // back has no matching field, so the error text names only the method, and the view is kept
    // only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0900b3 = view;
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
    BankWithDrawActivity1 target = this.target;
    // Nulling target before the fields makes a second unbind throw here instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tv_account_left = null;
    target.tv_crash_money = null;
    target.metWithdrawMoney = null;
    target.aliAccountNumber = null;
    target.aliPayLayout = null;
    target.img = null;
    target.tv_go_bind = null;
    target.commit = null;
    target.tv_go_cash_swich = null;
    target.money_input_layout = null;

    // Listeners are removed through the saved references because the activity's fields are already
    // null at this point.
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
  }
}
