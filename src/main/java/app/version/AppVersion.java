package app.version;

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
        // Returns a fixed string; SessionManager and AppConstants each define their own separate
        // version names.
        return VERSION_NAME;
    }

}
