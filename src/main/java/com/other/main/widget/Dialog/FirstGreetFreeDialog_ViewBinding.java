/*
 * Routes clicks on the dialog's use button to commit() through a debouncing listener. unbind
 * detaches that listener and refuses a second call.
 */
package com.other.main.widget.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class FirstGreetFreeDialog_ViewBinding implements Unbinder {
  private FirstGreetFreeDialog target;

  private View useView;

  @UiThread
  public FirstGreetFreeDialog_ViewBinding(final FirstGreetFreeDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the description if the layout lacks the use id. No field is assigned, only the
    // click.
    view = Utils.findRequiredView(source, R.id.use, "method 'commit'");
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    useView.setOnClickListener(null);
    useView = null;
  }
}
