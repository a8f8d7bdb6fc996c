/*
 * Maps pager positions 0, 1 and 2 to new instances of the disclosed, undisclosed and in-progress
 * fragments. The page count and titles come from the caller's array, so the titles must be in that
 * same order.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortatia.brillianceadshop.fragment.wzyx.MillionMyJoinDisclosedFragment;
import com.nortatia.brillianceadshop.fragment.wzyx.MillionMyJoinDoingFragment;
import com.nortatia.brillianceadshop.fragment.wzyx.MillionMyJoinUndisclosedFragment;

/**
 * 我的参与: 已揭晓, 未揭晓, 进行中 (in the order of the titles).
 */
public class MillionUnitMyJoinFMAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle;

    public MillionUnitMyJoinFMAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment; a position above 2 gets null.
        switch (position) {
            case 0:
                return MillionMyJoinDisclosedFragment.newInstance();
            case 1:
                return MillionMyJoinUndisclosedFragment.newInstance();
            case 2:
                return MillionMyJoinDoingFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null title array gives zero pages; otherwise there is one page per title.
        return tabTitle == null ? 0 : tabTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
