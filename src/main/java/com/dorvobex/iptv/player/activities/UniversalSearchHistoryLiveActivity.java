/*
 * Lists a playlist's favourite or searched rows from the database, split into one tab per kind of
 * media, and shows the chosen tab's rows in a fragment. showResults rebuilds all the lists and
 * tabs from scratch, once on create and again after every edit of the search field. Tab selection
 * builds a fresh fragment from the current lists, so the lists must be filled before the tabs are
 * added. The key handler lets the current fragment handle a key first.
 */
package com.dorvobex.iptv.player.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannel247WithEpgModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout;
import com.yugo.fourfive.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import app.iptv.player.core.database.AppDatabase;
import app.search.ui.UniversalSearchHistoryLiveFragment;

/**
 * A playlist's favourites ("universal_favourite") or search results ("universal_search": the
 * rows whose name holds the text typed in the search field), a tab per media type that has any.
 */
public class UniversalSearchHistoryLiveActivity extends AppCompatActivity {

    public ConnectionInfoModel connectionInfoModel;
    public String mediaType;
    /**
     * Starts empty, and keep returns nothing in search mode while it is empty, so a search screen
     * opens with no tabs.
     */
    public String searchText = "";
    public ArrayList<LiveChannelWithEpgModel> liveList;
    public ArrayList<LiveChannelWithEpgModel> unknownList;
    public ArrayList<LiveChannel247WithEpgModel> liveList247;
    public ArrayList<VodModel> vodList;
    public ArrayList<SeriesModel> seriesList;
    public TabLayout tabLayout;
    public int selectedTabPosition = 0;
    public UniversalSearchHistoryLiveFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_universal_search_history_live);
        connectionInfoModel = getIntent().getParcelableExtra("connectionInfoModel");
        mediaType = getIntent().getStringExtra("media_type");
        tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabPosition = tab.getPosition();
                // The tag set by addTab tells the fragment which list to show. A new fragment is
                // built and replaces the old one on every selection.
                fragment = new UniversalSearchHistoryLiveFragment().newInstance((String) tab.getTag(), liveList, vodList, seriesList, unknownList, UniversalSearchHistoryLiveActivity.this);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_results, fragment).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        EditText searchField = findViewById(R.id.et_search);
        // mediaType.equals throws when the "media_type" extra is missing, so that extra is
        // required.
        searchField.setVisibility(mediaType.equals("universal_search") ? View.VISIBLE : View.GONE);
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                searchText = s.toString();
                // Every keystroke re-queries the database and rebuilds the tabs.
                showResults();
            }
        });
        showResults();
    }

    public void showResults() {
        AppDatabase database = AppDatabase.getInstance(this);
        long uid = connectionInfoModel.getUid();
        liveList = new ArrayList<>();
        unknownList = new ArrayList<>();
        // Channels whose stream type is exactly "live" go to the live list. Any other type, or
        // none, goes to the unknown list, which gets its own tab.
        for (LiveChannelWithEpgModel channel : database.withEpg(keep(database.liveChannelDao.getByConnection(uid), LiveChannelModel::isFavourite, LiveChannelModel::getName), LiveChannelWithEpgModel::new)) {
            ("live".equals(channel.getLiveTVModel().getStream_type()) ? liveList : unknownList).add(channel);
        }
        liveList247 = new ArrayList<>(database.withEpg(keep(database.liveChannel247Dao.getByConnection(uid), LiveChannelModel::isFavourite, LiveChannelModel::getName), LiveChannel247WithEpgModel::new));
        vodList = keep(database.vodModelDao.getByConnection(uid), VodModel::isFavourite, VodModel::getName);
        seriesList = keep(database.seriesDao.getSeriesByConnection(uid), SeriesModel::isFavourite, SeriesModel::getName);
        // TabLayout selects the first tab added to an empty layout, so clearing and re-adding the
        // tabs fires onTabSelected again and replaces the fragment with one built from the new
        // lists.
        tabLayout.removeAllTabs();
        // Tabs are added in this fixed order and only for non-empty lists, so tab positions shift
        // with the results; the tag, not the position, identifies the list.
        addTab(liveList, R.string.tab_live, "live");
        addTab(liveList247, R.string.tab_247, "24_7");
        addTab(vodList, R.string.tab_movie, "movie");
        addTab(seriesList, R.string.tab_series, "series");
        addTab(unknownList, R.string.tab_unknown, "Unknown");
        // With no tabs left, no selection fires to replace the fragment, so the old results are
        // removed here instead.
        if (tabLayout.getTabCount() == 0 && fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            fragment = null;
        }
    }

    /**
     * The favourites, or in a search the rows whose name holds the typed text, ignoring case.
     */
    public <T> ArrayList<T> keep(List<T> rows, Predicate<T> favourite, Function<T, String> name) {
        ArrayList<T> kept = new ArrayList<>();
        for (T row : rows) {
            // Example in search mode: typing "News" keeps a row named "BBC news", since both
            // lower-case to text containing "news"; an empty search keeps nothing. Outside search
            // mode, the favourite flag alone decides.
            if (mediaType.equals("universal_search")
                    ? !searchText.isEmpty() && String.valueOf(name.apply(row)).toLowerCase().contains(searchText.toLowerCase())
                    : favourite.test(row)) {
                kept.add(row);
            }
        }
        return kept;
    }

    /**
     * An empty list gets no tab. The tag is the type string the fragment receives on selection.
     */
    public void addTab(List<?> list, int label, String type) {
        if (!list.isEmpty()) {
            tabLayout.addTab(tabLayout.newTab().setText(label).setTag(type));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment gets the key first; if it reports the key handled, the default handling is
        // skipped.
        if (fragment != null && fragment.handleDpadUp(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
