/*
 * Keeps the player's local settings, login details, sort choices and a server-delivered
 * configuration in five Android SharedPreferences files, which the constructor opens together.
 * Each getter reads one key with a fixed default, so a fresh install sees that default until the
 * matching setter runs. Each single-value setter puts its value on the file's shared Editor and
 * commits synchronously. saveRemoteConfig/loadRemoteConfig copy a RemoteConfigModel field by field
 * into and out of the custom file, and saveOnlineUser/getOnlineUser do the same for an
 * OnlineUserModel in the online file. The clear methods empty a whole file, after which that
 * file's getters return their defaults again. A key must keep both its string and its value type,
 * because each getter asks for one specific type.
 */
package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.player.shared.core.utils.AppConstants;
import app.player.core.common.constants.SortOrder;

import com.dorvobex.iptv.player.models.OnlineUserModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.views.FlowLayout;
import com.yugo.fourfive.player.R;

import java.util.HashSet;
import java.util.Set;

/**
 * Instances are cheap to make in several places. getSharedPreferences hands back the same object
 * for a given file name within a process, so a value committed through one AppPreferences instance
 * is visible to reads through any other.
 */
public class AppPreferences {

	/**
	 * These names pick the files on disk. Renaming one makes every setting in it look unset,
	 * because the getters would then read a new, empty file and return their defaults.
	 */
	public static final String PLAYER_DEFAULT_PREFS = "com.yugo.fourfive.player_default";
	public static final String PLAYER_ONLINE_PREFS = "com.yugo.fourfive.player_online";
	public static final String PLAYER_CUSTOM_PREFS = "com.yugo.fourfive.player_custom";
	public static final String PLAYER_SETTINGS_PREFS = "com.yugo.fourfive.player_settings";
	public static final String PLAYER_XSTREAM_INFO_PREFS = "com.yugo.fourfive.player_xstream_info";

	/**
	 * The handles used for reads. settingsPrefs holds user-chosen options such as players, sorts,
	 * VPN and P2P. customPrefs holds login data, update dates, show/hide flags and the whole
	 * remote configuration. onlinePrefs holds only the online user.
	 */
	public SharedPreferences defaultPrefs;
	public SharedPreferences onlinePrefs;
	public SharedPreferences customPrefs;
	public SharedPreferences settingsPrefs;
	public SharedPreferences xstreamPrefs;

	/**
	 * There is one Editor per file, created once and reused by every setter for that file. An
	 * Editor collects puts until commit, so any puts still pending on the same editor are written
	 * by whichever setter commits next.
	 */
	public SharedPreferences.Editor defaultEditor;
	public SharedPreferences.Editor settingsEditor;
	public SharedPreferences.Editor onlineEditor;
	public SharedPreferences.Editor customEditor;
	public SharedPreferences.Editor xstreamEditor;

	/**
	 * Kept for the constructor, getRecordingStoragePath (string resource lookup) and
	 * resetPlayerState (reopening the settings file).
	 */
	public Context context;
	public String className = AppPreferences.class.getSimpleName();

	// Shared pref mode
	public int PRIVATE_MODE = 0;

	/**
	 * The keys used by the getters and setters below, split between customPrefs and settingsPrefs
	 * by the method that uses them. The same string may appear in two files without clashing,
	 * because each file is a separate key space.
	 */
	public static final String KEY_SMART_TV_CODE = "key_smart_tv_code";
	public static final String KEY_LANGUAGE_CODE = "key_language_code";
	public static final String APP_TYPE = "app_type";
	public static final String KEY_RECORDING_STORAGE_PATH = "key_recording_storage_path";
	public static final String KEY_EXTERNAL_STORAGE_URI = "key_external_storage_uri";
	/**
	 * LAST_MOVIES_UPDATE_DATE and LAST_MOVIE_UPDATE_DATE are distinct keys, each with its own
	 * getter and setter. All the last-update dates are kept as plain strings in customPrefs, and
	 * each getter returns "" before its first save.
	 */
	public static final String LAST_MOVIES_UPDATE_DATE = "lastMoviesupdatedate";
	public static final String LAST_MOVIE_UPDATE_DATE = "lastmovieupdatedate";
	public static final String LAST_SHOWS_UPDATE_DATE = "lastShowsupdatedate";
	/**
	 * LAST_EPG_UPDATE_DATE and LAST_EPG_UPDATE_DATES differ only by the trailing letter of the key
	 * string. They back two independent getter/setter pairs.
	 */
	public static final String LAST_EPG_UPDATE_DATE = "lastepgpdatedate";
	public static final String LAST_EPG_UPDATE_DATES = "lastepgupdatedates";
	public static final String LAST_CHANNEL_UPDATE_DATE = "lastchannelupdatedate";
	public static final String LAST_CHANNEL_UPDATE_DATE247 = "lastchannelupdatedate247";
	/**
	 * Filled only from the server configuration by saveRemoteConfig, and read back by
	 * loadRemoteConfig.
	 */
	public static final String CHAT_URLS = "chaturls";

	/**
	 * The two credential pairs, one for the Xtream login and one for the custom login, are strings
	 * in customPrefs. Their getters return "" rather than null before a save.
	 */
	public static final String PASS_IN_PREF_XTREAM = "pass_inprefxtream";
	public static final String U_NAME_IN_PREF_XTREAM = "u_nameinprefxtream";
	public static final String PASS_IN_PREF_CUSTOM = "pass_inprefcustom";
	public static final String U_NAME_IN_PREF_CUSTOM = "u_nameinprefcustom";

	public static final String BG_IMGS = "bgimgs";
	public static final String EXPIRE_DATE = "expire_Date";
	public static final String PRIVATE_4K_URL = "private_4k_url";
	public static final String PRIVATE_4K_GDRIVE_API_KEY = "private_4k_gdrive_api_key";

	public static final String IS_LOGIN_SHOWN = "is_login_shown";
	public static final String CODE_MODE_CODE_IN_PREF = "CODEMODECODEINPREF";
	public static final String KEY_ONLINE_USER_ID = "key_online_userid";
	/**
	 * KEY_APP_TYPE and KEY_ONLINE_APP_TYPE hold the same string, so code using either name reads
	 * and writes one and the same entry in whichever file it targets.
	 */
	public static final String KEY_APP_TYPE = "key_app_type";
	public static final String KEY_ONLINE_APP_TYPE = "key_app_type";
	public static final String KEY_PRIVATE_ACCESS = "key_private_access";
	public static final String STORE_RESPONSE = "store_response";
	/**
	 * Holds the configuration as one raw string (setRemoteConfig / getRemoteConfigRaw). This entry
	 * is separate from the per-field keys that saveRemoteConfig writes, so updating one does not
	 * update the other.
	 */
	public static final String KEREMOTECONFIG = "KREMOTECONFIG";
	/**
	 * A string set in customPrefs, read by getCurrentlyRecordingStringSet and replaced whole by
	 * setCurrentlyRecordingStringSet.
	 */
	public static final String CURRENTLY_RECORDING_STRING_SET = "currently_recording_string_set";
	public static final String STORE_NOTIFICATION_MODEL = "storenotificationmodel";
	public static final String STORE_NOTIFICATION_ID = "storenotificationid";
	/**
	 * Stored as a long, so it has to be read with getLong. getLastRewardedAdTime returns -1 before
	 * the first save.
	 */
	public static final String KEY_LAST_REWARDED_AD_TIME = "key_last_rewarded_ad_time";
	public static final String KEY_SHOW_LANGUAGE_SELECTION = "key_show_language_selection";
	public static final String DEVICE_LAYOUT_SELECTION = "Device_layout_selection";
	public static final String IS_AUTO_LOGIN = "isautologin";
	public static final String SET_EXT_PLAYER_ARN = "setextplayerarn";
	public static final String SET_EPG_POPUP = "setepgpopup";

	/**
	 * Returns "" until setLastChannelUpdateDate247 has run, which lets callers treat an empty
	 * string as "never updated".
	 */
	public String getLastChannelUpdateDate247() {
		return customPrefs.getString(LAST_CHANNEL_UPDATE_DATE247, "");
	}

	/**
	 * Opens all five files up front so every getter and setter can use its handle without a null
	 * check. The Context must therefore be usable for getSharedPreferences at construction time.
	 */
	public AppPreferences(Context context) {
		this.context = context;
		// PRIVATE_MODE is 0, the same value as Context.MODE_PRIVATE, so each file is readable only
		// by this app.
		defaultPrefs = context.getSharedPreferences(PLAYER_DEFAULT_PREFS, PRIVATE_MODE);
		onlinePrefs = context.getSharedPreferences(PLAYER_ONLINE_PREFS, PRIVATE_MODE);
		customPrefs = context.getSharedPreferences(PLAYER_CUSTOM_PREFS, PRIVATE_MODE);
		settingsPrefs = context.getSharedPreferences(PLAYER_SETTINGS_PREFS, PRIVATE_MODE);
		xstreamPrefs = context.getSharedPreferences(PLAYER_XSTREAM_INFO_PREFS, PRIVATE_MODE);

		// Each editor is bound to the handle created just above. The setters rely on these fields
		// being set here, since no method creates an editor later.
		defaultEditor = defaultPrefs.edit();
		settingsEditor = settingsPrefs.edit();
		onlineEditor = onlinePrefs.edit();
		customEditor = customPrefs.edit();
		xstreamEditor = xstreamPrefs.edit();

	}

	/*
	 * For saving & loading theme default layout
	 */

	public static final String THEME_DEFAULT_LAYOUT = "theme_defult_layout";
	/**
	 * The theme keys are filled only by saveRemoteConfig and restored as strings by
	 * loadRemoteConfig, which returns "" for a theme the server never sent.
	 */
	public static final String THEME_MENU_IMAGE_STATUS = "theme_menu_image_status";
	public static final String THEME_LIVE_TV = "theme_live_tv";
	public static final String THEME_EPG_GUIDE = "theme_epg_guide";
	public static final String THEME_MOVIES = "theme_movies";
	public static final String THEME_SERIES = "theme_series";

	public static final String THEME_VPN = "theme_vpn";
	public static final String THEME_RECORDING = "theme_recording";
	public static final String THEME_MULTI_SCREEN = "theme_multi_screen";
	public static final String THEME_CATCHUP = "theme_catchup";
	public static final String THEME_APP_SETTINGS = "theme_app_settings";
	public static final String THEME_SYSTEM_SETTINGS = "theme_system_settings";
	public static final String THEME_SEARCH = "theme_search";
	public static final String THEME_RECENT = "theme_recent";
	public static final String THEME_ACCOUNT_INFO = "theme_account_info";
	public static final String THEME_STREAM_FORMAT = "theme_stream_format";
	public static final String THEME_PARENT_CONTROL = "theme_parent_control";
	public static final String THEME_PLAYER_SELECTION = "theme_player_selection";
	public static final String THEME_EXTERNAL_PLAYER = "theme_external_player";
	public static final String THEME_SHARE_SCREEN = "theme_share_screen";
	public static final String THEME_TIME_FORMAT = "theme_time_format";
	public static final String THEME_CLEAR_CACHE = "theme_clear_cache";
	public static final String THEME_CHANGE_LANGUAGE = "theme_change_language";
	public static final String THEME_PRIVACY_POLICY = "theme_privacy_policy";
	public static final String THEME_SUPPORT = "theme_support";
	public static final String THEME_CHECK_UPDATE = "theme_check_update";
	public static final String THEME_SPEED_TEST = "theme_speed_test";
	/**
	 * The key string has mixed case. Keys are matched case-sensitively, so this exact spelling has
	 * to be kept for stored values to be found.
	 */
	public static final String THEME_GENERAL_SETTING = "theme_genEral_setting";
	public static final String THEME_DEVICE_TYPE = "theme_device_type";
	public static final String THEME_FAVORITE = "theme_favorite";

	/*
	 * For saving & selected theme default layout
	 */

	public static final String WANTED_LAYOUT = "wanted_layout";
	/**
	 * An int in settingsPrefs. getMultiscreenDefaultLayout falls back to FlowLayout.DEFAULT_LAYOUT
	 * when nothing has been saved.
	 */
	public static final String MULTISCREEN_DEFAULT_LAYOUT = "multiscreen_default_layout";

	/**
	 * Server-controlled feature switches written by saveRemoteConfig. loadRemoteConfig defaults
	 * both to true when the config has never been saved.
	 */
	public static final String IS_VPN_ON = "is_vpn_on";
	public static final String IS_CAST_ON = "is_cast_on";

