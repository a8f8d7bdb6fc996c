/*
 * Mutable data holder for one shop record. It pairs account keys (user and shop ids, the type
 * flag, a referrer id, login aliases and a token) with shop profile, location, review, lock and
 * amount figures. Every field is private and reached only through its own getter and setter pair,
 * and each setter writes only its own field, so the calls can come in any order. No field is a
 * primitive, so any field never set reads back as null. The class adds no checks, defaults, equals
 * or hashCode, so two instances holding equal data still compare by identity.
 */
package com.nortatia.brillianceadshop.model;

import java.math.BigDecimal;

public class ShopListModel {


        /**
         * Both ids are Long, so a caller unboxing getUserId() or getShopId() into a long gets a
         * NullPointerException when that id was never set.
         */
        private Long userId;
        private Long shopId;
        //用户类型  0 用户 1门店
        private Byte useridorshopid;
        //推荐门店id
        private Long parentid;
        //门店登录别名
        private String shopNoLoginAliasName;
        /**
         * Kept apart from shopNoLoginAliasName with no link between them, so either may be null
         * while the other is set.
         */
        private String phoneLoginAliasName;
        /**
         * Kept as a plain String, and getSbljToken returns the same reference that setSbljToken
         * stored.
         */
        private  String sbljToken;


        private String shopName;
        private String shopLogo;
        /**
         * A phone number held as a Long keeps no leading zeros, so digits written as 0123 and 123
         * become the same value, 123. The phone field further down follows the same rule.
         */
        private Long shopPhone;
        private Long regionId;
        private Long shopCategoriesId;
        private Long shareGetId;
        private String addressDetail1;
        /**
         * The coordinates are BigDecimal, so the scale the caller passes is kept as is; nothing
         * here rounds them or checks their range.
         */
        private BigDecimal longitude;
        private BigDecimal latitude;
        /**
         * Because grade is a BigDecimal, equals treats 4.5 and 4.50 as different values when their
         * scales differ, so compare such values with compareTo, which returns 0 for that pair.
         */
        private BigDecimal grade;
        /**
         * Byte flags such as checkStatus, lockShop and cutOff start null rather than 0, so only a
         * null check tells an unset flag from one set to 0.
         */
        private Byte checkStatus;
        /**
         * The time fields createTime, cutOffTime and checkTime are plain Long values with no unit
         * applied here, and each is returned exactly as it was set.
         */
        private Long createTime;
        private Byte lockShop;
        private String lockDetail;
        private Byte cutOff;
        private Long cutOffTime;
        private String email;
        private String checkPerson;
        private Long checkTime;
        /**
         * The BigDecimal amounts from here through discountTicket are independent fields; nothing
         * here keeps a sum or any relation between, for example, payment and frozenPayment.
         */
        private BigDecimal consumerTicket;
        private BigDecimal balance;
        private BigDecimal score;
        private BigDecimal payment;
        private BigDecimal frozenPayment;
        private BigDecimal frozenScorePay;
        private BigDecimal exchangeLimit;
        private BigDecimal discountTicket;
        private String title;
        private Long phone;
        /**
         * Both password fields are stored and returned unchanged, and this class applies no
         * transformation to them.
         */
        private String shopLoginPwd;
        private String shopPayPwd;
        /**
         * Being a Byte, this field accepts any value from -128 to 127, not only the three listed
         * codes, and limitedpay below works the same way.
         */
        private Byte shopTypes;//门店类型 0个人门店 1 企业门店  2VIP门店
        private Long saleSum;
        private String shopPicture;
        private BigDecimal singsalePostage;
        private BigDecimal shopPostage;
        /**
         * pageView and collectedCount are Integer, so after unboxing, arithmetic on them wraps
         * past the int limit; for example, 2147483647 + 1 gives -2147483648.
         */
        private Integer pageView;
        private BigDecimal exchangeTicket;
        private String realName;
        private Byte limitedpay;//是否限额支付 1限额 0不限额
        private Integer collectedCount;
        /**
         * Nothing in this class checks that the value is unique, so two instances may hold the
         * same shopNo.
         */
        private Long shopNo;//唯一识别标识
        private Byte shopLevel;
        /**
         * totalPayment and lastPaymentSize are not derived from payment or from each other here;
         * each holds whatever its setter last received.
         */
        private BigDecimal totalPayment;
        private BigDecimal lastPaymentSize;
        //门店是否启用  1启用  0  禁用
        private Byte shopActive;
        private String addressDetail2;
        /**
         * setVersion stores the given number, and no other setter changes it as a side effect.
         */
        private Integer version;//本地数据库 表修改的版本号
        private Long shopHatchId;//展位号
        private String businessLicense;



