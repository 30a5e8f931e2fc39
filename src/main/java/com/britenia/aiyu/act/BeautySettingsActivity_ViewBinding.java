/*
 * Binds BeautySettingsActivity's large_size_preview LinearLayout to its largeSizePreviewLayout
 * field and clears that field in unbind. The one-argument constructor searches the window's decor
 * view. No click listeners are set, so only the target reference is kept.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class BeautySettingsActivity_ViewBinding implements Unbinder {
  private BeautySettingsActivity target;

  @UiThread
  public BeautySettingsActivity_ViewBinding(BeautySettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautySettingsActivity_ViewBinding(BeautySettingsActivity target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view is not a LinearLayout.
    target.largeSizePreviewLayout = Utils.findRequiredViewAsType(source, R.id.large_size_preview, "field 'largeSizePreviewLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautySettingsActivity target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.largeSizePreviewLayout = null;
  }
}
