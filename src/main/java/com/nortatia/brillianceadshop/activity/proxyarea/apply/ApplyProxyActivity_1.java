/*
 * Lets the user pick a region one, two or three levels deep and hands the choice to a confirmation
 * screen. Regions are fetched level by level through UserService: the first level fills mList, and
 * each pick in the AddressSelector fetches that region's children and hangs them on the chosen
 * entry before refreshing the selector. The three depth buttons rebuild the selector with that
 * many tabs. A ProxyAreaPriceMsg arriving over EventBus decides whether the apply button is
 * enabled and which area id and name it will submit. When the confirm screen returns RESULT_OK,
 * this screen also finishes with RESULT_OK.
 */
package com.nortatia.brillianceadshop.activity.proxyarea.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.model.msg.ProxyAreaPriceMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.addressselector.AddressSelector;
import com.nortatia.brillianceadshop.view.addressselector.OnItemClickListener;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ApplyProxyActivity_1 extends BaseAct {

    @Bind(R.id.address)
    AddressSelector addressSelector;
    @Bind(R.id.text_area)
    TextView textArea;
    @Bind(R.id.text_city)
    TextView textCity;
    @Bind(R.id.text_province)
    TextView textProvince;
    @Bind(R.id.text_apply)
    TextView textApply;

    /**
     * First-level regions from the server. Child lists are attached onto these entries in place as
     * the user drills down, so the whole tree grows inside this one list.
     */
    private List<CityBean> mList = new ArrayList<>();
    private List<CityBean> mCityList = new ArrayList<>();
    /**
     * Index of the chosen entry in the selector's first tab, -1 until one is chosen; position2
     * below is the same for the second tab and indexes the child list of mList at position1.
     */
    private int position1 = -1;
    private int position2 = -1;
    /**
     * Level from the latest ProxyAreaPriceMsg; 2 or higher enables applying.
     */
    private int mLevel;
    private int mTabCount;      //初始页选择地区等级
    /**
     * Id and name of the last entry returned by addressSelector.confirm(), sent on to the confirm
     * screen.
     */
    private String proxyArea;
    private int proxyAreaId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_proxy;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids a second registration, which EventBus rejects with an exception;
        // onDestroy unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "运营代理申请");
        ActionBarWhite.showBack(this);
    }

    @Override
    public void requestData() {
        //查询所有区域(首次只查询一级区域)
        getAllRegions(0L, true);
    }


    @OnClick({R.id.text_area, R.id.text_city, R.id.text_province, R.id.text_apply})
    public void onViewClick(View view) {
        // Each depth button rebuilds the selector for its depth, while text_apply submits whatever
        // id handlerMsg last stored.
        switch (view.getId()) {
            case R.id.text_area:
                initTabView(3, false);
                break;
            case R.id.text_city:
                initTabView(2, false);
                break;
            case R.id.text_province:
                initTabView(1, false);
                break;
            case R.id.text_apply:
                commitAgency(proxyAreaId);
                break;
        }
    }

    /**
     * Resets the apply button to its disabled prompt, because an earlier choice may not fit the
     * new depth. Then it highlights the button for that depth and rebuilds the selector. tab 1
     * highlights textProvince and 2 highlights textCity; any other value, such as 3, falls to the
     * textArea branch.
     */
    private void initTabView(int tab, boolean isFirst) {
        textApply.setText("请选择代理区域");
        textApply.setEnabled(false);

        mTabCount = tab;

        if (mTabCount == 1) {
            textProvince.setBackground(getResources().getDrawable(R.drawable.menu_tab_select));
            textProvince.setTextColor(getResources().getColor(R.color.white));
            textCity.setBackground(getResources().getDrawable(R.drawable.menu_tab_non_select));
            textCity.setTextColor(getResources().getColor(R.color.textview_666));
            textArea.setBackground(getResources().getDrawable(R.drawable.menu_tab_non_select));
            textArea.setTextColor(getResources().getColor(R.color.textview_666));
        } else if (mTabCount == 2) {
            textCity.setBackground(getResources().getDrawable(R.drawable.menu_tab_select));
            textCity.setTextColor(getResources().getColor(R.color.white));
            textProvince.setBackground(getResources().getDrawable(R.drawable.menu_tab_non_select));
            textProvince.setTextColor(getResources().getColor(R.color.textview_666));
            textArea.setBackground(getResources().getDrawable(R.drawable.menu_tab_non_select));
            textArea.setTextColor(getResources().getColor(R.color.textview_666));
        } else {
            textArea.setBackground(getResources().getDrawable(R.drawable.menu_tab_select));
            textArea.setTextColor(getResources().getColor(R.color.white));
            textProvince.setBackground(getResources().getDrawable(R.drawable.menu_tab_non_select));
            textProvince.setTextColor(getResources().getColor(R.color.textview_666));
            textCity.setBackground(getResources().getDrawable(R.drawable.menu_tab_non_select));
            textCity.setTextColor(getResources().getColor(R.color.textview_666));
        }

        // initCityList returns early while the first level has not loaded, so a tap before the
        // first fetch only restyles the buttons.
        initCityList(mTabCount);
    }

    /**
     * Fetches the children of region id (0 for the first level) and routes them by isParent. true
     * replaces mList and rebuilds the selector with three tabs; false attaches them under the
     * entry chosen in the selector's current tab.
     */
    public void getAllRegions(long id, final boolean isParent) {
        UserService userService = new UserService();
        userService.getRegion(id, new RxSubscriber<List<CityBean>>(this) {
            @Override
            public void getNext(List<CityBean> areas) {
                // The reply can arrive after the user has left, so views of a finishing activity
                // are not touched.
                if (isFinishing()) {
                    return;
                }
                // A null or empty reply changes nothing, so picking a region with no children
                // leaves the selector unrefreshed.
                if (areas != null && areas.size() > 0) {
                    for (int i = 0; i < areas.size(); i++) {
                        areas.get(i).setTag("proxy");
                    }

                    if (isParent) {
                        mList = areas;
                        //初始化子集地区list并显示TABVIEW
                        initTabView(3, true);

                    } else {
                        //查询到的地区添加回原有地区list
                        switch (addressSelector.getTabIndex()) {
                            // Tab 0 means a first-level entry was picked. Its children are
                            // replaced and position2 is reset, because a second-level index from
                            // another parent would point into the wrong list. Example: picking the
                            // fourth first-level entry sets position1 to 3, and the reply becomes
                            // mList.get(3)'s child list.
                            case 0:
                                if (position1 > -1) {
                                    position2 = -1;
                                    mList.get(position1).setChildList(null);
                                    mList.get(position1).setChildList(areas);
                                    addressSelector.refresh(mList.get(position1));
                                }

                                break;
                            // Tab 1 means a second-level entry was picked. The path runs through
                            // position1 and then position2, so both must already be set.
                            case 1:
                                if (position2 > -1) {
                                    mList.get(position1).getChildList().get(position2).setChildList(null);
                                    mList.get(position1).getChildList().get(position2).setChildList(areas);
                                    addressSelector.refresh(mList.get(position1).getChildList().get(position2));
                                }
                                break;
                        }
                    }
                }

            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ApplyProxyActivity_1.this, message);
            }
        });
    }


    private void initCityList(int tab) {
        if (mList == null || mList.size() <= 0) {
            return;
        }

        addressSelector.setTabAmount(tab);
        addressSelector.setCities(mList);
        addressSelector.setMust(true);
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityBean city, int position, int tabPosition) {
                // The index is recorded before fetching because getAllRegions reads position1 and
                // position2 when the reply returns, to decide where the children go.
                if (city != null) {
                    int id = city.getRegionId();
                    //记录当前点击position
                    switch (tabPosition) {
                        case 0:
                            position1 = position;
                            break;
                        case 1:
                            position2 = position;
                            break;
                    }

                    // Only tabs 0 and 1 fetch children; a pick in tab 2 is the deepest level and
                    // fetches nothing.
                    if (tabPosition < 2) {
                        getAllRegions(id, false);

                    }

                }

            }
        });

        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Going back to the first tab discards the whole tree and fetches the first level
                // again, which rebuilds the selector through the isParent path.
                if (tab.getIndex() == 0) {
                    mList.clear();
                    getAllRegions(0L, true);
                }

            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });

    }

    @Subscribe
    public void handlerMsg(ProxyAreaPriceMsg msg) {
        if (msg == null) {
            return;
        }

        // Level 2 or higher enables applying. Level 1 or below keeps the button disabled and, when
        // the selector returns a choice, shows the prompt instead of the area name.
        mLevel = msg.getLevel();
        textApply.setEnabled(mLevel >= 2 ? true : false);
        proxyArea = "";
        // confirm() yields region id to name, and the loop keeps the last entry it visits. If the
        // map is null or empty, proxyArea stays cleared, proxyAreaId keeps its earlier value and
        // the button text is left as it was.
        Map<Integer, String> map = addressSelector.confirm();
        if (map != null && map.size() > 0) {
            for (Map.Entry<Integer, String> entry : map.entrySet()) {
                System.out.println("key= " + entry.getKey() + " and value= "
                        + entry.getValue());
                proxyAreaId = entry.getKey();
                proxyArea = entry.getValue();
            }
            textApply.setText(mLevel >= 2 ? "确认申请：" + proxyArea : "请选择代理区域");
        }
    }

    /**
     * Passes the chosen id, name and level to ApplyConfirmActivity. The request code must match
     * the one checked in onActivityResult.
     */
    private void commitAgency(int proxyAreaId) {
        Intent intent = new Intent(this, ApplyConfirmActivity.class);
        intent.putExtra("proxyAreaId", proxyAreaId);
        intent.putExtra("proxyArea", proxyArea);
        intent.putExtra("level", mLevel);
        startActivityForResult(intent, 3549);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from that confirm screen closes this one and passes RESULT_OK up to the
        // opener; any other result leaves the user here to choose again.
        if (requestCode == 3549 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops handlerMsg from being delivered to a destroyed activity and drops
        // the bus's reference to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
