/*
 * Shows the shop-wide distribution discount and lets the user create, edit or delete it. initData
 * hides the delete button and divider, hooks up the create button, and asks the server for the
 * current value. searchDiscount then shows either an empty state with the create button or a
 * detail layout showing the number. Create and edit open DistributionCreateDiscountActivity for a
 * result, which onActivityResult applies to the same views. Delete goes through a confirmation
 * dialog and a service call that sets the discount to zero, and discountNum carries the shown
 * value between these paths.
 */
package com.nortatia.brillianceadshop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.DistributionCreateDiscountActivity;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;
import com.my.base.commonui.utils.Utils;

import java.math.BigDecimal;

public class DistributionStoreDiscountFragment extends BaseFrg implements View.OnClickListener {
    @Bind(R.id.distribution_store_discount_kong)
    RelativeLayout distributionStoreDiscountKong;
    @Bind(R.id.distribution_store_discount_num)
    TextView distributionStoreDiscountNum;
    @Bind(R.id.distribution_store_discount_create)
    TextView createDiscount;
    @Bind(R.id.distribution_store_discount_delete)
    TextView distributionStoreDiscountDelete;
    @Bind(R.id.distribution_store_discount_ll)
    LinearLayout distributionStoreDiscountLl;
    @Bind(R.id.view_middle_line)
    View view;
    /**
     * Whole-number part of the current discount as text; it is null until searchDiscount or
     * onActivityResult sets it, and it is passed to the edit screen.
     */
    private String discountNum;

    public DistributionStoreDiscountFragment() {
    }

    public static DistributionStoreDiscountFragment newInstance() {
        DistributionStoreDiscountFragment fragment = new DistributionStoreDiscountFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_discount;
    }

    @Override
    public void initData() {
        distributionStoreDiscountDelete.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        // The fragment itself is the create button's listener, so onClick below serves only that
        // button.
        createDiscount.setOnClickListener(this);
        searchDiscount();
    }

    private void searchDiscount() {
        new UserService().searchDiscount(UserManager.getuserId(), UserManager.getshopId(), 1, new RxSubscriber<String>(getActivity()) {
            @Override
            public void getNext(String mapBaseBean) {
                if (!isActivityAvailable()) return;
                // The server sends the discount as text, and "0.00" selects the empty state; any
                // other string is shown as a number.
                if (mapBaseBean.equals("0.00")) {
                    createDiscount.setVisibility(View.VISIBLE);
                    distributionStoreDiscountKong.setVisibility(View.VISIBLE);
                    distributionStoreDiscountLl.setVisibility(View.GONE);
                } else {
                    createDiscount.setVisibility(View.GONE);
                    // Keeps the part before the first dot, so "8.50" becomes "8"; a string without
                    // a dot is kept whole.
                    String[] split = mapBaseBean.split("\\.");
                    discountNum = split[0];
                    distributionStoreDiscountKong.setVisibility(View.GONE);
                    distributionStoreDiscountLl.setVisibility(View.VISIBLE);
                    distributionStoreDiscountNum.setText(discountNum);
                }
            }

            @Override
            public void getError(String s) {
                if (!isActivityAvailable()) return;
                UserLoginManager.getInstance().errorMessageHandle(getActivity(), s);
            }
        });
    }

    @OnClick({R.id.distribution_store_discount_delete, R.id.distribution_store_discount_edit})
    public void onViewClicked(View view) {
        // Clicks are dropped whenever Utils.isFastClick() returns false.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.distribution_store_discount_delete:
                normalDialogDelete();
                break;
            case R.id.distribution_store_discount_edit:
                Intent intent = new Intent(getActivity(), DistributionCreateDiscountActivity.class);
                // Edit sends the same type "1" as the create path and differs from it only by also
                // sending discountNum.
                intent.putExtra("type", "1");
                intent.putExtra("discountNum", discountNum);
                // The request code must match the check in onActivityResult for the result to be
                // applied.
                startActivityForResult(intent, 0x0CCC);
                break;
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void normalDialogDelete() {
        String str = "确定要删除该整店折扣吗？";

        final NormalDialog dialog = new NormalDialog(getActivity(), null, null,
                str);
        dialog.show();
        // The two listeners follow the dialog's button order: the first only closes the dialog,
        // and the second starts the deletion and then closes it.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        delTheDiscount();
                        dialog.dismiss();
                    }
                }
        );
    }

    private void delTheDiscount() {

        // Deletion is sent as a change of the discount to zero, with the same 1 that
        // searchDiscount passes.
        new UserService().doDisributionChangeDiscount(UserManager.getuserId(),
                UserManager.getshopId(), BigDecimal.valueOf(0), 1,
                new RxSubscriber<String>(getActivity()) {

                    @Override
                    public void getNext(String s) {
                        if (!isActivityAvailable()) return;
                        ToastUtils.showToast("折扣已成功删除");
                        // On success the empty view replaces the detail layout without another
                        // search.
                        distributionStoreDiscountKong.setVisibility(View.VISIBLE);
                        distributionStoreDiscountLl.setVisibility(View.GONE);
                    }

                    @Override
                    public void getError(String s) {
                        if (!isActivityAvailable()) return;
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), s);
                    }
                }
        );
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), DistributionCreateDiscountActivity.class);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 0x0CCC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x0CCC && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing "data" extra reads as 0 and so takes the no-discount branch.
                int saveNum = data.getIntExtra("data", 0);
                if (!TextUtils.isEmptys(saveNum)) {
                    discountNum = String.valueOf(saveNum);
                    // Example: a result of 7 becomes "7" and is shown, while a result of 0
                    // restores the create button and the empty view.
                    if (saveNum == 0) {
                        createDiscount.setVisibility(View.VISIBLE);
                        distributionStoreDiscountKong.setVisibility(View.VISIBLE);
                        distributionStoreDiscountLl.setVisibility(View.GONE);
                    } else {
                        createDiscount.setVisibility(View.GONE);
                        // A string made from an int has no dot, so split[0] is the whole string
                        // here.
                        String[] split = discountNum.split("\\.");
                        discountNum = split[0];
                        distributionStoreDiscountKong.setVisibility(View.GONE);
                        distributionStoreDiscountLl.setVisibility(View.VISIBLE);
                        distributionStoreDiscountNum.setText(discountNum);
                    }
                }
            }
        }
    }
}
