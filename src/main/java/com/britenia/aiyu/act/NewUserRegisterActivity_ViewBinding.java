/*
 * Connects NewUserRegisterActivity's annotated fields and click handlers to views under a root
 * view. The constructor looks up each required view by id, casts it to the field's declared type,
 * and installs a debouncing listener that forwards clicks to the matching activity method. Views
 * that received listeners are kept in fields so unbind can remove those listeners later. unbind
 * clears the activity's view fields and listeners, and it may run only once per binding.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.widget.CustomTimeDeadTextView;

public class NewUserRegisterActivity_ViewBinding implements Unbinder {
  private NewUserRegisterActivity target;

  /**
   * Each of these holds a view that got a click listener, kept only so unbind can detach it.
   */
  private View view2131296613;

  private View view2131296435;

  private View view2131297611;

  private View view2131297500;

  private View view2131298082;

  @UiThread
  public NewUserRegisterActivity_ViewBinding(NewUserRegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set;
    // findRequiredView throws when a required id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserRegisterActivity_ViewBinding(final NewUserRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.registerAccountEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'registerAccountEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.tv_send_msg = Utils.findRequiredViewAsType(source, R.id.tv_send_msg, "field 'tv_send_msg'", CustomTimeDeadTextView.class);
    target.registerPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'registerPasswordEdit'", EditText.class);
    // code_delete is both a field and a click target, so it is found once, cast for the field, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.code_delete, "field 'imageView' and method 'deleteCode'");
    target.imageView = Utils.castView(view, R.id.code_delete, "field 'imageView'", ImageView.class);
    view2131296613 = view;
    // The debouncing listener ignores further clicks posted in quick succession, so one tap does
    // not run deleteCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteCode();
      }
    });
    // back, send_code_layout, register and xieyi only have click handlers, so no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_code_layout, "method 'sendMsg'");
    view2131297611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'register'");
    view2131297500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'gotoXieyi'");
    view2131298082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoXieyi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserRegisterActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.title = null;
    target.registerAccountEdit = null;
    target.codeEdit = null;
    target.tv_send_msg = null;
    target.registerPasswordEdit = null;
    target.imageView = null;

    // Removing the listeners drops their reference to the activity, which the anonymous listeners
    // captured through target.
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297611.setOnClickListener(null);
    view2131297611 = null;
    view2131297500.setOnClickListener(null);
    view2131297500 = null;
    view2131298082.setOnClickListener(null);
    view2131298082 = null;
  }
}
