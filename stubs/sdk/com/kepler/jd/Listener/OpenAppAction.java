// Stand-in for JD Kepler (not served by Maven Central): status of opening a JD page.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status);
}
