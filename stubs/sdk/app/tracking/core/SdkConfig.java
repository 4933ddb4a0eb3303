// Stand-in for the tracking SDK (not served by Maven Central): its start-up settings, which the stand-in does not use.
package app.tracking.core;

public class SdkConfig {
    public SdkConfig(String productId, String channel) {
    }

    public void setEnvironment(int environment) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void setPrivateConfigMode(boolean privateConfig) {
    }

    public void setTestServer(boolean testServer) {
    }

    public void setCrashCollectDisabled(boolean disabled) {
    }
}
