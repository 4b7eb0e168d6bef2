/*
 * Holds two longs, uid and notificationid, each with a plain getter and setter; both stay 0 until
 * something sets them.
 */
package com.dorvobex.iptv.player.models;

/**
 * The id of a notification already shown.
 */
public class NotificationidstoreModel {

    public long uid;
    public long notificationid;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(long notificationid) {
        this.notificationid = notificationid;
    }
}
