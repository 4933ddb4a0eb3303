/*
 * Thin wrappers over Build fields and the ANDROID_ID secure setting; getDeviceModel and
 * getDeviceName both return Build.MODEL, and getOsVersion returns the same release string as
 * getSystemVersion.
 */
package app.lib.common.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts sent with requests (user agent, login device fields).
 */
public class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getDeviceModel() {
        return getModel();
    }

    public static String getDeviceName() {
        return getModel();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsVersion() {
        return getSystemVersion();
    }

    public static String getDeviceId(Context context) {
        // Needs a context only for its content resolver.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
