package app.base;

import android.os.Bundle;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

/**
 * The one base of the live screens; remoteConfigModel is the remote config the splash stored.
 */
public class BaseActivity extends h.c.b.e_2 {

    public RemoteConfigModel remoteConfigModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfigModel = MyApplication.getRemoteConfig();
    }
}
