/*
 * Lets the user choose which server base URL the app talks to and toggle the checkout flag, then
 * applies both on confirm. initData shows the current HttpConfig.API in textConnect and fills the
 * list from getIp. Tapping a row or typing an address and pressing text_select both write the
 * pending choice into textConnect. Nothing takes effect until onViewClicked copies textConnect
 * into HttpConfig.API, resets RxHttpUtils, persists the URL and checkout flag through UserManager,
 * and finishes.
 */
package com.nortatia.brillianceadshop.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.IpConnectAdapter;
import com.nortatia.brillianceadshop.base.MyApplication;
import com.nortatia.brillianceadshop.bean.IpBean;
import com.kyleduo.switchbutton.SwitchButton;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.HttpConfig;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnectActivity extends BaseAct {

    @Bind(R.id.text_connect)
    TextView  textConnect;
    @Bind(R.id.edit_connect)
    EditText  editConnect;
    @Bind(R.id.list_view)
    ListView  listView;
    @Bind(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * Backing data for listView; the same list object is handed to mAdapter, and select flags are
     * changed on its items in place.
     */
    private List<IpBean> mList;
    private IpConnectAdapter mAdapter;

    /**
     * Inverse of the switch state, so checked means false; onViewClicked stores it into
     * MyApplication.closeCheckout.
     */
    private boolean isClose;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_connect;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "TEST USE");
        ActionBarWhite.showBack(this);

        // Starts from the URL already in use, so confirming without any change keeps it.
        textConnect.setText(HttpConfig.API);

        mList = getIp();
        mAdapter = new IpConnectAdapter(this, mList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mList == null || mList.size() <= 0) {
                    return;
                }
                // The tapped row's address becomes the pending choice, and only the tapped item is
                // flagged selected before the list is handed back to the adapter.
                textConnect.setText(mList.get(position).getIp());

                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i ++) {
                        if (position == i) {
                            mList.get(i).setSelect(true);
                        } else {
                            mList.get(i).setSelect(false);
                        }
                    }
                    if (mAdapter != null) {
                        mAdapter.setList(mList);
                    }
                }
            }
        });
        findViewById(R.id.text_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String inputIp = editConnect.getText().toString();
                if (TextUtils.isEmpty(inputIp)) {
                    return;
                }
                if (!inputIp.endsWith("/")) {
                    inputIp = inputIp + "/";
                }
                if (!inputIp.contains("://")) {
                    inputIp = "http://" + inputIp;
                }
                textConnect.setText(inputIp);
                // The field is cleared and every list selection is removed, because the typed URL
                // is not one of the rows.
                editConnect.setText("");

                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i ++) {
                        mList.get(i).setSelect(false);
                    }
                    if (mAdapter != null) {
                        mAdapter.setList(mList);
                    }
                }
            }
        });

        // The switch shows the opposite of the stored checkout flag, so a saved true leaves it
        // unchecked.
        isClose = UserManager.getCheckout();
        switchButton.setChecked(!isClose);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isClose = !isChecked;
            }
        });
    }



    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        String api = textConnect.getText().toString();
        // An empty textConnect leaves the API untouched. Otherwise the static HttpConfig.API is
        // assigned first, then RxHttpUtils.resetApi runs, then UserManager stores the same string.
        if (!TextUtils.isEmpty(api)) {
            HttpConfig.API = api;
            RxHttpUtils.resetApi();
            UserManager.setApi(api);
        }
        // The checkout flag is saved whether or not the URL changed.
        MyApplication.closeCheckout = isClose;
        UserManager.setCheckout(MyApplication.closeCheckout);
        LogUtils.d("XXX", "connect ip : " + HttpConfig.API);
        finish();

    }

    /**
     * Builds a fresh list of fixed server entries in display order, with no entry marked selected
     * here.
     */
    private List<IpBean> getIp() {
        List<IpBean> ipList = new ArrayList<>();
        IpBean bean = new IpBean();
        bean.setIp("https://shop-api.example/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://shop-test.example/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://192.168.1.157:8080/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://192.168.1.157/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://192.168.1.178:8080/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://staging.example:10086/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://192.168.1.163:8080/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://192.168.1.158:8080/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://staging.example:10086/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://staging.example:8080/");
        ipList.add(bean);

        bean = new IpBean();
        bean.setIp("http://203.0.113.10:7788/");
        ipList.add(bean);

        return ipList;
    }
}
