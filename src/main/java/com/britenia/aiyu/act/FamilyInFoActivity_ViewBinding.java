/*
 * Assigns FamilyInFoActivity's four fields from views found by id under a source view, which
 * defaults to the activity's decor view, and clears them on unbind. No click listener is installed
 * here, because the activity sets the back listener itself. A second unbind throws
 * IllegalStateException because the first call nulls target.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class FamilyInFoActivity_ViewBinding implements Unbinder {
  private FamilyInFoActivity target;

  @UiThread
  public FamilyInFoActivity_ViewBinding(FamilyInFoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyInFoActivity_ViewBinding(FamilyInFoActivity target, View source) {
    this.target = target;

    target.tv_family_name = Utils.findRequiredViewAsType(source, R.id.tv_family_name, "field 'tv_family_name'", TextView.class);
    target.tv_family_id = Utils.findRequiredViewAsType(source, R.id.tv_family_id, "field 'tv_family_id'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The cast fails if the layout's back view is not a RelativeLayout.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyInFoActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_family_name = null;
    target.tv_family_id = null;
    target.titleText = null;
    target.back = null;
  }
}
