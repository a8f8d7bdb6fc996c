/*
 * Supplies the pages of a titled pager. The page count follows the caller's title array, while
 * only position 0 maps to a fragment: a new WholeShopDiscountFragment.
 */
package com.nortatia.brillianceadshop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortatia.brillianceadshop.fragment.WholeShopDiscountFragment;

/**
 * 营销推广 of a physical shop: the one page 整店折扣 (whole-shop discount).
 */
public class MyFragmentDiscountManagementAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle;

    public MyFragmentDiscountManagementAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // A new instance is made on each call; FragmentStatePagerAdapter asks for one when it
        // holds no live fragment for that position.
        switch (position) {
            case 0:
                return WholeShopDiscountFragment.newInstance();
        }
        return null;
    }

    @Override
    public int getCount() {
        // A null title array gives zero pages.
        return tabTitle == null ? 0 : tabTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
