/*
 * Holds the app's shared constants: status, type, role and sort codes that other code compares
 * against values from the server or intents, plus storage file and key names, limits and
 * durations. Most codes are plain ints grouped by the comment above them. Product sources,
 * commodity gift types and page-type markers are Strings, so they must be compared with equals.
 * Some groups reuse the same number, for example INVOICE_TYPE_NO and INVOICE_TYPE_ELECTRON are
 * both 0, and INVOICE_TYPE_PAPER and INVOICE_TYPE_ALREADY are both 1. A value alone therefore does
 * not tell which group it came from, and each check must use the constant of the group it means.
 */
package com.nortatia.brillianceadshop.utils;

/**
 * AUTO_COLLECT_GOODS_TIME is 1000*60*60*24*7 = 604,800,000, seven days in milliseconds. The
 * product is computed in int arithmetic before widening to long, which works because it stays
 * below 2,147,483,647; written the same way, a period longer than about 24 days would overflow
 * before the widening. The recharge limits are doubles written with digit underscores.
 * CheckAccount compares a user type against FINANCE_IDENTITYTYPE_USER (4) to pick a user id rather
 * than a shop id. The two rule-page strings near the end are not final, so other code can reassign
 * them at runtime.
 */
public class Constant {
    //微信APP_ID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    //快递公司选择时间
    public static final long SELECT_LOGISTICS_COMPANY_TIME = 2000;

    //系统自动确认收货时间
    public static final long AUTO_COLLECT_GOODS_TIME = 1000 * 60 * 60 * 24 * 7;

    //结账金额限制 2万元
    public static final double RECHARGE_LIMIT_MONEY = 20_000;

    //结账餐券限制 1千万数额
    public static final double RECHARGE_LIMIT_VOUCHER = 10_000_000;

    //审核类型：带审核
    public static final int SHOP_CHECK_STATUE_ING = 0;
    //审核类型：审核成功
    public static final int SHOP_CHECK_STATUE_PASS = 1;
    //审核类型：审核失败
    public static final int SHOP_CHECK_STATUE_FAIL = 2;
    //审核类型：未申请
    public static final int SHOP_CHECK_STATUE_NO_APPLY = -1;

    //实体店铺
    public static final int USER_IDENTITY_PHYSICAL = 0;
    //普通微商
    public static final int USER_IDENTITY_SHARE = 1;
    //供应商微商
    public static final int USER_IDENTITY_SUPPLIER = 2;
    //代理店铺
    public static final int USER_IDENTITY_PROXY = 3;


    //转账详情列表：实体店铺
    public static final int FINANCE_IDENTITYTYPE_SHOP_PHYSICAL = 0;
    //转账详情列表：普通店铺
    public static final int FINANCE_IDENTITYTYPE_SHOP_DISTUBUTION = 1;
    //转账详情列表：供应商店铺
    public static final int FINANCE_IDENTITYTYPE_SHOP_SUPPLIER = 2;
    //转账详情列表：用户
    public static final int FINANCE_IDENTITYTYPE_USER = 4;
    //转账详情列表：代理店铺
    public static final int FINANCE_IDENTITYTYPE_SHOP_PORXY = 3;


    //角色：用户
    public static final int TYPE_USER = 0;
    //角色：店铺:店铺注册或发布商品要用的
    public static final int TYPE_SHOP = 1;
    //角色：代理商
    public static final int TYPE_PROXY = 2;


    //注册/登陆 页面
    public static final String TYPE_PHYSICAL = "TYPE_PHYSICAL";
    /**
     * Each page-type marker's value equals its own field name, so the four markers are distinct
     * and can be passed as strings and matched with equals.
     */
    public static final String TYPE_SHARE = "TYPE_SHARE";
    public static final String TYPE_ENTITY = "TYPE_ENTITY";
    public static final String TYPE_SUPPLIER = "TYPE_SUPPLIER";

    //商品是否自动上架
    public static final int COMMODITY_AUTO_GROUNDING = 1;
    /**
     * Auto-listing flag: 1 means list automatically and 0 means not, the reverse of the on/off
     * numbering used by the listing-status pair below.
     */
    public static final int COMMODITY_AUTO_UNGROUNDING = 0;

    //商品上下架状态
    public static final int COMMODITY_STATUS_GROUNDING = 0;
    /**
     * Listing status: 0 means on shelf and 1 means off shelf, so a 1 means on for the auto flag
     * above but off here; do not test a value from one pair against the other pair.
     */
    public static final int COMMODITY_STATUS_UNGROUNDING = 1;

    //商品信息页面区分：新增商品
    public static final String COMMODITY_INFO_TYPE_ADD = "COMMODITY_INFO_TYPE_ADD";
    //商品信息页面区分：编辑商品
    public static final String COMMODITY_INFO_TYPE_EDIT = "COMMODITY_INFO_TYPE_EDIT";

