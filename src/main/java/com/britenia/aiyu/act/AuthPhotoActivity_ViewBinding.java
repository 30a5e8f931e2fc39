/*
 * Binds AuthPhotoActivity's title, back, list and submit fields to the views with matching ids,
 * and sends clicks on back and submit to its onclick method; unbind undoes both. The two clickable
 * views are kept in fields so their listeners can be removed later.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class AuthPhotoActivity_ViewBinding implements Unbinder {
  private AuthPhotoActivity target;

  private View view2131296435;

  private View view2131296517;

  @UiThread
  public AuthPhotoActivity_ViewBinding(AuthPhotoActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPhotoActivity_ViewBinding(final AuthPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap on submit
    // reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onclick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthPhotoActivity target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_text = null;
    target.back = null;
    target.recyclerView = null;
    target.btn_submit = null;

    // Detaching the listeners drops their references to the activity.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}
