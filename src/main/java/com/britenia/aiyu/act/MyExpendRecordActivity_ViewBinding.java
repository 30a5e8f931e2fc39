/*
 * Connects MyExpendRecordActivity to its layout with ButterKnife. It fills the six annotated
 * fields, including the list view. Clicks on the year text and the month layout go to dataClick,
 * and clicks on back go to back. The three views that get listeners are stored so unbind can
 * detach them. unbind nulls the fields and throws IllegalStateException if it is called twice.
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
import com.britenia.aiyu.widget.CustomReflashListView;

public class MyExpendRecordActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MyExpendRecordActivity target;

  /**
   * Each of the three stored views has a listener that unbind removes.
   */
  private View view2131298083;

  private View view2131296435;

  private View view2131297268;

  @UiThread
  public MyExpendRecordActivity_ViewBinding(MyExpendRecordActivity target) {
    // Binds against the decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyExpendRecordActivity_ViewBinding(final MyExpendRecordActivity target, View source) {
    this.target = target;

    View view;
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNum'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // The year view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.year, "field 'yearTextView' and method 'dataClick'");
    target.yearTextView = Utils.castView(view, R.id.year, "field 'yearTextView'", TextView.class);
    view2131298083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick();
      }
    });
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTextView'", TextView.class);
    // The list view is bound here, so unbind also nulls it.
    target.mClvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'mClvList'", CustomReflashListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // month_layout has no field and is looked up only to attach its click handler.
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
    MyExpendRecordActivity target = this.target;
    // A second call throws here instead of failing on the views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNum = null;
    target.titleText = null;
    target.type = null;
    target.yearTextView = null;
    target.monthTextView = null;
    // After this, the activity's null checks on mClvList skip list updates.
    target.mClvList = null;

    // Listeners are detached because they hold the activity.
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
  }
}
