/*
 * Connects an InvitationListAct to its layout. The constructor finds back, the title, the recycler
 * view, the four tab labels and the pull-to-refresh layout under a source view, fills the
 * activity's matching fields, and routes clicks from back and every tab to the activity's single
 * onclick method. Each clickable view is also kept in a field of its own so unbind can detach its
 * listener. unbind nulls the activity's fields and those kept views, and a second call throws.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.ptr2.PullToRefreshLayout;

public class InvitationListAct_ViewBinding implements Unbinder {
  private InvitationListAct target;

  /**
   * This field and the four below each hold one clickable view, back and the four tabs, so its
   * listener can be removed after the activity's fields are cleared.
   */
  private View view2131296435;

  private View view2131297801;

  private View view2131297816;

  private View view2131297807;

  private View view2131297802;

  @UiThread
  public InvitationListAct_ViewBinding(InvitationListAct target) {
    // Looks views up from the window's decor view, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationListAct_ViewBinding(final InvitationListAct target, View source) {
    this.target = target;

    View view;
    // Each view with a click binding is fetched with findRequiredView and then cast, so one object
    // serves as both the field value and the listener owner. A missing id or a wrong view type
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // All four tabs share onclick, which tells them apart by their view id.
    view = Utils.findRequiredView(source, R.id.tvDayList, "field 'tvDayList' and method 'onclick'");
    target.tvDayList = Utils.castView(view, R.id.tvDayList, "field 'tvDayList'", TextView.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWeekList, "field 'tvWeekList' and method 'onclick'");
    target.tvWeekList = Utils.castView(view, R.id.tvWeekList, "field 'tvWeekList'", TextView.class);
    view2131297816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMonthlyList, "field 'tvMonthlyList' and method 'onclick'");
    target.tvMonthlyList = Utils.castView(view, R.id.tvMonthlyList, "field 'tvMonthlyList'", TextView.class);
    view2131297807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGeneralList, "field 'tvGeneralList' and method 'onclick'");
    target.tvGeneralList = Utils.castView(view, R.id.tvGeneralList, "field 'tvGeneralList'", TextView.class);
    view2131297802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The pull-to-refresh layout has no click binding, so it is fetched and cast in one call and
    // not kept in a field here.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationListAct target = this.target;
    // Reading target and then nulling it turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.recyclerView = null;
    target.tvDayList = null;
    target.tvWeekList = null;
    target.tvMonthlyList = null;
    target.tvGeneralList = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed through the kept views, not the activity fields, because those fields
    // were nulled just above.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131297807.setOnClickListener(null);
    view2131297807 = null;
    view2131297802.setOnClickListener(null);
    view2131297802 = null;
  }
}
