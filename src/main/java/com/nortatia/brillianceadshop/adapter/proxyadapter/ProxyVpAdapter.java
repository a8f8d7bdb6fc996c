package com.nortatia.brillianceadshop.adapter.proxyadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the agent's home: one page per region the agent holds, then the summary page.
 */
public class ProxyVpAdapter extends FragmentStatePagerAdapter {

    /**
     * mTitles is empty, so every page title is "".
     */
    private String[] mTitles = {};
    private List<Fragment> mFragmentList;

    /**
     * The pages are the caller's fragments, in order; a null list yields zero pages.
     */
    public ProxyVpAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        // The list is held by reference, and its order is the page order: the region pages first,
        // then the summary page.
        this.mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // This is reached only for positions below getCount, so it never runs on a null list.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    /**
     * Titles for a TabLayout set up with the pager; a page past the titles has none.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return position < mTitles.length ? mTitles[position] : "";
    }
}
