/*
 * Declares the series table operations as abstract methods for a subclass to supply, and adds one
 * concrete method built from two of them. replaceSeries is the only code here with behaviour: it
 * clears a playlist's rows and then inserts the given list.
 */
package app.database.dao;

import com.dorvobex.iptv.player.models.SeriesModel;

import java.util.List;

/**
 * The data access base of the series table.
 */
public abstract class SeriesDao {
    public abstract void deleteAll();

    public abstract void deleteByConnection(long connId);

    public abstract void deleteByConnectionAndCategory(long connId, String categoryId);

    public abstract List<SeriesModel> getSeriesByConnection(long connId);

    public abstract List<SeriesModel> getSeriesByConnectionAndParentalControl(long connId, boolean parental);

    public abstract List<SeriesModel> getFavouriteSeries(long connId);

    public abstract List<SeriesModel> getFavouriteSeriesByParentalControl(long connId, boolean parental);

    public abstract List<SeriesModel> getSeriesByCategory(long connId, String categoryId);

    public abstract List<SeriesModel> getCategoriesWithCount(long connectionId);

    public abstract List<SeriesModel> getCategoriesWithCountByArchive(long connectionId, boolean archive);

    public abstract List<SeriesModel> getCategoriesWithCountByParentalControlAndArchive(long connectionId, boolean parental, boolean archive);

    public abstract List<SeriesModel> getCategoriesWithCountByParentalControl(long connectionId, boolean parental);

    public abstract List<SeriesModel> searchSeriesByName(long connectionId, String query);

    public abstract long countFavouriteSeries(long connId);

    public abstract long countSeriesByConnection(long connId);

    public abstract void insertSeries(SeriesModel series);

    public abstract void insertSeriesList(List<SeriesModel> data);

    public abstract long countSeriesByCategory(String categoryId);

    public abstract void updateSeries(SeriesModel series);

    public abstract void updateFavouriteStatus(long connectionId, String seriesId, boolean favourite);

    public abstract void updateParentalControlStatus(long connectionId, String categoryId, boolean parental);

    /**
     * Replaces a playlist's series with the new list.
     */
    public void replaceSeries(List<SeriesModel> newSeries, long connId) {
        // Deletion comes first so the freshly inserted rows are not removed. It matches rows by
        // connection, so other playlists keep their series.
        deleteByConnection(connId);
        // The list is inserted as given, so its items need connId as their connection for a later
        // replace to find them; an empty list leaves the playlist with no series.
        insertSeriesList(newSeries);
    }
}
