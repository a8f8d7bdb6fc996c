/*
 * Static tutorial page: the layout holds all the content, and initData only adds the back arrow
 * and the title.
 */
package com.nortatia.brillianceadshop.activity.login.register;

import android.os.Bundle;

import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.nortatia.brillianceadshop.R;

/**
 * 绑定教程：注册时如何绑定邀请人
 */
public class BindingTutorialActivity extends BaseAct {

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_tutorial;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "绑定教程");
    }
}
