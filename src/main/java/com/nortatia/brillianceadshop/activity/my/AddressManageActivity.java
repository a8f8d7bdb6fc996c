/*
 * Keeps the user's addresses in mList, which the adapter renders directly, so every change to
 * mList is followed by notifyDataSetChanged and an update of the empty view. requestData loads the
 * list from UserService. Setting a default, or returning from the add/edit screen, reloads it,
 * while a delete only removes the row locally. In select mode ("Wholesale") results go back to the
 * caller either as a chosen AddressBean or, on back, as the remaining ids; in any other mode no
 * result is set. Every network callback first checks isFinishing, so a reply that arrives after
 * the screen closes touches no views.
 */
package com.nortatia.brillianceadshop.activity.my;

import com.nortatia.brillianceadshop.api.service.UserService;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.AddressManageAdapter;
import com.nortatia.brillianceadshop.bean.AddressBean;
import com.nortatia.brillianceadshop.utils.UserLoginManager;

import java.util.ArrayList;
import java.util.List;


/**
 * 收货地址管理：列表、新增、编辑、删除、设为默认。
 * "gotoType"="Wholesale"（下单页选择地址）时点选一条以 RESULT_OK 返回 "data"（AddressBean）；
 * 直接返回时带回剩余地址的 "addressIds"，下单页据此判断当前地址是否已被删除。
 * "gotoType"="Mine"（我的）时只做管理。
 */
public class AddressManageActivity extends BaseAct {

    /**
     * Request codes for AddAddressActivity; onActivityResult handles both of them the same way.
     */
    private static final int REQUEST_ADD = 1;
    private static final int REQUEST_EDIT = 2;

    private String gotoType;
    /**
     * The adapter is given this same list object, so it is changed in place with clear, addAll and
     * remove rather than replaced; a new list would leave the adapter showing the old one.
     */
    private final List<AddressBean> mList = new ArrayList<>();
    private AddressManageAdapter mAdapter;
    private View viewEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A caller that omits "gotoType" gets the "Mine" management mode.
        gotoType = getIntent().getStringExtra("gotoType");
        if (gotoType == null) {
            gotoType = "Mine";
        }
        // The toolbar back arrow goes through back() just like the hardware key, so both paths
        // return the remaining ids in select mode.
        ActionBarWhite.showBack(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        ActionBarWhite.setTitle(this, isSelect() ? "选择收货地址" : "收货地址管理");
        viewEmpty = findViewById(R.id.tv_address_empty);
        RecyclerView recyclerView = findViewById(R.id.rv_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressManageAdapter(R.layout.item_address_manage, mList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In select mode a tap returns the tapped address as "data" and closes the screen;
                // in management mode it opens the editor instead.
                if (isSelect()) {
                    Intent intent = new Intent();
                    intent.putExtra("data", mList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    edit(mList.get(position));
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.view_default:
                        // Only an address whose defaults flag is not 1 triggers a request, so
                        // tapping the marker of the current default does nothing.
                        if (bean.getDefaults() != 1) {
                            setDefault(bean);
                        }
                        break;
                    case R.id.text_edit:
                        edit(bean);
                        break;
                    case R.id.text_delete:
                        deleteDialog(bean);
                        break;
                }
            }
        });
        findViewById(R.id.btn_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                intent.putExtra("intoType", "ADD");
                intent.putExtra("gotoType", gotoType);
                startActivityForResult(intent, REQUEST_ADD);
            }
        });
    }

    @Override
    public void requestData() {
        getAddressList();
    }

    /**
     * Select mode is on only for the exact string "Wholesale"; initData has already replaced a
     * null mode with "Mine".
     */
    private boolean isSelect() {
        return "Wholesale".equals(gotoType);
    }

    private void edit(AddressBean bean) {
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("intoType", "EDIT");
        intent.putExtra("gotoType", gotoType);
        intent.putExtra("addressInfo", bean);
        startActivityForResult(intent, REQUEST_EDIT);
    }

    private void getAddressList() {
        // Replaces the whole list with the server's copy; a null reply counts as no addresses and
        // shows the empty view.
        new UserService().getUserAddr(UserManager.getuserId(), new RxSubscriber<List<AddressBean>>(this) {
                    @Override
                    public void getNext(List<AddressBean> list) {
                        if (isFinishing()) {
                            return;
                        }
                        mList.clear();
                        if (list != null) {
                            mList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        viewEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void getError(String error) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(AddressManageActivity.this, error);
                    }
                });
    }

    private void deleteDialog(final AddressBean bean) {
        final NormalDialog dialog = new NormalDialog(this, "取消", "删除", "确定删除该收货地址？");
        dialog.show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                delete(bean);
            }
        });
    }

    private void delete(final AddressBean bean) {
        new UserService().deleteUserAddr(UserManager.getuserId(), bean.getAddressId(), new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast("删除成功");
                        // The deleted row is dropped from mList locally without a reload; the
                        // empty view appears once the last address is gone.
                        mList.remove(bean);
                        mAdapter.notifyDataSetChanged();
                        viewEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void getError(String error) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(AddressManageActivity.this, error);
                    }
                });
    }

    /**
     * After success the full list is reloaded instead of the bean being updated locally, so every
     * row's defaults flag comes from the server.
     */
    private void setDefault(AddressBean bean) {
        new UserService().setDefaultAddr(UserManager.getuserId(), bean.getAddressId(),
                new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String s) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtils.showToast("设置成功");
                        getAddressList();
                    }

                    @Override
                    public void getError(String error) {
                        if (isFinishing()) {
                            return;
                        }
                        UserLoginManager.getInstance().errorMessageHandle(AddressManageActivity.this, error);
                    }
                });
    }

    /**
     * 返回：选择地址时带回剩余地址的 id
     */
    private void back() {
        // Example: with addresses 3, 5 and 7 and 5 deleted, the result carries [3, 7]. It is
        // RESULT_OK without a "data" extra, so the caller tells it apart from a selection by which
        // extra is present.
        if (isSelect()) {
            ArrayList<Integer> addressIds = new ArrayList<>();
            for (AddressBean bean : mList) {
                addressIds.add(bean.getAddressId());
            }
            Intent intent = new Intent();
            intent.putExtra("addressIds", addressIds);
            setResult(RESULT_OK, intent);
        }
        // Outside select mode no result is set before finishing.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first KEYCODE_BACK event is handled, so holding the key does not run back()
        // repeatedly; returning true skips the default handling, which would finish without a
        // result.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored and leave the list unchanged.
        if ((requestCode == REQUEST_ADD || requestCode == REQUEST_EDIT) && resultCode == RESULT_OK) {
            //选择地址时，新建或修改后的地址直接作为选择结果
            if (isSelect() && data != null && data.getSerializableExtra("data") != null) {
                // The editor's own intent is passed straight up, so the caller receives the new or
                // edited address under "data", just as with a tap.
                setResult(RESULT_OK, data);
                finish();
                return;
            }
            // In management mode, or when no address came back, the list is reloaded to pick up
            // the saved change.
            getAddressList();
        }
    }
}
