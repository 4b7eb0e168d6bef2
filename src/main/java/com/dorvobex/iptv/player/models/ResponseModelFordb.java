package com.dorvobex.iptv.player.models;

/**
 * The config document as the server sent it, kept for a start without the server.
 */
public class ResponseModelFordb {

    public long uid;
    public String remoteconfig;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getRemoteconfig() {
        return remoteconfig;
    }

    public void setRemoteconfig(String remoteconfig) {
        this.remoteconfig = remoteconfig;
    }
}
