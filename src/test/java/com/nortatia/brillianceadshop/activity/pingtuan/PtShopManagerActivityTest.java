/*
 * Tests the three-page product manager: tapping a header turns the ViewPager, and a page change
 * moves the visible indicator, so headers and pages stay in step. Page 2 holds a
 * PtGoodsManagerFragment.
 */
package com.nortatia.brillianceadshop.activity.pingtuan;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.ptfragment.PtGoodsManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.nortatia.brillianceadshop.testing.Screens.click;
import static com.nortatia.brillianceadshop.testing.Screens.idle;
import static com.nortatia.brillianceadshop.testing.Screens.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 商品管理 (the earlier three-header form): the headers and the pages follow each other. */
@RunWith(RobolectricTestRunner.class)
public class PtShopManagerActivityTest {

    @Test
    public void aTappedHeaderTurnsThePageAndASwipeMovesTheMark() {
        loggedIn(2, 8, 21);
        // No TestServer is started here, since only the paging and the indicators are checked.
        PtShopManagerActivity manager = Robolectric.buildActivity(PtShopManagerActivity.class).setup().get();
        ViewPager pager = (ViewPager) manager.findViewById(R.id.ptmanager_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pager.getAdapter().instantiateItem(pager, 2) instanceof PtGoodsManagerFragment);

        // The rl_pt_sq header leads to page 2, shows only its own indicator and hides
        // view_indicator_zs.
        click(manager, R.id.rl_pt_sq);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.view_indicator_sq).getVisibility());
        assertEquals(View.INVISIBLE, manager.findViewById(R.id.view_indicator_zs).getVisibility());

        // Setting the page in code stands in for a swipe. idle() is called before the indicators
        // are read, so the page-change update has run.
        pager.setCurrentItem(1);
        idle();
        assertEquals(View.VISIBLE, manager.findViewById(R.id.view_indicator_xj).getVisibility());
        assertEquals(View.INVISIBLE, manager.findViewById(R.id.view_indicator_sq).getVisibility());
    }
}
