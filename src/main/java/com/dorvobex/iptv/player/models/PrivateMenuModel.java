/*
 * Holds one list entry as a long uid plus five Strings for icon, name, package, URL and status.
 * Each value is both a public field and a getter and setter pair that copy nothing and check
 * nothing.
 */
package com.dorvobex.iptv.player.models;

/**
 * An app of the private menu that the config document lists.
 */
public class PrivateMenuModel {

    /**
     * Starts at 0, so any entry never given a uid shares 0 with every other such entry.
     */
    public long uid;
    public String addition_app_icon;
    public String addition_app_name;
    public String addition_app_pkg;
    public String addition_app_url;
    /**
     * Held as text rather than a boolean, so callers compare Strings and must handle null when it
     * was never set.
     */
    public String addition_app_status;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAddition_app_icon() {
        return addition_app_icon;
    }

    public void setAddition_app_icon(String addition_app_icon) {
        this.addition_app_icon = addition_app_icon;
    }

    public String getAddition_app_name() {
        return addition_app_name;
    }

    public void setAddition_app_name(String addition_app_name) {
        this.addition_app_name = addition_app_name;
    }

    public String getAddition_app_pkg() {
        return addition_app_pkg;
    }

    public void setAddition_app_pkg(String addition_app_pkg) {
        this.addition_app_pkg = addition_app_pkg;
    }

    public String getAddition_app_url() {
        return addition_app_url;
    }

    public void setAddition_app_url(String addition_app_url) {
        this.addition_app_url = addition_app_url;
    }

    public String getAddition_app_status() {
        return addition_app_status;
    }

    public void setAddition_app_status(String addition_app_status) {
        this.addition_app_status = addition_app_status;
    }
}