	/**
	 * Stored as a string in settingsPrefs. getParentalControlPassword returns null, not "", until
	 * a password is set, which lets callers tell "no password" from "empty password".
	 */
	public static final String PARENTAL_CONTROL_PASSWORD = "parental_control_password";
	public static final String CATCHUP_URL_OPTION = "catchupurloption";
	public static final String INTRO_VIDEO = "introvideo";
	public static final String INTRO_COMPLATED = "introcomplated";
	public static final String START_ON_BOOT_UP = "start_on_boot_up";
	public static final String CLOUD_RECORDING = "cloud_recording";
	public static final String CAN_START_ON_BOOT_UP = "can_start_on_boot_up";
	public static final String START_ON_BOOT_UP_SHOWED = "start_on_boot_upshowed";
	public static final String PERMISSION_DIALOG_SHOWN = "permissiondialogshown";
	/**
	 * Booleans that default to false. The CURRENTLY_* keys further down hold the actual int sort
	 * choice.
	 */
	public static final String DEFAULT_MOVIES_SORT = "defaultmoviessort";
	public static final String DEFAULT_SERIES_SORT = "defaultseriessort";
	/**
	 * Written and read only as part of the remote configuration, with "" as the load default.
	 */
	public static final String PLUGIN_LIST = "pluginlist";

	public static final String INTRO_PLUGIN = "introplugin";
	public static final String AUTO_BACKGROUND = "auto_background";
	public static final String MULTISCREEN_LAYOUT_DIALOG = "multiscreen_layout_dialog";

	public static final String INTRO_LANG = "introlang";
	/**
	 * Int sort choices in settingsPrefs. The category sorts default to 1, while the movie and
	 * series item sorts default to SortOrder.DEFAULT_ORDER.
	 */
	public static final String CURRENTLY_MOVIES_SORT = "currentlymoviessort";
	public static final String CURRENTLY_SERIES_SORT = "currentlyseriessort";
	public static final String CURRENTLY_SERIES_CAT_SORT = "currentlyseriescatsort";
	public static final String CURRENTLY_MOVIES_CAT_SORT = "currentlymoviescatsort";
	public static final String CURRENTLY_LIVE_CAT_SORT = "currentlylivecatsort";
	public static final String CURRENTLY_LIVE247_CAT_SORT = "currentlylive247catsort";
	/**
	 * Daily-refresh switches in settingsPrefs. Every isUpdateDaily getter defaults to true, so
	 * refreshes run until the user turns them off.
	 */
	public static final String UPDATE_DAILY_EPG = "updatedailyepg";
	public static final String UPDATE_DAILY_MOVIES = "updatedailymovies";

	public static final String UPDATE_DAILY_LIVE = "updatedailylive";
	/**
	 * A string in settingsPrefs whose getter returns null before the first save.
	 */
	public static final String UNIVERSAL_APP_CODE = "universal_app_code";
	public static final String UPDATE_DAILY_LIVE247 = "updatedailylive247";
	public static final String UPDATE_DAILY_SHOWS = "updatedailyshows";

	/**
	 * Despite the key text, this holds a boolean (isUsbOtgSelectedPath / setUsbOtgSelectedPath),
	 * with false as the default.
	 */
	public static final String USB_OTG_SELECTED_PATH = "isusbotgselectedpath";
	// for saving & loading player type for channel
	public static final String PLAYER_FOR_LIVETV = "player_for_livetv";
	/**
	 * A string in settingsPrefs that reads as "" until set.
	 */
	public static final String MQTT_USERNAME_TOPIC = "mqttusernametopic";

	// for saving & loading player type for movie
	public static final String PLAYER_FOR_MOVIE = "player_for_movie";

	// for saving & loading player type for series
	public static final String PLAYER_FOR_SERIES = "player_for_series";

	// for saving & loading logo,image,icon
	public static final String SPLASH_IMAGE = "splash_image";

	/**
	 * The show-all flag defaults to true, while the two with-EPG variants default to false.
	 */
	public static final String GENSET_SHOW_ALL_CH = "gensetshowallch";
	public static final String GENSET_SHOW_ALL_CH_WITH_EPG = "gensetshowallchwithepg";
	public static final String GENSET_SHOW_ALL_CH_WITH_EPG247 = "gensetshowallchwithepg247";

	/**
	 * The VPN mode is an int defaulting to 0. The manual user/password and the auto-connect
	 * URL/key are strings defaulting to "", and auto-connect-on-start is a boolean defaulting to
	 * false.
	 */
	public static final String MY_VPN_MODE = "myvpnmode";
	public static final String MY_MANUAL_MODE_VPN_USER = "mymanualmodenvpnuser";
	public static final String MY_MANUAL_MODE_VPN_PASS = "mymanualmodenvpnpass";
	public static final String AUTO_CONNECT_VPN_ON_START = "autoconnectvpnonstart";
	public static final String AUTO_CONNECT_VPN_URL = "autoconnectvpnurl";
	public static final String AUTO_CONNECT_VPN_KEY = "autoconnectvpnkey";

	/**
	 * Read by getPlayerForPrivateMedia with AppConstants.PLAY as the fallback, like the other
	 * player keys.
	 */
	public static final String PLAYER_FOR_PRIVATE_MEDIA = "player_for_private_media";

	// for saving & loading show CATCH-UP data first Dialog for TV
	public static final String SHOW_FIRST_ARCHIVE_DIG = "showfirstarchivedig";
	/**
	 * The three archive-dialog flags default to true and are stored in settingsPrefs. Each is
	 * turned off by its own setter.
	 */
	public static final String SHOW_FIRST_ARCHIVE_DIG_MOVIES = "showfirstarchivedigmovies";
	public static final String SHOW_FIRST_ARCHIVE_DIG_SERIES = "showfirstarchivedigseries";

	// for saving & loading player type for combined Player
	public static final String PLAYER_FOR_CATCHUP = "player_for_catchup";
	/**
	 * Each player key is a string in settingsPrefs. An unset key makes its getter return
	 * AppConstants.PLAY.
	 */
	public static final String PLAYER_FOR_247 = "player_for_247";
	public static final String PLAYER_FOR_CLOUDSHIFT = "player_for_cloudshift";
	public static final String PLAYER_FOR_EPG = "player_for_epg";

	/**
	 * RECENT_PLAY is a server flag stored as a boolean. RECENT_CHANNEL is only a prefix:
	 * setRecentChannel appends a connection id to it, giving one entry per playlist.
	 */
	public static final String RECENT_PLAY = "recentplay";
	public static final String RECENT_CHANNEL = "recentchannel_";
	/**
	 * Read as a boolean from settingsPrefs with false as the default.
	 */
	public static final String IGNORE_USER_AGENT = "ignoreuseragent";
	public static final String CURRENT_CHANNEL_URL = "currentchannelurl";
	/**
	 * Used by getTvGuideDialogDate and setTvGuideDialogDate in customPrefs.
	 */
	public static final String TV_GUIDE_DIALOG_DATE = "tvguidedialogdate";
	public static final String DEFAULT_PLAY = "defaultplay";
	public static final String WEB_PRIVACY_POLICY = "web_privacy_policy";
	public static final String IMDB_API = "imdb_api";
	public static final String IMDB_IMAGE_API = "imdb_image_api";
	public static final String TRAKT_API_KEY = "trakt_api_key";
	/**
	 * The domain, portal and private-domain URLs come only from the remote configuration and load
	 * as "" when absent.
	 */
	public static final String DOMAIN_URL = "domain_url";
	public static final String PRIVATE_DOMAIN_URL = "private_domain_url";

	public static final String PORTAL_URL = "portal_url";
	public static final String IS_PRIVATE_ACCESS_ON = "is_private_access_on";
	public static final String IS_4K_ON = "is_4k_on";
	public static final String IS_REMINDER_ENABLE = "isreminderenable";
	public static final String IS_REMOTE_SUPPORT = "is_remote_support";
	public static final String PRIVATE_MENU = "private_menu";
	/**
	 * STARTUP_MSG, the version fields and the ticker flags are all remote-config values.
	 * VERSION_CODE is written and read as a long.
	 */
	public static final String STARTUP_MSG = "startupMsg";
	public static final String VERSION_FORCE_UPDATE = "version_force_update";
	public static final String VERSION_MESSAGE = "version_message";

	public static final String VERSION_NAME = "version_name";
	public static final String VERSION_CODE = "version_code";
	public static final String DASHBOARD_TICKER = "dashboardticker";

	public static final String LOGIN_TICKER = "loginticker";
	/**
	 * A server-sent flag kept apart from KEY_SHOW_LANGUAGE_SELECTION, which the app sets locally.
	 * The two keys differ, so changing one leaves the other as it was.
	 */
	public static final String SHOW_LANGUAGE_SELECTION_NEW = "key_show_language_selectionnew";
	public static final String VERSION_URL = "version_url";
	public static final String VERSION_URL_APK = "version_url_apk";

	/**
	 * STREAM_FORMAT, TIME_FORMAT and TIME_ZONE are strings in settingsPrefs, each falling back to
	 * an AppConstants value.
	 */
	public static final String STREAM_FORMAT = "stream_format";
	public static final String TIME_FORMAT = "time_format";
	public static final String TIME_ZONE = "time_zone";
	/**
	 * A string set filled by saveRemoteConfig. loadRemoteConfig returns null for it when nothing
	 * was stored.
	 */
	public static final String DNS_LIST = "dns_list";
	public static final String APP_MODE = "app_mode";
	/**
	 * The key text is "device_type", but the entry holds a boolean, defaulting to true on load.
	 */
	public static final String SHOW_DEVICE_Type = "device_type";

	/**
	 * VPN endpoint and credential strings delivered by the remote configuration. These differ from
	 * the user's own manual VPN keys above.
	 */
	public static final String VPN_URL = "vpn_url";
	public static final String VPN_GATE_URL = "vpn_gate_url";
	public static final String VPN_GATE_ID = "vpn_gate_id";
	public static final String VPN_USER_NAME = "vpn_user_name";
	public static final String VPN_PASSWORD = "vpn_password";
	/**
	 * SHOW_ADS defaults to true on load. The ad unit ids are strings that load as "".
	 */
	public static final String SHOW_ADS = "showAds";
	public static final String SHOW_INSTRUCTION_DIALOG = "show_instruction_dialog";
	public static final String YANDEX_KEY = "yandexKey";
	public static final String GOOGLE_APP_AD_ID = "googleAppAdId";
	public static final String GOOGLE_INTERSTITIAL_AD_ID = "googleInterstitialAdID";
	public static final String GOOGLE_BANNER_AD_ID = "googleBannerAdId";
	public static final String GOOGLE_REWARDED_AD_ID = "googleRewardedAdId";
	/**
	 * BACKGROUND_COLOR loads as "#000000" when absent. BACKGROUND_IMAGE_ARRAY is a string set.
	 * Auto change, manual change, show-wifi and show-settings load as true, while show-app loads
	 * as false.
	 */
	public static final String BACKGROUND_COLOR = "background_color";
	public static final String BACKGROUND_IMAGE_ARRAY = "background_image_array";
	public static final String BACKGROUND_AUTO_CHANGE = "background_auto_change";
	public static final String BACKGROUND_MANUAL_CHANGE = "background_manual_change";
	public static final String BACKGROUND_SHOW_WIFI = "background_show_wifi";
	public static final String BACKGROUND_SHOW_SETTINGS = "background_show_settings";
	public static final String BACKGROUND_SHOW_APP = "background_show_app";

	/**
	 * APP_IMAGE is stored as a boolean, while the logo, banner, icon and back-image keys hold
	 * strings.
	 */
	public static final String APP_IMAGE = "app_image";
	public static final String APP_LOGO = "app_logo";
	public static final String APP_TV_BANNER = "app_tv_banner";
	public static final String APP_MOBILE_ICON = "app_mobile_icon";
	public static final String BACK_IMAGE = "back_image";

	/**
	 * A remote-config string stored under its own key and loaded with "" as the default.
	 */
	public static final String SLACK_TOKEN = "slack_token";
	public static final String SUB_PRODUCT_ID = "sub_product_id";
	public static final String SUB_LICENCE_KEY = "sub_licence_key";
	public static final String SUB_IN_APP_STATUS = "sub_in_app_status";

	/**
	 * Subscription and config-URL values from the server. SUB_IN_APP_STATUS is a boolean that
	 * loads as true when absent.
	 */
	public static final String MAIN_CONFIG_URL = "main_config_url";

	/**
	 * About and support contact strings from the remote configuration, each loading as "" when
	 * missing.
	 */
	public static final String ABOUT_NAME = "about_name";
	public static final String ABOUT_DESCRIPTION = "about_description";
	public static final String ABOUT_DEVELOPED = "about_developed";
	public static final String ABOUT_SKYPE = "about_skype";
	public static final String ABOUT_WHATSAPP = "about_whatsapp";