    /**
     * The getters return the stored reference without copying it. String, Long, Byte, Integer and
     * BigDecimal are all immutable, so a caller cannot change the stored value through what it
     * gets back.
     */
    public String getSbljToken() {
        return sbljToken;
    }

    /**
     * The setters accept null and any value without validation, and passing null clears the field.
     */
    public void setSbljToken(String sbljToken) {
        this.sbljToken = sbljToken;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getPhoneLoginAliasName() {
        return phoneLoginAliasName;
    }

    public void setPhoneLoginAliasName(String phoneLoginAliasName) {
        this.phoneLoginAliasName = phoneLoginAliasName;
    }

    public String getShopNoLoginAliasName() {
        return shopNoLoginAliasName;
    }

    public void setShopNoLoginAliasName(String shopNoLoginAliasName) {
        this.shopNoLoginAliasName = shopNoLoginAliasName;
    }

    /**
     * The accessor names keep the field's lowercase form, so bean introspection sees a property
     * named useridorshopid rather than a camel-cased name.
     */
    public Byte getUseridorshopid() {
        return useridorshopid;
    }

    public void setUseridorshopid(Byte useridorshopid) {
        this.useridorshopid = useridorshopid;
    }

    /**
     * parentid is a Long here, while ShopModel keeps its referrer id as an int, so copying a value
     * from here into ShopModel needs an explicit narrowing cast.
     */
    public Long getParentid() {
        return parentid;
    }

    public void setParentid(Long parentid) {
        this.parentid = parentid;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public Long getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(Long shopPhone) {
        this.shopPhone = shopPhone;
    }

    public Long getRegionId() {
        return regionId;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public Long getShopCategoriesId() {
        return shopCategoriesId;
    }

    public void setShopCategoriesId(Long shopCategoriesId) {
        this.shopCategoriesId = shopCategoriesId;
    }

    public Long getShareGetId() {
        return shareGetId;
    }

    public void setShareGetId(Long shareGetId) {
        this.shareGetId = shareGetId;
    }

    public String getAddressDetail1() {
        return addressDetail1;
    }

    public void setAddressDetail1(String addressDetail1) {
        this.addressDetail1 = addressDetail1;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getGrade() {
        return grade;
    }

    public void setGrade(BigDecimal grade) {
        this.grade = grade;
    }

    public Byte getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(Byte checkStatus) {
        this.checkStatus = checkStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Byte getLockShop() {
        return lockShop;
    }

    public void setLockShop(Byte lockShop) {
        this.lockShop = lockShop;
    }

    public String getLockDetail() {
        return lockDetail;
    }

    public void setLockDetail(String lockDetail) {
        this.lockDetail = lockDetail;
    }

    public Byte getCutOff() {
        return cutOff;
    }

    public void setCutOff(Byte cutOff) {
        this.cutOff = cutOff;
    }

    public Long getCutOffTime() {
        return cutOffTime;
    }

    public void setCutOffTime(Long cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCheckPerson() {
        return checkPerson;
    }

    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }

    public Long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Long checkTime) {
        this.checkTime = checkTime;
    }

    public BigDecimal getConsumerTicket() {
        return consumerTicket;
    }

    public void setConsumerTicket(BigDecimal consumerTicket) {
        this.consumerTicket = consumerTicket;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public BigDecimal getScore() {
        return score;
    }

    public void setScore(BigDecimal score) {
        this.score = score;
    }

    public BigDecimal getPayment() {
        return payment;
    }

    public void setPayment(BigDecimal payment) {
        this.payment = payment;
    }

    public BigDecimal getFrozenPayment() {
        return frozenPayment;
    }

    public void setFrozenPayment(BigDecimal frozenPayment) {
        this.frozenPayment = frozenPayment;
    }

    public BigDecimal getFrozenScorePay() {
        return frozenScorePay;
    }

    public void setFrozenScorePay(BigDecimal frozenScorePay) {
        this.frozenScorePay = frozenScorePay;
    }

    public BigDecimal getExchangeLimit() {
        return exchangeLimit;
    }

    public void setExchangeLimit(BigDecimal exchangeLimit) {
        this.exchangeLimit = exchangeLimit;
    }

    public BigDecimal getDiscountTicket() {
        return discountTicket;
    }

    public void setDiscountTicket(BigDecimal discountTicket) {
        this.discountTicket = discountTicket;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getPhone() {
        return phone;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public String getShopLoginPwd() {
        return shopLoginPwd;
    }

    public void setShopLoginPwd(String shopLoginPwd) {
        this.shopLoginPwd = shopLoginPwd;
    }

    public String getShopPayPwd() {
        return shopPayPwd;
    }

    public void setShopPayPwd(String shopPayPwd) {
        this.shopPayPwd = shopPayPwd;
    }

    public Byte getShopTypes() {
        return shopTypes;
    }

    public void setShopTypes(Byte shopTypes) {
        this.shopTypes = shopTypes;
    }

    public Long getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(Long saleSum) {
        this.saleSum = saleSum;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }

    public BigDecimal getSingsalePostage() {
        return singsalePostage;
    }

    public void setSingsalePostage(BigDecimal singsalePostage) {
        this.singsalePostage = singsalePostage;
    }

    public BigDecimal getShopPostage() {
        return shopPostage;
    }

    public void setShopPostage(BigDecimal shopPostage) {
        this.shopPostage = shopPostage;
    }

    public Integer getPageView() {
        return pageView;
    }

    public void setPageView(Integer pageView) {
        this.pageView = pageView;
    }

    public BigDecimal getExchangeTicket() {
        return exchangeTicket;
    }

    public void setExchangeTicket(BigDecimal exchangeTicket) {
        this.exchangeTicket = exchangeTicket;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public Byte getLimitedpay() {
        return limitedpay;
    }

    public void setLimitedpay(Byte limitedpay) {
        this.limitedpay = limitedpay;
    }

    public Integer getCollectedCount() {
        return collectedCount;
    }

    public void setCollectedCount(Integer collectedCount) {
        this.collectedCount = collectedCount;
    }

    public Long getShopNo() {
        return shopNo;
    }

    public void setShopNo(Long shopNo) {
        this.shopNo = shopNo;
    }

    public Byte getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(Byte shopLevel) {
        this.shopLevel = shopLevel;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public void setTotalPayment(BigDecimal totalPayment) {
        this.totalPayment = totalPayment;
    }

    public BigDecimal getLastPaymentSize() {
        return lastPaymentSize;
    }

    public void setLastPaymentSize(BigDecimal lastPaymentSize) {
        this.lastPaymentSize = lastPaymentSize;
    }

    public Byte getShopActive() {
        return shopActive;
    }

    public void setShopActive(Byte shopActive) {
        this.shopActive = shopActive;
    }

    public String getAddressDetail2() {
        return addressDetail2;
    }

    public void setAddressDetail2(String addressDetail2) {
        this.addressDetail2 = addressDetail2;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Long getShopHatchId() {
        return shopHatchId;
    }

    public void setShopHatchId(Long shopHatchId) {
        this.shopHatchId = shopHatchId;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    /**
     * Like the other setters, setBusinessLicense stores exactly the String it is given, including
     * null.
     */
    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }
}
