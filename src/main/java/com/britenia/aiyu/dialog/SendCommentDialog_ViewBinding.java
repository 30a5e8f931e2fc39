/*
 * ButterKnife binding for SendCommentDialog: looks up the comment field and the send icon in the
 * dialog's view tree and assigns them to its package-private fields, and unbind sets them back to
 * null.
 */
package com.britenia.aiyu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class SendCommentDialog_ViewBinding implements Unbinder {
  private SendCommentDialog target;

  @UiThread
  public SendCommentDialog_ViewBinding(SendCommentDialog target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCommentDialog_ViewBinding(SendCommentDialog target, View source) {
    this.target = target;

    target.commentEt = Utils.findRequiredViewAsType(source, R.id.commentEt, "field 'commentEt'", EditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCommentDialog target = this.target;
    // Clearing target below means a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentEt = null;
    target.sendIv = null;
  }
}
