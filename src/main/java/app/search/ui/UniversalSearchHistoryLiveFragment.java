/*
 * Shows one category of search or history results (live channels, 24/7 channels, movies, series or
 * an unknown live list) in a single Leanback grid hosted by UniversalSearchHistoryLiveActivity,
 * and starts playback or a detail screen when an item is chosen. The fragment reads its media type
 * from its arguments, then bindData takes the result lists straight from the host activity and
 * builds exactly one adapter whose type matches that media type. Live and 24/7 clicks pass through
 * an optional parental-control dialog before opening the internal player or an external one. The
 * grid's selection listener keeps selectedPosition current so the activity's key handling can call
 * handleDpadUp to move focus from the top grid row back to the tab bar.
 */
package app.search.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.LiveTVActivity;
import com.dorvobex.iptv.player.activities.LiveTVActivity247;
import com.dorvobex.iptv.player.activities.MovieSeriesDetailActivity;
import com.dorvobex.iptv.player.activities.UniversalSearchHistoryLiveActivity;
import com.dorvobex.iptv.player.models.BaseModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.LiveChannel247WithEpgModel;
import com.dorvobex.iptv.player.models.LiveChannelModel;
import com.dorvobex.iptv.player.models.LiveChannelModel247;
import com.dorvobex.iptv.player.models.LiveChannelWithEpgModel;
import com.dorvobex.iptv.player.models.SeriesInfoModel;
import com.dorvobex.iptv.player.models.SeriesModel;
import com.dorvobex.iptv.player.models.VodModel;
import com.yugo.fourfive.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.iptv.player.core.adapters.LiveChannelAdapter;
import app.iptv.player.core.adapters.SeriesAdapter;
import app.iptv.player.core.adapters.VodAdapter;
import app.iptv.player.core.adapters.live247.LiveChannel247Adapter;
import app.player.shared.core.utils.AppConstants;
import app.player.shared.core.utils.DebugLog;
import app.iptv.player.core.utils.AppUtils;
import app.player.shared.core.common.DialogCallbacks;
import app.player.shared.core.common.DialogHelper;
import app.preferences.PlayerHelper;

public class UniversalSearchHistoryLiveFragment extends Fragment {
    public ArrayList<VodModel> vodList;
    public ArrayList<LiveChannelWithEpgModel> liveList;
    public ArrayList<LiveChannel247WithEpgModel> liveList247;
    public ArrayList<SeriesModel> seriesList;
    public ArrayList<LiveChannelWithEpgModel> unknownList;
    /**
     * Chooses the adapter in bindData; expected values are "live", "24_7", "movie", "series" and
     * "Unknown", and it must be non-null there because equals is called on it.
     */
    public String mediaType;
    public VerticalGridView gridView;
    /**
     * Host activity; it supplies the result lists, the connection info, the tab layout and its own
     * media type, so the fragment is only usable inside that activity.
     */
    public UniversalSearchHistoryLiveActivity activity;

