/*
 * Wraps the UserApi endpoints for identity switching, shop certification, shop settings, discounts
 * and full-give offers, balances and recharge, agency regions, delivery addresses and red packets.
 * Every public method is a single pass-through: it fetches the API proxy, fills in any ids the
 * caller does not give from UserManager, and passes the Observable to ServiceHelper.request.
 * Because UserManager is read when each method runs, those methods act on the user, shop and
 * identity selected at that moment. commitCheckApply is the only method that changes its input
 * before sending.
 */
package com.nortatia.brillianceadshop.api.service;

import com.nortatia.brillianceadshop.api.UserApi;
import com.nortatia.brillianceadshop.bean.AddressBean;
import com.nortatia.brillianceadshop.bean.AgencyConfigBean;
import com.nortatia.brillianceadshop.bean.CityBean;
import com.nortatia.brillianceadshop.bean.EnterRecordBean;
import com.nortatia.brillianceadshop.bean.HistoryRedEnvelopeBean;
import com.nortatia.brillianceadshop.bean.RedEnvelopeBean;
import com.nortatia.brillianceadshop.bean.RegionStatBean;
import com.nortatia.brillianceadshop.bean.ShopLabelBean;
import com.nortatia.brillianceadshop.model.AuthenticationModel;
import com.nortatia.brillianceadshop.model.CommentModel;
import com.nortatia.brillianceadshop.model.DisCheckModel;
import com.nortatia.brillianceadshop.model.GetFullGiveForm;
import com.nortatia.brillianceadshop.model.LoginShopListModel;
import com.nortatia.brillianceadshop.model.PromotionStoreModel;
import com.nortatia.brillianceadshop.model.user.EnterCount;
import com.nortatia.brillianceadshop.model.user.IdentityModel;
import com.nortatia.brillianceadshop.model.user.MoneyModel;
import com.nortatia.brillianceadshop.model.user.ProxyModel;
import com.nortatia.brillianceadshop.model.user.ShopCalculateModel;
import com.nortatia.brillianceadshop.model.user.UserInfoModel;
import com.nortatia.brillianceadshop.model.user.UserLockRegionModel;
import com.nortatia.brillianceadshop.model.user.WxPayModel;
import com.my.base.commonui.config.UserManager;
import com.my.base.commonui.network.RxHttpUtils;
import com.my.base.commonui.network.RxSubscriber;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 用户、店铺信息、代理、地址、红包
 */
public class UserService {

    /**
     * 充值来源：安卓
     */
    private static final int SOURCE_ANDROID = 1;

    /**
     * Fetched from the RxHttpUtils instance on every call; apart from the constant, the class has
     * no fields.
     */
    private UserApi api() {
        return RxHttpUtils.getInstance().getService(UserApi.class);
    }

    /**
     * 手机号登录后切换到所选身份
     */
    public void phoneLoginCut(String userId, Integer shopTypes, RxSubscriber<IdentityModel> subscriber) {
        // userId is a String here, while most methods take a long, and shopTypes is a boxed
        // Integer, so a null is forwarded unchanged.
        ServiceHelper.request(api().phoneLoginCut(userId, shopTypes), subscriber);
    }

    // ------------------------------ 认证 ------------------------------

    /**
     * 店铺的认证信息
     */
    public void checkUserAuths(long userId, long shopId, RxSubscriber<AuthenticationModel> subscriber) {
        // Both ids come from the caller, unlike getDisCheckStatus, which reads them from
        // UserManager.
        ServiceHelper.request(api().checkUserAuths(userId, shopId), subscriber);
    }

    public void userAuths(long userId, String realName, String idNo, String idZ, String idF, RxSubscriber<AuthenticationModel> subscriber) {
        // The name, id number and the two idZ and idF values are forwarded as given, with no
        // checking on this side.
        ServiceHelper.request(api().userAuths(userId, realName, idNo, idZ, idF), subscriber);
    }

    /**
     * 开店认证申请（当前店铺）；没有值的项（如选填的营业执照）不发送，Retrofit 的 FieldMap 不收空值
     */
    public void commitCheckApply(Map<String, String> params, RxSubscriber<String> subscriber) {
        // Removes every entry whose value is null by mutating the caller's map, so the map must be
        // modifiable and loses those keys. Empty strings are not null and are still sent, e.g.
        // {name=A, license=null, note=""} becomes {name=A, note=""}.
        params.values().removeAll(java.util.Collections.singleton((String) null));
        // The shop id is read at call time, so switching shops before submitting changes which
        // shop the application is filed for.
        ServiceHelper.request(api().commitCheckApply(UserManager.getshopId(), params), subscriber);
    }

