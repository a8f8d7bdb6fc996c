/*
 * Pager adapter over a fixed list of order fragments supplied by the caller. Tab titles come from
 * one of two arrays, chosen by the identity stored in UserManager and by the isGone flag.
 * getTabView builds a custom tab view with a title and a count badge. Because getItemPosition
 * returns POSITION_NONE, every page is re-created on notifyDataSetChanged.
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
import com.my.base.commonui.config.UserManager;

import java.util.List;

public class OrderFragmentAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;

    /**
     * Five titles used by getPageTitle for identities other than 0 and by getTabView; positions
     * index straight into it, so the fragment list must not be longer than five.
     */
    private String[] title1 = {"待付款", "待发货", "已发货", "已完成", "已关闭"};

    /**
     * Three titles used when the identity is 0, in which case the fragment list must hold at most
     * three pages.
     */
    private String[] title2 = {"待付款", "已完成", "已关闭"};

    private boolean isGone;

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> list, boolean isGone) {
        super(fm);
        this.mFragmentList = list;
        this.isGone = isGone;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        if (mFragmentList != null)
            return mFragmentList.size();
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
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Identity 0 takes priority over isGone; the flag yields a null title only for the other
        // identities.
        if (UserManager.getChooseIdentity() == 0) {
            return title2[position];
        } else if (isGone) {
            return null;
        } else {
            return title1[position];
        }
    }

    /*
     * 更新tab样式、数量
     * */
    public View getTabView(Context mContext, int position, int count) {
        // The title is taken from title1 at the given position; a count above zero shows the badge
        // with that number, and zero or negative hides it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_tab, null);

        TextView textTitle = v.findViewById(R.id.text_title);
        textTitle.setText(title1[position]);

        TextView textCount = v.findViewById(R.id.text_count);

        if (count > 0) {
            textCount.setText(String.valueOf(count));
            textCount.setVisibility(View.VISIBLE);
        } else {
            textCount.setVisibility(View.GONE);
        }
        return v;
    }
}
