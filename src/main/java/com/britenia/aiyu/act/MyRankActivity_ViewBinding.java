/*
 * Connects MyRankActivity to its layout: the constructor finds the title and list views by id in
 * the source view and puts them in the activity's fields, and gives the back button a debounced
 * listener that calls back. unbind, allowed once, nulls those fields and detaches the listener.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;

public class MyRankActivity_ViewBinding implements Unbinder {
  private MyRankActivity target;

  private View backView;

  @UiThread
  public MyRankActivity_ViewBinding(MyRankActivity target){
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRankActivity_ViewBinding(final MyRankActivity target, View source){
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, if a view is missing or of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    MyRankActivity target = this.target;
    // A second call throws since target is already null.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