    /**
     * 开店认证状态（当前用户与店铺）
     */
    public void getDisCheckStatus(RxSubscriber<DisCheckModel> subscriber) {
        // Both ids are taken from UserManager; the caller supplies nothing.
        ServiceHelper.request(api().getDisCheckStatus(UserManager.getuserId(), UserManager.getshopId()), subscriber);
    }

    // ------------------------------ 店铺 ------------------------------

    public void doShopList(long userId, long shopId, RxSubscriber<List<LoginShopListModel>> subscriber) {
        // Maps onto GetShopList using the caller's ids rather than UserManager's.
        ServiceHelper.request(api().GetShopList(userId, shopId), subscriber);
    }

    public void switchPhysicalShopId(long shopId, RxSubscriber<String> subscriber) {
        // Only the server is told of the switch; nothing here updates the shop id in UserManager,
        // which later calls in this class keep reading.
        ServiceHelper.request(api().switchPhysicalShopId(shopId), subscriber);
    }

    public void doUpdateShopMsg(String shopId, String shopTypes, String userId, Map<String, String> params, RxSubscriber<String> subscriber) {
        // The three ids arrive as Strings and are passed on without conversion, together with the
        // caller's params map.
        ServiceHelper.request(api().updateShopMsg(shopId, shopTypes, userId, params), subscriber);
    }

    /**
     * 获取实体店标签
     */
    public void selectShopLabel(String userId, String shopId, String shopTypes, RxSubscriber<List<ShopLabelBean>> subscriber) {
        ServiceHelper.request(api().selectShopLabel(userId, shopId, shopTypes), subscriber);
    }

    /**
     * 店铺统计信息（当前用户、当前身份）
     */
    public void selectShopStatisticsMsg(long shopId, String shopActive, int userLevel, RxSubscriber<ShopCalculateModel> subscriber) {
        // Sources are mixed: the shop comes from the caller, while the user and chosen identity
        // are read from UserManager at call time.
        ServiceHelper.request(api().selectShopStatisticsMsg(shopId, UserManager.getuserId(), UserManager.getChooseIdentity(),
                shopActive, userLevel), subscriber);
    }

    /**
     * 首页的店铺信息（当前用户、店铺与身份）
     */
    public void initPhysicalShop(RxSubscriber<UserInfoModel> subscriber) {
        // All three values are read when the call is made, and nothing is taken from the caller.
        ServiceHelper.request(api().initPhysicalShop(UserManager.getshopId(), UserManager.getuserId(), UserManager.getChooseIdentity()), subscriber);
    }

    public void updateSoundPush(long shopId, long userId, String soundPushWeek, String soundPushHour, RxSubscriber<String> subscriber) {
        // The week and hour settings are sent as the caller's strings, with no format conversion
        // here.
        ServiceHelper.request(api().updateSoundPush(shopId, userId, soundPushWeek, soundPushHour), subscriber);
    }

    public void getCommentList(long shopId, int commentType, int pageSize, int pageNo, RxSubscriber<CommentModel> subscriber) {
        // The arguments follow the API's order, with pageSize before pageNo.
        ServiceHelper.request(api().getCommentList(shopId, commentType, pageSize, pageNo), subscriber);
    }

    /**
     * 进店有礼设置（当前店铺）
     */
    public void setQrpayTicket(int openQrpayInBuyTicket, String qrpayInBuyTicket, RxSubscriber<String> subscriber) {
        // The two settings are forwarded as given, paired with the current shop id.
        ServiceHelper.request(api().setQrpayTicket(UserManager.getshopId(), openQrpayInBuyTicket, qrpayInBuyTicket), subscriber);
    }

    // ------------------------------ 折扣与满赠 ------------------------------

    public void searchDiscount(long userId, long shopId, int shopTypes, RxSubscriber<String> subscriber) {
        // Calls the selectShopDiscount endpoint, and the discount comes back as a plain String.
        ServiceHelper.request(api().selectShopDiscount(userId, shopId, shopTypes), subscriber);
    }

    public void doDisributionChangeDiscount(long userId, long shopId, BigDecimal discount, int shopTypes, RxSubscriber<String> subscriber) {
        // BigDecimal keeps the discount exact, so 8.5 stays 8.5 instead of a binary double
        // approximation.
        ServiceHelper.request(api().changeAndEditDiscount(userId, shopId, discount, shopTypes), subscriber);
    }

    public void doGetFullGiveList(long userId, long shopId, int fullGiveType, RxSubscriber<GetFullGiveForm> subscriber) {
        // fullGiveType is the same parameter that commitFullGive and dodelFullGive send.
        ServiceHelper.request(api().getFullGiveList(userId, shopId, fullGiveType), subscriber);
    }

    public void commitFullGive(long userId, long shopId, Integer openFullgive, String fullGiveForms, int fullGiveType,
                               RxSubscriber<String> subscriber) {
        // openFullgive is boxed, so a null is forwarded as is. fullGiveForms is already a string
        // and is not serialized by Gson here.
        ServiceHelper.request(api().commitFullGive(userId, shopId, openFullgive, fullGiveForms, fullGiveType), subscriber);
    }

