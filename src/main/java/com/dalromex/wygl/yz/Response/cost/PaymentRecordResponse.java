/*
 * Wraps a list of payment records together with the fields inherited from ResponseBase. Each
 * ResultBean describes one payment and owns a nested list of PayDetailListBean line items. Unlike
 * the sibling cost responses, these nested classes are static and do not implement Serializable,
 * and payDate has no string helper here.
 */
package com.dalromex.wygl.yz.Response.cost;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

public class PaymentRecordResponse extends ResponseBase {
	/**
	 * Null until setResult runs; getResult returns this same list object, not a copy.
	 */
	private List<ResultBean> result;

	public List<ResultBean> getResult() {
		return result;
	}

	public void setResult(List<ResultBean> result) {
		this.result = result;
	}

	/**
	 * A static nested class, so it can be created without a PaymentRecordResponse instance.
	 */
	public static class ResultBean {
		private String buildingName;
		private double feeTotal;
		private String houseCode;
		private String id;
		/**
		 * Kept as a raw long with no formatting method in this class, so callers must convert it
		 * themselves.
		 */
		private long payDate;
		private String payNo;
		/**
		 * Each code and its matching name are separate fields with independent setters; nothing
		 * here keeps a code and its name consistent.
		 */
		private int payType;
		private String payTypeName;
		private int receiveState;
		private String receiveStateName;
		/**
		 * Null unless setPayDetailList is called; the getter returns the stored list object
		 * itself.
		 */
		private List<PayDetailListBean> payDetailList;

		public String getBuildingName() {
			return buildingName;
		}

		public double getFeeTotal() {
			return feeTotal;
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

		public List<PayDetailListBean> getPayDetailList() {
			return payDetailList;
		}

		public String getPayNo() {
			return payNo;
		}

		public int getPayType() {
			return payType;
		}

		public String getPayTypeName() {
			return payTypeName;
		}

		public int getReceiveState() {
			return receiveState;
		}

		public String getReceiveStateName() {
			return receiveStateName;
		}

		public void setBuildingName(String buildingName) {
			this.buildingName = buildingName;
		}

		public void setFeeTotal(double feeTotal) {
			this.feeTotal = feeTotal;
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

		public void setPayDetailList(List<PayDetailListBean> payDetailList) {
			this.payDetailList = payDetailList;
		}

		public void setPayNo(String payNo) {
			this.payNo = payNo;
		}

		public void setPayType(int payType) {
			this.payType = payType;
		}

		public void setPayTypeName(String payTypeName) {
			this.payTypeName = payTypeName;
		}

		public void setReceiveState(int receiveState) {
			this.receiveState = receiveState;
		}

		public void setReceiveStateName(String receiveStateName) {
			this.receiveStateName = receiveStateName;
		}

		/**
		 * One line item within a payment; like ResultBean it is static, so it needs no enclosing
		 * instance.
		 */
		public static class PayDetailListBean {
			private int differType;
			private String differTypeName;
			private String feeItem;
			private String receiveTypeName;
			private String remark;
			/**
			 * A double that defaults to 0.0 when never set.
			 */
			private double shiShou;

			public int getDifferType() {
				return differType;
			}

			public String getDifferTypeName() {
				return differTypeName;
			}

			public String getFeeItem() {
				return feeItem;
			}

			public String getReceiveTypeName() {
				return receiveTypeName;
			}

			public String getRemark() {
				return remark;
			}

			public double getShiShou() {
				return shiShou;
			}

			public void setDifferType(int differType) {
				this.differType = differType;
			}

			public void setDifferTypeName(String differTypeName) {
				this.differTypeName = differTypeName;
			}

			public void setFeeItem(String feeItem) {
				this.feeItem = feeItem;
			}

			public void setReceiveTypeName(String receiveTypeName) {
				this.receiveTypeName = receiveTypeName;
			}

			public void setRemark(String remark) {
				this.remark = remark;
			}

			public void setShiShou(double shiShou) {
				this.shiShou = shiShou;
			}
		}
	}
}
