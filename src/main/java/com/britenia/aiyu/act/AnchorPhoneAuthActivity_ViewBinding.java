/*
 * Wires AnchorPhoneAuthActivity's title, inputs and buttons into its fields and sends clicks on
 * back, send-code and submit to its onclick(View). The constructor searches one root view, casts
 * each result into the matching field and keeps each clicked view in this class. unbind nulls the
 * activity fields and then uses those kept views to remove the listeners; it may run once.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.widget.CustomTimeDeadTextView;

/**
 * target stays non-null until unbind, which uses the null value to reject a second call.
 */
public class AnchorPhoneAuthActivity_ViewBinding implements Unbinder {
  private AnchorPhoneAuthActivity target;

  /**
   * The three clickable views are kept here so their listeners can be removed after the activity's
   * fields are cleared.
   */
  private View backView;

  private View tvSendCodeView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the root, so it must run after the content view is set or the
   * required lookups throw.
   */
  @UiThread
  public AnchorPhoneAuthActivity_ViewBinding(AnchorPhoneAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorPhoneAuthActivity_ViewBinding(final AnchorPhoneAuthActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // Each click target is found raw, cast into its field, stored here and then given a listener
    // that calls onclick.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // The debouncing wrapper ignores clicks that arrive before the previous one has been handled,
    // which limits duplicate code sends and submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onclick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", CustomTimeDeadTextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Required lookups throw if the id is missing or the view is not an EditText.
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onclick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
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
    // Clears the target before anything else, so a repeated unbind fails with
    // IllegalStateException.
    AnchorPhoneAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.back = null;
    target.tv_send_code = null;
    target.edt_phone = null;
    target.edt_code = null;
    target.btn_submit = null;

    // Removes listeners through the kept views because the activity fields are already null, so
    // clicks after unbind no longer reach onclick.
    backView.setOnClickListener(null);
    backView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
