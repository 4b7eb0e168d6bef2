/*
 * Holds the app's single database: a process-wide instance created on the first getInstance, its
 * schema, and one DAO object per table, each given this database at construction. The open helper
 * built in createOpenHelper creates every table from CREATE_TABLES on first open, drops and
 * recreates them on a version change, and hooks Room's state up on open. The remaining methods
 * forward to those DAOs; insertPrivateMenu and the EPG joins are the ones that combine several DAO
 * calls.
 */
package app.iptv.player.core.database;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import app.database.dao.AppDesignDao;
import app.database.dao.ConnectionInfoDao;
import app.database.dao.EpgDao;
import app.database.dao.ExternalAppDao;
import app.database.dao.ExternalPlayerDaoImpl;
import app.database.dao.LiveChannelDao;
import app.database.dao.NotificationIdStoreDaoImpl;
import app.database.dao.PluginsDao;
import app.database.dao.PrivateMenuDao;
import app.database.dao.RemoteConfigDao;
import app.database.dao.SeriesDaoImpl;
import app.database.dao.VodModelDaoImpl;
import app.database.dao.XstreamUserInfoDao;
import com.dorvobex.iptv.player.models.AppDesignModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.EPGModel;
import com.dorvobex.iptv.player.models.LiveChannel247WithEpgModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelModel247;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.PrivateMenuModel;
import com.dorvobex.iptv.player.models.RemoteConfigModelFordb;
import com.dorvobex.iptv.player.models.ResponseModelFordb;
import com.dorvobex.iptv.player.models.XstreamUserInfoModel;
import com.dorvobex.iptv.player.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The app's one Room database. With no annotation processor, the tables and the DAOs are made
 * here by hand, as Room's generated code would make them.
 */
public class AppDatabase extends RoomDatabase {

    /**
     * File name in the app's database directory; changing it starts an empty database under the
     * new name.
     */
    public static final String DATABASE_NAME = "iptv_player.db";
    /**
     * Passed to the open helper callback. Raising it runs onUpgrade, which drops every table in
     * TABLES, so all stored data is lost; for example, moving from 1 to 2 empties playlists,
     * channels and EPG alike.
     */
    public static final int DATABASE_VERSION = 1;

    /**
     * Every table name, used for the invalidation tracker, for onUpgrade's drops and for
     * clearAllTables. A name missing here is neither dropped on upgrade, cleared nor tracked.
     */
    public static final String[] TABLES = {"AppDesignModel", "EPGModel", "ExternalAppModel",
            "ExternalPlayerModel", "NotificationidstoreModel", "SeriesModel", "VodModel", "RemoteConfigModelFordb",
            "ResponseModelFordb", "PrivateMenuModel", "PluginsModel", "ConnectionInfoModel", "XstreamUserInfoModel", "LiveChannelModel",
            "LiveChannelModel247"};

