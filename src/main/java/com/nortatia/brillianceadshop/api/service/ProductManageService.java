/*
 * Product management calls on ProductManagementApi. Each method gets the proxy from RxHttpUtils
 * and passes its call to ServiceHelper.request. Body objects and ad hoc maps become JSON through
 * ServiceHelper.json, id lists are comma-joined, and some methods fill in the current user or shop
 * from UserManager.
 */
package com.nortatia.brillianceadshop.api.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.nortatia.brillianceadshop.api.ProductManagementApi;
import com.nortatia.brillianceadshop.api.body.AddCommodityBody;
import com.nortatia.brillianceadshop.api.body.NoActivityGoodsBody;
import com.nortatia.brillianceadshop.api.body.SkuDiscountBody;
import com.nortatia.brillianceadshop.api.body.UpdateCommodityBody;
import com.nortatia.brillianceadshop.bean.DistributionProductBean;
import com.nortatia.brillianceadshop.bean.FirmGoodsBean;
import com.nortatia.brillianceadshop.bean.FreightEvent;
import com.nortatia.brillianceadshop.bean.HatchBean;
import com.nortatia.brillianceadshop.bean.SupplyGoodsDetailBean;
import com.nortatia.brillianceadshop.model.AddCommodityModel;
import com.nortatia.brillianceadshop.model.AllUnitsModel;
import com.nortatia.brillianceadshop.model.GoodsImagesModel;
import com.nortatia.brillianceadshop.model.TicketDetailModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品管理
 */
public class ProductManageService {

    /**
     * 加盟企业列表：批发
     */
    private static final int HATCH_WHOLESALE = 2;

    private ProductManagementApi api() {
        return RxHttpUtils.getInstance().getService(ProductManagementApi.class);
    }

    /**
     * 添加商品
     */
    public void add(AddCommodityBody body, RxSubscriber<AddCommodityModel> subscriber) {
        // The body object goes as JSON with no separate user id, and the reply is an
        // AddCommodityModel.
        ServiceHelper.request(api().add(ServiceHelper.json(body)), subscriber);
    }

    /**
     * 修改商品
     */
    public void update(UpdateCommodityBody body, RxSubscriber<String> subscriber) {
        // Same as add but with an UpdateCommodityBody and a plain string reply.
        ServiceHelper.request(api().update(ServiceHelper.json(body)), subscriber);
    }

    /**
     * 商品列表
     */
    public void doGetProductList(Long userId, Long shopId, int pageNumber, int pageSize, String type, String categoryId, String source,
                                 RxSubscriber<DistributionProductBean> subscriber) {
        // type, categoryId and source are Strings passed unchanged, and pageNumber goes through as
        // given.
        ServiceHelper.request(api().GetProductList(userId, shopId, pageNumber, pageSize, type, categoryId, source), subscriber);
    }

    /**
     * 商品详情
     */
    public void doGetProductDetial(Long userId, String commodityId, RxSubscriber<SupplyGoodsDetailBean> subscriber) {
        // commodityId is a String here, while selectGoodsImages takes goodsId as a Long.
        ServiceHelper.request(api().GetProductDetial(userId, commodityId), subscriber);
    }

    /**
     * 批量删除；商品ID以逗号连接
     */
    public void doBatchProductDel(Long userId, List<String> commodityIds, String cutOff, RxSubscriber<String> subscriber) {
        // TextUtils.join puts commas between the ids: ["5", "9"] becomes "5,9", a single id stays
        // as it is, and an empty list gives an empty string. A null list throws before any request
        // is made.
        ServiceHelper.request(api().doBatchProductDel(userId, TextUtils.join(",", commodityIds), cutOff), subscriber);
    }

    /**
     * 批量上下架；商品ID以逗号连接
     */
    public void doUpUnderShelf(Long userId, List<String> commodityIds, String isOnShelf, RxSubscriber<String> subscriber) {
        // Joins the ids the same way as doBatchProductDel; isOnShelf is a String passed as given.
        ServiceHelper.request(api().doBatchProductUpUnder(userId, TextUtils.join(",", commodityIds), isOnShelf), subscriber);
    }

