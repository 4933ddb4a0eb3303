/*
 * Acts as a WebviewCreator whose createWebview makes a new KeplerWebview for the given context on
 * each call.
 */
package com.kepler.jd.sdk.hybrid.webview;

import android.content.Context;

import com.kepler.jd.Listener.WebviewCreator;
import com.kepler.jd.Listener.WebviewImpl;

import lib.kepler.web.KeplerWebview;

public class JDWebC implements WebviewCreator {

    public static WebviewCreator create(){
        return new JDWebC();
    }

    @Override
    public WebviewImpl createWebview(Context context) {
        return new KeplerWebview(context);
    }
}
