/*
 * Connects MyRechargeRecordActivity's annotated fields and click handlers to views found under a
 * root view, and undoes this in unbind. A required lookup fails with an exception naming the field
 * or method when its view is missing. The year label and the month layout both route to dataClick,
 * and the back view routes to back. The clicked views are kept in fields so unbind can remove
 * their listeners.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class MyRechargeRecordActivity_ViewBinding implements Unbinder {
  private MyRechargeRecordActivity target;

  private View view2131298083;

  private View view2131296435;

  private View view2131297268;

  @UiThread
  public MyRechargeRecordActivity_ViewBinding(MyRechargeRecordActivity target) {
    // With only an activity given, the decor view of its window is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRechargeRecordActivity_ViewBinding(final MyRechargeRecordActivity target, View source) {
    this.target = target;

    View view;
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNum'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // The year view is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.year, "field 'yearTextView' and method 'dataClick'");
    target.yearTextView = Utils.castView(view, R.id.year, "field 'yearTextView'", TextView.class);
    view2131298083 = view;
    // Clicks go through a debouncing listener, so rapid repeated taps do not each open the picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick();
      }
    });
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.month_layout, "method 'dataClick'");
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRechargeRecordActivity target = this.target;
    // A second call to unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNum = null;
    target.titleText = null;
    target.type = null;
    target.yearTextView = null;
    target.monthTextView = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the activity.
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
  }
}
