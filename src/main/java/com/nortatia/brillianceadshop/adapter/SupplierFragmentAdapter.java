/*
 * Supplies the selling, under-shelf and sold-out product fragments to a ViewPager. Each fragment
 * receives the current goods type under the "goodsType" argument key. The page count comes from
 * the titles array length, and getItem returns null for any position other than 0, 1 or 2.
 */
package com.nortatia.brillianceadshop.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortatia.brillianceadshop.fragment.SupplierSellingProductFragment;
import com.nortatia.brillianceadshop.fragment.SupplierSoldOutFragment;
import com.nortatia.brillianceadshop.fragment.SupplierUnderShelfFragment;

public class SupplierFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle;
    private String mGoodsType;

    public SupplierFragmentAdapter(FragmentManager fm, final String[] tabTitle, String goodsType) {
        super(fm);
        this.tabTitle = tabTitle;
        mGoodsType = goodsType;
    }

    /**
     * Only fragments built afterwards by getItem see the new type; with the library's default
     * position handling, existing pages keep the argument they were created with.
     */
    public void setGoodsType(String goodsType) {
        mGoodsType = goodsType;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh Bundle per call means fragments never share an argument object.
        Bundle bundle = new Bundle();
        bundle.putString("goodsType", mGoodsType);
        switch (position) {
            case 0: {
                Fragment fragment = new SupplierSellingProductFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                Fragment fragment = new SupplierUnderShelfFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            case 2: {
                Fragment fragment = new SupplierSoldOutFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        // The titles array length sets the page count, while getItem builds fragments only for
        // positions 0 to 2.
        return tabTitle.length;
    }
}
