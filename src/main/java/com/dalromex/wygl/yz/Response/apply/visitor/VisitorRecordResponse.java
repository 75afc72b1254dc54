/*
 * Carries a list of visitor pass records inside a ResponseBase subclass marked Serializable. The
 * data path runs from result to Result.list to the VisitorRecord entries. Each entry holds
 * visitor, house, region and key data plus two flags, isSelect and isUseAble. Key begin and end
 * times are raw longs, and there is no formatting helper here.
 */
package com.dalromex.wygl.yz.Response.apply.visitor;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;
import java.util.List;

public class VisitorRecordResponse extends ResponseBase implements Serializable {
	
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Non-static inner class holding the record list, which stays null until setList is called.
	 */
	public class Result {
		
		private List<VisitorRecord> list;

		public List<VisitorRecord> getList() {
			return list;
		}

		public void setList(List<VisitorRecord> list) {
			this.list = list;
		}
		
	}

	/**
	 * Non-static inner class, so each record holds a reference to its enclosing
	 * VisitorRecordResponse, and Java serialization of a record writes that enclosing object as
	 * well.
	 */
	public class VisitorRecord implements Serializable{
		
		/**
		 * The accessors here are isSelect/setSelect and isUseAble/setUseAble, so bean
		 * introspection names the properties select and useAble, while field-based mapping uses
		 * isSelect and isUseAble.
		 */
		private boolean isSelect;
		
		private boolean isUseAble;

	    private int codeId;// 二维码id

	    /**
	     * Kept as a String although it holds a count, so callers must parse it before doing
	     * arithmetic.
	     */
	    private String effecNumber; // 有效次数

	    private String houseCode; // 房屋编号

	    private String houseId;// 房屋id

	    /**
	     * Also a String rather than a boolean; this class does not fix which values it accepts.
	     */
	    private String isDrive; // 是否驾车

	    /**
	     * keyBeginTime and keyEndTime are raw longs that stay 0 when never set; nothing here
	     * checks that the begin time precedes the end time.
	     */
	    private long keyBeginTime;

	    private long keyEndTime;

	    private String qrcodeKey; // 二维码编号

	    private String regionId;// 社区id

	    private String regionName;// 社区名称

	    private String strKey; // 密钥

	    private String visitorTel;// 访客电话;

	    private String visitorIdNo;// 访客证件号;

	    private String visitorName;// 访客姓名;

	    private String visitorPurpose;// 访客来访目的

	    private String visitorSex;// 访客性别

	    private String carNo;// 车牌号

	    
		public boolean isSelect() {
			return isSelect;
		}

		public boolean isUseAble() {
			return isUseAble;
		}

		public String getCarNo() {
			return carNo;
		}

		public int getCodeId() {
			return codeId;
		}

		public String getEffecNumber() {
			return effecNumber;
		}

		public String getHouseCode() {
			return houseCode;
		}

		public String getHouseId() {
			return houseId;
		}

		public String getIsDrive() {
			return isDrive;
		}

		public long getKeyBeginTime() {
			return keyBeginTime;
		}

		public long getKeyEndTime() {
			return keyEndTime;
		}

		public String getQrcodeKey() {
			return qrcodeKey;
		}

		public String getRegionId() {
			return regionId;
		}

		public String getRegionName() {
			return regionName;
		}

		public String getStrKey() {
			return strKey;
		}

		public String getVisitorIdNo() {
			return visitorIdNo;
		}

		public String getVisitorName() {
			return visitorName;
		}

		public String getVisitorPurpose() {
			return visitorPurpose;
		}

		public String getVisitorSex() {
			return visitorSex;
		}

		public String getVisitorTel() {
			return visitorTel;
		}

		public void setCarNo(String carNo) {
			this.carNo = carNo;
		}

		public void setCodeId(int codeId) {
			this.codeId = codeId;
		}

		public void setEffecNumber(String effecNumber) {
			this.effecNumber = effecNumber;
		}

		public void setHouseCode(String houseCode) {
			this.houseCode = houseCode;
		}

		public void setHouseId(String houseId) {
			this.houseId = houseId;
		}

		public void setIsDrive(String isDrive) {
			this.isDrive = isDrive;
		}

		public void setKeyBeginTime(long keyBeginTime) {
			this.keyBeginTime = keyBeginTime;
		}

		public void setKeyEndTime(long keyEndTime) {
			this.keyEndTime = keyEndTime;
		}

		public void setQrcodeKey(String qrcodeKey) {
			this.qrcodeKey = qrcodeKey;
		}

		public void setRegionId(String regionId) {
			this.regionId = regionId;
		}

		public void setRegionName(String regionName) {
			this.regionName = regionName;
		}

		public void setSelect(boolean isSelect) {
			this.isSelect = isSelect;
		}

		public void setStrKey(String strKey) {
			this.strKey = strKey;
		}

		public void setUseAble(boolean isUseAble) {
			this.isUseAble = isUseAble;
		}

		public void setVisitorIdNo(String visitorIdNo) {
			this.visitorIdNo = visitorIdNo;
		}

		public void setVisitorName(String visitorName) {
			this.visitorName = visitorName;
		}

		public void setVisitorPurpose(String visitorPurpose) {
			this.visitorPurpose = visitorPurpose;
		}

		public void setVisitorSex(String visitorSex) {
			this.visitorSex = visitorSex;
		}

		public void setVisitorTel(String visitorTel) {
			this.visitorTel = visitorTel;
		}
		
	}
}
