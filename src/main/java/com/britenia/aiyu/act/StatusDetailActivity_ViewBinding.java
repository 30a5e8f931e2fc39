/*
 * Binds StatusDetailActivity's pager and counter fields to their views by id, checking each view's
 * type, and clears both on unbind, which throws if called a second time.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.stx.xhb.xbanner.XBannerViewPager;

public class StatusDetailActivity_ViewBinding implements Unbinder {
  private StatusDetailActivity target;

  @UiThread
  public StatusDetailActivity_ViewBinding(StatusDetailActivity target) {
    // The one-argument form searches the activity's window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatusDetailActivity_ViewBinding(StatusDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", XBannerViewPager.class);
    target.tvImagesIndex = Utils.findRequiredViewAsType(source, R.id.tvImagesIndex, "field 'tvImagesIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvImagesIndex = null;
  }
}
