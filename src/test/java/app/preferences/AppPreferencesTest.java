/*
 * Round-trips a RemoteConfigModel through AppPreferences: with nothing saved, the loaded config
 * has enc level -1 and ads shown; after saveRemoteConfig, a second AppPreferences built on the
 * same application loads every saved field, including the DNS set.
 */
package app.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    @Test
    public void remoteConfigIsStoredAndLoaded() {
        AppPreferences preferences = MyApplication.getInstance().getPreferences();
        RemoteConfigModel defaults = preferences.loadRemoteConfig();
        assertEquals(-1, defaults.getEnc_level());
        assertTrue(defaults.isShowAds());

        RemoteConfigModel config = new RemoteConfigModel();
        config.setEnc_level(2);
        config.setShowAds(false);
        config.setVersion_name("3");
        config.setExpire_Date("2020-01-01");
        config.setDnsArray(Collections.singleton("1.1.1.1"));
        preferences.saveRemoteConfig(config);

        // A separate instance, so the check does not depend on state held by the one that saved.
        RemoteConfigModel loaded = new AppPreferences(MyApplication.getInstance()).loadRemoteConfig();
        assertEquals(2, loaded.getEnc_level());
        assertFalse(loaded.isShowAds());
        assertEquals("3", loaded.getVersion_name());
        assertEquals("2020-01-01", loaded.getExpire_Date());
        assertEquals(Collections.singleton("1.1.1.1"), loaded.getDnsArray());
    }
}
