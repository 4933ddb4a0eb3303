// Stand-in for JD Kepler (not served by Maven Central): marker for a web view the Kepler SDK can host.
package com.kepler.jd.Listener;

public interface WebviewImpl {
}
