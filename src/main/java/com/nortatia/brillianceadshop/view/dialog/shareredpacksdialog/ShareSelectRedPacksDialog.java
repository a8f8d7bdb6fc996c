/*
 * A bottom sheet dialog that lists users who can share a red pack for one product and lets the
 * caller pick one. onCreateView inflates and binds the layout, then requests the list with the
 * product's ID if a ShareProfitBean was given. The response callback preselects the row at the
 * starting index and installs an adapter. A row or child click posts a SelectRedPacksMsg on
 * EventBus when the picked row differs from the selected one, then closes the dialog. The add
 * button instead opens SendRedPacksActivity with the same bean.
 */
package com.nortatia.brillianceadshop.view.dialog.shareredpacksdialog;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.animation.FlipEnter.FlipBottomEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.profit.SendRedPacksActivity;
import com.nortatia.brillianceadshop.adapter.redshareadapter.DialogSelectRedPacksAdapter;
import com.nortatia.brillianceadshop.api.service.ProfitService;
import com.nortatia.brillianceadshop.bean.ShareProfitBean;
import com.nortatia.brillianceadshop.bean.redsharebean.CanShareBean;
import com.nortatia.brillianceadshop.model.msg.SelectRedPacksMsg;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareSelectRedPacksDialog extends BottomBaseDialog<ShareSelectRedPacksDialog> {
    @Bind(R.id.share_red_packs_select_fans_back)
    RelativeLayout shareRedPacksSelectFansBack;
    @Bind(R.id.share_red_packs_select_fans_rv)
    RecyclerView shareRedPacksSelectFansRv;
    @Bind(R.id.share_red_packs_select_fans_add)
    LinearLayout shareRedPacksSelectFansAdd;
    /**
     * Index of the row shown as selected; supplied by the caller and reset to 0 when it falls
     * outside the loaded list.
     */
    private int mIndex;
    private DialogSelectRedPacksAdapter adapter;
    private Activity activity;
    private ShareProfitBean bean;
    /**
     * Product ID read from the bean in onCreateView and sent to the request as a string.
     */
    private int goodId;

    public ShareSelectRedPacksDialog(Activity activity, ShareProfitBean data, int index) {
        super(activity);
        this.activity = activity;
        this.bean = data;
        this.mIndex = index;
    }

    @Override
    public View onCreateView() {
        showAnim(new FlipBottomEnter());
        dismissAnim(null);
        View inflate = View.inflate(mContext, R.layout.dialog_share_red_packs_select_fans, null);
        // Binding before the request ensures the RecyclerView field is set when the callback fills
        // it.
        ButterKnife.bind(this, inflate);
        // Without a bean no request is made, so the list stays empty and the add button does
        // nothing either.
        if (bean != null) {
            goodId = bean.getShopCommodityBasicInformationId();
            getGettingShared();
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
    }

    /**
     * 加载可分享该商品的用户列表
     */
    private void getGettingShared() {
        new ProfitService().getGettingShared(UserManager.getuserId(), UserManager.getshopId(), String.valueOf(goodId), "0",
                new RxSubscriber<List<CanShareBean>>(activity) {
                    @Override
                    public void getNext(List<CanShareBean> canShareBeans) {
                        // The response can arrive after the host activity has begun finishing;
                        // views are then left untouched.
                        if (activity.isFinishing()) {
                            return;
                        }
                        if (canShareBeans != null&&canShareBeans.size()>0) {
                            // With 3 users and mIndex 5, the first row becomes selected instead,
                            // avoiding an out-of-bounds get. Because mIndex itself is reset, later
                            // clicks compare against 0.
                            if (mIndex>=canShareBeans.size()){
                                mIndex=0;
                            }
                            // Marks the chosen element before the list is handed to the adapter.
                            canShareBeans.get(mIndex).setSelected(true);
                            // The layout manager and adapter are created only for a non-empty
                            // list; a null or empty response leaves the RecyclerView without
                            // either.
                            shareRedPacksSelectFansRv.setLayoutManager(new LinearLayoutManager(mContext));
                            adapter = new DialogSelectRedPacksAdapter(R.layout.item_share_select_red_packs, canShareBeans);
                            shareRedPacksSelectFansRv.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Tapping the already selected row posts nothing. Any other
                                    // row posts its position and element so a subscriber can
                                    // switch the selection. In both cases the dialog then closes.
                                    if (position != mIndex) {
                                        SelectRedPacksMsg selectRedPacksMsg = new SelectRedPacksMsg();
                                        selectRedPacksMsg.setIndex(position);
                                        selectRedPacksMsg.setBean(canShareBeans.get(position));
                                        EventBus.getDefault().post(selectRedPacksMsg);
                                    }
                                    dismiss();
                                }
                            });
                            // Clicks on a row's registered child views follow the same rule as
                            // whole-row clicks.
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (position != mIndex) {
                                        SelectRedPacksMsg selectRedPacksMsg = new SelectRedPacksMsg();
                                        selectRedPacksMsg.setIndex(position);
                                        selectRedPacksMsg.setBean(canShareBeans.get(position));
                                        EventBus.getDefault().post(selectRedPacksMsg);
                                    }
                                    dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void getError(String message) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // Errors are skipped once the activity is finishing; otherwise they go to
                        // the shared login manager handler together with the activity.
                        UserLoginManager.getInstance().errorMessageHandle(activity, message);
                    }
                });
    }

    @OnClick({R.id.share_red_packs_select_fans_back, R.id.share_red_packs_select_fans_add})
    public void onViewClicked(View view) {
        // Clicks proceed only when Utils.isFastClick returns true; otherwise the tap is ignored.
        if (!Utils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.share_red_packs_select_fans_back:
                dismiss();
                break;
            case R.id.share_red_packs_select_fans_add:
                // The dialog closes before the new screen starts, and the bean travels as the
                // "data" extra.
                if (bean != null) {
                    dismiss();
                    Intent intent = new Intent(activity, SendRedPacksActivity.class);
                    intent.putExtra("data", bean);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
