/*
 * Binds the item_homme_function_new layout: a ConstraintLayout root holding a RecyclerView with id
 * rvNewItemFun, exposed as functionList. inflate builds the tree and bind performs the single
 * lookup. bind returns the binding, or throws a NullPointerException naming rvNewItemFun when that
 * view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class HommeFunctionItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView functionList;

    private HommeFunctionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView functionList) {
        this.rootView = rootView;
        this.functionList = functionList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HommeFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HommeFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_homme_function_new, parent, false);
        // A true attachToParent needs a non-null parent, and the root is added before bind looks
        // up the list.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HommeFunctionItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The only id checked; only the view reference is taken, and nothing about the
            // RecyclerView is configured here.
            id = R.id.rvNewItemFun;
            RecyclerView functionList = rootView.findViewById(id);
            if (functionList == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new HommeFunctionItemBinding((ConstraintLayout) rootView, functionList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
