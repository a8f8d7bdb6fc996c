/*
 * Shows a shop-wide discount and keeps its value in DiscountManagementActivity.discount. When
 * there is no discount it shows an empty state with a create action, and otherwise it shows the
 * current value with an edit action. initData fetches the value through UserService.searchDiscount
 * for the current user, shop and chosen identity, and the subscriber switches the visible views to
 * match. Both click targets open DistributionCreateDiscountActivity under request code 3003.
 * onActivityResult applies the returned value with the same view switching.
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

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.discountmanage.DiscountManagementActivity;
import com.nortatia.brillianceadshop.activity.home.discountmanage.DistributionCreateDiscountActivity;
import com.nortatia.brillianceadshop.api.service.UserService;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.base.BaseFrg;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.Utils;

/**
 * 全店折扣
 */
public class WholeShopDiscountFragment extends BaseFrg {

    @Bind(R.id.rl_kong)
    RelativeLayout rl_kong;
    @Bind(R.id.ll_yes_s)
    RelativeLayout ll_yes_s;
    @Bind(R.id.tv_discount)
    TextView tv_discount;
    @Bind(R.id.whole_shop_text_discount_create)
    TextView whole_tv_discount;
    @Bind(R.id.ll_operate)
    LinearLayout llOperate;
    /**
     * Holds the whole-number part of the shown discount as text. It is null until a fetch or an
     * edit result sets it, and initData only fetches while it is empty.
     */
    private String discountNum;

    public static WholeShopDiscountFragment newInstance() {
        return new WholeShopDiscountFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_whole_shop_discount;
    }

    @Override
    public void initData() {
        if (com.my.base.commonui.utils.TextUtils.isEmptys(discountNum)) {
            searchDiscount();
        }
    }

    @OnClick({R.id.tv_edit, R.id.whole_shop_text_discount_create})
    void onClicks(View v) {

        // The click is handled only when Utils.isFastClick() returns true; otherwise it is
        // dropped.
        if (!Utils.isFastClick()) return;

        switch (v.getId()) {

            case R.id.whole_shop_text_discount_create:

                Intent in = new Intent();
                // The chosen identity is passed as a string under "type". No discountNum extra is
                // sent, so the next screen gets no existing value.
                in.putExtra("type", String.valueOf(UserManager.getChooseIdentity()));
                in.setClass(getActivity(), DistributionCreateDiscountActivity.class);
                // onActivityResult checks for request code 3003. The edit path uses the same code,
                // so both results land in one branch there.
                startActivityForResult(in, 3003);
                break;

            case R.id.tv_edit:

                String discountText = tv_discount.getText().toString();
                // Edit only opens when a discount is shown. The displayed text, such as "8", is
                // passed on as discountNum.
                if (!com.my.base.commonui.utils.TextUtils.isEmptys(discountText)) {
                    Intent intent = new Intent();
                    intent.putExtra("type", String.valueOf(UserManager.getChooseIdentity()));
                    intent.putExtra("discountNum", discountText);
                    intent.setClass(getActivity(), DistributionCreateDiscountActivity.class);
                    startActivityForResult(intent, 3003);
                }
                break;
        }
    }

    // 查看折扣
    private void searchDiscount() {

        new UserService().searchDiscount(UserManager.getuserId(),
                UserManager.getshopId(), UserManager.getChooseIdentity(),
                new RxSubscriber<String>(getActivity()) {
                    @Override
                    public void getNext(String discount) {

                        // Once isActivityAvailable() reports false, the response is dropped so the
                        // views are not touched.
                        if (!isActivityAvailable()) return;

                        // Only the exact string "0.00" counts as no discount. Any other value,
                        // even "0.0", takes the else branch.
                        if (discount.equals("0.00")) {

                            rl_kong.setVisibility(View.VISIBLE);
                            ll_yes_s.setVisibility(View.GONE);
                            llOperate.setVisibility(View.GONE);
                            whole_tv_discount.setVisibility(View.VISIBLE);
                            DiscountManagementActivity.discount = 0d;

                        } else {

                            // Splitting on a literal dot keeps the part before it, so "8.50" shows
                            // as 8 and sets the shared discount to 8.0.
                            String[] returnValue = discount.split("\\.");
                            discountNum = returnValue[0];

                            rl_kong.setVisibility(View.GONE);
                            ll_yes_s.setVisibility(View.VISIBLE);
                            llOperate.setVisibility(View.VISIBLE);
                            whole_tv_discount.setVisibility(View.GONE);
                            tv_discount.setText(discountNum);
                            DiscountManagementActivity.discount = Double.valueOf(discountNum);
                        }
                    }

                    @Override
                    public void getError(String errorMessage) {
                        if (!isActivityAvailable()) return;
                        // Errors are handed to UserLoginManager, with the activity as context.
                        UserLoginManager.getInstance().errorMessageHandle(getActivity(), errorMessage);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A result other than RESULT_OK, or one with null data, leaves the views, discountNum and
        // the shared discount as they were.
        if (requestCode == 3003 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // A missing "data" extra reads as 0 and so leads to the empty state.
                int dd = data.getIntExtra("data", 0);
                if (dd != 0) {

                    whole_tv_discount.setVisibility(View.GONE);
                    rl_kong.setVisibility(View.GONE);
                    ll_yes_s.setVisibility(View.VISIBLE);
                    llOperate.setVisibility(View.VISIBLE);
                    // dd is an int, so its string has no dot and split returns it whole: 7 becomes
                    // "7" and sets the shared discount to 7.0.
                    String string = String.valueOf(dd);
                    String[] returnValue = string.split("\\.");
                    discountNum = returnValue[0];
                    tv_discount.setText(discountNum);
                    DiscountManagementActivity.discount = Double.valueOf(discountNum);

                } else {

                    whole_tv_discount.setVisibility(View.VISIBLE);
                    rl_kong.setVisibility(View.VISIBLE);
                    ll_yes_s.setVisibility(View.GONE);
                    llOperate.setVisibility(View.GONE);
                    // In this zero case discountNum keeps its previous value; only the views and
                    // the shared discount are reset.
                    DiscountManagementActivity.discount = 0d;
                }
            }
        }
    }
}
