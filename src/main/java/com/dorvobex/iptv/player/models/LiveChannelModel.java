/*
 * Holds one channel row of a playlist: its category, number, name, stream identifiers, guide link,
 * and user flags such as favourite and parental control. It is Serializable so that
 * LiveChannelWithEpgModel can write it whole into a Parcel, and LiveChannelModel247 reuses every
 * field for 24/7 channels.
 */
package com.dorvobex.iptv.player.models;

import java.io.Serializable;

/**
 * A live channel of a playlist, as the portal lists it.
 */
public class LiveChannelModel implements Serializable {

    /**
     * Because the class is Serializable, every field here, including the booleans and ints, is
     * written when the channel is parceled; a field marked transient would be dropped.
     */
    public long uid;
    public long connection_id;
    public String category_id;
    public String category_name;
    public long num;
    /**
     * The search screen matches typed text against this name, ignoring case.
     */
    public String name;
    /**
     * The search screen compares this with "live" exactly, case included. Any other value, or
     * null, sends the channel to its Unknown tab.
     */
    public String stream_type;
    /**
     * stream_id is text, not a number, unlike num.
     */
    public String stream_id;
    public String stream_icon;
    public String epg_channel_id;
    public String user_agent;
    public String added;
    public String custom_sid;
    public String direct_source;
    public String tv_archive_duration;
    public boolean parental_control;
    /**
     * The favourites screen keeps a channel only when this is true.
     */
    public boolean favourite;
    public boolean archive;
    public int channel_count_per_group;
    public int default_category_index;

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

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStream_type() {
        return stream_type;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public String getTv_archive_duration() {
        return tv_archive_duration;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public int getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public void setChannel_count_per_group(int channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }
}
