/*
 * Holds one account record as public fields with plain getters and setters. Besides the two long
 * ids, every field is a String, so values such as expiry_date, is_trial and the connection counts
 * keep their raw text and need parsing before any date or number use.
 */
package com.dorvobex.iptv.player.models;

/**
 * The portal account of a saved playlist, as player_api.php reports it at login.
 */
public class XstreamUserInfoModel {

    /**
     * uid and connection_id are primitive longs and read 0 until set.
     */
    public long uid;
    public long connection_id;
    public String user_name;
    public String account_status;
    /**
     * expiry_date and created_at are text; nothing here parses them into times.
     */
    public String expiry_date;
    public String is_trial;
    /**
     * active_connection and max_connection are text, so comparing them as counts needs parsing
     * first; string order would put "10" before "9".
     */
    public String active_connection;
    public String created_at;
    public String max_connection;
    public String timezone;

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

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getIs_trial() {
        return is_trial;
    }

    /**
     * Setters store the argument as is, null included.
     */
    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public String getActive_connection() {
        return active_connection;
    }

    public void setActive_connection(String active_connection) {
        this.active_connection = active_connection;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getMax_connection() {
        return max_connection;
    }

    public void setMax_connection(String max_connection) {
        this.max_connection = max_connection;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
