/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists read by the same
 * position, so titles needs at least as many entries as the fragment list. Because getItemPosition
 * returns POSITION_NONE, each notifyDataSetChanged makes the pager discard and rebuild its pages,
 * so replaced fragments in the list actually appear.
 */
package com.other.main.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeetViewPageAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> arrayList;
    List<String> titles;
    ArrayList<String> mTags;

    public MeetViewPageAdapter(FragmentManager fm, ArrayList<Fragment> arrayList,
                               List<String> titles) {
        super(fm);
        this.arrayList = arrayList;
        this.titles = titles;
        mTags = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * viewpager刷新就要再重写下面的方法
     */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
