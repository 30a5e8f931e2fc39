/*
 * Binds the four overlay-panel views of a RecordButtonLayout by looking up each id in the source
 * view and assigning it to the matching package-private field. A missing id or wrong type fails
 * with a message naming that field. RecordButtonLayout reaches the two-argument constructor
 * through ButterKnife.bind with the inflated panel as the source. unbind clears the fields and the
 * stored target, so a second unbind throws.
 */
package com.other.main.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class RecordButtonLayout_ViewBinding implements Unbinder {
  private RecordButtonLayout target;

  @UiThread
  public RecordButtonLayout_ViewBinding(RecordButtonLayout target) {
    // With one argument, the ids are searched inside the target view itself rather than in a
    // separate panel.
    this(target, target);
  }

  @UiThread
  public RecordButtonLayout_ViewBinding(RecordButtonLayout target, View source) {
    this.target = target;

    target.mNormalView = Utils.findRequiredViewAsType(source, R.id.normal_state, "field 'mNormalView'", ViewGroup.class);
    target.mCancelView = Utils.findRequiredViewAsType(source, R.id.cancel_state, "field 'mCancelView'", ImageView.class);
    target.mVolStateView = Utils.findRequiredViewAsType(source, R.id.vol_state, "field 'mVolStateView'", ImageView.class);
    // The title id comes from another module's R class, so the panel layout must declare the view
    // under that id.
    target.mTitle = Utils.findRequiredViewAsType(source, com.faceunity.R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordButtonLayout target = this.target;
    // The target is nulled on the first call, which makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNormalView = null;
    target.mCancelView = null;
    target.mVolStateView = null;
    target.mTitle = null;
  }
}
