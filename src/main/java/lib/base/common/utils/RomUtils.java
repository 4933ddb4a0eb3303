/*
 * getRomType returns sys_miui when Build.MANUFACTURER equals the one name in the code, ignoring
 * case. Every other device gets an empty string. The single instance holds no state.
 */
package lib.base.common.utils;

import android.os.Build;

/**
 * Names the vendor ROM from the device maker; only MIUI is told apart.
 */
public class RomUtils {

    private static final RomUtils INSTANCE = new RomUtils();

    public static RomUtils getInstance() {
        return INSTANCE;
    }

    public String getRomType() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) ? "sys_miui" : "";
    }
}
