/*
 * Wraps a list of bill entries together with the fields inherited from ResponseBase. Each
 * NoPayment carries its amounts, its bill date and fee period as epoch-millisecond longs, and an
 * isChecked flag. Three helpers format the dates with a pattern the caller supplies, and the other
 * accessors only read or write single fields.
 */
package com.dalromex.wygl.yz.Response.cost;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoPaymentsResponse extends ResponseBase implements Serializable {

	/**
	 * Null until setResult runs; the getter returns this same list object, so changes made through
	 * it show up here.
	 */
	private List<NoPayment> result;

	public List<NoPayment> getResult() {
		return result;
	}

	public void setResult(List<NoPayment> result) {
		this.result = result;
	}

	/**
	 * Non-static inner class, so every instance is bound to an enclosing NoPaymentsResponse, which
	 * serialization also writes out.
	 */
	public class NoPayment implements Serializable {
		private double billAmount;
		private long billDate;
		private String buildingName;
		private long feeEnd;
		private String feeItem;
		private long feeStart;
		private String houseCode;
		private String id;
		/**
		 * Under JavaBeans naming, the accessor pair isChecked and setChecked exposes this field as
		 * a property called "checked", not "isChecked". It starts as false.
		 */
		private boolean isChecked;
		private int overDays;
		private double penalty;
		private double realAmount;
		private String serviceName;

		public double getBillAmount() {
			return billAmount;
		}
		public long getBillDate() {
			return billDate;
		}
		/**
		 * Creates its own SimpleDateFormat on each call, so nothing is shared across threads; the
		 * default time zone and locale apply. A billDate left at 0 prints the epoch, and a null or
		 * invalid pattern throws.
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
		public String getServiceName() {
			return serviceName;
		}
		/**
		 * Named like the field rather than isIsChecked, which matches the JavaBeans rule for a
		 * boolean property called "checked".
		 */
		public boolean isChecked() {
			return isChecked;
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
		public void setChecked(boolean isChecked) {
			this.isChecked = isChecked;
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
		public void setServiceName(String serviceName) {
			this.serviceName = serviceName;
		}
	}
}
