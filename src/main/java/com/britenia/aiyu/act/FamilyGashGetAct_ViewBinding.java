/*
 * Connects the activity's views to its fields and click handlers, and disconnects them again. The
 * constructor looks up each view by id in the source view, casts it and assigns the field; the
 * clickable views also get debouncing listeners that forward to setType or dataClick and are kept
 * in fields. unbind nulls the target's fields, removes those listeners and drops the target, so it
 * can run only once.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.widget.CustomReflashListView;

public class FamilyGashGetAct_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it to detect a second call.
   */
  private FamilyGashGetAct target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View backClick;
  private View yearClick;
  private View allClick;
  private View cashInClick;
  private View cashFailClick;
  private View cashSuccessClick;
  private View monthLayoutClick;

  @UiThread
  public FamilyGashGetAct_ViewBinding(FamilyGashGetAct target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyGashGetAct_ViewBinding(final FamilyGashGetAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing; the description names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'setType'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClick = view;
    // Butter Knife's debouncing listener ignores a repeat click until it has re-enabled itself on
    // the main thread, so a double tap does not run setType twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.mclvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'mclvList'", CustomReflashListView.class);
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNum'", TextView.class);
    // The year text and the month_layout container both open the date dialog; the month TextView
    // itself gets no listener.
    view = Utils.findRequiredView(source, R.id.year, "field 'yearTextView' and method 'dataClick'");
    target.yearTextView = Utils.castView(view, R.id.year, "field 'yearTextView'", TextView.class);
    yearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick();
      }
    });
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTextView'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'setType'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", RoundTextView.class);
    allClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_in, "field 'getCashIn' and method 'setType'");
    target.getCashIn = Utils.castView(view, R.id.get_cash_in, "field 'getCashIn'", RoundTextView.class);
    cashInClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_fail, "field 'getCashFail' and method 'setType'");
    target.getCashFail = Utils.castView(view, R.id.get_cash_fail, "field 'getCashFail'", RoundTextView.class);
    cashFailClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_success, "field 'getCashSuccess' and method 'setType'");
    target.getCashSuccess = Utils.castView(view, R.id.get_cash_success, "field 'getCashSuccess'", RoundTextView.class);
    cashSuccessClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    // month_layout is bound only for its click; no field receives it.
    view = Utils.findRequiredView(source, R.id.month_layout, "method 'dataClick'");
    monthLayoutClick = view;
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
    FamilyGashGetAct target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why fechDate falls back to the
    // current year and month when the TextViews are null.
    target.back = null;
    target.titleText = null;
    target.mclvList = null;
    target.coinNum = null;
    target.yearTextView = null;
    target.monthTextView = null;
    target.type = null;
    target.all = null;
    target.getCashIn = null;
    target.getCashFail = null;
    target.getCashSuccess = null;

    // Removing the listeners ends the views' references to the activity held through the anonymous
    // listener classes.
    backClick.setOnClickListener(null);
    backClick = null;
    yearClick.setOnClickListener(null);
    yearClick = null;
    allClick.setOnClickListener(null);
    allClick = null;
    cashInClick.setOnClickListener(null);
    cashInClick = null;
    cashFailClick.setOnClickListener(null);
    cashFailClick = null;
    cashSuccessClick.setOnClickListener(null);
    cashSuccessClick = null;
    monthLayoutClick.setOnClickListener(null);
    monthLayoutClick = null;
  }
}
