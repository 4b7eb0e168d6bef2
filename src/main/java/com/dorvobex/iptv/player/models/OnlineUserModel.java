/*
 * Holds a user id, an app_type String and two booleans as public fields, each also reached through
 * a getter and setter that check nothing. The Strings start null and premium and privateAccess
 * start false, so a fresh instance reads as neither until set.
 */
package com.dorvobex.iptv.player.models;

/**
 * The signed-in online user that AppPreferences keeps.
 */
public class OnlineUserModel {

    public String userId;
    public String app_type;
    public boolean privateAccess;
    public boolean premium;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public boolean isPrivateAccess() {
        return privateAccess;
    }

    public void setPrivateAccess(boolean privateAccess) {
        this.privateAccess = privateAccess;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }
}
