/*
 * Holds a server's reply as Gson reads it: a status string, a message, and nested user and server
 * details, each matched to its JSON key by @SerializedName. The getters and setters read and
 * replace the fields with no checks, so any of them is null when the JSON lacks its key. Java
 * serialization of this object also writes the nested ModelUserinfo and ServerInfo, and both of
 * them implement Serializable.
 */
package com.dorvobex.iptv.player.models.mode_code;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelServerinfo implements Serializable {

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("user_info")
    @Expose
    public ModelUserinfo userInfo;

    @SerializedName("server_info")
    @Expose
    public ServerInfo serverInfo;

    @SerializedName("message")
    @Expose
    public String message;

    public String getMessage() {
        return message;
    }

    public ServerInfo getServerInfo() {
        return serverInfo;
    }

    public String getStatus() {
        return status;
    }

    public ModelUserinfo getUserInfo() {
        return userInfo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServerInfo(ServerInfo serverinfo) {
        this.serverInfo = serverinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserInfo(ModelUserinfo userinfo) {
        this.userInfo = userinfo;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, and the nested objects print through their own toString.
        return
                "ModelServerinfo{" +
                        "status = '" + status + '\'' +
                        ",message = '" + message + '\'' +
                        ",user_info = '" + userInfo + '\'' +
                        ",server_info = '" + serverInfo + '\'' +
                        "}";
    }
}
