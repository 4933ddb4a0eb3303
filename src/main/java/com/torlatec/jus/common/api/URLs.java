package com.torlatec.jus.common.api;

import app.config.AppConfig;

/**
 * Base URLs for the Retrofit services.
 */
public class URLs {
    private static final String API_BASE_URL_RELEALSE = "https://api.service.example/";

    public static final String API_BASE_URL_TEST = "https://test.service.example/";

    /**
     * The host is chosen once, when the class loads, from AppConfig.isTest. Changing that flag
     * afterwards does not switch the host.
     */
    private static final String baseUrl = AppConfig.isTest ? API_BASE_URL_TEST : API_BASE_URL_RELEALSE;

    /**
     * These are public and not final, so any code may reassign them at runtime. Both start out
     * equal to the system property jus.server.url when it is set, else to baseUrl.
     */
    public static String ServerUrl_user = System.getProperty("jus.server.url", baseUrl);
    public static String ServerUrl_admin = ServerUrl_user;
}
