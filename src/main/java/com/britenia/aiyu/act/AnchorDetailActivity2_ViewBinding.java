/*
 * Wires AnchorDetailActivity2's layout into the activity's view fields and sends clicks on five
 * views to the activity's onClick(View); unbind undoes both. The constructor searches one root
 * view for each id and casts the result when the field has a type. It also keeps its own reference
 * to each view that gets a listener, so unbind can detach listeners after it has already nulled
 * the activity's fields. Every lookup is required, so a missing id or wrong class fails during
 * construction, and unbind may run only once per instance.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;
import com.britenia.aiyu.view.ScrollableLayout;
import com.britenia.aiyu.widget.LevelView;

/**
 * The target is held only between construction and unbind; a null target is what marks this
 * binding as cleared.
 */
public class AnchorDetailActivity2_ViewBinding implements Unbinder {
  private AnchorDetailActivity2 target;

  /**
   * These five fields hold the views that get click listeners; unbind nulls the activity fields
   * first, so it reads these instead.
   */
  private View attionIvView;

  private View appointmentFraView;

  private View videoLinView;

  private View messageLayoutView;

  private View voiceLayoutView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups throw.
   */
  @UiThread
  public AnchorDetailActivity2_ViewBinding(AnchorDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorDetailActivity2_ViewBinding(final AnchorDetailActivity2 target, View source) {
    this.target = target;

    // Reused for each click target: it is found once, cast into the activity field if there is
    // one, stored here, then given a listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.topLinView = Utils.findRequiredViewAsType(source, R.id.topLinView, "field 'topLinView'", RelativeLayout.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.backView, "field 'backView'", RelativeLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.topRelView = Utils.findRequiredViewAsType(source, R.id.topRelView, "field 'topRelView'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", RoundTextView.class);
    target.levelView = Utils.findRequiredViewAsType(source, R.id.levelView, "field 'levelView'", LevelView.class);
    target.isLine = Utils.findRequiredViewAsType(source, R.id.isLine, "field 'isLine'", TextView.class);
    target.connectRateTv = Utils.findRequiredViewAsType(source, R.id.connectRateTv, "field 'connectRateTv'", TextView.class);
    target.favourCommentRateTv = Utils.findRequiredViewAsType(source, R.id.favourCommentRateTv, "field 'favourCommentRateTv'", TextView.class);
    target.missNumber = Utils.findRequiredViewAsType(source, R.id.missNumber, "field 'missNumber'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.myContentTv = Utils.findRequiredViewAsType(source, R.id.myContentTv, "field 'myContentTv'", TextView.class);
    target.fansTv = Utils.findRequiredViewAsType(source, R.id.fansTv, "field 'fansTv'", TextView.class);
    target.vedioRateTv = Utils.findRequiredViewAsType(source, R.id.vedioRateTv, "field 'vedioRateTv'", TextView.class);
    target.idTv = Utils.findRequiredViewAsType(source, R.id.idTv, "field 'idTv'", TextView.class);
    // attionIv is both a field and a click target, so the raw view is found first, cast for the
    // field and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.attionIv, "field 'attionIv' and method 'onClick'");
    target.attionIv = Utils.castView(view, R.id.attionIv, "field 'attionIv'", ImageView.class);
    attionIvView = view;
    // Every listener here forwards to the same onClick, which must tell the views apart by id; the
    // debouncing wrapper ignores further clicks that arrive before a pending one has been handled.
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
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    // centerView is looked up without a cast, so any view class satisfies it.
    target.centerView = Utils.findRequiredView(source, R.id.centerView, "field 'centerView'");
    // videoLin, message_layout and voice_layout have no activity field; only this listener and the
    // kept reference point to them.
    view = Utils.findRequiredView(source, R.id.videoLin, "method 'onClick'");
    videoLinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_layout, "method 'onClick'");
    voiceLayoutView = view;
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
    // Copies the target to a local so the instance field can be cleared first; a second unbind
    // then sees null and throws IllegalStateException.
    AnchorDetailActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views; activity code that reads these fields
    // after unbind gets null.
    target.topLinView = null;
    target.backView = null;
    target.more = null;
    target.topRelView = null;
    target.viewpager = null;
    target.nickName = null;
    target.age = null;
    target.levelView = null;
    target.isLine = null;
    target.connectRateTv = null;
    target.favourCommentRateTv = null;
    target.missNumber = null;
    target.rlHead = null;
    target.myContentTv = null;
    target.fansTv = null;
    target.vedioRateTv = null;
    target.idTv = null;
    target.attionIv = null;
    target.appointmentFra = null;
    target.scrollableLayout = null;
    target.centerView = null;

    // Listeners are removed through the kept references, so a click arriving after unbind no
    // longer reaches the activity.
    attionIvView.setOnClickListener(null);
    attionIvView = null;
    appointmentFraView.setOnClickListener(null);
    appointmentFraView = null;
    videoLinView.setOnClickListener(null);
    videoLinView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    voiceLayoutView.setOnClickListener(null);
    voiceLayoutView = null;
  }
}
