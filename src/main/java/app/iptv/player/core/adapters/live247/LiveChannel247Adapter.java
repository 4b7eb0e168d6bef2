/*
 * Adapts the live channel grid to 24/7 channels by wrapping a typed listener in the base listener
 * interface. The base adapter does all binding and favourite removal. Each callback passes
 * straight through, casting the channel to LiveChannelModel247 on the way.
 */
package app.iptv.player.core.adapters.live247;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannel247WithEpgModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelModel247;

import java.util.Collections;
import java.util.List;

import app.iptv.player.core.adapters.LiveChannelAdapter;

/**
 * The live channel grid for 24/7 channels, its callbacks typed for them.
 */
public class LiveChannel247Adapter extends LiveChannelAdapter {

    public interface AdapterListener {
        void onRemoved(int position);

        void onPlay(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position);

        void onPlayWith(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position, String isLoadingCatch, boolean isLoadingCatchFavourite);
    }

    public LiveChannel247Adapter(Context context, List<LiveChannel247WithEpgModel> list, View.OnFocusChangeListener focusChangeListener, boolean removable, final AdapterListener listener, ConnectionInfoModel connectionInfoModel) {
        // unmodifiableList gives a read-only view typed with the base element type, which lets the
        // 24/7 list be handed to the superclass constructor.
        super(context, Collections.unmodifiableList(list), focusChangeListener, removable, new LiveChannelAdapter.AdapterListener() {
            @Override
            public void onRemoved(int position) {
                listener.onRemoved(position);
            }

            @Override
            public void onPlayWith(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position, String isLoadingCatch, boolean isLoadingCatchFavourite) {
                // The cast holds only if the bound channel is a LiveChannelModel247; any other
                // type throws ClassCastException here.
                listener.onPlayWith(holder, (LiveChannelModel247) channelModel, position, isLoadingCatch, isLoadingCatchFavourite);
            }

            @Override
            public void onPlay(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position) {
                // The position is forwarded as the base adapter computed it at click time.
                listener.onPlay(holder, (LiveChannelModel247) channelModel, position);
            }
        }, connectionInfoModel);
    }
}
