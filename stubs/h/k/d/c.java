// Stand-in for ContextCompat under its shrunk name: hands on to androidx.core.
package h.k.d;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class c {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
