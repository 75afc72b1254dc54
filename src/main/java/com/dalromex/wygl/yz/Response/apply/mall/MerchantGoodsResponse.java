/*
 * Holds a merchant's goods listing and cart totals as a three-level tree of plain data objects.
 * The response carries one ResultBean, which holds a list of label groups, and each group holds a
 * list of goods entries. No method computes, validates or converts anything: every getter hands
 * back the field exactly as it was last set. Reference fields that were never set stay null, and
 * the two int fields of a goods entry start at 0. Only the innermost goods entry implements
 * Serializable.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.util.List;

public class MerchantGoodsResponse extends ResponseBase {

    /**
     * Null until setResult is called, so a caller must check getResult for null before reaching
     * into the groups or totals, or the first nested access throws a NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The cart-wide figures sit beside the groups and are all kept as text, so a value such as
     * "12.50" must be parsed before any sum or comparison. Nothing here checks that they agree
     * with the goods listed in the groups.
     */
    public static class ResultBean {
        /**
         * Ordered list of label groups. It can be null if never set, or empty, so iterate only
         * after a null check.
         */
        private List<ApsGoodsGroupsBean> apsGoodsGroups;
        private String cartAmount;
        private String cartQuantity;
        private String deliveryFee;

        /**
         * Returns the stored list itself, not a copy, so adding or removing groups through it
         * changes this result.
         */
        public List<ApsGoodsGroupsBean> getApsGoodsGroups() {
            return apsGoodsGroups;
        }

        public String getCartAmount() {
            return cartAmount;
        }

        public String getCartQuantity() {
            return cartQuantity;
        }

        public String getDeliveryFee() {
            return deliveryFee;
        }

        public void setApsGoodsGroups(List<ApsGoodsGroupsBean> apsGoodsGroups) {
            this.apsGoodsGroups = apsGoodsGroups;
        }

        public void setCartAmount(String cartAmount) {
            this.cartAmount = cartAmount;
        }

        public void setCartQuantity(String cartQuantity) {
            this.cartQuantity = cartQuantity;
        }

        public void setDeliveryFee(String deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        /**
         * One group of goods under a single label. Each goods entry also carries its own labelId
         * and labelName, and no code keeps those in step with the group's pair.
         */
        public static class ApsGoodsGroupsBean {
            private List<ApsGoodsBean> apsGoods;
            private String labelId;
            private String labelName;

            /**
             * Also returns the live list, so edits made through it alter this group.
             */
            public List<ApsGoodsBean> getApsGoods() {
                return apsGoods;
            }

            public String getLabelId() {
                return labelId;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setApsGoods(List<ApsGoodsBean> apsGoods) {
                this.apsGoods = apsGoods;
            }

            public void setLabelId(String labelId) {
                this.labelId = labelId;
            }

            public void setLabelName(String labelName) {
                this.labelName = labelName;
            }

            /**
             * Because the class is static, an instance holds no reference to an enclosing object.
             * Java serialization therefore writes only this entry's own fields, which are all
             * String, boxed Double or Long, or int, and so are serializable themselves.
             */
            public static class ApsGoodsBean implements  Serializable{

                /**
                 * cartQuantity here is a separate field from ResultBean's cartQuantity, and
                 * nothing links the per-entry value to the cart-wide one.
                 */
                private String cartId;
                private String cartQuantity;
                private String description;
                private String goodPic;
                private String id;
                private String labelId;
                private String labelName;
                /**
                 * latitude and longtitude are boxed Double and may be null. Unboxing an unset one
                 * into a double throws a NullPointerException.
                 */
                private Double latitude;
                /**
                 * A primitive int, so a limit that was never set reads as 0 and cannot be told
                 * apart from an explicit 0.
                 */
                private int limit;
                private Double longtitude;
                private String merchantAddress;
                private String merchantId;
                private String merchantMobile;
                private String merchantName;
                private String monthCommentStar;
                private String monthOrder;
                private String name;
                private String price;
                private String shopType;
                private String shopTypeName;
                /**
                 * Also a primitive int that defaults to 0 when never set.
                 */
                private int singlePersonNum;
                private String status;
                /**
                 * stockNum, price and monthOrder are text. Compare them as numbers, not strings:
                 * as strings "9" sorts after "10".
                 */
                private String stockNum;
                /**
                 * timeBegion and timeEnd are free text, and nothing checks that the begin value
                 * comes before the end value.
                 */
                private String timeBegion;
                private String timeEnd;
                private String useRules;
                /**
                 * A boxed Long, null when never set, so unboxing it without a check throws a
                 * NullPointerException.
                 */
                private Long validifyDate;

                public String getCartId() {
                    return cartId;
                }

                public String getCartQuantity() {
                    return cartQuantity;
                }

                public String getDescription() {
                    return description;
                }

                public String getGoodPic() {
                    return goodPic;
                }

                public String getId() {
                    return id;
                }

                public String getLabelId() {
                    return labelId;
                }

                public String getLabelName() {
                    return labelName;
                }

                public Double getLatitude() {
                    return latitude;
                }

                public int getLimit() {
                    return limit;
                }

                public Double getLongtitude() {
                    return longtitude;
                }

                public String getMerchantAddress() {
                    return merchantAddress;
                }

                public String getMerchantId() {
                    return merchantId;
                }

                public String getMerchantMobile() {
                    return merchantMobile;
                }

                public String getMerchantName() {
                    return merchantName;
                }

                public String getMonthCommentStar() {
                    return monthCommentStar;
                }

                public String getMonthOrder() {
                    return monthOrder;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }

                public String getShopType() {
                    return shopType;
                }

                public String getShopTypeName() {
                    return shopTypeName;
                }

                public int getSinglePersonNum() {
                    return singlePersonNum;
                }

                public String getStatus() {
                    return status;
                }

                public String getStockNum() {
                    return stockNum;
                }

                public String getTimeBegion() {
                    return timeBegion;
                }

                public String getTimeEnd() {
                    return timeEnd;
                }

                public String getUseRules() {
                    return useRules;
                }

                public Long getValidifyDate() {
                    return validifyDate;
                }

                public void setCartId(String cartId) {
                    this.cartId = cartId;
                }

                public void setCartQuantity(String cartQuantity) {
                    this.cartQuantity = cartQuantity;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setGoodPic(String goodPic) {
                    this.goodPic = goodPic;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setLabelId(String labelId) {
                    this.labelId = labelId;
                }

                public void setLabelName(String labelName) {
                    this.labelName = labelName;
                }

                public void setLatitude(Double latitude) {
                    this.latitude = latitude;
                }

                public void setLimit(int limit) {
                    this.limit = limit;
                }

                public void setLongtitude(Double longtitude) {
                    this.longtitude = longtitude;
                }

                public void setMerchantAddress(String merchantAddress) {
                    this.merchantAddress = merchantAddress;
                }

                public void setMerchantId(String merchantId) {
                    this.merchantId = merchantId;
                }

                public void setMerchantMobile(String merchantMobile) {
                    this.merchantMobile = merchantMobile;
                }

                public void setMerchantName(String merchantName) {
                    this.merchantName = merchantName;
                }

                public void setMonthCommentStar(String monthCommentStar) {
                    this.monthCommentStar = monthCommentStar;
                }

                public void setMonthOrder(String monthOrder) {
                    this.monthOrder = monthOrder;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setShopType(String shopType) {
                    this.shopType = shopType;
                }

                public void setShopTypeName(String shopTypeName) {
                    this.shopTypeName = shopTypeName;
                }

                public void setSinglePersonNum(int singlePersonNum) {
                    this.singlePersonNum = singlePersonNum;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setStockNum(String stockNum) {
                    this.stockNum = stockNum;
                }

                public void setTimeBegion(String timeBegion) {
                    this.timeBegion = timeBegion;
                }

                public void setTimeEnd(String timeEnd) {
                    this.timeEnd = timeEnd;
                }

                public void setUseRules(String useRules) {
                    this.useRules = useRules;
                }

                public void setValidifyDate(Long validifyDate) {
                    this.validifyDate = validifyDate;
                }
            }
        }
    }
}
