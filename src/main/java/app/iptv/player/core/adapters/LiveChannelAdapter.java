/*
 * Binds a list of channels with EPG to grid cells that show the channel name, and sends clicks to
 * the listener's onPlay with the live position. A long press works only when removable is true. It
 * clears the channel's favourite flag in the table that matches its runtime type, then reports the
 * position through onRemoved. Updating the list itself is left to the listener.
 */
package app.iptv.player.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelModel247;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.yugo.fourfive.player.R;

import java.util.List;

import app.iptv.player.core.database.AppDatabase;

/**
 * Live channels in a grid: a click plays one; with removable set, a long press takes it out of
 * the favourites.
 */
public class LiveChannelAdapter extends RecyclerView.Adapter<LiveChannelAdapter.ViewHolder> {

    public interface AdapterListener {
        void onRemoved(int position);

        void onPlayWith(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position, String isLoadingCatch, boolean isLoadingCatchFavourite);

        void onPlay(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position);
    }

    public Context context;
    public List<LiveChannelWithEpgModel> list;
    public View.OnFocusChangeListener focusChangeListener;
    public boolean removable;
    public AdapterListener listener;
    public ConnectionInfoModel connectionInfoModel;

    public LiveChannelAdapter(Context context, List<LiveChannelWithEpgModel> list, View.OnFocusChangeListener focusChangeListener, boolean removable, AdapterListener listener, ConnectionInfoModel connectionInfoModel) {
        this.context = context;
        this.list = list;
        this.focusChangeListener = focusChangeListener;
        this.removable = removable;
        this.listener = listener;
        this.connectionInfoModel = connectionInfoModel;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.text_item_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final LiveChannelModel channel = list.get(position).getLiveTVModel();
        holder.nameView.setText(channel.getName());
        holder.itemView.setOnFocusChangeListener(focusChangeListener);
        // getAdapterPosition is read at click time rather than the bind-time position, so it
        // reflects removals since binding. It is RecyclerView.NO_POSITION while the item is not
        // laid out.
        holder.itemView.setOnClickListener(v -> listener.onPlay(holder, channel, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unconsumed, so non-removable grids do nothing
            // on it.
            if (!removable) {
                return false;
            }
            // The table is chosen by the channel's class: a LiveChannelModel247 clears the flag in
            // the 24/7 table, any other channel in the main one, both by uid. The write runs on
            // the UI thread, which AppDatabase's configuration permits.
            AppDatabase database = AppDatabase.getInstance(context);
            (channel instanceof LiveChannelModel247 ? database.liveChannel247Dao : database.liveChannelDao).updateFavourite(channel.getUid(), false);
            // Called after the write. The adapter does not remove the item from list, so the
            // listener must change the list and notify.
            listener.onRemoved(holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
