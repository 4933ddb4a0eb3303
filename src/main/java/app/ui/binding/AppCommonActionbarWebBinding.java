/*
 * Gives typed access to the action bar in app_common_actionbar_web: two image views and two text
 * views found by ID, plus the root LinearLayout. The root is stored twice, once as root and once
 * as content. inflate builds the tree and passes it to bind. bind checks the four children in
 * order and throws at the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class AppCommonActionbarWebBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView right;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView close;

    /**
     * content is the same object as the root, not a separate child, so changes made through
     * content and through getRoot() affect one view. It is never searched for by ID, so it can
     * never be the reported missing view.
     */
    @NonNull
    public final LinearLayout content;

    private AppCommonActionbarWebBinding(@NonNull LinearLayout root, @NonNull ImageView back,
            @NonNull TextView right, @NonNull TextView title, @NonNull ImageView close,
            @NonNull LinearLayout content) {
        this.root = root;
        this.back = back;
        this.right = right;
        this.title = title;
        this.close = close;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must not be null, because addView is called on it after
     * inflating unattached.
     */
    @NonNull
    public static AppCommonActionbarWebBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_common_actionbar_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppCommonActionbarWebBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still holding that lookup's ID, and the throw uses it
        // to name the missing view.
        missingId: {
            // Looked up under R.id.ab_back; right, title and close come from R.id.ab_right,
            // R.id.ab_title and R.id.ivClose.
            id = R.id.ab_back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.ab_right;
            TextView right = rootView.findViewById(id);
            if (right == null) {
                break missingId;
            }

            id = R.id.ab_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // The root view itself is also exposed as the content layout.
            LinearLayout content = (LinearLayout) rootView;
            // rootView is cast twice, once for root and once for content, and both casts yield the
            // same object.
            return new AppCommonActionbarWebBinding((LinearLayout) rootView, back, right, title, close,
                    content);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AppCommonActionbarWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
