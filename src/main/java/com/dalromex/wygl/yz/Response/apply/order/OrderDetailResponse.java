/*
 * Carries one order's full detail for display: the outer reply wraps a ResultBean of flat fields
 * plus a list of line items. Only the line items are Parcelable, so a screen can pass that list to
 * another through a Bundle or Intent without the rest of the order. writeToParcel and the Parcel
 * constructor must move the same fields in the same order, and the CREATOR field is how Android
 * rebuilds them. Primitive fields read 0 when never set while string fields read null, so callers
 * must handle both kinds of gap.
 */
package com.dalromex.wygl.yz.Response.apply.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.ArrayList;

/**
 * Reply with one order's details: the merchant, the receiver, the money lines, the state and the
 * goods (or service coupons) it holds.
 */
public class OrderDetailResponse extends ResponseBase {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Status, cancelType, replayStatus and isRefunds are numeric codes sent as strings; times are
     * epoch milliseconds; money amounts are decimal strings.
     */
    public static class ResultBean {
        /**
         * id and orderNo are separate values; nothing here links or checks one against the other.
         */
        private String id;
        private String orderNo;
        private String merchantId;
        private String merchantName;
        private String merchantMobile;
        private String serviceMobile;
        private String goodsName;
        private String goodsPic;
        private String goodsDescription;
        /**
         * long, not Long: when never set it reads 0, which is the epoch itself, so formatting it
         * as a date would show 1970 instead of a blank.
         */
        private long validifyDate;
        private String receiverPeople;
        private String receiverMobile;
        private String receiverAddress;
        /**
         * Same rule as validifyDate: 0 when unset, so test for 0 before formatting.
         */
        private long appointmentTime;
        private String remark;
        /**
         * A string code, so compare with equals, e.g. "2".equals(status), which also copes with
         * null; == on strings compares references and can fail for equal text.
         */
        private String status;
        private String cancelType;
        /**
         * cancelTime and confirmTime are strings while the other times are longs, so they need
         * parsing before they can go through the same date formatting.
         */
        private String cancelTime;
        private String confirmTime;
        private String replayStatus;
        private String serviceCommentStar;
        /**
         * createTime, payTime and arrivedTime follow the long rule above: 0 means never set.
         */
        private long createTime;
        private long payTime;
        private long arrivedTime;
        private String payWag;
        /**
         * A code string like status, compared with equals rather than read as a boolean.
         */
        private String isRefunds;
        /**
         * Money from here through shiShouMoney is kept as decimal strings; no field is computed
         * from the others here, so any total shown must come from the reply or from parsing, e.g.
         * new BigDecimal(amount).
         */
        private String refundMoney;
        private String amount;
        private String peiSongMoney;
        private String shopYouHuiMoney;
        private String youHuiDiKouMoney;
        private String shiShouMoney;
        /**
         * An ArrayList of Parcelables, so callers can put it in a Bundle as it is.
         */
        private ArrayList<GoodsOrderDetailsBean> goodsOrderDetails;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public String getMerchantMobile() {
            return merchantMobile;
        }

