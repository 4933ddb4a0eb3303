/*
 * Supplies the app's version name and compares dotted version strings.
 */
package app.version;

import lib.ui.base.util.NumberUtils;

/**
 * 版本工具类
 */
public class AppVersion {
    /** 版本名称 */
    private static final String VERSION_NAME = "1.0.0";

    /**
     * 获取版本号
     */
    public static String getVersion() {
        return VERSION_NAME;
    }

    /**
     * remote 是否比 local 新：按点分隔的各段依次按整数比较，缺的段算 0
     */
    public static boolean isNewer(String local, String remote) {
        String[] a = local.split("\\.");
        String[] b = remote.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // For example, local "1.2" against remote "1.2.1" compares 1=1, then 2=2, then 0<1, so
            // remote is newer.
            int x = NumberUtils.INSTANCE.parseInt(i < a.length ? a[i] : "0");
            int y = NumberUtils.INSTANCE.parseInt(i < b.length ? b[i] : "0");
            if (x != y) {
                return x < y;
            }
        }
        // Equal versions, such as "1.0" and "1.0.0", are not newer.
        return false;
    }

}
