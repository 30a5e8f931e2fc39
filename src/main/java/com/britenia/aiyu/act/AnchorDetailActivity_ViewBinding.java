/*
 * Wires AnchorDetailActivity's layout into its view fields and sends clicks on eight views to the
 * activity's onClick(View); unbind reverses both. The constructor looks up each id under one root,
 * casting when the field has a type, and for click targets keeps the raw view in a field of this
 * class as well. Those kept views let unbind detach listeners after the activity's fields are
 * already null. All lookups are required, so construction fails at once on a missing id or a wrong
 * class, and unbind works once per instance.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.widget.LevelView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

/**
 * A non-null target means the bindings are live; unbind sets it to null and uses that to refuse a
 * second call.
 */
public class AnchorDetailActivity_ViewBinding implements Unbinder {
  private AnchorDetailActivity target;

  /**
   * Eight kept click targets; backView below is a field of this class only, with no matching field
   * on the activity.
   */
  private View attentionLinView;

  private View moreView;

  private View upIvView;

  private View appointmentFraView;

  private View messageLayoutView;

  private View voiceLayoutView;

  private View videoLinView;

  private View backView;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view.
   */
  @UiThread
  public AnchorDetailActivity_ViewBinding(AnchorDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorDetailActivity_ViewBinding(final AnchorDetailActivity target, View source) {
    this.target = target;

    // Holds each click target between its lookup, its optional cast into the activity field, its
    // storage here and its listener setup.
    View view;
    // findRequiredViewAsType throws when the id is not under source or the view is not the named
    // class; the quoted text only labels that error.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", RelativeLayout.class);
    target.rootRel = Utils.findRequiredViewAsType(source, R.id.rootRel, "field 'rootRel'", FrameLayout.class);
    // topView is fetched without a cast, so its field accepts any view class.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.headIco = Utils.findRequiredViewAsType(source, R.id.head_ico, "field 'headIco'", HeadImageView.class);
    target.authIco = Utils.findRequiredViewAsType(source, R.id.auth_ico, "field 'authIco'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", RoundTextView.class);
    target.missNumber = Utils.findRequiredViewAsType(source, R.id.missNumber, "field 'missNumber'", TextView.class);
    target.nickLin = Utils.findRequiredViewAsType(source, R.id.nickLin, "field 'nickLin'", LinearLayout.class);
    target.attentionTv = Utils.findRequiredViewAsType(source, R.id.attentionTv, "field 'attentionTv'", TextView.class);
    // attention_lin feeds both the attentionLin field and the click handler, so the view is found
    // once and cast separately for the field.
    view = Utils.findRequiredView(source, R.id.attention_lin, "field 'attentionLin' and method 'onClick'");
    target.attentionLin = Utils.castView(view, R.id.attention_lin, "field 'attentionLin'", LinearLayout.class);
    attentionLinView = view;
    // All eight listeners call the same onClick, which has to branch on the view id; the
    // debouncing wrapper ignores clicks that arrive while a previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The more icon is both a field and a click target, handled the same way as attention_lin.
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onClick'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    target.ivVideoBg = Utils.findRequiredViewAsType(source, R.id.ivVideoBg, "field 'ivVideoBg'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // upIv, appointmentFra, message_layout, voice_layout and videoLin all follow the find, cast,
    // keep and listen order used above.
    view = Utils.findRequiredView(source, R.id.upIv, "field 'upIv' and method 'onClick'");
    target.upIv = Utils.castView(view, R.id.upIv, "field 'upIv'", ImageView.class);
    upIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointmentFra, "field 'appointmentFra' and method 'onClick'");
    target.appointmentFra = Utils.castView(view, R.id.appointmentFra, "field 'appointmentFra'", FrameLayout.class);
    appointmentFraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onClick'");
    target.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", FrameLayout.class);
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_layout, "field 'voiceLayout' and method 'onClick'");
    target.voiceLayout = Utils.castView(view, R.id.voice_layout, "field 'voiceLayout'", FrameLayout.class);
    voiceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.botCenterLin = Utils.findRequiredViewAsType(source, R.id.botCenterLin, "field 'botCenterLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.videoLin, "field 'videoLin' and method 'onClick'");
    target.videoLin = Utils.castView(view, R.id.videoLin, "field 'videoLin'", LinearLayout.class);
    videoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    // backView is click-only: nothing is cast or assigned on the activity, so the kept reference
    // here is the only way to reach it in unbind.
    view = Utils.findRequiredView(source, R.id.backView, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so a repeated unbind throws
    // IllegalStateException instead of nulling twice.
    AnchorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity view field, including attentionLin and the other click targets; after
    // this the activity sees null for each of them.
    target.rootLayout = null;
    target.rootRel = null;
    target.topView = null;
    target.headIco = null;
    target.authIco = null;
    target.nickName = null;
    target.age = null;
    target.missNumber = null;
    target.nickLin = null;
    target.attentionTv = null;
    target.attentionLin = null;
    target.more = null;
    target.levelView = null;
    target.ivVideoBg = null;
    target.titleLayout = null;
    target.upIv = null;
    target.appointmentFra = null;
    target.messageLayout = null;
    target.voiceLayout = null;
    target.botCenterLin = null;
    target.videoLin = null;
    target.bottomLayout = null;

    // Listeners are detached through the views kept by this class because the activity fields are
    // already null; afterwards no click reaches the activity.
    attentionLinView.setOnClickListener(null);
    attentionLinView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    upIvView.setOnClickListener(null);
    upIvView = null;
    appointmentFraView.setOnClickListener(null);
    appointmentFraView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
    videoLinView.setOnClickListener(null);
    videoLinView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
