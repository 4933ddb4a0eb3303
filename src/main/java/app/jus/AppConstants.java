/*
 * Fixed build and app values: application id, build type and flavor, version code and name, a path
 * separator, a default id of "0", and debug and crash-report switches, both false.
 */
package app.jus;

public final class AppConstants {
    public static final String APPLICATION_ID = "com.torlatec.jus";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final String FLAVOR = "product";
    public static final int VERSION_CODE = 10012;
    public static final String VERSION_NAME = "1.1.2";
    public static final String PATH_SEPARATOR = "/";
    public static final String DEFAULT_ID = "0";
    public static final boolean ENABLE_CRASH_REPORT = false;
}
