package com.dorvobex.iptv.player.models;

/**
 * A timezone row of the settings spinner: the zone id and its current GMT offset.
 */
public class SpinnerModel {

    public String gmtName;
    public String gmttime;

    public String getGmtName() {
        return gmtName;
    }

    public void setGmtName(String gmtName) {
        this.gmtName = gmtName;
    }

    public String getGmttime() {
        return gmttime;
    }

    public void setGmttime(String gmttime) {
        this.gmttime = gmttime;
    }
}
