/*
 * Carries the code and id returned after an advice entry is saved, in a non-static inner Advice
 * object held by a ResponseBase subclass. Result stays null until setResult is called.
 */
package com.dalromex.wygl.yz.Response.apply.repair;

import com.dalromex.wygl.yz.Response.ResponseBase;

public class SaveAdviceResponse extends ResponseBase {
	private Advice result;
	
	public Advice getResult() {
		return result;
	}

	public void setResult(Advice result) {
		this.result = result;
	}

	public class Advice {
		private String adviceCode;
		private String adviceId;

		public String getAdviceCode() {
			return this.adviceCode;
		}

		public String getAdviceId() {
			return this.adviceId;
		}

		public void setAdviceCode(String adviceCode) {
			this.adviceCode = adviceCode;
		}

		public void setAdviceId(String adviceId) {
			this.adviceId = adviceId;
		}

	}
}
