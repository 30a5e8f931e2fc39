/*
 * Binds SearchActivity's search view and result list to their layout views by id and clears them
 * again in unbind, under ButterKnife's Unbinder contract; calling unbind a second time throws
 * IllegalStateException.
 */
package com.britenia.aiyu.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.britenia.aiyu.R;
import com.britenia.aiyu.view.CustomSearchView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no root given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Both lookups are required, so a layout without either id fails when the binding is created.
    target.customSearchView = Utils.findRequiredViewAsType(source, R.id.customSearchView, "field 'customSearchView'", CustomSearchView.class);
    target.search_list_rv = Utils.findRequiredViewAsType(source, R.id.search_list_rv, "field 'search_list_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing both fields lets the views be released while the activity object may live on.
    target.customSearchView = null;
    target.search_list_rv = null;
  }
}
