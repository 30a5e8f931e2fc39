/*
 * Connects GoldRechargeAct's view fields to views in its layout and wires click handling, then
 * undoes both in unbind. The constructor looks up each id under a root view and stores it in the
 * activity's field. For the three clickable views it also keeps its own reference, so unbind can
 * later remove their listeners. unbind can succeed only once per binding.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

public class GoldRechargeAct_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private GoldRechargeAct target;

  private View view2131296435;

  private View view2131297420;

  private View view2131297346;

  @UiThread
  public GoldRechargeAct_ViewBinding(GoldRechargeAct target) {
    // Searches from the window's decor view, so any view in the activity's content can be found;
    // the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoldRechargeAct_ViewBinding(final GoldRechargeAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent, and
    // castView throws if the view is not a RelativeLayout, so a layout mismatch fails here rather
    // than later as a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // The debouncing listener ignores clicks that come in rapid succession, then passes the
    // clicked view to the activity's back(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", RoundTextView.class);
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.coustomEt = Utils.findRequiredViewAsType(source, R.id.coustomEt, "field 'coustomEt'", EditText.class);
    target.coustomMoneyEt = Utils.findRequiredViewAsType(source, R.id.coustomMoneyEt, "field 'coustomMoneyEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.playButton, "field 'playButton' and method 'back'");
    target.playButton = Utils.castView(view, R.id.playButton, "field 'playButton'", TextView.class);
    view2131297420 = view;
    // As with back and openVipTv, a click here calls back(View) with the clicked view as its
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.botLay = Utils.findRequiredViewAsType(source, R.id.botLay, "field 'botLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.openVipTv, "field 'openVipTv' and method 'back'");
    target.openVipTv = Utils.castView(view, R.id.openVipTv, "field 'openVipTv'", TextView.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoldRechargeAct target = this.target;
    // Because target is cleared before anything else, a repeated call throws here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.rightText = null;
    target.headLine = null;
    target.recyclerView = null;
    target.coustomEt = null;
    target.coustomMoneyEt = null;
    target.playButton = null;
    target.botLay = null;
    target.openVipTv = null;

    // The anonymous listeners capture the final target, so removing them stops these views from
    // keeping the activity reachable after unbind.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297420.setOnClickListener(null);
    view2131297420 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
  }
}
