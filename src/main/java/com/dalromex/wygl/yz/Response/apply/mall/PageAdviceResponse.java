/*
 * Carries one page of suggestions: the response holds a Result with the page's Advice items and
 * the paging counters. Advice is nested in the response class itself, not inside Result, so
 * callers name it PageAdviceResponse.Advice. Everything is a plain stored value with no logic.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the user's suggestions (advices).
 */
public class PageAdviceResponse extends ResponseBase {
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static class Result {
		/**
		 * Stored and returned without copying; null when no list was set.
		 */
		private List<Advice> list;
		/**
		 * The two counters are independent ints with no check between them; nothing stops pageNum
		 * from being larger than totalPageCount.
		 */
		private int totalPageCount;
		private int pageNum;

		public List<Advice> getList() {
			return list;
		}

		public void setList(List<Advice> list) {
			this.list = list;
		}

		public int getTotalPageCount() {
			return totalPageCount;
		}

		public void setTotalPageCount(int totalPageCount) {
			this.totalPageCount = totalPageCount;
		}

		public int getPageNum() {
			return pageNum;
		}

		public void setPageNum(int pageNum) {
			this.pageNum = pageNum;
		}
	}

	/**
	 * One suggestion: its id and code, its text, its creation time in epoch milliseconds, its
	 * type and its state (status code and label).
	 */
	public static class Advice {
		private String adviceId;
		private String adviceCode;
		private String adviceContent;
		private long createDate;
		/**
		 * status holds the numeric code and statusValue its text form; the two are set separately,
		 * so nothing keeps them in step.
		 */
		private int status;
		private String statusValue;
		private int type;

		public String getAdviceId() {
			return adviceId;
		}

		public void setAdviceId(String adviceId) {
			this.adviceId = adviceId;
		}

		public String getAdviceCode() {
			return adviceCode;
		}

		public void setAdviceCode(String adviceCode) {
			this.adviceCode = adviceCode;
		}

		public String getAdviceContent() {
			return adviceContent;
		}

		public void setAdviceContent(String adviceContent) {
			this.adviceContent = adviceContent;
		}

		public long getCreateDate() {
			return createDate;
		}

		public void setCreateDate(long createDate) {
			this.createDate = createDate;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getStatusValue() {
			return statusValue;
		}

		public void setStatusValue(String statusValue) {
			this.statusValue = statusValue;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
