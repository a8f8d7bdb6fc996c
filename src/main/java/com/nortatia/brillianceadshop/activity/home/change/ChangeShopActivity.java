/*
 * Lets the user switch the shop they are working in. initData sets up the list, and doShopList
 * loads the user's shops from UserService and marks the one matching UserManager's current shopId.
 * A tap on another approved shop calls getNewToken, which saves the new token to preferences and
 * the new shopId to UserManager. It then returns RESULT_OK with that id and finishes. Every
 * network callback first checks isFinishing, so a closing activity is never updated, and errors go
 * to UserLoginManager.
 */
package com.nortatia.brillianceadshop.activity.home.change;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.LoginShopListAdapter;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.LoginShopListModel;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换店铺
 */
public class ChangeShopActivity extends BaseAct {

    @Bind(R.id.rv_shoplist)
    RecyclerView mRv;

    /**
     * Starts empty and is handed to the adapter so the list can render before the server replies;
     * doShopList later replaces the adapter's data with the server's list.
     */
    List<LoginShopListModel> loginShopListModels = new ArrayList<>();

    LoginShopListAdapter shopListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "选择店铺");

        mRv.setLayoutManager(new LinearLayoutManager(this));
        shopListAdapter = new LoginShopListAdapter(R.layout.item_loginshoplist, loginShopListModels);
        mRv.setAdapter(shopListAdapter);
        doShopList();
        shopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // 判断是否已经选中，如果选中则点击不执行操作
                if (shopListAdapter.getData().get(position).getSelect() == 1) {
                    // Tapping the shop already in use does nothing: select is 1 only for the row
                    // doShopList matched to UserManager's current shopId.
                    return;
                }
                // 审核状态为已通过才能点击
                if (shopListAdapter.getData().get(position).getCheckStatus() == 1) {
                    // Only a checkStatus of 1 starts a switch, and other statuses ignore the tap.
                    // After a 300 ms delay the row at the tapped position is read again from the
                    // adapter's data as it stands when the runnable runs.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            long newShopId = shopListAdapter.getData().get(position).getShopId();
                            ChangeShopActivity.this.getNewToken(newShopId);
                        }
                    }, 300);
                }
            }
        });
    }

    /**
     * 获取指定店铺新token
     */
    private void getNewToken(final long newShopId) {
        UserService userService = new UserService();
        userService.switchPhysicalShopId(newShopId, new RxSubscriber<String>(this) {
            @Override
            public void getNext(String s) {
                // 获取新token成功后保存新token
                if (ChangeShopActivity.this.isFinishing()) {
                    return;
                }
                // An empty token saves nothing and sets no result, so the activity stays open on
                // the list.
                if (!com.my.base.commonui.utils.TextUtils.isEmpty(s)) {
                    // Stores the token under key sbljToken in the private SBLJToken preferences
                    // file; apply writes it asynchronously.
                    SharedPreferences sp = getSharedPreferences("SBLJToken", Context.MODE_PRIVATE);
                    SharedPreferences.Editor userInfo = sp.edit();
                    userInfo.putString("sbljToken", s);
                    userInfo.apply();
                    // 切换店铺成功也需要把shopId进行更新
                    UserManager.setshopId(newShopId);
                    // The caller receives the new shop id as the long extra shopId with RESULT_OK,
                    // by which point UserManager already holds the same id.
                    Intent intent = new Intent();
                    intent.putExtra("shopId", newShopId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void getError(String e) {
                if (ChangeShopActivity.this.isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ChangeShopActivity.this, e);
            }
        });
    }

    private void doShopList() {
        UserService userService = new UserService();
        userService.doShopList(UserManager.getuserId(), UserManager.getshopId(), new RxSubscriber<List<LoginShopListModel>>(this) {
            @Override
            public void getNext(List<LoginShopListModel> shopListModels) {
                if (ChangeShopActivity.this.isFinishing()) {
                    return;
                }
                // An empty reply skips setNewData, so the list keeps its initial empty data.
                if (shopListModels.size() > 0) {
                    // 处理shopList，选中当前在用的店铺
                    for (int i = 0; i < shopListModels.size(); i++) {
                        // 选中当前在用的店铺
                        if (shopListModels.get(i).getShopId().equals(UserManager.getshopId())) {
                            // Rows whose shopId equals the current one get select 1 and all others
                            // get 0; the click listener relies on this flag to ignore taps on the
                            // shop in use.
                            shopListModels.get(i).setSelect(1);
                        } else {
                            shopListModels.get(i).setSelect(0);
                        }
                    }
                    shopListAdapter.setNewData(shopListModels);
                }
            }

            @Override
            public void getError(String e) {
                if (ChangeShopActivity.this.isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ChangeShopActivity.this, e);
            }
        });
    }

}
