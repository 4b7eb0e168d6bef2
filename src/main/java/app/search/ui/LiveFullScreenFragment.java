/*
 * Runs the base list setup, then returns a single TextView in place of the list; the view shows
 * the host's playing channel. handleKeyDown turns D-pad up and down into a wrap-around move
 * through channels and then refreshes the label.
 */
package app.search.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvobex.iptv.player.models.LiveChannelModel;

/**
 * The full-screen player: the playing channel's number and name over it; up and down change
 * channel within the group.
 */
public class LiveFullScreenFragment extends LiveFragment {

    public TextView channelNameView;

    public static LiveFullScreenFragment newInstance(String param1, String param2) {
        return new LiveFullScreenFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The super call still fills channels and the host fields that handleKeyDown and
        // showChannelName depend on; the ListView it returns is discarded.
        super.onCreateView(inflater, container, savedInstanceState);
        channelNameView = new TextView(getContext());
        showChannelName();
        return channelNameView;
    }

    public void showChannelName() {
        // Until a channel is playing, the label stays empty.
        if (playingChannel() != null) {
            LiveChannelModel channel = playingChannel().getLiveTVModel();
            channelNameView.setText(channel.getNum() + "  " + channel.getName());
        }
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Any other key maps to step 0 and is returned unhandled, as is any key on an empty group.
        int step = keyCode == KeyEvent.KEYCODE_DPAD_UP ? -1 : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? 1 : 0;
        if (step == 0 || channels.isEmpty()) {
            return false;
        }
        // Adding channels.size() before the modulo keeps the index non-negative. With 5 channels,
        // up at position 0 gives (0-1+5)%5 = 4, the last one, and down at 4 gives (4+1+5)%5 = 0.
        play((channelPosition() + step + channels.size()) % channels.size());
        showChannelName();
        return true;
    }
}
