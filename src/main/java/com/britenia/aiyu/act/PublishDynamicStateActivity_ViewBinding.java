/*
 * Wires the activity's annotated fields and click handlers to views under a root and removes them
 * again in unbind. The constructor finds each required view, casts it to its field's type, and
 * attaches Butter Knife debouncing listeners that call publishDynamicState, pictureVideo, back and
 * showBottomDialog. Views that carry listeners are kept so unbind can detach them.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

public class PublishDynamicStateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so a second unbind throws.
   */
  private PublishDynamicStateActivity target;

  private View rightTextView;
  private View videoFrameLayoutView;
  private View backView;
  private View videoLayoutView;

  @UiThread
  public PublishDynamicStateActivity_ViewBinding(PublishDynamicStateActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicStateActivity_ViewBinding(final PublishDynamicStateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.videoImage = Utils.findRequiredViewAsType(source, R.id.video_image, "field 'videoImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.videoLayoutInner = Utils.findRequiredView(source, R.id.video_layout_inner, "field 'videoLayoutInner'");
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.tv_content_num = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tv_content_num'", TextView.class);
    // right_text is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'publishDynamicState'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", RoundTextView.class);
    rightTextView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // keeps a double tap from publishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.publishDynamicState();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_frameLayout, "method 'pictureVideo'");
    videoFrameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pictureVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "method 'showBottomDialog'");
    videoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBottomDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicStateActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoImage = null;
    target.titleText = null;
    target.videoLayoutInner = null;
    target.gridView = null;
    target.content = null;
    target.tv_content_num = null;
    target.rightText = null;

    // Detaches each listener before dropping the view, so the views no longer call into the
    // activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    videoFrameLayoutView.setOnClickListener(null);
    videoFrameLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    videoLayoutView.setOnClickListener(null);
    videoLayoutView = null;
  }
}
