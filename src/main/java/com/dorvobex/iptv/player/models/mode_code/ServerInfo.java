/*
 * Groups the server's details under the JSON keys livetv, movie, show and 247, each bound to its
 * own model type by @SerializedName. The getters and setters pass the four fields through
 * unchanged, and toString prints them under the same labels.
 */
package com.dorvobex.iptv.player.models.mode_code;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServerInfo implements Serializable {

    @SerializedName("livetv")
    @Expose
    public Livetv livetv;

    @SerializedName("movie")
    @Expose
    public Movie movie;

    @SerializedName("show")
    @Expose
    public Show show;

    @SerializedName("247")
    @Expose
    public JsonMember247 jsonMember247;

    public JsonMember247 getJsonMember247() {
        return jsonMember247;
    }

    public Livetv getLivetv() {
        return livetv;
    }

    public Movie getMovie() {
        return movie;
    }

    public Show getShow() {
        return show;
    }

    public void setJsonMember247(JsonMember247 jsonmember247) {
        this.jsonMember247 = jsonmember247;
    }

    public void setLivetv(Livetv livetv) {
        this.livetv = livetv;
    }

    public void setMovie(Movie movie) {
        this.movie = movie;
    }

    public void setShow(Show show) {
        this.show = show;
    }

    @Override
    public String toString() {
        return
                "ServerInfo{" +
                        "livetv = '" + livetv + '\'' +
                        ",movie = '" + movie + '\'' +
                        ",show = '" + show + '\'' +
                        ",247 = '" + jsonMember247 + '\'' +
                        "}";
    }
}
