/*
 * Connects SocailPreviewActivity's annotated fields to views in its layout and sends clicks on the
 * back bar and the seven platform frames to its onclick method. The constructor looks up each view
 * by id and stores it in the activity. For each clickable view it also keeps a second reference
 * here, so unbind can detach the listener. unbind reverses all of this: it clears the activity's
 * fields, removes the click listeners and drops the kept views, and it may run only once per
 * binding.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class SocailPreviewActivity_ViewBinding implements Unbinder {
  private SocailPreviewActivity target;

  /**
   * Each *Click field holds a view that received a listener, so unbind can still reach it after
   * the activity's fields are cleared.
   */
  private View backClick;

  private View weixiClick;

  private View qqClick;

  private View phoneClick;

  private View douyinClick;

  private View huoshanClick;

  private View kuaishouClick;

  private View quanminClick;

  @UiThread
  public SocailPreviewActivity_ViewBinding(SocailPreviewActivity target) {
    // With only the activity given, views are searched under its window's decor view, so the
    // content layout must already be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocailPreviewActivity_ViewBinding(final SocailPreviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and this string names the field and method in
    // that error; castView then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClick = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, then passes the view to onclick, which tells the frames apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // title_text and the tv_* views get no listener, so they have no *Click field and unbind only
    // clears their activity field.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // Each platform frame follows the same sequence: find it, cast it to FrameLayout, keep it for
    // unbind, and forward its clicks to onclick.
    view = Utils.findRequiredView(source, R.id.weixiFra, "field 'weixiFra' and method 'onclick'");
    target.weixiFra = Utils.castView(view, R.id.weixiFra, "field 'weixiFra'", FrameLayout.class);
    weixiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqFra, "field 'qqFra' and method 'onclick'");
    target.qqFra = Utils.castView(view, R.id.qqFra, "field 'qqFra'", FrameLayout.class);
    qqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneFra, "field 'phoneFra' and method 'onclick'");
    target.phoneFra = Utils.castView(view, R.id.phoneFra, "field 'phoneFra'", FrameLayout.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.douyinFra, "field 'douyinFra' and method 'onclick'");
    target.douyinFra = Utils.castView(view, R.id.douyinFra, "field 'douyinFra'", FrameLayout.class);
    douyinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huoshanFra, "field 'huoshanFra' and method 'onclick'");
    target.huoshanFra = Utils.castView(view, R.id.huoshanFra, "field 'huoshanFra'", FrameLayout.class);
    huoshanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaishouFra, "field 'kuaishouFra' and method 'onclick'");
    target.kuaishouFra = Utils.castView(view, R.id.kuaishouFra, "field 'kuaishouFra'", FrameLayout.class);
    kuaishouClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quanminFra, "field 'quanminFra' and method 'onclick'");
    target.quanminFra = Utils.castView(view, R.id.quanminFra, "field 'quanminFra'", FrameLayout.class);
    quanminClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_wxaccount = Utils.findRequiredViewAsType(source, R.id.tv_wxaccount, "field 'tv_wxaccount'", TextView.class);
    target.tv_qqaccount = Utils.findRequiredViewAsType(source, R.id.tv_qqaccount, "field 'tv_qqaccount'", TextView.class);
    target.tv_phoneaccount = Utils.findRequiredViewAsType(source, R.id.tv_phoneaccount, "field 'tv_phoneaccount'", TextView.class);
    target.tv_douyinaccount = Utils.findRequiredViewAsType(source, R.id.tv_douyinaccount, "field 'tv_douyinaccount'", TextView.class);
    target.tv_huoshanaccount = Utils.findRequiredViewAsType(source, R.id.tv_huoshanaccount, "field 'tv_huoshanaccount'", TextView.class);
    target.tv_kuaishouaccount = Utils.findRequiredViewAsType(source, R.id.tv_kuaishouaccount, "field 'tv_kuaishouaccount'", TextView.class);
    target.tv_quanminaccount = Utils.findRequiredViewAsType(source, R.id.tv_quanminaccount, "field 'tv_quanminaccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocailPreviewActivity target = this.target;
    // A second unbind fails here, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title_text = null;
    target.weixiFra = null;
    target.qqFra = null;
    target.phoneFra = null;
    target.douyinFra = null;
    target.huoshanFra = null;
    target.kuaishouFra = null;
    target.quanminFra = null;
    target.tv_wxaccount = null;
    target.tv_qqaccount = null;
    target.tv_phoneaccount = null;
    target.tv_douyinaccount = null;
    target.tv_huoshanaccount = null;
    target.tv_kuaishouaccount = null;
    target.tv_quanminaccount = null;

    // Listeners are removed through the kept views, since the activity's fields were already
    // nulled above.
    backClick.setOnClickListener(null);
    backClick = null;
    weixiClick.setOnClickListener(null);
    weixiClick = null;
    qqClick.setOnClickListener(null);
    qqClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
    douyinClick.setOnClickListener(null);
    douyinClick = null;
    huoshanClick.setOnClickListener(null);
    huoshanClick = null;
    kuaishouClick.setOnClickListener(null);
    kuaishouClick = null;
    quanminClick.setOnClickListener(null);
    quanminClick = null;
  }
}
