/*
 * Binds SettingActivity's fields to views found under a root view and routes clicks to its click
 * and back methods; unbind undoes both. Each lookup carries a description used in the error raised
 * when a view is missing or of the wrong type. Views that take clicks are also kept in private
 * fields so unbind can detach their listeners. Views without clicks, such as the divider lines,
 * message_tips, layout_check_version and cacheNumber, are only assigned. unbind can run once; a
 * second call throws.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and treats a null value as "already cleared".
   */
  private SettingActivity target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can remove it;
   * back and logout are held only here because the activity has no fields for them.
   */
  private View view2131297762;

  private View view2131297464;

  private View view2131296472;

  private View view2131296607;

  private View view2131296901;

  private View view2131296603;

  private View view2131296605;

  private View view2131297114;

  private View view2131296300;

  private View view2131296435;

  private View view2131297163;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    // toggle_button serves as both a field and a click source; the cast fails with an error if the
    // view is not a ToggleButton.
    view = Utils.findRequiredView(source, R.id.toggle_button, "field 'toggle_button' and method 'click'");
    target.toggle_button = Utils.castView(view, R.id.toggle_button, "field 'toggle_button'", ToggleButton.class);
    view2131297762 = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks and passes the clicked
    // view to click(), whose id selects the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_feedback, "field 're_feedback' and method 'click'");
    target.re_feedback = Utils.castView(view, R.id.re_feedback, "field 're_feedback'", RelativeLayout.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.message_tips = Utils.findRequiredView(source, R.id.message_tips, "field 'message_tips'");
    target.message_tips_line = Utils.findRequiredView(source, R.id.message_tips_line, "field 'message_tips_line'");
    view = Utils.findRequiredView(source, R.id.bind_account, "field 'bind_account' and method 'click'");
    target.bind_account = view;
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bind_account_line = Utils.findRequiredView(source, R.id.bind_account_line, "field 'bind_account_line'");
    view = Utils.findRequiredView(source, R.id.cll_resolution, "field 'cll_resolution' and method 'click'");
    target.cll_resolution = view;
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cll_resolution_line = Utils.findRequiredView(source, R.id.cll_resolution_line, "field 'cll_resolution_line'");
    view = Utils.findRequiredView(source, R.id.helper_center, "field 'helper_center' and method 'click'");
    target.helper_center = view;
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.helper_center_line = Utils.findRequiredView(source, R.id.helper_center_line, "field 'helper_center_line'");
    view = Utils.findRequiredView(source, R.id.cll_clear_cache, "field 'cll_clear_cache' and method 'click'");
    target.cll_clear_cache = view;
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cll_clear_cache_line = Utils.findRequiredView(source, R.id.cll_clear_cache_line, "field 'cll_clear_cache_line'");
    view = Utils.findRequiredView(source, R.id.cll_clear_msg, "field 'cll_clear_msg' and method 'click'");
    target.cll_clear_msg = view;
    view2131296605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cll_clear_msg_line = Utils.findRequiredView(source, R.id.cll_clear_msg_line, "field 'cll_clear_msg_line'");
    view = Utils.findRequiredView(source, R.id.ll_blacklist, "field 'll_blacklist' and method 'click'");
    target.ll_blacklist = view;
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // layout_check_version and its line are only assigned here; no click listener is attached to
    // them.
    target.layout_check_version = Utils.findRequiredView(source, R.id.layout_check_version, "field 'layout_check_version'");
    target.layout_check_version_line = Utils.findRequiredView(source, R.id.layout_check_version_line, "field 'layout_check_version_line'");
    view = Utils.findRequiredView(source, R.id.about, "field 'about' and method 'click'");
    target.about = view;
    view2131296300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.about_line = Utils.findRequiredView(source, R.id.about_line, "field 'about_line'");
    target.cacheNumber = Utils.findRequiredViewAsType(source, R.id.cache_number, "field 'cacheNumber'", TextView.class);
    // back and logout are looked up only to attach listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'click'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.title = null;
    target.toggle_button = null;
    target.re_feedback = null;
    target.message_tips = null;
    target.message_tips_line = null;
    target.bind_account = null;
    target.bind_account_line = null;
    target.cll_resolution = null;
    target.cll_resolution_line = null;
    target.helper_center = null;
    target.helper_center_line = null;
    target.cll_clear_cache = null;
    target.cll_clear_cache_line = null;
    target.cll_clear_msg = null;
    target.cll_clear_msg_line = null;
    target.ll_blacklist = null;
    target.layout_check_version = null;
    target.layout_check_version_line = null;
    target.about = null;
    target.about_line = null;
    target.cacheNumber = null;

    // Each listener is removed before the reference is dropped, so the views no longer call into
    // the activity.
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296300.setOnClickListener(null);
    view2131296300 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
  }
}
