/*
 * Binds ShowVideoActivity's vedioView field to the view with id vedioView and clears it again on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.view.CustomVideoView;

public class ShowVideoActivity_ViewBinding implements Unbinder {
  private ShowVideoActivity target;

  @UiThread
  public ShowVideoActivity_ViewBinding(ShowVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowVideoActivity_ViewBinding(ShowVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a CustomVideoView, and
    // names the field in the error.
    target.vedioView = Utils.findRequiredViewAsType(source, R.id.vedioView, "field 'vedioView'", CustomVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowVideoActivity target = this.target;
    // unbind may run only once, because target is nulled first and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vedioView = null;
  }
}
