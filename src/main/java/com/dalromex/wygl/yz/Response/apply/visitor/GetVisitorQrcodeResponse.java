/*
 * Wraps a single VisitorQrcode entity as the result of a ResponseBase subclass, with one getter
 * and one setter.
 */
package com.dalromex.wygl.yz.Response.apply.visitor;

import com.dalromex.wygl.yz.Entities.VisitorQrcode;
import com.dalromex.wygl.yz.Response.ResponseBase;

public class GetVisitorQrcodeResponse extends ResponseBase {
	private VisitorQrcode result;

	public VisitorQrcode getResult() {
		return result;
	}

	public void setResult(VisitorQrcode result) {
		this.result = result;
	}
	
}