	public static final String ABOUT_TELEGRAM = "about_telegram";
	public static final String SUPPORT_EMAIL = "support_email";
	public static final String SUPPORT_SKYPE = "support_skype";
	public static final String SUPPORT_WEB = "support_web";

	public static final String SUPPORT_WHATSAPP = "support_whatsapp";
	public static final String SUPPORT_TELEGRAM = "support_telegram";

	/**
	 * A remote-config string, empty by default on load.
	 */
	public static final String BASE_M3U_TOJSON_CONVERTER = "base_m3u_tojson_converter";

	/**
	 * ENC_LEVEL is written with putLong and read with getLong, defaulting to -1. IS_SUBSCRIBED
	 * defaults to false.
	 */
	public static final String PACKAGE_NAME = "package_name";
	public static final String ENC_LEVEL = "enc_level";
	public static final String IS_SUBSCRIBED = "is_subscribed";

	/**
	 * Server endpoint strings plus one header name/value pair. saveRemoteConfig stores them, and
	 * loadRemoteConfig returns "" for any that are missing.
	 */
	public static final String ONLINE_LOGIN = "onlineLogin";
	public static final String ONLINE_REGISTER = "onlineRegister";
	public static final String ONLINE_ADD_M3U_LIST = "onlineAddM3uList";
	public static final String ONLINE_ADD_XSTREAM_LIST = "onlineAddXstreamList";
	public static final String ONLINE_GET_LIST = "onlineGetList";
	public static final String ONLINE_DELETE_LIST_ITEM = "onlineDeleteListItem";
	public static final String ONLINE_UPDATE_M3U_EPG_URL = "onlineUpdateM3uEpgUrl";
	public static final String ONLINE_HEADER_KEY = "onlineHeaderKey";
	public static final String ONLINE_HEADER_VALUE = "onlineHeaderValue";

	/**
	 * Lives in onlinePrefs next to the user id. clearOnlinePrefs therefore resets it together with
	 * the rest of the online user.
	 */
	public static final String ONLINE_USER_PREMIUM = "online_user_premium";

	/**
	 * Byte counters stored as longs in settingsPrefs, starting at 0.
	 */
	public static final String KEY_TOTALHTTPDOWNLOAD = "KEY_TOTALHTTPDOWNLOAD";
	public static final String KEY_TOTALP2PDOWNLOAD = "KEY_TOTALP2PDOWNLOAD";
	public static final String KEY_TOTALP2PUPLOAD = "KEY_TOTALP2PUPLOAD";

	/**
	 * Three separate booleans: the effective default, one set from the user and one set from the
	 * server. All three read false until set.
	 */
	public static final String KEY_P2PSETTING_DEFAULT = "KEY_P2PSETTING_DEFAULT";
	public static final String KEY_P2PSETTING_DEFAULT_FROM_USER = "KEY_P2PSETTING_DEFAULT_fromuser";
	public static final String KEY_P2PSETTING_DEFAULT_FROM_SERVER = "KEY_P2PSETTING_DEFAULT_fromServer";

	/**
	 * KEY_P2P_ENABLE_FROM_SERVER_ONCE is a boolean that defaults to false.
	 */
	public static final String KEY_P2P_ENABLE = "keyp2penable";
	public static final String KEY_P2P_ENABLE_FROM_SERVER_ONCE = "keyp2penablefromserveronce";
	/**
	 * Remote-config feature values. CLOUD_TIME_SHIFT and CLOUD_CATCHUP load as true when absent,
	 * while the plugin flags load as false.
	 */
	public static final String STARTUP_PLUGIN_INSTALL = "startup_plugin_install";
	public static final String APP_EXTERNAL_PLUGIN = "app_external_plugin";
	public static final String CHANNEL_REPORTING = "channel_reporting";
	public static final String CLOUD_TIME_SHIFT = "cloud_time_shift";
	public static final String CLOUD_CATCHUP = "cloud_catchup";
	public static final String CLOUD_RECENT_FAV = "cloud_recent_fav";
	public static final String CLOUD_RECENT_FAV_URL = "cloud_recent_fav_url";

	/**
	 * Uses SHOWHIDE_SERIES_CATEGORY, declared further down. This compiles because static final
	 * String constants may be referenced before their textual declaration. The default is false.
	 */
	public boolean isShowHideSeriesCategory() {
		return customPrefs.getBoolean(SHOWHIDE_SERIES_CATEGORY, false);
	}

	/**
	 * Stores an int, so getMultiscreenDefaultLayout must stay a getInt read. Reading a key with a
	 * different type from the one stored throws ClassCastException.
	 */
	public void setMultiscreenDefaultLayout(int value) {
		settingsEditor.putInt(MULTISCREEN_DEFAULT_LAYOUT, value);
		// commit writes to disk on the calling thread before it returns, so a read right after
		// this call sees the new value.
		settingsEditor.commit();
	}

	public void setUniversalAppCode(String value) {
		settingsEditor.putString(UNIVERSAL_APP_CODE, value);
		settingsEditor.commit();
	}

	/**
	 * Defaults to true: with nothing saved, the daily EPG refresh counts as enabled.
	 */
	public boolean isUpdateDailyEpg() {
		return settingsPrefs.getBoolean(UPDATE_DAILY_EPG, true);
	}

	/**
	 * Returns null both before any code is saved and after clearSmartTvCode, so callers can test
	 * for null to learn whether a code exists.
	 */
	public String getSmartTvCode() {
		return customPrefs.getString(KEY_SMART_TV_CODE, null);
	}

	public static final String SHOWHIDE_ARCHIVE_LIVETV_CHANNEL = "showhide_archive_livetv_channel";
	public static final String SHOWHIDE_ARCHIVE_LIVETV_CHANNEL247 = "showhide_archive_livetv_channel247";
	public static final String SHOWHIDE_ARCHIVE_CATCHUP = "showhide_archive_catchup";
	public static final String SHOWHIDE_ARCHIVE_EPG = "showhide_archive_epg";
	public static final String SHOWHIDE_ARCHIVE_LIVETV = "showhide_archive_livetv";
	public static final String SHOWHIDE_ARCHIVE_LIVETV247 = "showhide_archive_livetv247";
	public static final String SHOWHIDE_ARCHIVE_MOVIE = "showhide_archive_movie";
	public static final String SHOWHIDE_ARCHIVE_SERIES = "showhide_archive_series";
	public static final String SHOWHIDE_TV_CATEGORY = "showhide_tv_category";
	public static final String SHOWHIDE_TV_CATEGORY247 = "showhide_tv_category247";
	public static final String SHOWHIDE_MOVIE_CATEGORY = "showhide_movie_category";
	public static final String SHOWHIDE_SERIES_CATEGORY = "showhide_series_category";

	/**
	 * Writes to customPrefs, not settingsPrefs, so clearDefaultPrefs and clearOnlinePrefs leave it
	 * as it is.
	 */
	public void setDeviceLayoutSelection(boolean value) {
		customEditor.putBoolean(DEVICE_LAYOUT_SELECTION, value);
		customEditor.commit();
	}

	public void setDefaultMoviesSort(boolean value) {
		settingsEditor.putBoolean(DEFAULT_MOVIES_SORT, value);
		settingsEditor.commit();
	}

	public boolean isUpdateDailyMovies() {
		return settingsPrefs.getBoolean(UPDATE_DAILY_MOVIES, true);
	}

	public boolean isStartOnBootUp() {
		return settingsPrefs.getBoolean(START_ON_BOOT_UP, false);
	}

	/**
	 * Overwrites the previous date string. No format is enforced here; getLastEpgUpdateDate
	 * returns exactly what was stored, or "" if nothing was.
	 */
	public void setLastEpgUpdateDate(String value) {
		customEditor.putString(LAST_EPG_UPDATE_DATE, value);
		customEditor.commit();
	}

	public void setDefaultSeriesSort(boolean value) {
		settingsEditor.putBoolean(DEFAULT_SERIES_SORT, value);
		settingsEditor.commit();
	}

	public boolean isUpdateDailyLive() {
		return settingsPrefs.getBoolean(UPDATE_DAILY_LIVE, true);
	}

	/**
	 * Falls back to AppConstants.TS until a format has been chosen.
	 */
	public String getStreamFormat() {
		return settingsPrefs.getString(STREAM_FORMAT, AppConstants.TS);
	}

	/**
	 * Stored as a string in customPrefs. getExternalStorageUri returns null until this runs.
	 */
	public void setExternalStorageUri(String value) {
		customEditor.putString(KEY_EXTERNAL_STORAGE_URI, value);
		customEditor.commit();
	}

	/**
	 * Category sort for the 24/7 list. Its getter defaults to 1, the same as the other category
	 * sorts.
	 */
	public void setCurrentlyLive247CatSort(int value) {
		settingsEditor.putInt(CURRENTLY_LIVE247_CAT_SORT, value);
		settingsEditor.commit();
	}

	public boolean isUpdateDailyLive247() {
		return settingsPrefs.getBoolean(UPDATE_DAILY_LIVE247, true);
	}

	/**
	 * Falls back to AppConstants.DEFAULT_TIME_FORMAT until setTimeFormat runs.
	 */
	public String getTimeFormat() {
		return settingsPrefs.getString(TIME_FORMAT, AppConstants.DEFAULT_TIME_FORMAT);
	}

	public void setLoginShown(boolean value) {
		customEditor.putBoolean(IS_LOGIN_SHOWN, value);
		customEditor.commit();
	}

	public void setCurrentlyLiveCatSort(int value) {
		settingsEditor.putInt(CURRENTLY_LIVE_CAT_SORT, value);
		settingsEditor.commit();
	}

	public boolean isUpdateDailyShows() {
		return settingsPrefs.getBoolean(UPDATE_DAILY_SHOWS, true);
	}

	/**
	 * Falls back to AppConstants.DEFAULT_TIME_ZONE until setTimeZone runs.
	 */
	public String getTimeZone() {
		return settingsPrefs.getString(TIME_ZONE, AppConstants.DEFAULT_TIME_ZONE);
	}

	public void setLanguageCode(String value) {
		customEditor.putString(KEY_LANGUAGE_CODE, value);
		customEditor.commit();
	}

	public void setCurrentlyMoviesCatSort(int value) {
		settingsEditor.putInt(CURRENTLY_MOVIES_CAT_SORT, value);
		settingsEditor.commit();
	}

	/**
	 * Returns "" when nothing has been saved.
	 */
	public String getBgImgs() {
		return customPrefs.getString(BG_IMGS, "");
	}

	/**
	 * Returns 0 before the first setTotalHttpDownload.
	 */
	public long getTotalHttpDownload() {
		return settingsPrefs.getLong(KEY_TOTALHTTPDOWNLOAD, 0);
	}

	public void setShowLanguageSelection(boolean value) {
		customEditor.putBoolean(KEY_SHOW_LANGUAGE_SELECTION, value);
		customEditor.commit();
	}

	public void setCurrentlyMoviesSort(int value) {
		settingsEditor.putInt(CURRENTLY_MOVIES_SORT, value);
		settingsEditor.commit();
	}

	/**
	 * Returns the stored set, or a new empty HashSet the first time. Android's SharedPreferences
	 * contract says a set it returns must not be modified in place, so callers copy it before
	 * editing and save the copy with setCurrentlyRecordingStringSet.
	 */
	public Set<String> getCurrentlyRecordingStringSet() {
		return customPrefs.getStringSet(CURRENTLY_RECORDING_STRING_SET, new HashSet<>());
	}

	public long getTotalP2pDownload() {
		return settingsPrefs.getLong(KEY_TOTALP2PDOWNLOAD, 0);
	}

	/**
	 * INTRO_LANG lives in settingsPrefs, and isIntroLang reads it with false as the default.
	 */
	public void setIntroLang(boolean value) {
		settingsEditor.putBoolean(INTRO_LANG, value);
		settingsEditor.commit();
	}

	public void setCurrentlySeriesCatSort(int value) {
		settingsEditor.putInt(CURRENTLY_SERIES_CAT_SORT, value);
		settingsEditor.commit();
	}

	/**
	 * With no saved value this returns FlowLayout.DEFAULT_LAYOUT, so the multiscreen view has a
	 * layout on first run.
	 */
	public int getMultiscreenDefaultLayout() {
		return settingsPrefs.getInt(MULTISCREEN_DEFAULT_LAYOUT, FlowLayout.DEFAULT_LAYOUT);
	}

	public long getTotalP2pUpload() {
		return settingsPrefs.getLong(KEY_TOTALP2PUPLOAD, 0);
	}

	public void setManualModeVpnPass(String value) {
		settingsEditor.putString(MY_MANUAL_MODE_VPN_PASS, value);
		settingsEditor.commit();
	}

