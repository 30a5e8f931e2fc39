/*
 * Pages a list of videos with one fragment per item. getItem builds a VideoPlayFragment that
 * carries the item and its position. instantiateItem and destroyItem keep tempFragmentMap in step
 * with the live pages, and setPrimaryItem records the page in view. After setUrlList, the pager
 * needs notifyDataSetChanged before it shows the new count.
 */
package com.britenia.aiyu.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.britenia.aiyu.been.FindVideoBean;
import com.britenia.aiyu.fragment.VideoPlayFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小视频上下翻页：每个视频一页 VideoPlayFragment，已创建的页按位置（字符串）记在 tempFragmentMap
 */
public class VerticalViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Keyed by the position as a string, such as "3". It holds only pages the pager currently
     * keeps, so looking up a page far from the current one returns null.
     */
    public Map<String, Fragment> tempFragmentMap = new HashMap<>();
    private List<FindVideoBean> urlList = new ArrayList<>();
    private Fragment currentFragment;

    public VerticalViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setUrlList(List<FindVideoBean> urlList) {
        // Replaces the list by reference; getCount follows it, and a null list gives zero pages.
        this.urlList = urlList;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem(int position) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        // Passed as Serializable, so the fragment can still read it after being recreated from its
        // arguments.
        args.putSerializable(VideoPlayFragment.DATA, urlList.get(position));
        args.putInt(VideoPlayFragment.POSTION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state without calling
        // getItem, so filling the map here covers both paths.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        tempFragmentMap.put("" + position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed before the superclass tears the page down.
        tempFragmentMap.remove("" + position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The pager calls this as the page in view settles, so currentFragment stays null until
        // the first call.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return urlList == null ? 0 : urlList.size();
    }
}
