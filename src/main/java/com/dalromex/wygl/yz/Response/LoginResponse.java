/*
 * Holds the decoded login reply: the inherited code and msg say whether the login went through,
 * and the nested Result carries the token. Result stays null when the reply has no result, so
 * check isSuccessful() and null before reading the token.
 */
package com.dalromex.wygl.yz.Response;

/**
 * Reply to a login; result carries the session token.
 */
public class LoginResponse extends ResponseBase {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
