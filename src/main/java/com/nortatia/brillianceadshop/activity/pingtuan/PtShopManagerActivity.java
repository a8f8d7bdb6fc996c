/*
 * Shows a three-tab screen where each tab row, its title text and its indicator line belong to one
 * page of a ViewPager holding three PtGoodsManagerFragment pages. initData collects the titles and
 * indicators into two lists in the same order as the fragments, so index 0, 1 and 2 name the same
 * tab in all three lists. setSelectTitle recolours the titles and toggles the indicators for an
 * index. It is reached from the pager's page-selected callback when the user swipes, and from
 * onViewClicked when a tab row is tapped; a tap also moves the pager without animation.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.pingtuanAdapter.PtGoodsManagerViewPageAdapter;
import com.nortatia.brillianceadshop.fragment.ptfragment.PtGoodsManagerFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class PtShopManagerActivity extends BaseAct implements View.OnClickListener {


    @Bind(R.id.tv_title_zs)
    TextView tvTitleZs;
    @Bind(R.id.view_indicator_zs)
    View viewIndicatorZs;
    @Bind(R.id.rl_pt_zs)
    RelativeLayout rlPtZs;
    @Bind(R.id.tv_title_xj)
    TextView tvTitleXj;
    @Bind(R.id.view_indicator_xj)
    View viewIndicatorXj;
    @Bind(R.id.rl_pt_xj)
    RelativeLayout rlPtXj;
    @Bind(R.id.tv_title_sq)
    TextView tvTitleSq;
    @Bind(R.id.view_indicator_sq)
    View viewIndicatorSq;
    @Bind(R.id.rl_pt_sq)
    RelativeLayout rlPtSq;
    @Bind(R.id.ptmanager_viewpager)
    ViewPager ptmanagerViewpager;

    /**
     * Index i of this list and of lineViews belongs to page i of the pager. setSelectTitle depends
     * on both lists holding exactly three entries.
     */
    private ArrayList<TextView> titleArrayList;
    private ArrayList<View> lineViews;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pt_shop_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "商品管理");
        // Taps on the right-hand action bar text are reported to this activity's onClick.
        ActionBarWhite.setRightText(this, "全部分类", this);
        titleArrayList = new ArrayList<>();
        lineViews = new ArrayList<>();
        // Insertion order fixes each tab's index (zs 0, xj 1, sq 2), and this must match the
        // fragment order below.
        titleArrayList.add(tvTitleZs);
        titleArrayList.add(tvTitleXj);
        titleArrayList.add(tvTitleSq);
        lineViews.add(viewIndicatorZs);
        lineViews.add(viewIndicatorXj);
        lineViews.add(viewIndicatorSq);

        // The three fragments are built with no arguments, so a fragment's position in this list
        // is its only page index.
        List<Fragment> fragmentList = new ArrayList<>();

        PtGoodsManagerFragment ptGoodsManagerFragment1 = new PtGoodsManagerFragment();
        PtGoodsManagerFragment ptGoodsManagerFragment2 = new PtGoodsManagerFragment();
        PtGoodsManagerFragment ptGoodsManagerFragment3 = new PtGoodsManagerFragment();
        fragmentList.add(ptGoodsManagerFragment1);
        fragmentList.add(ptGoodsManagerFragment2);
        fragmentList.add(ptGoodsManagerFragment3);
        PtGoodsManagerViewPageAdapter ptGoodsManagerViewPageAdapter = new PtGoodsManagerViewPageAdapter(getSupportFragmentManager(), fragmentList);
        ptmanagerViewpager.setAdapter(ptGoodsManagerViewPageAdapter);
        ptmanagerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title colours and indicators in step when the user swipes between
                // pages.
                setSelectTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ptmanagerViewpager.setCurrentItem(0);
        ptmanagerViewpager.getOffscreenPageLimit();
    }

    private void setSelectTitle(int position) {
        // The bound of 3 is fixed. A position outside 0..2 leaves every tab unselected: for
        // example, position 3 colours all three titles textview_333333 and hides all three
        // indicators.
        for (int i = 0; i < 3; i++) {
            if (i == position) {
                titleArrayList.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_FF8932));
                lineViews.get(i).setVisibility(View.VISIBLE);
            } else {
                titleArrayList.get(i).setTextColor(ContextCompat.getColor(this, R.color.textview_333333));
                // INVISIBLE, unlike GONE, keeps the line's space in the layout, so the tab row
                // does not shift when the selection changes.
                lineViews.get(i).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick({R.id.rl_pt_zs, R.id.rl_pt_xj, R.id.rl_pt_sq})
    public void onViewClicked(View view) {
        // The direct setSelectTitle call matters when the tapped tab is already the current page,
        // because setCurrentItem to the same item fires no onPageSelected. When the page does
        // change, onPageSelected repeats the same call.
        switch (view.getId()) {
            case R.id.rl_pt_zs:
                setSelectTitle(0);
                // Passing false jumps straight to the page without the scroll animation.
                ptmanagerViewpager.setCurrentItem(0,false);
                break;
            case R.id.rl_pt_xj:
                setSelectTitle(1);
                ptmanagerViewpager.setCurrentItem(1,false);
                break;
            case R.id.rl_pt_sq:
                setSelectTitle(2);
                ptmanagerViewpager.setCurrentItem(2,false);
                break;
        }
    }
}