        public void setMerchantMobile(String merchantMobile) {
            this.merchantMobile = merchantMobile;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getGoodsDescription() {
            return goodsDescription;
        }

        public void setGoodsDescription(String goodsDescription) {
            this.goodsDescription = goodsDescription;
        }

        public long getValidifyDate() {
            return validifyDate;
        }

        public void setValidifyDate(long validifyDate) {
            this.validifyDate = validifyDate;
        }

        public String getReceiverPeople() {
            return receiverPeople;
        }

        public void setReceiverPeople(String receiverPeople) {
            this.receiverPeople = receiverPeople;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public long getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(long appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCancelType() {
            return cancelType;
        }

        public void setCancelType(String cancelType) {
            this.cancelType = cancelType;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public String getConfirmTime() {
            return confirmTime;
        }

        public void setConfirmTime(String confirmTime) {
            this.confirmTime = confirmTime;
        }

        public String getReplayStatus() {
            return replayStatus;
        }

        public void setReplayStatus(String replayStatus) {
            this.replayStatus = replayStatus;
        }

        public String getServiceCommentStar() {
            return serviceCommentStar;
        }

        public void setServiceCommentStar(String serviceCommentStar) {
            this.serviceCommentStar = serviceCommentStar;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public long getArrivedTime() {
            return arrivedTime;
        }

        public void setArrivedTime(long arrivedTime) {
            this.arrivedTime = arrivedTime;
        }

        public String getPayWag() {
            return payWag;
        }

        public void setPayWag(String payWag) {
            this.payWag = payWag;
        }

        public String getIsRefunds() {
            return isRefunds;
        }

        public void setIsRefunds(String isRefunds) {
            this.isRefunds = isRefunds;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public void setRefundMoney(String refundMoney) {
            this.refundMoney = refundMoney;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPeiSongMoney() {
            return peiSongMoney;
        }

        public void setPeiSongMoney(String peiSongMoney) {
            this.peiSongMoney = peiSongMoney;
        }

        public String getShopYouHuiMoney() {
            return shopYouHuiMoney;
        }

        public void setShopYouHuiMoney(String shopYouHuiMoney) {
            this.shopYouHuiMoney = shopYouHuiMoney;
        }

        public String getYouHuiDiKouMoney() {
            return youHuiDiKouMoney;
        }

        public void setYouHuiDiKouMoney(String youHuiDiKouMoney) {
            this.youHuiDiKouMoney = youHuiDiKouMoney;
        }

        public String getShiShouMoney() {
            return shiShouMoney;
        }

        public void setShiShouMoney(String shiShouMoney) {
            this.shiShouMoney = shiShouMoney;
        }

        /**
         * Returns the stored list itself, not a copy, and null when no items were set.
         */
        public ArrayList<GoodsOrderDetailsBean> getGoodsOrderDetails() {
            return goodsOrderDetails;
        }

        /**
         * Stores the caller's list as is, so later edits to that list show here.
         */
        public void setGoodsOrderDetails(ArrayList<GoodsOrderDetailsBean> goodsOrderDetails) {
            this.goodsOrderDetails = goodsOrderDetails;
        }

        /**
         * One line of the order: a goods item, or for a service order one coupon code with its use
         * state (isUsed "1" = used).
         */
        public static class GoodsOrderDetailsBean implements Parcelable {
            /**
             * Fields are declared in the same order writeToParcel writes them, which keeps the two
             * easy to check against each other.
             */
            private String id;
            private String goodsId;
            private String goodsName;
            private String goodsPic;
            private String goodsPrice;
            /**
             * int, so 0 when unset; it travels through the Parcel with writeInt and readInt, not
             * as a string.
             */
            private int quantity;
            private String code;
            /**
             * Kept as a string, so a check needs "1".equals(isUsed), which tolerates null where
             * isUsed.equals("1") would throw.
             */
            private String isUsed;

            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument one, so this
             * empty constructor is what lets code create a bean with new GoodsOrderDetailsBean()
             * and fill it through setters.
             */
            public GoodsOrderDetailsBean() {
            }

            /**
             * Rebuilds a line from a Parcel by reading fields in exactly the order writeToParcel
             * wrote them: five strings, one int, two strings. A Parcel carries no field names, so
             * a read out of order would give one field the next field's data; adding a field means
             * adding it at the same position in both methods.
             */
            protected GoodsOrderDetailsBean(Parcel in) {
                id = in.readString();
                goodsId = in.readString();
                goodsName = in.readString();
                goodsPic = in.readString();
                goodsPrice = in.readString();
                // The single int sits between goodsPrice and code; moving this read alone would
                // shift every later value.
                quantity = in.readInt();
                code = in.readString();
                isUsed = in.readString();
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsPic() {
                return goodsPic;
            }

            public void setGoodsPic(String goodsPic) {
                this.goodsPic = goodsPic;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getIsUsed() {
                return isUsed;
            }

            public void setIsUsed(String isUsed) {
                this.isUsed = isUsed;
            }

            @Override
            public int describeContents() {
                // 0 because no field holds a file descriptor, the only case this flag marks.
                return 0;
            }

            /**
             * flags is ignored: every field is written the same way whether or not the parcel is a
             * return value. writeString accepts null and readString gives null back, so unset
             * strings survive the trip, and a quantity of 0 comes back as 0.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(goodsId);
                dest.writeString(goodsName);
                dest.writeString(goodsPic);
                dest.writeString(goodsPrice);
                dest.writeInt(quantity);
                dest.writeString(code);
                dest.writeString(isUsed);
            }

            /**
             * Android looks for a public static final field named CREATOR to rebuild Parcelables,
             * for example when reading the list back out of a Bundle; renaming or hiding it breaks
             * unparcelling.
             */
            public static final Creator<GoodsOrderDetailsBean> CREATOR = new Creator<GoodsOrderDetailsBean>() {
                @Override
                public GoodsOrderDetailsBean createFromParcel(Parcel in) {
                    // Delegates to the protected Parcel constructor, the only place that reads the
                    // fields.
                    return new GoodsOrderDetailsBean(in);
                }

                @Override
                public GoodsOrderDetailsBean[] newArray(int size) {
                    // Returns an array of nulls of the given size for the framework to fill; size
                    // 3 gives three empty slots.
                    return new GoodsOrderDetailsBean[size];
                }
            };
        }
    }
}
