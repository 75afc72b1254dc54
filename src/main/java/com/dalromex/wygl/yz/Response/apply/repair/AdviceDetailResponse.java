/*
 * Holds the detail of one advice entry as a Result object carried by a ResponseBase subclass, with
 * plain getters and setters for each field. Dates are kept as epoch-millisecond longs, and two
 * helpers turn them into text using a SimpleDateFormat pattern that the caller supplies. Status is
 * carried twice, as an int code and as a separate text description; each is set on its own, and
 * nothing here keeps the two in step.
 */
package com.dalromex.wygl.yz.Response.apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdviceDetailResponse extends ResponseBase {
	/**
	 * Stays null until setResult is called, so callers must check it before reading nested fields.
	 */
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Non-static inner class: each Result holds a reference to its enclosing response, and code
	 * that builds one needs an existing response, as in response.new Result().
	 */
	public class Result {
		/** 建议编码 */
		private String adviceCode;
		/** 建议内容 */
		private String adviceContent;
		/** 建议ID */
		private String adviceId;
		private String adviceUser;
		/** 联系电话 */
		private String contactPhone;
		/** 创建日期 */
		private long createDate;
		/** 表单状态 */
		private String formState;
		/** 评论描述 */
		private String ratedInfo;
		/** 评论星级 */
		private int ratedLevel;
		/** 回复内容 */
		private String replyContent;
		/** 回复时间 */
		private long replyDate;
		private String replyUser;
		/** 状态 */
		private int status;
		/** 状态值描述 */
		private String statusValue;
		/** 建议类型 */
		private int type;

		public String getAdviceCode() {
			return this.adviceCode;
		}

		public String getAdviceContent() {
			return this.adviceContent;
		}

		public String getAdviceId() {
			return this.adviceId;
		}

		public String getAdviceUser() {
			return this.adviceUser;
		}

		public String getContactPhone() {
			return this.contactPhone;
		}

		public long getCreateDate() {
			return this.createDate;
		}

		/**
		 * Builds a new SimpleDateFormat on every call, so no formatter state is shared between
		 * threads. Output uses the JVM default time zone: createDate 0 with pattern yyyy-MM-dd
		 * gives 1970-01-01 in UTC but 1969-12-31 in zones west of it. An invalid pattern throws
		 * IllegalArgumentException.
		 */
		public String getCreateDateString(String format) {
			Date createDate = new Date(this.createDate);
			return new SimpleDateFormat(format).format(createDate);
		}

		public String getFormState() {
			return this.formState;
		}

		public String getRatedInfo() {
			return this.ratedInfo;
		}

		public int getRatedLevel() {
			return this.ratedLevel;
		}

		public String getReplyContent() {
			return this.replyContent;
		}

		public long getReplyDate() {
			return this.replyDate;
		}

		public String getReplyDateString(String format) {
			Date replyDate = new Date(this.replyDate);
			return new SimpleDateFormat(format).format(replyDate);
		}

		public String getReplyUser() {
			return this.replyUser;
		}

		public int getStatus() {
			return this.status;
		}

		public String getStatusValue() {
			return this.statusValue;
		}

		public int getType() {
			return this.type;
		}

		public void setAdviceCode(String adviceCode) {
			this.adviceCode = adviceCode;
		}

		public void setAdviceContent(String adviceContent) {
			this.adviceContent = adviceContent;
		}

		public void setAdviceId(String adviceId) {
			this.adviceId = adviceId;
		}

		public void setAdviceUser(String adviceUser) {
			this.adviceUser = adviceUser;
		}

		public void setContactPhone(String contactPhone) {
			this.contactPhone = contactPhone;
		}

		public void setCreateDate(long createDate) {
			this.createDate = createDate;
		}

		public void setFormState(String formState) {
			this.formState = formState;
		}

		public void setRatedInfo(String ratedInfo) {
			this.ratedInfo = ratedInfo;
		}

		public void setRatedLevel(int ratedLevel) {
			this.ratedLevel = ratedLevel;
		}

		public void setReplyContent(String replyContent) {
			this.replyContent = replyContent;
		}

		public void setReplyDate(long replyDate) {
			this.replyDate = replyDate;
		}

		public void setReplyUser(String replyUser) {
			this.replyUser = replyUser;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setStatusValue(String statusValue) {
			this.statusValue = statusValue;
		}

		public void setType(int type) {
			this.type = type;
		}

	}
}
