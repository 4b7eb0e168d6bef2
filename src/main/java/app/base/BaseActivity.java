package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvobex.iptv.player.MyApplication;
import com.dorvobex.iptv.player.models.RemoteConfigModel;

/**
 * The one base of the live screens; remoteConfigModel is the remote config the splash stored.
 */
public class BaseActivity extends AppCompatActivity {

    public RemoteConfigModel remoteConfigModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfigModel = MyApplication.getRemoteConfig();
    }
}
