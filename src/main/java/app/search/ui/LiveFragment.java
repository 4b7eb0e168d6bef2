/*
 * Base fragment for the live screens. On creation it checks whether the host is the 24/7 activity
 * or the regular one, takes that host's channels for the selected group, and renders one text row
 * per channel through rowText, which subclasses override. A click calls play, which writes the
 * host's playingChannel and asks the host to play it. channelPosition asks the same host for the
 * playing index. After onCreateView exactly one of host and host247 is set, and the other methods
 * choose between them by testing host247, so they rely on onCreateView having run.
 */
package app.search.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity247;
import com.dorvobex.iptv.player.models.LiveChannel247WithEpgModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * What the live screen's fragments share: the host's channels of the group on screen, a pick
 * that plays, and the back, key, cast and P2P hooks the host calls.
 */
public class LiveFragment extends Fragment {

    public LiveTVActivity host;
    public LiveTVActivity247 host247;
    public List<LiveChannelWithEpgModel> channels = new ArrayList<>();
    public ListView channelListView;
    public String castUrl;
    public boolean p2pStatsShown = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The 24/7 host is tested first. Any other activity is cast to LiveTVActivity, so the
        // fragment has to be attached to one of these two activities.
        if (getActivity() instanceof LiveTVActivity247) {
            host247 = (LiveTVActivity247) getActivity();
            // A group missing from the map leaves channels as the empty list, and the screen shows
            // no rows.
            if (host247.channelsByCategory.get(host247.selectedGroupName) != null) {
                // The 24/7 group is copied into a new list, so later changes to the host's list do
                // not show up here.
                channels = new ArrayList<>(host247.channelsByCategory.get(host247.selectedGroupName));
            }
        } else {
            host = (LiveTVActivity) getActivity();
            if (host.channelsByCategory.get(host.selectedGroupName) != null) {
                // This branch keeps the host's own list object instead of copying it.
                channels = host.channelsByCategory.get(host.selectedGroupName);
            }
        }
        List<String> rows = new ArrayList<>();
        for (LiveChannelWithEpgModel channel : channels) {
            rows.add(rowText(channel));
        }
        channelListView = new ListView(getContext());
        channelListView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, rows));
        channelListView.setOnItemClickListener((parent, view, position, id) -> play(position));
        // A negative position is clamped to 0, the first row.
        channelListView.setSelection(Math.max(channelPosition(), 0));
        return channelListView;
    }

    public String rowText(LiveChannelWithEpgModel channel) {
        return channel.getLiveTVModel().getNum() + "  " + channel.getLiveTVModel().getName();
    }

    public LiveChannelWithEpgModel playingChannel() {
        return host247 != null ? host247.playingChannel : host.playingChannel;
    }

    /**
     * The playing channel's place in the list, found by the host.
     */
    public int channelPosition() {
        // The two hosts are asked differently: the 24/7 host searches its map entry for the
        // selected group, while the regular host searches this fragment's channels list.
        return host247 != null ? host247.findChannelIndex(host247.channelsByCategory.get(host247.selectedGroupName))
                : host.findChannelPosition(channels);
    }

    /**
     * The pick becomes the host's playing channel, which it replays on resume.
     */
    public void play(int position) {
        if (host247 != null) {
            // The element is cast to LiveChannel247WithEpgModel before it is stored. An element of
            // another type throws ClassCastException, and a position outside the list throws
            // IndexOutOfBoundsException.
            host247.playingChannel = (LiveChannel247WithEpgModel) channels.get(position);
            host247.playChannel(host247.playingChannel.getLiveTVModel());
        } else {
            host.playingChannel = channels.get(position);
            host.playChannel(host.playingChannel.getLiveTVModel());
        }
    }

    public boolean handleBackPress() {
        // Returns false, which leaves the back press to the host. Subclasses override this to
        // consume it.
        return false;
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Returns false, which leaves the key to the host. LiveFullScreenFragment overrides this
        // for up and down.
        return false;
    }

    public void setCastUrl(String url) {
        // Only stores the URL; the base fragment itself never reads castUrl.
        castUrl = url;
    }

    public void showP2pStats(boolean show) {
        // Only records the flag; nothing in the base fragment acts on it.
        p2pStatsShown = show;
    }
}
