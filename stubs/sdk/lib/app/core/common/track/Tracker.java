// Stand-in for the tracking SDK's event tracker (not served by Maven Central): track() records nothing.
package lib.app.core.common.track;

public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void track(int event) {
    }
}
