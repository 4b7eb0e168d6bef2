/*
 * Carries one series as plain public fields, each with a getter and setter that just read or store
 * it, with no checks, copies or conversion. Code may write a field directly or through its setter,
 * and both reach the same state. Numeric and boolean fields start at 0 or false and String fields
 * at null, so an unset value can't be told from a stored zero, false or null.
 */
package com.dorvobex.iptv.player.models;

/**
 * A series of a playlist, as the portal lists it.
 */
public class SeriesModel extends BaseModel {

    /**
     * A primitive long, so a uid never set reads as 0, not null.
     */
    public long uid;
    public long connection_id;
    /**
     * category_id is kept as text while num is a long, so category ids compare with equals rather
     * than ==.
     */
    public String category_id;
    public String category_name;
    public long num;
    public String name;
    /**
     * series_id is a String, the same type as Episodes.series_id, so the two match by String
     * equality.
     */
    public String series_id;
    public String stream_icon;
    public String plot;
    public String cast;
    public String director;
    public String genre;
    /**
     * releaseDate and last_modified are raw text; nothing here parses them, so they carry no time
     * value until a caller parses them.
     */
    public String releaseDate;
    public String last_modified;
    /**
     * rating and rating_5based are ints, so a value with a fraction can't be held here; both read
     * 0 when unset.
     */
    public int rating;
    public int rating_5based;
    public String backdrop_path;
    public String youtube_trailer;
    /**
     * episode_run_time is text, not a number, so arithmetic on it needs parsing first.
     */
    public String episode_run_time;
    /**
     * parental_control through archive match VodModel's last seven fields in name and type; the
     * two booleans here default to false.
     */
    public boolean parental_control;
    public boolean favourite;
    public int channel_count_per_group;
    public String epg_channel_id;
    public String user_agent;
    /**
     * Reads 0 when unset, the same as a stored 0.
     */
    public int default_category_index;
    public boolean archive;

    /**
     * Getters return the field as stored, so a String getter can return null.
     */
    public long getUid() {
        return uid;
    }

    /**
     * Setters store the argument as is; nothing rejects null, negative or duplicate values.
     */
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

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getRating_5based() {
        return rating_5based;
    }

    public void setRating_5based(int rating_5based) {
        this.rating_5based = rating_5based;
    }

    public String getBackdrop_path() {
        return backdrop_path;
    }

    public void setBackdrop_path(String backdrop_path) {
        this.backdrop_path = backdrop_path;
    }

    public String getYoutube_trailer() {
        return youtube_trailer;
    }

    public void setYoutube_trailer(String youtube_trailer) {
        this.youtube_trailer = youtube_trailer;
    }

    public String getEpisode_run_time() {
        return episode_run_time;
    }

    public void setEpisode_run_time(String episode_run_time) {
        this.episode_run_time = episode_run_time;
    }

    /**
     * Boolean getters follow the JavaBeans is-prefix rather than get.
     */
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

    public int getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public void setChannel_count_per_group(int channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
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

    public int getDefault_category_index() {
        return default_category_index;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public boolean isArchive() {
        return archive;
    }

    public void setArchive(boolean archive) {
        this.archive = archive;
    }
}
