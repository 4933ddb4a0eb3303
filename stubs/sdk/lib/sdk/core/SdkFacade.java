// Stand-in for the tracking SDK's app-level facade (not served by Maven Central): start() tracks nothing.
package lib.sdk.core;

public class SdkFacade {
    public static SdkFacade withAppId(String appId) {
        return new SdkFacade();
    }

    public void start() {
    }
}