    public LiveChannelAdapter liveAdapter;
    public LiveChannel247Adapter channel247Adapter;
    public VodAdapter vodAdapter;
    public SeriesAdapter seriesAdapter;
    /**
     * Adapter position of the grid item last selected, written by each adapter's selection
     * listener and read by handleDpadUp to tell whether focus is on the first row.
     */
    public int selectedPosition = 0;
    public ConnectionInfoModel connectionInfo;
    /**
     * Bundle keys for the fragment arguments that onCreateView reads back.
     */
    public static final String KEY_MEDIA_TYPE = "media_type";
    public static final String KEY_LIVE_LIST = "mLiveList";
    public static final String KEY_VOD_LIST = "mVodList";
    public static final String KEY_SERIES_LIST = "mSeriesList";
    public static final String KEY_UNKNOWN_LIST = "mUnknownList";
    public static final String KEY_LIVE_247_LIST = "mLiveList247";
    public static final String LOG_TAG = "UniversalSearchHistory";
    public String searchKeyword;
    public String lastQuery;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException if the fragment is attached to any other activity
        // type.
        activity = (UniversalSearchHistoryLiveActivity) getActivity();
        // Captured once here and passed to every adapter and to the activities launched on
        // removal.
        connectionInfo = activity.connectionInfoModel;
    }

    /**
     * Builds a new fragment whose arguments hold only the media type. The liveActivity reference
     * is stored on the instance this is called on, not on the returned fragment, which gets its
     * own activity in onCreate.
     */
    public UniversalSearchHistoryLiveFragment newInstance(String mtype, ArrayList<LiveChannelWithEpgModel> liveList, ArrayList<VodModel> vodList, ArrayList<SeriesModel> seriesList, ArrayList<LiveChannelWithEpgModel> unknownList, UniversalSearchHistoryLiveActivity liveActivity) {
        UniversalSearchHistoryLiveFragment fragment = new UniversalSearchHistoryLiveFragment();
        Bundle args = new Bundle();
        this.activity=liveActivity;

        Log.e("UniversalSearchHistory", "newInstance: media_type " + mtype);
        args.putString(KEY_MEDIA_TYPE, mtype);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugLog.log("search123_onCreateView", "onCreateView");
        DebugLog.log("search123_getArguments", String.valueOf(getArguments()));
        if (getArguments() != null) {
            mediaType = getArguments().getString(KEY_MEDIA_TYPE);
            liveList = getArguments().getParcelableArrayList(KEY_LIVE_LIST);
            vodList = getArguments().getParcelableArrayList(KEY_VOD_LIST);
            seriesList = getArguments().getParcelableArrayList(KEY_SERIES_LIST);
            unknownList = getArguments().getParcelableArrayList(KEY_UNKNOWN_LIST);
            liveList247 = getArguments().getParcelableArrayList(KEY_LIVE_247_LIST);
        }
        // bindViews must run before bindData, because every set*Adapter call reaches into
        // gridView.
        View view = inflater.inflate(R.layout.fragment_universal_search_history_live, container, false);
        bindViews(view);
        bindData();
        return view;
    }

    /**
     * Empties any lists that were unpacked from the arguments, repoints the fields at the host
     * activity's lists, and installs the one adapter that matches mediaType. If the list for that
     * type is null or empty, no adapter is set and only a log line is written.
     */
    private void bindData() {
        if (vodList != null)
            vodList.clear();
        if (liveList != null)
            liveList.clear();
        if (seriesList != null)
            seriesList.clear();
        if (unknownList != null)
            unknownList.clear();
        if (liveList247 != null)
            liveList247.clear();


        // From here on the fields and the activity share the same list objects, so removals done
        // by the live, 24/7 and unknown adapters also change the activity's lists.
        liveList = activity.liveList;
        vodList = activity.vodList;
        seriesList = activity.seriesList;
        unknownList = activity.unknownList;
        liveList247 = activity.liveList247;

        if (mediaType.equals("live") && liveList != null && liveList.size() > 0) {
            setLiveAdapter(liveList);
        } else if (mediaType.equals("24_7") && liveList247 != null && liveList247.size() > 0) {
            setLive247Adapter(liveList247);
        } else if (mediaType.equals("movie") && vodList != null && vodList.size() > 0) {
            // Movies are copied into a List<BaseModel> because VodAdapter takes that element type.
            // The copy also means removals in this grid leave activity.vodList untouched.
            List<BaseModel> movieList = new ArrayList<>();
            movieList.addAll(vodList);
            setVodAdapter(movieList);
        } else if (mediaType.equals("series") && seriesList != null && seriesList.size() > 0) {
            // Same copy as for movies; series removals change only this copy, not
            // activity.seriesList.
            List<BaseModel> mList = new ArrayList<>();
            mList.addAll(seriesList);
            setSeriesAdapter(mList);
        } else if (mediaType.equals("Unknown") && unknownList != null && unknownList.size() > 0) {
            // The unknown list holds the same model type as live results, so it reuses the live
            // adapter and its player choice.
            setLiveAdapter(unknownList);
        } else
            Log.e(LOG_TAG, "bindData: mtype blank");

    }


    private void bindViews(View view) {
        gridView = view.findViewById(R.id.recycler_list);
    }

    /**
     * Returns true when it consumed a DPAD_UP press by moving focus to the current tab, and false
     * otherwise, so the caller can let normal focus search run.
     */
    public boolean handleDpadUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (activity != null && activity.getCurrentFocus() != null) {
                // On the top row of the grid, move focus up to the selected tab
                if (activity.getCurrentFocus().getId() == R.id.ll_live_channel_item && selectedPosition < 2 || (activity.getCurrentFocus().getId() == R.id.frame_vod && selectedPosition < 6)) {
                    // requireNonNull throws NullPointerException if the tab at
                    // selectedTabPosition, or its view, is missing.
                    Objects.requireNonNull(Objects.requireNonNull(activity.tabLayout.getTabAt(activity.selectedTabPosition)).view).requestFocus();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * requestFrom names the player. PLAY and PLAYER_INTERNAL open LiveTVActivity full screen with
     * the channel and its category. Any other value is handed to AppUtils.playWithExternalPlayer
     * along with a stream URL.
     */
    private void playLiveChannel(String requestFrom, LiveChannelWithEpgModel channelModel) {
        String url;
        if (requestFrom.equals(AppConstants.PLAY) || requestFrom.equals(AppConstants.PLAYER_INTERNAL)) {
            Intent intent = new Intent(activity, LiveTVActivity.class);
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("connectionInfoModel", activity.connectionInfoModel);
            intent.putExtra("currentPlayingChannel", channelModel);
            intent.putExtra("currentlySelectedGroupName", channelModel.getLiveTVModel().getCategory_name());
            activity.startActivity(intent);
        } else {
            // A stream id containing "http" is treated as a full URL and used as it is. Otherwise
            // PlayerHelper builds a live "ts" URL from the connection info.
            if (channelModel.getLiveTVModel().getStream_id().contains("http")) {
                url = channelModel.getLiveTVModel().getStream_id();
            } else {
                url = PlayerHelper.buildStreamUrl(activity, activity.connectionInfoModel, "live", channelModel.getLiveTVModel().getStream_id(), "ts");
            }
            // With a null URL nothing is played and no message is shown.
            if (url != null)
                AppUtils.playWithExternalPlayer(activity, requestFrom, url);
        }
    }

    /**
     * A channel under parental control plays only after the dialog reports success; cancelling
     * does nothing. Other channels play at once, with the same player type.
     */
    private void onLiveChannelClick(List<LiveChannelWithEpgModel> channelModels, int index, String type) {
        LiveChannelWithEpgModel channelModel = channelModels.get(index);
        if (channelModel.liveTVModel.isParental_control()) {
            Log.e(LOG_TAG, "onLiveChannelClick: its parent");
            DialogHelper.showParentalControlDialog(activity, new DialogCallbacks.ParentalControlListener() {
                @Override
                public void onCancel(Dialog dialog) {

                }

                @Override
                public void onSuccess(Dialog dialog) {
                    playLiveChannel(type, channelModel);
                }
            });
        } else {
            Log.e(LOG_TAG, "onLiveChannelClick: its not parent");
            playLiveChannel(type, channelModel);
        }
    }

    /**
     * Same flow as onLiveChannelClick, but for 24/7 models, and it ends in playLive247Channel.
     */
    private void onLive247ChannelClick(List<LiveChannel247WithEpgModel> channelModels, int index, String type) {
        LiveChannel247WithEpgModel channelModel = channelModels.get(index);
        if (channelModel.liveTVModel.isParental_control()) {
            Log.e(LOG_TAG, "onLiveChannelClick: its parent");
            DialogHelper.showParentalControlDialog(activity, new DialogCallbacks.ParentalControlListener() {
                @Override
                public void onCancel(Dialog dialog) {

                }

                @Override
                public void onSuccess(Dialog dialog) {
                    playLive247Channel(type, channelModel);
                }
            });
        } else {
            Log.e(LOG_TAG, "onLiveChannelClick: its not parent");
            playLive247Channel(type, channelModel);
        }
    }

    /**
     * Mirrors playLiveChannel but opens LiveTVActivity247, and when a URL has to be built it
     * passes "247" instead of "live" as the stream kind.
     */
    private void playLive247Channel(String requestFrom, LiveChannel247WithEpgModel channelModel) {

        String url;
        if (requestFrom.equals(AppConstants.PLAY) || requestFrom.equals(AppConstants.PLAYER_INTERNAL)) {
            Intent intent = new Intent(activity, LiveTVActivity247.class);
            intent.putExtra("media_type", "live_fullscreen");
            intent.putExtra("connectionInfoModel", activity.connectionInfoModel);
            intent.putExtra("currentPlayingChannel", channelModel);
            intent.putExtra("currentlySelectedGroupName", channelModel.getLiveTVModel().getCategory_name());
            activity.startActivity(intent);
        } else {
            if (channelModel.getLiveTVModel().getStream_id().contains("http")) {
                url = channelModel.getLiveTVModel().getStream_id();
            } else {
                url = PlayerHelper.buildStreamUrl(activity, activity.connectionInfoModel, "247", channelModel.getLiveTVModel().getStream_id(), "ts");
            }
            if (url != null)
                AppUtils.playWithExternalPlayer(activity, requestFrom, url);
        }

    }

    /**
     * Shows the grid with a two-column live adapter, or hides the grid when the list is null or
     * empty. The list passed in is the activity's own list object, so adapter callbacks act on
     * shared data.
     */
    private void setLiveAdapter(final List<LiveChannelWithEpgModel> list) {
        if (list != null && list.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            liveAdapter = new LiveChannelAdapter(activity, list, null, true, new LiveChannelAdapter.AdapterListener() {
                @Override
                public void onRemoved(int position) {
                    Log.e(LOG_TAG, "notifyitemaddedremoved: called frag");
                    // Removal is ignored while the host is in "universal_search" mode, so it only
                    // applies in the history and favourite modes.
                    if (!activity.mediaType.equals("universal_search")) {
                        // The item is removed before the adapter is notified, so the adapter never
                        // binds a stale index.
                        list.remove(position);
                        liveAdapter.notifyItemRemoved(position);
                        liveAdapter.notifyItemRangeRemoved(position, list.size());
                        liveAdapter.notifyDataSetChanged();
                        // When the last item is removed, the activity restarts itself in
                        // "universal_favourite" mode and finishes, instead of leaving an empty
                        // grid.
                        if (list.isEmpty()) {
                            Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                            intent.putExtra("connectionInfoModel", connectionInfo);
                            intent.putExtra("media_type", "universal_favourite");
                            activity.startActivity(intent);
                            activity.finish();
                        }

                    }
                }

                @Override
                public void onPlayWith(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position, String isLoadingCatch, boolean isLoadingCatchFavourite) {
                    // Here the adapter's isLoadingCatch string is passed on as the player choice
                    // for playLiveChannel.
                    onLiveChannelClick(list, position, isLoadingCatch);
                }

                @Override
                public void onPlay(RecyclerView.ViewHolder holder, LiveChannelModel channelModel, int position) {
                    // A plain play uses the live-TV player saved in the app preferences.
                    String type = MyApplication.getInstance().getPreferences().getPlayerForLiveTv();
                    onLiveChannelClick(list, position, type);
                }
            }, connectionInfo);

            // On TV devices the Leanback grid sets its own column count. Elsewhere its layout
            // manager is replaced with a two-column GridLayoutManager. Either way the grid has two
            // columns, which handleDpadUp relies on.
            if (AppUtils.isTv(activity)) {
                gridView.setNumColumns(2);
            } else {
                gridView.setLayoutManager(new GridLayoutManager(activity, 2));
            }
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            // Keeps the focused child focused when the adapter's data changes, so D-pad users do
            // not lose their place after a removal.
            gridView.setPreserveFocusAfterLayout(true);
            gridView.setAdapter(liveAdapter);
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    // Records the selected position for handleDpadUp.
                    selectedPosition = position;
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Same structure as setLiveAdapter, but for 24/7 channels and LiveChannel247Adapter. Removal
     * here has no universal_search check.
     */
    private void setLive247Adapter(final List<LiveChannel247WithEpgModel> list) {
        if (list != null && list.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            channel247Adapter = new LiveChannel247Adapter(activity, list, null, true, new LiveChannel247Adapter.AdapterListener() {
                @Override
                public void onRemoved(int position) {
                    Log.e(LOG_TAG, "notifyitemaddedremoved: called frag");
                    list.remove(position);
                    channel247Adapter.notifyItemRemoved(position);
                    channel247Adapter.notifyItemRangeRemoved(position, list.size());
                    channel247Adapter.notifyDataSetChanged();
                    if (list.isEmpty()) {
                        Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "universal_favourite");
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }

                @Override
                public void onPlay(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position) {
                    // A plain play uses the player saved in preferences for 24/7 channels.
                    String type = MyApplication.getInstance().getPreferences().getPlayerFor247();
                    onLive247ChannelClick(list, position, type);
                }

                @Override
                public void onPlayWith(RecyclerView.ViewHolder holder, LiveChannelModel247 channelModel, int position, String isLoadingCatch, boolean isLoadingCatchFavourite) {
                    onLive247ChannelClick(list, position, isLoadingCatch);
                }
            }, connectionInfo);

            if (AppUtils.isTv(activity)) {
                gridView.setNumColumns(2);
            } else {
                gridView.setLayoutManager(new GridLayoutManager(activity, 2));
            }
            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);
            gridView.setAdapter(channel247Adapter);
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    selectedPosition = position;
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows movies in a six-column grid and also keeps the selected frame view in the "selected"
     * state so it is highlighted. The list is a local copy made in bindData.
     */
    private void setVodAdapter(final List<BaseModel> list) {
        Log.e(LOG_TAG, "setSeriesVodAdapter: called seriesList:" + list.size());
        // A one-element array lets the anonymous selection listener replace the view it last
        // highlighted.
        final View[] previousFocus = {null};
        if (list != null && list.size() > 0) {
            gridView.setVisibility(View.VISIBLE);

            vodAdapter = new VodAdapter(activity, list, new VodAdapter.AdapterListener() {
                @Override
                public void onRemoved(int position) {
                    list.remove(position);
                    vodAdapter.notifyItemRemoved(position);
                    vodAdapter.notifyItemRangeRemoved(position, list.size());
                    vodAdapter.notifyDataSetChanged();
                    if (list.isEmpty()) {
                        Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "universal_favourite");
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position) {
                    // The player preference depends on the model type. VodModel uses the movie
                    // player, episodes use the series player, and any other type leaves an empty
                    // requestFrom.
                    String requestFrom = "";
                    if (baseModel instanceof VodModel) {
                        requestFrom = MyApplication.getInstance().getPreferences().getPlayerForMovie();

                    } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                        requestFrom = MyApplication.getInstance().getPreferences().getPlayerForSeries();
                    }
                    openVodDetail(activity, activity.connectionInfoModel, list, position, requestFrom);
                }
            }, connectionInfo, null);

            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);

            // Six columns on both device kinds; handleDpadUp's first-row test uses the same count.
            if (AppUtils.isTv(activity)) {
                gridView.setNumColumns(6);
            } else {
                gridView.setLayoutManager(new GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false));
            }
            gridView.setAdapter(vodAdapter);
            vodAdapter.notifyDataSetChanged();
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    selectedPosition = position;
                    // Clears the highlight on the previously selected frame before marking the new
                    // one, so only one tile looks selected.
                    if (previousFocus[0] != null) {
                        previousFocus[0].setSelected(false);
                    }
                    // If the holder is not a VodAdapter.ItemViewHolder, the cast throws. The trace
                    // is printed and previousFocus keeps its old view.
                    try {
                        previousFocus[0] = ((VodAdapter.ItemViewHolder) child).frameView;
                        previousFocus[0].setSelected(true);
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }

    }

    /**
     * The series version of setVodAdapter: same six-column layout, highlight tracking and removal
     * handling, but using SeriesAdapter and the copied series list.
     */
    private void setSeriesAdapter(final List<BaseModel> list) {
        Log.e(LOG_TAG, "setSeriesVodAdapter: called seriesList:" + list.size());
        final View[] previousFocus = {null};
        if (list != null && list.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            seriesAdapter = new SeriesAdapter(activity, list, new SeriesAdapter.AdapterListener() {
                @Override
                public void onRemoved(int position) {
                    list.remove(position);
                    seriesAdapter.notifyItemRemoved(position);
                    seriesAdapter.notifyItemRangeRemoved(position, list.size());
                    seriesAdapter.notifyDataSetChanged();
                    if (list.isEmpty()) {
                        Intent intent = new Intent(activity, UniversalSearchHistoryLiveActivity.class);
                        intent.putExtra("connectionInfoModel", connectionInfo);
                        intent.putExtra("media_type", "universal_favourite");
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }

                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, BaseModel baseModel, int position) {
                    // Picks the player preference by model type, as in the movie grid.
                    String requestFrom = "";

                    if (baseModel instanceof VodModel) {
                        requestFrom = MyApplication.getInstance().getPreferences().getPlayerForMovie();

                    } else if (baseModel instanceof SeriesInfoModel.Episodes) {
                        requestFrom = MyApplication.getInstance().getPreferences().getPlayerForSeries();
                    }
                    openVodDetail(activity, activity.connectionInfoModel, list, position, requestFrom);
                }
            }, connectionInfo);

            gridView.setVerticalSpacing(10);
            gridView.setHorizontalSpacing(10);
            gridView.setPreserveFocusAfterLayout(true);

            if (AppUtils.isTv(activity)) {
                gridView.setNumColumns(6);
            } else {
                gridView.setLayoutManager(new GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false));
            }
            gridView.setAdapter(seriesAdapter);
            seriesAdapter.notifyDataSetChanged();
            gridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    selectedPosition = position;
                    if (previousFocus[0] != null) {
                        previousFocus[0].setSelected(false);
                    }
                    try {
                        // The cast to SeriesAdapter.ItemViewHolder is guarded the same way as in
                        // the movie grid.
                        previousFocus[0] = ((SeriesAdapter.ItemViewHolder) child).frameView;
                        previousFocus[0].setSelected(true);
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                }
            });
        } else {
            gridView.setVisibility(View.GONE);
        }

    }

    /**
     * Episodes go directly to AppUtils.openEpisode with the chosen player. Every other model opens
     * MovieSeriesDetailActivity with the connection info and the model under "media_model", and
     * requestFrom is not used in that case.
     */
    public void openVodDetail(Context context, ConnectionInfoModel connectionInfoModel, List<BaseModel> list, int index, String requestFrom) {
        BaseModel baseModel = list.get(index);
        if (baseModel instanceof SeriesInfoModel.Episodes) {
            AppUtils.openEpisode(context, connectionInfoModel, baseModel, requestFrom, null, false);
        } else {
            DebugLog.log("pac123_", String.valueOf(context));
            DebugLog.log("pac123_connectionInfoModel", String.valueOf(connectionInfoModel));
            Intent intent = new Intent(context, MovieSeriesDetailActivity.class);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            intent.putExtra("media_model", list.get(index));
            context.startActivity(intent);
        }
    }
}
