package com.dorvobex.iptv.player.models;

/**
 * The remote config, as Gson JSON, kept in the database for a start without Firebase.
 */
public class RemoteConfigModelFordb {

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
