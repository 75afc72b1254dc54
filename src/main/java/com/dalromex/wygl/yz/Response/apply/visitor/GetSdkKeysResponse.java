/*
 * Carries device-code and SDK-key pairs inside a ResponseBase subclass, nested as result, then
 * list, then ListBean entries.
 */
package com.dalromex.wygl.yz.Response.apply.visitor;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.util.List;

public class GetSdkKeysResponse extends ResponseBase{

	private ResultBean result;

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	/**
	 * Static nested, unlike the Result classes beside it, so it and ListBean can be created
	 * without an enclosing response. Its list is null until setList is called.
	 */
	public static class ResultBean {
		private List<ListBean> list;

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {
			
			private String deviceCode;
			private String sdkKey;
			public String getDeviceCode() {
				return deviceCode;
			}
			public String getSdkKey() {
				return sdkKey;
			}
			public void setDeviceCode(String deviceCode) {
				this.deviceCode = deviceCode;
			}
			public void setSdkKey(String sdkKey) {
				this.sdkKey = sdkKey;
			}
		}
	}
}
