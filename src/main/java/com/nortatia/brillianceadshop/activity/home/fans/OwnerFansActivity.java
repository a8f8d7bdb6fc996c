/*
 * Shows the current user's fans in one FansAndPerFragment tagged "store", with the tab strip
 * hidden. initData sets the back button and the plain title, then initFl attaches the fragment.
 * setCount can later replace the title with a total count.
 */
package com.nortatia.brillianceadshop.activity.home.fans;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.fragment.FansAndPerFragment;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

/**
 * 我的粉丝页面
 */

public class OwnerFansActivity extends BaseAct {
    @Bind(R.id.owner_fans_tab)
    TabLayout ownerFansTab;
    private FansAndPerFragment fansStore;
    /**
     * Adds both counts for the title. A total of zero keeps the bare title; otherwise, for
     * example, store 3 and person 4 give 粉丝(7).
     */
    public void setCount(int store,int person){
        int total=store+person;
        if(total==0){
            ActionBarWhite.setTitle(this,"粉丝");
        }else {
            ActionBarWhite.setTitle(this, "粉丝("+total+")");
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_owner_fans;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this,"粉丝");
        ownerFansTab.setVisibility(View.GONE);
        initFl();
    }

    private void initFl(){
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        // Looking the fragment up by its tag first reuses one the FragmentManager restored after
        // recreation, instead of adding a second copy.
        fansStore=(FansAndPerFragment) fragmentManager.findFragmentByTag("store");
        if (fansStore == null) {
            fansStore=FansAndPerFragment.newInstance("store");
            transaction.add(R.id.owner_fans_fl,fansStore,"store");
        }
        transaction.show(fansStore);
        transaction.commit();
    }
}
