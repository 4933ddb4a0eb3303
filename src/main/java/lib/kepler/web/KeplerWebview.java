/*
 * A WebView built only from a context that also declares WebviewImpl; it adds no behaviour of its
 * own.
 */
package lib.kepler.web;

import android.content.Context;
import android.webkit.WebView;

import com.kepler.jd.Listener.WebviewImpl;

/**
 * 京东页面使用的 WebView
 */
public class KeplerWebview extends WebView implements WebviewImpl {
    public KeplerWebview(Context context) {
        super(context);
    }
}
