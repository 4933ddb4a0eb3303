/*
 * Gives typed access to the item layout R.layout.item_paltform: an arrow image and a label under a
 * root ConstraintLayout. The root is stored both as root and as container. inflate builds the tree
 * and passes it to bind. bind looks up the two children in order and throws naming the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemPlatformBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * container is the same object as the root, so it is never looked up by ID and can never be
     * reported missing.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView label;

    private ItemPlatformBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
            @NonNull ImageView arrow, @NonNull TextView label) {
        this.root = root;
        this.container = container;
        this.arrow = arrow;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must not be null, because the root is added to it by
        // hand.
        View root = inflater.inflate(R.layout.item_paltform, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlatformBinding bind(@NonNull View rootView) {
        // The root view itself is also exposed as the container.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;
        missingId: {
            // Looked up under R.id.ivArrow; label comes from R.id.label.
            id = R.id.ivArrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            // The same rootView is passed twice, once as root and once as container.
            return new ItemPlatformBinding((ConstraintLayout) rootView, container, arrow, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
