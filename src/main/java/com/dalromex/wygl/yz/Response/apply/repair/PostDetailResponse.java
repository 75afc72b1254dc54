/*
 * Holds the detail of one work order as a Result object inside a ResponseBase subclass, exposing
 * each field through plain getters and setters. Appointment and creation times are
 * epoch-millisecond longs, and two helpers format them into text with a SimpleDateFormat pattern
 * the caller supplies. Flags and levels such as isQuick, postAreaType and rating are kept as raw
 * ints. The int status code sits beside a separate text description that is set on its own.
 */
package com.dalromex.wygl.yz.Response.apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PostDetailResponse extends ResponseBase {
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Non-static inner class: every instance keeps a reference to its enclosing
	 * PostDetailResponse, and constructing one in code needs that instance, as in response.new
	 * Result().
	 */
	public class Result {
		/**
		 * Epoch milliseconds, like createDate; if left unset it is 0, and getAppointmentDateString
		 * then prints the epoch.
		 */
		private long appointmentDate;
		/** 住户姓名 */
		private String clientName;
		/** 预留电话 */
		private String contactPhone;
		/** 创建日期 */
		private long createDate;
		private String creator;
		/** 处理意见 */
		private String feedbackInfo;
		/** 地址信息 */
		private String house;
		/** 房屋ID */
		private String houseId;
		/** 是否紧急 */
		private int isQuick;
		/** 区域类型 */
		private int postAreaType;
		/** 工单编号 */
		private String postCode;
		/** 工单内容 */
		private String postContent;
		/** 工单id */
		private String postId;
		/** 工单性质 */
		private String postNature;
		/**
		 * postWay and postWayCode are stored independently; nothing in this class derives one from
		 * the other.
		 */
		private String postWay;
		private String postWayCode;
		/** 评星 */
		private int rating;
		/** 回单评论内容 */
		private String ratingContent;
		/**
		 * Spelled in lowercase, so its accessors are getRegionname and setRegionname, and a mapper
		 * that matches by field name expects exactly regionname.
		 */
		private String regionname;
		/** 工单状态 */
		private int status;
		/** 工单状态值描述 */
		private String statusValue;

		public long getAppointmentDate() {
			return this.appointmentDate;
		}

		/**
		 * Wraps appointmentDate in a Date and formats it with a new SimpleDateFormat in the JVM
		 * default time zone. For example, 86400000 with pattern yyyy-MM-dd gives 1970-01-02 in
		 * UTC. A null pattern throws NullPointerException, and a malformed one throws
		 * IllegalArgumentException.
		 */
		public String getAppointmentDateString(String format) {
			Date appoinmentDate = new Date(this.appointmentDate);
			return new SimpleDateFormat(format).format(appoinmentDate);
		}

		public String getClientName() {
			return this.clientName;
		}

		public String getContactPhone() {
			return this.contactPhone;
		}

		public long getCreateDate() {
			return this.createDate;
		}

		/**
		 * Does the same conversion as getAppointmentDateString but over createDate. Because the
		 * formatter is created per call, concurrent callers do not share its mutable state.
		 */
		public String getCreateDateString(String format) {
			Date createDate = new Date(this.createDate);
			return new SimpleDateFormat(format).format(createDate);
		}

		public String getCreator() {
			return this.creator;
		}

		public String getFeedbackInfo() {
			return this.feedbackInfo;
		}

		public String getHouse() {
			return this.house;
		}

		public String getHouseId() {
			return this.houseId;
		}

		public int getIsQuick() {
			return this.isQuick;
		}

		public int getPostAreaType() {
			return this.postAreaType;
		}

		public String getPostCode() {
			return this.postCode;
		}

		public String getPostContent() {
			return this.postContent;
		}

		public String getPostId() {
			return this.postId;
		}

		public String getPostNature() {
			return this.postNature;
		}

		public String getPostWay() {
			return this.postWay;
		}

		public String getPostWayCode() {
			return this.postWayCode;
		}

		public int getRating() {
			return this.rating;
		}

		public String getRatingContent() {
			return this.ratingContent;
		}

		public String getRegionname() {
			return this.regionname;
		}

		public int getStatus() {
			return this.status;
		}

		public String getStatusValue() {
			return this.statusValue;
		}

		public void setAppointmentDate(long appointmentDate) {
			this.appointmentDate = appointmentDate;
		}

		public void setClientName(String clientName) {
			this.clientName = clientName;
		}

		public void setContactPhone(String contactPhone) {
			this.contactPhone = contactPhone;
		}

		public void setCreateDate(long createDate) {
			this.createDate = createDate;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public void setFeedbackInfo(String feedbackInfo) {
			this.feedbackInfo = feedbackInfo;
		}

		public void setHouse(String house) {
			this.house = house;
		}

		public void setHouseId(String houseId) {
			this.houseId = houseId;
		}

		public void setIsQuick(int isQuick) {
			this.isQuick = isQuick;
		}

		public void setPostAreaType(int postAreaType) {
			this.postAreaType = postAreaType;
		}

		public void setPostCode(String postCode) {
			this.postCode = postCode;
		}

		public void setPostContent(String postContent) {
			this.postContent = postContent;
		}

		public void setPostId(String postId) {
			this.postId = postId;
		}

		public void setPostNature(String postNature) {
			this.postNature = postNature;
		}

		public void setPostWay(String postWay) {
			this.postWay = postWay;
		}

		public void setPostWayCode(String postWayCode) {
			this.postWayCode = postWayCode;
		}

		public void setRating(int rating) {
			this.rating = rating;
		}

		public void setRatingContent(String ratingContent) {
			this.ratingContent = ratingContent;
		}

		public void setRegionname(String regionname) {
			this.regionname = regionname;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setStatusValue(String statusValue) {
			this.statusValue = statusValue;
		}

	}
}
