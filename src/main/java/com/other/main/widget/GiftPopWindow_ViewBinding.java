/*
 * Binds GiftPopWindow's giftSelectLayout field to the matching view in the given root, and throws
 * if it is missing or of another type.
 */
package com.other.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.netease.nim.uikit.common.ui.widget.GiftSelectLayout;

public class GiftPopWindow_ViewBinding implements Unbinder {
  private GiftPopWindow target;

  @UiThread
  public GiftPopWindow_ViewBinding(GiftPopWindow target, View source) {
    this.target = target;

    target.giftSelectLayout = Utils.findRequiredViewAsType(source, R.id.giftSelectLayout, "field 'giftSelectLayout'", GiftSelectLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPopWindow target = this.target;
    // unbind works once; it clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftSelectLayout = null;
  }
}
