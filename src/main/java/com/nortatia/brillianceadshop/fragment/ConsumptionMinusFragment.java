/*
 * Shows a shop's spend-and-give activities and lets the user create, edit or delete them. onResume
 * fetches the list. The callback then switches between the empty layout and a list holding at most
 * one summary row per activity type (1 and 2). It hides the create button once both types exist
 * and otherwise labels it with the missing type. Create and edit go through EditingMovableActivity
 * under request code 3549, and delete goes through delFullGive; in each case the list is fetched
 * again afterwards. Every create path first requires DiscountManagementActivity.discount to be
 * positive.
 */
package com.nortatia.brillianceadshop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.DiscountManagementActivity;
import com.nortatia.brillianceadshop.activity.home.discountmanage.EditingMovableActivity;
import com.nortatia.brillianceadshop.adapter.ConsumptionMinusAdapter;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.model.GetFullGiveForm;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 满减
 */
public class ConsumptionMinusFragment extends BaseFrg {

    /**
     * Handles the three create buttons, all blocked with a toast until the static shop discount is
     * above zero. The two direct buttons open the editor with TYPE 1 and a fixed FullType (1 for
     * voucher, 2 for exchange). The combined button asks for confirmation first, because creating
     * one kind switches off the other.
     */
    @OnClick({R.id.text_create_voucher, R.id.text_create_exchange, R.id.consum_text_discount_create})
    void onClicks(View view){
        switch ( view.getId() ){
            case R.id.text_create_voucher:
                //添加优惠券满赠
                if (DiscountManagementActivity.discount <= 0){
                    ToastUtils.showToast("请先去设置店铺折扣");
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("FullType", 1);
                intent.putExtra("TYPE", 1);
                startActivityForResult(intent.setClass(getActivity(),EditingMovableActivity.class), 3549);
                break;
            case R.id.text_create_exchange:
                //添加礼品卷满赠
                if (DiscountManagementActivity.discount <= 0){
                    ToastUtils.showToast("请先去设置店铺折扣");
                    return;
                }
                Intent intent2=new Intent();
                intent2.putExtra("FullType", 2);
                intent2.putExtra("TYPE", 1);
                startActivityForResult(intent2.setClass(getActivity(),EditingMovableActivity.class), 3549);
                break;
            case R.id.consum_text_discount_create:
                //添加活动
                if (DiscountManagementActivity.discount <= 0){
                    ToastUtils.showToast("请先去设置店铺折扣");
                    return;
                }
                String left = "取消";
                String right = "继续创建";
                String content;
                // The button label, set in doGetFullGiveList, tells which type is still missing,
                // and the dialog names the type that will be switched off.
                if(textCreateDiscount.getText().toString().contains("礼品券")){
                    content="创建礼品券满送活动，将会关闭红包\n满送活动，是否继续创建";
                }else {
                    content="创建红包满送活动，将会关闭礼品券\n满送活动，是否继续创建";
                }
                NormalDialog normalDialog=new NormalDialog(getActivity(),left,right,content);
                normalDialog.setOnBtnClickL(new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                    }
                }, new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        Intent intent3=new Intent();
                        // FullType is read again from the label when the user confirms, so it
                        // follows whatever label is showing at that moment.
                        if (textCreateDiscount.getText().toString().contains("礼品券")){
                            intent3.putExtra("FullType", 2);
                        }else {
                            intent3.putExtra("FullType", 1);
                        }
                        intent3.putExtra("TYPE", 1);
                        // mAdapter exists only after a fetch returned activities; the first row's
                        // open flag is passed to the editor as OpenFullType.
                        if(mAdapter!=null)
                            intent3.putExtra("OpenFullType", mAdapter.getData().get(0).getOpenFullgive());
                        startActivityForResult(intent3.setClass(getActivity(),EditingMovableActivity.class), 3549);
                    }
                });
                normalDialog.show();

        }

    }

    /**
     * 删除满送活动确认框
     */
    private void deleteDialog(final int fullGiveType) {
        String left = null;
        String right = null;
        String content="确定要删除该消费满送活动吗？";
        // The dialog is final so that the anonymous listeners can dismiss it.
        final NormalDialog normalDialog=new NormalDialog(getActivity(),left,right,content);
        normalDialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                normalDialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                // Deletion runs only from the confirm button; the cancel button just dismisses.
                delFullGive(fullGiveType);
                normalDialog.dismiss();
            }
        });
        normalDialog.show();
    }

    @Bind(R.id.view_no_create) View viewNoCreate;
    @Bind(R.id.view_boom) View viewBoom;
    @Bind(R.id.consum_text_discount_create)TextView textCreateDiscount;
    @Bind(R.id.ll_yes_s)View llYesS;
    @Bind(R.id.rl_kong)View viewKong;
    @Bind(R.id.recycler_view)
    RecyclerView mRv;

    /**
     * Replaced on each successful non-empty fetch and null until the first one; the combined
     * create button checks for that null.
     */
    private ConsumptionMinusAdapter mAdapter;

    public static ConsumptionMinusFragment newInstance() {
        return new ConsumptionMinusFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_full_reduction;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume keeps the list current after returning from the editor, on
        // top of onActivityResult's quick visibility update.
        doGetFullGiveList();
    }

    /**
     * 获取消费满减列表
     */
    private void doGetFullGiveList() {
        new UserService().doGetFullGiveList(UserManager.getuserId(), UserManager.getshopId(), 0, new RxSubscriber<GetFullGiveForm>(getActivity()) {
            @Override
            public void getNext(GetFullGiveForm getFullGiveForms) {
                // Callbacks can arrive after the fragment's activity is gone; returning early
                // keeps the views untouched then.
                if (!isActivityAvailable()) return;
                // A null form, a null list or an empty list all fall through to the empty layout
                // in the else branch.
                if (getFullGiveForms!=null && getFullGiveForms.getFormList()!=null && getFullGiveForms.getFormList().size()>0){
                    viewKong.setVisibility(View.GONE);
                    viewNoCreate.setVisibility(View.GONE);
                    llYesS.setVisibility(View.VISIBLE);
                    boolean isCreate1=false,isCreate2=false;
                    // Scans for the first activity of each type and stops once both are found. For
                    // types [1,1,2], isCreate1 is set at index 0 and isCreate2 at index 2.
                    for (int i = 0; i < getFullGiveForms.getFormList().size(); i++) {
                        if (!isCreate1){
                            if (getFullGiveForms.getFormList().get(i).getFullGiveType()==1){
                                isCreate1=true;
                            }
                        }
                        if (!isCreate2){
                            if (getFullGiveForms.getFormList().get(i).getFullGiveType()==2){
                                isCreate2=true;
                            }
                        }
                        if (isCreate1 && isCreate2){
                            break;
                        }
                    }
                    // With both types present nothing more can be created, so the create button
                    // and its bar are hidden. Otherwise the label offers the missing kind: if type
                    // 1 exists it offers the gift voucher, and in every other case the red packet.
                    if (isCreate1 && isCreate2){
                        viewBoom.setVisibility(View.GONE);
                        textCreateDiscount.setVisibility(View.GONE);
                    }else {
                        viewBoom.setVisibility(View.VISIBLE);
                        textCreateDiscount.setVisibility(View.VISIBLE);
                        if (isCreate1){
                            textCreateDiscount.setText("创建礼品券满送");
                        }else {
                            textCreateDiscount.setText("创建红包满送");
                        }

                    }
                    // Rows are summaries built from the whole response. Each row copies the shared
                    // open flag and the response's text for its type, so there is at most one row
                    // per type, ordered type 1 then type 2.
                    List<GetFullGiveForm> mList=new ArrayList<>();
                    if (isCreate1){
                        GetFullGiveForm getFullGiveForm=new GetFullGiveForm();
                        getFullGiveForm.setOpenFullgive(getFullGiveForms.getOpenFullgive());
                        getFullGiveForm.setFullGiveStr(getFullGiveForms.getFullGiveStr(1));
                        getFullGiveForm.setFullType(1);
                        mList.add(getFullGiveForm);
                    }
                    if (isCreate2){
                        GetFullGiveForm getFullGiveForm=new GetFullGiveForm();
                        getFullGiveForm.setOpenFullgive(getFullGiveForms.getOpenFullgive());
                        getFullGiveForm.setFullGiveStr(getFullGiveForms.getFullGiveStr(2));
                        getFullGiveForm.setFullType(2);
                        mList.add(getFullGiveForm);
                    }
                    // The layout manager and adapter are replaced on each fetch, and the child
                    // click listener is registered again on the new adapter.
                    mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mAdapter = new ConsumptionMinusAdapter(R.layout.item_consumption_minus, mList);
                    mRv.setAdapter(mAdapter);
                    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // Edit opens the editor with TYPE 0 plus the row's type and open flag.
                            // Delete asks for confirmation and passes the row's type, not its
                            // position.
                            if (view.getId() == R.id.text_edit){
                                //编辑
                                Intent intent=new Intent();
                                       intent.putExtra("FullType", mAdapter.getData().get(position).getFullType());
                                       intent.putExtra("TYPE", 0);
                                       intent.putExtra("OpenFullType", mAdapter.getData().get(position).getOpenFullgive());
                                       startActivityForResult(intent.setClass(getActivity(),EditingMovableActivity.class), 3549);
                            }else if(view.getId() == R.id.text_delete){
                                //删除
                                deleteDialog(mAdapter.getData().get(position).getFullType());
                            }
                        }
                    });

                }else {
                    // The empty state shows the placeholder views and the create button and hides
                    // the list area; any previous adapter stays attached to the hidden
                    // RecyclerView.
                    viewBoom.setVisibility(View.VISIBLE);
                    viewKong.setVisibility(View.VISIBLE);
                    viewNoCreate.setVisibility(View.VISIBLE);
                    textCreateDiscount.setVisibility(View.VISIBLE);
                    llYesS.setVisibility(View.GONE);
                }

            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable())  return;
                // Errors are handed to the shared UserLoginManager handler rather than shown here.
                UserLoginManager.getInstance().errorMessageHandle(getActivity(),message);
            }
        });
    }

    /**
     * 删除活动
     * @param fullGiveType 1红包 2礼品券
     */
    private void delFullGive(int fullGiveType) {
        // Sends the user id, shop id and type to the server. On success the whole list is
        // refetched, so the rows and the create label reflect the removal.
        new UserService().dodelFullGive(UserManager.getuserId(), UserManager.getshopId(), fullGiveType, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String s) {
                if (!isActivityAvailable())  return;
                doGetFullGiveList();
            }

            @Override
            public void getError(String message) {
                if (!isActivityAvailable())  return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(),message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request code 3549 is handled, and a null data intent changes
        // nothing.
        if (requestCode == 3549 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The returned "data" count, 0 when absent, immediately toggles between the empty
                // and list layouts; the full refresh then follows from onResume.
                int number = data.getIntExtra("data", 0);
                if (number == 0){
                    viewKong.setVisibility(View.VISIBLE);
                    textCreateDiscount.setVisibility(View.VISIBLE);
                    llYesS.setVisibility(View.GONE);
                }else {
                    viewKong.setVisibility(View.GONE);
                    textCreateDiscount.setVisibility(View.GONE);
                    llYesS.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
