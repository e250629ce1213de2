/*
 * Serves a replaceable list of fragments as pager pages, with a parallel list of tab titles;
 * setmFragments swaps both lists at once and tells the pager to refresh.
 */
package com.loper7.base.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their tab titles (for TabLayout.setupWithViewPager).
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();

    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    /**
     * Copies the given lists into the adapter's own, so later edits to the caller's lists do not
     * show; a null list leaves that side empty.
     */
    public void setmFragments(List<? extends Fragment> fragments, List<String> titles) {
        mFragments.clear();
        mTitles.clear();
        if (fragments != null) mFragments.addAll(fragments);
        if (titles != null) mTitles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There may be fewer titles than fragments; pages past the last title get a null title.
        return position < mTitles.size() ? mTitles.get(position) : null;
    }
}