	public void setCurrentlySeriesSort(int value) {
		settingsEditor.putInt(CURRENTLY_SERIES_SORT, value);
		settingsEditor.commit();
	}

	/**
	 * Reads customPrefs, where setDeviceLayoutSelection writes. The default is false.
	 */
	public boolean isDeviceLayoutSelection() {
		return customPrefs.getBoolean(DEVICE_LAYOUT_SELECTION, false);
	}

	public boolean isUsbOtgSelectedPath() {
		return settingsPrefs.getBoolean(USB_OTG_SELECTED_PATH, false);
	}

	public void setManualModeVpnUser(String value) {
		settingsEditor.putString(MY_MANUAL_MODE_VPN_USER, value);
		settingsEditor.commit();
	}

	public void setVpnMode(int value) {
		settingsEditor.putInt(MY_VPN_MODE, value);
		settingsEditor.commit();
	}

	/**
	 * Pairs with setLastEpgUpdateDate. It returns "" on a fresh install.
	 */
	public String getLastEpgUpdateDate() {
		return customPrefs.getString(LAST_EPG_UPDATE_DATE, "");
	}

	/**
	 * Returns null, not "", until setUniversalAppCode stores a value.
	 */
	public String getUniversalAppCode() {
		return settingsPrefs.getString(UNIVERSAL_APP_CODE, null);
	}

	public void setLastMovieUpdateDate(String value) {
		customEditor.putString(LAST_MOVIE_UPDATE_DATE, value);
		customEditor.commit();
	}

	public void setAutoLogin(boolean value) {
		customEditor.putBoolean(IS_AUTO_LOGIN, value);
		customEditor.commit();
	}

	/**
	 * Returns null until setExternalStorageUri runs, so a null result means no URI has been chosen
	 * yet.
	 */
	public String getExternalStorageUri() {
		return customPrefs.getString(KEY_EXTERNAL_STORAGE_URI, null);
	}

	public boolean isWantedLayout() {
		return settingsPrefs.getBoolean(WANTED_LAYOUT, false);
	}

	public void setMqttUsernameTopic(String value) {
		settingsEditor.putString(MQTT_USERNAME_TOPIC, value);
		settingsEditor.commit();
	}

	public void setBgImgs(String value) {
		customEditor.putString(BG_IMGS, value);
		customEditor.commit();
	}

	/**
	 * False until setLoginShown(true) has been committed.
	 */
	public boolean isLoginShown() {
		return customPrefs.getBoolean(IS_LOGIN_SHOWN, false);
	}

	public boolean isDefaultMoviesSort() {
		return settingsPrefs.getBoolean(DEFAULT_MOVIES_SORT, false);
	}

	public void setStoreNotificationModel(String value) {
		customEditor.putString(STORE_NOTIFICATION_MODEL, value);
		customEditor.commit();
	}

	public void setCodeModeCodeInPref(String value) {
		customEditor.putString(CODE_MODE_CODE_IN_PREF, value);
		customEditor.commit();
	}

	/**
	 * Returns "en" until setLanguageCode stores another code.
	 */
	public String getLanguageCode() {
		return customPrefs.getString(KEY_LANGUAGE_CODE, "en");
	}

	public boolean isDefaultSeriesSort() {
		return settingsPrefs.getBoolean(DEFAULT_SERIES_SORT, false);
	}

	public void setP2pSettingDefault(boolean value) {
		settingsEditor.putBoolean(KEY_P2PSETTING_DEFAULT, value);
		settingsEditor.commit();
	}

	public void setPassInPrefCustom(String value) {
		customEditor.putString(PASS_IN_PREF_CUSTOM, value);
		customEditor.commit();
	}

	public boolean isIntroLang() {
		return settingsPrefs.getBoolean(INTRO_LANG, false);
	}

	/**
	 * Returns 1 when no sort has been chosen for the 24/7 categories.
	 */
	public int getCurrentlyLive247CatSort() {
		return settingsPrefs.getInt(CURRENTLY_LIVE247_CAT_SORT, 1);
	}

	public void setP2pSettingDefaultFromUser(boolean value) {
		settingsEditor.putBoolean(KEY_P2PSETTING_DEFAULT_FROM_USER, value);
		settingsEditor.commit();
	}

	public void setUserNameInPrefCustom(String value) {
		customEditor.putString(U_NAME_IN_PREF_CUSTOM, value);
		customEditor.commit();
	}

	public boolean isShowLanguageSelection() {
		return customPrefs.getBoolean(KEY_SHOW_LANGUAGE_SELECTION, false);
	}

	public int getCurrentlyLiveCatSort() {
		return settingsPrefs.getInt(CURRENTLY_LIVE_CAT_SORT, 1);
	}

	public void setP2pSettingDefaultFromServer(boolean value) {
		settingsEditor.putBoolean(KEY_P2PSETTING_DEFAULT_FROM_SERVER, value);
		settingsEditor.commit();
	}

	public void setExtPlayerArn(boolean value) {
		customEditor.putBoolean(SET_EXT_PLAYER_ARN, value);
		customEditor.commit();
	}

	/**
	 * Returns "" before a manual VPN password is saved.
	 */
	public String getManualModeVpnPass() {
		return settingsPrefs.getString(MY_MANUAL_MODE_VPN_PASS, "");
	}

	public int getCurrentlyMoviesCatSort() {
		return settingsPrefs.getInt(CURRENTLY_MOVIES_CAT_SORT, 1);
	}

	/**
	 * Accepts any string. A null value removes the key, because Editor.putString(key, null) acts
	 * as remove, and getParentalControlPassword then returns null again.
	 */
	public void setParentalControlPassword(String value) {
		settingsEditor.putString(PARENTAL_CONTROL_PASSWORD, value);
		settingsEditor.commit();
	}

	public void setIntroCompleted(boolean value) {
		settingsEditor.putBoolean(INTRO_COMPLATED, value);
		settingsEditor.commit();
	}

	public String getManualModeVpnUser() {
		return settingsPrefs.getString(MY_MANUAL_MODE_VPN_USER, "");
	}

	/**
	 * Falls back to SortOrder.DEFAULT_ORDER, unlike the category sort getters, which fall back to
	 * 1.
	 */
	public int getCurrentlyMoviesSort() {
		return settingsPrefs.getInt(CURRENTLY_MOVIES_SORT, SortOrder.DEFAULT_ORDER);
	}

	/**
	 * Stores the player choice as a string. getPlayerFor247 returns AppConstants.PLAY until this
	 * runs.
	 */
	public void setPlayerFor247(String value) {
		settingsEditor.putString(PLAYER_FOR_247, value);
		settingsEditor.commit();
	}

	public void setIntroVideo(boolean value) {
		settingsEditor.putBoolean(INTRO_VIDEO, value);
		settingsEditor.commit();
	}

	public String getLastMovieUpdateDate() {
		return customPrefs.getString(LAST_MOVIE_UPDATE_DATE, "");
	}

	public int getCurrentlySeriesCatSort() {
		return settingsPrefs.getInt(CURRENTLY_SERIES_CAT_SORT, 1);
	}

	public void setPlayerForCatchup(String value) {
		settingsEditor.putString(PLAYER_FOR_CATCHUP, value);
		settingsEditor.commit();
	}

	public void setStartOnBootUpShowed(boolean value) {
		settingsEditor.putBoolean(START_ON_BOOT_UP_SHOWED, value);
		settingsEditor.commit();
	}

	/**
	 * Returns "" until setMqttUsernameTopic stores a topic.
	 */
	public String getMqttUsernameTopic() {
		return settingsPrefs.getString(MQTT_USERNAME_TOPIC, "");
	}

	public int getCurrentlySeriesSort() {
		return settingsPrefs.getInt(CURRENTLY_SERIES_SORT, SortOrder.DEFAULT_ORDER);
	}

	public void setPlayerForCloudShift(String value) {
		settingsEditor.putString(PLAYER_FOR_CLOUDSHIFT, value);
		settingsEditor.commit();
	}

	public void setP2pEnable(boolean value) {
		settingsEditor.putBoolean(KEY_P2P_ENABLE, value);
		settingsEditor.commit();
	}

	public String getStoreNotificationModel() {
		return customPrefs.getString(STORE_NOTIFICATION_MODEL, "");
	}

	/**
	 * Returns mode 0 on a fresh install.
	 */
	public int getVpnMode() {
		return settingsPrefs.getInt(MY_VPN_MODE, 0);
	}

	public void setPlayerForEpg(String value) {
		settingsEditor.putString(PLAYER_FOR_EPG, value);
		settingsEditor.commit();
	}

	public void setP2pEnableFromServerOnce(boolean value) {
		settingsEditor.putBoolean(KEY_P2P_ENABLE_FROM_SERVER_ONCE, value);
		settingsEditor.commit();
	}

	/**
	 * Builds a user only when a user id is stored in onlinePrefs. With no id (fresh install, or
	 * after clearOnlinePrefs) the method returns null, so callers must handle null.
	 */
	public OnlineUserModel getOnlineUser() {
		OnlineUserModel user = null;
		// The presence of the id alone decides whether a user exists. The other fields are then
		// read with their own defaults even if saveOnlineUser never stored them.
		if (onlinePrefs.getString(KEY_ONLINE_USER_ID, null) != null) {
			user = new OnlineUserModel();
			user.setUserId(onlinePrefs.getString(KEY_ONLINE_USER_ID, null));
			// Reads KEY_APP_TYPE from onlinePrefs, where saveOnlineUser writes it. If the stored
			// value is missing, the fixed label given here is used instead.
			user.setApp_type(
					onlinePrefs.getString(KEY_APP_TYPE, "Purple IPTV"));
			// Private access and premium both default to false, so a partly stored user gets no
			// extra rights.
			user.setPrivateAccess(onlinePrefs.getBoolean(KEY_PRIVATE_ACCESS, false));
			user.setPremium(onlinePrefs.getBoolean(ONLINE_USER_PREMIUM, false));

		}
		// Null when no user id was stored, otherwise a model filled from onlinePrefs.
		return user;
	}

	public String getCodeModeCodeInPref() {
		return customPrefs.getString(CODE_MODE_CODE_IN_PREF, "");
	}

	public void setPlayerForLiveTv(String value) {
		settingsEditor.putString(PLAYER_FOR_LIVETV, value);
		settingsEditor.commit();
	}

	public void setPassInPrefXtream(String value) {
		customEditor.putString(PASS_IN_PREF_XTREAM, value);
		customEditor.commit();
	}

	public boolean isP2pSettingDefault() {
		return settingsPrefs.getBoolean(KEY_P2PSETTING_DEFAULT, false);
	}

	public String getPassInPrefCustom() {
		return customPrefs.getString(PASS_IN_PREF_CUSTOM, "");
	}

	public void setPlayerForMovie(String value) {
		settingsEditor.putString(PLAYER_FOR_MOVIE, value);
		settingsEditor.commit();
	}

	/**
	 * Stores the whole configuration as one string. This leaves the per-field keys written by
	 * saveRemoteConfig as they were, so loadRemoteConfig does not see this value.
	 */
	public void setRemoteConfig(String value) {
		customEditor.putString(KEREMOTECONFIG, value);
		customEditor.commit();
	}

	public boolean isP2pSettingDefaultFromUser() {
		return settingsPrefs.getBoolean(KEY_P2PSETTING_DEFAULT_FROM_USER, false);
	}

	public String getUserNameInPrefCustom() {
		return customPrefs.getString(U_NAME_IN_PREF_CUSTOM, "");
	}

	/**
	 * Writes the same PLAYER_FOR_EPG key as setPlayerForEpg, so both calls set the value that
	 * getPlayerForEpg returns.
	 */
	public void setPlayerForEpgCopy(String value) {
		settingsEditor.putString(PLAYER_FOR_EPG, value);
		settingsEditor.commit();
	}

	public void setUserNameInPrefXtream(String value) {
		customEditor.putString(U_NAME_IN_PREF_XTREAM, value);
		customEditor.commit();
	}

	public boolean isP2pSettingDefaultFromServer() {
		return settingsPrefs.getBoolean(KEY_P2PSETTING_DEFAULT_FROM_SERVER, false);
	}

	public boolean isExtPlayerArn() {
		return customPrefs.getBoolean(SET_EXT_PLAYER_ARN, false);
	}

	public void setPlayerForSeries(String value) {
		settingsEditor.putString(PLAYER_FOR_SERIES, value);
		settingsEditor.commit();
	}

	public void setAutoConnectVpnOnStart(boolean value) {
		settingsEditor.putBoolean(AUTO_CONNECT_VPN_ON_START, value);
		settingsEditor.commit();
	}

	/**
	 * Returns null when no password is set, which lets callers tell this case from an empty
	 * string.
	 */
	public String getParentalControlPassword() {
		return settingsPrefs.getString(PARENTAL_CONTROL_PASSWORD, null);
	}

