/*
 * Supplies the pages and tab titles for a purchase-order ViewPager. It returns fragments from a
 * list the caller owns and labels them with a title array. The array defaults to five titles, one
 * per order stage, unless the three-argument constructor replaces it. The titles are read by
 * position, so the array must be at least as long as the fragment list. getTabView builds a custom
 * tab view with a count badge for the same position.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nortatia.brillianceadshop.R;

import java.util.List;

/**
 * 类描述：订单管理 采购订单
 */

public class OrderPurchaseFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles = {"待付款", "待发货", "待收货", "已完成", "已关闭"};
    private List<Fragment> mFragmentList;

    public OrderPurchaseFragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mFragmentList = list;
    }

    public OrderPurchaseFragmentAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        this.mFragmentList = list;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of failing.
        if (mFragmentList != null) {
            return mFragmentList.size();
        }
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
        // a replaced fragment list shows up at once.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }


    /**
     * Inflates a tab with no parent, titled by position. The badge shows the count only when it is
     * above zero: a count of 3 shows "3", and 0 or a negative count hides it.
     */
    public View getTabView(Context context, int position, int count) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        TextView textTitle = view.findViewById(R.id.text_title);
        textTitle.setText(mTitles[position]);
        TextView textCount = view.findViewById(R.id.text_count);
        if (count > 0) {
            textCount.setText(String.valueOf(count));
            textCount.setVisibility(View.VISIBLE);
        } else {
            textCount.setVisibility(View.GONE);
        }

        return view;
    }


}
