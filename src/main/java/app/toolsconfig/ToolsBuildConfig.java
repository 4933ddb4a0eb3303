/*
 * Build constants for a tools module: a release build with debug off but logging switched on.
 */
package app.toolsconfig;

public final class ToolsBuildConfig {
    public static final String APPLICATION_ID = "com.torlatec.basetools";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
    public static final boolean ENABLE_LOGGING = true;
}
