/*
 * Shows a fixed, sorted list of courier names and returns the one the user taps to the calling
 * activity. initData fills the list with setData, passes that same list to ExpressAdapter, and
 * registers a click listener that looks entries up by position in it. The list must therefore be
 * filled and sorted before the adapter is set, so that rows and positions agree.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.ExpressAdapter;
import com.nortatia.brillianceadshop.bean.ExpressBean;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 快递选择
 */
public class SelectExpressActivity extends BaseAct {

    @Bind(R.id.list_express)
    ListView mListView;

    /**
     * Shared by the adapter and the click listener; its order after sorting is the order that
     * click positions refer to.
     */
    private List<ExpressBean> mList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_express;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "选择快递");
        setData();
        mListView.setAdapter(new ExpressAdapter(this, mList));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Returns the tapped company name under the key express with RESULT_OK and then
                // closes, so the caller reads it in its activity-result callback.
                intent.putExtra("express", mList.get(position).getCompany());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Appends 18 entries, each built with a second argument of 0; nothing clears mList first, so a
     * second call would list every courier twice.
     */
    private void setData() {
        ExpressBean bean = new ExpressBean("申通快递", 0);
        mList.add(bean);
        bean = new ExpressBean("圆通速递", 0);
        mList.add(bean);
        bean = new ExpressBean("韵达快递", 0);
        mList.add(bean);
        bean = new ExpressBean("邮政快递包裹", 0);
        mList.add(bean);
        bean = new ExpressBean("EMS", 0);
        mList.add(bean);
        bean = new ExpressBean("天天快递", 0);
        mList.add(bean);
        bean = new ExpressBean("京东物流", 0);
        mList.add(bean);
        bean = new ExpressBean("全峰快递", 0);
        mList.add(bean);
        bean = new ExpressBean("国通快递", 0);
        mList.add(bean);
        bean = new ExpressBean("优速快递", 0);
        mList.add(bean);
        bean = new ExpressBean("德邦", 0);
        mList.add(bean);
        bean = new ExpressBean("快捷快递", 0);
        mList.add(bean);
        bean = new ExpressBean("亚马逊", 0);
        mList.add(bean);
        bean = new ExpressBean("宅急送", 0);
        mList.add(bean);
        bean = new ExpressBean("中通快递", 0);
        mList.add(bean);
        bean = new ExpressBean("百世快递", 0);
        mList.add(bean);
        bean = new ExpressBean("顺丰速运", 0);
        mList.add(bean);
        bean = new ExpressBean("TNT快递", 0);
        mList.add(bean);
        // The final order comes from ExpressBean's own comparison, not from the insertion order
        // above.
        Collections.sort(mList);
    }
}
