/*
 * Connects MyCashGetActivity to its layout using ButterKnife. The constructor looks up each
 * annotated view in source, assigns it to the activity's field, and attaches click listeners that
 * forward to dataClick, setType or back. The views that received listeners are kept in fields so
 * that unbind can detach them. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

public class MyCashGetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  private MyCashGetActivity target;

  /**
   * Each of the seven stored views got a click listener. They are kept only so unbind can remove
   * those listeners.
   */
  private View view2131298083;

  private View view2131297268;

  private View view2131296350;

  private View view2131296851;

  private View view2131296850;

  private View view2131296853;

  private View view2131296435;

  @UiThread
  public MyCashGetActivity_ViewBinding(MyCashGetActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCashGetActivity_ViewBinding(final MyCashGetActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception that names the field when the view is missing or has
    // another type.
    target.coinNum = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNum'", TextView.class);
    // The year view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.year, "field 'yearTextView' and method 'dataClick'");
    target.yearTextView = Utils.castView(view, R.id.year, "field 'yearTextView'", TextView.class);
    view2131298083 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick();
      }
    });
    target.monthTextView = Utils.findRequiredViewAsType(source, R.id.month, "field 'monthTextView'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'setType'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", RoundTextView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so setType can switch on its id.
        target.setType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_in, "field 'getCashIn' and method 'setType'");
    target.getCashIn = Utils.castView(view, R.id.get_cash_in, "field 'getCashIn'", RoundTextView.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_fail, "field 'getCashFail' and method 'setType'");
    target.getCashFail = Utils.castView(view, R.id.get_cash_fail, "field 'getCashFail'", RoundTextView.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_cash_success, "field 'getCashSuccess' and method 'setType'");
    target.getCashSuccess = Utils.castView(view, R.id.get_cash_success, "field 'getCashSuccess'", RoundTextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    // month_layout has no field. It is looked up only to get the click handler.
    view = Utils.findRequiredView(source, R.id.month_layout, "method 'dataClick'");
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClick();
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
    MyCashGetActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later call hits the guard above.
    this.target = null;

    // The activity's bound fields are nulled so it no longer points at layout views. mclvList is
    // not among them because it was not bound here.
    target.coinNum = null;
    target.yearTextView = null;
    target.monthTextView = null;
    target.titleText = null;
    target.type = null;
    target.all = null;
    target.getCashIn = null;
    target.getCashFail = null;
    target.getCashSuccess = null;

    // Listeners are detached because each anonymous listener holds the activity.
    view2131298083.setOnClickListener(null);
    view2131298083 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
