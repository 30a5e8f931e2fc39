/*
 * Connects InvitationAwardAct's annotated fields to views in its layout, routes seven clickable
 * views to its onclick(View), and undoes both in unbind. A view that is both a field and clickable
 * is cast to the field's type. rulerTv, InviteBoysBnt, InviteGirlsBnt and invitationRankIv are
 * looked up only to attach a listener. Each clickable view is also kept in a private field so
 * unbind can remove its listener.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundLinearLayout;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.paradoxie.autoscrolltextview.VerticalTextview;

public class InvitationAwardAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks for this null to reject a second call.
   */
  private InvitationAwardAct target;

  private View view2131296435;

  private View view2131298070;

  private View view2131297270;

  private View view2131297551;

  private View view2131296277;

  private View view2131296278;

  private View view2131296985;

  @UiThread
  public InvitationAwardAct_ViewBinding(InvitationAwardAct target) {
    // Searches from the decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationAwardAct_ViewBinding(final InvitationAwardAct target, View source) {
    this.target = target;

    View view;
    // A missing id throws with a message naming the field and method, and a wrong view type throws
    // in castView, so layout mismatches fail while binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // Each of the seven listeners ignores clicks in rapid succession and forwards the view to
    // onclick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.moneyTv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdrawalTv, "field 'withdrawalTv' and method 'onclick'");
    target.withdrawalTv = Utils.castView(view, R.id.withdrawalTv, "field 'withdrawalTv'", RoundTextView.class);
    view2131298070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.moreWithdrawalRel, "field 'moreWithdrawalRel' and method 'onclick'");
    target.moreWithdrawalRel = Utils.castView(view, R.id.moreWithdrawalRel, "field 'moreWithdrawalRel'", RoundLinearLayout.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.manMsg1 = Utils.findRequiredViewAsType(source, R.id.manMsg1, "field 'manMsg1'", TextView.class);
    target.manMsg2 = Utils.findRequiredViewAsType(source, R.id.manMsg2, "field 'manMsg2'", TextView.class);
    target.womanMsg1 = Utils.findRequiredViewAsType(source, R.id.womanMsg1, "field 'womanMsg1'", TextView.class);
    target.womanMsg2 = Utils.findRequiredViewAsType(source, R.id.womanMsg2, "field 'womanMsg2'", TextView.class);
    target.moreWithdrawalTv = Utils.findRequiredViewAsType(source, R.id.moreWithdrawalTv, "field 'moreWithdrawalTv'", TextView.class);
    target.msgTv = Utils.findRequiredViewAsType(source, R.id.msgTv, "field 'msgTv'", VerticalTextview.class);
    target.msgLin = Utils.findRequiredViewAsType(source, R.id.msgLin, "field 'msgLin'", LinearLayout.class);
    // rulerTv has no field, so only the lookup and the listener are needed; the same holds for the
    // next three ids.
    view = Utils.findRequiredView(source, R.id.rulerTv, "method 'onclick'");
    view2131297551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.InviteBoysBnt, "method 'onclick'");
    view2131296277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.InviteGirlsBnt, "method 'onclick'");
    view2131296278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitationRankIv, "method 'onclick'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationAwardAct target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it no longer holds views from the binding that is being
    // released.
    target.back = null;
    target.titleText = null;
    target.moneyTv = null;
    target.withdrawalTv = null;
    target.moreWithdrawalRel = null;
    target.manMsg1 = null;
    target.manMsg2 = null;
    target.womanMsg1 = null;
    target.womanMsg2 = null;
    target.moreWithdrawalTv = null;
    target.msgTv = null;
    target.msgLin = null;

    // The listeners capture the final target, so detaching them stops these views from keeping the
    // activity reachable.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131298070.setOnClickListener(null);
    view2131298070 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131296277.setOnClickListener(null);
    view2131296277 = null;
    view2131296278.setOnClickListener(null);
    view2131296278 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}
