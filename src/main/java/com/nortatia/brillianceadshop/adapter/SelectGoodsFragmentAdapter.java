package com.nortatia.brillianceadshop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 选择商品: the two goods lists the user picks from, wholesale goods (type "3"/"4") then self-run goods (type "2"/"5").
 */
public class SelectGoodsFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles = {"批发商品", "自营商品"};
    private List<Fragment> mFragmentList;

    /**
     * The pages are the caller's fragments, in order; a null list yields zero pages.
     */
    public SelectGoodsFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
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
        // Titles follow the page order: the wholesale goods page first, then the self-run goods
        // page.
        return position < mTitles.length ? mTitles[position] : "";
    }
}
