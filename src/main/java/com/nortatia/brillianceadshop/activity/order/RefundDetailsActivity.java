/*
 * Shows the refund history of one order. initData reads the order id, shipping fee and refund type
 * tag from the launching Intent and requests the refund detail from the server. initView then
 * fills the text fields and builds a newest-first list of progress nodes, showing only the first
 * two until the user expands it. A retry button, shown when the newest node is a failed review,
 * opens RefundInfoActivity; when that returns RESULT_OK, this screen also returns RESULT_OK and
 * closes. The contact view opens a dialog whose confirm button requests call permission before
 * dialing.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.RefundDetailBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.nodeprogress.LogisticsData;
import com.nortatia.brillianceadshop.view.nodeprogress.NodeProgressAdapter;
import com.nortatia.brillianceadshop.view.nodeprogress.NodeProgressView;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.base.BaseActivity;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ActivityUtils;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.PermissionDialog;
import com.my.base.commonui.utils.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @类名称: RefundDetailsActivity
 * @类说明: 申请退款详情
 */
public class RefundDetailsActivity extends BaseAct {

    @Bind(R.id.text_number)
    TextView textNumber;//订单编号
    @Bind(R.id.text_money)
    TextView textMoney;//实际付款
    @Bind(R.id.text_account)
    TextView textAccount;//退款金额
    @Bind(R.id.text_reason)
    TextView textReason;//退款原因
    @Bind(R.id.text_message)
    TextView textMessage;//退款留言
    @Bind(R.id.node_progress_view)
    NodeProgressView nodeProgressView;//进度节点
    @Bind(R.id.btn_confirm)
    Button btnConfirm;//重新申请退款
    @Bind(R.id.view_all)
    View viewAll;

