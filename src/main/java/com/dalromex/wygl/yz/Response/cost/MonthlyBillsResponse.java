/*
 * Wraps a list of monthly bill records together with the fields inherited from ResponseBase. Each
 * MonthlyBill stores its bill date and fee period as epoch-millisecond longs. Three helper methods
 * format those longs with a pattern the caller supplies, and the remaining accessors only read or
 * write single fields.
 */
package com.dalromex.wygl.yz.Response.cost;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MonthlyBillsResponse extends ResponseBase implements Serializable {
	/**
	 * Null until setResult runs; getResult hands back this same list object rather than a copy.
	 */
	private List<MonthlyBill> result;

	public List<MonthlyBill> getResult() {
		return result;
	}

	public void setResult(List<MonthlyBill> result) {
		this.result = result;
	}

	/**
	 * Non-static inner class: an instance can only be created through an enclosing
	 * MonthlyBillsResponse, and serializing it also writes that outer object.
	 */
	public class MonthlyBill implements Serializable {
		private double billAmount;
		/**
		 * These three longs are milliseconds since the epoch, because that is what the string
		 * helpers pass to new Date; a value that was never set stays 0.
		 */
		private long billDate;
		private String buildingName;
		private long feeEnd;
		private String feeItem;
		private long feeStart;
		private String houseCode;
		private String id;
		/**
		 * Plain ints and doubles default to 0, so a missing value cannot be told apart from a real
		 * zero.
		 */
		private int overDays;
		private double penalty;
		private double realAmount;
		private String remark;
		private int state;

		public double getBillAmount() {
			return billAmount;
		}

		public long getBillDate() {
			return billDate;
		}

		/**
		 * A new SimpleDateFormat is made on every call, so concurrent calls never share one; the
		 * default time zone and locale apply. For example, 0 with "yyyy" gives 1970 in any zone at
		 * or east of UTC, and a null or malformed pattern throws.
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

		public long getFeeEnd() {
			return feeEnd;
		}

		/**
		 * Same steps as getBillDateString, applied to feeEnd.
		 */
		public String getFeeEndString(String pettern) {
			Date d = new Date(feeEnd);
			SimpleDateFormat s = new SimpleDateFormat(pettern);
			String str = s.format(d);
			return str;
		}

		public String getFeeItem() {
			return feeItem;
		}

		public long getFeeStart() {
			return feeStart;
		}

		/**
		 * Same steps as getBillDateString, applied to feeStart.
		 */
		public String getFeeStartString(String pettern) {
			Date d = new Date(feeStart);
			SimpleDateFormat s = new SimpleDateFormat(pettern);
			String str = s.format(d);
			return str;
		}

		public String getHouseCode() {
			return houseCode;
		}

		public String getId() {
			return id;
		}

		public int getOverDays() {
			return overDays;
		}

		public double getPenalty() {
			return penalty;
		}

		public double getRealAmount() {
			return realAmount;
		}

		public String getRemark() {
			return remark;
		}

		public int getState() {
			return state;
		}

		public void setBillAmount(double billAmount) {
			this.billAmount = billAmount;
		}

		public void setBillDate(long billDate) {
			this.billDate = billDate;
		}

		public void setBuildingName(String buildingName) {
			this.buildingName = buildingName;
		}

		public void setFeeEnd(long feeEnd) {
			this.feeEnd = feeEnd;
		}

		public void setFeeItem(String feeItem) {
			this.feeItem = feeItem;
		}

		public void setFeeStart(long feeStart) {
			this.feeStart = feeStart;
		}

		public void setHouseCode(String houseCode) {
			this.houseCode = houseCode;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setOverDays(int overDays) {
			this.overDays = overDays;
		}

		public void setPenalty(double penalty) {
			this.penalty = penalty;
		}

		public void setRealAmount(double realAmount) {
			this.realAmount = realAmount;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public void setState(int state) {
			this.state = state;
		}

	}
}
