/*
 * Carries four Strings to the video player and moves them between Android components as a
 * Parcelable. writeToParcel writes media_url, media_name, user_agent and what in that order.
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in the same
 * order.
 */
package com.dorvobex.iptv.player.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the video player plays: the URL, its name, the user agent and the player chosen ("what").
 */
public class PlayerModel implements Parcelable {

    public static final Creator<PlayerModel> CREATOR = new Creator<PlayerModel>() {
        @Override
        public PlayerModel createFromParcel(Parcel in) {
            return new PlayerModel(in);
        }

        @Override
        public PlayerModel[] newArray(int size) {
            return new PlayerModel[size];
        }
    };

    public String media_url;
    public String media_name;
    public String user_agent;
    public String what;

    /**
     * Used when the fields are filled later by setters or direct writes; until then all four are
     * null.
     */
    public PlayerModel() {
    }

    /**
     * Reads must keep writeToParcel's order exactly, because a Parcel holds values by position,
     * not by name; a field added in one place but not the other shifts every later value into the
     * wrong field.
     */
    public PlayerModel(Parcel in) {
        media_url = in.readString();
        media_name = in.readString();
        user_agent = in.readString();
        what = in.readString();
    }

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getWhat() {
        return what;
    }

    public void setWhat(String what) {
        this.what = what;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so the Parcel carries no special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(media_url);
        dest.writeString(media_name);
        dest.writeString(user_agent);
        dest.writeString(what);
    }
}
