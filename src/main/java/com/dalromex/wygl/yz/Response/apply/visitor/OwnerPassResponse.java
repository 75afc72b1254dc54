/*
 * Carries one qrcodeKey string inside a static nested ResultBean held by a ResponseBase subclass.
 * Result is null until setResult is called.
 */
package com.dalromex.wygl.yz.Response.apply.visitor;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class OwnerPassResponse extends ResponseBase {

	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public static class ResultBean {

		private String qrcodeKey;
		public String getQrcodeKey() {
			return qrcodeKey;
		}

		public void setQrcodeKey(String qrcodeKey) {
			this.qrcodeKey = qrcodeKey;
		}
		
	}
}
