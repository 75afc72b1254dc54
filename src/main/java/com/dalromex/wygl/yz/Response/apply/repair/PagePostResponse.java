/*
 * Models one page of repair posts: the Result holds the rows and two page counters, and each Post
 * is flat. Post sits beside Result rather than inside it, so it is named PagePostResponse.Post.
 * Ints and longs read 0 when unset; strings read null.
 */
package com.dalromex.wygl.yz.Response.apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

/**
 * One page of the user's repair posts.
 */
public class PagePostResponse extends ResponseBase {
	private Result result;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public static class Result {
		private List<Post> list;
		/**
		 * Compared with pageNum to decide whether to ask for another page; both are 0 when unset.
		 */
		private int totalPageCount;
		private int pageNum;

		public List<Post> getList() {
			return list;
		}

		public void setList(List<Post> list) {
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
	 * One repair post: its id and code, its text, its creation time in epoch milliseconds and its
	 * state (status code and label; 4 = finished, awaiting evaluation).
	 */
	public static class Post {
		/**
		 * postId and postCode are two separate strings; nothing here derives one from the other.
		 */
		private String postId;
		private String postCode;
		private String postContent;
		/**
		 * 0 when unset, which formats as the epoch rather than a blank.
		 */
		private long createDate;
		/**
		 * An int code, so compare with ==, e.g. status == 4; statusValue is its display text and
		 * is not checked against it.
		 */
		private int status;
		private String statusValue;

		public String getPostId() {
			return postId;
		}

		public void setPostId(String postId) {
			this.postId = postId;
		}

		public String getPostCode() {
			return postCode;
		}

		public void setPostCode(String postCode) {
			this.postCode = postCode;
		}

		public String getPostContent() {
			return postContent;
		}

		public void setPostContent(String postContent) {
			this.postContent = postContent;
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
	}
}
