/*
 * Carries the code and id returned after a work order is saved, wrapped in a non-static inner Post
 * object held by a ResponseBase subclass. Creating a Post in code needs an enclosing response.
 */
package com.dalromex.wygl.yz.Response.apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class SavePostResponse extends ResponseBase {
	private Post result;

	public Post getResult() {
		return result;
	}

	public void setResult(Post result) {
		this.result = result;
	}

	public class Post {
		/** 工单编号 */
		private String postCode;
		private String postId;

		public String getPostCode() {
			return this.postCode;
		}

		public String getPostId() {
			return this.postId;
		}

		public void setPostCode(String postCode) {
			this.postCode = postCode;
		}

		public void setPostId(String postId) {
			this.postId = postId;
		}

	}
}
