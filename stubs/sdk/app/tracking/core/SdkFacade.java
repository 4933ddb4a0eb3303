// Stand-in for the tracking SDK (not served by Maven Central): entry point handing out the options object; tracks nothing.
package app.tracking.core;

public class SdkFacade {
    private static final SdkOptions OPTIONS = new SdkOptions();

    public static void setFormalServer(boolean formal) {
    }

    public static SdkOptions getOptions() {
        return OPTIONS;
    }
}
