/*
 * Pages through a fixed list of ready-made views, each view serving as its own page key.
 */
package com.britenia.aiyu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public  class PhotoDetailAdapter extends PagerAdapter {

	private List<View> mPagerViews;

	public PhotoDetailAdapter(List<View> mPagerViews){
		this.mPagerViews = mPagerViews;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = mPagerViews.get(position);
		// The view itself is returned as the page object, which is why isViewFromObject compares
		// by identity.
		container.addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view to remove is looked up by position again, so the list must not change while the
		// pager is showing it.
		container.removeView(mPagerViews.get(position));
	}

	@Override
	public int getCount() {
		// A null list yields zero pages.
		return mPagerViews == null ? 0 : mPagerViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