    /**
     * 商品图片
     */
    public void selectGoodsImages(Long userId, Long goodsId, RxSubscriber<GoodsImagesModel> subscriber) {
        ServiceHelper.request(api().selectGoodsImages(userId, goodsId), subscriber);
    }

    /**
     * 赠送优惠券商品列表（当前店铺）
     */
    public void activityTicketDetail(int activityId, int pageSize, int pageNum, RxSubscriber<List<TicketDetailModel>> subscriber) {
        // The shop comes from UserManager, and pageSize goes before pageNum.
        ServiceHelper.request(api().activityTicketDetail(UserManager.getshopId(), activityId, pageSize, pageNum), subscriber);
    }

    /**
     * 未参加活动的商品
     */
    public void selectNoActivityGoods(NoActivityGoodsBody body,
                                      RxSubscriber<List<DistributionProductBean.TygCommodityManageExtListBean>> subscriber) {
        // The reply is a list of DistributionProductBean.TygCommodityManageExtListBean, the item
        // type nested in the product list bean.
        ServiceHelper.request(api().selectNoActivityGoods(ServiceHelper.json(body)), subscriber);
    }

    /**
     * 配送设置
     */
    public void doFreightSetting(Long userId, Double singleSalePostage, Long shopId, int mailType, Double orderAmount,
                                 RxSubscriber<String> subscriber) {
        // Note the order: singleSalePostage comes between userId and shopId, and the Double values
        // are passed as given.
        ServiceHelper.request(api().doFreightSetting(userId, singleSalePostage, shopId, mailType, orderAmount), subscriber);
    }

    /**
     * 店铺运费（当前用户）
     */
    public void getShopPostage(Long shopId, RxSubscriber<FreightEvent> subscriber) {
        // Only the user id is filled in from UserManager; the shop comes from the caller.
        ServiceHelper.request(api().getShopPostage(UserManager.getuserId(), shopId), subscriber);
    }

    /**
     * 企业信息与简介（当前用户）
     */
    public void getShopAndProjectIntroData(long shopId, RxSubscriber<JSONObject> subscriber) {
        // The reply is a raw fastjson JSONObject rather than a model class, so callers read its
        // fields by key.
        ServiceHelper.request(api().getShopAndProjectIntroData(UserManager.getuserId(), shopId), subscriber);
    }

    /**
     * 进货车商品数量
     */
    public void getShopingCartsNum(long userId, int carType, RxSubscriber<String> subscriber) {
        // Calls getShopingCarts. carType is supplied by the caller here, while OrderServer fixes
        // its cart type to 0.
        ServiceHelper.request(api().getShopingCarts(userId, carType), subscriber);
    }

    /**
     * 加盟企业（批发）
     */
    public void getHatchFirmData(int pageNo, int pageSize, RxSubscriber<List<HatchBean>> subscriber) {
        // HATCH_WHOLESALE 2 is always sent, so this method lists only that kind.
        ServiceHelper.request(api().getHatchFirmList(pageNo, pageSize, HATCH_WHOLESALE), subscriber);
    }

    /**
     * 企业商品
     */
    public void getFirmPageData(int pageNum, int pageSize, int sortType, String shopId, String likeValue, int categoryId,
                                RxSubscriber<List<FirmGoodsBean>> subscriber) {
        // Keys go into a LinkedHashMap, which iterates in insertion order, before
        // ServiceHelper.json turns it into the body. shopId goes as a String and categoryId as an
        // int.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("pageNum", pageNum);
        body.put("pageSize", pageSize);
        body.put("sortType", sortType);
        body.put("shopId", shopId);
        body.put("likeValue", likeValue);
        body.put("categoryId", categoryId);
        ServiceHelper.request(api().getFirmPage(ServiceHelper.json(body)), subscriber);
    }

    /**
     * 单位
     */
    public void getAllUnits(int type, RxSubscriber<List<AllUnitsModel>> subscriber) {
        ServiceHelper.request(api().getAllUnits(type), subscriber);
    }

    /**
     * 规格折扣（当前用户）
     */
    public void setSkuDiscount(SkuDiscountBody body, RxSubscriber<String> subscriber) {
        // The body goes as JSON, with the current user id taken from UserManager.
        ServiceHelper.request(api().setSkuDiscount(UserManager.getuserId(), ServiceHelper.json(body)), subscriber);
    }
}
