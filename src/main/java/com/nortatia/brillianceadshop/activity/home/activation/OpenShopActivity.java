/*
 * Lets the user choose a shop-opening package, accept the agreement and activate the shop.
 * initData highlights part of the tip text, refreshes finance data and requests the package list.
 * packages drops the entry with id 7 and passes the rest to setDataToAdapter, which turns each
 * into an OpenPackageModel row for the grid. It preselects the first row, and price and packageId
 * then follow the user's selection. Tapping the check image toggles canSubmit, which enables or
 * disables the confirm button; confirming calls the activation service and closes the screen on
 * success.
 */
package com.nortatia.brillianceadshop.activity.home.activation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.OpenPackagesGridAdapter;
import com.nortatia.brillianceadshop.api.service.FinanceService;
import com.nortatia.brillianceadshop.bean.OpenPackageModel;
import com.nortatia.brillianceadshop.model.PackageModel;
import com.nortatia.brillianceadshop.utils.ActivityJumpUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.utils.finace.FinanceManager;
import com.nortatia.brillianceadshop.view.FixedHeightGridView;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenShopActivity extends BaseAct {

    @Bind(R.id.activity_open_shop_check_img)
    ImageView activityOpenShopCheckImg;
    /**
     * Rows shown by the grid; setDataToAdapter appends to it and builds the adapter over this same
     * list.
     */
    List<OpenPackageModel> lists = new ArrayList<>();
    @Bind(R.id.grid_open_packages)
    FixedHeightGridView gridOpenPackages;
    @Bind(R.id.text_tip)
    TextView textTip;
    @Bind(R.id.activity_open_shop_sure)
    TextView activityOpenShopSure;
    private OpenPackagesGridAdapter adapter;
    /**
     * price and packageId hold the selected package: they are set from row 0 after loading and
     * replaced on each grid tap. Both stay 0 if no packages arrive.
     */
    private double price;
    private int packageId;
    /**
     * Agreement state. It starts true and flips on every tap of the check image.
     */
    private boolean canSubmit=true;
    private String tag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.setTitle(this, "开通微店");
        ActionBarWhite.showBack(this);
        Intent intent=getIntent();
        if (intent !=null){
            tag=intent.getStringExtra("tag");
        }
        SpannableStringBuilder mBuilder = new SpannableStringBuilder("易购店仅有10000个铺位名额啦！名额有限，稍纵即逝！快速引流零压力，分分钟走货赚钱！");
        ForegroundColorSpan yellowSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_FF3323));
        // Indexes 5 to 10 (end exclusive) cover the five characters "10000" in the sentence, so
        // only that number takes the colour.
        mBuilder.setSpan(yellowSpan, 5, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textTip.setText(mBuilder);
        FinanceManager.updateFinance(this, UserManager.getChooseIdentity());

        packages();
    }

    private void packages() {
        FinanceService financeService = new FinanceService();
        financeService.doPpackages(UserManager.getuserId(), UserManager.getshopId(), new RxSubscriber<List<PackageModel>>(this) {
            @SuppressLint("DefaultLocale")
            @Override
            public void getNext(List<PackageModel> packageModels) {
                // The response can arrive after the activity has started finishing, and returning
                // early keeps it from touching views that are going away.
                if (isFinishing()) return;
                // On a null or empty response nothing is added, so the grid stays empty.
                if (packageModels != null && packageModels.size() > 0) {
                    for(int i=0;i<packageModels.size();i++){
                        int packageId=packageModels.get(i).getPackageId();
                        // Removes only the first package whose id is 7. The break stops the loop
                        // right after the removal, so the index shift caused by remove never
                        // affects another iteration.
                        if (packageId==7){
                            packageModels.remove(i);
                            break;
                        }
                    }
                    setDataToAdapter(packageModels);
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                UserLoginManager.getInstance().errorMessageHandle(OpenShopActivity.this, message);
            }
        });
    }

    private void setDataToAdapter(List<PackageModel> models) {
        for (int i = 0; i < models.size(); i++) {
            int packageId = models.get(i).getPackageId();
            // getDays is treated as milliseconds and reduced by integer division to 31-day months.
            // For example, 2,678,400,000 ms gives 2,678,400 s, then 44,640 min, 744 h and 31 days,
            // which is 1 month; 30 days of milliseconds gives 0 months.
            long times = models.get(i).getDays();
            long miao = times / 1000;
            long fen = miao / 60;
            long shi = fen / 60;
            long tian = shi / 24;
            long months = tian / 31;//月份
            OpenPackageModel model = new OpenPackageModel();
            model.setMoney(models.get(i).getPrice());
            model.setMonths(months);
            model.setId(packageId);
            model.setDiscountTicketFee(models.get(i).getDiscountTicketFee());
            lists.add(model);
        }
        adapter = new OpenPackagesGridAdapter(this, lists);
        gridOpenPackages.setAdapter(adapter);
        // Highlights the first row and copies its price and id so the stored selection matches
        // what the grid shows.
        adapter.setSelection(0);
        price = lists.get(0).getMoney();
        packageId = lists.get(0).getId();
        gridOpenPackages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from models rather than lists. The position still lines up because lists
                // was built from models in the same order.
                price = models.get(position).getPrice();
                packageId = models.get(position).getPackageId();
                adapter.setSelection(position);
                // Redraws the grid so the highlight moves to the tapped row.
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick({R.id.activity_open_shop_sure, R.id.activity_open_shop_check_img, R.id.activity_open_shop_watch_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_open_shop_sure:
                FinanceService financeService = new FinanceService();
                // Activation sends no package data. On success the screen finishes and then shows
                // the success toast.
                financeService.goActivateShareShop(new RxSubscriber<String>(this) {
                    @Override
                    public void getNext(String shareBellModel) {
                        finish();
                        ToastUtils.showToast("激活成功");
                    }

                    @Override
                    public void getError(String message) {
                        UserLoginManager.getInstance().errorMessageHandle(OpenShopActivity.this, message);
                    }
                });
                break;
            case R.id.activity_open_shop_watch_protocol:
                ActivityJumpUtils.gotoWebActivity(this,
                        "易购店开通协议",
                        "http://shop.example/cultivate/usermanual/html/agreement/shop_deal.html");
                break;
            case R.id.activity_open_shop_check_img:
                // Each tap flips canSubmit and swaps the check image between the unselected and
                // selected drawables.
                if (canSubmit){
                    canSubmit=false;
                    activityOpenShopCheckImg.setBackgroundResource(R.drawable.img_no_select);
                }else {
                    canSubmit=true;
                    activityOpenShopCheckImg.setBackgroundResource(R.drawable.icon_orgen_select_ok);
                }
                canOrNotClick();
                break;
        }
    }

    /**
     * Makes the confirm button's enabled state match canSubmit, so the user can only confirm while
     * the agreement is checked.
     */
    private void canOrNotClick() {
        if (canSubmit){
            activityOpenShopSure.setEnabled(true);
        }else {
            activityOpenShopSure.setEnabled(false);
        }
    }
}
