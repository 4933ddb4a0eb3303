/*
 * Every setting is a public static mutable field, so any class may read or reassign it at any time
 * and sees whatever value was last stored.
 */
package app.config;

/**
 * Environment switches and third-party app ids. The values here are placeholders; a setting read
 * at start may assign the real ones before anything uses them.
 */
public class AppConfig {
    /** Test server instead of the release one (read once by URLs). */
    public static boolean isTest = false;
    /** Test H5 host for the customer-service page. */
    public static boolean isDebug = false;

    /**
     * PhoneLoginFragment registers this id with WeChat and sends its login request under it.
     */
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
    public static String WX_CORP_ID = "YOUR_WX_CORP_ID";
    public static String WX_CS_URL = "YOUR_WX_CUSTOMER_SERVICE_URL";
    public static String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static String UMENG_PUSH_SECRET = "YOUR_UMENG_PUSH_SECRET";
    public static String CHANNEL = "official";
    public static String AUTH_SDK_INFO = "YOUR_AUTH_SDK_INFO";
}
