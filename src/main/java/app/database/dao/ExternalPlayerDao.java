package app.database.dao;

import com.dorvobex.iptv.player.models.ExternalPlayerModel;

import java.util.List;

/**
 * The data access base of the external player table.
 */
public abstract class ExternalPlayerDao {
    public abstract void insert(ExternalPlayerModel externalPlayerModel);

    public abstract void delete(ExternalPlayerModel externalPlayerModel);

    public abstract List<ExternalPlayerModel> getAll();

    public abstract ExternalPlayerModel findByPackageName(String packageName);

    /**
     * The table has no update statement, so the row is deleted and written again.
     */
    public void update(ExternalPlayerModel externalPlayerModel) {
        delete(externalPlayerModel);
        insert(externalPlayerModel);
    }
}
