/*
 * Connects AlipayWithDrawActivity1's fields and click handlers to its layout. The constructor
 * finds each required view in the given root and casts it where a typed field needs it. It keeps
 * the four clickable views in its own fields so that unbind can remove their listeners. The Alipay
 * row and the bank-card switch link both call gotoBindActivty, which tells them apart by the
 * clicked view's id. The commit button calls commit, and the back view calls back. unbind nulls
 * every bound field and listener, and a second call throws IllegalStateException.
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

public class AlipayWithDrawActivity1_ViewBinding implements Unbinder {
  private AlipayWithDrawActivity1 target;

  private View aliPayLayoutView;

  private View commitView;

  private View cashSwitchView;

  private View backView;

  @UiThread
  public AlipayWithDrawActivity1_ViewBinding(AlipayWithDrawActivity1 target) {
    // With no root given, the activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlipayWithDrawActivity1_ViewBinding(final AlipayWithDrawActivity1 target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleView'", TextView.class);
    target.money_input_layout = Utils.findRequiredView(source, R.id.money_input_layout, "field 'money_input_layout'");
    target.tv_account_left = Utils.findRequiredViewAsType(source, R.id.tv_account_left, "field 'tv_account_left'", TextView.class);
    target.tv_crash_money = Utils.findRequiredViewAsType(source, R.id.tv_crash_money, "field 'tv_crash_money'", TextView.class);
    target.metWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.metWithdrawMoney, "field 'metWithdrawMoney'", EditText.class);
    target.aliAccountNumber = Utils.findRequiredViewAsType(source, R.id.ali_account_number, "field 'aliAccountNumber'", TextView.class);
    View view;
    // This one view is both a bound field and a click source, so it is assigned to
    // target.aliPayLayout and also kept in aliPayLayoutView for unbind.
    view = Utils.findRequiredView(source, R.id.ali_pay_layout, "field 'aliPayLayout' and method 'gotoBindActivty'");
    target.aliPayLayout = view;
    aliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed on so that gotoBindActivty can switch on its id.
        target.gotoBindActivty(p0);
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv_go_bind = Utils.findRequiredViewAsType(source, R.id.tv_go_bind, "field 'tv_go_bind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'commit'");
    // castView requires the found view to be a Button and fails with the given field description
    // otherwise.
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_cash_swich, "field 'tv_go_cash_swich' and method 'gotoBindActivty'");
    target.tv_go_cash_swich = Utils.castView(view, R.id.tv_go_cash_swich, "field 'tv_go_cash_swich'", TextView.class);
    cashSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoBindActivty(p0);
      }
    });
    // The back view has no matching field, so it is kept only in backView for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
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
    AlipayWithDrawActivity1 target = this.target;
    // Clearing target before anything else is what makes a repeated unbind fail immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.money_input_layout = null;
    target.tv_account_left = null;
    target.tv_crash_money = null;
    target.metWithdrawMoney = null;
    target.aliAccountNumber = null;
    target.aliPayLayout = null;
    target.img = null;
    target.tv_go_bind = null;
    target.commit = null;
    target.tv_go_cash_swich = null;

    // Removing each listener drops the reference that the anonymous listener holds to the activity
    // through the captured target.
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    cashSwitchView.setOnClickListener(null);
    cashSwitchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
