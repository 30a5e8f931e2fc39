/*
 * ButterKnife binding for ShowAddCommentDialog: finds six views by id in the dialog's view tree
 * and stores them in its fields; unbind sets each field back to null and can run only once.
 */
package com.britenia.aiyu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class ShowAddCommentDialog_ViewBinding implements Unbinder {
  private ShowAddCommentDialog target;

  @UiThread
  public ShowAddCommentDialog_ViewBinding(ShowAddCommentDialog target) {
    // Looks in the decor view, so setContentView must already have run, as the dialog constructor
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowAddCommentDialog_ViewBinding(ShowAddCommentDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.socialAncTv = Utils.findRequiredViewAsType(source, R.id.socialAncTv, "field 'socialAncTv'", TextView.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copyTv, "field 'copyTv'", TextView.class);
    target.rootLin = Utils.findRequiredViewAsType(source, R.id.rootLin, "field 'rootLin'", LinearLayout.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.edt_content = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edt_content'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAddCommentDialog target = this.target;
    // Clearing target first makes a second call throw instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.socialAncTv = null;
    target.copyTv = null;
    target.rootLin = null;
    target.tv_send = null;
    target.edt_content = null;
  }
}
