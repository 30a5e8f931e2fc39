/*
 * Fills AuthSocialAccountActivity's title, back, submit and seven EditText fields from views with
 * matching ids, and sends clicks on back and submit to its onclick method. findRequiredView and
 * findRequiredViewAsType fail if an id is missing or the view has the wrong type, so the layout
 * must contain every one of these ids. unbind clears all ten fields and both listeners, and it may
 * run only once.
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

public class AuthSocialAccountActivity_ViewBinding implements Unbinder {
  private AuthSocialAccountActivity target;

  /**
   * Held so unbind can remove the back click listener.
   */
  private View view2131296435;

  /**
   * Held so unbind can remove the submit click listener.
   */
  private View view2131296517;

  @UiThread
  public AuthSocialAccountActivity_ViewBinding(AuthSocialAccountActivity target) {
    // Searches the activity's whole decor view when no separate source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthSocialAccountActivity_ViewBinding(final AuthSocialAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // The title field is bound to the title_text id; the quoted description strings appear only in
    // the error when a lookup fails.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // Debounced, so rapid repeat taps reach onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onclick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The edit fields get no listeners; the activity reads their text only when it submits.
    target.edt_wx = Utils.findRequiredViewAsType(source, R.id.edt_wx, "field 'edt_wx'", EditText.class);
    target.edt_qq = Utils.findRequiredViewAsType(source, R.id.edt_qq, "field 'edt_qq'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_douyin = Utils.findRequiredViewAsType(source, R.id.edt_douyin, "field 'edt_douyin'", EditText.class);
    target.edt_kuaishou = Utils.findRequiredViewAsType(source, R.id.edt_kuaishou, "field 'edt_kuaishou'", EditText.class);
    target.edt_huoshan = Utils.findRequiredViewAsType(source, R.id.edt_huoshan, "field 'edt_huoshan'", EditText.class);
    target.edt_quanmin = Utils.findRequiredViewAsType(source, R.id.edt_quanmin, "field 'edt_quanmin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSocialAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind hit the check above.
    this.target = null;

    target.title = null;
    target.back = null;
    target.btn_submit = null;
    target.edt_wx = null;
    target.edt_qq = null;
    target.edt_phone = null;
    target.edt_douyin = null;
    target.edt_kuaishou = null;
    target.edt_huoshan = null;
    target.edt_quanmin = null;

    // Removing both listeners drops their references to the activity.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}
