/*
 * Connects an InvitationRulerAct to its layout. The constructor fills the back field, the title
 * field and the five rule text view fields from a source view, and routes back clicks to the
 * activity's back method. unbind nulls those fields and removes the back listener, and it throws
 * if called twice.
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

import com.britenia.aiyu.R;

public class InvitationRulerAct_ViewBinding implements Unbinder {
  private InvitationRulerAct target;

  /**
   * Kept so unbind can remove the back listener after the activity's back field has been cleared.
   */
  private View view2131296435;

  @UiThread
  public InvitationRulerAct_ViewBinding(InvitationRulerAct target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationRulerAct_ViewBinding(final InvitationRulerAct target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls back() with no argument, matching the activity's handler, which takes no view
        // parameter.
        target.back();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // Each rule view is required, so a layout without one of these ids throws here instead of
    // leaving a null field for initView to write to.
    target.rulerManTv1 = Utils.findRequiredViewAsType(source, R.id.rulerManTv1, "field 'rulerManTv1'", TextView.class);
    target.rulerManTv2 = Utils.findRequiredViewAsType(source, R.id.rulerManTv2, "field 'rulerManTv2'", TextView.class);
    target.rulerWomanTv1 = Utils.findRequiredViewAsType(source, R.id.rulerWomanTv1, "field 'rulerWomanTv1'", TextView.class);
    target.rulerWomanTv2 = Utils.findRequiredViewAsType(source, R.id.rulerWomanTv2, "field 'rulerWomanTv2'", TextView.class);
    target.rulerWomanTv3 = Utils.findRequiredViewAsType(source, R.id.rulerWomanTv3, "field 'rulerWomanTv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationRulerAct target = this.target;
    // Nulling target right after this check makes any later unbind call fail here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.rulerManTv1 = null;
    target.rulerManTv2 = null;
    target.rulerWomanTv1 = null;
    target.rulerWomanTv2 = null;
    target.rulerWomanTv3 = null;

    view2131296435.setOnClickListener(null);
    view2131296435 = null;
  }
}
