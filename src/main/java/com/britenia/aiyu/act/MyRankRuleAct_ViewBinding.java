/*
 * Connects MyRankRuleAct to its layout: the title view found by id in the source view goes into
 * the activity's field, and the back button gets a debounced listener that calls back. unbind
 * clears the field and the listener, and throws if run twice.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class MyRankRuleAct_ViewBinding implements Unbinder {
  private MyRankRuleAct target;

  private View backView;

  @UiThread
  public MyRankRuleAct_ViewBinding(MyRankRuleAct target){
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRankRuleAct_ViewBinding(final MyRankRuleAct target, View source){
    this.target = target;

    View view;
    // Throws, naming the quoted field, if the title view is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0){
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind(){
    MyRankRuleAct target = this.target;
    // A second call throws since the first one nulled target.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
