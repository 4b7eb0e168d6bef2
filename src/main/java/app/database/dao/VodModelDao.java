/*
 * Declares the movie table operations as abstract methods for a subclass to supply, with one
 * concrete method composed from two of them. saveForConnection clears a playlist's movies and then
 * inserts the new list, in that order.
 */
package app.database.dao;

import com.dorvobex.iptv.player.models.VodModel;

import java.util.List;

/**
 * The data access base of the movie table.
 */
public abstract class VodModelDao {
    public abstract void insert(VodModel model);

    public abstract void insertAll(List<VodModel> models);

    public abstract void update(VodModel model);

    public abstract void updateFavourite(long connId, String streamId, boolean fav);

    public abstract void updateParentalControl(long connId, String categoryId, boolean parental);

    public abstract void deleteAll();

    public abstract void deleteByConnectionAndCategory(long connId, String categoryId);

    public abstract void deleteByConnection(long connId);

    public abstract List<VodModel> getByConnection(long connId);

    public abstract List<VodModel> getByConnectionOrderedByAdded(long connId);

    public abstract List<VodModel> getByConnectionAndParentalControl(long connId, boolean parentalControl);

    public abstract List<VodModel> getFavouritesByConnection(long connId);

    public abstract List<VodModel> getFavouritesByConnectionAndParentalControl(long connId, boolean parentalControl);

    public abstract long countFavouritesByConnection(long connId);

    public abstract long countByConnection(long connId);

    public abstract long countByCategory(String categoryId);

    public abstract List<VodModel> getByConnectionAndCategory(long connId, String categoryId);

    public abstract List<VodModel> getByCategoryOrderedByAdded(long connId, String categoryId);

    public abstract List<VodModel> searchByName(long connId, String name);

    public abstract List<VodModel> getGroupedCategoriesByConnection(long connId);

    public abstract List<VodModel> getGroupedArchiveByConnection(long connId, boolean isArchive);

    public abstract List<VodModel> getGroupedArchiveAndParentalByConnection(long connId, boolean isArchive, boolean parentalControl);

    public abstract List<VodModel> getGroupedParentalByConnection(long connId, boolean parentalControl);

    /**
     * Replaces a playlist's movies with the new list.
     */
    public void saveForConnection(List<VodModel> models, long connId) {
        // Deleting before inserting keeps the new rows from being removed by the same call; rows
        // of other playlists are untouched because the delete is keyed by connId.
        deleteByConnection(connId);
        // Items are stored as given, so each should carry connId for the next save to clear it; an
        // empty list simply leaves the playlist without movies.
        insertAll(models);
    }
}
