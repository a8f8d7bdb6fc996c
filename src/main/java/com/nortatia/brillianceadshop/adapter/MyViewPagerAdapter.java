/*
 * Supplies the pages of a bottom-level pager whose first two pages depend on the identity stored
 * in UserManager. Position 0 gives a home fragment and position 1 an order fragment, each chosen
 * for identities 0 to 3. Position 2 gives the mine fragment. The page count is whatever the caller
 * passes in.
 */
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

public class MyViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Page count reported to the pager; positions above 2 reach the default branch and return
     * null, so the caller passes at most 3.
     */
    private int size;

    public MyViewPagerAdapter(FragmentManager fm,int size) {
        super(fm);
        this.size = size;

    }


    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                // The identity is read on every call, not cached, so each page that is re-created
                // picks up the current choice.
                if (UserManager.getChooseIdentity()==0){
                    return PhysicalStoreFragment.newInstance();
                }else if (UserManager.getChooseIdentity()==1){
                    return DistributionFragment.newInstance();
                }else if (UserManager.getChooseIdentity()==2){
                    return SupplierFragment.newInstance();
                }else if (UserManager.getChooseIdentity()==3){
                    return ProxyFragment.newInstance();
                }
            case 1:
                if (UserManager.getChooseIdentity()==0){
                    return OrderEntityFragment.newInstance();
                }else if (UserManager.getChooseIdentity()==1){
                    return OrderShareFragment.newInstance();
                }else if (UserManager.getChooseIdentity()==2){
                    return OrderFragment.newInstance();
                }else if (UserManager.getChooseIdentity()==3){
                    return OrderProxyFragment.newInstance();
                }
            case 2:
                return MineFragment.newInstance();
            default:return null;
        }
    }

    @Override
    public int getCount() {
        return size;
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which is
     * how a changed identity swaps the first two fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
