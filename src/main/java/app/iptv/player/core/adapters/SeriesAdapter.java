/*
 * Shows series through the movie grid's binding, which names each SeriesModel item and clears its
 * favourite by series_id; a null focus listener is passed.
 */
package app.iptv.player.core.adapters;

import android.content.Context;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;

import java.util.List;

/**
 * The series grid: the movie grid's items and callbacks.
 */
public class SeriesAdapter extends VodAdapter {

    public SeriesAdapter(Context context, List<BaseModel> list, AdapterListener listener, ConnectionInfoModel connectionInfoModel) {
        super(context, list, listener, connectionInfoModel, null);
    }
}
