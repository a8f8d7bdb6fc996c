/*
 * Supplies a pager with three red-packet list pages in a fixed order: the shareable list, the
 * taken list and the expired list. A new fragment is created whenever the pager asks for a
 * position, and the page titles come from the caller's array.
 */
package com.nortatia.brillianceadshop.adapter.redshareadapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortatia.brillianceadshop.fragment.shareredpacks.CanShareRedPacksFragment;
import com.nortatia.brillianceadshop.fragment.shareredpacks.ExpiredRedPacksFragment;
import com.nortatia.brillianceadshop.fragment.shareredpacks.TakenRedPacksFragment;

/**
 * 分享红包: 可分享, 已领完, 已过期.
 */
public class ActivityShareRedPacksFMAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle;

    public ActivityShareRedPacksFMAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0, 1 and 2 map to a fragment type; any other position returns null.
        switch (position) {
            case 0:
                return CanShareRedPacksFragment.newInstance();
            case 1:
                return TakenRedPacksFragment.newInstance();
            case 2:
                return ExpiredRedPacksFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        // The page count follows the length of the title array, or zero for a null array.
        // getPageTitle indexes that same array.
        return tabTitle == null ? 0 : tabTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
