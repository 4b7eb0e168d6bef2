/*
 * Exercises SplashActivity's start-up path under Robolectric: the remote config fetch, the licence
 * and package checks, stored design data, the intro and login hand-offs, the VPN receiver, MQTT
 * publishing and the extra screen buttons. setUp builds the activity on a fresh database and calls
 * AppStart.idle(). feedConfig skips the fetch by handing a formatted CONFIG document straight to
 * configCallback, calling onResult and then onComplete as the fetch would. dialogText gathers the
 * text of the latest dialog so tests can look for a message in it.
 */
package com.dorvobex.iptv.player.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.dorvobex.iptv.player.AppStart;
import com.dorvobex.iptv.player.activities.intro.IntroActivity;
import com.dorvobex.iptv.player.models.RemoteConfigModel;
import com.dorvobex.iptv.player.models.RemoteConfigModelFordb;
import com.dorvobex.iptv.player.models.ResponseModelFordb;
import com.yugo.fourfive.player.R;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.iptv.player.core.database.AppDatabase;
import app.player.shared.core.utils.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The two %s slots take sub_splash and then version_code, in that order. Tests vary them to
     * switch the extra screen buttons on or to announce a newer version.
     */
    static final String CONFIG = "{\"app_mode\":\"Normal\",\"app_conf\":{\"sub_splash\":\"%s\",\"vpn\":true,"
            + "\"mqtt_server\":\"tcp://localhost:1883\",\"mqtt_endpoint\":\"iptv/\"},"
            + "\"app_image\":{\"app_img\":true,\"app_logo\":\"http://localhost:8765/design/app_logo.png\"},"
            + "\"version\":{\"version_code\":\"%s\",\"version_name\":\"2\"}}";

    ActivityController<SplashActivity> controller;
    SplashActivity splash;
    AppDatabase db;

    @Before
    public void setUp() {
        AppStart.startStandIn();
        // Clearing the static database instance before the activity is built lets getInstance hand
        // this test a fresh database.
        AppDatabase.instance = null;
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        splash = controller.get();
        db = AppDatabase.getInstance(splash);
        AppStart.idle();
    }

    /**
     * Behind the licence and package checks: the test hands its own config document to the
     * callback, as the fetch would.
     */
    void feedConfig(String packageName, String versionCode) {
        feedConfig(packageName, versionCode, "false");
    }

    /**
     * Sets the package name the checks compare against and encLevel on the activity. It then calls
     * onResult and onComplete in that order and idles, so the caller sees the outcome of the
     * config.
     */
    void feedConfig(String packageName, String versionCode, String subSplash) {
        splash.remoteConfig = new RemoteConfigModel();
        splash.remoteConfig.setPackage_name(packageName);
        splash.encLevel = 0;
        splash.configCallback.onResult(String.format(CONFIG, subSplash, versionCode));
        splash.configCallback.onComplete();
        AppStart.idle();
    }

    /**
     * Collects the text that AppStart.printTexts finds under the latest dialog's decor view into
     * one string; tests only check that it contains a given message.
     */
    String dialogText() {
        StringBuilder text = new StringBuilder();
        AppStart.printTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    @Test
    public void retryFetchesTheConfigAndTheExpiredLicenceAsksForTheCode() {
        // The retry runs the real fetch. Afterwards one remote config row and one response row are
        // stored, and the licence reply ends in a toast plus the enter-code dialog.
        splash.retryLoginButton.performClick();
        AppStart.idle();
        assertEquals(1, db.getRemoteConfigList().size());
        assertEquals(1, db.getResponseList().size());
        assertEquals("Your licence has expired. Enter your code to go on.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialogText().contains(splash.getString(R.string.str_enter_code)));
    }

    @Test
    public void behindTheChecksDesignIsStoredThenIntroThenLogin() {
        // A matching package and version_code 1581 pass the checks; the app logo from the config
        // must be stored before the intro starts.
        feedConfig("com.yugo.fourfive.player", "1581");
        assertNotNull(db.getAppDesignData("app_logo"));
        Intent intro = shadowOf(splash).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), intro.getComponent().getClassName());

        // Returning RESULT_OK from the intro moves the splash on to the playlist login screen.
        shadowOf(splash).receiveResult(intro, Activity.RESULT_OK, null);
        assertEquals(PlaylistLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPackageAndNewerVersionStopTheStart() {
        splash.remoteConfig = new RemoteConfigModel();
        splash.remoteConfig.setPackage_name("com.other.player");
        splash.encLevel = 0;
        // The first pass blanks app_logo and the second keeps it, so the package check is seen to
        // fail with and without design data; both passes must end in the not-your-property toast.
        splash.configCallback.onResult(String.format(CONFIG, "false", "1581").replace("http://localhost:8765/design/app_logo.png", ""));
        splash.configCallback.onComplete();
        AppStart.idle();
        assertEquals(splash.getString(R.string.str_error_not_your_property), ShadowToast.getTextOfLatestToast());

        feedConfig("com.other.player", "1581");
        assertEquals(splash.getString(R.string.str_error_not_your_property), ShadowToast.getTextOfLatestToast());

        // With the right package, version_code 1600 brings up the update dialog.
        feedConfig("com.yugo.fourfive.player", "1600");
        assertTrue(dialogText().contains(splash.getString(R.string.str_update_message)));
    }

    @Test
    public void returnAfterAFailedVpnLoginKeepsOneStatusReceiver() {
        // The static flag is set for exactly one pause and resume, then cleared so later tests do
        // not start with it.
        SplashActivity.vpnAuthFailed = true;
        controller.pause().resume();
        SplashActivity.vpnAuthFailed = false;
        // Counts the application's receivers whose filter has VPN_STATUS_ACTION; exactly 1 shows
        // that the resume after a failed VPN login did not register a second one.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction(SplashActivity.VPN_STATUS_ACTION)).count());
        controller.destroy();
    }

    @Test
    public void failedRemoteConfigFetchFallsBackToTheStoredConfigOnce() {
        RemoteConfigModelFordb storedConfig = new RemoteConfigModelFordb();
        // The stored config is what the retry has to fall back on when the live fetch fails.
        storedConfig.setRemoteconfig("{\"app_mode\":\"Normal\",\"main_config_url\":\"http://localhost:8765/config\"}");
        db.insertRemoteConfig(storedConfig);
        int toasts = ShadowToast.shownToastCount();
        // Points the fetch at port 1 on localhost so that it fails. The property is cleared right
        // after the retry so later tests fetch normally.
        System.setProperty("standin.server", "http://localhost:1");
        splash.retryLoginButton.performClick();
        AppStart.idle();
        System.clearProperty("standin.server");
        // Exactly one new toast shows the fallback ran once rather than repeating on the failure.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void failedFetchFallsBackToTheStoredResponse() {
        ResponseModelFordb stored = new ResponseModelFordb();
        stored.setRemoteconfig(String.format(CONFIG, "false", "1581"));
        db.insertResponse(stored);
        splash.remoteConfig = new RemoteConfigModel();
        splash.remoteConfig.setPackage_name("com.yugo.fourfive.player");
        splash.encLevel = 0;
        // With a stored response present, an error from the fetch must carry the start on as if
        // that response had arrived, through to the intro.
        splash.configCallback.onError("HTTP 500");
        AppStart.idle();
        assertEquals(IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mqttPublishesOnTheEndpointTopic() throws Exception {
        // Holds up to 10 topics; the subscriber's listener adds each topic it receives.
        BlockingQueue<String> topics = new ArrayBlockingQueue<>(10);
        // Connects to an MQTT broker on localhost:1883, the same server the CONFIG document names,
        // so the test needs one running there.
        MqttClient subscriber = new MqttClient("tcp://localhost:1883", "test-subscriber", new MemoryPersistence());
        subscriber.connect();
        // The # wildcard catches every topic under the iptv/ endpoint from the config, whatever
        // suffix the app adds.
        subscriber.subscribe("iptv/#", (topic, message) -> topics.add(topic));
        feedConfig("com.yugo.fourfive.player", "1581");
        // Waits up to 10 seconds for the first topic; poll returns null on timeout, which fails
        // the comparison.
        assertEquals("iptv/cmFtYm8K", topics.poll(10, TimeUnit.SECONDS));
        subscriber.disconnect();
    }

    @Test
    public void extraScreenButtonsOpenTheirScreensAndBackAsksToExit() {
        // sub_splash set to true turns the extra buttons on. The intro is answered with RESULT_OK
        // so the splash gets past it to those buttons.
        feedConfig("com.yugo.fourfive.player", "1581", "true");
        shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Each row holds a button, the request name it must send and its req_tag.
        Object[][] buttons = {
                {splash.appListButton, AppConstants.SETTINGS_APP_LIST, 22},
                {splash.contactUsButton, AppConstants.SETTINGS_CONTACT, 11},
                {splash.remoteSupportButton, AppConstants.SETTINGS_REMOTE_SUPPORT, 6},
                {splash.vpnButton, AppConstants.SETTINGS_VPN, 19}};
        for (Object[] button : buttons) {
            ((android.view.View) button[0]).performClick();
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(SettingsFragmentActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[1], intent.getStringExtra("req_name"));
            // With 0 as the default, a missing tag can never match, since every expected tag is
            // nonzero.
            assertEquals(button[2], intent.getIntExtra("req_tag", 0));
        }
        splash.networkSettingButton.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        splash.systemSettingButton.performClick();
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());

        // Back must bring up the dialog with the exit message.
        splash.onBackPressed();
        assertTrue(dialogText().contains(splash.getString(R.string.str_exit_message)));
    }
}
