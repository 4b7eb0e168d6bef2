/*
 * Plain holder for one user-added external player: a display name, the Android package name of the
 * app, and an isadded value kept as a String.
 */
package com.dorvobex.iptv.player.models;

/**
 * An external player app the user added.
 */
public class ExternalAppModel {

    public long uid;
    public String player_name;
    public String player_package_name;
    public String isadded;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getPlayer_package_name() {
        return player_package_name;
    }

    public void setPlayer_package_name(String player_package_name) {
        this.player_package_name = player_package_name;
    }

    public String getIsadded() {
        return isadded;
    }

    public void setIsadded(String isadded) {
        this.isadded = isadded;
    }
}
