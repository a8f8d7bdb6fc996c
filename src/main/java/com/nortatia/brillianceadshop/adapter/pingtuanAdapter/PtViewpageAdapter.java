/*
 * Builds the selling-state pages of a pager when they are needed. Each page is a new
 * PtSellingProductFragment that carries its page index, and the tab titles come from the array the
 * caller passes.
 */
package com.nortatia.brillianceadshop.adapter.pingtuanAdapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortatia.brillianceadshop.fragment.ptfragment.PtSellingProductFragment;

/**
 * 拼团商品管理: 在售, 下架 and 售罄 pages, each a PtSellingProductFragment for its page index.
 */
public class PtViewpageAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle;

    public PtViewpageAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0, 1 and 2 each get a new fragment built with that same index; any other
        // position returns null.
        switch (position) {
            case 0:
            case 1:
            case 2:
                return PtSellingProductFragment.newInstance(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        // The page count is the number of titles, or zero when the array is null. getPageTitle
        // reads the same array by position.
        return tabTitle == null ? 0 : tabTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
