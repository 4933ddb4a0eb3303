// Stand-in for the tracking SDK's event reporter (not served by Maven Central): track() reports nothing.
package lib.event.core;

public class EventReporter {
    public static void track(String event) {
    }
}
