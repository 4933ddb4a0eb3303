/*
 * Binds the item_homme_commodity_type_title layout, a ConstraintLayout holding one title TextView.
 * inflate creates the tree and calls bind, which finds the title by id and returns the holder, or
 * throws a NullPointerException naming the id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

/**
 * The type Item homme commodity type title binding.
 * 首页品类实体栏目标题
 */
public final class ItemHommeCommodityTypeTitleBinding implements ViewBinding {

    /**
     * Root cast from the view passed to bind, so the layout's top element must be a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Title.
     */
    @NonNull
    public final TextView title;

    private ItemHommeCommodityTypeTitleBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHommeCommodityTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHommeCommodityTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives this root; a non-null parent still supplies
        // layout params, and addView attaches it when asked.
        View root = inflater.inflate(R.layout.item_homme_commodity_type_title, parent, false);
        // With attachToParent true a null parent leads to addView on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHommeCommodityTypeTitleBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, a break here always means the title id was not found under this
        // root.
        missingId:
        {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Returned only when the title lookup succeeded, so the title field is never null.
            return new ItemHommeCommodityTypeTitleBinding((ConstraintLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
