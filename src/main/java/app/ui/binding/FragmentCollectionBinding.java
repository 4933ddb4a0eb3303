/*
 * Gives typed access to the views of the fragment_collection layout: a bottom bar, a list with
 * pull-to-refresh, select-all controls and a delete button. One child, R.id.empty, is not stored
 * as a view. It is wrapped in an EmptyLayoutBinding through that class's own bind. inflate builds
 * the tree and passes it to bind. bind looks up each child in order and throws at the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentCollectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout bottom;

    /**
     * Holds a nested binding instead of a view. It is created by EmptyLayoutBinding.bind on the
     * view found under R.id.empty.
     */
    @NonNull
    public final EmptyLayoutBinding empty;

    /**
     * Looked up under R.id.list; the view with that ID must be a SwipeRecyclerView, or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public final SwipeRecyclerView list;

    @NonNull
    public final CheckBox selectAll;

    @NonNull
    public final TextView selectTooltip;

    /**
     * Looked up under R.id.srlRefresh.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Looked up under R.id.stvDelete.
     */
    @NonNull
    public final ShapeTextView deleteButton;

    private FragmentCollectionBinding(@NonNull LinearLayout root, @NonNull LinearLayout bottom,
            @NonNull EmptyLayoutBinding empty, @NonNull SwipeRecyclerView list,
            @NonNull CheckBox selectAll, @NonNull TextView selectTooltip,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ShapeTextView deleteButton) {
        this.root = root;
        this.bottom = bottom;
        this.empty = empty;
        this.list = list;
        this.selectAll = selectAll;
        this.selectTooltip = selectTooltip;
        this.refreshLayout = refreshLayout;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflated unattached and then added by hand when attachToParent is true, which needs a
     * non-null parent.
     */
    @NonNull
    public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCollectionBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup leaves id at the ID just tried, and the throw after the block reports
        // it.
        missingId: {
            id = R.id.bottom;
            LinearLayout bottom = rootView.findViewById(id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.empty;
            // The included view is first found as a plain View. If R.id.empty is absent, this
            // class's own missing-ID error is raised before any nested binding is attempted.
            View empty = rootView.findViewById(id);
            if (empty == null) {
                break missingId;
            }
            // The nested bind runs in the middle of the lookup sequence. Anything it throws leaves
            // this method directly, because nothing here catches it, and the later lookups are
            // never reached.
            EmptyLayoutBinding binding_empty = EmptyLayoutBinding.bind(empty);

            id = R.id.list;
            SwipeRecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.selectAll;
            CheckBox selectAll = rootView.findViewById(id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.selectTooltip;
            TextView selectTooltip = rootView.findViewById(id);
            if (selectTooltip == null) {
                break missingId;
            }

            id = R.id.srlRefresh;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.stvDelete;
            ShapeTextView deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            // The nested binding, not the raw view, is what gets stored, and the root is cast to
            // LinearLayout here.
            return new FragmentCollectionBinding((LinearLayout) rootView, bottom, binding_empty, list,
                    selectAll, selectTooltip, refreshLayout, deleteButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
