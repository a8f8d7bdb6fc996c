/*
 * Shows the details of one shared red packet passed in from the previous screen: its status, its
 * claimed and total counts and amounts, its fan total, and then a list of fans. initData reads the
 * "flag" and "data" extras, fills the summary from the bean, starts the fan query and sets up the
 * list. getDetailPageFans asks ProfitService for the fans of the packet's id, and setData filters
 * the reply before handing it to the adapter.
 */
package com.nortatia.brillianceadshop.activity.home.profit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.adapter.redshareadapter.ShareRedPacksDetailAdapter;
import com.nortatia.brillianceadshop.api.service.ProfitService;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.bean.redsharebean.ShareRedPacksItemBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class ShareRedPacksDetailActivity extends BaseAct {


    @Bind(R.id.share_red_packs_tip)
    TextView shareRedPacksTip;
    @Bind(R.id.share_red_packs_taken_count)
    TextView shareRedPacksTakenCount;
    @Bind(R.id.share_red_packs_all_count)
    TextView shareRedPacksAllCount;
    @Bind(R.id.share_red_packs_taken_money)
    TextView shareRedPacksTakenMoney;
    @Bind(R.id.share_red_packs_all_money)
    TextView shareRedPacksAllMoney;
    @Bind(R.id.share_red_packs_fans_count)
    TextView shareRedPacksFansCount;
    @Bind(R.id.share_red_packs_rv)
    RecyclerView shareRedPacksRv;
    @Bind(R.id.share_red_packs_no_data)
    View shareRedPacksNoData;
    /**
     * Status code from the intent: "1" means shareable, "2" means fully claimed, and any other
     * value means expired.
     */
    private String flag;
    private CanShareBean mBean;
    /**
     * Share packet id taken from the bean and sent to the fan query. It stays 0 if no bean was
     * passed.
     */
    private long redpackFansId;
    private ShareRedPacksDetailAdapter adapter;
    /**
     * Initial backing list for the adapter. setData replaces the adapter's data rather than
     * filling this list.
     */
    List<ShareRedPacksItemBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_red_packs_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "红包详情");

        Intent intent = getIntent();
        if (intent != null) {
            flag = intent.getStringExtra("flag");
            mBean = (CanShareBean) intent.getSerializableExtra("data");
            if (mBean != null) {
                redpackFansId = mBean.getShareRedpackageId();
            }
        }

        //判断红包状态
        if (flag.equals("1")) {
            shareRedPacksTip.setText("该红包可分享");
        } else if (flag.equals("2")) {
            shareRedPacksTip.setText("该红包已领完");
        } else {
            shareRedPacksTip.setText("该红包已过期");
        }

        // The summary views keep their layout text when no bean was passed.
        if (mBean != null) {
            //已领个数
            int getCount = mBean.getGetCount();
            shareRedPacksTakenCount.setText(String.valueOf(getCount));
            //总个数
            int count = mBean.getShareCount();
            shareRedPacksAllCount.setText(String.valueOf(count));
            //单个金额
            double singleMoney = mBean.getSingleMoney();
            //已领金额
            double getMoney = getCount * singleMoney;
            // The amounts are derived, not read. For 3 claimed of 10 at 2.5 each, the claimed
            // amount is 7.5 and the total is 25.0, and both are formatted by
            // MathUtils.formatDoubleToInt.
            shareRedPacksTakenMoney.setText(MathUtils.formatDoubleToInt(getMoney));
            //总金额
            double totalMoney = count * singleMoney;
            shareRedPacksAllMoney.setText(MathUtils.formatDoubleToInt(totalMoney));
            //总粉丝数
            int fansCount = mBean.getFansCount();
            shareRedPacksFansCount.setText(String.valueOf(fansCount));
        }

        // setData uses the adapter created below, so the reply must arrive after initData has
        // finished.
        getDetailPageFans();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        shareRedPacksRv.setLayoutManager(manager);
        adapter = new ShareRedPacksDetailAdapter(R.layout.item_share_red_packs_detail, list);
        shareRedPacksRv.setAdapter(adapter);

    }

    private void getDetailPageFans() {
        //uid, shopid, redpackageId
        new ProfitService().getDetailPageFans(UserManager.getuserId(), UserManager.getshopId(), redpackFansId, new RxSubscriber<List<ShareRedPacksItemBean>>(this) {
            @Override
            public void getNext(List<ShareRedPacksItemBean> shareRedPacksItemBeans) {
                // Replies that arrive after the activity starts finishing are dropped, so no view
                // is updated after it closes.
                if (isFinishing()) {
                    return;
                }
                setData(shareRedPacksItemBeans);
            }

            @Override
            public void getError(String msg) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(ShareRedPacksDetailActivity.this, msg);
            }
        });
    }

    private void setData(List<ShareRedPacksItemBean> data) {
        // A non-empty reply hides the no-data view even if filtering leaves nothing to show.
        if (data != null && data.size() > 0) {
            shareRedPacksNoData.setVisibility(View.GONE);
            //仅保留isFans为1或isGet为2的数据
            List<ShareRedPacksItemBean> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Each item is kept once if it is a fan or, failing that, if it has isGet 2. For
                // example, an item with isFans 0 and isGet 1 is dropped.
                if(data.get(i).getIsFans() == 1){
                    list.add(data.get(i));
                }else if(data.get(i).getIsGet() == 2){
                    list.add(data.get(i));
                }
            }
            adapter.setNewData(list);
        } else {
            // An empty reply clears the list's rows before the no-data view is shown.
            adapter.setNewData(data);
            shareRedPacksNoData.setVisibility(View.VISIBLE);
        }
    }

}
