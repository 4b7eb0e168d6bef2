package com.dorvobex.iptv.player.common;

/**
 * The JNI binding of the app's native library, which gives the package names the app may run as.
 */
public class NativeLibClass {

    static {
        System.loadLibrary("native-lib");
    }

    public static native String[] packageArrayFromJNI();
}
