/*
 * Shows the portal login form first, and can swap in a list of the playlists saved in the
 * database. loadFragment puts either fragment into the same container, and picking a row of the
 * list starts FetchDataActivity with that playlist and the "live" media type.
 */
package com.dorvobex.iptv.player.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.yugo.fourfive.player.R;

import java.util.ArrayList;
import java.util.List;

import app.iptv.player.core.database.AppDatabase;
import app.search.ui.LoginPortalFragment;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The login screen: the portal login form first, and the saved playlists, where a pick loads
 * that playlist's data.
 */
public class PlaylistLoginActivity extends AppCompatActivity {

    public RemoteConfigModel apiConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_fragment);
        // The remote config is loaded once, at creation, and kept in the public apiConfig field.
        apiConfig = MyApplication.getInstance().getPreferences().loadRemoteConfig();
        loadFragment(1);
    }

    /**
     * 1 shows the login form, 2 the saved playlists.
     */
    public void loadFragment(int which) {
        // Any value other than 2 falls back to the login form, so loadFragment(1) and
        // loadFragment(0) show the same thing.
        Fragment fragment = which == 2 ? new PlaylistsFragment() : LoginPortalFragment.newInstance(null, null);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_settings_container, fragment).commit();
    }

    public static class PlaylistsFragment extends ListFragment {
        public List<ConnectionInfoModel> connections;

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The connections are read again each time the view is created, and kept so that a
            // click can map its row position back to the model.
            connections = AppDatabase.getInstance(requireContext()).getConnections();
            List<String> rows = new ArrayList<>();
            for (ConnectionInfoModel connection : connections) {
                // Each row shows the name above the portal address. Rows are built in the same
                // order as connections, which onListItemClick relies on.
                rows.add(connection.getFriendly_name() + "\n" + connection.getDomain_url());
            }
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, rows));
        }

        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            Intent intent = new Intent(requireContext(), FetchDataActivity.class);
            intent.putExtra("connectionInfoModel", connections.get(position));
            intent.putExtra("media_type", "live");
            startActivity(intent);
        }
    }
}
