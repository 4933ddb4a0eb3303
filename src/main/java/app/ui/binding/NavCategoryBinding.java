/*
 * Binds fragment_nav_category, whose root is a SmartRefreshLayout wrapping a RecyclerView with id
 * list. inflate builds the tree and bind finds the list. bind then exposes the root twice: once as
 * the private rootView returned by getRoot, and once as the public refreshLayout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NavCategoryBinding implements ViewBinding {
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private NavCategoryBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout params; attaching is done
        // in the branch below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_nav_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavCategoryBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // list is the only id checked, so it is the only name a failure can report.
            id = R.id.list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // refreshLayout is the root itself, not a lookup, so no id is checked for it; the cast
            // throws ClassCastException if the root is some other type.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            // rootView and refreshLayout are the same object.
            return new NavCategoryBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout
                    );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
