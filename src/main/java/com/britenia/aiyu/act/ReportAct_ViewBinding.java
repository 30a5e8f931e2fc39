/*
 * Links ReportAct's annotated view fields to the views in its layout and releases them again,
 * under ButterKnife's Unbinder contract. The constructor looks up each view by id and stores it in
 * the matching field; unbind clears those fields and the kept reference to the activity.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.other.main.widget.ContainsEmojiEditText;

public class ReportAct_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; when it is null, unbind knows the bindings were
   * already cleared.
   */
  private ReportAct target;

  @UiThread
  public ReportAct_ViewBinding(ReportAct target) {
    // With no root given, views are looked up in the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportAct_ViewBinding(ReportAct target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of the wrong type throws, with the
    // quoted field description in the message, so a layout that drops any of these ids fails as
    // soon as the screen starts.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", RoundTextView.class);
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
    target.describeText = Utils.findRequiredViewAsType(source, R.id.describeText, "field 'describeText'", TextView.class);
    target.complainText = Utils.findRequiredViewAsType(source, R.id.complainText, "field 'complainText'", ContainsEmojiEditText.class);
    target.updatepPic = Utils.findRequiredViewAsType(source, R.id.updatepPic, "field 'updatepPic'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.confirmSubmit = Utils.findRequiredViewAsType(source, R.id.confirm_submit, "field 'confirmSubmit'", TextView.class);
    target.voiceRate = Utils.findRequiredViewAsType(source, R.id.voice_rate, "field 'voiceRate'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.complainCause = Utils.findRequiredViewAsType(source, R.id.complainCause, "field 'complainCause'", RelativeLayout.class);
    target.complainCauseText = Utils.findRequiredViewAsType(source, R.id.complainCauseText, "field 'complainCauseText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAct target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released while the activity object may live on; any
    // later use of them fails with a null reference.
    target.title = null;
    target.back = null;
    target.rightText = null;
    target.headLine = null;
    target.describeText = null;
    target.complainText = null;
    target.updatepPic = null;
    target.recyclerview = null;
    target.confirmSubmit = null;
    target.voiceRate = null;
    target.ivRightArrow = null;
    target.complainCause = null;
    target.complainCauseText = null;
  }
}
