/*
 * Binds a mixed list of movies and series to grid cells showing each name, and dispatches clicks
 * to onItemClick with the live position. A long press clears the item's favourite flag for the
 * current playlist, choosing the movie or series table by the item's runtime type, then calls
 * onRemoved. Updating the list is left to the listener.
 */
package app.iptv.player.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.yugo.fourfive.player.R;

import java.util.List;

import app.iptv.player.core.database.AppDatabase;

/**
 * Movies (and, through SeriesAdapter, series) in a grid: a click opens one, a long press takes it
 * out of the favourites.
 */
public class VodAdapter extends RecyclerView.Adapter<VodAdapter.ItemViewHolder> {

    public interface AdapterListener {
        void onRemoved(int position);

        void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position);
    }

    public Context context;
    /**
     * Holds VodModel and SeriesModel items; bind treats anything that is not a VodModel as a
     * SeriesModel.
     */
    public List<BaseModel> list;
    public AdapterListener listener;
    public ConnectionInfoModel connectionInfoModel;
    /**
     * May be null, as SeriesAdapter passes; setting null on a view clears any focus listener it
     * had.
     */
    public View.OnFocusChangeListener focusChangeListener;

    public VodAdapter(Context context, List<BaseModel> list, AdapterListener listener, ConnectionInfoModel connectionInfoModel, View.OnFocusChangeListener focusChangeListener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.connectionInfoModel = connectionInfoModel;
        this.focusChangeListener = focusChangeListener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public View frameView;
        public TextView nameView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            frameView = itemView.findViewById(R.id.frame_vod);
            nameView = itemView.findViewById(R.id.text_item_name);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vod, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        final BaseModel model = list.get(position);
        // Any BaseModel other than these two types throws ClassCastException here.
        holder.nameView.setText(model instanceof VodModel ? ((VodModel) model).getName() : ((SeriesModel) model).getName());
        holder.itemView.setOnFocusChangeListener(focusChangeListener);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(holder, model, holder.getAdapterPosition()));
        // Every long press clears the favourite and consumes the event. Movies are keyed by the
        // playlist uid and stream_id, series by the playlist uid and series_id, so
        // connectionInfoModel must be non-null.
        holder.itemView.setOnLongClickListener(v -> {
            AppDatabase database = AppDatabase.getInstance(context);
            if (model instanceof VodModel) {
                database.vodModelDao.updateFavourite(connectionInfoModel.getUid(), ((VodModel) model).getStream_id(), false);
            } else {
                database.seriesDao.updateFavouriteStatus(connectionInfoModel.getUid(), ((SeriesModel) model).getSeries_id(), false);
            }
            // The position is read at press time, and the adapter leaves the list unchanged.
            listener.onRemoved(holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
