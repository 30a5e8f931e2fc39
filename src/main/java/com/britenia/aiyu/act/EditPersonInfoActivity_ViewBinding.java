/*
 * Binds the edit-profile activity's layout views into the activity's fields and sends clicks on
 * four of them to its onclick method. unbind then undoes all of it. The constructor looks up each
 * view by id under a source root, which by default is the window's decor view. A view that is
 * missing or of the wrong type fails the lookup, and the quoted field description names it. The
 * four clickable views are kept in this object so unbind can detach their listeners. unbind works
 * only once, because it clears target and throws on a second call.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.widget.CustomInfoEditTextView;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class EditPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value here is how a repeated
   * unbind is detected.
   */
  private EditPersonInfoActivity target;

  /**
   * This field and the other three click-view fields are held only so unbind can remove the
   * listeners set in the constructor.
   */
  private View rightTextClickView;

  private View backClickView;

  private View llLabelClickView;

  private View headImageClickView;

  @UiThread
  public EditPersonInfoActivity_ViewBinding(EditPersonInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPersonInfoActivity_ViewBinding(final EditPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // The view is looked up once and then cast, because the same instance serves as both the field
    // value and the click source.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onclick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    // The debouncing listener drops repeat clicks until the previous one has been handled, so a
    // quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share target.onclick, so that method must tell them apart by
        // view id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'backView' and method 'onclick'");
    target.backView = Utils.castView(view, R.id.back, "field 'backView'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mllCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'mllCity'", CustomInfoEditTextView.class);
    target.mllBirth = Utils.findRequiredViewAsType(source, R.id.ll_birth, "field 'mllBirth'", CustomInfoEditTextView.class);
    target.mllSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'mllSex'", CustomInfoEditTextView.class);
    target.mllNickName = Utils.findRequiredViewAsType(source, R.id.ll_nick_name, "field 'mllNickName'", CustomInfoEditTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_label, "field 'll_label' and method 'onclick'");
    target.ll_label = Utils.castView(view, R.id.ll_label, "field 'll_label'", CustomInfoEditTextView.class);
    llLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_person_sign = Utils.findRequiredViewAsType(source, R.id.ll_person_sign, "field 'll_person_sign'", CustomInfoEditTextView.class);
    view = Utils.findRequiredView(source, R.id.headImage, "field 'headImage' and method 'onclick'");
    target.headImage = Utils.castView(view, R.id.headImage, "field 'headImage'", HeadImageView.class);
    headImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.photo_number = Utils.findRequiredViewAsType(source, R.id.photo_number, "field 'photo_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditPersonInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.rightText = null;
    target.backView = null;
    target.mllCity = null;
    target.mllBirth = null;
    target.mllSex = null;
    target.mllNickName = null;
    target.ll_label = null;
    target.ll_person_sign = null;
    target.headImage = null;
    target.recyclerView = null;
    target.photo_number = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    llLabelClickView.setOnClickListener(null);
    llLabelClickView = null;
    headImageClickView.setOnClickListener(null);
    headImageClickView = null;
  }
}
