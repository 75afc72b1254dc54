package com.dalromex.wygl.yz.Response;

/**
 * Reply whose result is not read; only code and msg matter.
 */
public class CommonResponse extends ResponseBase {
}