    //商品来源：普通商品
    public static final String PRODUCT_SELF_OPERATE = "2";
    //商品来源：批发商品
    public static final String PRODUCT_WHOLESALE = "3";
    //商品来源：代理商品
    public static final String PRODUCT_WHOLESALE_PROXY = "4";
    //商品来源：推广商品
    public static final String PRODUCT_SELF_OPERATE_PROXY = "5";

    //商品限定类型：微店
    public static final int LIMITED_TYPE_MICRO_SHOP = 1;
    //商品限定类型：续费店铺
    public static final int LIMITED_TYPE_RENEWAL_SHOP = 2;
    //商品限定类型：完善资质
    public static final int LIMITED_TYPE_INFO_PERFECT = 3;

    //店铺类型为空
    public static final int NON_SHOP_ACTIVE = 0;
    //微商
    public static final int MICRO_BUSINESS_LEVEL = 1;
    //普通用户
    public static final int NORMAL_LEVEL = 0;

    //店铺级别非微商
    public static final int NOT_MICRO_BUSINESS = 2;

    //微店无实名认证
    public static final int NORMAL_NO_REAL_NAME = 0;
    //无需实名认证
    public static final int NO_REAL_NAME = 1;
    //未实名认证
    public static final int NON_REAL_NAME_AUTHENTICATION = 0;
    //实名认证通过
    public static final int REAL_NAME_AUTHENTICATION = 1;
    //实名认证审核
    public static final int REAL_NAME_AUTHENTICATION_VERITY = 2;
    //实名认证失败
    public static final int REAL_NAME_AUTHENTICATION_FAIL = 3;

    //代理的商品
    public static final int SHOP_ACTIVE = 1;

    //订单类型：分享订单
    public static final int ORDER_TYPE_SHARE = 2;
    //订单类型：实体订单
    public static final int ORDER_TYPE_ENTITY = 4;
    //订单类型：代理订单
    public static final int ORDER_TYPE_PROXY = 8;
    //订单类型：批发订单
    public static final int ORDER_TYPE_WHOLESALE = 6;

    //店铺版本:1在线 2线下
    public static final int SOURCE_SOHP = 1;
    /**
     * ORDER_SOURCE_HATCH has the same value, 200, as ORDER_STATUS_WRITE_OFF below, so a 200 can
     * only be read correctly by knowing whether it came from a source field or a status field.
     */
    public static final int ORDER_SOURCE_HATCH = 200;

    //订单状态：待付款
    public static final int ORDER_STATUS_WAIT_PAY = 1;
    //订单状态：取消
    public static final int ORDER_STATUS_CANCEL = 2;
    //订单状态：退款中
    public static final int ORDER_STATUS_REFUND_ING = 4;
    //订单状态：退款成功
    public static final int ORDER_STATUS_REFUND_SUCCESS = 5;
    //订单状态：退款失败
    public static final int ORDER_STATUS_REFUND_FAIL = 7;
    //订单状态：已完成评论
    public static final int ORDER_STATUS_COMPLETED_EVALUATED = 8;
    //订单状态：修改物流信息
    public static final int ORDER_STATUS_REVISED_LOGISTICS = 13;
    //订单状态：核销
    public static final int ORDER_STATUS_WRITE_OFF = 200;
    //订单状态：已完成
    public static final int ORDER_STATUS_COMPLETED = 12;
    //订单状态：待发货
    public static final int ORDER_STATUS_WAIT_DELIVERY = 10;
    //订单状态：已发货
    public static final int ORDER_STATUS_ALREADY_SHIPPED = 11;

    //下单状态：等待
    public static final int ORDER_PLACE_STATUS_WAIT = 1;
    //下单状态：取餐
    public static final int ORDER_PLACE_STATUS_TAKE_FOOD = 2;
    //下单状态：付款
    public static final int ORDER_PLACE_STATUS_PAY = 3;
    //下单状态：完成
    public static final int ORDER_PLACE_STATUS_COMPLETE = 4;

    //订单状态：未支付
    public static final int ORDER_NOT_PAY = 0;
    //订单状态：已支付
    public static final int ORDER_IS_PAY = 1;

    //闯关游戏规则
    public static String MILLION_PLAY_RULES = "http://192.168.1.196:8080/FenXiaoDian/appuse/LimitPlayExp.html";
    //红包规则
    public static String RED_PACK_RULES = "http://rules.shop.example/FenXiaoDian/html/Redrule.html";

    //待选中的中奖号码
    public static final int WIN_NUM_UNOPENED = -1;

    //购物车：普通购物车
    public static final int CART_TYPE_NORMAL = 0;
    //购物车：代理购物车
    public static final int CART_TYPE_PROXY = 1;

