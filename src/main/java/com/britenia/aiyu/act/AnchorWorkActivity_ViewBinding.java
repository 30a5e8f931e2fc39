/*
 * Connects AnchorWorkActivity's annotated fields to views in its layout and sends clicks on six of
 * them to the activity's onclick. The constructor finds each view by id, casts it, stores it on
 * the target, and keeps each clickable view in a field of its own so unbind can later remove its
 * listener. unbind clears every target field and listener and may run only once per instance.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class AnchorWorkActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private AnchorWorkActivity target;

  private View view2131296435;

  private View view2131297766;

  private View view2131297765;

  private View view2131297764;

  private View view2131297143;

  private View view2131297148;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public AnchorWorkActivity_ViewBinding(AnchorWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnchorWorkActivity_ViewBinding(final AnchorWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using the quoted text in its message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Labels that take no clicks are found and cast in one step and not kept in fields here.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toggle_voice, "field 'toggle_voice' and method 'onclick'");
    target.toggle_voice = Utils.castView(view, R.id.toggle_voice, "field 'toggle_voice'", ToggleButton.class);
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_video, "field 'toggle_video' and method 'onclick'");
    target.toggle_video = Utils.castView(view, R.id.toggle_video, "field 'toggle_video'", ToggleButton.class);
    view2131297765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toggle_message, "field 'toggle_message' and method 'onclick'");
    target.toggle_message = Utils.castView(view, R.id.toggle_message, "field 'toggle_message'", ToggleButton.class);
    view2131297764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_voice_price = Utils.findRequiredViewAsType(source, R.id.tv_voice_price, "field 'tv_voice_price'", TextView.class);
    target.tv_video_price = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tv_video_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_video, "field 'll_video' and method 'onclick'");
    target.ll_video = Utils.castView(view, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "field 'll_voice' and method 'onclick'");
    target.ll_voice = Utils.castView(view, R.id.ll_voice, "field 'll_voice'", LinearLayout.class);
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorWorkActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_text = null;
    target.toggle_voice = null;
    target.toggle_video = null;
    target.toggle_message = null;
    target.tv_message = null;
    target.tv_voice_price = null;
    target.tv_video_price = null;
    target.ll_video = null;
    target.ll_voice = null;

    // Removing each listener releases the anonymous listeners, which hold the activity.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
    view2131297765.setOnClickListener(null);
    view2131297765 = null;
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
  }
}