	public boolean isAutoLogin() {
		return customPrefs.getBoolean(IS_AUTO_LOGIN, false);
	}

	public void setIntroPlugin(boolean value) {
		settingsEditor.putBoolean(INTRO_PLUGIN, value);
		settingsEditor.commit();
	}

	public void setMultiscreenLayoutDialog(boolean value) {
		settingsEditor.putBoolean(MULTISCREEN_LAYOUT_DIALOG, value);
		settingsEditor.commit();
	}

	/**
	 * Defaults to true until setCatchupUrlOption(false) is committed.
	 */
	public boolean isCatchupUrlOption() {
		return settingsPrefs.getBoolean(CATCHUP_URL_OPTION, true);
	}

	public boolean isPermissionDialogShown() {
		return settingsPrefs.getBoolean(PERMISSION_DIALOG_SHOWN, false);
	}

	public boolean isIntroCompleted() {
		return settingsPrefs.getBoolean(INTRO_COMPLATED, false);
	}

	public void setRecordingStoragePath(String value) {
		customEditor.putString(KEY_RECORDING_STORAGE_PATH, value);
		customEditor.commit();
	}

	public void setStartOnBootUp(boolean value) {
		settingsEditor.putBoolean(START_ON_BOOT_UP, value);
		settingsEditor.commit();
	}

	/**
	 * Defaults to true: the archive dialog counts as due until setShowFirstArchiveDig(false) is
	 * committed.
	 */
	public boolean isShowFirstArchiveDig() {
		return settingsPrefs.getBoolean(SHOW_FIRST_ARCHIVE_DIG, true);
	}

	/**
	 * The player getters all fall back to AppConstants.PLAY when no choice has been saved.
	 */
	public String getPlayerFor247() {
		return settingsPrefs.getString(PLAYER_FOR_247, AppConstants.PLAY);
	}

	public boolean isIntroVideo() {
		return settingsPrefs.getBoolean(INTRO_VIDEO, false);
	}

	/**
	 * Stored as a long in customPrefs. getLastRewardedAdTime returns -1 when this has never run.
	 */
	public void setLastRewardedAdTime(long value) {
		customEditor.putLong(KEY_LAST_REWARDED_AD_TIME, value);
		customEditor.commit();
	}

	/**
	 * Writes the four user fields with one commit, so a reader sees either all of them or none.
	 * The user must not be null. A null user id is passed to putString, which removes the key, and
	 * getOnlineUser then returns null.
	 */
	public void saveOnlineUser(OnlineUserModel user) {
		onlineEditor.putString(KEY_ONLINE_USER_ID, user.getUserId());
		onlineEditor.putString(KEY_APP_TYPE, user.getApp_type());
		// These booleans go to onlinePrefs, so clearOnlinePrefs removes them together with the id.
		onlineEditor.putBoolean(KEY_PRIVATE_ACCESS, user.isPrivateAccess());
		onlineEditor.putBoolean(ONLINE_USER_PREMIUM, user.isPremium());
		onlineEditor.commit();
	}

	public boolean isShowFirstArchiveDigMovies() {
		return settingsPrefs.getBoolean(SHOW_FIRST_ARCHIVE_DIG_MOVIES, true);
	}

	public String getPlayerForCatchup() {
		return settingsPrefs.getString(PLAYER_FOR_CATCHUP, AppConstants.PLAY);
	}

	public boolean isStartOnBootUpShowed() {
		return settingsPrefs.getBoolean(START_ON_BOOT_UP_SHOWED, false);
	}

	public void setShowHideArchiveCatchup(boolean value) {
		customEditor.putBoolean(SHOWHIDE_ARCHIVE_CATCHUP, value);
		customEditor.commit();
	}

	/**
	 * Copies each config field into customPrefs with puts of matching types, then commits once at
	 * the end. loadRemoteConfig reads the same keys back, so a field added here needs a matching
	 * read there, with the same key and type, or it will not survive a restart.
	 */
	public void saveRemoteConfig(RemoteConfigModel remoteConfig) {
		customEditor.putString(PLUGIN_LIST, remoteConfig.getPluginlist());
		customEditor.putBoolean(SHOW_ADS, remoteConfig.isShowAds());
		// ENC_LEVEL goes in as a long. loadRemoteConfig reads it with getLong and a default of -1,
		// and the two types have to stay the same.
		customEditor.putLong(ENC_LEVEL, remoteConfig.getEnc_level());
		customEditor.putBoolean(IS_SUBSCRIBED, remoteConfig.isIs_subscribed());
		customEditor.putString(PACKAGE_NAME, remoteConfig.getPackage_name());
		customEditor.putString(GOOGLE_APP_AD_ID, remoteConfig.getGoogleAppAdId());
		customEditor.putString(GOOGLE_INTERSTITIAL_AD_ID,
				remoteConfig.getGoogleInterstitialAdID());
		customEditor.putString(GOOGLE_BANNER_AD_ID, remoteConfig.getGoogleBannerAdId());
		customEditor.putString(GOOGLE_REWARDED_AD_ID,
				remoteConfig.getGoogleRewardedAdId());

		customEditor.putString(ONLINE_LOGIN, remoteConfig.getOnlineLogin());
		customEditor.putString(ONLINE_REGISTER, remoteConfig.getOnlineRegister());
		customEditor.putString(ONLINE_ADD_M3U_LIST, remoteConfig.getOnlineAddM3uList());
		customEditor.putString(ONLINE_ADD_XSTREAM_LIST,
				remoteConfig.getOnlineAddXstreamList());
		customEditor.putString(ONLINE_GET_LIST, remoteConfig.getOnlineGetList());
		customEditor.putString(ONLINE_DELETE_LIST_ITEM,
				remoteConfig.getOnlineDeleteListItem());
		customEditor.putString(ONLINE_UPDATE_M3U_EPG_URL,
				remoteConfig.getOnlineUpdateM3uEpgUrl());
		// The header value and header key are stored under separate keys and loaded back into
		// separate fields, so their order here does not matter.
		customEditor.putString(ONLINE_HEADER_VALUE, remoteConfig.getOnlineHeaderValue());
		customEditor.putString(ONLINE_HEADER_KEY, remoteConfig.getOnlineHeaderKey());

		customEditor.putString(YANDEX_KEY, remoteConfig.getYandexKey());

		customEditor.putString(STARTUP_MSG, remoteConfig.getStartupMsg());
		customEditor.putBoolean(VERSION_FORCE_UPDATE,
				remoteConfig.isVersion_force_update());
		customEditor.putString(VERSION_MESSAGE, remoteConfig.getVersion_message());
		customEditor.putString(VERSION_URL, remoteConfig.getVersion_url());
		customEditor.putString(VERSION_URL_APK, remoteConfig.getVersion_url_apk());
		customEditor.putString(VERSION_NAME, remoteConfig.getVersion_name());
		// VERSION_CODE is a long. On load it defaults to 1 when nothing was stored.
		customEditor.putLong(VERSION_CODE, remoteConfig.getVersion_code());

		customEditor.putString(WEB_PRIVACY_POLICY, remoteConfig.getWeb_privacy_policy());
		customEditor.putString(IMDB_API, remoteConfig.getImdb_api());
		customEditor.putString(IMDB_IMAGE_API, remoteConfig.getImdb_image_api());
		customEditor.putString(TRAKT_API_KEY, remoteConfig.getTrakt_api_key());
		customEditor.putString(DOMAIN_URL, remoteConfig.getDomain_url());
		customEditor.putString(PORTAL_URL, remoteConfig.getPortal_url());

		customEditor.putBoolean(IS_PRIVATE_ACCESS_ON,
				remoteConfig.isIs_private_access_on());
		// APP_TYPE ("app_type") is a different key from KEY_APP_TYPE, so this does not overwrite
		// the value from setAppType.
		customEditor.putString(APP_TYPE, remoteConfig.getApp_type());
		customEditor.putString(EXPIRE_DATE, remoteConfig.getExpire_Date());
		customEditor.putString(PRIVATE_DOMAIN_URL, remoteConfig.getPrivate_domain_url());

		customEditor.putString(PRIVATE_4K_URL, remoteConfig.getPrivate_4k_url());
		customEditor.putString(PRIVATE_4K_GDRIVE_API_KEY,
				remoteConfig.getPrivate_4k_gdrive_api_key());
		customEditor.putBoolean(IS_4K_ON, remoteConfig.isIs_4k_on());
		customEditor.putBoolean(IS_VPN_ON, remoteConfig.isIs_vpn_on());
		customEditor.putBoolean(IS_CAST_ON, remoteConfig.isIs_cast_on());
		customEditor.putBoolean(IS_REMOTE_SUPPORT, remoteConfig.isIs_remote_support());
		customEditor.putBoolean(SHOW_DEVICE_Type, remoteConfig.isShow_device_type());
		customEditor.putString(VPN_URL, remoteConfig.getVpn_url());
		customEditor.putString(VPN_GATE_URL, remoteConfig.getVpn_gate_url());
		customEditor.putString(VPN_GATE_ID, remoteConfig.getVpn_gate_id());

		customEditor.putString(VPN_USER_NAME, remoteConfig.getVpn_user_name());
		customEditor.putString(VPN_PASSWORD, remoteConfig.getVpn_password());

		// APP_IMAGE is stored as a boolean, and loadRemoteConfig reads it with getBoolean,
		// defaulting to false.
		customEditor.putBoolean(APP_IMAGE, remoteConfig.isApp_img());
		customEditor.putString(BACK_IMAGE, remoteConfig.getBack_image());
		customEditor.putString(APP_LOGO, remoteConfig.getApp_logo());
		customEditor.putString(APP_TV_BANNER, remoteConfig.getApp_tv_banner());
		customEditor.putString(SPLASH_IMAGE, remoteConfig.getSplash_image());
		customEditor.putString(APP_MOBILE_ICON, remoteConfig.getApp_mobile_icon());

		customEditor.putString(SLACK_TOKEN, remoteConfig.getSlack_token());

		customEditor.putString(SUB_PRODUCT_ID, remoteConfig.getSub_product_id());
		customEditor.putString(SUB_LICENCE_KEY, remoteConfig.getSub_licence_key());
		customEditor.putBoolean(SUB_IN_APP_STATUS, remoteConfig.getSub_in_app_status());
		customEditor.putString(MAIN_CONFIG_URL, remoteConfig.getMain_config_url());

		customEditor.putString(ABOUT_NAME, remoteConfig.getAbout_name());
		customEditor.putString(ABOUT_DESCRIPTION, remoteConfig.getAbout_description());
		customEditor.putString(ABOUT_DEVELOPED, remoteConfig.getAbout_developed());
		customEditor.putString(ABOUT_SKYPE, remoteConfig.getAbout_skype());
		customEditor.putString(ABOUT_WHATSAPP, remoteConfig.getAbout_whatsapp());
		customEditor.putString(ABOUT_TELEGRAM, remoteConfig.getAbout_telegram());

		customEditor.putString(SUPPORT_EMAIL, remoteConfig.getSupport_email());
		customEditor.putString(SUPPORT_SKYPE, remoteConfig.getSupport_skype());
		customEditor.putString(SUPPORT_WEB, remoteConfig.getSupport_web());

		customEditor.putString(SUPPORT_EMAIL, remoteConfig.getSupport_email());
		customEditor.putString(SUPPORT_WHATSAPP, remoteConfig.getSupport_whatsapp());
		customEditor.putString(SUPPORT_TELEGRAM, remoteConfig.getSupport_telegram());

		customEditor.putString(BASE_M3U_TOJSON_CONVERTER,
				remoteConfig.getBase_m3u_to_json_converter());

		customEditor.putString(BACKGROUND_COLOR,
				remoteConfig.getBackground_orverlay_color_code());
		// The image set is stored whole. A null set removes the key, because putStringSet(key,
		// null) acts as remove, and loadRemoteConfig then reads null.
		customEditor.putStringSet(BACKGROUND_IMAGE_ARRAY,
				remoteConfig.getImageBackArray());
		customEditor.putBoolean(BACKGROUND_AUTO_CHANGE,
				remoteConfig.isBackground_auto_change());
		customEditor.putBoolean(BACKGROUND_MANUAL_CHANGE,
				remoteConfig.isBackground_mannual_change());
		customEditor.putBoolean(BACKGROUND_SHOW_WIFI, remoteConfig.isShowWIFI());
		customEditor.putBoolean(BACKGROUND_SHOW_SETTINGS, remoteConfig.isShowSettings());
		customEditor.putBoolean(PRIVATE_MENU, remoteConfig.isPrivate_menu());
		// The DNS list is a string set as well. It is missing from a load (null) until a config
		// containing it has been saved.
		customEditor.putStringSet(DNS_LIST, remoteConfig.getDnsArray());

		customEditor.putString(APP_MODE, remoteConfig.getApp_mode());
		customEditor.putBoolean(BACKGROUND_SHOW_APP, remoteConfig.isShowAppList());
		customEditor.putString(THEME_DEFAULT_LAYOUT, remoteConfig.getTheme_default_layout());
		customEditor.putString(THEME_MENU_IMAGE_STATUS,
				remoteConfig.getTheme_menu_image_status());
		customEditor.putString(THEME_LIVE_TV, remoteConfig.getTheme_live_tv());
		customEditor.putString(THEME_EPG_GUIDE, remoteConfig.getTheme_epg_guide());
		customEditor.putString(THEME_MOVIES, remoteConfig.getTheme_movies());
		customEditor.putString(THEME_SERIES, remoteConfig.getTheme_series());

		customEditor.putString(THEME_VPN, remoteConfig.getTheme_vpn());
		customEditor.putString(THEME_FAVORITE, remoteConfig.getTheme_favorite());
		customEditor.putString(THEME_RECORDING, remoteConfig.getTheme_recording());
		customEditor.putString(THEME_MULTI_SCREEN, remoteConfig.getTheme_multi_screen());
		customEditor.putString(THEME_CATCHUP, remoteConfig.getTheme_catchup());
		customEditor.putString(THEME_APP_SETTINGS, remoteConfig.getTheme_app_settings());
		customEditor.putString(THEME_SYSTEM_SETTINGS,
				remoteConfig.getTheme_system_settings());
		customEditor.putString(THEME_SEARCH, remoteConfig.getTheme_search());
		customEditor.putString(THEME_RECENT, remoteConfig.getTheme_recent());
		customEditor.putString(THEME_ACCOUNT_INFO, remoteConfig.getTheme_account_info());
		customEditor.putString(THEME_STREAM_FORMAT,
				remoteConfig.getTheme_stream_format());
		customEditor.putString(THEME_PARENT_CONTROL,
				remoteConfig.getTheme_parent_control());
		customEditor.putString(THEME_PLAYER_SELECTION,
				remoteConfig.getTheme_player_selection());
		customEditor.putString(THEME_EXTERNAL_PLAYER,
				remoteConfig.getTheme_external_player());
		customEditor.putString(THEME_SHARE_SCREEN, remoteConfig.getTheme_share_screen());
		customEditor.putString(THEME_TIME_FORMAT, remoteConfig.getTheme_time_format());
		customEditor.putString(THEME_CLEAR_CACHE, remoteConfig.getTheme_clear_cache());
		customEditor.putString(THEME_CHANGE_LANGUAGE,
				remoteConfig.getTheme_change_language());
		customEditor.putString(THEME_PRIVACY_POLICY,
				remoteConfig.getTheme_privacy_policy());
		customEditor.putString(THEME_SUPPORT, remoteConfig.getTheme_support());
		customEditor.putString(THEME_CHECK_UPDATE, remoteConfig.getTheme_check_update());
		customEditor.putString(THEME_SPEED_TEST, remoteConfig.getTheme_speed_test());
		customEditor.putString(THEME_GENERAL_SETTING,
				remoteConfig.getTheme_general_setting());
		customEditor.putString(THEME_DEVICE_TYPE, remoteConfig.getTheme_device_type());

		customEditor.putBoolean(CLOUD_TIME_SHIFT, remoteConfig.isCloudTimeShift());
		customEditor.putBoolean(CLOUD_CATCHUP, remoteConfig.isCloudcatchup());

		// The ticker and play flags are booleans. On load each of them defaults to false.
		customEditor.putBoolean(DASHBOARD_TICKER, remoteConfig.getDashbord_ticker());
		customEditor.putBoolean(LOGIN_TICKER, remoteConfig.isLogin_ticker());
		customEditor.putBoolean(DEFAULT_PLAY, remoteConfig.isDefault_play());
		customEditor.putBoolean(RECENT_PLAY, remoteConfig.isRecent_play());
		customEditor.putBoolean(SHOW_LANGUAGE_SELECTION_NEW,
				remoteConfig.isShow_language_selection());

		customEditor.putString(CLOUD_RECENT_FAV_URL,
				remoteConfig.getCloud_recent_fav_url());
		customEditor.putString(CLOUD_RECENT_FAV, remoteConfig.getCloud_recent_fav());

		customEditor.putBoolean(IS_REMINDER_ENABLE, remoteConfig.getRemind_me());
		customEditor.putBoolean(CLOUD_RECORDING, remoteConfig.isCloud_recording());

		customEditor.putBoolean(APP_EXTERNAL_PLUGIN, remoteConfig.isApp_external_plugin());
		customEditor.putBoolean(STARTUP_PLUGIN_INSTALL,
				remoteConfig.isStartup_plugin_install());
		customEditor.putString(CHAT_URLS, remoteConfig.getChat_url());
		customEditor.putString(CHANNEL_REPORTING, remoteConfig.getChannel_reporting());

		// A single commit writes every put above in one step. If it fails, none of the new values
		// are stored, and the next commit on this editor writes the pending puts.
		customEditor.commit();
	}

