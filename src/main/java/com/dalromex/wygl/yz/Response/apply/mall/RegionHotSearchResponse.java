/*
 * Carries the hot words as one raw string; splitting "a,b,c" on "," gives three words, after a
 * null check.
 */
package com.dalromex.wygl.yz.Response.apply.mall;

import com.dalromex.wygl.yz.Response.ResponseBase;

/**
 * Reply with the region's hot search words, as one comma-separated string.
 */
public class RegionHotSearchResponse extends ResponseBase {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
