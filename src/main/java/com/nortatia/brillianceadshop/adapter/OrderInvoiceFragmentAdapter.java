package com.nortatia.brillianceadshop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 订单开票: pages for invoice state 0 (待开票) and 1 (已开票).
 */
public class OrderInvoiceFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * The titles are fixed. The caller's list must put the 待开票 page first and the 已开票 page second
     * to match them.
     */
    private String[] mTitles = {"待开票", "已开票"};
    private List<Fragment> mFragmentList;

    /**
     * The pages are the caller's fragments, in order; a null list yields zero pages.
     */
    public OrderInvoiceFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mFragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // With a null list the count is 0, so the pager never calls this.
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