    /**
     * onCreate runs these in order, and the IF NOT EXISTS clauses make a repeat harmless. The key
     * is uid in every table except PluginsModel, whose key is ids.
     */
    public static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `AppDesignModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `media_type` TEXT, `urls` TEXT, `byteArray` BLOB)",
            "CREATE TABLE IF NOT EXISTS `EPGModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `epg_channel_id` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `ExternalAppModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_name` TEXT, `player_package_name` TEXT, `isadded` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ExternalPlayerModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_name` TEXT, `player_package_name` TEXT)",
            "CREATE TABLE IF NOT EXISTS `NotificationidstoreModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationid` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `SeriesModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `series_id` TEXT, `stream_icon` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` INTEGER NOT NULL, `rating_5based` INTEGER NOT NULL, `backdrop_image` TEXT, `youtube_trailer` TEXT, `episode_run_time` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `epg_channel_id` TEXT, `user_agent` TEXT, `default_category_index` INTEGER NOT NULL, `archive` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `VodModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `rating` INTEGER NOT NULL, `rating_5based` INTEGER NOT NULL, `added` TEXT, `custom_sid` TEXT, `container_extension` TEXT, `direct_source` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `epg_channel_id` TEXT, `user_agent` TEXT, `default_category_index` INTEGER NOT NULL, `archive` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `RemoteConfigModelFordb` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteconfig` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ResponseModelFordb` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteconfig` TEXT)",
            "CREATE TABLE IF NOT EXISTS `PrivateMenuModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addition_app_icon` TEXT, `addition_app_name` TEXT, `addition_app_pkg` TEXT, `addition_app_url` TEXT, `addition_app_status` TEXT)",
            "CREATE TABLE IF NOT EXISTS `PluginsModel` (`ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `pkg_name` TEXT, `version` INTEGER, `status` INTEGER NOT NULL, `apk_url` TEXT, `playstore_url` TEXT)",
            "CREATE TABLE IF NOT EXISTS `ConnectionInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `friendly_name` TEXT, `type` TEXT, `domain_url` TEXT, `epg_url` TEXT, `username` TEXT, `password` TEXT, `epg_mode` TEXT, `epg_offset` TEXT, `group_channel_numbering` TEXT, `online` INTEGER NOT NULL, `expire_date` INTEGER NOT NULL, `last_live_updated_time` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `XstreamUserInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `user_name` TEXT, `account_status` TEXT, `expiry_date` TEXT, `is_trial` TEXT, `active_connection` TEXT, `created_at` TEXT, `max_connection` TEXT, `timezone` TEXT)",
            "CREATE TABLE IF NOT EXISTS `LiveChannelModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `LiveChannelModel247` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL)"};

    /**
     * volatile, so a thread that sees a non-null reference also sees the fully initialised
     * database.
     */
    public volatile static AppDatabase instance;

    /**
     * DAO fields are created while the object is constructed, before init has opened anything, so
     * at that point a DAO can only keep the reference. PrivateMenuDao, RemoteConfigDao and
     * XstreamUserInfoDao compile their SQL later, on use.
     */
    public final AppDesignDao appDesignDao = new AppDesignDao(this);
    public final EpgDao epgDao = new EpgDao(this);
    public final ExternalAppDao externalAppDao = new ExternalAppDao(this);
    public final ExternalPlayerDaoImpl externalPlayerDao = new ExternalPlayerDaoImpl(this);
    public final NotificationIdStoreDaoImpl notificationIdStoreDao = new NotificationIdStoreDaoImpl(this);
    public final SeriesDaoImpl seriesDao = new SeriesDaoImpl(this);
    public final VodModelDaoImpl vodModelDao = new VodModelDaoImpl(this);
    /**
     * The same DAO class serves two tables with identical columns; the table name and row factory
     * decide which table is used and which model type the lists hold.
     */
    public final RemoteConfigDao<RemoteConfigModelFordb> remoteConfigDao = new RemoteConfigDao<>(this, "RemoteConfigModelFordb", RemoteConfigModelFordb::new);
    public final RemoteConfigDao<ResponseModelFordb> responseDao = new RemoteConfigDao<>(this, "ResponseModelFordb", ResponseModelFordb::new);
    public final PrivateMenuDao privateMenuDao = new PrivateMenuDao(this);
    public final PluginsDao pluginsDao = new PluginsDao(this);
    public final ConnectionInfoDao connectionInfoDao = new ConnectionInfoDao(this);
    public final XstreamUserInfoDao xstreamUserInfoDao = new XstreamUserInfoDao(this);
    /**
     * Likewise for live channels: one DAO class serves both the regular table and the 24/7 table,
     * and each is listed in TABLES.
     */
    public final LiveChannelDao<LiveChannelModel> liveChannelDao = new LiveChannelDao<>(this, "LiveChannelModel", LiveChannelModel::new);
    public final LiveChannelDao<LiveChannelModel247> liveChannel247Dao = new LiveChannelDao<>(this, "LiveChannelModel247", LiveChannelModel247::new);

    /**
     * Double-checked locking: the unsynchronised check keeps later calls lock-free, and the second
     * check inside the lock stops two threads that both saw null from building two databases.
     */
    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The application context is kept rather than the caller's, so the singleton
                    // does not hold an activity. The journal mode is TRUNCATE, and the IO executor
                    // is given as the query executor.
                    AppDatabase database = new AppDatabase();
                    // The callers query from the main thread as well as from their tasks.
                    database.init(new DatabaseConfiguration(context.getApplicationContext(), DATABASE_NAME,
                            new FrameworkSQLiteOpenHelperFactory(), new RoomDatabase.MigrationContainer(), null,
                            true, RoomDatabase.JournalMode.TRUNCATE, ArchTaskExecutor.getIOThreadExecutor(),
                            false, null));
                    // Published only after init finishes, so callers never get a database without
                    // its configuration.
                    instance = database;
                }
            }
        }
        return instance;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Gives the file name and version to the framework open helper, whose callback creates,
        // upgrades and opens the schema. Nothing is opened until a readable or writable database
        // is first requested.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new SupportSQLiteOpenHelper.Callback(DATABASE_VERSION) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Runs when the file is first created, before any table exists.
                        for (String sql : CREATE_TABLES) {
                            db.execSQL(sql);
                        }
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        // Drops by name from TABLES, so a table from an earlier schema that is not
                        // listed here would survive; onCreate then rebuilds from CREATE_TABLES.
                        for (String table : TABLES) {
                            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                        }
                        onCreate(db);
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        // Stores the opened connection in RoomDatabase's protected mDatabase field
                        // and starts the invalidation tracker on it, so Room's queries and change
                        // notifications use this connection.
                        mDatabase = db;
                        internalInitInvalidationTracker(db);
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Tracks exactly the tables in TABLES; changes to any other table do not notify Room
        // observers.
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        // Empties one table after another with no surrounding transaction, so a failure part way
        // leaves earlier tables empty and later ones full. AUTOINCREMENT counters are kept, so new
        // ids continue past the old ones.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : TABLES) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }

    /**
     * Delegates to appDesignDao; like the other one-line methods below, it adds no logic of its
     * own.
     */
    public byte[] getAppDesignData(String type) {
        return appDesignDao.getByteArrayByType(type);
    }

    public String[] getAppDesignUrls() {
        return appDesignDao.getAllUrls();
    }

    public void insertAppDesign(AppDesignModel appDesignModel) {
        appDesignDao.saveInTransaction(appDesignModel);
    }

    public void clearAppDesigns() {
        appDesignDao.deleteAll();
    }

    public List<ConnectionInfoModel> getConnections() {
        return connectionInfoDao.getAll();
    }

    public List<RemoteConfigModelFordb> getRemoteConfigList() {
        return remoteConfigDao.getAll();
    }

    public void clearRemoteConfigs() {
        remoteConfigDao.deleteAll();
    }

    public void insertRemoteConfig(RemoteConfigModelFordb remoteConfigModelFordb) {
        remoteConfigDao.insert(remoteConfigModelFordb);
    }

    public List<ResponseModelFordb> getResponseList() {
        return responseDao.getAll();
    }

    public void clearResponses() {
        responseDao.deleteAll();
    }

    public void insertResponse(ResponseModelFordb responseModelFordb) {
        responseDao.insert(responseModelFordb);
    }

    /**
     * The config document's private menu replaces the stored one.
     */
    public void insertPrivateMenu(List<PrivateMenuModel> privateMenuItems) {
        // Clears first so the table ends up holding only the given items. Each insert then runs in
        // its own transaction, so one that aborts, such as a duplicate nonzero uid, stops the loop
        // with earlier items kept and later ones missing. An empty list leaves the menu empty.
        privateMenuDao.deleteAll();
        for (PrivateMenuModel item : privateMenuItems) {
            privateMenuDao.insert(item);
        }
    }

    public void clearPrivateMenu() {
        privateMenuDao.deleteAll();
    }

    public void clearPlugins() {
        pluginsDao.deleteAll();
    }

    public void insertPlugin(PluginsModel pluginsModel) {
        pluginsDao.insert(pluginsModel);
    }

    public void insertConnection(ConnectionInfoModel connectionInfoModel) {
        connectionInfoDao.insert(connectionInfoModel);
    }

    public long getConnectionId(String friendlyName, String domainUrl) {
        return connectionInfoDao.getConnectionId(friendlyName, domainUrl);
    }

    public void insertXstreamUserInfo(XstreamUserInfoModel xstreamUserInfoModel) {
        xstreamUserInfoDao.insert(xstreamUserInfoModel);
    }

    public XstreamUserInfoModel getXstreamUserInfo(long connectionId) {
        return xstreamUserInfoDao.getByConnectionId(connectionId);
    }

    public void clearLiveStreams(long connectionId) {
        // Only the regular channel table is cleared here; the 24/7 rows go through
        // clearLiveCategories.
        liveChannelDao.deleteByConnection(connectionId);
    }

    /**
     * The channels of the 24/7 categories, which the live download keeps apart.
     */
    public void clearLiveCategories(long connectionId) {
        liveChannel247Dao.deleteByConnection(connectionId);
    }

    public void clearEpg(long connectionId) {
        epgDao.deleteByConnectionId(connectionId);
    }

    public List<EPGModel> getAllEpg() {
        return epgDao.getAll();
    }

    /**
     * The channels of a group, each with its programmes from now on.
     */
    public List<LiveChannelWithEpgModel> getGroupChannels(long connectionId, String categoryName) {
        // withEpg pairs each channel returned by the regular table's getByCategory with its
        // programmes, keeping the DAO's order.
        return withEpg(liveChannelDao.getByCategory(connectionId, categoryName), LiveChannelWithEpgModel::new);
    }

    public List<LiveChannel247WithEpgModel> getGroupChannels247(long connectionId, String categoryName) {
        // Same pairing for the 24/7 table, producing the 24/7 wrapper type.
        return withEpg(liveChannel247Dao.getByCategory(connectionId, categoryName), LiveChannel247WithEpgModel::new);
    }

    /**
     * Generic over the channel class so one loop serves both tables, and factory builds the
     * wrapper from a channel and its programme list. It issues one EPG query per channel, so N
     * channels cost N queries; an empty channel list returns an empty list.
     */
    public <T extends LiveChannelModel, W> List<W> withEpg(List<T> channels, BiFunction<T, List<EPGModel>, W> factory) {
        List<W> result = new ArrayList<>();
        for (T channel : channels) {
            // The current time is read again for each channel, so in a long list later channels
            // use a slightly later cutoff. The lookup key is the channel's epg_channel_id, a
            // nullable column.
            result.add(factory.apply(channel, epgDao.getUpcomingProgrammes(channel.getEpg_channel_id(), System.currentTimeMillis())));
        }
        return result;
    }
}
