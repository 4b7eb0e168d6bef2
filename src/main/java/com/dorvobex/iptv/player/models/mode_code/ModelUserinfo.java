/*
 * Carries a user's account details from JSON as strings: status, email, auth, expiry date,
 * username, password, token and name. Gson fills the fields through @SerializedName. The class has
 * getters but no setters, so code that builds one itself uses the nested Builder. No field has
 * @Expose, so a Gson set to skip fields without that annotation would leave all of them null.
 */
package com.dorvobex.iptv.player.models.mode_code;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelUserinfo implements Serializable {

    @SerializedName("status")
    public String mStatus;
    @SerializedName("email")
    public String mEmail;
    @SerializedName("auth")
    public String mAuth;
    /**
     * Kept as the raw string from the JSON; nothing here parses it as a date.
     */
    @SerializedName("exp_date")
    public String mExpDate;

    @SerializedName("username")
    public String mUsername;

    @SerializedName("password")
    public String mPassword;

    @SerializedName("token")
    public String mToken;

    @SerializedName("name")
    public String mName;

    public String getAuth() {
        return mAuth;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getExpDate() {
        return mExpDate;
    }

    public String getName() {
        return mName;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getToken() {
        return mToken;
    }

    public String getUsername() {
        return mUsername;
    }

    /**
     * Collects values through chained with... calls, each returning the same builder, and build
     * then copies them into a new ModelUserinfo.
     */
    public static class Builder {
        public String mAuth;
        public String mEmail;
        public String mExpDate;
        public String mName;
        public String mPassword;
        public String mStatus;
        public String mToken;
        public String mUsername;

        /**
         * Each call makes a fresh object from the builder's current values, so one builder can
         * produce several objects, and any field never set stays null. Example: new
         * Builder().withName(n).build() gives a user with only mName set.
         */
        public ModelUserinfo build() {
            ModelUserinfo userinfo = new ModelUserinfo();
            userinfo.mAuth = this.mAuth;
            userinfo.mEmail = this.mEmail;
            userinfo.mExpDate = this.mExpDate;
            userinfo.mName = this.mName;
            userinfo.mPassword = this.mPassword;
            userinfo.mStatus = this.mStatus;
            userinfo.mToken = this.mToken;
            userinfo.mUsername = this.mUsername;
            return userinfo;
        }

        public Builder withAuth(String auth) {
            this.mAuth = auth;
            return this;
        }

        public Builder withEmail(String email) {
            this.mEmail = email;
            return this;
        }

        public Builder withExpDate(String expDate) {
            this.mExpDate = expDate;
            return this;
        }

        public Builder withName(String name) {
            this.mName = name;
            return this;
        }

        public Builder withPassword(String password) {
            this.mPassword = password;
            return this;
        }

        public Builder withStatus(String status) {
            this.mStatus = status;
            return this;
        }

        public Builder withToken(String token) {
            this.mToken = token;
            return this;
        }

        public Builder withUsername(String username) {
            this.mUsername = username;
            return this;
        }
    }
}
