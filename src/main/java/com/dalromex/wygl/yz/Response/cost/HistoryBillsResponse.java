/*
 * Wraps a list of past bill records together with the fields inherited from ResponseBase. Each
 * HistoryBill stores its dates as epoch-millisecond longs and formats them on request with a
 * pattern the caller supplies.
 */
package com.dalromex.wygl.yz.Response.cost;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HistoryBillsResponse extends ResponseBase implements Serializable {
	/**
	 * Null until setResult runs; getResult returns this same list object, so changes made through
	 * it show up here.
	 */
	private List<HistoryBill> result;

	public List<HistoryBill> getResult() {
		return result;
	}

	public void setResult(List<HistoryBill> result) {
		this.result = result;
	}

	/**
	 * A non-static inner class, so every instance needs an enclosing HistoryBillsResponse, and
	 * serializing it also writes that enclosing object.
	 */
	public class HistoryBill implements Serializable {
		private long billDate;
		private String buildingName;
		private String feeItem;
		private String feeType;
		private String houseCode;
		private String id;
		private long payDate;
		private double realAmount;

		public long getBillDate() {
			return billDate;
		}
		/**
		 * Builds a fresh SimpleDateFormat on each call, so no formatter is shared between threads;
		 * the default time zone and locale apply. An unset billDate of 0 formats as the epoch, and
		 * a null or invalid pattern throws.
		 */
		public String getBillDateString(String pettern) {
			Date d = new Date(billDate);
			SimpleDateFormat s = new SimpleDateFormat(pettern);
			String str = s.format(d);
			return str;
		}
		public String getBuildingName() {
			return buildingName;
		}
		public String getFeeItem() {
			return feeItem;
		}
		public String getFeeType() {
			return feeType;
		}
		public String getHouseCode() {
			return houseCode;
		}
		public String getId() {
			return id;
		}
		public long getPayDate() {
			return payDate;
		}
		/**
		 * Uses the same steps as getBillDateString, applied to payDate.
		 */
		public String getPayDateString(String pettern) {
			Date d = new Date(payDate);
			SimpleDateFormat s = new SimpleDateFormat(pettern);
			String str = s.format(d);
			return str;
		}
		public double getRealAmount() {
			return realAmount;
		}
		public void setBillDate(long billDate) {
			this.billDate = billDate;
		}
		public void setBuildingName(String buildingName) {
			this.buildingName = buildingName;
		}
		public void setFeeItem(String feeItem) {
			this.feeItem = feeItem;
		}
		public void setFeeType(String feeType) {
			this.feeType = feeType;
		}
		public void setHouseCode(String houseCode) {
			this.houseCode = houseCode;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setPayDate(long payDate) {
			this.payDate = payDate;
		}
		public void setRealAmount(double realAmount) {
			this.realAmount = realAmount;
		}

	}
}
