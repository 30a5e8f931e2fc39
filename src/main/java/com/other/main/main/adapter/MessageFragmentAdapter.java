/*
 * Feeds a ViewPager fragments and titles from parallel lists indexed by position, on top of
 * FragmentPagerAdapter, which keeps created fragments in the FragmentManager and re-attaches them.
 * instantiateItem records the tag the manager gave each shown fragment, so mTags collects the tags
 * of every page created so far.
 */
package com.other.main.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MessageFragmentAdapter extends FragmentPagerAdapter {
    List<String> titles;
    private List<Fragment> mList;
    ArrayList<String> mTags;

    public MessageFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
        super(fm);
        this.titles = titles;
        mList = list;
        mTags = new ArrayList<>();
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        // instantiateItem runs again whenever a page is re-attached, so the contains check stops
        // the same tag from being added twice.
        if (!mTags.contains(fragmentTag)) {
            mTags.add(fragmentTag);
        }
        return fragment;
    }
}
