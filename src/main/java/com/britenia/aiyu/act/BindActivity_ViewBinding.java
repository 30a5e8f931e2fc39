/*
 * Wires BindActivity's fields and click handlers to views found under a root view, by default the
 * activity window's decor view. The constructor fills seven view fields and gives the bind and
 * back buttons debounced click listeners that call the activity's bind and back methods. unbind
 * reverses this and clears its own reference to the activity, so it can run only once.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class BindActivity_ViewBinding implements Unbinder {
  private BindActivity target;

  /**
   * The bind button, kept with the back button below so unbind can detach their listeners.
   */
  private View view2131296471;

  private View view2131296435;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    // Every lookup is required, so this must run after the activity's content view holding these
    // ids is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(final BindActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw during binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.warningText = Utils.findRequiredViewAsType(source, R.id.warning_text, "field 'warningText'", TextView.class);
    target.nameEdit = Utils.findRequiredViewAsType(source, R.id.name_edit, "field 'nameEdit'", EditText.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    target.bankNameEdit = Utils.findRequiredViewAsType(source, R.id.bank_name_edit, "field 'bankNameEdit'", EditText.class);
    target.account_title = Utils.findRequiredViewAsType(source, R.id.account_title, "field 'account_title'", TextView.class);
    target.bankContainer = Utils.findRequiredView(source, R.id.bank_r, "field 'bankContainer'");
    view = Utils.findRequiredView(source, R.id.bind, "method 'bind'");
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bind();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296435 = view;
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
    BindActivity target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.warningText = null;
    target.nameEdit = null;
    target.accountEdit = null;
    target.bankNameEdit = null;
    target.account_title = null;
    target.bankContainer = null;

    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
