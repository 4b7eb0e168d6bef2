/*
 * Runs the app's startup sequence. After a device check, it plays an optional intro video, checks
 * this app's package id against a list from native code, reads Firebase Remote Config, and
 * downloads a Base64-wrapped JSON config from the URL Firebase names, decoding it into the shared
 * remoteConfig model. Control moves through callbacks in this order: configCallback, then
 * parseRemoteConfig, then an optional VPN connect (results arrive through onActivityResult and a
 * status broadcast), then goToNextScreen, branding-image downloads, the package and version
 * checks, and finally IntroActivity or the playlist login screen. When Firebase or the download
 * fails, the last Firebase-derived config and the last raw server response are read back from
 * AppDatabase and sent through the same steps. The stages share fields such as remoteConfig,
 * encLevel, pluginList, isConnectionOnline and the license flags, so each stage relies on an
 * earlier one having set them.
 */
package com.dorvobex.iptv.player.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.activities.intro.IntroActivity;
import com.dorvobex.iptv.player.common.NativeLibClass;
import com.dorvobex.iptv.player.models.AppDesignModel;
import com.dorvobex.iptv.player.models.ConnectionInfoModel;
import com.dorvobex.iptv.player.models.ModelNotifications;
import com.dorvobex.iptv.player.models.PrivateMenuModel;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.RemoteConfigModelFordb;
import com.dorvobex.iptv.player.models.ResponseModelFordb;
import com.dorvobex.iptv.player.models.plugins.PluginsModel;
import com.dorvobex.iptv.player.services.MqttMessageService;
import com.dorvobex.iptv.player.views.FullScreenVideoView;
import com.dorvobex.iptv.player.views.MarqueeView;
import com.dorvobex.iptv.player.views.SplashSubBtnTextView;
import com.yugo.fourfive.player.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.moneytise.Moneytiser;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.player.shared.core.common.AppUtils;
import app.player.shared.core.common.DialogCallbacks;
import app.player.shared.core.common.DialogHelper;
import app.player.shared.core.common.FetchTask;
import app.player.shared.core.common.LicenceHelper;
import app.player.shared.core.common.PermissionHelper;
import app.iptv.player.core.database.AppDatabase;
import app.player.shared.core.mqtt.MqttHelper;
import app.player.shared.core.push.MqttSettings;
import app.player.shared.core.utils.AppConstants;
import app.player.shared.core.utils.AppState;
import app.player.shared.core.utils.DebugLog;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.Maps;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the six error-screen buttons wired in initViews share
 * one onClick switch. The VPN button is the exception: showVpnButton gives it its own lambda.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String LOG_TAG = "SplashActivity";
    /**
     * Filled by loadNotifications from the JSON kept in preferences. It is reloaded each time a
     * config is accepted, both in configCallback.onComplete and in proceedFromCachedResponse.
     */
    public ModelNotifications notifications;
    /**
     * URL prefix taken from the server's app_mode_universal key. A stored or newly entered
     * universal code is appended to it as plain text, so prefix P and code ABC give the request
     * URL PABC. It stays empty until a response carrying that key has been parsed.
     */
    public String universalAppMode = "";

    /**
     * Created only by showUpdateDialog. While it is non-null, onRequestPermissionsResult forwards
     * every permission result to it before doing its own handling.
     */
    public PermissionHelper permissionHelper;
    //Extra Screen
    public RelativeLayout extraScreenLayout;
    /**
     * Made visible by checkSplashImageAndConnections only when AppDatabase holds no app_splash
     * bytes, so the error screen still has a logo on a first run.
     */
    public ImageView extraLogoView;
    public SplashSubBtnTextView vpnButton, retryLoginButton, appListButton, networkSettingButton, systemSettingButton, contactUsButton, remoteSupportButton;
    public TextView extraErrorText;

    /**
     * Set to true once any saved connection has a last-live-updated time other than -1. It is
     * written from the background task in checkSplashImageAndConnections and read by
     * openLoginScreen, which shows the error screen while it is false. It is also passed to
     * IntroActivity as an extra.
     */
    public boolean isConnectionOnline;
    public ImageView appSplashImage, appLogoView;
    public LinearLayout noInternetLayout;
    public TextView errorText, retryText, changeWifiText;
    public ProgressBar progressBar;

    /**
     * Copied from app_conf.startup_device_select in parseRemoteConfig. When it is true and no
     * device layout has been chosen yet, openNextScreen sends the user to IntroActivity before the
     * login screen.
     */
    public boolean startupDeviceSelect;
    /**
     * Static, so it keeps its value while this activity is paused behind the VPN settings screen.
     * handleVpnStatus sets it on an authentication failure, and onResume then reruns initializeApp
     * so that the whole startup flow begins again after the user picks another server.
     */
    public static boolean vpnAuthFailed;
    /**
     * Rebuilt by savePluginList from the plugin_list JSON, then written to the plugin table on a
     * background thread.
     */
    public ArrayList<PluginsModel> plugins = new ArrayList<>();

    public FullScreenVideoView splashVideoView;
    /**
     * Request code for the system VPN consent screen. onActivityResult sends code 70 to its VPN
     * branch. startVpnPermissionCheck also calls onActivityResult with this code itself when
     * consent was already given, so both cases take the same path.
     */
    public static final int VPN_REQUEST_CODE = 70;
    /**
     * Plugin JSON from Firebase, or from the cached Firebase-derived config. parseRemoteConfig
     * falls back to it when the server response has no plugin_list or gives the value #.
     */
    public String pluginList = "";
    /**
     * Package id read from the Firebase key ending in _pkg, or from the cached config.
     * validatePackage checks remoteConfig.getPackage_name(), which holds the same value.
     */
    public String packageName;

    /**
     * Alias of this. Anonymous classes and AsyncTasks use it as their Context and to reach the
     * activity's methods.
     */
    public SplashActivity activity;
    /**
     * Action string the receiver registered in initViews listens for. handleVpnStatus expects each
     * broadcast to carry a status extra holding the exact name of a ConnectionStatus constant,
     * because it uses valueOf on it.
     */
    public static final String VPN_STATUS_ACTION = "de.blinkt.openvpn.VPN_STATUS";
    public TextView tickerTitle;
    public MarqueeView tickerText;
    public RelativeLayout tickerLayout;
    /**
     * Maps each branding image type to its URL, in insertion order. Its size is the target that
     * AppDesignDownloadTask.onPostExecute compares processedAppDesignCount against before running
     * validatePackage.
     */
    public LinkedHashMap<String, String> appDesignMap;

    public FirebaseRemoteConfig firebaseConfig;
    /**
     * The working config shared by every stage. fetchFirebaseConfig creates it fresh from Firebase
     * values, or loadConfigFromDb restores it from the database; parseRemoteConfig then lays the
     * server response over it. Most later steps dereference it and assume one of those two sources
     * has run.
     */
    public RemoteConfigModel remoteConfig;

    /**
     * Set by loadFromDbResponse when a cached raw server response was found. Its post step uses it
     * to choose between proceedFromCachedResponse and the retry error screen.
     */
    public boolean configLoadedFromDb = false;
    /**
     * Set by loadConfigFromDb when a saved Firebase-derived config was restored, so its post step
     * knows whether to refetch or show the error screen.
     */
    public boolean configFromDb = false;
    /**
     * The cached server response exactly as downloaded, still Base64-wrapped, waiting to be
     * decoded with the current encLevel.
     */
    public String cachedConfigJson = null;

    public static String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Reset to false before every config fetch and before each cache replay. parseRemoteConfig
     * sets it when licence is Expired, and proceedWithConfig then asks for a new universal code
     * instead of continuing.
     */
    public boolean isLicenseExpired = false;
    /**
     * Text of the server's Msg key. It is shown as a long toast when the license has expired.
     */
    public String licenseMessage = "";
    /**
     * Request codes for the store page and the browser update page. onActivityResult restarts
     * SplashActivity on any result for either one, so the version check runs again against
     * whatever build is now installed.
     */
    public static int marketRequestCode = 1101;
    public static int updateRequestCode = 1102;
    /**
     * Request code for IntroActivity. Both RESULT_OK and RESULT_CANCELED lead to openLoginScreen.
     */
    public int activityRequestCode = 121;
    /**
     * isDebugMode only gates the plugin-list log in applyFirebaseConfig. isConfigLoaded records
     * whether the most recent Firebase fetch succeeded and decides whether the fetched values are
     * applied.
     */
    public boolean isDebugMode = false, isConfigLoaded = false;
    /**
     * Starts as true and is overwritten by version.version_check in the server response. When it
     * is false, checkMinimumVersion skips the comparison and goes straight to openNextScreen.
     */
    public boolean versionCheckEnabled = true;
    /**
     * Number of Base64 layers around the server response. The value -1 means it is not known yet,
     * and parseRemoteConfig then ignores the response completely. It is set from the Firebase key
     * ending in _enc_level, or restored from the cached config.
     */
    public long encLevel = -1L;
    /**
     * Created by VpnConfigFetchTask and left open for the whole VPN connect attempt.
     * goToNextScreen and the authentication-failure branch of handleVpnStatus dismiss it.
     */
    public ProgressDialog progressDialog;
    /**
     * Number of AppDesignDownloadTask runs that have finished; loadAppDesign resets it to 0 before
     * starting them. Only onPostExecute changes it, and that runs on the main thread, so the
     * increments never interleave.
     */
    public int processedAppDesignCount = 0;
    public boolean errorShown = false;

    /**
     * Client returned by MqttHelper.connect in setupMqtt. It stays null until a config naming a
     * non-empty MQTT server has been applied.
     */
    public MqttAndroidClient mqttAsyncClient;
    public MqttHelper mqttHelper;
    /**
     * Rebuilt on each setupMqtt call from the text mqtt, a random UUID and the current time in
     * milliseconds. The same value is copied into MqttSettings.clientId.
     */
    public String mqttClientId = "";

    /**
     * Publishes once to the shared MqttSettings.endpoint when the helper's client is connected and
     * the endpoint is non-empty. It needs setupMqtt to have created mqttHelper first, and publish
     * errors are only printed.
     */
    public Runnable mqttPublishTask = new Runnable() {
        @Override
        public void run() {
            if (mqttHelper.mqttClient.isConnected() && !MqttSettings.endpoint.isEmpty()) {
                try {
                    mqttHelper.publish(mqttAsyncClient, MqttSettings.endpoint, 1);
                } catch (MqttException mqttException) {
                    mqttException.printStackTrace();
                }

            }
        }
    };

    /**
     * On API 24 and higher, startup continues only when DebugLog.checkDeviceState returns 0 and
     * DebugLog.checkCondition returns false; any other outcome finishes the activity at once,
     * before views are bound. Devices below API 24 skip both checks and go straight to
     * initializeApp.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = SplashActivity.this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (DebugLog.checkDeviceState(this) == 0) {
                Boolean softLanding = DebugLog.getFlag();
                if (!DebugLog.checkCondition(activity)) {
                    initializeApp();
                } else {
                    activity.finish();
                }
                softLanding.booleanValue();
            } else {
                activity.finish();
            }
        } else {
            initializeApp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initializeApp reruns only while vpnAuthFailed is set. handleVpnStatus sets it just
        // before opening the VPN settings screen, so coming back from that screen restarts the
        // whole flow: receiver, intro video, package check and config fetch.
        if (vpnAuthFailed) {
            initializeApp();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null when initViews never ran, for example when onCreate finished the
        // activity early, so the unregister call only happens after a registration.
        if (vpnStatusReceiver != null)
            activity.unregisterReceiver(vpnStatusReceiver);
    }

    /**
     * Binds the views first. initViews also starts the intro video, which begins the config chain,
     * so the device-feature logging, the background language load and the Moneytiser SDK instance
     * built and started here all run after that chain is already under way.
     */
    private void initializeApp() {
        initViews();
        DebugLog.log("scrren_density", String.valueOf(getResources().getDisplayMetrics().density));
        DebugLog.log("hdmi123_touch", String.valueOf(getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)));
        DebugLog.log("hdmi123_telephone", String.valueOf(getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)));
        DebugLog.log("hdmi123_camera", String.valueOf(getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)));
        DebugLog.log("hdmi123_getLanguageCode", String.valueOf(MyApplication.getInstance().getPreferences().getLanguageCode()));
        loadLanguageAsync();
        // Create an instance of Moneytiser
        Moneytiser mObject = new Moneytiser.Builder()
                .withPublisher("YOUR_PUBLISHER_ID")
                .loggable()
                .build(this);

        // Initialize the SDK
        mObject.start();
    }
    

    /**
     * Shared last step of the VPN stage. It starts MQTT, then either asks for a new universal code
     * when the license has expired or continues according to app_mode. In Universal mode, the
     * stored code is appended to universalAppMode and fetched through configCallback, so that
     * response is parsed, goes through checkAutoVpn and comes back here. Any other mode stores the
     * config in preferences and moves on to the branding images. The int argument is only a path
     * tag, logged by goToNextScreen.
     */
    private void proceedWithConfig(RemoteConfigModel remoteConfigModel, int i) {
        setupMqtt(remoteConfigModel);
        if (isLicenseExpired) {
            // Clearing the stored code means that a later Universal pass shows the error screen
            // unless a new code is entered in the dialog opened on the next line, which saves it
            // again.
            MyApplication.getInstance().getPreferences().setUniversalAppCode(null);
            checkStoragePermission();
            Toast.makeText(activity, licenseMessage, Toast.LENGTH_LONG).show();
        } else {
            prepareLaunch();
            if (remoteConfigModel.getApp_mode().equalsIgnoreCase("Universal")) {
                String universalCode = MyApplication.getInstance().getPreferences().getUniversalAppCode();
                // No universal code is saved yet, so showErrorScreen(false) shows the Login
                // button. Clicking it, or the automatic call when sub_splash is not true, leads to
                // the code dialog in checkStoragePermission because the mode is Universal.
                if (universalCode == null) {
                    showErrorScreen(false);
                } else {
                    String universalUrl = (universalAppMode + universalCode);
                    // Request code 11011 is the same one used for the main config fetch, so the
                    // universal response is handled exactly like the main config by
                    // configCallback.
                    new FetchTask(activity, 11011, universalUrl, null, configCallback).execute();
                }
            } else {
                DebugLog.log("config123_getApp_mode", String.valueOf(remoteConfigModel.getApp_mode()));
                // The config is saved in two forms: the model itself and its Gson JSON.
                // checkMinimumVersion, checkVersionUpdate and showUpdateDialog later read it back
                // through loadRemoteConfig instead of using the field.
                MyApplication.getInstance().getPreferences().saveRemoteConfig(remoteConfigModel);
                MyApplication.getInstance().getPreferences().setRemoteConfig(new Gson().toJson(remoteConfigModel));
                loadAppDesign();
            }
        }
    }

    // Continues with the configuration restored from the cached server response
    private void proceedFromCachedResponse() {
        // Does nothing when neither Firebase nor the database ever supplied a config, which leaves
        // the error screen already shown by onError in place. Otherwise it follows the same
        // license and app-mode branches as proceedWithConfig, but it skips the auto-VPN stage, so
        // no VPN connect is attempted on this path.
        if (remoteConfig != null) {
            loadNotifications();
            setupMqtt(remoteConfig);
            if (isLicenseExpired) {
                MyApplication.getInstance().getPreferences().setUniversalAppCode(null);
                checkStoragePermission();
                Toast.makeText(activity, licenseMessage, Toast.LENGTH_LONG).show();
            } else {
                prepareLaunch();
                if (remoteConfig.getApp_mode().equalsIgnoreCase("Universal")) {
                    String universalCode = MyApplication.getInstance().getPreferences().getUniversalAppCode();
                    if (universalCode == null) {
                        showErrorScreen(false);
                    } else {
                        String universalUrl = (universalAppMode + universalCode);
                        new FetchTask(activity, 11011, universalUrl, null, configCallback).execute();
                    }
                } else {
                    DebugLog.log("config123_getApp_mode", String.valueOf(remoteConfig.getApp_mode()));
                    MyApplication.getInstance().getPreferences().saveRemoteConfig(remoteConfig);
                    MyApplication.getInstance().getPreferences().setRemoteConfig(new Gson().toJson(remoteConfig));
                    loadAppDesign();
                }
            }
        }
    }

    /**
     * Accepting goes on to the storage permission check, and declining goes straight to
     * openLoginScreen, so the login step is reached either way.
     */
    private void showPermissionRationale() {
        DialogHelper.showRationaleDialog(activity, new DialogCallbacks.RationaleCallback() {
            @Override public void onAccept(Dialog dialog) {
                checkStoragePermissionNow();
            }
            @Override public void onDecline(Dialog dialog) {
                openLoginScreen();
            }
        });
    }

    /**
     * If write access is already granted, the login screen opens at once. Otherwise the system
     * permission dialog is requested with code 1, and onRequestPermissionsResult continues from
     * there.
     */
    private void checkStorageTwo() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            openLoginScreen();
            Log.e("permission_log","permission granted");
        } else {
            Log.e("permission_log","permission not granted");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
    }

    /**
     * Runtime permission requests exist only from API 23, so older devices skip the check and open
     * the login screen directly.
     */
    public void checkStoragePermissionNow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStorageTwo();
        } else {
            openLoginScreen();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper created by showUpdateDialog gets every result first, whatever the request
        // code, so the APK download path can react to its own permission request.
        if (permissionHelper != null) {
            permissionHelper.handleResult(requestCode, permissions, grantResults);
        }
        // Code 1 comes from checkStorageTwo. The login screen opens whether or not access was
        // granted; only the first result is inspected, and only to choose the log line.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e(LOG_TAG, "onRequestPermissionsResult: permission done");
            } else {
                Log.e(LOG_TAG, "onRequestPermissionsResult: permission not  done");
            }
            openLoginScreen();
        }
    }

    /**
     * Online here means that some saved connection has been refreshed before (see
     * checkSplashImageAndConnections), not that the network is up right now. With that flag and a
     * loaded config, it activates the license key from the config, marks the login as shown and
     * replaces this activity with PlaylistLoginActivity. With no config it does nothing; when
     * offline it shows the Login variant of the error screen.
     */
    public void openLoginScreen() {
        if (isConnectionOnline) {
            if (remoteConfig != null) {
                progressBar.setVisibility(View.GONE);
                LicenceHelper.activate(activity, remoteConfig.getSub_licence_key());
                MyApplication.getInstance().getPreferences().setAppType("Sample Player");
                MyApplication.getInstance().getPreferences().setLoginShown(true);
                startActivity(new Intent(activity, PlaylistLoginActivity.class));
                finish();
            }
        } else {
            // On a first install with no saved connections this branch always runs. If sub_splash
            // is not true, showErrorScreen(false) then calls onRetryLoginClick, which opens
            // PlaylistLoginActivity without checking the flag again.
            showErrorScreen(false);
        }
    }

    /**
     * Handles three groups of request codes. Store or browser update results restart the splash,
     * IntroActivity results open the login screen, and VPN consent results either download the VPN
     * profile from the saved auto-connect URL or continue without a VPN.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(LOG_TAG, "onActivityResult: called: requestCode:" + requestCode);
        Log.e(LOG_TAG, "onActivityResult: called: resultCode:" + resultCode);
        if (requestCode == marketRequestCode || requestCode == updateRequestCode) {
            // Restarting instead of continuing sends a newly installed build, if any, through the
            // device check, package check and version check from the start.
            startActivity(new Intent(activity, SplashActivity.class));
            finish();
        } else if (requestCode == activityRequestCode) {
            // IntroActivity result codes other than OK and CANCELED are ignored, which leaves the
            // splash on screen with nothing pending.
            if (resultCode == RESULT_OK) {
                openLoginScreen();
            }
            if (resultCode == RESULT_CANCELED) {
                openLoginScreen();
            }
        } else if (requestCode == VPN_REQUEST_CODE) {
            //VPN REQUEST_CODE
            if (resultCode == RESULT_OK) {
                String url = MyApplication.getInstance().getPreferences().getAutoConnectVpnUrl();
                DebugLog.log("filepath123_", String.valueOf(url));
                // No saved profile URL means there is nothing to connect with, so startup
                // continues without a VPN under path tag 5.
                if (url == null || url.equalsIgnoreCase("")) {
                    Log.e(LOG_TAG, "onActivityResult: vpn url is missing or null");
                    goToNextScreen(remoteConfig,5);
                } else {
                    // The download runs in the background. Its onPostExecute either starts the
                    // tunnel through connectManualVpn or continues without a VPN under tag 7.
                    new VpnConfigFetchTask(url).execute();
                }
            } else {
                // The user refused VPN consent, so startup continues without a VPN under path tag
                // 6.
                goToNextScreen(remoteConfig,6);
            }
        }
    }

    /**
     * Back does not finish the splash directly. The exit dialog from DialogHelper decides what
     * happens, so the startup chain is not left half-run by a back press.
     */
    @Override
    public void onBackPressed() {
        DialogHelper.showExitDialog(activity);
    }

    /**
     * Handles the error-screen buttons. The req_name and req_tag extras select what
     * SettingsFragmentActivity opens, so the numbers passed here must match what that activity
     * expects for each request name.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.text_retry_login:
                onRetryLoginClick();
                break;
            case R.id.text_app_list:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.SETTINGS_APP_LIST);
                intent.putExtra("req_tag", 22);
                startActivity(intent);
                break;
            case R.id.text_network_setting:
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
            case R.id.text_system_setting:
                // Prefers the TV settings app when it is installed, launched as a new task through
                // an explicit component. Other devices get the generic system settings screen.
                if(DebugLog.isPackageInstalled(activity,"com.android.tv.settings")){
                    Intent settingsIntent = new Intent();
                    settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsIntent.setComponent(new ComponentName("com.android.tv.settings",
                            "com.android.tv.settings.MainSettings"));
                    startActivity(settingsIntent);
                }else {
                    intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
                break;
            case R.id.text_contactus:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.SETTINGS_CONTACT);
                intent.putExtra("req_tag", 11);
                intent.putExtra("reqfor", "Recording Plugin");
                activity.startActivity(intent);
                break;
            case R.id.text_remotesupport:
                intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.SETTINGS_REMOTE_SUPPORT);
                intent.putExtra("req_tag", 6);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs two database reads off the main thread: whether a downloaded splash image exists, and
     * whether any saved connection has been refreshed. For update times of -1, -1 and 500, the
     * loop sets false, false and then true, and stops there. An empty or null list leaves
     * isConnectionOnline at its current value, which is false on a fresh start.
     */
    @SuppressLint("StaticFieldLeak")
    private void checkSplashImageAndConnections() {
        new AsyncTask<Void, Void, Void>() {
            public byte[] splashBytes;

            @Override
            public Void doInBackground(Void... params) {
                splashBytes = AppDatabase.getInstance(activity).getAppDesignData("app_splash");
                List<ConnectionInfoModel> mConnectionsList = AppDatabase.getInstance(activity).getConnections();
                DebugLog.log("Splash123_mConnectionsList", String.valueOf(mConnectionsList));
                if (mConnectionsList != null && mConnectionsList.size() > 0) {
                    DebugLog.log("Splash123_size", String.valueOf(mConnectionsList.size()));
                    for (int k = 0; k < mConnectionsList.size(); k++) {
                        ConnectionInfoModel connectionInfo = mConnectionsList.get(k);
                        DebugLog.log("Splash123_getLast_live_updated_time", String.valueOf(connectionInfo.getLast_live_updated_time()));
                        DebugLog.log("Splash123_getFriendly_name", String.valueOf(connectionInfo.getFriendly_name()));
                        if (connectionInfo.getLast_live_updated_time() != -1) {
                            isConnectionOnline = true;
                            break;
                        } else
                            isConnectionOnline = false;
                    }
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Without stored splash bytes, the error screen's fallback logo is made visible;
                // with them, it stays hidden.
                if (splashBytes == null) {
                    extraLogoView.setVisibility(View.VISIBLE);
                } else {
                    extraLogoView.setVisibility(View.GONE);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Continues startup only when the package list returned by NativeLibClass contains this app's
     * package id. In that case it sets the app type, loads any stored splash image, starts the
     * connection check and begins the Firebase fetch. Any other list shows ERROR and closes this
     * task's activities through finishAffinity.
     */
    private void verifyNativePackage() {
        List<String> pkgList = new ArrayList<>(Arrays.asList(NativeLibClass.packageArrayFromJNI()));
        DebugLog.log("jni_packages123", String.valueOf(Arrays.asList(NativeLibClass.packageArrayFromJNI())));
        if (pkgList.contains("com.yugo.fourfive.player")) {
            MyApplication.getInstance().getPreferences().setAppType("Sample Player");
            AppUtils.loadImage(activity, "app_splash", appSplashImage, R.drawable.bg_transparent_drawable);
            checkSplashImageAndConnections();
            initFirebaseConfig();
        } else {
            Toast.makeText(activity, "ERROR", Toast.LENGTH_LONG).show();
            finishAffinity();
        }
    }

    /**
     * Plays the bundled intro clip when the intro-video preference allows it, and only afterwards
     * moves on to verifyNativePackage. Completion, a playback error and an exception during setup
     * all lead to that same call, so the video never blocks startup. The preference is read before
     * this run's config is fetched, so a changed intro_video value takes effect on the next
     * launch.
     */
    private void playIntroVideo() {
        progressBar.setVisibility(View.VISIBLE);
        try {
            boolean videoAvail = MyApplication.getInstance().getPreferences().isIntroVideo();
            if (videoAvail) {
                Log.e(LOG_TAG, "playvideoifavailable: intro video play available");
                splashVideoView.setVisibility(View.VISIBLE);
                String uriPath = "android.resource://" + getPackageName() + "/2131820551";
                Uri uri = Uri.parse(uriPath);
                splashVideoView.setVideoURI(uri);
                splashVideoView.start();
                // The package check runs from these listeners rather than straight after start(),
                // which keeps the config chain from beginning until the video has ended or failed.
                splashVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.e(LOG_TAG, "videoView onCompletion: called");
                        splashVideoView.setVisibility(View.INVISIBLE);
                        verifyNativePackage();
                    }
                });

                splashVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        Log.e(LOG_TAG, "videoView onError: called ");
                        splashVideoView.setVisibility(View.INVISIBLE);
                        verifyNativePackage();
                        return false;
                    }
                });
            } else {
                Log.e(LOG_TAG, "playvideoifavailable: intro video play not available");
                verifyNativePackage();
            }

        } catch (Exception e) {
            // A failure while preparing the video hides the view completely (GONE rather than
            // INVISIBLE) and continues startup as if no video were set.
            e.printStackTrace();
            Log.e(LOG_TAG, "playvideoifavailable: catch:" + e.getMessage());
            splashVideoView.setVisibility(View.GONE);
            verifyNativePackage();

        }
    }

    /**
     * Binds all views, labels the error-screen buttons and wires their clicks, registers the VPN
     * status receiver, and finally starts the intro video. Everything that touches these views,
     * including every later step of the config chain, depends on this having run first.
     */
    private void initViews() {
        noInternetLayout = (LinearLayout) findViewById(R.id.linear_no_internet);
        retryText = (TextView) findViewById(R.id.text_retry);
        errorText = (TextView) findViewById(R.id.text_error);
        changeWifiText = (TextView) findViewById(R.id.text_change_wifi);
        appSplashImage = (ImageView) findViewById(R.id.app_splash);
        appLogoView = (ImageView) findViewById(R.id.app_logo);
        splashVideoView = findViewById(R.id.videoView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        //Extra Screen
        extraScreenLayout = (RelativeLayout) findViewById(R.id.rl_extra_screen);
        extraLogoView = (ImageView) findViewById(R.id.img_logo_extra);
        extraErrorText = (TextView) findViewById(R.id.text_error_extra);

        retryLoginButton = (SplashSubBtnTextView) findViewById(R.id.text_retry_login);
        vpnButton = (SplashSubBtnTextView) findViewById(R.id.text_vpn_connect);
        appListButton = (SplashSubBtnTextView) findViewById(R.id.text_app_list);
        networkSettingButton = (SplashSubBtnTextView) findViewById(R.id.text_network_setting);
        remoteSupportButton = (SplashSubBtnTextView) findViewById(R.id.text_remotesupport);
        systemSettingButton = (SplashSubBtnTextView) findViewById(R.id.text_system_setting);
        contactUsButton = (SplashSubBtnTextView) findViewById(R.id.text_contactus);
        tickerLayout = findViewById(R.id.rl_tickerinfo);
        tickerTitle = findViewById(R.id.txt_tickertitle);
        tickerText = findViewById(R.id.txttickertext);

        // Every sub-button gets the same centered layout and the icon size from
        // splash_sub_btn_size. showErrorScreen later replaces the retry button's label and icon
        // depending on the error mode.
        vpnButton.setContent(activity.getString(R.string.str_dashboard_vpn), Gravity.CENTER, R.drawable.ic_settings_vpn_white_svg, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        retryLoginButton.setContent(activity.getString(R.string.str_retry), Gravity.CENTER, R.drawable.reset, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        appListButton.setContent(activity.getString(R.string.str_dashboard_app_list), Gravity.CENTER, R.drawable.ic_settings_app, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        networkSettingButton.setContent(activity.getString(R.string.str_network_setting), Gravity.CENTER, R.drawable.ic_wifi_svg, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        systemSettingButton.setContent(activity.getString(R.string.str_system_settings), Gravity.CENTER, R.drawable.ic_settings_main_svg, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        contactUsButton.setContent(activity.getString(R.string.settings_support_us), Gravity.CENTER, R.drawable.ic_settings_support_svgwhite, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        remoteSupportButton.setContent(activity.getString(R.string.str_dashboard_remotesupport), Gravity.CENTER, R.drawable.ic_share_screen_white_svg, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
        retryLoginButton.setOnClickListener(this);
        appListButton.setOnClickListener(this);
        networkSettingButton.setOnClickListener(this);
        systemSettingButton.setOnClickListener(this);
        contactUsButton.setOnClickListener(this);
        remoteSupportButton.setOnClickListener(this);
        // The no-internet layout's retry restarts from the Firebase fetch. It does not replay the
        // video or repeat the package check.
        retryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initFirebaseConfig();
            }
        });
        changeWifiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        // A second start, on the return after a failed VPN login, replaces the first receiver.
        if (vpnStatusReceiver != null)
            activity.unregisterReceiver(vpnStatusReceiver);
        // Each status broadcast is passed to handleVpnStatus. A receiver registered this way
        // receives on the main thread, so the toasts and navigation there are allowed.
        vpnStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleVpnStatus(context, intent);
            }
        };
        // Registration happens before the video starts, so the receiver is already listening
        // before any VPN connect can be triggered later in the chain.
        activity.registerReceiver(vpnStatusReceiver, new IntentFilter(VPN_STATUS_ACTION));
        playIntroVideo();
    }

    /**
     * Registered in initViews, and unregistered either there on a second start or in onDestroy.
     */
    public BroadcastReceiver vpnStatusReceiver;



    /**
     * Turns VPN status broadcasts into flow decisions, but only while isVpnActive confirms that
     * the running tunnel is the one started with the saved auto-connect key. Connected continues
     * under tag 10. No-network continues under tag 12. Authentication failure opens the VPN
     * settings screen and sets the flag that onResume waits for. Every other status, such as an
     * intermediate connecting state, is ignored. Any broadcast while that tunnel isn't active
     * continues without a VPN under tag 11.
     */
    private void handleVpnStatus(Context context, Intent intent) {
        if (isVpnActive()) {
            DebugLog.log("vpn12345_", String.valueOf(ConnectionStatus.valueOf(intent.getStringExtra("status"))));
            Log.e(LOG_TAG, "receiveStatus: ................1 :" + ConnectionStatus.valueOf(intent.getStringExtra("status")));
            Log.e(LOG_TAG, "receiveStatus: ................2 : " + VpnStatus.getLastCleanLogMessage(activity));
            // The status extra is converted with ConnectionStatus.valueOf, so it must be the exact
            // name of one of that enum's constants.
            if (ConnectionStatus.valueOf(intent.getStringExtra("status")) == ConnectionStatus.LEVEL_CONNECTED) {
                vpnAuthFailed = false;
                Toast.makeText(context, "VPN Connected Successfully", Toast.LENGTH_LONG).show();
                goToNextScreen(remoteConfig,10);
            } else if (ConnectionStatus.valueOf(intent.getStringExtra("status")) == ConnectionStatus.LEVEL_AUTH_FAILED) {
                // The connect dialog is closed here because this branch leaves the splash for the
                // settings screen instead of going through goToNextScreen.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(context, "VPN Authentication failed, Please select another server...", Toast.LENGTH_LONG).show();
                // Setting the static flag before opening settings is what makes onResume restart
                // startup when the user returns from that screen.
                vpnAuthFailed = true;
                Intent settingsIntent = new Intent(activity, SettingsFragmentActivity.class);
                settingsIntent.putExtra("req_name", AppConstants.SETTINGS_VPN);
                settingsIntent.putExtra("req_tag", 19);
                startActivity(settingsIntent);
            } else if (ConnectionStatus.valueOf(intent.getStringExtra("status")) == ConnectionStatus.LEVEL_NONETWORK) {
                vpnAuthFailed = false;
                Toast.makeText(context, "No Internet Connection, Make sure you have Active internet connection", Toast.LENGTH_LONG).show();
                goToNextScreen(remoteConfig,12);
            }
        } else {
            // This branch also runs for broadcasts that arrive before the tunnel is reported
            // active, and it continues startup without waiting for a later status.
            vpnAuthFailed = false;
            Toast.makeText(context, "Something went wrong while connecting VPN...", Toast.LENGTH_LONG).show();
            goToNextScreen(remoteConfig,11);
        }
    }

    private void prepareLaunch() {
    }

    /**
     * Hides the spinner and opens DialogHelper's credentials dialog. The key entered there is
     * appended to universalAppMode, saved as the universal code and fetched through
     * configCallback. Cancelling the dialog closes the app's task.
     */
    private void checkStoragePermission() {
        progressBar.setVisibility(View.GONE);
        DialogHelper.showVpnCredentialsDialog(activity, new DialogCallbacks.PasswordCallback() {
            @Override public void onConfirm(Dialog dialog, String authKey) {
                // The key is used as typed, with no trimming or encoding, so spaces or special
                // characters go straight into the request URL.
                String url = universalAppMode + authKey;
                DebugLog.log("data123_", url);
                // The URL is non-empty whenever either the prefix or the key is non-empty, so an
                // empty key still fetches the bare prefix.
                if (!url.equalsIgnoreCase("")) {
                    MyApplication.getInstance().getPreferences().setUniversalAppCode(authKey);
                    new FetchTask(activity, 11011, url, null, configCallback).execute();
                }
            }
            @Override public void onCancel(Dialog dialog) {
                finishAffinity();
            }
        });
    }

    /**
     * Applies the saved language on a background thread. The post step only logs the display
     * language of the resulting default locale.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadLanguageAsync() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... voids) {
                DebugLog.log("hdmi123_getLanguageCode", "doInBackground");
                AppUtils.applyLanguage(activity);
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                DebugLog.log("hdmi123_getDisplayLanguageCode", String.valueOf(Locale.getDefault().getDisplayLanguage()));
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Chooses between IntroActivity and the login screen. A startup device selection that hasn't
     * been made yet, or an intro not yet completed, opens IntroActivity with request code 121;
     * otherwise the login screen opens after a one-second delay posted to the main thread. For
     * example, startupDeviceSelect false with the intro completed gives the delayed login, and
     * startupDeviceSelect true with a layout already chosen falls through to the intro-completed
     * check.
     */
    private void openNextScreen() {
        if (startupDeviceSelect && !MyApplication.getInstance().getPreferences().isDeviceLayoutSelection()) {
            Intent splashIntroIntent = new Intent(this, IntroActivity.class);
            splashIntroIntent.putExtra("startup_device_select", startupDeviceSelect);
            splashIntroIntent.putExtra("reqfrom", "splash");
            splashIntroIntent.putExtra("isConnectionOnline", isConnectionOnline);
            startActivityForResult(splashIntroIntent, activityRequestCode);
        } else {
            if (MyApplication.getInstance().getPreferences().isIntroCompleted()) {
                // The delay runs on a Handler created on the main thread, so openLoginScreen later
                // runs on that thread even though no view is waiting on it.
                int i_1 = 1000;  //milliseconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openLoginScreen();
                    }
                }, i_1);
            } else {
                Intent splashIntroIntent = new Intent(this, IntroActivity.class);
                splashIntroIntent.putExtra("startup_device_select", startupDeviceSelect);
                splashIntroIntent.putExtra("reqfrom", "splash");
                splashIntroIntent.putExtra("isConnectionOnline", isConnectionOnline);
                startActivityForResult(splashIntroIntent, activityRequestCode);
            }
        }
    }

    /**
     * When the dialog is accepted, API 23 and higher devices see the rationale dialog before the
     * system request, while older ones open the login screen directly.
     */
    private void promptStoragePermission() {
        DialogHelper.showPermissionDialog(activity, new DialogCallbacks.PermissionCallback() {
            @Override public void onAccept(Dialog dialog) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showPermissionRationale();
                } else {
                    openLoginScreen();
                }
            }
        });
    }

    /**
     * Compares the saved config with the fixed values 1581 and "2". A server version_code above
     * 1581, or any version_name other than "2" (case ignored), shows the force-update dialog. For
     * example, 1582 with "2" prompts, 1500 with "2" continues, and 1500 with "2.1" prompts because
     * the name differs. The whole check is skipped when the server turned version_check off.
     */
    private void checkMinimumVersion() {
        if (versionCheckEnabled) {
            // Installed version name "2" and version code 1581
            DebugLog.log("version1234_default", "2" + "__-__" + 1581);
            // This reads the copy stored in preferences, which proceedWithConfig wrote in its
            // non-Universal branch before the branding images and package check led here.
            RemoteConfigModel remoteConfigModel = MyApplication.getInstance().getPreferences().loadRemoteConfig();
            DebugLog.log("version1234_config", remoteConfigModel.getVersion_name() + "__-__" + remoteConfigModel.getVersion_code());
            // A null config also shows the dialog. Because the second condition is an OR, a server
            // code lower than 1581 with a different name still prompts.
            if (remoteConfigModel == null || remoteConfigModel.getVersion_code() > 1581 || !remoteConfigModel.getVersion_name().equalsIgnoreCase("2")) {
                DialogHelper.showForceUpdateDialog(activity, new DialogCallbacks.ForceUpdateCallback() {
                    @Override public void onUpdate(Dialog dialog) {
                        checkVersionUpdate();
                    }
                    // Choosing later always continues startup. The force flag only matters when
                    // the update dialog from checkVersionUpdate is dismissed.
                    @Override public void onLater(Dialog dialog) {
                        openNextScreen();
                    }
                });
                return;
            }
        }
        openNextScreen();
    }

    /**
     * Option 1 opens the store page for this app, or falls back to version_url in a browser when
     * no app handles market links. Option 2 starts the APK download path. A result from either
     * store route restarts the splash through marketRequestCode. Dismissing goes back to the
     * version check when version_force_update is set, so a forced update keeps returning to the
     * dialog; otherwise startup continues.
     */
    private void checkVersionUpdate() {
        RemoteConfigModel config = MyApplication.getInstance().getPreferences().loadRemoteConfig();
        if (config != null) {
            DialogHelper.showVersionUpdateDialog(activity, new DialogCallbacks.VersionUpdateCallback() {
                @Override public void onOption(Dialog dialog, int which) {
                    if (which == 1) {
                        try {
                            // ActivityNotFoundException is thrown when no installed app handles
                            // market URIs, which is what triggers the browser fallback with
                            // version_url.
                            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.yugo.fourfive.player")), marketRequestCode);
                        } catch (ActivityNotFoundException err) {
                            startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(config.getVersion_url())), marketRequestCode);
                        }
                    } else if (which == 2) {
                        // The APK URL comes from version_download_url_apk, from Firebase or from
                        // the server's version section.
                        showUpdateDialog(config.getVersion_url_apk());
                    }
                }
                @Override public void onDismiss(Dialog dialog) {
                    if (MyApplication.getInstance().getPreferences().loadRemoteConfig().isVersion_force_update()) {
                        checkMinimumVersion();
                    } else {
                        openNextScreen();
                    }
                }
            });
        }
    }

    /**
     * Hands the APK URL to a new PermissionHelper, which onRequestPermissionsResult keeps feeding
     * with results. When it reports a cancel, a forced update goes back to the version check and
     * an optional one continues startup. Nothing happens when no config is saved.
     */
    private void showUpdateDialog(String url){
        RemoteConfigModel config = MyApplication.getInstance().getPreferences().loadRemoteConfig();


        if(config !=null){
            permissionHelper = new PermissionHelper(activity, url, false, null, 0, new DialogCallbacks.CancelCallback() {
                @Override
                public void onCancel() {
                    if(config.isVersion_force_update()){
                        checkMinimumVersion();
                    }
                    else{
                        openNextScreen();
                    }
                }
            }, false);
        }
    }


    /**
     * The package id delivered by Firebase or the cached config must equal this app's id for
     * startup to go on to the version check. Any mismatch, including null, only shows a toast and
     * leaves the splash where it is, with no retry offered.
     */
    private void validatePackage(String onlinePackage) {
        DebugLog.log("app_id123_", "com.yugo.fourfive.player");
        DebugLog.log("app_id123_onlinePackage", String.valueOf(onlinePackage));
        if ("com.yugo.fourfive.player".equals(onlinePackage)) {
            checkMinimumVersion();
        } else {
            Toast.makeText(activity, activity.getString(R.string.str_error_not_your_property), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true only when AppState.vpnKey, set by connectManualVpn, still matches the saved
     * auto-connect key and the VPN library reports an active tunnel. A tunnel started elsewhere,
     * or before the key was recorded, counts as inactive.
     */
    private boolean isVpnActive() {
        DebugLog.log("vpn1234_", "checkStatus");
        if (AppState.vpnKey != null && AppState.vpnKey.equals(MyApplication.getInstance().getPreferences().getAutoConnectVpnKey())) {
            DebugLog.log("vpn12345_isVPNActive", String.valueOf(VpnStatus.isVPNActive()));
            return VpnStatus.isVPNActive();
        } else {
            return false;
        }
    }

    /**
     * VpnService.prepare returns an intent only while the user has not yet given consent; in that
     * case the system consent screen is opened with code 70. When it returns null, consent already
     * exists, and onActivityResult is called directly with RESULT_OK so both cases share the
     * profile-download path. Devices with no activity to show the consent screen continue without
     * a VPN under tag 4.
     */
    private void startVpnPermissionCheck() {
        DebugLog.log("vpn1234_", "startVpn");
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            // The library's state string is updated to waiting-for-user-input so its status
            // listeners see that consent is pending while the screen is shown.
            VpnStatus.updateStateString("USER_VPN_PERMISSION",
                    "", R.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT);
            try {
                startActivityForResult(intent, VPN_REQUEST_CODE);
            } catch (ActivityNotFoundException ane) {
                VpnStatus.logError(R.string.no_vpn_support_image);
                goToNextScreen(remoteConfig,4);
            }
        } else {
            onActivityResult(VPN_REQUEST_CODE, RESULT_OK, null);
        }
    }

    /**
     * Callback for every FetchTask that downloads the main or universal config. onPreExecute
     * clears license state and shows the spinner. onResult caches the raw response and then parses
     * it into remoteConfig. onComplete continues to the VPN stage. onError shows the retry screen
     * and falls back to the cached response.
     */
    public FetchTask.Callback configCallback = new FetchTask.Callback() {
        // Does nothing while remoteConfig is null, so the flow stops here if neither Firebase nor
        // the database ever provided a config to parse into.
        @Override public void onComplete() {
            DebugLog.log("config123_model", String.valueOf(remoteConfig));
            if (remoteConfig != null) {
                loadNotifications();
                checkAutoVpn();
            }
        }
        // License state is cleared before every fetch, so only the response now arriving can mark
        // the license as expired.
        @Override public void onPreExecute() {
            isLicenseExpired = false;
            licenseMessage = "";
            DebugLog.log("config123_onPreExecute", "onPreExecute");
            errorText.setText(activity.getString(R.string.str_error_unknown));
            noInternetLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
        @Override public void onResult(String response) {
            // The raw response is stored before decoding, so the cached copy can only be read back
            // correctly with the same encLevel when loadFromDbResponse replays it.
            saveResponseToDb(response);
            parseRemoteConfig(response, encLevel);
        }
        // The retry error screen is shown first, and then the cached response is tried; if it
        // loads, proceedFromCachedResponse continues startup even though the error screen has
        // already been displayed.
        @Override public void onError(String message) {
            progressBar.setVisibility(View.GONE);
            errorText.setText(message);
            showErrorScreen(true);
            loadFromDbResponse();
        }
        @Override public RequestBody getBody() {
            return null;
        }
        @Override public HashMap<String, String> getHeaders() {
            return null;
        }
    };

    /**
     * Common exit from the VPN stage. The int is a path tag used only in the log: 1 auto-connect
     * off, 2 VPN mode 0, 3 unknown VPN mode, 4 no consent activity, 5 no profile URL, 6 consent
     * refused, 7 empty profile download, 8 missing credentials, 9 start threw, 10 connected, 11
     * VPN not active, 12 no network. The VPN progress dialog is closed first on every path.
     */
    private void goToNextScreen(RemoteConfigModel remoteConfigModel, int i){
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Log.e(LOG_TAG, "gotonextfun: called" +i  );
        proceedWithConfig(remoteConfigModel, i);
    }

    /**
     * Starts the OpenVPN connection from the downloaded profile text and the credentials chosen by
     * checkAutoVpn; the result arrives later as a status broadcast to handleVpnStatus. Empty
     * credentials, or an exception from startVpn, continue without a VPN under tags 8 and 9.
     */
    private void connectManualVpn(String ovpnString) {
        if (vpnPassword.equalsIgnoreCase("") || vpnUserName.equalsIgnoreCase("")) {
            Toast.makeText(activity, "Something went wrong, Couldn't Connect Vpn... ", Toast.LENGTH_LONG).show();
            goToNextScreen(remoteConfig,8);
        } else {
            // Recording the auto-connect key in AppState before starting is what lets isVpnActive
            // recognise the status broadcasts from this tunnel.
            AppState.vpnKey = MyApplication.getInstance().getPreferences().getAutoConnectVpnKey();
            Log.e(LOG_TAG, "startVpn: getAutoConnectVpnCurrentKey :" + AppState.vpnKey);
            try {
                DebugLog.log("vpn1234_config", String.valueOf(ovpnString));
                Log.e(LOG_TAG, "startVpn: manual mode");
                DebugLog.log("vpn1234_getVpn_user_name manual:", String.valueOf(MyApplication.getInstance().getPreferences().getManualModeVpnUser()));
                DebugLog.log("vpn1234_getVpn_password manual:", MyApplication.getInstance().getPreferences().getManualModeVpnPass() != null ? "***" : "null");
                // The progress dialog opened by VpnConfigFetchTask is left open while the library
                // connects, and is closed once handleVpnStatus reaches goToNextScreen or the
                // authentication-failure branch.
                OpenVpnApi.startVpn(activity, ovpnString, vpnUserName, vpnPassword);
            } catch (Exception e) {
                Toast.makeText(activity, "Error occurred connecting vpn", Toast.LENGTH_LONG).show();
                goToNextScreen(remoteConfig,9);
            }
        }
    }

    /**
     * Credentials for the next VPN start. checkAutoVpn takes them from the server config in mode 1
     * or from the user's manual settings in mode 2.
     */
    public String vpnUserName = "";
    public String vpnPassword = "";

    /**
     * Decides whether startup waits for a VPN. With auto-connect off, or VPN mode 0, it continues
     * at once. Modes 1 and 2 load credentials and go through the consent step. Any other mode
     * value logs an error and continues.
     */
    private void checkAutoVpn() {
        if (MyApplication.getInstance().getPreferences().isAutoConnectVpnOnStart()) {
            if (MyApplication.getInstance().getPreferences().getVpnMode() == 0) {
                goToNextScreen(remoteConfig,2);
            } else if (MyApplication.getInstance().getPreferences().getVpnMode() == 1) {
                // Mode 1 uses the vpn_username and vpn_password values from Firebase, or from the
                // server's api_key section when that section overrides them.
                vpnUserName = remoteConfig.getVpn_user_name();
                vpnPassword = remoteConfig.getVpn_password();
                startVpnPermissionCheck();
            } else if (MyApplication.getInstance().getPreferences().getVpnMode() == 2) {
                vpnUserName = MyApplication.getInstance().getPreferences().getManualModeVpnUser();
                vpnPassword = MyApplication.getInstance().getPreferences().getManualModeVpnPass();
                startVpnPermissionCheck();
            } else {
                Log.e(LOG_TAG, "checkautovpn: could not connect vpn  something went wrong");
                goToNextScreen(remoteConfig,3);
            }
        }else{
            goToNextScreen(remoteConfig,1);
        }
    }

    /**
     * Opens the settings screen with the shared SETTINGS_REQ_TAG and closes the splash, so
     * returning from settings does not come back to this activity.
     */
    private void openSettingsScreen() {
        Intent intent = new Intent(activity, SettingsFragmentActivity.class);
        intent.putExtra("req_tag", AppConstants.SETTINGS_REQ_TAG);
        startActivity(intent);
        finish();
    }

    /**
     * Downloads the VPN profile text from the saved auto-connect URL while a spinner dialog covers
     * the screen. On success the dialog stays open, because connectManualVpn's result only arrives
     * later by broadcast.
     */
    @SuppressLint("StaticFieldLeak")
    public class VpnConfigFetchTask extends AsyncTask<Void, Void, Void> {
        public int status = 0;
        /**
         * Collects the profile text. It stays empty after an IO error or a non-200 status, and
         * onPostExecute treats an empty value as failure.
         */
        public String configContent = "";
        public String configUrl;

        public VpnConfigFetchTask(String url) {
            this.configUrl = url;
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Please Wait Connecting VPN");
            progressDialog.show();
        }

        @Override public Void doInBackground(Void... ls) {
            DebugLog.log("filter123_doInBackground", "doInBackground");
            try {
                URL url = new URL(configUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                int statusCode = connection.getResponseCode();
                DebugLog.log("app1234_status", String.valueOf(statusCode));
                // Only a 200 response is read. Any other status leaves configContent empty and is
                // reported under tag 7.
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    connection.getContentLength();
                    // The body is read from url.openStream(), which opens a separate request from
                    // the connection whose status was checked. Each line is appended with a
                    // newline, so the stored text always ends with one.
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    InputStreamReader inputStreamReader = new InputStreamReader(input);
                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    String line;
                    while ((line = reader.readLine()) != null) {
                        configContent = configContent + line + "\n";
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Any non-empty text counts as a profile. Its format is not checked here; a bad
            // profile only fails when the library rejects it.
            if (!TextUtils.isEmpty(configContent)) {
                connectManualVpn(configContent);
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, "Something went wrong ,Couldn't Connect Vpn...", Toast.LENGTH_LONG).show();
                goToNextScreen(remoteConfig,7);
            }
        }
    }

    /**
     * Entry point for every config attempt, also called by both retry buttons. It hides the
     * no-internet layout, applies the Remote Config settings and starts the fetch.
     */
    private void initFirebaseConfig() {
        noInternetLayout.setVisibility(View.GONE);
        firebaseConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(false).build();
        firebaseConfig.setConfigSettingsAsync(configSettings);
        fetchFirebaseConfig();
    }

    /**
     * Starts three fetches. The first two only log failure or success. The third, with a cache
     * expiration of 30000 seconds, drives the flow through its completion listener. That listener
     * is tied to this activity, so it is dropped if the activity stops before the fetch completes.
     */
    private void fetchFirebaseConfig() {
        progressBar.setVisibility(View.VISIBLE);
        firebaseConfig.fetch().addOnFailureListener(activity, new OnFailureListener() {
            @Override public void onFailure(@NonNull Exception e) {
                DebugLog.log("config123_failure", "onFailure");
                DebugLog.log("config123_eeee", String.valueOf(e));
            }
        });
        firebaseConfig.fetch().addOnSuccessListener(activity, new OnSuccessListener<Void>() {
            @Override public void onSuccess(Void p1) {
                DebugLog.log("config123_onSuccess", "onSuccess");
            }
        });
        firebaseConfig.fetch(30000L).addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override public void onComplete(@NonNull Task<Void> task) {
                // On success, the fetched values are activated and copied into a new
                // RemoteConfigModel. On failure, the last saved Firebase-derived config is
                // restored in the background while the retry error screen is shown.
                if (task.isSuccessful()) {
                    DebugLog.log("config123_isSuccessful", "Successful");
                    DebugLog.log("config123_isSuccessful", String.valueOf(firebaseConfig.getAll()));
                    isConfigLoaded = true;
                    firebaseConfig.activate();
                } else {
                    isConfigLoaded = false;
                    DebugLog.log("config123_isSuccessful", "fail");
                    errorText.setText(activity.getString(R.string.str_error_unknown));
                    loadConfigFromDb();
                    showErrorScreen(true);
                }
                // A new model is created on every successful fetch, so anything parseRemoteConfig
                // added on an earlier pass is discarded before the Firebase values are copied in.
                if (isConfigLoaded) {
                    remoteConfig = new RemoteConfigModel();
                    applyFirebaseConfig(firebaseConfig);
                }
            }
        });

    }

    /**
     * Copies Firebase keys one to one into remoteConfig, then reads three keys whose names come
     * from the app_name_firebase string. That string is lower-cased with spaces turned into
     * underscores and given a suffix, so a name of My App gives my_app_url, my_app_enc_level and
     * my_app_pkg. The url key names the main config, which is fetched through configCallback; an
     * empty URL ends the flow here with the spinner still showing.
     */
    private void applyFirebaseConfig(FirebaseRemoteConfig firebaseConfig) {
        // The API key goes into the app-wide AppConstants, not into the model, so it is not part
        // of the copy saveConfigToDb stores and is not restored by loadConfigFromDb.
        AppConstants.apiKey = firebaseConfig.getString("api_key");

        remoteConfig.setMqtt_server(firebaseConfig.getString("mqtt_server"));
        // The MQTT topic gets one of two suffixes: this app's package id when the native list
        // contains it, otherwise a fixed string. parseRemoteConfig makes the same choice when the
        // server sends its own endpoint.
        List<String> pkgList = new ArrayList<>(Arrays.asList(NativeLibClass.packageArrayFromJNI()));
        if (pkgList.contains("com.yugo.fourfive.player")) {
            remoteConfig.setMqtt_endpoint(firebaseConfig.getString("mqtt_endpoint") + "com.yugo.fourfive.player");
        } else {
            remoteConfig.setMqtt_endpoint(firebaseConfig.getString("mqtt_endpoint") + "cmFtYm8K");
        }
        remoteConfig.setCloud_recent_fav_url(firebaseConfig.getString("cloud_recent_fav_url"));
        remoteConfig.setCloud_recent_fav(firebaseConfig.getString("cloud_recent_fav"));
        remoteConfig.setRemind_me(firebaseConfig.getBoolean("remind_me"));
        remoteConfig.setCloud_recording(firebaseConfig.getBoolean("cloud_recording"));

        if (isDebugMode) {
            Log.e(LOG_TAG, "onComplete: mFirebaseRemoteConfig:plugin_list:" + firebaseConfig.getString("plugin_list"));
        }
        pluginList = firebaseConfig.getString("plugin_list");
        remoteConfig.setPluginlist(pluginList);
        // These two values arrive as strings and go through Boolean.parseBoolean, so anything
        // other than true (case ignored), including an empty value, becomes false.
        remoteConfig.setStartup_plugin_install(Boolean.parseBoolean(firebaseConfig.getString("startup_plugin_install")));
        remoteConfig.setApp_external_plugin(Boolean.parseBoolean(firebaseConfig.getString("app_external_plugin")));
        remoteConfig.setBase_m3u_to_json_converter(firebaseConfig.getString("m3u_parse"));
        remoteConfig.setPrivate_domain_url(firebaseConfig.getString("private_video_url"));
        remoteConfig.setOnlineRegister(firebaseConfig.getString("register"));
        remoteConfig.setOnlineLogin(firebaseConfig.getString("login"));
        remoteConfig.setOnlineAddM3uList(firebaseConfig.getString("list_m3u_update"));
        remoteConfig.setOnlineAddXstreamList(firebaseConfig.getString("list_xstream_update"));
        remoteConfig.setOnlineUpdateM3uEpgUrl(firebaseConfig.getString("list_update_epg"));
        remoteConfig.setOnlineGetList(firebaseConfig.getString("list_get"));
        remoteConfig.setOnlineDeleteListItem(firebaseConfig.getString("deleteurl"));
        remoteConfig.setYandexKey(firebaseConfig.getString("yandex_key"));
        remoteConfig.setImdb_api(firebaseConfig.getString("imdb_api"));
        remoteConfig.setImdb_image_api(firebaseConfig.getString("image_imdb"));
        remoteConfig.setTrakt_api_key(firebaseConfig.getString("trakt_api_key"));
        remoteConfig.setSlack_token(firebaseConfig.getString("slack_token"));
        // The version fields feed checkMinimumVersion and checkVersionUpdate unless the server's
        // version section overrides them.
        remoteConfig.setVersion_code(firebaseConfig.getLong("version_code"));
        remoteConfig.setVersion_name(firebaseConfig.getString("version_name"));
        remoteConfig.setVersion_message(firebaseConfig.getString("version_update_msg"));
        remoteConfig.setVersion_url(firebaseConfig.getString("version_download_url"));
        remoteConfig.setVersion_url_apk(firebaseConfig.getString("version_download_url_apk"));
        remoteConfig.setVersion_force_update(firebaseConfig.getBoolean("version_force_update"));
        remoteConfig.setWeb_privacy_policy(firebaseConfig.getString("privacy_policy"));
        remoteConfig.setStartupMsg(firebaseConfig.getString("startup_msg"));
        remoteConfig.setShowAds(firebaseConfig.getBoolean( "ads_status"));
        remoteConfig.setGoogleAppAdId(firebaseConfig.getString( "ads_app_id"));
        remoteConfig.setGoogleBannerAdId(firebaseConfig.getString( "ads_banner"));
        remoteConfig.setGoogleInterstitialAdID(firebaseConfig.getString( "ads_intrestial"));
        remoteConfig.setGoogleRewardedAdId(firebaseConfig.getString( "ads_rewarded"));
        remoteConfig.setIs_4k_on(firebaseConfig.getBoolean("allow_4k"));
        remoteConfig.setPrivate_4k_url(firebaseConfig.getString("content_4k"));
        remoteConfig.setPrivate_4k_gdrive_api_key(firebaseConfig.getString("g_api_key"));
        remoteConfig.setOnlineHeaderKey(firebaseConfig.getString("header_key"));
        remoteConfig.setOnlineHeaderValue(firebaseConfig.getString("header_value"));
        remoteConfig.setIs_cast_on(firebaseConfig.getBoolean("allow_cast"));
        remoteConfig.setVpn_url(firebaseConfig.getString("vpn_url"));
        remoteConfig.setVpn_gate_url(firebaseConfig.getString("vpngate"));
        remoteConfig.setVpn_gate_id(firebaseConfig.getString("vpn_id"));
        remoteConfig.setVpn_user_name(firebaseConfig.getString("vpn_username"));
        remoteConfig.setVpn_password(firebaseConfig.getString("vpn_password"));
        remoteConfig.setChannel_reporting(firebaseConfig.getString("channel_reporting"));
        remoteConfig.setSmtp_port(firebaseConfig.getString("smtp_port"));
        remoteConfig.setSmtp_server(firebaseConfig.getString("smtp_server"));
        remoteConfig.setSmtp_from_email(firebaseConfig.getString("smtp_from_email"));
        remoteConfig.setSmtp_username(firebaseConfig.getString("smtp_username"));
        remoteConfig.setSmtp_pass(firebaseConfig.getString("smtp_password"));
        remoteConfig.setChannel_reporting_to_email(firebaseConfig.getString("channel_reporting_to_email"));
        remoteConfig.setMovie_show_request(firebaseConfig.getString("movie_show_reqest"));
        remoteConfig.setMovie_show_request_to_email(firebaseConfig.getString("movie_show_reqest_to_email"));
        remoteConfig.setChannel_report_email_subject(firebaseConfig.getString("channel_report_email_subject"));
        remoteConfig.setMovie_shows_reqest_email_subject(firebaseConfig.getString("movie_shows_reqest_email_subject"));
        remoteConfig.setIp_stack_key(firebaseConfig.getString("ip_stack_key"));
        remoteConfig.setCheck_ip(firebaseConfig.getString("check_ip"));

        remoteConfig.setReport_issue_from_email(firebaseConfig.getString("report_issue_from_email"));
        remoteConfig.setReport_issue_to_email(firebaseConfig.getString("report_issue_to_email"));

        String url_key = activity.getString(R.string.app_name_firebase).replace(" ", "_").toLowerCase() + "_url";
        String enc_key = activity.getString(R.string.app_name_firebase).replace(" ", "_").toLowerCase() + "_enc_level";
        String pkg_key = activity.getString(R.string.app_name_firebase).replace(" ", "_").toLowerCase() + "_pkg";
        DebugLog.log("config123_keys", url_key + "--" + enc_key + "--" + pkg_key);
        String response = firebaseConfig.getString(url_key);
        remoteConfig.setMain_config_url(response);
        remoteConfig.setPackage_name(firebaseConfig.getString(pkg_key));
        packageName = (firebaseConfig.getString(pkg_key));
        DebugLog.log("remotepackge_get", remoteConfig.getPackage_name());
        // getLong returns 0 for a missing key, which means the response is parsed as plain JSON.
        // The value -1 only exists before any config has been read.
        encLevel = firebaseConfig.getLong(enc_key);
        remoteConfig.setEnc_level(encLevel);
        DebugLog.log("config123_main_json_url", String.valueOf(response));
        // The model is saved before the main fetch starts, so loadConfigFromDb can rebuild the
        // same request when a later Firebase fetch fails.
        saveConfigToDb(remoteConfig);
        // An empty main config URL means no FetchTask runs, so neither the VPN stage nor the login
        // screen is reached from this pass.
        if (!response.equalsIgnoreCase("")) {
            new FetchTask(activity, 11011, response, null, configCallback).execute();
        }
    }

    /**
     * Collects the non-empty branding image URLs from the config and downloads each into the
     * database; validatePackage runs once, after the last download finishes. For three URLs, the
     * tasks' onPostExecute calls raise the count to 1, 2 and 3, and only the third matches
     * appDesignMap.size(). When the config turns images off, stored designs are cleared and the
     * check runs at once.
     */
    private void loadAppDesign() {
        appDesignMap = Maps.newLinkedHashMap();
        DebugLog.log("appdesign123_", String.valueOf(remoteConfig.isApp_img()));
        // app_img and the five URLs come from the server's app_image section. Firebase does not
        // set them, so without that section this branch is skipped.
        if (remoteConfig.isApp_img()) {
            if (!TextUtils.isEmpty(remoteConfig.getApp_logo()))
                appDesignMap.put("app_logo", remoteConfig.getApp_logo());
            if (!TextUtils.isEmpty(remoteConfig.getApp_mobile_icon()))
                appDesignMap.put("app_mobile_icon", remoteConfig.getApp_mobile_icon());
            if (!TextUtils.isEmpty(remoteConfig.getApp_tv_banner()))
                appDesignMap.put("app_tv_banner", remoteConfig.getApp_tv_banner());
            if (!TextUtils.isEmpty(remoteConfig.getSplash_image()))
                appDesignMap.put("app_splash", remoteConfig.getSplash_image());
            if (!TextUtils.isEmpty(remoteConfig.getBack_image()))
                appDesignMap.put("app_back_image", remoteConfig.getBack_image());

            processedAppDesignCount = 0;
            ArrayList<String> keys = new ArrayList<>(appDesignMap.keySet());
            DebugLog.log("appdesign123_keys.size", String.valueOf(keys.size()));
            // AsyncTask.execute uses the default serial executor, so these downloads run one at a
            // time in key order.
            for (int i = 0; i < keys.size(); i++)
                new AppDesignDownloadTask(keys.get(i)).execute(appDesignMap.get(keys.get(i)));
            // With no image URL set, no task runs to reach the package check.
            if (keys.isEmpty())
                validatePackage(remoteConfig.getPackage_name());
        } else {
            DebugLog.log("appdesign123_elseee", "elseee");
            // Stored designs are removed, so checkSplashImageAndConnections finds no splash bytes
            // on the next start and shows the fallback logo.
            AppDatabase.getInstance(activity).clearAppDesigns();
            validatePackage(remoteConfig.getPackage_name());
        }
    }

    /**
     * Downloads one branding image and stores it in AppDatabase under its type. loadAppDesign
     * starts one task per image, and the last one to finish triggers the package check.
     */
    @SuppressLint("StaticFieldLeak")
    public class AppDesignDownloadTask extends AsyncTask<String, String, Void> {
        public int succeeded;
        public String errorMessage = "";
        public String url = "";
        /**
         * Key the image is stored under, such as app_splash, which verifyNativePackage and
         * checkSplashImageAndConnections look up.
         */
        public String type;

        public AppDesignDownloadTask(String type) {
            this.type = type;
        }

        @Override public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
            DebugLog.log("appdesign123_strings", "onPreExecute");
        }

        /**
         * Skips the download when the URL contains any URL already stored, so an unchanged image
         * is not fetched twice, while an image whose URL changed is downloaded and inserted. Bad
         * URLs, non-200 replies, responses with no network part and exceptions all end without
         * saving anything.
         */
        @Override public Void doInBackground(String... strings) {
            DebugLog.log("appdesign123_doInBackground", "doInBackground");
            DebugLog.log("appdesign123_isCancelled", String.valueOf(isCancelled()));
            // A task cancelled before starting returns at once. Its onPostExecute is not called in
            // that case, so it would not count toward the total.
            if (isCancelled()) return null;
            url = strings[0];
            for (String dbUrl : AppDatabase.getInstance(activity).getAppDesignUrls()) {
                if (url.contains(dbUrl)) {
                    return null;
                }
            }
            DebugLog.log("appdesign123_strings", String.valueOf(strings[0]));
            // Only URLs containing http are attempted. Anything else is recorded as invalid and
            // still counted as finished.
            if (strings[0] == null || !strings[0].contains("http")) {
                succeeded = 0;
                errorMessage = activity.getString(R.string.str_error_invalid_url);
                return null;
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(strings[0]);
            requestBuilder.get();
            Request request = requestBuilder.build();
            DebugLog.log("appdesign123_strings", String.valueOf(strings[0]));
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Three-minute connect, read and write timeouts. Since the tasks run one after
            // another, a slow image also delays the ones after it and the package check.
            builder.connectTimeout(3L, TimeUnit.MINUTES);
            builder.readTimeout(3L, TimeUnit.MINUTES);
            builder.writeTimeout(3L, TimeUnit.MINUTES);
            OkHttpClient client = builder.build();
            try {
                Response response = client.newCall(request).execute();
                // networkResponse() is null when OkHttp answered without going to the network, and
                // that case is treated as a server error.
                if (response == null || response.networkResponse() == null) {
                    succeeded = 0;
                    errorMessage = activity.getString(R.string.str_error_internal_server_error);
                    return null;
                }
                int statusCode = response.networkResponse().code();
                DebugLog.log("appdesign123_status", String.valueOf(statusCode));
                if (statusCode == HttpURLConnection.HTTP_OK) {
                    if (response.body() != null) {
                        InputStream inputStream = response.body().byteStream();
                        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                        response.body().contentLength();
                        // Copies the body into memory in 1 KB chunks, so the whole image is held
                        // as one byte array before it is saved.
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        while ((len = inputStream.read(buffer)) != -1) {
                            byteBuffer.write(buffer, 0, len);
                        }
                        byte[] byteArray = byteBuffer.toByteArray();
                        DebugLog.log("appdesign123_status", String.valueOf(statusCode));
                        // The insert runs on this background thread, before the streams are
                        // closed.
                        saveAppDesign(byteArray);
                        byteBuffer.close();
                        inputStream.close();
                        succeeded = 1;
                    } else {
                        succeeded = 0;
                        errorMessage = activity.getString(R.string.str_error_internal_server_error);
                    }
                } else {
                    succeeded = 0;
                    errorMessage = activity.getString(R.string.str_error_no_internet_connection);
                }
            } catch (Exception e) {
                succeeded = 0;
                e.printStackTrace();
                DebugLog.log("appdesign123_eeeee", String.valueOf(e));
                errorMessage = activity.getString(R.string.str_error_unknown);
            }
            return null;
        }

        /**
         * A null array is ignored. Otherwise a row with this task's type, its source URL and the
         * bytes is inserted; that URL is what later tasks match against to skip repeat downloads.
         */
        public void saveAppDesign(byte[] byteArray) {
            if (byteArray != null) {
                AppDesignModel mAppDesign = new AppDesignModel();
                mAppDesign.setType(type);
                mAppDesign.setUrls(url);
                mAppDesign.setByteArray(byteArray);
                AppDatabase.getInstance(activity).insertAppDesign(mAppDesign);
            }
        }

        /**
         * Counts every finished task, whether it succeeded or not, so a failed image still lets
         * validatePackage run.
         */
        @Override public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            processedAppDesignCount = processedAppDesignCount + 1;
            // Equality rather than greater-or-equal means the package check fires exactly once, on
            // the final completion.
            if (processedAppDesignCount == appDesignMap.size()) {
                DebugLog.log("remotepackge_get_post", remoteConfig.getPackage_name());
                validatePackage(remoteConfig.getPackage_name());
            }
        }
    }

    /**
     * What happens depends on the button's current label. Retry hides the error screen and
     * restarts from Firebase. The Login label opens the universal-code dialog in Universal mode;
     * otherwise it activates the license and opens PlaylistLoginActivity directly, without the
     * connection check that openLoginScreen makes.
     */
    private void onRetryLoginClick() {
        // The label is compared with the localized retry string, so the text set by
        // showErrorScreen acts as this button's mode.
        if (retryLoginButton.textView.getText().equals(activity.getString(R.string.str_retry))) {
            extraScreenLayout.setVisibility(View.GONE);
            initFirebaseConfig();
        } else if (remoteConfig.getApp_mode().equalsIgnoreCase("Universal")) {
            checkStoragePermission();
        } else if (remoteConfig != null) {
            progressBar.setVisibility(View.GONE);
            LicenceHelper.activate(activity, remoteConfig.getSub_licence_key());
            MyApplication.getInstance().getPreferences().setAppType("Sample Player");
            startActivity(new Intent(activity, PlaylistLoginActivity.class));
            finish();
        }
    }

    /**
     * Shows the error screen in one of two modes: true gives the Retry button and the error text,
     * and false gives the Login button. In Login mode, when the app-wide config has a sub_splash
     * value other than true, the screen is skipped and the login action runs at once; a missing
     * sub_splash keeps the screen. The VPN button is then shown or hidden according to the config.
     */
    private void showErrorScreen(boolean isLicExpired) {
        progressBar.setVisibility(View.GONE);
        if (isLicExpired) {
            retryLoginButton.setContent(activity.getString(R.string.str_retry), Gravity.CENTER, R.drawable.reset, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
            extraErrorText.setVisibility(View.VISIBLE);
        } else {
            retryLoginButton.setContent(activity.getString(R.string.str_login_login), Gravity.CENTER, R.drawable.ic_person_black_24dp, (int) activity.getResources().getDimension(R.dimen.splash_sub_btn_size));
            extraErrorText.setVisibility(View.GONE);
        }
        appLogoView.setVisibility(View.GONE);
        retryLoginButton.requestFocus();
        // Reads the app-wide config from MyApplication, not this activity's remoteConfig field.
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        try {
            if (remoteConfigModel != null) {
                Log.e(LOG_TAG, "openSubSplashScreen: remoteConfigModel.getSub_splash() :" + remoteConfigModel.getSub_splash());
            }
            // The string is compared with true, case ignored, so values such as True keep the
            // screen, while false or any other text skips straight to the login action.
            if (remoteConfigModel != null && remoteConfigModel.getSub_splash()!=null && !remoteConfigModel.getSub_splash().equalsIgnoreCase("true")) {
                if (!isLicExpired) {
                    extraScreenLayout.setVisibility(View.GONE);
                    onRetryLoginClick();
                    return;
                }
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
        // Reached in Retry mode, or when sub_splash is true or missing. The extra screen stays up
        // until one of its buttons is used.
        extraScreenLayout.setVisibility(View.VISIBLE);
        showVpnButton();
    }

    /**
     * The VPN button appears only when the app-wide config has the VPN option on. It opens the VPN
     * settings screen with tag 19, the same request handleVpnStatus uses after an authentication
     * failure.
     */
    private void showVpnButton() {

        RemoteConfigModel remoteData = MyApplication.getRemoteConfig();

        if (remoteData != null && remoteData.isIs_vpn_on()) {
            vpnButton.setVisibility(View.VISIBLE);
            vpnButton.setOnClickListener(view -> {
                Intent intent = new Intent(activity, SettingsFragmentActivity.class);
                intent.putExtra("req_name", AppConstants.SETTINGS_VPN);
                intent.putExtra("req_tag", 19);
                startActivity(intent);
            });
        } else {
            vpnButton.setVisibility(View.GONE);
        }
    }

    /**
     * Fallback when Firebase fails. It restores the last Firebase-derived config saved by
     * saveConfigToDb, recovers the package id, plugin list and encLevel from it, starts MQTT, and
     * fetches the main config URL again through configCallback. With nothing saved, it shows the
     * retry error screen.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadConfigFromDb() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                List<RemoteConfigModelFordb> configList = AppDatabase.getInstance(activity).getRemoteConfigList();
                if (configList != null && !configList.isEmpty()) {
                    // Only the first row is used. saveConfigToDb clears the table before each
                    // insert, so there is normally just one.
                    RemoteConfigModelFordb config = configList.get(0);
                    Gson gson = new Gson();
                    remoteConfig = gson.fromJson(config.getRemoteconfig(), RemoteConfigModel.class);
                    Log.e(LOG_TAG, "doInBackground: obj :" + remoteConfig.getMain_config_url());
                    configFromDb = true;
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // configFromDb is never reset in this activity, so once a restore has succeeded,
                // later failed attempts still take this branch with the config already in memory.
                if (configFromDb) {
                    packageName = (remoteConfig.getPackage_name());
                    pluginList = remoteConfig.getPluginlist();
                    encLevel = remoteConfig.getEnc_level();
                    String response = remoteConfig.getMain_config_url();
                    // MQTT is set up from the cached values before the live fetch, so the topic
                    // and server are those of the last successful Firebase pass.
                    setupMqtt(remoteConfig);
                    if (!response.equalsIgnoreCase("")) {
                        new FetchTask(activity, 11011, response, null, configCallback).execute();
                    }
                } else {
                    errorText.setText(activity.getString(R.string.str_error_unknown));
                    showErrorScreen(true);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stores the config as a single Gson JSON row on a background thread, clearing any earlier
     * rows first so readers can take the first entry. It then reads the row back only to log the
     * main config URL.
     */
    @SuppressLint("StaticFieldLeak")
    private void saveConfigToDb(RemoteConfigModel remoteConfig) {
        new AsyncTask<Void, Void, Void>() {
            @Override public Void doInBackground(Void... params) {
                Log.e(LOG_TAG, "doInBackground: remoteConfigModel: before" + remoteConfig.getMain_config_url());
                List<RemoteConfigModelFordb> configList = AppDatabase.getInstance(activity).getRemoteConfigList();
                if (configList != null && !configList.isEmpty()) {
                    String config = new Gson().toJson(remoteConfig);
                    // The clear-then-insert in the first branch and the plain insert in the second
                    // leave the same result: one row holding the newest config.
                    AppDatabase.getInstance(activity).clearRemoteConfigs();
                    RemoteConfigModelFordb configFordb = new RemoteConfigModelFordb();
                    configFordb.setRemoteconfig(config);
                    AppDatabase.getInstance(activity).insertRemoteConfig(configFordb);
                } else {
                    String config = new Gson().toJson(remoteConfig);
                    RemoteConfigModelFordb configFordb = new RemoteConfigModelFordb();
                    configFordb.setRemoteconfig(config);
                    AppDatabase.getInstance(activity).insertRemoteConfig(configFordb);
                }
                configList = AppDatabase.getInstance(activity).getRemoteConfigList();
                if (configList != null && !configList.isEmpty()) {
                    RemoteConfigModelFordb config = configList.get(0);
                    Gson gson = new Gson();
                    RemoteConfigModel remoteConfigModel = gson.fromJson(config.getRemoteconfig(), RemoteConfigModel.class);
                    Log.e(LOG_TAG, "doInBackground: remoteConfigModel: after" + remoteConfigModel.getMain_config_url());
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Decodes the server response and lays its sections over remoteConfig, also writing some
     * values straight to preferences, AppState and the database. Nothing happens while encLevel is
     * -1 or the response is null. A value of # is skipped for most keys, so the field keeps what
     * Firebase or an earlier parse put there; an absent key usually does the same. A few keys,
     * noted below, clear or reset instead.
     */
    private void parseRemoteConfig(String jsonResponse, long encLevel) {

        if (jsonResponse != null && encLevel != -1) {
            try {
                JSONObject jsonObject;
                String tmp1 = jsonResponse;
                // The response is Base64-encoded encLevel times
                for (int i = 0; i < encLevel; i++) {
                    // With encLevel 2, the string is decoded twice before JSON parsing; with 0 it
                    // is parsed as it is. Each layer is read as UTF-8 text.
                    byte[] bytes2 = Base64.decode(tmp1, 0);
                    tmp1 = new String(bytes2, "UTF-8");
                }
                DebugLog.log("config123_ssss", String.valueOf(tmp1));
                jsonObject = new JSONObject(tmp1);
                // licence only ever sets the flag to true here. A present value other than Expired
                // leaves whatever the caller reset it to, while a missing key clears it.
                if (jsonObject.has("licence")) {
                    String licenseState = jsonObject.getString("licence");
                    if (licenseState.equals("Expired")) {
                        isLicenseExpired = true;
                    }
                } else {
                    isLicenseExpired = false;
                }
                // The message is read whether or not the license expired, but it is only shown on
                // the expired path in proceedWithConfig.
                if (jsonObject.has("Msg")) {
                    licenseMessage = jsonObject.getString("Msg");
                }
                // app_mode chooses the branch in proceedWithConfig. A response without it keeps
                // the previous mode, which is null on a fresh Firebase model.
                if (jsonObject.has("app_mode")) {
                    remoteConfig.setApp_mode(jsonObject.getString("app_mode"));
                }
                if (jsonObject.has("app_mode_universal")) {
                    universalAppMode = jsonObject.getString("app_mode_universal");
                }
                if (jsonObject.has("language")) {
                    JSONObject languageJsonObject = jsonObject.getJSONObject("language");
                    if (languageJsonObject.has("defult_language")) {
                        languageJsonObject.getString("defult_language").equals("#");
                    }
                    if (languageJsonObject.has("firstime_select_language")) {
                        boolean isShowBool = languageJsonObject.getBoolean("firstime_select_language");
                        Log.e(LOG_TAG, "parseJson: setShow_language_selection:" + isShowBool);
                        remoteConfig.setShow_language_selection(isShowBool);
                    }
                }
                // Purchase id and licence key, with # skipped. The licence key is what
                // openLoginScreen and onRetryLoginClick pass to LicenceHelper.activate.
                if (jsonObject.has("in_app_purchase")) {
                    JSONObject subscriptionJsonObject = jsonObject.getJSONObject("in_app_purchase");
                    if (subscriptionJsonObject.has("in_app_purchase_id")) {
                        String idString = subscriptionJsonObject.getString("in_app_purchase_id");
                        if (!idString.equals("#")) {
                            remoteConfig.setSub_product_id(idString);
                        }
                    }
                    if (subscriptionJsonObject.has("lic_key")) {
                        String keyString = subscriptionJsonObject.getString("lic_key");
                        if (!keyString.equals("#")) {
                            remoteConfig.setSub_licence_key(keyString);
                        }
                    }
                    if (subscriptionJsonObject.has("in_app_status")) {
                        boolean inAppStatus = subscriptionJsonObject.getBoolean("in_app_status");
                        remoteConfig.setSub_in_app_status(inAppStatus);
                    }

                }
                // Ad unit ids replace the Firebase ones unless the value is #. ads_status
                // overrides the Firebase ads switch whenever it is present.
                if (jsonObject.has("ads")) {
                    JSONObject adsJsonObject = jsonObject.getJSONObject("ads");
                    if (adsJsonObject.has("ads_app_id")) {
                        String URL = adsJsonObject.getString("ads_app_id");

                        if (!URL.equals("#")) {
                            remoteConfig.setGoogleAppAdId(URL);
                        }
                    }
                    if (adsJsonObject.has("ads_banner")) {
                        String URL = adsJsonObject.getString("ads_banner");

                        if (!URL.equals("#")) {
                            remoteConfig.setGoogleBannerAdId(URL);
                        }
                    }
                    if (adsJsonObject.has("ads_intrestial")) {
                        String URL = adsJsonObject.getString("ads_intrestial");
                        if (!URL.equals("#")) {
                            remoteConfig.setGoogleInterstitialAdID(URL);
                        }
                    }
                    if (adsJsonObject.has("ads_rewarded")) {
                        String URL = adsJsonObject.getString("ads_rewarded");
                        if (!URL.equals("#")) {
                            remoteConfig.setGoogleRewardedAdId(URL);
                        }
                    }
                    if (adsJsonObject.has("ads_native")) {
                        adsJsonObject.getString("ads_native").equals("#");
                    }
                    if (adsJsonObject.has("ads_status")) {
                        boolean ads_status = adsJsonObject.getBoolean("ads_status");
                        remoteConfig.setShowAds(ads_status);
                    }

                }
                // The server's plugin_list wins unless it is missing or #, in which case the
                // Firebase list is stored again. Either way, savePluginList replaces the plugin
                // table when the list yields at least one entry.
                String remotePluginList = pluginList;
                if (jsonObject.has("plugin_list")) {
                    String remotePlugins = jsonObject.getString("plugin_list");
                    if (!remotePlugins.equals("#")) {
                        remotePluginList = remotePlugins;
                    }
                }
                savePluginList(remotePluginList);
                // app_conf holds most feature switches. Booleans are copied as given, and string
                // values only when they are not #.
                if (jsonObject.has("app_conf")) {
                    JSONObject mConfJsonObject = jsonObject.getJSONObject("app_conf");
                    if (mConfJsonObject.has("allow_4k")) {
                        boolean allow_4k = mConfJsonObject.getBoolean("allow_4k");
                        remoteConfig.setIs_4k_on(allow_4k);
                    }
                    if (mConfJsonObject.has("content_4k")) {
                        String private_4k_url = mConfJsonObject.getString("content_4k");
                        if (!private_4k_url.equals("#")) {
                            remoteConfig.setPrivate_4k_url(private_4k_url);
                        }
                    }
                    if (mConfJsonObject.has("domain_url")) {

                        String domain_url = mConfJsonObject.getString("domain_url");
                        if (!domain_url.equals("#")) {
                            remoteConfig.setDomain_url(domain_url);
                        }
                    }
                    if (mConfJsonObject.has("login_url")) {
                        mConfJsonObject.getString("login_url").equals("#");
                    }
                    if (mConfJsonObject.has("privacy_policy")) {
                        String web_privacy_policy = mConfJsonObject.getString("privacy_policy");
                        if (!web_privacy_policy.equals("#")) {
                            remoteConfig.setWeb_privacy_policy(web_privacy_policy);
                        }
                    }
                    if (mConfJsonObject.has("private_access")) {
                        boolean is_Private_access = mConfJsonObject.getBoolean("private_access");
                        remoteConfig.setIs_private_access_on(is_Private_access);

                    }
                    if (mConfJsonObject.has("private_video_url")) {
                        String private_video_url_video_url = mConfJsonObject.getString("private_video_url");
                        if (!private_video_url_video_url.equals("#")) {
                            remoteConfig.setPrivate_domain_url(private_video_url_video_url);
                        }
                    }
                    if (mConfJsonObject.has("startup_msg")) {
                        String startup_msg = mConfJsonObject.getString("startup_msg");
                        if (!startup_msg.equals("#")) {
                            remoteConfig.setStartupMsg(startup_msg);
                        }
                    }
                    if (mConfJsonObject.has("vpn")) {
                        boolean is_Vpn_on_boolean = mConfJsonObject.getBoolean("vpn");
                        remoteConfig.setIs_vpn_on(is_Vpn_on_boolean);
                    }
                    if (mConfJsonObject.has("allow_cast")) {
                        boolean cast_on_boolean = mConfJsonObject.getBoolean("allow_cast");
                        remoteConfig.setIs_cast_on(cast_on_boolean);
                    }
                    if (mConfJsonObject.has("remote_support")) {
                        boolean is_remote_support_boolean = mConfJsonObject.getBoolean("remote_support");
                        remoteConfig.setIs_remote_support(is_remote_support_boolean);
                    }
                    if (mConfJsonObject.has("wifi_option")) {
                        boolean is_wifi_on_boolean = mConfJsonObject.getBoolean("wifi_option");
                        remoteConfig.setShowWIFI(is_wifi_on_boolean);
                    }
                    if (mConfJsonObject.has("setting_option")) {
                        boolean is_upload_log_boolean = mConfJsonObject.getBoolean("setting_option");
                        remoteConfig.setShowSettings(is_upload_log_boolean);
                    }
                    // Kept in a field instead of the model, so it affects only this launch's
                    // openNextScreen decision.
                    if (mConfJsonObject.has("startup_device_select")) {

                        startupDeviceSelect = mConfJsonObject.getBoolean("startup_device_select");
                    }
                    if (mConfJsonObject.has("manual_device_select")) {
                        boolean manualSelect = mConfJsonObject.getBoolean("manual_device_select");
                        remoteConfig.setShow_device_type(manualSelect);
                    }
                    if (mConfJsonObject.has("app_external_plugin")) {
                        boolean is_upload_log_boolean = mConfJsonObject.getBoolean("app_external_plugin");
                        remoteConfig.setApp_external_plugin(is_upload_log_boolean);

                    }
                    if (mConfJsonObject.has("startup_plugin_install")) {
                        boolean is_startup_plugin_install_bool = mConfJsonObject.getBoolean("startup_plugin_install");
                        remoteConfig.setStartup_plugin_install(is_startup_plugin_install_bool);
                    }
                    // Written straight to preferences rather than to remoteConfig, so it persists
                    // even when a later pass uses a fresh model.
                    if (mConfJsonObject.has("startup_auto_boot")) {
                        boolean old_theme_app_bool = mConfJsonObject.getBoolean("startup_auto_boot");
                        Log.e(LOG_TAG, "parseJson: startup_auto_boot:" + old_theme_app_bool);
                        MyApplication.getInstance().getPreferences().setStartOnBootUp(old_theme_app_bool);
                    }
                    if (mConfJsonObject.has("app_list_status")) {
                        boolean application_list = mConfJsonObject.getBoolean("app_list_status");
                        remoteConfig.setShowAppList(application_list);
                    }
                    if (mConfJsonObject.has("private_menu")) {
                        boolean showPrivateMenu = mConfJsonObject.getBoolean("private_menu");
                        remoteConfig.setPrivate_menu(showPrivateMenu);
                    }
                    if (mConfJsonObject.has("epg_timeshift")) {
                        boolean timeshift_on = mConfJsonObject.getBoolean("epg_timeshift");
                        remoteConfig.setCloudTimeShift(timeshift_on);
                    }
                    if (mConfJsonObject.has("epg_catchup")) {
                        boolean catchup = mConfJsonObject.getBoolean("epg_catchup");
                        remoteConfig.setCloudcatchup(catchup);
                    }
                    if (mConfJsonObject.has("dashbord_ticker")) {
                        boolean dash_ticker = mConfJsonObject.getBoolean("dashbord_ticker");
                        remoteConfig.setDashbord_ticker(dash_ticker);
                    }
                    if (mConfJsonObject.has("login_ticker")) {
                        boolean login_ticker = mConfJsonObject.getBoolean("login_ticker");
                        remoteConfig.setLogin_ticker(login_ticker);
                    }
                    if (mConfJsonObject.has("set_default_play")) {
                        boolean set_default_play = mConfJsonObject.getBoolean("set_default_play");
                        remoteConfig.setDefault_play(set_default_play);
                    }
                    if (mConfJsonObject.has("set_recent_play")) {
                        boolean set_recent_play = mConfJsonObject.getBoolean("set_recent_play");
                        remoteConfig.setRecent_play(set_recent_play);
                    }
                    if (mConfJsonObject.has("cloud_recent_fav_url")) {
                        String cloud_recent_fav_url = mConfJsonObject.getString("cloud_recent_fav_url");
                        if (!cloud_recent_fav_url.equals("#")) {
                            remoteConfig.setCloud_recent_fav_url(cloud_recent_fav_url);
                        }
                    }
                    if (mConfJsonObject.has("cloud_recent_fav")) {
                        String cloud_recent_fav = mConfJsonObject.getString("cloud_recent_fav");
                        if (!cloud_recent_fav.equals("#")) {
                            remoteConfig.setCloud_recent_fav(cloud_recent_fav);
                        }
                    }
                    if (mConfJsonObject.has("remind_me")) {
                        String remind_me = mConfJsonObject.getString("remind_me");
                        if (!remind_me.equals("#")) {
                            remoteConfig.setRemind_me(Boolean.parseBoolean(remind_me));
                        }
                    }
                    if (mConfJsonObject.has("cloud_recording")) {
                        String cloud_recording = mConfJsonObject.getString("cloud_recording");
                        if (!cloud_recording.equals("#")) {
                            remoteConfig.setCloud_recording(Boolean.parseBoolean(cloud_recording));
                        }
                    }
                    if (mConfJsonObject.has("chat_url")) {
                        String chat_url = mConfJsonObject.getString("chat_url");
                        Log.e(LOG_TAG, "parseJson: chat_url:" + chat_url);
                        if (!chat_url.equals("#")) {
                            remoteConfig.setChat_url(chat_url);
                        }
                    }
                    // Applies only when detect is the string true. A device value of TV (case
                    // ignored) selects the TV layout, and any other value selects the other
                    // layout.
                    if (mConfJsonObject.has("default_device_select")) {
                        JSONObject defaultDevice_selectJsonObject = mConfJsonObject.getJSONObject("default_device_select");
                        if (defaultDevice_selectJsonObject.has("detect")) {
                            String detect = defaultDevice_selectJsonObject.getString("detect");
                            if (detect.equals("true")) {
                                if (defaultDevice_selectJsonObject.getString("device").equalsIgnoreCase("TV"))
                                    MyApplication.getInstance().getPreferences().setWantedLayout(true);
                                else
                                    MyApplication.getInstance().getPreferences().setWantedLayout(false);
                                DebugLog.log("tv123_want_123", String.valueOf(MyApplication.getInstance().getPreferences().isWantedLayout()));
                            }
                        }
                    }
                    if (mConfJsonObject.has("header_key")) {
                        String header_key = mConfJsonObject.getString("header_key");
                        if (!header_key.equals("#")) {
                            remoteConfig.setOnlineHeaderKey(header_key);
                        }
                    }


                    if (mConfJsonObject.has("header_value")) {
                        String header_value = mConfJsonObject.getString("header_value");
                        if (!header_value.equals("#")) {
                            remoteConfig.setOnlineHeaderValue(header_value);
                        }
                    }

                    if (mConfJsonObject.has("channel_reporting")) {
                        String channel_reporting = mConfJsonObject.getString("channel_reporting");
                        if (!channel_reporting.equals("#")) {
                            remoteConfig.setChannel_reporting(channel_reporting);
                        }
                    }

                    if (mConfJsonObject.has("smtp_port")) {
                        String smtpport = mConfJsonObject.getString("smtp_port");
                        if (!smtpport.equals("#")) {
                            remoteConfig.setSmtp_port(smtpport);
                        }
                    }

                    if (mConfJsonObject.has("smtp_username")) {
                        String smtpusername = mConfJsonObject.getString("smtp_username");
                        if (!smtpusername.equals("#")) {
                            remoteConfig.setSmtp_username(smtpusername);
                        }
                    }

                    if (mConfJsonObject.has("smtp_server")) {
                        String smtpserver = mConfJsonObject.getString("smtp_server");
                        if (!smtpserver.equals("#")) {
                            remoteConfig.setSmtp_server(smtpserver);
                        }
                    }

                    if (mConfJsonObject.has("smtp_password")) {
                        String smtppassword = mConfJsonObject.getString("smtp_password");
                        if (!smtppassword.equals("#")) {
                            remoteConfig.setSmtp_pass(smtppassword);
                        }
                    }

                    if (mConfJsonObject.has("smtp_from_email")) {
                        String smtpfromemail = mConfJsonObject.getString("smtp_from_email");
                        if (!smtpfromemail.equals("#")) {
                            remoteConfig.setSmtp_from_email(smtpfromemail);
                        }
                    }

                    if (mConfJsonObject.has("channel_reporting_to_email")) {
                        String channel_reporting_to_email = mConfJsonObject.getString("channel_reporting_to_email");
                        if (!channel_reporting_to_email.equals("#")) {
                            remoteConfig.setChannel_reporting_to_email(channel_reporting_to_email);
                        }
                    }

                    if (mConfJsonObject.has("movie_show_reqest")) {
                        String movie_show_reqest = mConfJsonObject.getString("movie_show_reqest");
                        if (!movie_show_reqest.equals("#")) {
                            remoteConfig.setMovie_show_request(movie_show_reqest);
                        }
                    }

                    if (mConfJsonObject.has("movie_show_reqest_to_email")) {
                        String movie_show_reqest_to_email = mConfJsonObject.getString("movie_show_reqest_to_email");
                        if (!movie_show_reqest_to_email.equals("#")) {
                            remoteConfig.setMovie_show_request_to_email(movie_show_reqest_to_email);
                        }
                    }

                    if (mConfJsonObject.has("channel_report_email_subject")) {
                        String channel_report_email_subject = mConfJsonObject.getString("channel_report_email_subject");
                        if (!channel_report_email_subject.equals("#")) {
                            remoteConfig.setChannel_report_email_subject(channel_report_email_subject);
                        }
                    }

                    if (mConfJsonObject.has("movie_shows_reqest_email_subject")) {
                        String movie_shows_reqest_email_subject = mConfJsonObject.getString("movie_shows_reqest_email_subject");
                        if (!movie_shows_reqest_email_subject.equals("#")) {
                            remoteConfig.setMovie_shows_reqest_email_subject(movie_shows_reqest_email_subject);
                        }
                    }
                    // Unlike most keys, an empty value or a missing key clears the report address
                    // to null, while # keeps the previous one. The from-address below follows the
                    // same rule.
                    if (mConfJsonObject.has("report_issue_to_email")) {
                        String report_issue_to_email = mConfJsonObject.getString("report_issue_to_email");
                        if (!report_issue_to_email.equals("")) {
                            if (!report_issue_to_email.equals("#")) {
                                remoteConfig.setReport_issue_to_email(report_issue_to_email);
                            }
                        } else {
                            remoteConfig.setReport_issue_to_email(null);
                        }
                    } else {
                        remoteConfig.setReport_issue_to_email(null);
                    }

                    if (mConfJsonObject.has("report_issue_from_email")) {
                        String report_issue_from_email = mConfJsonObject.getString("report_issue_from_email");
                        if (!report_issue_from_email.equals("")) {
                            if (!report_issue_from_email.equals("#")) {
                                remoteConfig.setReport_issue_from_email(report_issue_from_email);
                            }
                        } else {
                            remoteConfig.setReport_issue_from_email(null);
                        }
                    } else {
                        remoteConfig.setReport_issue_from_email(null);
                    }

                    // The P2P values are stored as the strings sent, not converted to booleans,
                    // unlike the default setting below.
                    if (mConfJsonObject.has("p2p")) {
                        String isp2penabled = mConfJsonObject.getString("p2p");
                        if (!isp2penabled.equals("#")) {
                            remoteConfig.setIsp2penabled(isp2penabled);
                        }
                    }

                    if (mConfJsonObject.has("p2p_signal")) {
                        String p2p_signal = mConfJsonObject.getString("p2p_signal");
                        if (!p2p_signal.equals("#")) {
                            remoteConfig.setP2p_signal(p2p_signal);
                        }
                    }

                    // Applied to preferences only once. The first value to arrive sets the
                    // default, turns P2P on or off, and on true selects AppConstants.PLAY for live
                    // TV; then it is marked as applied, so later server values no longer change
                    // these user settings. An absent key resets only the default flag, on every
                    // parse.
                    if (mConfJsonObject.has("p2p_setting_default")) {
                        String p2p_setting_default = mConfJsonObject.getString("p2p_setting_default");
                        if (!p2p_setting_default.equals("#")) {
                            remoteConfig.setP2p_setting_default(p2p_setting_default);
                            if (!MyApplication.getInstance().getPreferences().isP2pSettingDefaultFromServer()) {
                                MyApplication.getInstance().getPreferences().setP2pSettingDefault(p2p_setting_default.equalsIgnoreCase("true"));
                                MyApplication.getInstance().getPreferences().setP2pEnable(p2p_setting_default.equalsIgnoreCase("true"));
                                if (p2p_setting_default.equalsIgnoreCase("true")) {
                                    MyApplication.getInstance().getPreferences().setPlayerForLiveTv(AppConstants.PLAY);
                                }
                                MyApplication.getInstance().getPreferences().setP2pSettingDefaultFromServer(true);
                            }
                        }
                    } else {
                        MyApplication.getInstance().getPreferences().setP2pSettingDefault(false);
                    }

                    // Stored for the next launch, since playIntroVideo read this preference before
                    // the fetch began.
                    if (mConfJsonObject.has("intro_video")) {
                        String introVideo = mConfJsonObject.getString("intro_video");
                        if (!introVideo.equals("#")) {
                            MyApplication.getInstance().getPreferences().setIntroVideo(introVideo.equalsIgnoreCase("true"));
                        }
                    }

                    // MQTT topic. The server value gets the same package-based suffix that
                    // applyFirebaseConfig uses, # falls back to the Firebase topic with that
                    // suffix, and an empty or missing value clears it, so setupMqtt's connect
                    // callback publishes nothing.
                    if (mConfJsonObject.has("mqtt_endpoint")) {
                        String mqttendpoint = mConfJsonObject.getString("mqtt_endpoint");
                        if (!mqttendpoint.equals("")) {
                            List<String> pkgList = new ArrayList<>(Arrays.asList(NativeLibClass.packageArrayFromJNI()));
                            if (!mqttendpoint.equals("#")) {
                                if (pkgList.contains("com.yugo.fourfive.player")) {
                                    remoteConfig.setMqtt_endpoint(mqttendpoint + "com.yugo.fourfive.player");
                                } else {
                                    remoteConfig.setMqtt_endpoint(mqttendpoint + "cmFtYm8K");
                                }
                            } else {
                                if (pkgList.contains("com.yugo.fourfive.player")) {
                                    remoteConfig.setMqtt_endpoint(firebaseConfig.getString("mqtt_endpoint") + "com.yugo.fourfive.player");
                                } else {
                                    remoteConfig.setMqtt_endpoint(firebaseConfig.getString("mqtt_endpoint") + "cmFtYm8K");
                                }
                            }
                        } else {
                            remoteConfig.setMqtt_endpoint(null);
                        }
                    } else {
                        remoteConfig.setMqtt_endpoint(null);
                    }

                    if (mConfJsonObject.has("mqtt_server")) {
                        String mqttserver = mConfJsonObject.getString("mqtt_server");
                        if (!mqttserver.equals("#")) {
                            remoteConfig.setMqtt_server(mqttserver);
                        }
                    }
                    if (mConfJsonObject.has("startup_archive_category")) {
                        String startup_archive_category = mConfJsonObject.getString("startup_archive_category");
                        if (!startup_archive_category.equals("#")) {
                            remoteConfig.setStartup_archive_category(startup_archive_category);
                        }
                    }

                    // Read by showErrorScreen through the app-wide config to decide whether the
                    // Login-mode error screen is skipped.
                    if (mConfJsonObject.has("sub_splash")) {
                        String sub_splash = mConfJsonObject.getString("sub_splash");
                        if (!sub_splash.equals("#")) {
                            remoteConfig.setSub_splash(sub_splash);
                        }
                    }
                    if (mConfJsonObject.has("clear_catch")) {
                        String clear_catch = mConfJsonObject.getString("clear_catch");
                        if (!clear_catch.equals("#")) {
                            remoteConfig.setClear_catch(clear_catch);
                        }
                    }
                    if (mConfJsonObject.has("recording")) {
                        String recording = mConfJsonObject.getString("recording");
                        if (!recording.equals("#")) {
                            remoteConfig.setRecording(recording);
                        }
                    }
                }
                // Non-array app_dns values are ignored. Entries without url are skipped, and
                // duplicate URLs collapse into one in the set.
                if (jsonObject.has("app_dns") && jsonObject.get("app_dns") instanceof JSONArray) {
                    JSONArray mDnsJsonArray = jsonObject.getJSONArray("app_dns");
                    Set<String> dnsStringsArray = new HashSet<>();
                    for (int mm = 0; mm < mDnsJsonArray.length(); mm++) {
                        JSONObject mDnsJsonObject = mDnsJsonArray.getJSONObject(mm);
                        if (mDnsJsonObject.has("url")) {
                            String DNS_URL = mDnsJsonObject.getString("url");
                            dnsStringsArray.add(DNS_URL);
                        }
                    }
                    remoteConfig.setDnsArray(dnsStringsArray);
                }
                // app_img and the five image URLs set here are what loadAppDesign later downloads.
                if (jsonObject.has("app_image")) {

                    JSONObject appImageJson = jsonObject.getJSONObject("app_image");
                    if (appImageJson.has("app_img")) {
                        boolean appImg = appImageJson.getBoolean("app_img");
                        DebugLog.log("appdesign123_value", String.valueOf(appImg));
                        remoteConfig.setApp_img(appImg);
                    }
                    if (appImageJson.has("app_logo")) {
                        String logo = appImageJson.getString("app_logo");
                        if (!logo.equals("#")) {
                            remoteConfig.setApp_logo(logo);
                        }
                    }
                    if (appImageJson.has("app_mobile_icon")) {
                        String logo = appImageJson.getString("app_mobile_icon");
                        if (!logo.equals("#")) {
                            remoteConfig.setApp_mobile_icon(logo);
                        }
                    }
                    if (appImageJson.has("app_tv_banner")) {
                        String logo = appImageJson.getString("app_tv_banner");
                        if (!logo.equals("#")) {
                            remoteConfig.setApp_tv_banner(logo);
                        }
                    }
                    if (appImageJson.has("splash_image")) {
                        String logo = appImageJson.getString("splash_image");
                        if (!logo.equals("#")) {
                            remoteConfig.setSplash_image(logo);
                        }
                    }
                    if (appImageJson.has("back_image")) {
                        String logo = appImageJson.getString("back_image");
                        if (!logo.equals("#")) {
                            remoteConfig.setBack_image(logo);
                        }
                    }
                }
                // About-screen texts, each kept unless it is #.
                if (jsonObject.has("about")) {
                    JSONObject mAboutJsonObject = jsonObject.getJSONObject("about");
                    if (mAboutJsonObject.has("description")) {
                        String about_description = mAboutJsonObject.getString("description");
                        if (!about_description.equals("#")) {
                            remoteConfig.setAbout_description(about_description);
                        }
                    }
                    if (mAboutJsonObject.has("developed")) {
                        String about_developed = mAboutJsonObject.getString("developed");
                        if (!about_developed.equals("#")) {
                            remoteConfig.setAbout_developed(about_developed);
                        }
                    }
                    if (mAboutJsonObject.has("name")) {
                        String about_name = mAboutJsonObject.getString("name");
                        if (!about_name.equals("#")) {
                            remoteConfig.setAbout_name(about_name);
                        }
                    }
                    if (mAboutJsonObject.has("skype")) {
                        String about_skype = mAboutJsonObject.getString("skype");
                        if (!about_skype.equals("#")) {
                            remoteConfig.setAbout_skype(about_skype);
                        }
                    }
                    if (mAboutJsonObject.has("telegram")) {
                        String about_telegram = mAboutJsonObject.getString("telegram");
                        if (!about_telegram.equals("#")) {
                            remoteConfig.setAbout_telegram(about_telegram);
                        }
                    }
                    if (mAboutJsonObject.has("whatsapp")) {
                        String about_whatsapp = mAboutJsonObject.getString("whatsapp");
                        if (!about_whatsapp.equals("#")) {
                            remoteConfig.setAbout_whatsapp(about_whatsapp);
                        }
                    }
                }
                // Support contacts, each kept unless it is #.
                if (jsonObject.has("support")) {
                    JSONObject mSupportJsonObject = jsonObject.getJSONObject("support");
                    if (mSupportJsonObject.has("email")) {
                        String support_email = mSupportJsonObject.getString("email");
                        if (!support_email.equals("#")) {
                            remoteConfig.setSupport_email(support_email);
                        }
                    }
                    if (mSupportJsonObject.has("skype")) {
                        String support_skype = mSupportJsonObject.getString("skype");
                        if (!support_skype.equals("#")) {
                            remoteConfig.setSupport_skype(support_skype);
                        }
                    }
                    if (mSupportJsonObject.has("telegram")) {
                        String support_telegram = mSupportJsonObject.getString("telegram");
                        if (!support_telegram.equals("#")) {
                            remoteConfig.setSupport_telegram(support_telegram);
                        }
                    }
                    if (mSupportJsonObject.has("web")) {
                        String support_web = mSupportJsonObject.getString("web");
                        if (!support_web.equals("#")) {
                            remoteConfig.setSupport_web(support_web);
                        }
                    }
                    if (mSupportJsonObject.has("whatsapp")) {
                        String support_whatsapp = mSupportJsonObject.getString("whatsapp");
                        if (!support_whatsapp.equals("#")) {
                            remoteConfig.setSupport_whatsapp(support_whatsapp);
                        }
                    }
                }
                DebugLog.log("config123_has", String.valueOf(jsonObject.has("version")));
                // version_check turns checkMinimumVersion on or off for this run only, since it is
                // held in a field.
                if (jsonObject.has("version")) {
                    DebugLog.log("version123_version_code", "version");
                    JSONObject mVersionJsonObject = jsonObject.getJSONObject("version");
                    if (mVersionJsonObject.has("version_check")) {
                        boolean version_check = mVersionJsonObject.getBoolean("version_check");
                        versionCheckEnabled = version_check;
                    }

                    // version_code is sent as text and parsed with Long.parseLong, so it has to be
                    // plain digits for the comparison with 1581 to work.
                    if (mVersionJsonObject.has("version_code")) {
                        String version_code = mVersionJsonObject.getString("version_code");
                        DebugLog.log("version123_version_code", String.valueOf(version_code));
                        if (!version_code.equals("#")) {
                            remoteConfig.setVersion_code(Long.parseLong(version_code));
                        }
                    }
                    if (mVersionJsonObject.has("version_name")) {
                        String version_name = mVersionJsonObject.getString("version_name");
                        if (!version_name.equals("#")) {
                            remoteConfig.setVersion_name(version_name);
                        }
                    }
                    if (mVersionJsonObject.has("version_download_url")) {
                        String version_url = mVersionJsonObject.getString("version_download_url");
                        if (!version_url.equals("#")) {
                            remoteConfig.setVersion_url(version_url);
                        }
                    }
                    if (mVersionJsonObject.has("version_download_url_apk")) {
                        String version_url_apk = mVersionJsonObject.getString("version_download_url_apk");
                        if (!version_url_apk.equals("#")) {
                            remoteConfig.setVersion_url_apk(version_url_apk);
                        }
                    }
                    if (mVersionJsonObject.has("version_update_msg")) {
                        String version_message = mVersionJsonObject.getString("version_update_msg");
                        if (!version_message.equals("#")) {
                            remoteConfig.setVersion_message(version_message);
                        }
                    }
                    // version_force_update decides whether dismissing the update dialog or
                    // cancelling the APK path goes back to the version check.
                    if (mVersionJsonObject.has("version_force_update")) {
                        boolean version_force_update_boolean = mVersionJsonObject.getBoolean("version_force_update");
                        remoteConfig.setVersion_force_update(version_force_update_boolean);
                    }

                }
                // Service endpoints for login, registration and list management, each replacing
                // the Firebase value unless it is #.
                if (jsonObject.has("endpoint")) {
                    JSONObject mEndpointJsonObject = jsonObject.getJSONObject("endpoint");
                    if (mEndpointJsonObject.has("m3u_parse")) {
                        String base_m3u_to_json_converter = mEndpointJsonObject.getString("m3u_parse");
                        if (!base_m3u_to_json_converter.equals("#")) {
                            remoteConfig.setBase_m3u_to_json_converter(base_m3u_to_json_converter);
                        }
                    }
                    if (mEndpointJsonObject.has("login")) {
                        String OnlineLogin = mEndpointJsonObject.getString("login");
                        if (!OnlineLogin.equals("#")) {
                            remoteConfig.setOnlineLogin(OnlineLogin);
                        }
                    }
                    if (mEndpointJsonObject.has("register")) {
                        String OnlineRegister = mEndpointJsonObject.getString("register");
                        if (!OnlineRegister.equals("#")) {
                            remoteConfig.setOnlineRegister(OnlineRegister);
                        }
                    }
                    if (mEndpointJsonObject.has("list_get")) {
                        String OnlinegetListUrl = mEndpointJsonObject.getString("list_get");
                        if (!OnlinegetListUrl.equals("#")) {
                            remoteConfig.setOnlineGetList(OnlinegetListUrl);
                        }
                    }
                    if (mEndpointJsonObject.has("list_xstream_update")) {
                        String OnlineaddList = mEndpointJsonObject.getString("list_xstream_update");
                        if (!OnlineaddList.equals("#")) {
                            remoteConfig.setOnlineAddXstreamList(OnlineaddList);
                        }
                    }
                    if (mEndpointJsonObject.has("deleteurl")) {
                        String OnlinedeleteList = mEndpointJsonObject.getString("deleteurl");
                        if (!OnlinedeleteList.equals("#")) {
                            remoteConfig.setOnlineDeleteListItem(OnlinedeleteList);
                        }
                    }
                    if (mEndpointJsonObject.has("list_m3u_update")) {
                        String OnlineaddM3uList = mEndpointJsonObject.getString("list_m3u_update");
                        if (!OnlineaddM3uList.equals("#")) {
                            remoteConfig.setOnlineAddM3uList(OnlineaddM3uList);
                        }
                    }
                    if (mEndpointJsonObject.has("list_update_epg")) {
                        String OnlineUpdateM3uEpgUrl = mEndpointJsonObject.getString("list_update_epg");
                        if (!OnlineUpdateM3uEpgUrl.equals("#")) {
                            remoteConfig.setOnlineUpdateM3uEpgUrl(OnlineUpdateM3uEpgUrl);
                        }
                    }
                }
                // Here api_key is an object of service keys, unlike the Firebase api_key string.
                // The VPN username and password in it are what VPN mode 1 uses in checkAutoVpn.
                if (jsonObject.has("api_key")) {

                    JSONObject mApiJsonObject = jsonObject.getJSONObject("api_key");
                    if (mApiJsonObject.has("imdb_api")) {
                        String imdb_api = mApiJsonObject.getString("imdb_api");
                        if (!imdb_api.equals("#")) {
                            remoteConfig.setImdb_api(imdb_api);
                        }
                    }
                    if (mApiJsonObject.has("g_api_key")) {
                        String private_4k_google_api_key = mApiJsonObject.getString("g_api_key");
                        if (!private_4k_google_api_key.equals("#")) {
                            remoteConfig.setPrivate_4k_gdrive_api_key(private_4k_google_api_key);
                        }
                    }
                    if (mApiJsonObject.has("image_imdb")) {
                        String image_imdb = mApiJsonObject.getString("image_imdb");
                        if (!image_imdb.equals("#")) {
                            remoteConfig.setImdb_image_api(image_imdb);
                        }
                    }
                    if (mApiJsonObject.has("trakt_api_key")) {
                        String trakt_api_key = mApiJsonObject.getString("trakt_api_key");
                        if (!trakt_api_key.equals("#")) {
                            remoteConfig.setTrakt_api_key(trakt_api_key);
                        }
                    }
                    if (mApiJsonObject.has("vpn_url")) {
                        String vpn_url = mApiJsonObject.getString("vpn_url");
                        if (!vpn_url.equals("#")) {
                            remoteConfig.setVpn_url(vpn_url);
                        }
                    }
                    if (mApiJsonObject.has("vpn_username")) {
                        String vpn_url = mApiJsonObject.getString("vpn_username");
                        if (!vpn_url.equals("#")) {
                            remoteConfig.setVpn_user_name(vpn_url);
                        }
                    }
                    if (mApiJsonObject.has("vpn_password")) {
                        String vpn_url = mApiJsonObject.getString("vpn_password");
                        if (!vpn_url.equals("#")) {
                            remoteConfig.setVpn_password(vpn_url);
                        }
                    }
                    if (mApiJsonObject.has("ip_stack_key")) {
                        String ip_stack_key = mApiJsonObject.getString("ip_stack_key");
                        if (!ip_stack_key.equals("#")) {
                            remoteConfig.setIp_stack_key(ip_stack_key);
                        }
                    }
                    if (mApiJsonObject.has("check_ip")) {
                        String check_ip = mApiJsonObject.getString("check_ip");
                        if (!check_ip.equals("#")) {
                            remoteConfig.setCheck_ip(check_ip);
                        }
                    }
                }
                // Background options. The two change flags must be read before background_url,
                // because the image choice below depends on them.
                if (jsonObject.has("background")) {
                    JSONObject mBackgroundJsonObject = jsonObject.getJSONObject("background");
                    if (mBackgroundJsonObject.has("background_auto_change")) {
                        boolean background_auto_change_boolean = mBackgroundJsonObject.getBoolean("background_auto_change");
                        remoteConfig.setBackground_auto_change(background_auto_change_boolean);
                    }
                    if (mBackgroundJsonObject.has("background_mannual_change")) {
                        boolean background_mannual_change_boolean = mBackgroundJsonObject.getBoolean("background_mannual_change");
                        remoteConfig.setBackground_mannual_change(background_mannual_change_boolean);
                    }
                    if (mBackgroundJsonObject.has("background_orverlay_color_code")) {
                        String background_orverlay_color_code = mBackgroundJsonObject.getString("background_orverlay_color_code");
                        if (!background_orverlay_color_code.equals("#")) {
                            remoteConfig.setBackground_orverlay_color_code(background_orverlay_color_code);
                        }
                    }
                    if (mBackgroundJsonObject.has("background_url") && mBackgroundJsonObject.get("background_url") instanceof JSONArray) {
                        JSONArray mBackgroundJsonArray = mBackgroundJsonObject.getJSONArray("background_url");
                        Set<String> imageBackArray = new HashSet<>();

                        for (int mm = 0; mm < mBackgroundJsonArray.length(); mm++) {
                            JSONObject mBgJsonObject = mBackgroundJsonArray.getJSONObject(mm);
                            if (mBgJsonObject.has("url")) {
                                String background_url = mBgJsonObject.getString("url");
                                imageBackArray.add(background_url);
                            }
                        }

                        // HashSet order is unspecified, so manual change takes whichever URL
                        // iterates first, and auto change picks a random one on each parse. With
                        // neither flag set, the background is cleared. Manual is checked first, so
                        // it wins when both flags are on.
                        if (imageBackArray.size() > 0) {
                            ArrayList<String> imgList = new ArrayList<>();
                            imgList.addAll(imageBackArray);
                            if (remoteConfig.isBackground_mannual_change()) {
                                AppState.backgroundImage = imgList.get(0);
                                MyApplication.getInstance().getPreferences().setBgImgs(AppState.backgroundImage);
                            } else if (remoteConfig.isBackground_auto_change()) {
                                AppState.backgroundImage = imgList.get(new Random().nextInt(imgList.size()));
                                MyApplication.getInstance().getPreferences().setBgImgs(AppState.backgroundImage);
                            } else {
                                AppState.backgroundImage = null;
                                MyApplication.getInstance().getPreferences().setBgImgs(AppState.backgroundImage);
                            }

                        }
                        remoteConfig.setImageBackArray(imageBackArray);
                    }

                }
                // Theme values are copied without the # check, so a # is stored as it is.
                if (jsonObject.has("themes")) {
                    JSONObject mThemesJsonObject = jsonObject.getJSONObject("themes");
                    if (mThemesJsonObject.has("theme_defult_layout")) {
                        String defaultLayout = mThemesJsonObject.getString("theme_defult_layout");
                        remoteConfig.setTheme_default_layout(defaultLayout);
                    }
                    if (mThemesJsonObject.has("theme_layout_menu_img")) {
                        JSONObject mLayoutJsonObject = mThemesJsonObject.getJSONObject("theme_layout_menu_img");

                        if (mLayoutJsonObject.has("menu_image_status")) {
                            String menu_image_status = mLayoutJsonObject.getString("menu_image_status");
                            remoteConfig.setTheme_menu_image_status(menu_image_status);
                        }
                        if (mLayoutJsonObject.has("live_tv")) {
                            String live_tv = mLayoutJsonObject.getString("live_tv");
                            remoteConfig.setTheme_live_tv(live_tv);
                        }
                        if (mLayoutJsonObject.has("epg_guide")) {
                            String epg_guide = mLayoutJsonObject.getString("epg_guide");
                            remoteConfig.setTheme_epg_guide(epg_guide);
                        }
                        if (mLayoutJsonObject.has("movies")) {
                            String movies = mLayoutJsonObject.getString("movies");
                            remoteConfig.setTheme_movies(movies);
                        }
                        if (mLayoutJsonObject.has("series")) {
                            String series = mLayoutJsonObject.getString("series");
                            remoteConfig.setTheme_series(series);
                        }
                        if (mLayoutJsonObject.has("vpn")) {
                            String vpn = mLayoutJsonObject.getString("vpn");
                            remoteConfig.setTheme_vpn(vpn);
                        }
                        if (mLayoutJsonObject.has("favorite")) {
                            String favorite = mLayoutJsonObject.getString("favorite");
                            remoteConfig.setTheme_favorite(favorite);
                        }
                        if (mLayoutJsonObject.has("recording")) {
                            String recording = mLayoutJsonObject.getString("recording");
                            remoteConfig.setTheme_recording(recording);
                        }
                        if (mLayoutJsonObject.has("multi_screen")) {
                            String multi_screen = mLayoutJsonObject.getString("multi_screen");
                            remoteConfig.setTheme_multi_screen(multi_screen);
                        }
                        if (mLayoutJsonObject.has("catchup")) {
                            String catchup = mLayoutJsonObject.getString("catchup");
                            remoteConfig.setTheme_catchup(catchup);
                        }
                        if (mLayoutJsonObject.has("app_settings")) {
                            String app_settings = mLayoutJsonObject.getString("app_settings");
                            remoteConfig.setTheme_app_settings(app_settings);
                        }
                        if (mLayoutJsonObject.has("system_settings")) {
                            String system_settings = mLayoutJsonObject.getString("system_settings");
                            remoteConfig.setTheme_system_settings(system_settings);
                        }
                        if (mLayoutJsonObject.has("search")) {
                            String search = mLayoutJsonObject.getString("search");
                            remoteConfig.setTheme_search(search);
                        }
                        if (mLayoutJsonObject.has("recent")) {
                            String recent = mLayoutJsonObject.getString("recent");
                            remoteConfig.setTheme_recent(recent);
                        }
                        if (mLayoutJsonObject.has("account_info")) {
                            String account_info = mLayoutJsonObject.getString("account_info");
                            remoteConfig.setTheme_account_info(account_info);
                        }
                        if (mLayoutJsonObject.has("stream_format")) {
                            String stream_format = mLayoutJsonObject.getString("stream_format");
                            remoteConfig.setTheme_stream_format(stream_format);
                        }
                        if (mLayoutJsonObject.has("parent_control")) {
                            String parent_control = mLayoutJsonObject.getString("parent_control");
                            remoteConfig.setTheme_parent_control(parent_control);
                        }
                        if (mLayoutJsonObject.has("player_selection")) {
                            String player_selection = mLayoutJsonObject.getString("player_selection");
                            remoteConfig.setTheme_player_selection(player_selection);
                        }
                        if (mLayoutJsonObject.has("external_player")) {
                            String external_player = mLayoutJsonObject.getString("external_player");
                            remoteConfig.setTheme_external_player(external_player);
                        }
                        if (mLayoutJsonObject.has("share_screen")) {
                            String share_screen = mLayoutJsonObject.getString("share_screen");
                            remoteConfig.setTheme_share_screen(share_screen);
                        }
                        if (mLayoutJsonObject.has("time_format")) {
                            String time_format = mLayoutJsonObject.getString("time_format");
                            remoteConfig.setTheme_time_format(time_format);
                        }
                        if (mLayoutJsonObject.has("clear_cache")) {
                            String clear_cache = mLayoutJsonObject.getString("clear_cache");
                            remoteConfig.setTheme_clear_cache(clear_cache);
                        }
                        if (mLayoutJsonObject.has("change_language")) {
                            String change_language = mLayoutJsonObject.getString("change_language");
                            remoteConfig.setTheme_change_language(change_language);
                        }
                        if (mLayoutJsonObject.has("privacy_policy")) {
                            String privacy_policy = mLayoutJsonObject.getString("privacy_policy");
                            remoteConfig.setTheme_privacy_policy(privacy_policy);
                        }
                        if (mLayoutJsonObject.has("support")) {
                            String support = mLayoutJsonObject.getString("support");
                            remoteConfig.setTheme_support(support);
                        }
                        if (mLayoutJsonObject.has("check_update")) {
                            String check_update = mLayoutJsonObject.getString("check_update");
                            remoteConfig.setTheme_check_update(check_update);
                        }
                        if (mLayoutJsonObject.has("speed_test")) {
                            String speed_test = mLayoutJsonObject.getString("speed_test");
                            remoteConfig.setTheme_speed_test(speed_test);
                        }
                        if (mLayoutJsonObject.has("genral_setting")) {
                            String genral_setting = mLayoutJsonObject.getString("genral_setting");
                            remoteConfig.setTheme_general_setting(genral_setting);
                        }
                        if (mLayoutJsonObject.has("device_type")) {
                            String device_type = mLayoutJsonObject.getString("device_type");
                            remoteConfig.setTheme_device_type(device_type);
                        }
                    }
                }
                // A top-level private_menu array replaces the stored menu entries; a missing or
                // non-array value clears them. This is a different key from the app_conf
                // private_menu boolean.
                if (jsonObject.has("private_menu") && jsonObject.get("private_menu") instanceof JSONArray) {
                    JSONArray mPrivateMenuJsonArray = jsonObject.getJSONArray("private_menu");
                    List<PrivateMenuModel> privateMenuItems = new ArrayList<>();
                    for (int mm = 0; mm < mPrivateMenuJsonArray.length(); mm++) {
                        JSONObject mPrivateJsonObject = mPrivateMenuJsonArray.getJSONObject(mm);
                        PrivateMenuModel privateMenuItem = new PrivateMenuModel();
                        if (mPrivateJsonObject.has("addtion_app_icon")) {
                            String addtion_app_icon = mPrivateJsonObject.getString("addtion_app_icon");
                            privateMenuItem.setAddition_app_icon(addtion_app_icon);
                        }
                        if (mPrivateJsonObject.has("addtion_app_name")) {
                            String addtion_app_name = mPrivateJsonObject.getString("addtion_app_name");
                            privateMenuItem.setAddition_app_name(addtion_app_name);
                        }
                        if (mPrivateJsonObject.has("addtion_app_pkg")) {
                            String addtion_app_pkg = mPrivateJsonObject.getString("addtion_app_pkg");
                            privateMenuItem.setAddition_app_pkg(addtion_app_pkg);
                        }
                        if (mPrivateJsonObject.has("addtion_app_url")) {
                            String addtion_app_url = mPrivateJsonObject.getString("addtion_app_url");
                            privateMenuItem.setAddition_app_url(addtion_app_url);
                        }
                        if (mPrivateJsonObject.has("addtion_app_status")) {
                            String addtion_app_status = mPrivateJsonObject.getString("addtion_app_status");
                            privateMenuItem.setAddition_app_status(addtion_app_status);
                        }
                        privateMenuItems.add(privateMenuItem);
                    }
                    AppDatabase.getInstance(activity).insertPrivateMenu(privateMenuItems);
                } else {
                    AppDatabase.getInstance(activity).clearPrivateMenu();
                }

            } catch (JSONException | UnsupportedEncodingException e) {
                // A JSON or encoding error stops parsing at that point. Sections already applied
                // stay in remoteConfig, and the flow continues with them.
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the plugin JSON array. Each object needs name, version, playstore_url, apk_url,
     * status and pkg_name; version must be a whole number, and only a status of true (case
     * ignored) counts as enabled. A failure stops the loop but keeps the plugins parsed so far,
     * and any non-empty result replaces the plugin table in the background.
     */
    @SuppressLint("StaticFieldLeak")
    private void savePluginList(String pluginsJson) {
        Log.e(LOG_TAG, "sendPluginintodb: called" );
        if (pluginsJson != null && !pluginsJson.equals("")) {
            try {
                // If the string is not a JSON array, the plugins list keeps its previous contents,
                // and those are written to the table again.
                JSONArray jsonArray = new JSONArray(pluginsJson);
                plugins = new ArrayList<>();
                Log.e(LOG_TAG, "sendPluginintodb: jsonArray:"+jsonArray.length() );
                for (int k = 0; k < jsonArray.length(); k++) {
                    JSONObject plugin = jsonArray.getJSONObject(k);
                    String pluginName = plugin.getString("name");
                    String pluginVersion = plugin.getString("version");
                    String pluginPlaystoreUrl = plugin.getString("playstore_url");
                    String pluginApkUrl = plugin.getString("apk_url");
                    String pluginStatus = plugin.getString("status");
                    String pluginPkgName = plugin.getString("pkg_name");
                    PluginsModel pluginsModel = new PluginsModel();
                    pluginsModel.setApk_url(pluginApkUrl);
                    pluginsModel.setName(pluginName);
                    pluginsModel.setPlaystore_url(pluginPlaystoreUrl);
                    // Long.valueOf throws on a non-numeric version, which ends the loop at that
                    // plugin through the catch below.
                    pluginsModel.setVersion(Long.valueOf(pluginVersion));
                    pluginsModel.setStatus(Boolean.parseBoolean(pluginStatus));
                    pluginsModel.setPkg_name(pluginPkgName);
                    plugins.add(pluginsModel);
                }
            } catch (Exception e) {
                // Only the message is logged. Earlier entries stay in plugins and are still saved.
                Log.e(LOG_TAG, "sendPluginintodb: catch:"+e.getMessage() );
            }
            if (plugins != null && !plugins.isEmpty()) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    public Void doInBackground(Void... voids) {

                        // The table is cleared before inserting, so after this task runs it holds
                        // exactly the current list.
                        AppDatabase.getInstance(activity).clearPlugins();
                        for (PluginsModel pluginsModel : plugins) {
                            AppDatabase.getInstance(activity).insertPlugin(pluginsModel);
                        }

                        return null;
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        }
    }

    /**
     * Keeps a single cached response: any earlier rows are cleared before the new raw text is
     * inserted, and the row is read back only for logging.
     */
    private void saveResponseToDb(String response) {
        List<ResponseModelFordb> responseList = AppDatabase.getInstance(activity).getResponseList();
        ResponseModelFordb responseFordb;
        if (responseList != null && !responseList.isEmpty()) {
            AppDatabase.getInstance(activity).clearResponses();
            responseFordb = new ResponseModelFordb();
        } else {
            responseFordb = new ResponseModelFordb();
        }
        responseFordb.setRemoteconfig(response);
        AppDatabase.getInstance(activity).insertResponse(responseFordb);
        responseList = AppDatabase.getInstance(activity).getResponseList();
        if (responseList != null && !responseList.isEmpty()) {
            ResponseModelFordb responseFordbNew = responseList.get(0);
            Log.e(LOG_TAG, "doInBackground: remoteConfigModel: after" + responseFordbNew.getRemoteconfig());
        }
    }

    /**
     * Replays the last cached raw response when the live download fails. It reads the response and
     * parses it with the current encLevel in the background, then continues through
     * proceedFromCachedResponse, or shows the retry error screen when nothing is cached. If
     * encLevel is still -1, the parse is skipped and remoteConfig is used as it stands.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadFromDbResponse() {
        Log.e(LOG_TAG, "loadfromdbresponse: called");
        // License state is reset so that only the cached response can mark the license as expired
        // on this path.
        isLicenseExpired = false;
        licenseMessage = "";
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                List<ResponseModelFordb> responseModelFordbList = AppDatabase.getInstance(activity).getResponseList();
                if (responseModelFordbList != null && !responseModelFordbList.isEmpty()) {
                    ResponseModelFordb responseModelFordb = responseModelFordbList.get(0);
                    cachedConfigJson = responseModelFordb.getRemoteconfig();
                    configLoadedFromDb = true;
                }
                // configLoadedFromDb is never cleared in this activity, so after one successful
                // replay later calls still take the cached branch.
                if (configLoadedFromDb && cachedConfigJson!=null) {
                    Log.e(LOG_TAG, "loadfromdbresponse doInBackground: string found:" + cachedConfigJson);
                    parseRemoteConfig(cachedConfigJson, encLevel);
                } else {
                    Log.e(LOG_TAG, "loadfromdbresponse doInBackground: string not found or null: ");
                }
                return null;
            }

            @Override
            public void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Branches on whether anything was cached, not on whether the parse succeeded; a
                // failed parse still proceeds with the existing config.
                if (configLoadedFromDb) {
                    proceedFromCachedResponse();
                } else {
                    progressBar.setVisibility(View.GONE);
                    errorText.setText(activity.getString(R.string.str_error_unknown));
                    showErrorScreen(true);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Gson returns null for a null stored string, so notifications can be null after this call.
     */
    private void loadNotifications(){
        notifications = new Gson().fromJson(MyApplication.getInstance().getPreferences().getStoreNotificationModel(),ModelNotifications.class);
    }

    /**
     * Connects an MQTT client when the config names a server. It publishes the endpoint topic, and
     * the endpoint/username topic if the user has one, each time the connection completes, then
     * starts MqttMessageService. Each call makes a new helper and client id; with no server
     * nothing connects, but mqttHelper is still replaced. Every exception, including one caused by
     * a null config, is swallowed.
     */
    private void setupMqtt(RemoteConfigModel remoteConfigModel){
        try {
            mqttHelper = new MqttHelper();
            new Random();
            // Adding the millisecond time to a random UUID makes each client id unique across
            // repeated calls in the same process.
            mqttClientId = "mqtt" + UUID.randomUUID() + System.currentTimeMillis();

            Log.e(LOG_TAG, "SetmqttClient: clientid"+mqttClientId );
            Log.e(LOG_TAG, "SetmqttClient: remoteModel"+remoteConfigModel );

            // A null or empty server skips the connection and the service start, leaving
            // MqttSettings as it was.
            if (remoteConfigModel.getMqtt_server() != null && !remoteConfigModel.getMqtt_server().equals("")) {
                mqttAsyncClient = mqttHelper.connect(getApplicationContext(), remoteConfigModel.getMqtt_server(), mqttClientId,"", "");
                // MqttSettings is static and shared, and mqttPublishTask reads the endpoint from
                // here, so it always uses the latest setup.
                MqttSettings.server = remoteConfigModel.getMqtt_server();
                MqttSettings.clientId = mqttClientId;
                MqttSettings.endpoint = remoteConfigModel.getMqtt_endpoint();
                String mqttendpoint = remoteConfigModel.getMqtt_endpoint();
                mqttAsyncClient.setCallback(new MqttCallbackExtended() {
                    @Override
                    public void messageArrived(String topic, MqttMessage message) throws Exception {

                    }

                    @Override
                    public void connectionLost(Throwable cause) {

                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {

                    }

                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        // connectComplete also runs after an automatic reconnect, so these
                        // publishes repeat on every reconnection.
                        if (mqttHelper.mqttClient.isConnected()) {
                            if (mqttendpoint != null && !mqttendpoint.isEmpty()) {
                                try {
                                    // Publish once the client has connected
                                    mqttHelper.publish(mqttAsyncClient, mqttendpoint, 1);
                                    // With endpoint E and username topic U, the second publish
                                    // goes to E/U. It is skipped when the preference is null or
                                    // empty.
                                    if (MyApplication.getInstance().getPreferences().getMqttUsernameTopic() != null) {
                                        if (!MyApplication.getInstance().getPreferences().getMqttUsernameTopic().equals(""))
                                            mqttHelper.publish(mqttAsyncClient, mqttendpoint + "/" + MyApplication.getInstance().getPreferences().getMqttUsernameTopic(), 1);
                                    }
                                } catch (MqttException mqttException) {
                                    mqttException.printStackTrace();
                                }
                            }
                        }
                    }
                });
                // The service starts only after a client exists, and only on the path where a
                // server was configured.
                startService(new Intent(SplashActivity.this, MqttMessageService.class));
            }

        }catch (Exception error){
        }
    }

    /**
     * Replaces the callback set in setupMqtt, because a Paho client holds a single callback. After
     * this call, the connectComplete publishing no longer runs. mqttAsyncClient must already
     * exist.
     */
    public void subscribeToTopics() {
        mqttAsyncClient.setCallback(new MqttCallback() {
            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                if (topic.equals("mycustomtopic1")) {
                } else {
                    if (topic.equals("mycustomtopic2")) {
                    } else {
                        String text = "topic: " + topic + "\r\nMessage: " + message.toString() + "\r\n";
                    }
                }
            }

            @Override
            public void connectionLost(Throwable cause) {

            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {

            }
        });
    }
}
