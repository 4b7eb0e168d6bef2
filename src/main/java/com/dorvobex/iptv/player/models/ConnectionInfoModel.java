/*
 * Describes one saved playlist and carries it between screens through a Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR hands
 * parcels to that constructor. The getters and setters just expose the public fields.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved playlist: the portal it logs in to, its credentials and its EPG settings. It goes to
 * the screens as the "connectionInfoModel" extra.
 */
public class ConnectionInfoModel implements Parcelable {

    /**
     * Android uses this static CREATOR to rebuild the model when it is read from an intent extra
     * such as "connectionInfoModel".
     */
    public static final Creator<ConnectionInfoModel> CREATOR = new Creator<ConnectionInfoModel>() {
        @Override
        public ConnectionInfoModel createFromParcel(Parcel in) {
            return new ConnectionInfoModel(in);
        }

        @Override
        public ConnectionInfoModel[] newArray(int size) {
            return new ConnectionInfoModel[size];
        }
    };

    public long uid;
    public String friendly_name;
    public String type;
    public String domain_url;
    public String epg_url;
    public String username;
    public String password;
    public String epg_mode;
    public String epg_offset;
    public String group_channel_numbering;
    public boolean online;
    public long expire_date;
    /**
     * A new model starts at -1 rather than 0; a parceled copy carries whatever value was written.
     */
    public long last_live_updated_time = -1;

    public ConnectionInfoModel() {
    }

    /**
     * Reads must stay in the same order and of the same types as writeToParcel. A new field has to
     * be added at the same place in both, or every later field would be read from the wrong bytes.
     */
    public ConnectionInfoModel(Parcel in) {
        uid = in.readLong();
        friendly_name = in.readString();
        type = in.readString();
        domain_url = in.readString();
        epg_url = in.readString();
        username = in.readString();
        password = in.readString();
        epg_mode = in.readString();
        epg_offset = in.readString();
        group_channel_numbering = in.readString();
        // online travels as a single byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        online = in.readByte() != 0;
        expire_date = in.readLong();
        last_live_updated_time = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uid is written first and last_live_updated_time last. A null string field is written as
        // null and read back as null by readString.
        dest.writeLong(uid);
        dest.writeString(friendly_name);
        dest.writeString(type);
        dest.writeString(domain_url);
        dest.writeString(epg_url);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(epg_mode);
        dest.writeString(epg_offset);
        dest.writeString(group_channel_numbering);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeLong(expire_date);
        dest.writeLong(last_live_updated_time);
    }

    /**
     * showResults in the search screen passes this uid to the DAOs to select the playlist's rows.
     */
    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * The saved playlists list shows this name above domain_url on each row.
     */
    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getEpg_url() {
        return epg_url;
    }

    public void setEpg_url(String epg_url) {
        this.epg_url = epg_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpg_mode() {
        return epg_mode;
    }

    public void setEpg_mode(String epg_mode) {
        this.epg_mode = epg_mode;
    }

    public String getEpg_offset() {
        return epg_offset;
    }

    public void setEpg_offset(String epg_offset) {
        this.epg_offset = epg_offset;
    }

    public String getGroup_channel_numbering() {
        return group_channel_numbering;
    }

    public void setGroup_channel_numbering(String group_channel_numbering) {
        this.group_channel_numbering = group_channel_numbering;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public long getLast_live_updated_time() {
        return last_live_updated_time;
    }

    public void setLast_live_updated_time(long last_live_updated_time) {
        this.last_live_updated_time = last_live_updated_time;
    }
}