    /**
     * Read from the Intent with a default of 0. It is only passed on to the reapply screen.
     */
    private double mailFee;//运费
    private String orderId;//订单ID
    /**
     * Starts empty and is built by initView, then passed to the reapply screen as its "totalMoney"
     * extra. It stays empty if the detail never loads, or if both the paid amount and the voucher
     * total are zero.
     */
    private String realMoneyStr = "";//实际付款Str
    private String mTag;//退款类型
    private List<LogisticsData> logisticsDatas;//退款进度列表
    /**
     * Non-null only while the progress view is collapsed to two nodes. Both adapter methods check
     * it to choose between the preview and the full list.
     */
    private List<LogisticsData> tempData = null;//退款进度列表(仅前两条)

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this, "退款详情");
        Intent intent = getIntent();
        // Without an Intent no request is sent, and every field keeps its layout text.
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            mailFee = intent.getDoubleExtra("mailFee", 0);
            mTag = intent.getStringExtra("tag");
            getRefundDetail();
        }
    }

    /**
     * 退款详情
     */
    private void getRefundDetail() {
        OrderServer orderServer = new OrderServer();
        orderServer.getRefundDetail(orderId, new RxSubscriber<RefundDetailBean>(this) {
            @Override
            public void getNext(RefundDetailBean result) {
                // The response can arrive after the screen has started finishing; returning early
                // keeps the views from being touched then.
                if (isFinishing()) {
                    return;
                }
                initView(result);
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) {
                    return;
                }
                UserLoginManager.getInstance().errorMessageHandle(RefundDetailsActivity.this, message);
            }
        });
    }

    /**
     * 加载数据
     */
    private void initView(RefundDetailBean bean) {
        if (bean == null) {
            return;
        }
        String number = bean.getOrderNumber();//订单编号
        if (!TextUtils.isEmpty(number)) {
            textNumber.setText(number);
        }
        double realPayMoney = bean.getRealPayMoney();
        // A paid amount of 0 or less leaves realMoneyStr empty, so a voucher-only order shows just
        // the voucher part.
        if (realPayMoney > 0) {
            realMoneyStr = getString(R.string.rmb) + MathUtils.formatDoubleToInt(realPayMoney);
        }
        //礼品券
        if (!TextUtils.isEmpty(mTag) && mTag.equals("dhq")) {
            double totalMoney =  bean.getCommodityTotalFigure();
            if (totalMoney > 0) {
                // The " + " separator is added only when a cash part already exists. For example,
                // cash plus vouchers reads rmb symbol, cash figure, " + ", voucher figure, 礼品券.
                if (!TextUtils.isEmpty(realMoneyStr)) {
                    realMoneyStr += " + ";
                }
                realMoneyStr += MathUtils.formatDoubleToInt(totalMoney) + "礼品券";
            }
        }
        textMoney.setText(realMoneyStr);//实际付款
        // The refund amount text depends on mTag. An empty result leaves the layout text in place.
        String account = bean.getMoneyStr(mTag);//退款金额
        if (!TextUtils.isEmpty(account)) {
            textAccount.setText(account);
        }
        String reason = bean.getRefundReason();//退款原因
        if (!TextUtils.isEmpty(reason)) {
            textReason.setText(reason);
        }
        String message = bean.getRefundMessage();//退款留言
        // An empty message is shown as "无" rather than left blank.
        textMessage.setText(TextUtils.isEmpty(message) ? "无" : message);
        List<RefundDetailBean.DetailVoListBean> traces = bean.getDetailVoList();
        // With no trace entries, logisticsDatas stays null, and the progress view, retry button
        // and expand view keep their layout state.
        if (traces != null && traces.size() > 0) {
            logisticsDatas = new ArrayList<>();
            for (int i = 0; i < traces.size(); i++) {
                RefundDetailBean.DetailVoListBean tracesBean = traces.get(i);
                LogisticsData data = new LogisticsData();
                // Server times are divided by 1000, so they are treated as milliseconds and
                // formatted from seconds.
                data.setTime(DateUtils.timeStampToDateTime(tracesBean.getTime() / 1000L));

                String station;
                // Status 2 adds two nodes: an approved node timed 60 seconds earlier, then the
                // success node. After the reversal below, success appears above approval.
                if (traces.get(i).getStatus() == 2) {
                    // 退款成功前补一条"审核已通过"节点，时间提前一分钟
                    LogisticsData temp = new LogisticsData();
                    temp.setContent("审核已通过\n您的退款申请已审核通过");
                    temp.setStatus(traces.get(i).getStatus());
                    temp.setTime(DateUtils.timeStampToDateTime(tracesBean.getTime() / 1000L - 60L));
                    logisticsDatas.add(temp);
                    station = "退款成功\n已成功退款至您的账户";
                } else if (traces.get(i).getStatus() == 3) {
                    String reasonStr = traces.get(i).getFailureReason();
                    if (TextUtils.isEmpty(reasonStr)) {
                        reasonStr = "您的退款申请审核失败，可联系客服处理后重新申请";
                    } else {
                        reasonStr = "原因：" + reasonStr + "。";
                    }
                    station = "审核失败\n" + reasonStr;
                } else if (traces.get(i).getStatus() == 1) {
                    station = "申请已提交，等待审核\n您的退款申请已成功提交，平台审核需要2-3个工作日";
                } else {
                    station = "再次退款申请已提交，等待审核\n您的退款申请已成功提交，平台审核需要2-3个工作日";
                }
                data.setContent(station);
                data.setStatus(traces.get(i).getStatus());
                logisticsDatas.add(data);
            }
            // Reversing makes the last trace from the server the first node. That first node
            // drives both the retry-button check and the two-node preview.
            Collections.reverse(logisticsDatas);
            // Only the first node after reversal decides the retry button: it is visible only for
            // a failed review.
            if (logisticsDatas.get(0).getStatus() == 3) {//审核失败
                btnConfirm.setVisibility(View.VISIBLE);
            } else {
                btnConfirm.setVisibility(View.GONE);
            }
            // With more than two nodes, only the first two are copied into tempData and the expand
            // view is shown. For example, traces with statuses 1, 3, 4 become nodes 4, 3, 1, and
            // the preview shows 4 and 3.
            if (logisticsDatas.size() > 2) {
                viewAll.setVisibility(View.VISIBLE);
                tempData = new ArrayList<>();
                tempData.add(logisticsDatas.get(0));
                tempData.add(logisticsDatas.get(1));
            } else {
                viewAll.setVisibility(View.GONE);
            }
            nodeProgressView.setVisibility(View.GONE);
            nodeProgressView.setVisibility(View.VISIBLE);
            // getCount and getData test the same field, so the count always matches the list
            // returned.
            nodeProgressView.setNodeProgressAdapter(new NodeProgressAdapter() {
                @Override
                public int getCount() {
                    if (tempData == null) {
                        return logisticsDatas == null ? 0 : logisticsDatas.size();
                    } else {
                        return tempData.size();
                    }
                }

                @Override
                public List<LogisticsData> getData() {
                    if (tempData == null) {
                        return logisticsDatas;
                    } else {
                        return tempData;
                    }
                }
            });
        }
    }

    @OnClick({R.id.view_contact, R.id.btn_confirm, R.id.view_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_contact:
                // The number is shown in the confirm dialog and dialed only after permission is
                // granted.
                contactCustomerService("10000000000");
                break;
            case R.id.btn_confirm://申请退款
                Intent rfIntent = new Intent(this, RefundInfoActivity.class);
                // realMoneyStr is passed as display text, not as a number; the next screen shows
                // it as is.
                rfIntent.putExtra("totalMoney", realMoneyStr);
                rfIntent.putExtra("mailFee", mailFee);
                rfIntent.putExtra("orderId", orderId);
                // 3549 is the request code that onActivityResult checks.
                startActivityForResult(rfIntent, 3549);
                break;
            case R.id.view_all://展示完整退款进度
                // Clearing and nulling tempData drops the preview. A new adapter then serves the
                // full list, and the expand view is hidden. Nothing here restores the preview
                // afterwards.
                if (tempData != null) {
                    tempData.clear();
                    tempData = null;
                }
                viewAll.setVisibility(View.GONE);
                nodeProgressView.setVisibility(View.GONE);
                nodeProgressView.setVisibility(View.VISIBLE);
                nodeProgressView.setNodeProgressAdapter(new NodeProgressAdapter() {
                    @Override
                    public int getCount() {
                        return logisticsDatas == null ? 0 : logisticsDatas.size();
                    }

                    @Override
                    public List<LogisticsData> getData() {
                        return logisticsDatas;
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reapplication closes this screen, passing RESULT_OK up to whoever
        // launched it.
        if (requestCode == 3549 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    private void contactCustomerService(String phone) {
        final NormalDialog dialog = new NormalDialog(this, null, null, phone);
        dialog.show();
        // The first button only dismisses the dialog. The second dismisses it and then requests
        // the call permission, so no call starts without confirmation.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
                applyPermission(phone);
            }
        });
    }

    /**
     * 申请权限
     */
    private void applyPermission(final String phone) {
        // On success the number is dialed. On failure a dialog offers the app settings screen, or
        // closes this screen on cancel.
        onPermissions(new BaseActivity.GrantedInterface() {
            @Override
            public void success() {
                //拨打电话
                ActivityUtils.callPhone(RefundDetailsActivity.this, phone);
            }

            @Override
            public void fail() {
                PermissionDialog permissionDialog = PermissionDialog.newInstance(getString(R.string.call_permission_tip));
                permissionDialog.setOnPermissionResultListener(new PermissionDialog.OnPermissionResultListener() {
                    @Override
                    public void set() {
                        Intent intent = new Intent("android.settings.APPLICATION_SETTINGS");
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Cancel finishes the whole details screen, not just the dialog.
                        finish();//退出当前页面
                    }
                });
                permissionDialog.show(getFragmentManager(), "permissionDialog");
            }
        }, RefundDetailsActivity.this, "android.permission.CALL_PHONE");
    }
}