	public boolean isShowFirstArchiveDigSeries() {
		return settingsPrefs.getBoolean(SHOW_FIRST_ARCHIVE_DIG_SERIES, true);
	}

	public String getPlayerForCloudShift() {
		return settingsPrefs.getString(PLAYER_FOR_CLOUDSHIFT, AppConstants.PLAY);
	}

	/**
	 * Defaults to false, so P2P stays off until setP2pEnable(true) runs.
	 */
	public boolean isP2pEnable() {
		return settingsPrefs.getBoolean(KEY_P2P_ENABLE, false);
	}

	public void setShowHideArchiveEpg(boolean value) {
		customEditor.putBoolean(SHOWHIDE_ARCHIVE_EPG, value);
		customEditor.commit();
	}

	/**
	 * Defaults to true: with nothing saved, the multiscreen layout dialog counts as due.
	 */
	public boolean isMultiscreenLayoutDialog() {
		return settingsPrefs.getBoolean(MULTISCREEN_LAYOUT_DIALOG, true);
	}

	/**
	 * Defaults to true, while the with-EPG variants below default to false.
	 */
	public boolean isGenSetShowAllCh() {
		return settingsPrefs.getBoolean(GENSET_SHOW_ALL_CH, true);
	}

	public String getPlayerForEpg() {
		return settingsPrefs.getString(PLAYER_FOR_EPG, AppConstants.PLAY);
	}

	public boolean isP2pEnableFromServerOnce() {
		return settingsPrefs.getBoolean(KEY_P2P_ENABLE_FROM_SERVER_ONCE, false);
	}

