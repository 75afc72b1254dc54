/*
 * Holds the logged-in user's profile reply: ResponseBase's status fields and a Result with
 * username, full name, mobile, avatar, gender and birthday, all kept as strings.
 */
package com.dalromex.wygl.yz.Response.mine;

import com.dalromex.wygl.yz.Response.ResponseBase;

import java.io.Serializable;

/**
 * Reply with the logged-in user's profile. Result is Serializable because it is passed to the
 * personal data screen as an Intent extra.
 */
public class UserInfoResponse extends ResponseBase {
    /**
     * Null until set; check it before handing it on.
     */
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Only Result is Serializable, not the outer response, so Result is the object that can go
     * into an Intent; any field added here must be serializable too.
     */
    public static class Result implements Serializable {
        private String username;
        private String fullname;
        private String mobile;
        /**
         * Held as received; nothing here loads or checks it.
         */
        private String avatar;
        /**
         * Gender and birthday are plain strings with no parsing here, so their format is whatever
         * the reply carries, and display or edit code must parse them itself.
         */
        private String gender;
        private String birthday;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }
}