    public void dodelFullGive(long userId, long shopId, int fullGiveType, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().delFullGive(userId, shopId, fullGiveType), subscriber);
    }

    // ------------------------------ 资金 ------------------------------

    public void doUserMessage(Long userId, int identityType, RxSubscriber<MoneyModel> subscriber) {
        // userId is a boxed Long, unlike the long ids elsewhere, so a null is passed through to
        // the API.
        ServiceHelper.request(api().userMessage(userId, identityType), subscriber);
    }

    /**
     * 充值（当前用户）
     */
    public void doUserRecharge(String money, int moneyType, int payType, String pwd, String remark, int identityType,
                               RxSubscriber<String> subscriber) {
        // The user comes from UserManager and the source is always SOURCE_ANDROID. money stays a
        // String, so the amount text is sent as given.
        ServiceHelper.request(api().userRecharge(UserManager.getuserId(), money, moneyType, payType, pwd, remark, identityType, SOURCE_ANDROID), subscriber);
    }

    /**
     * 微信充值（当前用户）
     */
    public void doWxUserRecharge(String money, int moneyType, int payType, String pwd, String remark, int identityType,
                                 RxSubscriber<WxPayModel> subscriber) {
        // Takes the same arguments as doUserRecharge, but the reply is parsed into a WxPayModel
        // instead of a String.
        ServiceHelper.request(api().wxuserRecharge(UserManager.getuserId(), money, moneyType, payType, pwd, remark, identityType, SOURCE_ANDROID), subscriber);
    }

    public void checkInvoiceResult(Long userId, Long shopId, String orderNo, RxSubscriber<String> subscriber) {
        // Both ids are boxed Longs, so null values are forwarded unchanged alongside orderNo.
        ServiceHelper.request(api().checkInvoiceResult(userId, shopId, orderNo), subscriber);
    }

    public void doenterStock(long userId, long shopId, long enterId, int userType, String enterNum, int moneyType, String pwd,
                             RxSubscriber<String> subscriber) {
        // All seven values come from the caller, and enterNum is passed as text rather than a
        // number.
        ServiceHelper.request(api().enterStock(userId, shopId, enterId, userType, enterNum, moneyType, pwd), subscriber);
    }

    public void doReadEnterCount(long userId, long shopId, long enterId, int userType, RxSubscriber<EnterCount> subscriber) {
        // Takes the same four identifiers as doenterStock, without the quantity, money type or
        // password.
        ServiceHelper.request(api().readEnterCount(userId, shopId, enterId, userType), subscriber);
    }

    /**
     * 进货记录
     */
    public void doqueryEnterRecords(long userId, long shopId, int pageSize, int pageNo, int shopTypes, int checkStatus,
                                    RxSubscriber<List<EnterRecordBean>> subscriber) {
        // The arguments are reordered: the caller gives pageSize and pageNo before shopTypes and
        // checkStatus, but the API receives shopTypes, checkStatus, pageSize, pageNo. For example,
        // (u, s, 20, 1, 2, 0) sends 2, 0, 20, 1 after the ids.
        ServiceHelper.request(api().queryEnterRecords(userId, shopId, shopTypes, checkStatus, pageSize, pageNo), subscriber);
    }

    // ------------------------------ 推广与代理 ------------------------------

    public void doRecommend(long userId, long shopId, Integer pageSize, Integer pageNo, int shopTypes, RxSubscriber<PromotionStoreModel> subscriber) {
        // pageSize and pageNo are boxed Integers and are forwarded even when null.
        ServiceHelper.request(api().GetRecommend(userId, shopId, pageSize, pageNo, shopTypes), subscriber);
    }

    public void initAgencyHomePage(long shopId, long userId, RxSubscriber<ProxyModel> subscriber) {
        // shopId comes first here, then userId, the reverse of most calls in this class.
        ServiceHelper.request(api().initAgencyHomePage(shopId, userId), subscriber);
    }

    /**
     * 代理的区域（当前用户）
     */
    public void getUserRegionList(RxSubscriber<List<RegionStatBean>> subscriber) {
        // The user id is read from UserManager at call time.
        ServiceHelper.request(api().getUserRegionList(UserManager.getuserId()), subscriber);
    }

    /**
     * 已锁定的区域（当前用户）
     */
    public void getUserLockRegion(RxSubscriber<List<UserLockRegionModel>> subscriber) {
        ServiceHelper.request(api().getUserLockRegion(UserManager.getuserId()), subscriber);
    }

    /**
     * 代理配置（当前用户）
     */
    public void selectTygAgencyConfig(int levelType, RxSubscriber<List<AgencyConfigBean>> subscriber) {
        // levelType is turned into decimal text, e.g. 2 becomes "2".
        ServiceHelper.request(api().selectTygAgencyConfig(UserManager.getuserId(), String.valueOf(levelType)), subscriber);
    }

    /**
     * 申请代理（当前用户）
     */
    public void commitAgency(int regionId, String payPwd, double money, int payType, RxSubscriber<String> subscriber) {
        // The user id is read from UserManager. The region, password, amount and pay type come
        // from the caller.
        ServiceHelper.request(api().commitAgency(UserManager.getuserId(), regionId, payPwd, money, payType), subscriber);
    }

    /**
     * 续费代理（当前用户）
     */
    public void renewAgency(int regionId, int partnerId, String payPwd, double money, int payType, RxSubscriber<AgencyConfigBean> subscriber) {
        // Adds partnerId to the commitAgency arguments and parses the reply into an
        // AgencyConfigBean instead of a String.
        ServiceHelper.request(api().renewAgency(UserManager.getuserId(), regionId, partnerId, payPwd, money, payType), subscriber);
    }

    /**
     * 下级区域（当前用户）
     */
    public void getRegion(long regionId, RxSubscriber<List<CityBean>> subscriber) {
        // regionId is a long here, while the agency calls take an int.
        ServiceHelper.request(api().getRegion(UserManager.getuserId(), regionId), subscriber);
    }

    // ------------------------------ 地址 ------------------------------

    public void getUserDefaultAddr(long userId, RxSubscriber<AddressBean> subscriber) {
        // The address calls take the user id from the caller rather than from UserManager.
        ServiceHelper.request(api().getUserDefaultAddr(userId), subscriber);
    }

    public void addUserAddr(long userId, String name, String phone, int regionId, String addressDetail, RxSubscriber<AddressBean> subscriber) {
        // The created address comes back as an AddressBean.
        ServiceHelper.request(api().addUserAddr(userId, name, phone, regionId, addressDetail), subscriber);
    }

    public void updateUserAddr(long userId, int addressId, String name, String phone, int regionId, String addressDetail,
                               RxSubscriber<String> subscriber) {
        // addressId picks the stored address whose fields are sent with the new values.
        ServiceHelper.request(api().updateUserAddr(userId, addressId, name, phone, regionId, addressDetail), subscriber);
    }

    public void setDefaultAddr(long userId, int addressId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().setDefaultAddr(userId, addressId), subscriber);
    }

    public void getUserAddr(long userId, RxSubscriber<List<AddressBean>> subscriber) {
        ServiceHelper.request(api().getUserAddr(userId), subscriber);
    }

    public void deleteUserAddr(long userId, int addressId, RxSubscriber<String> subscriber) {
        ServiceHelper.request(api().deleteUserAddr(userId, addressId), subscriber);
    }

    // ------------------------------ 红包 ------------------------------

    public void getRedPackageRecord(long userId, long shopId, String pageNo, String pageSize, RxSubscriber<HistoryRedEnvelopeBean> subscriber) {
        // The paging values are Strings passed without parsing, with pageNo before pageSize.
        ServiceHelper.request(api().getRedPackageRecord(userId, shopId, pageNo, pageSize), subscriber);
    }

    public void getShareRedPackage(long userId, long shopId, String pageNo, String pageSize, RxSubscriber<List<RedEnvelopeBean>> subscriber) {
        ServiceHelper.request(api().getShareRedPackage(userId, shopId, pageNo, pageSize), subscriber);
    }

    /**
     * 发红包（余额支付）
     */
    public void insertRedPackage(long userId, long shopId, String singleMoney, String count, String payType, String payPwd, String fansIds,
                                 byte shareType, long goodId, RxSubscriber<String> subscriber) {
        // The amount and count are Strings, shareType is a byte and goodId a long, all forwarded
        // unchanged with the password.
        ServiceHelper.request(api().insertRedPackage(userId, shopId, singleMoney, count, payType, payPwd, fansIds, shareType, goodId), subscriber);
    }

    /**
     * 发红包（微信支付）
     */
    public void insertRedPackageWX(long userId, long shopId, String singleMoney, String count, String payType, String fansIds,
                                   byte shareType, long goodId, RxSubscriber<WxPayModel> subscriber) {
        // Same as insertRedPackage without payPwd, and the reply is parsed into a WxPayModel.
        ServiceHelper.request(api().insertRedPackageWX(userId, shopId, singleMoney, count, payType, fansIds, shareType, goodId), subscriber);
    }

    public void checkRedpackageResult(long userId, long shopId, String orderNo, long shareId, String userType, String payType,
                                      RxSubscriber<String> subscriber) {
        // Sends the order number together with the share id and the user-type and pay-type
        // strings.
        ServiceHelper.request(api().checkRedpackageResult(userId, shopId, orderNo, shareId, userType, payType), subscriber);
    }
}
