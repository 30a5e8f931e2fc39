/*
 * Connects MyIncomeRecordActivity to its layout: the constructor finds each required view by id in
 * the source view, stores it in the activity's field and attaches debounced click listeners,
 * dataClick on the year label and month row and back on the back button. The three clicked views
 * are kept so unbind can detach their listeners; unbind also nulls the activity's fields and may
 * run only once.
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

public class MyIncomeRecordActivity_ViewBinding implements Unbinder {
  private MyIncomeRecordActivity target;

  private View yearView;
  private View backView;
  private View monthLayoutView;

  @UiThread
  public MyIncomeRecordActivity_ViewBinding(MyIncomeRecordActivity target){
    // Without an explicit source, views are looked up in the window's decor view, the root of the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyIncomeRecordActivity_ViewBinding(final MyIncomeRecordActivity target, View source){
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNum'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mclvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'mclvList'", CustomReflashListView.class);
    // The year view is fetched once and used twice: cast into yearTextView and given the dataClick
    // listener.
    view = Utils.findRequiredView(source, R.id.year, "field 'yearTextView' and method 'dataClick'");
    target.yearTextView = Utils.castView(view, R.id.year, "field 'yearTextView'", TextView.class);
    yearView = view;
    // The debouncing listener ignores further clicks until the current one's frame has passed, so
    // a quick double tap opens one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){
        target.dataClick();
      }
    });
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.month_layout, "method 'dataClick'");
    monthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){
        target.dataClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind(){
    MyIncomeRecordActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coinNum = null;
    target.titleText = null;
    target.mclvList = null;
    target.yearTextView = null;
    target.monthTextView = null;

    // Detaching the listeners stops their closures from keeping the activity reachable through
    // these views.
    yearView.setOnClickListener(null);
    yearView = null;
    backView.setOnClickListener(null);
    backView = null;
    monthLayoutView.setOnClickListener(null);
    monthLayoutView = null;
  }
}