	public void setShowHideArchiveLiveTv(boolean value) {
		customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV, value);
		customEditor.commit();
	}

	public void setWantedLayout(boolean value) {
		settingsEditor.putBoolean(WANTED_LAYOUT, value);
		settingsEditor.commit();
	}

	public boolean isGenSetShowAllChWithEpg() {
		return settingsPrefs.getBoolean(GENSET_SHOW_ALL_CH_WITH_EPG, false);
	}

	public String getPlayerForLiveTv() {
		return settingsPrefs.getString(PLAYER_FOR_LIVETV, AppConstants.PLAY);
	}

	public String getPassInPrefXtream() {
		return customPrefs.getString(PASS_IN_PREF_XTREAM, "");
	}

	public void setShowHideArchiveLiveTv247(boolean value) {
		customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV247, value);
		customEditor.commit();
	}

	public boolean isGenSetShowAllChWithEpg247() {
		return settingsPrefs.getBoolean(GENSET_SHOW_ALL_CH_WITH_EPG247, false);
	}

	public String getPlayerForMovie() {
		return settingsPrefs.getString(PLAYER_FOR_MOVIE, AppConstants.PLAY);
	}

	/**
	 * Returns "" when setRemoteConfig has never stored a string.
	 */
	public String getRemoteConfigRaw() {
		return customPrefs.getString(KEREMOTECONFIG, "");
	}

	public void setShowHideArchiveLiveTvChannel(boolean value) {
		customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL, value);
		customEditor.commit();
	}

	public boolean isSetEpgPopup() {
		return customPrefs.getBoolean(SET_EPG_POPUP, false);
	}

	public String getPlayerForPrivateMedia() {
		return settingsPrefs.getString(PLAYER_FOR_PRIVATE_MEDIA, AppConstants.PLAY);
	}

	public String getUserNameInPrefXtream() {
		return customPrefs.getString(U_NAME_IN_PREF_XTREAM, "");
	}

	public void setShowHideArchiveLiveTvChannel247(boolean value) {
		customEditor.putBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL247, value);
		customEditor.commit();
	}

	public void setShowFirstArchiveDig(boolean value) {
		settingsEditor.putBoolean(SHOW_FIRST_ARCHIVE_DIG, value);
		settingsEditor.commit();
	}

	public String getPlayerForSeries() {
		return settingsPrefs.getString(PLAYER_FOR_SERIES, AppConstants.PLAY);
	}

	public boolean isAutoConnectVpnOnStart() {
		return settingsPrefs.getBoolean(AUTO_CONNECT_VPN_ON_START, false);
	}

	public void setShowHideArchiveMovie(boolean value) {
		customEditor.putBoolean(SHOWHIDE_ARCHIVE_MOVIE, value);
		customEditor.commit();
	}

	public void setShowFirstArchiveDigMovies(boolean value) {
		settingsEditor.putBoolean(SHOW_FIRST_ARCHIVE_DIG_MOVIES, value);
		settingsEditor.commit();
	}

	public boolean isIntroPlugin() {
		return settingsPrefs.getBoolean(INTRO_PLUGIN, false);
	}

	/**
	 * Writes KEY_APP_TYPE in customPrefs. saveOnlineUser writes the same key in onlinePrefs, so
	 * the two values are independent and clearOnlinePrefs leaves this one as it is.
	 */
	public void setAppType(String type) {
		customEditor.putString(KEY_APP_TYPE, type);
		customEditor.commit();
	}

	public void setShowHideArchiveSeries(boolean value) {
		customEditor.putBoolean(SHOWHIDE_ARCHIVE_SERIES, value);
		customEditor.commit();
	}

	public void setShowFirstArchiveDigSeries(boolean value) {
		settingsEditor.putBoolean(SHOW_FIRST_ARCHIVE_DIG_SERIES, value);
		settingsEditor.commit();
	}

	/**
	 * A stored path wins. Otherwise the path is built from the device's external storage root plus
	 * the app's string resource. For example, a root of /storage/emulated/0 gives
	 * /storage/emulated/0/ followed by that resource.
	 */
	public String getRecordingStoragePath() {
		// The default is built on every call, even when a stored path will be returned, so
		// external storage and the Context have to be reachable here.
		String defaultPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/" + context.getString(R.string.defaultrecordpath);
		String path = customPrefs.getString(KEY_RECORDING_STORAGE_PATH, defaultPath);
		return path;

	}

	public void setCanStartOnBootUp(boolean value) {
		settingsEditor.putBoolean(CAN_START_ON_BOOT_UP, value);
		settingsEditor.commit();
	}

	public void setStoreNotificationId(String id) {
		customEditor.putString(STORE_NOTIFICATION_ID, id);
		customEditor.commit();
	}

	public void setGenSetShowAllCh(boolean value) {
		settingsEditor.putBoolean(GENSET_SHOW_ALL_CH, value);
		settingsEditor.commit();
	}

	/**
	 * Builds a new model and fills every field from customPrefs, using a per-field default when a
	 * key is missing. Before any saveRemoteConfig, this gives a model made only of those defaults.
	 * Several of them are true (ads, VPN, cast, remote support, cloud shift and catchup), so those
	 * features count as on until the server says otherwise.
	 */
	public RemoteConfigModel loadRemoteConfig() {
		RemoteConfigModel remoteConfig = new RemoteConfigModel();
		// Ads default to on when no config has been saved.
		remoteConfig.setShowAds(customPrefs.getBoolean(SHOW_ADS, true));
		remoteConfig.setPluginlist(customPrefs.getString(PLUGIN_LIST, ""));
		// -1 means no encryption level has been stored. saveRemoteConfig writes this key as a
		// long, so getLong is the matching read.
		remoteConfig.setEnc_level(customPrefs.getLong(ENC_LEVEL, -1));
		remoteConfig.setIs_subscribed(customPrefs.getBoolean(IS_SUBSCRIBED, false));
		remoteConfig.setPackage_name(customPrefs.getString(PACKAGE_NAME, ""));
		remoteConfig.setGoogleAppAdId(customPrefs.getString(GOOGLE_APP_AD_ID, ""));
		remoteConfig.setGoogleInterstitialAdID(
				customPrefs.getString(GOOGLE_INTERSTITIAL_AD_ID, ""));
		remoteConfig.setGoogleBannerAdId(customPrefs.getString(GOOGLE_BANNER_AD_ID, ""));
		remoteConfig.setGoogleRewardedAdId(customPrefs.getString(GOOGLE_REWARDED_AD_ID, ""));

		remoteConfig.setOnlineLogin(customPrefs.getString(ONLINE_LOGIN, ""));
		remoteConfig.setOnlineRegister(customPrefs.getString(ONLINE_REGISTER, ""));
		remoteConfig.setOnlineAddM3uList(customPrefs.getString(ONLINE_ADD_M3U_LIST, ""));
		remoteConfig.setOnlineAddXstreamList(
				customPrefs.getString(ONLINE_ADD_XSTREAM_LIST, ""));
		remoteConfig.setOnlineGetList(customPrefs.getString(ONLINE_GET_LIST, ""));
		remoteConfig
				.setOnlineDeleteListItem(customPrefs.getString(ONLINE_DELETE_LIST_ITEM, ""));
		remoteConfig.setOnlineUpdateM3uEpgUrl(
				customPrefs.getString(ONLINE_UPDATE_M3U_EPG_URL, ""));
		remoteConfig.setOnlineHeaderValue(customPrefs.getString(ONLINE_HEADER_VALUE, ""));
		remoteConfig.setOnlineHeaderKey(customPrefs.getString(ONLINE_HEADER_KEY, ""));
		remoteConfig.setYandexKey(customPrefs.getString(YANDEX_KEY, ""));

		remoteConfig.setStartupMsg(customPrefs.getString(STARTUP_MSG, ""));
		remoteConfig
				.setVersion_force_update(customPrefs.getBoolean(VERSION_FORCE_UPDATE, false));
		remoteConfig.setVersion_message(customPrefs.getString(VERSION_MESSAGE, ""));
		remoteConfig.setVersion_url(customPrefs.getString(VERSION_URL, ""));
		remoteConfig.setVersion_url_apk(customPrefs.getString(VERSION_URL_APK, ""));
		remoteConfig.setVersion_name(customPrefs.getString(VERSION_NAME, ""));
		// Defaults to 1 when no version code has been saved.
		remoteConfig.setVersion_code(customPrefs.getLong(VERSION_CODE, 1));

		remoteConfig
				.setWeb_privacy_policy(customPrefs.getString(WEB_PRIVACY_POLICY, ""));
		remoteConfig.setImdb_api(customPrefs.getString(IMDB_API, ""));
		remoteConfig.setImdb_image_api(customPrefs.getString(IMDB_IMAGE_API, ""));
		remoteConfig.setTrakt_api_key(customPrefs.getString(TRAKT_API_KEY, ""));
		remoteConfig.setDomain_url(customPrefs.getString(DOMAIN_URL, ""));
		remoteConfig.setPortal_url(customPrefs.getString(PORTAL_URL, ""));

		remoteConfig.setIs_private_access_on(
				customPrefs.getBoolean(IS_PRIVATE_ACCESS_ON, false));
		remoteConfig.setApp_type(customPrefs.getString(APP_TYPE, ""));
		// Unlike most string fields, which default to "", the expire date defaults to null, so
		// callers can tell "no expiry sent" from an empty value.
		remoteConfig.setExpire_Date(customPrefs.getString(EXPIRE_DATE, null));
		remoteConfig
				.setPrivate_domain_url(customPrefs.getString(PRIVATE_DOMAIN_URL, ""));

		remoteConfig.setPrivate_4k_url(customPrefs.getString(PRIVATE_4K_URL, ""));
		remoteConfig.setPrivate_4k_gdrive_api_key(
				customPrefs.getString(PRIVATE_4K_GDRIVE_API_KEY, ""));
		remoteConfig.setIs_4k_on(customPrefs.getBoolean(IS_4K_ON, false));
		// VPN, cast, device type and remote support all default to true here. The private menu
		// defaults to false.
		remoteConfig.setIs_vpn_on(customPrefs.getBoolean(IS_VPN_ON, true));
		remoteConfig.setIs_cast_on(customPrefs.getBoolean(IS_CAST_ON, true));
		remoteConfig.setShow_device_type(customPrefs.getBoolean(SHOW_DEVICE_Type, true));
		remoteConfig.setIs_remote_support(customPrefs.getBoolean(IS_REMOTE_SUPPORT, true));
		remoteConfig.setPrivate_menu(customPrefs.getBoolean(PRIVATE_MENU, false));
		remoteConfig.setVpn_url(customPrefs.getString(VPN_URL, ""));

		remoteConfig.setVpn_gate_url(customPrefs.getString(VPN_GATE_URL, ""));
		remoteConfig.setVpn_gate_id(customPrefs.getString(VPN_GATE_ID, ""));
		remoteConfig.setVpn_user_name(customPrefs.getString(VPN_USER_NAME, ""));
		remoteConfig.setVpn_password(customPrefs.getString(VPN_PASSWORD, ""));
		remoteConfig.setApp_img(customPrefs.getBoolean(APP_IMAGE, false));
		remoteConfig.setApp_logo(customPrefs.getString(APP_LOGO, ""));
		remoteConfig.setBack_image(customPrefs.getString(BACK_IMAGE, ""));
		remoteConfig.setApp_tv_banner(customPrefs.getString(APP_TV_BANNER, ""));
		remoteConfig.setSplash_image(customPrefs.getString(SPLASH_IMAGE, ""));
		remoteConfig.setApp_mobile_icon(customPrefs.getString(APP_MOBILE_ICON, ""));

		remoteConfig.setSlack_token(customPrefs.getString(SLACK_TOKEN, ""));

		remoteConfig.setSub_product_id(customPrefs.getString(SUB_PRODUCT_ID, ""));
		remoteConfig.setSub_licence_key(customPrefs.getString(SUB_LICENCE_KEY, ""));
		// Defaults to true when the subscription status was never saved.
		remoteConfig.setSub_in_app_status(customPrefs.getBoolean(SUB_IN_APP_STATUS, true));
		remoteConfig.setMain_config_url(customPrefs.getString(MAIN_CONFIG_URL, ""));

		remoteConfig.setAbout_name(customPrefs.getString(ABOUT_NAME, ""));
		remoteConfig
				.setAbout_description(customPrefs.getString(ABOUT_DESCRIPTION, ""));
		remoteConfig.setAbout_developed(customPrefs.getString(ABOUT_DEVELOPED, ""));
		remoteConfig.setAbout_skype(customPrefs.getString(ABOUT_SKYPE, ""));
		remoteConfig.setAbout_whatsapp(customPrefs.getString(ABOUT_WHATSAPP, ""));
		remoteConfig.setAbout_telegram(customPrefs.getString(ABOUT_TELEGRAM, ""));

		remoteConfig.setSupport_email(customPrefs.getString(SUPPORT_EMAIL, ""));
		remoteConfig.setSupport_skype(customPrefs.getString(SUPPORT_SKYPE, ""));
		remoteConfig.setSupport_web(customPrefs.getString(SUPPORT_WEB, ""));
		remoteConfig.setSupport_whatsapp(customPrefs.getString(SUPPORT_WHATSAPP, ""));
		remoteConfig.setSupport_telegram(customPrefs.getString(SUPPORT_TELEGRAM, ""));

		remoteConfig.setBase_m3u_to_json_converter(
				customPrefs.getString(BASE_M3U_TOJSON_CONVERTER, ""));

		// Falls back to black when no overlay colour was stored.
		remoteConfig.setBackground_orverlay_color_code(
				customPrefs.getString(BACKGROUND_COLOR, "#000000"));
		// Both string sets come back as null, not empty, when they were never stored, so callers
		// must null-check before iterating.
		remoteConfig.setImageBackArray(
				customPrefs.getStringSet(BACKGROUND_IMAGE_ARRAY, null));
		remoteConfig.setBackground_auto_change(
				customPrefs.getBoolean(BACKGROUND_AUTO_CHANGE, true));
		remoteConfig.setBackground_mannual_change(
				customPrefs.getBoolean(BACKGROUND_MANUAL_CHANGE, true));
		remoteConfig.setShowWIFI(customPrefs.getBoolean(BACKGROUND_SHOW_WIFI, true));
		remoteConfig.setShowSettings(
				customPrefs.getBoolean(BACKGROUND_SHOW_SETTINGS, true));
		remoteConfig.setDnsArray(customPrefs.getStringSet(DNS_LIST, null));

		remoteConfig.setApp_mode(customPrefs.getString(APP_MODE, ""));
		remoteConfig.setShowAppList(customPrefs.getBoolean(BACKGROUND_SHOW_APP, false));
		remoteConfig.setTheme_default_layout(
				customPrefs.getString(THEME_DEFAULT_LAYOUT, ""));
		remoteConfig.setTheme_menu_image_status(
				customPrefs.getString(THEME_MENU_IMAGE_STATUS, ""));
		remoteConfig.setTheme_live_tv(customPrefs.getString(THEME_LIVE_TV, ""));
		remoteConfig.setTheme_epg_guide(customPrefs.getString(THEME_EPG_GUIDE, ""));
		remoteConfig.setTheme_movies(customPrefs.getString(THEME_MOVIES, ""));
		remoteConfig.setTheme_series(customPrefs.getString(THEME_SERIES, ""));

		remoteConfig.setTheme_vpn(customPrefs.getString(THEME_VPN, ""));
		remoteConfig.setTheme_favorite(customPrefs.getString(THEME_FAVORITE, ""));
		remoteConfig.setTheme_recording(customPrefs.getString(THEME_RECORDING, ""));
		remoteConfig
				.setTheme_multi_screen(customPrefs.getString(THEME_MULTI_SCREEN, ""));
		remoteConfig.setTheme_catchup(customPrefs.getString(THEME_CATCHUP, ""));
		remoteConfig
				.setTheme_app_settings(customPrefs.getString(THEME_APP_SETTINGS, ""));
		remoteConfig.setTheme_system_settings(
				customPrefs.getString(THEME_SYSTEM_SETTINGS, ""));
		remoteConfig.setTheme_search(customPrefs.getString(THEME_SEARCH, ""));
		remoteConfig.setTheme_recent(customPrefs.getString(THEME_RECENT, ""));
		remoteConfig
				.setTheme_account_info(customPrefs.getString(THEME_ACCOUNT_INFO, ""));
		remoteConfig
				.setTheme_stream_format(customPrefs.getString(THEME_STREAM_FORMAT, ""));
		remoteConfig.setTheme_parent_control(
				customPrefs.getString(THEME_PARENT_CONTROL, ""));
		remoteConfig.setTheme_player_selection(
				customPrefs.getString(THEME_PLAYER_SELECTION, ""));
		remoteConfig.setTheme_external_player(
				customPrefs.getString(THEME_EXTERNAL_PLAYER, ""));
		remoteConfig.setTheme_share_screen(customPrefs.getString(THEME_SHARE_SCREEN, ""));
		remoteConfig.setTheme_time_format(customPrefs.getString(THEME_TIME_FORMAT, ""));
		remoteConfig.setTheme_clear_cache(customPrefs.getString(THEME_CLEAR_CACHE, ""));
		remoteConfig.setTheme_change_language(
				customPrefs.getString(THEME_CHANGE_LANGUAGE, ""));
		remoteConfig.setTheme_privacy_policy(
				customPrefs.getString(THEME_PRIVACY_POLICY, ""));
		remoteConfig.setTheme_support(customPrefs.getString(THEME_SUPPORT, ""));
		remoteConfig.setTheme_check_update(customPrefs.getString(THEME_CHECK_UPDATE, ""));
		remoteConfig.setTheme_speed_test(customPrefs.getString(THEME_SPEED_TEST, ""));
		remoteConfig.setTheme_general_setting(
				customPrefs.getString(THEME_GENERAL_SETTING, ""));
		remoteConfig.setTheme_device_type(customPrefs.getString(THEME_DEVICE_TYPE, ""));

		// Both cloud features default to true on a fresh install.
		remoteConfig.setCloudTimeShift(customPrefs.getBoolean(CLOUD_TIME_SHIFT, true));
		remoteConfig.setCloudcatchup(customPrefs.getBoolean(CLOUD_CATCHUP, true));
		remoteConfig.setDashbord_ticker(customPrefs.getBoolean(DASHBOARD_TICKER, false));
		remoteConfig.setLogin_ticker(customPrefs.getBoolean(LOGIN_TICKER, false));
		remoteConfig.setDefault_play(customPrefs.getBoolean(DEFAULT_PLAY, false));
		remoteConfig.setRecent_play(customPrefs.getBoolean(RECENT_PLAY, false));
		remoteConfig.setShow_language_selection(
				customPrefs.getBoolean(SHOW_LANGUAGE_SELECTION_NEW, false));

		remoteConfig
				.setCloud_recent_fav_url(customPrefs.getString(CLOUD_RECENT_FAV_URL, ""));
		remoteConfig.setCloud_recent_fav(customPrefs.getString(CLOUD_RECENT_FAV, ""));

		remoteConfig.setRemind_me(customPrefs.getBoolean(IS_REMINDER_ENABLE, false));
		remoteConfig.setCloud_recording(customPrefs.getBoolean(CLOUD_RECORDING, false));

		remoteConfig
				.setApp_external_plugin(customPrefs.getBoolean(APP_EXTERNAL_PLUGIN, false));
		remoteConfig.setStartup_plugin_install(
				customPrefs.getBoolean(STARTUP_PLUGIN_INSTALL, false));

		// CHAT_URLS and CHANNEL_REPORTING load as "" when the config did not include them.
		remoteConfig.setChat_url(customPrefs.getString(CHAT_URLS, ""));

		remoteConfig.setChannel_reporting(customPrefs.getString(CHANNEL_REPORTING, ""));

		// This is a new model on every call, so changing it does not change stored values until
		// saveRemoteConfig runs.
		return remoteConfig;
	}

	public void setAutoBackground(boolean value) {
		settingsEditor.putBoolean(AUTO_BACKGROUND, value);
		settingsEditor.commit();
	}

	public void setShowInstructionDialog(boolean value) {
		customEditor.putBoolean(SHOW_INSTRUCTION_DIALOG, value);
		customEditor.commit();
	}

	public void setEpgPopup(boolean value) {
		customEditor.putBoolean(SET_EPG_POPUP, value);
		customEditor.commit();
	}

	public long getLastRewardedAdTime() {
		// The default -1 means "no rewarded ad yet". Callers can compare it with a real timestamp,
		// which is never negative.
		return customPrefs.getLong(KEY_LAST_REWARDED_AD_TIME, -1l);
	}

	public void setAutoConnectVpnKey(String value) {
		settingsEditor.putString(AUTO_CONNECT_VPN_KEY, value);
		settingsEditor.commit();
	}

	public void setGenSetShowAllChWithEpg(boolean value) {
		settingsEditor.putBoolean(GENSET_SHOW_ALL_CH_WITH_EPG, value);
		settingsEditor.commit();
	}

	public void setPermissionDialogShown(boolean value) {
		settingsEditor.putBoolean(PERMISSION_DIALOG_SHOWN, value);
		settingsEditor.commit();
	}

	public boolean isShowHideArchiveCatchup() {
		return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_CATCHUP, false);
	}

	public void setAutoConnectVpnUrl(String value) {
		settingsEditor.putString(AUTO_CONNECT_VPN_URL, value);
		settingsEditor.commit();
	}

	public void setGenSetShowAllChWithEpg247(boolean value) {
		settingsEditor.putBoolean(GENSET_SHOW_ALL_CH_WITH_EPG247, value);
		settingsEditor.commit();
	}

	/**
	 * Empties the default file with one commit. The other four files and their editors are left as
	 * they are.
	 */
	public void clearDefaultPrefs() {
		defaultEditor.clear();
		defaultEditor.commit();
	}

	public boolean isShowHideArchiveEpg() {
		return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_EPG, false);
	}

	public void setLastEpgUpdateDates(String value) {
		customEditor.putString(LAST_EPG_UPDATE_DATES, value);
		customEditor.commit();
	}

	public void setShowHideTvCategory(boolean value) {
		customEditor.putBoolean(SHOWHIDE_TV_CATEGORY, value);
		customEditor.commit();
	}

	/**
	 * Empties onlinePrefs, so getOnlineUser returns null afterwards and the premium and
	 * private-access flags go back to false.
	 */
	public void clearOnlinePrefs() {
		onlineEditor.clear();
		onlineEditor.commit();
	}

	public boolean isShowHideArchiveLiveTv() {
		return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV, false);
	}

	public void setLastMoviesUpdateDate(String value) {
		customEditor.putString(LAST_MOVIES_UPDATE_DATE, value);
		customEditor.commit();
	}

	public void setShowHideTvCategory247(boolean value) {
		customEditor.putBoolean(SHOWHIDE_TV_CATEGORY247, value);
		customEditor.commit();
	}

	/**
	 * putString with null removes the key, so getSmartTvCode returns its null default afterwards.
	 */
	public void clearSmartTvCode() {
		customEditor.putString(KEY_SMART_TV_CODE, null);
		customEditor.commit();
	}

	/**
	 * Defaults to true, unlike the other archive show/hide flags, which default to false.
	 */
	public boolean isShowHideArchiveLiveTv247() {
		return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV247, true);
	}

	public void setLastShowsUpdateDate(String value) {
		customEditor.putString(LAST_SHOWS_UPDATE_DATE, value);
		customEditor.commit();
	}

	public void setShowHideMovieCategory(boolean value) {
		customEditor.putBoolean(SHOWHIDE_MOVIE_CATEGORY, value);
		customEditor.commit();
	}

	/**
	 * Reads customPrefs, so it returns what setAppType stored, or null, and not the online user's
	 * app type.
	 */
	public String getAppType() {
		return customPrefs.getString(KEY_APP_TYPE, null);
	}

	public boolean isShowHideArchiveLiveTvChannel() {
		return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL, false);
	}

	public void setLastChannelUpdateDate(String value) {
		customEditor.putString(LAST_CHANNEL_UPDATE_DATE, value);
		customEditor.commit();
	}

	public void setShowHideSeriesCategory(boolean value) {
		customEditor.putBoolean(SHOWHIDE_SERIES_CATEGORY, value);
		customEditor.commit();
	}

	public boolean isCanStartOnBootUp() {
		return settingsPrefs.getBoolean(CAN_START_ON_BOOT_UP, false);
	}

	public boolean isShowHideArchiveLiveTvChannel247() {
		return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_LIVETV_CHANNEL247, false);
	}

	public void setLastChannelUpdateDate247(String value) {
		customEditor.putString(LAST_CHANNEL_UPDATE_DATE247, value);
		customEditor.commit();
	}

	public void setSmartTvCode(String code) {
		customEditor.putString(KEY_SMART_TV_CODE, code);
		customEditor.commit();
	}

	/**
	 * Defaults to true until setAutoBackground(false) is committed.
	 */
	public boolean isAutoBackground() {
		return settingsPrefs.getBoolean(AUTO_BACKGROUND, true);
	}

	public boolean isShowHideArchiveMovie() {
		return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_MOVIE, false);
	}

	public void setUpdateDailyEpg(boolean value) {
		settingsEditor.putBoolean(UPDATE_DAILY_EPG, value);
		settingsEditor.commit();
	}

	public void setStreamFormat(String format) {
		settingsEditor.putString(STREAM_FORMAT, format);
		settingsEditor.commit();
	}

	public String getAutoConnectVpnKey() {
		return settingsPrefs.getString(AUTO_CONNECT_VPN_KEY, "");
	}

	public boolean isShowHideArchiveSeries() {
		return customPrefs.getBoolean(SHOWHIDE_ARCHIVE_SERIES, false);
	}

	public void setUpdateDailyMovies(boolean value) {
		settingsEditor.putBoolean(UPDATE_DAILY_MOVIES, value);
		settingsEditor.commit();
	}

	public void setTimeFormat(String format) {
		settingsEditor.putString(TIME_FORMAT, format);
		settingsEditor.commit();
	}

	public String getAutoConnectVpnUrl() {
		return settingsPrefs.getString(AUTO_CONNECT_VPN_URL, "");
	}

	public String getStoreNotificationId() {
		return customPrefs.getString(STORE_NOTIFICATION_ID, "");
	}

	public void setUpdateDailyLive(boolean value) {
		settingsEditor.putBoolean(UPDATE_DAILY_LIVE, value);
		settingsEditor.commit();
	}

	public void setTimeZone(String zone) {
		settingsEditor.putString(TIME_ZONE, zone);
		settingsEditor.commit();
	}

	public String getLastEpgUpdateDates() {
		return customPrefs.getString(LAST_EPG_UPDATE_DATES, "");
	}

	/**
	 * Defaults to true: the instruction dialog counts as due until setShowInstructionDialog(false)
	 * is committed.
	 */
	public boolean isShowInstructionDialog() {
		return customPrefs.getBoolean(SHOW_INSTRUCTION_DIALOG, true);
	}

	public void setUpdateDailyLive247(boolean value) {
		settingsEditor.putBoolean(UPDATE_DAILY_LIVE247, value);
		settingsEditor.commit();
	}

	/**
	 * Replaces the stored total and does not add to it. A caller that has 1000 stored and 500 new
	 * bytes has to pass 1500.
	 */
	public void setTotalHttpDownload(long length) {
		settingsEditor.putLong(KEY_TOTALHTTPDOWNLOAD, length);
		settingsEditor.commit();
	}

	public String getLastMoviesUpdateDate() {
		return customPrefs.getString(LAST_MOVIES_UPDATE_DATE, "");
	}

	public boolean isShowHideTvCategory() {
		return customPrefs.getBoolean(SHOWHIDE_TV_CATEGORY, false);
	}

	public void setUpdateDailyShows(boolean value) {
		settingsEditor.putBoolean(UPDATE_DAILY_SHOWS, value);
		settingsEditor.commit();
	}

	public void setTotalP2pDownload(long length) {
		settingsEditor.putLong(KEY_TOTALP2PDOWNLOAD, length);
		settingsEditor.commit();
	}

	public String getLastShowsUpdateDate() {
		return customPrefs.getString(LAST_SHOWS_UPDATE_DATE, "");
	}

	public boolean isShowHideTvCategory247() {
		return customPrefs.getBoolean(SHOWHIDE_TV_CATEGORY247, false);
	}

	public void setCatchupUrlOption(boolean value) {
		settingsEditor.putBoolean(CATCHUP_URL_OPTION, value);
		settingsEditor.commit();
	}

	public void setTotalP2pUpload(long length) {
		settingsEditor.putLong(KEY_TOTALP2PUPLOAD, length);
		settingsEditor.commit();
	}

	public String getLastChannelUpdateDate() {
		return customPrefs.getString(LAST_CHANNEL_UPDATE_DATE, "");
	}

	public boolean isShowHideMovieCategory() {
		return customPrefs.getBoolean(SHOWHIDE_MOVIE_CATEGORY, false);
	}

	/**
	 * Replaces the whole stored set with the given one. Passing null removes the key, and
	 * getCurrentlyRecordingStringSet then returns an empty set.
	 */
	public void setCurrentlyRecordingStringSet(Set<String> stringSet) {
		customEditor.putStringSet(CURRENTLY_RECORDING_STRING_SET, stringSet);
		customEditor.commit();
	}

	public void setUsbOtgSelectedPath(boolean value) {
		settingsEditor.putBoolean(USB_OTG_SELECTED_PATH, value);
		settingsEditor.commit();
	}


	/**
	 * The day the "TV guide not found" prompt last showed, dd-MMM-yyyy; empty before the first.
	 */
	public String getTvGuideDialogDate() {
		return customPrefs.getString(TV_GUIDE_DIALOG_DATE, "");
	}

	/**
	 * Stores the string as given, with no format check. The format described on
	 * getTvGuideDialogDate is up to the caller.
	 */
	public void setTvGuideDialogDate(String value) {
		customEditor.putString(TV_GUIDE_DIALOG_DATE, value);
		customEditor.commit();
	}

	/**
	 * Re-reads the player settings before a play, so a choice saved elsewhere counts.
	 */
	public void resetPlayerState() {
		// Only the read handle is reassigned. settingsEditor still comes from the constructor's
		// handle, and all settings setters keep writing through it.
		settingsPrefs = context.getSharedPreferences(PLAYER_SETTINGS_PREFS, PRIVATE_MODE);
	}

	/**
	 * Defaults to false.
	 */
	public boolean getIgnoreUserAgent() {
		return settingsPrefs.getBoolean(IGNORE_USER_AGENT, false);
	}

	/**
	 * Returns "" when no current channel URL has been stored.
	 */
	public String getCurrentChannelUrl() {
		return customPrefs.getString(CURRENT_CHANNEL_URL, "");
	}

	/**
	 * The channel or episode a playlist played last, as JSON.
	 */
	public void setRecentChannel(long connectionId, String value) {
		// The key is the prefix plus the id. For example, connectionId 42 gives
		// "recentchannel_42", so each playlist keeps its own last item and saving one leaves the
		// others as they are.
		customEditor.putString(RECENT_CHANNEL + connectionId, value);
		customEditor.commit();
	}
}
