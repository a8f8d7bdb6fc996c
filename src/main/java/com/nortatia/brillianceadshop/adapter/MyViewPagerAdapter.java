package com.nortatia.brillianceadshop.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.nortatia.brillianceadshop.fragment.main.DistributionFragment;
import com.nortatia.brillianceadshop.fragment.main.PhysicalStoreFragment;
import com.nortatia.brillianceadshop.fragment.main.ProxyFragment;
import com.nortatia.brillianceadshop.fragment.main.SupplierFragment;
import com.nortatia.brillianceadshop.fragment.mine.MineFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderEntityFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderProxyFragment;
import com.nortatia.brillianceadshop.fragment.order.OrderShareFragment;
import com.my.base.commonui.config.UserManager;

/**
 * Page layout depends on the chosen identity: page 0 is the identity's main page, page 1 its order
 * page, page 2 always the mine page.
 */
public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The count comes from the caller; positions at or above 3 get null from getItem.
     */
    private int size;

    public MyViewPagerAdapter(FragmentManager fm,int size) {
        super(fm);
        this.size = size;

    }


    @Override
    public Fragment getItem(int position) {
        // Position 0 or 1 with an identity outside 0..3 has no return in its case, falls through
        // to the next case, and ends up on the mine page.
        switch (position){
            case 0:
                if (UserManager.getChooseIdentity()==0){
                    PhysicalStoreFragment physicalStoreFragment = PhysicalStoreFragment.newInstance();
                    return physicalStoreFragment;
                }else if (UserManager.getChooseIdentity()==1){
                    DistributionFragment distributionFragment = DistributionFragment.newInstance();
                    return distributionFragment;
                }else if (UserManager.getChooseIdentity()==2){
                    SupplierFragment supplierFragment = SupplierFragment.newInstance();
                    return supplierFragment;
                }else if (UserManager.getChooseIdentity()==3){
                    ProxyFragment proxyFragment = ProxyFragment.newInstance();
                    return proxyFragment;
                }
            case 1:
                if (UserManager.getChooseIdentity()==0){
                    OrderEntityFragment orderEntityFragment = OrderEntityFragment.newInstance();
                    return orderEntityFragment;
                }else if (UserManager.getChooseIdentity()==1){
                    OrderShareFragment orderShareFragment = OrderShareFragment.newInstance();
                    return orderShareFragment;
                }else if (UserManager.getChooseIdentity()==2){
                    OrderFragment orderFragment = OrderFragment.newInstance();
                    return orderFragment;
                }else if (UserManager.getChooseIdentity()==3){
                    OrderProxyFragment orderProxyFragment = OrderProxyFragment.newInstance();
                    return orderProxyFragment;
                }
            case 2:
                MineFragment mineFragment = MineFragment.newInstance();
                return mineFragment;
            default:return null;
        }
    }

    @Override
    public int getCount() {
        return size;
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
     * change of identity swaps the fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
