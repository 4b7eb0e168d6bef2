/*
 * Episodes holds all of this class's data, in four String fields with getters but no setters, so
 * values arrive by writing the public fields directly.
 */
package com.dorvobex.iptv.player.models;

/**
 * A series' details from the portal; Episodes are its playable episodes.
 */
public class SeriesInfoModel {

    /**
     * Static, so an Episodes needs no enclosing SeriesInfoModel instance.
     */
    public static class Episodes extends BaseModel {
        public String id;
        public String title;
        public String container_extension;
        public String series_id;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContainer_extension() {
            return container_extension;
        }

        public String getSeries_id() {
            return series_id;
        }
    }
}
