/*
 * Binds InvitationShareDialog's views to its fields. The constructor looks up ten views under the
 * given root and writes them into the dialog, then gives the same debounced listener to six of
 * them, and each click is forwarded to target.onclick with the clicked view. unbind undoes both
 * steps: it clears every field and removes every listener. A second unbind throws instead of doing
 * nothing. When a view id changes in the layout, the matching lookup here and the field reset in
 * unbind must change with it.
 */
package com.britenia.aiyu.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.houcheng.aiyu.framwork.widget.roundtextview.RoundFrameLayout;
import com.houcheng.aiyu.framwork.widget.roundtextview.RoundTextView;
import com.britenia.aiyu.R;

/**
 * Binds InvitationShareDialog's views and routes the four share entries and the two tabs to its
 * onclick.
 */
public class InvitationShareDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private InvitationShareDialog target;

  /**
   * The six views that were given listeners, kept so that unbind removes listeners from exactly
   * the same views.
   */
  private View[] clickViews;

  @UiThread
  public InvitationShareDialog_ViewBinding(InvitationShareDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationShareDialog_ViewBinding(final InvitationShareDialog target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, when the id is missing
    // from the root or the view has another type, so a bad layout fails here and not at first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvLinkShare = Utils.findRequiredViewAsType(source, R.id.tvLinkShare, "field 'tvLinkShare' and method 'onclick'", RoundTextView.class);
    target.tvPhotoShare = Utils.findRequiredViewAsType(source, R.id.tvPhotoShare, "field 'tvPhotoShare' and method 'onclick'", RoundTextView.class);
    target.share1 = Utils.findRequiredViewAsType(source, R.id.share1, "field 'share1' and method 'onclick'", LinearLayout.class);
    target.share2 = Utils.findRequiredViewAsType(source, R.id.share2, "field 'share2' and method 'onclick'", LinearLayout.class);
    target.share3 = Utils.findRequiredViewAsType(source, R.id.share3, "field 'share3' and method 'onclick'", LinearLayout.class);
    target.share4 = Utils.findRequiredViewAsType(source, R.id.share4, "field 'share4' and method 'onclick'", LinearLayout.class);
    target.lineFra = Utils.findRequiredViewAsType(source, R.id.lineFra, "field 'lineFra'", RoundFrameLayout.class);
    target.centerLay = Utils.findRequiredViewAsType(source, R.id.centerLay, "field 'centerLay'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // Order does not matter, because each listener passes the clicked view itself to onclick.
    clickViews = new View[]{target.share1, target.share2, target.share3, target.share4, target.tvLinkShare, target.tvPhotoShare};
    for (View view : clickViews) {
      // The debouncing listener drops a click that comes in while an earlier debounced click is
      // still pending, which stops a double tap from firing onclick twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onclick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any further call to unbind hits the check above and
    // throws.
    this.target = null;

    target.recyclerView = null;
    target.tvLinkShare = null;
    target.tvPhotoShare = null;
    target.share1 = null;
    target.share2 = null;
    target.share3 = null;
    target.share4 = null;
    target.lineFra = null;
    target.centerLay = null;
    target.viewpager = null;

    // Removing the listeners stops the views from keeping references to the dialog after unbind.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews = null;
  }
}
