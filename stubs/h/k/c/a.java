// Stand-in for ActivityCompat under its shrunk name: hands on to androidx.core.
package h.k.c;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class a {
    public static void C(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
