/*
 * Binds the views of a VerifyIdentActivity layout into the activity's fields and wires their
 * clicks, then undoes both on unbind. The constructor looks up each required view under a root
 * view. With only the activity given, that root is the window's decor view. For the four clickable
 * views it also keeps a private reference and installs a debouncing listener that forwards to
 * target.onclick. unbind clears the target's fields and removes those listeners through the kept
 * references, and it may run only once per binding.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class VerifyIdentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private VerifyIdentActivity target;

  /**
   * Kept reference to the back view, so unbind can remove its listener after the target's fields
   * are cleared.
   */
  private View view2131296435;

  /**
   * Kept reference to the re_upload_card_font view, for listener removal in unbind.
   */
  private View view2131297476;

  /**
   * Kept reference to the re_upload_card_back view, for listener removal in unbind.
   */
  private View view2131297475;

  /**
   * Kept reference to the btn_submin view, for listener removal in unbind.
   */
  private View view2131296516;

  @UiThread
  public VerifyIdentActivity_ViewBinding(VerifyIdentActivity target) {
    // Using the decor view as the root lets the lookups reach every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyIdentActivity_ViewBinding(final VerifyIdentActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws instead of leaving the field null when the view is missing or has
    // another type.
    target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    // back is both a field and a click target, so the raw view is fetched once, cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296435 = view;
    // The debouncing listener keeps quick repeated taps from reaching onclick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onclick, which must tell the sources apart by the view
        // passed in.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_upload_card_font, "field 're_upload_card_font' and method 'onclick'");
    target.re_upload_card_font = Utils.castView(view, R.id.re_upload_card_font, "field 're_upload_card_font'", RelativeLayout.class);
    view2131297476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_upload_card_back, "field 're_upload_card_back' and method 'onclick'");
    target.re_upload_card_back = Utils.castView(view, R.id.re_upload_card_back, "field 're_upload_card_back'", RelativeLayout.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The card images are bound only as fields, with no listener, so no reference is kept for
    // them.
    target.img_card_font = Utils.findRequiredViewAsType(source, R.id.img_card_font, "field 'img_card_font'", ImageView.class);
    target.img_card_back = Utils.findRequiredViewAsType(source, R.id.img_card_back, "field 'img_card_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submin, "field 'btn_submin' and method 'onclick'");
    target.btn_submin = Utils.castView(view, R.id.btn_submin, "field 'btn_submin'", Button.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Both upload tips are bound as TextView; the lookup fails if the layout uses another class
    // for these ids.
    target.img_upload_tip1 = Utils.findRequiredViewAsType(source, R.id.img_upload_tip1, "field 'img_upload_tip1'", TextView.class);
    target.img_upload_tip2 = Utils.findRequiredViewAsType(source, R.id.img_upload_tip2, "field 'img_upload_tip2'", TextView.class);
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_card_num = Utils.findRequiredViewAsType(source, R.id.edt_card_num, "field 'edt_card_num'", EditText.class);
    target.edt_bank_name = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edt_bank_name'", EditText.class);
    target.edt_bank_num = Utils.findRequiredViewAsType(source, R.id.edt_bank_num, "field 'edt_bank_num'", EditText.class);
    target.edt_alipay_account = Utils.findRequiredViewAsType(source, R.id.edt_alipay_account, "field 'edt_alipay_account'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyIdentActivity target = this.target;
    // A second unbind fails loudly rather than touching an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as cleared even if a later step throws.
    this.target = null;

    target.title_text = null;
    target.back = null;
    target.re_upload_card_font = null;
    target.re_upload_card_back = null;
    target.img_card_font = null;
    target.img_card_back = null;
    target.btn_submin = null;
    target.img_upload_tip1 = null;
    target.img_upload_tip2 = null;
    target.edt_name = null;
    target.edt_card_num = null;
    target.edt_bank_name = null;
    target.edt_bank_num = null;
    target.edt_alipay_account = null;

    // The target's fields are already null here, so the kept references are the only way to reach
    // the views and detach their listeners.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131297476.setOnClickListener(null);
    view2131297476 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
