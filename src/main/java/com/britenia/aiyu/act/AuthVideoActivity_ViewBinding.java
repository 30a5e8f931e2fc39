/*
 * Looks up an AuthVideoActivity's views by resource id, stores them in the activity's fields, and
 * sends clicks on the re-upload, submit and back views to its onclick method. The one-argument
 * constructor uses the window's decor view as the search root, so the activity's content must
 * already be set. A private field keeps each clickable view so that unbind can remove its listener
 * after the target's fields are nulled. Unbind works once; a second call throws.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class AuthVideoActivity_ViewBinding implements Unbinder {
  private AuthVideoActivity target;

  private View view7f09034e;

  private View view7f090095;

  private View view7f09002a;

  @UiThread
  public AuthVideoActivity_ViewBinding(AuthVideoActivity target) {
    // The decor view contains the whole window, so every id below is searched across the full
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthVideoActivity_ViewBinding(final AuthVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.re_upload, "field 're_upload' and method 'onclick'");
    target.re_upload = Utils.castView(view, R.id.re_upload, "field 're_upload'", RelativeLayout.class);
    view7f09034e = view;
    // DebouncingOnClickListener ignores a click that comes in before the previous click's frame
    // has passed, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onclick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f09002a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // title_text gets no listener, so no private view field is kept for it.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthVideoActivity target = this.target;
    // Clearing target first makes any later call hit this check instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_upload = null;
    target.btn_submit = null;
    target.back = null;
    target.title_text = null;

    // The saved view references are used here because the target's own fields were nulled just
    // above.
    view7f09034e.setOnClickListener(null);
    view7f09034e = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f09002a.setOnClickListener(null);
    view7f09002a = null;
  }
}
