/*
 * Lets the user pick a shop category on the left and its labels on the right, then either hands
 * the choice straight back to the caller or saves it on the server first. httpData loads the
 * categories, and addLeft then addRight build the adapters; a left tap swaps the right list to
 * that category's labels, and a right tap makes one label the only selected one. The confirm
 * button collects the flagged label ids and returns them at once when type_key is "notSubmitted";
 * otherwise it joins them and calls commitData, which returns the same extras only after the
 * update succeeds.
 */
package com.nortatia.brillianceadshop.activity.login.ownercertification;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.ClassLeftAdapter;
import com.nortatia.brillianceadshop.adapter.ClassRightAdapter;
import com.nortatia.brillianceadshop.api.service.LoginService;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.user.StoreCategoryModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.LogUtils;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopClassificationActivity extends BaseAct {
    @Bind(R.id.rv_classification_left)
    RecyclerView rv_classification_left;
    @Bind(R.id.rv_classification_right)
    RecyclerView rv_classification_right;
    ClassLeftAdapter classLeftAdapter;
    ClassRightAdapter classRightAdapter;
    /**
     * All categories from the last load; the left adapter is built over this list, and a left tap
     * resets every entry's select flag.
     */
    List<StoreCategoryModel> classBeanList = new ArrayList<>();
    /**
     * Labels of the category currently chosen on the left; the right adapter is built over it and
     * the confirm button scans its select flags.
     */
    List<StoreCategoryModel.LabelsBean> classBeanList_Label = new ArrayList<>();
    public final static int REQUEST_SHOP_class = 10015; //完善店铺信息年分类界面回调码
    private Long commodityCategoriesId;  //左边选中分类ID
    ArrayList<String> list_physicalLabelId = new ArrayList<>();  //右边所有选中的
    /**
     * Name of the latest chosen label, returned as data_classification; it becomes the first label
     * of the first category once loading succeeds.
     */
    private String classification = "";
    /**
     * Picks the confirm path; only the exact value "notSubmitted" skips the server update.
     */
    private String type_key = "";
    /**
     * Label ids joined for the physicalLabels request parameter.
     */
    private String fulei = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_classification;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, getString(R.string.shop_classification));
        ActionBarWhite.setRightText(this, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that a second press does not keep ids from the first.
                list_physicalLabelId.clear();
                for (int i = 0; i < classBeanList_Label.size(); i++) {
                    if (classBeanList_Label.get(i).isSelect()) {
                        list_physicalLabelId.add(classBeanList_Label.get(i).getPhysicalLabelId() + "");
                    }
                }
                // type_key starts as "" and is only replaced by a non-empty extra, so this
                // comparison never sees null.
                if (type_key.equals("notSubmitted")) {
                    Intent intent = new Intent();
                    intent.putExtra("data_commodityCategoriesId", commodityCategoriesId);
                    intent.putStringArrayListExtra("data_physicalLabelId", list_physicalLabelId);
                    intent.putExtra("data_classification", classification);
                    // REQUEST_SHOP_class is passed as the result code, so the caller must test for
                    // 10015 in onActivityResult rather than RESULT_OK.
                    setResult(REQUEST_SHOP_class, intent);
                    finish();
                } else {
                    // Joins the ids with underscores, for example "3", "7" becomes "3_7". fulei is
                    // reset first, so an empty selection sends an empty value.
                    fulei = "";
                    for (int i = 0; i < list_physicalLabelId.size(); i++) {
                        if (i == 0) {
                            fulei = list_physicalLabelId.get(i).toString();
                        } else {
                            fulei = fulei + "_" + list_physicalLabelId.get(i).toString();
                        }
                    }
                    //提交
                    Map<String, String> map = new HashMap<>();
                    // commodityCategoriesId is null until the categories have loaded, so nothing
                    // is submitted before that.
                    if (commodityCategoriesId == null) {
                        return;
                    }
                    map.put("commodityCategoriesId", commodityCategoriesId.toString());
                    map.put("physicalLabels", fulei);
                    commitData(map);
                }
            }
        });

        // type_key is replaced only when TextUtils.isEmptys reports the extra as not empty;
        // otherwise it stays "", which leads to the submit path.
        if (!TextUtils.isEmptys(getIntent().getStringExtra("type_key"))) {
            type_key = getIntent().getStringExtra("type_key");
        }
        rv_classification_left.setLayoutManager(new LinearLayoutManager(this));
        rv_classification_right.setLayoutManager(new LinearLayoutManager(this));
        httpData();
    }

    /**
     * Fetches the categories once. On success it replaces both lists, defaults to the first
     * category and its first label, and rebuilds both adapters. On failure it hands the message to
     * UserLoginManager. Both callbacks return early while the activity is finishing, so no views
     * are touched after it closes.
     */
    void httpData() {
        new LoginService().doStoreCategory(new RxSubscriber<List<StoreCategoryModel>>(this) {
            @Override
            public void getNext(List<StoreCategoryModel> storeCategoryModelList) {
                if (isFinishing()) {
                    return;
                }
                LogUtils.d("GJJ", "获取分类成功");
                classBeanList = storeCategoryModelList;
                // Needs at least one category whose first entry has at least one label; an empty
                // list makes get(0) throw.
                classBeanList_Label = classBeanList.get(0).getLabels();
                classification = classBeanList_Label.get(0).getLabelName();
                // addLeft must run before addRight, because a right tap calls notifyDataSetChanged
                // on classLeftAdapter.
                addLeft();
                addRight();
            }

            @Override
            public void getError(String message) {
                LogUtils.d("GJJ", "获取分类shibai");
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShopClassificationActivity.this, message);
            }
        });

    }

    /**
     * Builds the left adapter and makes the first category the current id. A tap flags only the
     * tapped category, clears every label flag in its list, and rebuilds the right list for it.
     */
    void addLeft() {
        classLeftAdapter = new ClassLeftAdapter(R.layout.shopclass_left_listview, classBeanList);
        rv_classification_left.setAdapter(classLeftAdapter);
        //左边默认第一项
        commodityCategoriesId = classBeanList.get(0).getCommodityCategoriesId();
        classLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < classBeanList.size(); i++) {
                    classBeanList.get(i).setSelect(false);
                }
                classBeanList.get(position).setSelect(true);
                //选中左边，更新左边ID，右边labels数据，类名
                commodityCategoriesId = classBeanList.get(position).getCommodityCategoriesId();
                classBeanList_Label = classBeanList.get(position).getLabels();
                for (int i = 0; i < classBeanList_Label.size(); i++) {
                    classBeanList_Label.get(i).setSelect(false);
                }
                // classification falls back to the first label's name, although the reset above
                // leaves no label flagged.
                classification = classBeanList.get(position).getLabels().get(0).getLabelName();
                // A new right adapter is needed because the old one still holds the previous
                // category's label list.
                addRight();
                classRightAdapter.notifyDataSetChanged();
                classLeftAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the right adapter over classBeanList_Label with single selection: a tap clears every
     * flag and sets only the tapped one, so after any tap exactly one label is flagged.
     */
    void addRight() {

        classRightAdapter = new ClassRightAdapter(R.layout.shopclass_right_listview, classBeanList_Label);
        rv_classification_right.setAdapter(classRightAdapter);
        classRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < classBeanList_Label.size(); i++) {
                    classBeanList_Label.get(i).setSelect(false);
                }
                classBeanList_Label.get(position).setSelect(true);  //右边单选样式
                classification = classBeanList_Label.get(position).getLabelName();
                classLeftAdapter.notifyDataSetChanged();
                classRightAdapter.notifyDataSetChanged();
            }
        });
    }

    /*提交分类信息*/
    private void commitData(Map<String, String> map) {
        // Sends the shop id, chosen identity and user id from UserManager along with the map;
        // toString is called on each, so all three must already be set.
        new UserService().doUpdateShopMsg(UserManager.getshopId().toString(), UserManager.getChooseIdentity().toString(), UserManager.getuserId().toString(), map, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                if (isFinishing()) {
                    return;
                }
                LogUtils.d("GJJ", "提交分类成功=======-----");
                Intent intent = new Intent();
                intent.putExtra("data_commodityCategoriesId", commodityCategoriesId);
                intent.putStringArrayListExtra("data_physicalLabelId", list_physicalLabelId);
                intent.putExtra("data_classification", classification);
                setResult(REQUEST_SHOP_class, intent);
                finish();
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShopClassificationActivity.this, message);
            }
        });
    }

}
