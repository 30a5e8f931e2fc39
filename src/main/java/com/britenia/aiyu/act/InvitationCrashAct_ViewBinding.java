/*
 * ButterKnife binding for InvitationCrashAct: the constructor looks up each annotated view by id,
 * assigns it to the activity's field, and wires the back, withdraw and bind views to the
 * activity's onclick through debouncing listeners. It keeps those three views so that unbind can
 * detach their listeners and clear every field, and unbind may be called only once.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class InvitationCrashAct_ViewBinding implements Unbinder {
  private InvitationCrashAct target;

  private View backView;

  private View btnCrashView;

  private View llAccountBindView;

  @UiThread
  public InvitationCrashAct_ViewBinding(InvitationCrashAct target) {
    // With no explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCrashAct_ViewBinding(final InvitationCrashAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so a
    // renamed view id shows up as an error at bind time.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // DebouncingOnClickListener drops clicks arriving right after another, which keeps a fast
    // double tap from running onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.edt_account = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edt_account'", EditText.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_crash, "field 'btn_crash' and method 'onclick'");
    target.btn_crash = Utils.castView(view, R.id.btn_crash, "field 'btn_crash'", Button.class);
    btnCrashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.radio_crash_alipay = Utils.findRequiredViewAsType(source, R.id.radio_crash_alipay, "field 'radio_crash_alipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_account_bind, "field 'll_account_bind' and method 'onclick'");
    target.ll_account_bind = Utils.castView(view, R.id.ll_account_bind, "field 'll_account_bind'", LinearLayout.class);
    llAccountBindView = view;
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
    InvitationCrashAct target = this.target;
    // Clearing target first means a second unbind call hits this check and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_text = null;
    target.edt_account = null;
    target.edt_price = null;
    target.tv_account = null;
    target.btn_crash = null;
    target.radiogroup = null;
    target.radio_crash_alipay = null;
    target.ll_account_bind = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    btnCrashView.setOnClickListener(null);
    btnCrashView = null;
    llAccountBindView.setOnClickListener(null);
    llAccountBindView = null;
  }
}
