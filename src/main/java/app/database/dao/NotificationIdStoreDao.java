package app.database.dao;

import com.dorvobex.iptv.player.models.NotificationidstoreModel;

/**
 * The data access base of the shown-notification ids.
 */
public abstract class NotificationIdStoreDao {
    public abstract void insert(NotificationidstoreModel notificationidstoreModel);

    public abstract long findNotificationId(long notificationid);
}
