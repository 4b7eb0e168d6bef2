/* Stand-in for the app's native library, which can't be had: it gives no package names, so the
   package check refuses. build-res.sh builds it into target/native. */
#include <jni.h>

JNIEXPORT jobjectArray JNICALL
Java_com_dorvobex_iptv_player_common_NativeLibClass_packageArrayFromJNI(JNIEnv *env, jclass cls) {
    return (*env)->NewObjectArray(env, 0, (*env)->FindClass(env, "java/lang/String"), NULL);
}
