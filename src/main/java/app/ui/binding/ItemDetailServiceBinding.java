/*
 * Gives typed access to the two text views of the item_detail_service layout under a root
 * ConstraintLayout. inflate builds the tree, optionally attaches it, and calls bind, which throws
 * naming whichever view is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDetailServiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Looked up under R.id.tvServiceContent.
     */
    @NonNull
    public final TextView content;

    /**
     * Looked up under R.id.tvServiceTitle.
     */
    @NonNull
    public final TextView title;

    private ItemDetailServiceBinding(@NonNull ConstraintLayout root, @NonNull TextView content,
            @NonNull TextView title) {
        this.root = root;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when attachToParent is true; parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.item_detail_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailServiceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvServiceContent;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.tvServiceTitle;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups succeed.
            return new ItemDetailServiceBinding((ConstraintLayout) rootView, content, title);
        }
        // id still holds the ID whose lookup failed, so the message names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
