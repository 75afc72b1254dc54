package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply to a request for an SMS verification code; only code and msg are read.
 */
public class GetMobileCodeResponse extends ResponseBase {
}
