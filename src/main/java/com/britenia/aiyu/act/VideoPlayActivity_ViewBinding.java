/*
 * Binds VideoPlayActivity's vertical pager into its vvpBackPlay field and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the lookup root. unbind may run only
 * once, and a second call throws IllegalStateException.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.widget.VerticalViewPager;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a VerticalViewPager.
    target.vvpBackPlay = Utils.findRequiredViewAsType(source, R.id.vvp_back_play, "field 'vvpBackPlay'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind detectable.
    this.target = null;

    target.vvpBackPlay = null;
  }
}
