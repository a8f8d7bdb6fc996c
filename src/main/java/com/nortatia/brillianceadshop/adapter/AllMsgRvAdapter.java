/*
 * Binds message rows in one of four list styles picked by the flag given at construction: order,
 * finance, system, or a default goods style. The finance style parses the note's JSON value into
 * income and spending totals, then shows the net amount, the time and an unread tip. A tap on its
 * details view may open FinanceDetailsActivity, and it then sends a mark-as-read request through
 * MsgService. Any exception thrown while binding a row is caught and reported with a toast instead
 * of crashing the list.
 */
package com.nortatia.brillianceadshop.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.activity.home.news.FinanceDetailsActivity;
import com.nortatia.brillianceadshop.api.service.MsgService;
import com.nortatia.brillianceadshop.bean.MsgBean;
import com.nortatia.brillianceadshop.utils.MathUtils;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.ToastUtils;

import java.util.List;

public class AllMsgRvAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime and compared with equals on each bind, so a null value
     * throws inside convert's try block and every row ends in the error toast.
     */
    private String flag;

    public AllMsgRvAdapter(int layoutResId, @Nullable List<MsgBean> data, String flag) {
        super(layoutResId, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MsgBean item) {
        // Binding runs inside one try block. Malformed JSON, a missing moneyInType array, or an
        // amount that is missing or not numeric stops binding of that row part way, prints the
        // stack trace and shows a toast, while the rest of the list keeps working.
        try {
            if (flag.equals("order")) {
                TextView orderTvTime = helper.getView(R.id.order_tv_time);
                TextView orderTvName = helper.getView(R.id.order_tv_name);
                TextView orderTvState = helper.getView(R.id.order_tv_state);
                TextView orderTvPrice = helper.getView(R.id.order_tv_price);
                ImageView orderMsgImg = helper.getView(R.id.order_msg_img);
                TextView orderMsgId = helper.getView(R.id.order_msg_id);
            } else if (flag.equals("finance")) {
                String noteValue = item.getNoteValue();
                // The note value is read as a JSON object holding startTime, endTime and a
                // moneyInType array whose entries carry income under i and spending under e, both
                // as strings.
                JSONObject jsonObject = JSON.parseObject(noteValue);
                final String startTime = jsonObject.getString("startTime");
                final String endTime = jsonObject.getString("endTime");
                JSONArray moneyInType = jsonObject.getJSONArray("moneyInType");
                double incomesum = 0;
                double spendsum = 0;
                // Adds up every entry; for example, entries {i:100,e:30} and {i:50,e:20} give
                // incomesum 150 and spendsum 50.
                for (int i = 0; i < moneyInType.size(); i++) {
                    com.alibaba.fastjson.JSONObject ob = (com.alibaba.fastjson.JSONObject) moneyInType.get(i);
                    double spend = Double.parseDouble(ob.getString("e"));
                    double income = Double.parseDouble(ob.getString("i"));
                    incomesum += income;
                    spendsum += spend;
                }
                double sum;
                // Spending is subtracted whichever sign it is stored with: spendsum 50 gives 150 -
                // 50 = 100, and spendsum -50 gives 150 + (-50) = 100.
                if (spendsum < 0) {
                    sum = incomesum + spendsum;
                } else {
                    sum = incomesum - spendsum;
                }
                TextView financeMsgContent = helper.getView(R.id.finance_msg_content);
                TextView financeMsgTime = helper.getView(R.id.finance_tv_time);
                TextView financeMoney = helper.getView(R.id.finance_tv_money);
                TextView financeDetailsTv = helper.getView(R.id.finance_details_tv);
                View financeTip = helper.getView(R.id.finance_tip);
                // The tip shows for an unread note and is hidden for a read one, so a recycled view
                // does not keep it.
                if (item.getNoteState() == 0) {
                    financeTip.setVisibility(View.VISIBLE);
                } else {
                    financeTip.setVisibility(View.GONE);
                }

                financeMsgTime.setText(MathUtils.formatTime(item.getCreateTime()));
                financeMsgContent.setText(item.getNoteName());
                // Negative nets go to formatDouble unchanged, while zero and positive nets get a
                // leading plus sign, so 100 becomes a plus followed by the formatted 100.
                if (sum < 0) {
                    financeMoney.setText(MathUtils.formatDouble(sum));
                } else {
                    financeMoney.setText("+" + MathUtils.formatDouble(sum));
                }

                // The loop reassigns the totals, so the anonymous click listener cannot capture
                // them directly; these final copies are what it reads.
                final double finalIncomesum = incomesum;
                final double finalSpendsum = spendsum;
                helper.getView(R.id.finance_details_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only notes of value type 3 open the finance details screen, passing flag
                        // 0, the period bounds and the two totals. Every tap, whatever the type,
                        // then sends the mark-as-read request.
                        if (item.getValueType() == 3) {
                            //财务详情跳转
                            Intent intent = new Intent(mContext, FinanceDetailsActivity.class)
                                    .putExtra("flag", 0);
                            Bundle bundle = new Bundle();
                            bundle.putString("startTime", startTime);
                            bundle.putString("endTime", endTime);
                            bundle.putDouble("i", finalIncomesum);
                            bundle.putDouble("e", finalSpendsum);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        }
                        doMsgReaded(item.getNoteId());
                    }
                });
            } else if ("sys".equals(flag)) {
                TextView sysTime = helper.getView(R.id.all_msg_rv_sys_time);
                CardView sysCv = helper.getView(R.id.all_msg_rv_sys_cv);
                TextView sysTitle = helper.getView(R.id.all_msg_rv_sys_title);
                TextView sysContent = helper.getView(R.id.all_msg_rv_sys_content);
            } else {//normol
                ImageView fsGoodsImg = helper.getView(R.id.fs_goods_img);//商品图片
                TextView fsGoodsName = helper.getView(R.id.fs_goods_name);//商品名称
                TextView fsGoodsPrice = helper.getView(R.id.fs_goods_price);//商品单价
                TextView goodsNum = helper.getView(R.id.fs_goods_number);//商品数量
                RelativeLayout goodsItem = helper.getView(R.id.fs_goods_item);
                ImageView fsMsgImg = helper.getView(R.id.fs_msg_img);//消息图标
                TextView fsMsgState = helper.getView(R.id.fs_msg_state);//物流状态
                TextView fsMsgTime = helper.getView(R.id.fs_msg_time);//时间
                // Compares the adapter position, not item data, so only the fourth row shows the
                // goods block. Other rows hide the views so a recycled row does not keep them.
                if (helper.getAdapterPosition() == 3) {
                    goodsItem.setVisibility(View.VISIBLE);
                    goodsNum.setVisibility(View.VISIBLE);
                } else {
                    goodsItem.setVisibility(View.GONE);
                    goodsNum.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("消息字段异常");
        }
    }

    /**
     * 标识消息为已读
     */
    private void doMsgReaded(String noteid) {
        // Creates a service per call and sends the read request for one note with empty success
        // and error callbacks. Neither the item's note state nor the tip changes here; the tip
        // changes only when the row is bound to an item carrying a different note state.
        MsgService server = new MsgService();
        server.doMsgReaded(noteid, new RxSubscriber<String>(mContext) {
            @Override
            public void getNext(String data) {

            }

            @Override
            public void getError(String message) {

            }
        });
    }
}
