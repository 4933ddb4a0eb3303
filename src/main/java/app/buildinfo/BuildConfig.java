package app.buildinfo;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.jd.jdsdk";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_ENABLED = false;
}
