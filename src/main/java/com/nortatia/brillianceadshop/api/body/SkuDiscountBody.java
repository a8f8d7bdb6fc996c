/*
 * Groups SKU discount values by commodity: the body holds a list of RequestData, each naming a
 * commodityId and a list of skuId and skuDiscount pairs. Accessors are plain, so lists stay null
 * until set and are stored without copying.
 */
package com.nortatia.brillianceadshop.api.body;

import java.util.List;

public class SkuDiscountBody {

    private List<RequestData> requests;

    public List<RequestData> getRequests() {
        return requests;
    }

    public void setRequests(List<RequestData> requests) {
        this.requests = requests;
    }

    /**
     * Nothing here checks that the SKUs in skuDisForms belong to commodityId.
     */
    public static class RequestData{

        private int commodityId;
        private List<SkuDisFormsData> skuDisForms;

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
        }

        public List<SkuDisFormsData> getSkuDisForms() {
            return skuDisForms;
        }

        public void setSkuDisForms(List<SkuDisFormsData> skuDisForms) {
            this.skuDisForms = skuDisForms;
        }

        public static class SkuDisFormsData{

            private int skuId;
            /**
             * skuDiscount is an int, matching AddCommodityBody.SkuFormsBean.
             */
            private int skuDiscount;

            public int getSkuId() {
                return skuId;
            }

            public void setSkuId(int skuId) {
                this.skuId = skuId;
            }

            public int getSkuDiscount() {
                return skuDiscount;
            }

            public void setSkuDiscount(int skuDiscount) {
                this.skuDiscount = skuDiscount;
            }
        }
    }
}
