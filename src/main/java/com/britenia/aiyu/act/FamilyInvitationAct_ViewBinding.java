/*
 * Connects FamilyInvitationAct's fields to views found in its layout and sends clicks on back,
 * btn_crash and ll_account_bind to the activity's onclick. A lookup fails with an error naming the
 * field when a view is missing or has another type. unbind reverses the work by clearing the
 * fields and removing the three listeners, and it can run once.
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

public class FamilyInvitationAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a later call to unbind can detect that the bindings are gone.
   */
  private FamilyInvitationAct target;

  /**
   * Views that carry click listeners, kept so unbind can remove them.
   */
  private View backClickView;
  private View btnCrashClickView;
  private View llAccountBindClickView;

  @UiThread
  public FamilyInvitationAct_ViewBinding(FamilyInvitationAct target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyInvitationAct_ViewBinding(final FamilyInvitationAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap does not reach onclick twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'rightText'", TextView.class);
    target.edt_account = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edt_account'", EditText.class);
    target.edt_price = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edt_price'", EditText.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_crash, "field 'btn_crash' and method 'onclick'");
    target.btn_crash = Utils.castView(view, R.id.btn_crash, "field 'btn_crash'", Button.class);
    btnCrashClickView = view;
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
    llAccountBindClickView = view;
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
    FamilyInvitationAct target = this.target;
    // A second call fails here with a clear message instead of on the click views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_text = null;
    target.rightText = null;
    target.edt_account = null;
    target.edt_price = null;
    target.tv_account = null;
    target.btn_crash = null;
    target.radiogroup = null;
    target.radio_crash_alipay = null;
    target.ll_account_bind = null;

    // The listeners hold the activity, so removing them stops these views from keeping it
    // reachable.
    backClickView.setOnClickListener(null);
    backClickView = null;
    btnCrashClickView.setOnClickListener(null);
    btnCrashClickView = null;
    llAccountBindClickView.setOnClickListener(null);
    llAccountBindClickView = null;
  }
}
