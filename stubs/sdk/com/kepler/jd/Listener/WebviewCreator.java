// Stand-in for JD Kepler (not served by Maven Central): factory of Kepler web views.
package com.kepler.jd.Listener;

import android.content.Context;

public interface WebviewCreator {
    WebviewImpl createWebview(Context context);
}
