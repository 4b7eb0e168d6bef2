/*
 * Holds one programme entry: a title, a description, the guide channel id it belongs to, and its
 * start and end times. It is Serializable because LiveChannelWithEpgModel writes a whole list of
 * these into a Parcel with writeSerializable.
 */
package com.dorvobex.iptv.player.models;

import java.io.Serializable;

/**
 * One programme of a channel's guide, from the portal's XMLTV.
 */
public class EPGModel implements Serializable {

    public long uid;
    public long connection_id;
    public String programme_title;
    public String programme_desc;
    /**
     * A text key rather than a number; LiveChannelModel has a field of the same name and type.
     */
    public String epg_channel_id;
    public long start_time;
    public long end_time;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public String getProgramme_desc() {
        return programme_desc;
    }

    public void setProgramme_desc(String programme_desc) {
        this.programme_desc = programme_desc;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
