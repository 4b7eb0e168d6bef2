package app.database.dao;

import com.dorvobex.iptv.player.models.AppDesignModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.ExternalAppModel;

import java.util.List;

/**
 * The data access bases of the design image, EPG and external app tables. The DAOs beside them
 * implement the queries; the save methods here run inside the transaction the DAO opens.
 */
public class Daos {

    public abstract static class AppDesignDataAccess {
        public abstract void insert(AppDesignModel appModels);

        public abstract void deleteAll();

        public abstract void deleteByType(String type);

        public abstract byte[] getByteArrayByType(String type);

        public abstract String[] getAllUrls();

        /**
         * Replaces the stored image of the model's type.
         */
        public void saveInTransaction(AppDesignModel appDataModel) {
            deleteByType(appDataModel.getType());
            insert(appDataModel);
        }
    }

    public abstract static class EpgDataAccess {
        public abstract void insert(EPGModel epgModels);

        public abstract void deleteAll();

        public abstract void deleteByConnectionId(long connection_id);

        public abstract List<EPGModel> getFirstTen();

        public abstract void insertAll(List<EPGModel> epg);

        public abstract EPGModel getCurrentProgramme(String epg_channel_id, long startTime);

        public abstract List<EPGModel> getAll();

        public abstract EPGModel getByStartTime(String epg_channel_id, long startTime);

        public abstract List<EPGModel> getUpcomingProgrammes(String epg_channel_id, long startTime);

        public abstract void update(EPGModel epgModel);

        public abstract List<EPGModel> getByChannelId(String epg_channel_id);

        public abstract EPGModel getLast();

        /**
         * Replaces the guide of the playlist the list belongs to.
         */
        public void saveAllInTransaction(List<EPGModel> epgs) {
            if (!epgs.isEmpty()) {
                deleteByConnectionId(epgs.get(0).getConnection_id());
            }
            insertAll(epgs);
        }
    }

    public abstract static class ExternalAppDataAccess {
        public abstract void insert(ExternalAppModel appModels);

        public abstract void deleteAll();

        public abstract void deleteByUid(long uid);

        public abstract List<ExternalAppModel> getAll();

        public abstract ExternalAppModel getByPackageName(String player_package_name);

        /**
         * Keeps one row per package: an app already stored under the package is replaced.
         */
        public void saveInTransaction(ExternalAppModel externalAppModel) {
            ExternalAppModel stored = getByPackageName(externalAppModel.getPlayer_package_name());
            if (stored != null) {
                deleteByUid(stored.getUid());
            }
            insert(externalAppModel);
        }
    }
}