    //搜索记录
    public static final String SP_SEARCH_HISTORY_FILE = "SP_SEARCH_HISTORY_FILE";
    /**
     * Each FILE constant names a storage file and its matching KEY names an entry within it.
     * Ordinary search history and profit search history use separate pairs, so the two histories
     * are stored apart.
     */
    public static final String SP_SEARCH_HISTORY_KEY = "SP_SEARCH_HISTORY_KEY";
    public static final String SP_SEARCH_PROFIT_HISTORY_FILE = "SP_SEARCH_PROFIT_HISTORY_FILE";
    public static final String SP_SEARCH_PROFIT_HISTORY_KEY = "SP_SEARCH_PROFIT_HISTORY_KEY";

    //全部锁定
    public static final int ALL_LOCK = 1;
    //部分锁定
    public static final int PART_LOCK = 2;


    //数值类型：价格
    public static final int NUMBER_TYPE_PRIX = 0;
    //数值类型：时间
    public static final int NUMBER_TYPE_TIME = 1;

    //空占位
    public static final String NULL_OCCUPY = "           ";

    //发票类型: 无发票
    public static final int INVOICE_TYPE_NO = 0;

    //发票类型: 电子发票
    public static final int INVOICE_TYPE_ELECTRON = 0;
    //发票类型: 纸质发票
    public static final int INVOICE_TYPE_PAPER = 1;
    //发票类型: 已开票
    public static final int INVOICE_TYPE_ALREADY = 1;

    //开票信息状态: 待审核
    public static final int INVOICES_STATUS_WAIT_EXAMINE = 0;
    //开票信息状态: 审核成功
    public static final int INVOICES_STATUS_ADOPT_EXAMINE = 1;
    //开票信息状态: 审核失败
    public static final int INVOICES_STATUS_NON_ADOPT_EXAMINE = 2;

    //开票信息类型：公司
    public static final int INVOICES_TYPE_COMPANY = 0;
    //开票信息类型：个人
    public static final int INVOICES_TYPE_PERSONAL = 1;


    //邮费类型：悦优
    public static final int MAIL_TYPE_JOYOU = 1;
    //邮费类型：运费到付
    public static final int MAIL_TYPE_FREIGHT_COLLECT = 2;
    //邮费类型：满额免邮
    public static final int MAIL_TYPE_FULL_MONEY = 3;
    //邮费类型：满件免邮
    public static final int MAIL_TYPE_FULL_COUNT = 4;
    //邮费类型：固定邮费
    public static final int MAIL_TYPE_FIXED = 5;

    //商品分类：体验商品
    public static final int CLASSIFY_TYPE_EXPERIENCE = 1;
    //商品分类：零售商品
    public static final int CLASSIFY_TYPE_RETAIL = 2;
    //商品分类：供货商品
    public static final int CLASSIFY_TYPE_DISTRIBUTION = 5;

    //限时优惠类型： 限时折扣
    public static final int ACTIVE_TYPE_LIMIT = 1;

    //分润类型: 体验分润
    public static final int PROFIT_TYPE_EXPERIENCE = 1;
    //分润类型: 零售分润
    public static final int PROFIT_TYPE_RETAIL = 2;
    //分润类型: 供货分润
    public static final int PROFIT_TYPE_DISTRIBUTION = 4;

    //二维码类型：推广
    public static final int QR_CODE_TYPE_EXTENSION = 1;
    //二维码类型：收款
    public static final int QR_CODE_TYPE_RECEIVABLES = 2;

    //优惠类型：全部
    public static final int DISCOUNT_TYPE_ALL = 0;
    //优惠类型：现金抵用
    public static final int DISCOUNT_TYPE_VOUCHER = 1;
    //优惠类型：限时折扣
    public static final int DISCOUNT_TYPE_EXCHANGE = 2;

    //排序类型：综合
    public static final int SORT_TYPE_COLLIGATE = 1;
    //排序类型：价格降序
    public static final int SORT_TYPE_PRICE_DOWN = 2;
    //排序类型：价格升序
    public static final int SORT_TYPE_PRICE_UP = 3;
    //排序类型：销量
    public static final int SORT_TYPE_VOLUME = 4;
    //排序类型：积分降序
    public static final int SORT_TYPE_INTEGRAL_DOWN = 6;

    //商品类型： 全额赠送、积分赠送（积分赠送）
    public static final String COMMODITY_TYPE_FULL_GIFT = "1";
    /**
     * Commodity gift types are the Strings "1" and "3" and are compared with equals; no "2" is
     * defined among them.
     */
    public static final String COMMODITY_TYPE_SCORE_GIFT = "3";

    //声音：关闭
    public static final int SOUND_CLOSE = 0;
    //声音：打开
    public static final int SOUND_OPEN = 1;
}
