/*
 * Holds one downloaded design image: its type, its media type, source text in urls, and the image
 * bytes.
 */
package com.dorvobex.iptv.player.models;

/**
 * A design image the app downloaded, stored by its type.
 */
public class AppDesignModel {

    public long uid;
    public String type;
    public String media_type;
    public String urls;
    public byte[] byteArray;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    /**
     * Returns the stored array itself, not a copy, so changing it changes this model; setByteArray
     * keeps the caller's array in the same way.
     */
    public byte[] getByteArray() {
        return byteArray;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }
}
