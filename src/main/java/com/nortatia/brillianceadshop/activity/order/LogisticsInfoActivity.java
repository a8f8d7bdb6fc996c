/*
 * Shows the shipment details of one order and its tracking history. initData reads an int "type"
 * extra, 2 if absent, which picks the order bean class that the serialized "data" extra holds. The
 * matching initView method fills in the goods picture, item count, carrier and waybill texts, and
 * stores the carrier code and waybill number in fields. selectLogisticsTrack then uses those two
 * fields to request the tracking record, so it must run after the initView call. The response sets
 * the status text and passes the trace list, newest first, to the NodeProgressView through an
 * adapter.
 */
package com.nortatia.brillianceadshop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.nortatia.brillianceadshop.R;
import com.nortatia.brillianceadshop.api.service.OrderServer;
import com.nortatia.brillianceadshop.bean.AllStateOrderBean;
import com.nortatia.brillianceadshop.bean.BuyerOrderBean;
import com.nortatia.brillianceadshop.bean.BuyerOrderDetailBean;
import com.nortatia.brillianceadshop.bean.InvoiceOrderBean;
import com.nortatia.brillianceadshop.bean.SelectLogisticsTrackBean;
import com.nortatia.brillianceadshop.utils.ExpressUtil;
import com.nortatia.brillianceadshop.utils.UserLoginManager;
import com.nortatia.brillianceadshop.view.nodeprogress.LogisticsData;
import com.nortatia.brillianceadshop.view.nodeprogress.NodeProgressAdapter;
import com.nortatia.brillianceadshop.view.nodeprogress.NodeProgressView;
import com.my.base.commonui.BaseApplication;
import com.my.base.commonui.actionbar.ActionBarWhite;
import com.my.base.commonui.base.BaseAct;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxSubscriber;
import com.my.base.commonui.utils.DateUtils;
import com.my.base.commonui.utils.TextUtils;
import com.my.base.commonui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogisticsInfoActivity extends BaseAct{
    @Bind(R.id.view_commodity_logo)
    View viewCommodityLogo;
    @Bind(R.id.image_goods)
    ImageView imageGoods;
    @Bind(R.id.text_count)
    TextView textCount;
    @Bind(R.id.text_logistics_status)
    TextView textLogisticsStatus;
    @Bind(R.id.text_logistics_company)
    TextView textLogisticsCompany;
    @Bind(R.id.text_logistics_number)
    TextView textLogisticsNumber;
    @Bind(R.id.text_provide)
    TextView textProvide;
    @Bind(R.id.node_progress_view)
    NodeProgressView nodeProgressView;
    /**
     * Both fields start empty. An unknown type, or a branch that leaves them unset, therefore
     * reaches selectLogisticsTrack with empty values and stops at its empty check.
     */
    private String logisticsCompany="";
    private String waybillNumber="";
    /**
     * Rebuilt on each successful response with traces, and read by the adapter, so it stays null
     * until traces arrive.
     */
    private List<LogisticsData> logisticsDatas;

    @Override public int getLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override public void initData(Bundle savedInstanceState) {
        ActionBarWhite.showBack(this);
        ActionBarWhite.setTitle(this,getString(R.string.Logistics_Information));
        Intent intent=getIntent();
        // A value outside 1–4 runs no initView, which leaves the query fields empty.
        int type=intent.getIntExtra("type",2);
        if(type==2){
            // The cast must match the type value; an extra of a different class throws
            // ClassCastException here.
            AllStateOrderBean allStateOrderBean= (AllStateOrderBean) intent.getSerializableExtra("data");
            initView2(allStateOrderBean);
        }else if(type==1){
            BuyerOrderBean buyerOrderBean= (BuyerOrderBean) intent.getSerializableExtra("data");
            initView1(buyerOrderBean);
        }else if(type==3){
            BuyerOrderDetailBean buyerOrderDetailBean= (BuyerOrderDetailBean) intent.getSerializableExtra("data");
            initView3(buyerOrderDetailBean);
        }else if(type==4){
            InvoiceOrderBean invoiceOrderBean= (InvoiceOrderBean) intent.getSerializableExtra("data");
            initView4(invoiceOrderBean);
        }
        // Runs for every type, after the initView call has set the two query fields.
        selectLogisticsTrack();
    }

    private void initView1(BuyerOrderBean buyerOrderBean){
        List<BuyerOrderBean.SupplyOrderGoodsVosBean> shop=buyerOrderBean.getSupplyOrderGoodsVos();
        // With no goods list, the picture and count keep their layout defaults.
        if(shop!=null&&shop.size()>0){
            // Only the first item's picture is shown; icon_head is displayed while loading and on
            // failure.
            Glide.with(BaseApplication.mContext).load(shop.get(0).getCommodityPictureAddress())
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(imageGoods);
            // The count is the number of goods entries, not a sum of quantities: three entries
            // give "3" followed by the piece string.
            int commodityCount=shop.size();
            textCount.setText(commodityCount+getString(R.string.piece_Commodity));
        }
        logisticsCompany=buyerOrderBean.getLogisticsCompany();
        textLogisticsCompany.setText(getString(R.string.Logistics_companys)+ExpressUtil.expressCompany(logisticsCompany));
        waybillNumber=buyerOrderBean.getWaybillNumber();
        textLogisticsNumber.setText(getString(R.string.Logistics_numbers)+waybillNumber);
        textProvide.setText(getString(R.string.Rookie_wrapping));
    }

    private void initView2(AllStateOrderBean allStateOrderBean){
        List<AllStateOrderBean.MyShopOrderProductVosBean> shop=allStateOrderBean.getMyShopOrderProductVos();
        if(shop!=null&&shop.size()>0){
            Glide.with(BaseApplication.mContext).load(shop.get(0).getCommodityPictureAdress())
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(imageGoods);
            int commodityCount=shop.size();
            textCount.setText(commodityCount+getString(R.string.piece_Commodity));
        }
        // Prefers the nested logistics record (shipper code and logistic code) and falls back to
        // the order's own carrier and waybill fields when it is null.
        AllStateOrderBean.LogisticsBean logisticsBean=allStateOrderBean.getLogistics();
        if(logisticsBean!=null){
            logisticsCompany=logisticsBean.getShipperCode();
            textLogisticsCompany.setText(getString(R.string.Logistics_companys)+ExpressUtil.expressCompany(logisticsCompany));
            waybillNumber=logisticsBean.getLogisticCode();
            textLogisticsNumber.setText(getString(R.string.Logistics_numbers)+waybillNumber);
        }else {
            logisticsCompany=allStateOrderBean.getLogisticsCompany();
            textLogisticsCompany.setText(getString(R.string.Logistics_companys)+ExpressUtil.expressCompany(logisticsCompany));
            waybillNumber=allStateOrderBean.getWaybillNumber();
            textLogisticsNumber.setText(getString(R.string.Logistics_numbers)+waybillNumber);
        }
        textProvide.setText(getString(R.string.Rookie_wrapping));
    }

    private void initView3(BuyerOrderDetailBean buyerOrderDetailBean){
        List<BuyerOrderDetailBean.SupplyOrderGoodsVosBean> shop=buyerOrderDetailBean.getSupplyOrderGoodsVos();
        if(shop!=null&&shop.size()>0){
            Glide.with(BaseApplication.mContext).load(shop.get(0).getCommodityPictureAddress())
                    .placeholder(R.mipmap.icon_head).error(R.mipmap.icon_head).into(imageGoods);
            int commodityCount=shop.size();
            textCount.setText(commodityCount+getString(R.string.piece_Commodity));
        }
        BuyerOrderDetailBean.LogisticsBean logisticsBean=buyerOrderDetailBean.getLogistics();
        // Unlike initView2 there is no fallback. A null logistics record leaves both fields empty
        // and the carrier and number labels unchanged, and the track request is then skipped.
        if(logisticsBean!=null){
            logisticsCompany=logisticsBean.getShipperCode();
            textLogisticsCompany.setText(getString(R.string.Logistics_companys)+ExpressUtil.expressCompany(logisticsCompany));
            waybillNumber=logisticsBean.getLogisticCode();
            textLogisticsNumber.setText(getString(R.string.Logistics_numbers)+waybillNumber);
        }
        textProvide.setText(getString(R.string.Rookie_wrapping));
    }

    private void initView4(InvoiceOrderBean invoiceOrderBean){
        // Invoice orders carry no goods list, so the whole goods row is hidden instead of loading
        // a picture and count.
        viewCommodityLogo.setVisibility(View.GONE);
        logisticsCompany=invoiceOrderBean.getLogisticsCompany();
        textLogisticsCompany.setText(getString(R.string.Logistics_companys)+ExpressUtil.expressCompany(logisticsCompany));
        waybillNumber=invoiceOrderBean.getWayBillNumber();
        textLogisticsNumber.setText(getString(R.string.Logistics_numbers)+waybillNumber);
        textProvide.setText(getString(R.string.Rookie_wrapping));
    }

    private void selectLogisticsTrack(){
        // Without both a carrier and a waybill the request is not sent. A toast reports the
        // missing data, and the status and trace views stay as laid out.
        if(TextUtils.isEmpty(logisticsCompany)|| TextUtils.isEmpty(waybillNumber)){
            ToastUtils.showToast("物流单号或物流公司为空");
            return;
        }
        // The subscriber is given this activity, and results come back to getNext or getError.
        new OrderServer().selectLogisticsTrack(UserManager.getuserId(),logisticsCompany,waybillNumber,new RxSubscriber<SelectLogisticsTrackBean>(this) {
            @Override
            public void getNext(SelectLogisticsTrackBean data) {
                // Skips all UI updates when the response arrives after the activity has begun
                // finishing.
                if (isFinishing()) return;
                if(data.isSuccess()){
                    // Only states 2, 3 and 4 have labels; any other state leaves the status text
                    // as it was.
                    int status=data.getState();
                    if(status==2){//运输中
                        textLogisticsStatus.setText(getString(R.string.In_transportation));
                    }else if(status==3){//已签收
                        textLogisticsStatus.setText(getString(R.string.Already_signed));
                    }else if(status==4){//问题件
                        textLogisticsStatus.setText(getString(R.string.Problem_pieces));
                    }
                    List<SelectLogisticsTrackBean.TracesBean> tracesBeans=data.getTraces();
                    if(tracesBeans!=null&&tracesBeans.size()>0){
                        // Traces are shown newest first; reverse when they arrive oldest first
                        boolean isSequence=true;
                        // Only the first two traces are compared, so a single-entry list, or mixed
                        // order further down, is kept as received. Example: a first time of 10:00
                        // and a second of 12:00 set isSequence to false, and the list is reversed
                        // so that 12:00 leads.
                        if(tracesBeans.size()>1){
                            if(DateUtils.dateTimeToTimeStamp(tracesBeans.get(0).getAcceptTime())<DateUtils.dateTimeToTimeStamp(tracesBeans.get(1).getAcceptTime())){
                                isSequence=false;
                            }
                        }
                        logisticsDatas=new ArrayList<>();
                        // Copies each trace's accept time and station one to one into a
                        // LogisticsData, in received order, before any reversal.
                        for(int i=0;i<tracesBeans.size();i++){
                            SelectLogisticsTrackBean.TracesBean tracesBean=tracesBeans.get(i);
                            LogisticsData logisticsData=new LogisticsData();
                            String time=tracesBean.getAcceptTime();
                            logisticsData.setTime(time);
                            String station=tracesBean.getAcceptStation();
                            logisticsData.setContent(station);
                            logisticsDatas.add(logisticsData);
                        }
                        if(!isSequence) Collections.reverse(logisticsDatas);

                        nodeProgressView.setVisibility(View.GONE);
                        nodeProgressView.setVisibility(View.VISIBLE);
                        // The adapter reads the logisticsDatas field each time it is called rather
                        // than holding its own copy; getCount reports 0 if the field is null.
                        nodeProgressView.setNodeProgressAdapter(new NodeProgressAdapter() {
                            @Override public int getCount() {
                                return logisticsDatas == null ? 0 : logisticsDatas.size();
                            }

                            @Override public List<LogisticsData> getData() {
                                return logisticsDatas;
                            }
                        });
                    }else {
                        // A successful response with no traces shows the server's reason, if there
                        // is one, and leaves the progress view untouched.
                        String message=data.getReason();
                        if(!TextUtils.isEmpty(message)){
                            ToastUtils.showToast(message);
                        }
                    }
                }else {
                    // A failed response shows its reason only when it is non-empty, so the status
                    // and trace views keep their current content.
                    String message=data.getReason();
                    if(!TextUtils.isEmpty(message)){
                        ToastUtils.showToast(message);
                    }
                }
            }

            @Override
            public void getError(String message) {
                if (isFinishing()) return;
                // Network or server errors go to the shared UserLoginManager handler together with
                // this activity, instead of a toast shown here.
                UserLoginManager.getInstance().errorMessageHandle(LogisticsInfoActivity.this,message);
            }
        });
    }
}
