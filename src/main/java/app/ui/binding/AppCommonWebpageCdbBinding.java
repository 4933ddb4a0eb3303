/*
 * Wraps the common webpage layout: a RelativeLayout root holding a back image, a plain View stored
 * as divider under the id view, and a MyWebView. The inflate overloads produce the root view and
 * pass it to bind. bind resolves the three ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;
import com.torlatec.jus.common.view.MyWebView;

public final class AppCommonWebpageCdbBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backImage;

    /**
     * Typed only as View, so callers get no subclass methods; it is found under the id named view.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MyWebView webView;

    private AppCommonWebpageCdbBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
                                       @NonNull View divider, @NonNull MyWebView webView) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.divider = divider;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppCommonWebpageCdbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppCommonWebpageCdbBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, because the root is added to it by hand
        // after inflation.
        View root = inflater.inflate(R.layout.app_common_webpage_cdb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCommonWebpageCdbBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        // Lookups run ivBack, then view, then webView; the first null one breaks out with id still
        // pointing at it.
        missingId: {
            id = R.id.ivBack;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.view;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.webView;
            MyWebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new AppCommonWebpageCdbBinding((RelativeLayout) rootView, backImage, divider,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
