/*
 * Gives typed access to the views of the activity_tracks layout, whose root is a LinearLayout. Its
 * children are two ImageViews, two LinearLayouts, a SmartRefreshLayout, a RecyclerView, a
 * ShapeTextView, two TextViews, and a nested EmptyTracksBinding built from the child with id
 * layoutEmpty. Both inflate overloads inflate the layout and pass it to bind. bind looks up each
 * child in a fixed order, with the nested binding created as soon as its view is found. It returns
 * the binding or throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TracksBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the passed view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Built from the view with id layoutEmpty, not an id named emptyLayout. It is created partway
     * through bind, before the lookups that follow it.
     */
    @NonNull
    public final EmptyTracksBinding emptyLayout;

    @NonNull
    public final ImageView ivAllSelect;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llAllSelect;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvTracks;

    @NonNull
    public final ShapeTextView stvDelete;

    @NonNull
    public final TextView tvCollectionNum;

    @NonNull
    public final TextView tvEdit;

    /**
     * The parameter order differs from the field order: ivAllSelect and ivBack come before
     * emptyLayout. bind's call follows this parameter list, so a change on either side must keep
     * the two in step.
     */
    private TracksBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView ivAllSelect,
            @NonNull ImageView ivBack,
            @NonNull EmptyTracksBinding emptyLayout,
            @NonNull LinearLayout llAllSelect,
            @NonNull LinearLayout llBottom,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView rvTracks,
            @NonNull ShapeTextView stvDelete,
            @NonNull TextView tvCollectionNum,
            @NonNull TextView tvEdit) {
        this.rootView = rootView;
        this.ivAllSelect = ivAllSelect;
        this.ivBack = ivBack;
        this.emptyLayout = emptyLayout;
        this.llAllSelect = llAllSelect;
        this.llBottom = llBottom;
        this.refreshLayout = refreshLayout;
        this.rvTracks = rvTracks;
        this.stvDelete = stvDelete;
        this.tvCollectionNum = tvCollectionNum;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TracksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TracksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isAttachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; the root is attached
        // by addView when isAttachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_tracks, parent, false);
        if (isAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TracksBinding bind(@NonNull View root) {
        // i holds the id of the lookup in progress, so the exception names the first view that
        // came back null. Example: with ivAllSelect, ivBack and layoutEmpty found but llAllSelect
        // missing, the message names llAllSelect.
        int i = R.id.ivAllSelect;
        ImageView ivAllSelect = root.findViewById(R.id.ivAllSelect);
        if (ivAllSelect != null) {
            i = R.id.ivBack;
            ImageView ivBack = root.findViewById(R.id.ivBack);
            if (ivBack != null) {
                i = R.id.layoutEmpty;
                // Looked up as a plain View, because only its presence is checked here before it
                // is handed to EmptyTracksBinding.bind.
                View layoutEmptyView = root.findViewById(R.id.layoutEmpty);
                if (layoutEmptyView != null) {
                    // The nested binding exists before the remaining lookups run. If a later view
                    // is missing, it is dropped along with the throw.
                    EmptyTracksBinding emptyLayout = EmptyTracksBinding.bind(layoutEmptyView);
                    i = R.id.llAllSelect;
                    LinearLayout llAllSelect = root.findViewById(R.id.llAllSelect);
                    if (llAllSelect != null) {
                        i = R.id.llBottom;
                        LinearLayout llBottom = root.findViewById(R.id.llBottom);
                        if (llBottom != null) {
                            i = R.id.refreshLayout;
                            SmartRefreshLayout refreshLayout = root.findViewById(R.id.refreshLayout);
                            if (refreshLayout != null) {
                                i = R.id.rvTracks;
                                RecyclerView rvTracks = root.findViewById(R.id.rvTracks);
                                if (rvTracks != null) {
                                    i = R.id.stvDelete;
                                    ShapeTextView stvDelete = root.findViewById(R.id.stvDelete);
                                    if (stvDelete != null) {
                                        i = R.id.tvCollectionNum;
                                        TextView tvCollectionNum = root.findViewById(R.id.tvCollectionNum);
                                        if (tvCollectionNum != null) {
                                            i = R.id.tvEdit;
                                            TextView tvEdit = root.findViewById(R.id.tvEdit);
                                            if (tvEdit != null) {
                                                // Reached only after all ten child lookups succeed;
                                                // the root is cast to LinearLayout here.
                                                return new TracksBinding((LinearLayout) root,
                                                        ivAllSelect,
                                                        ivBack,
                                                        emptyLayout,
                                                        llAllSelect,
                                                        llBottom,
                                                        refreshLayout,
                                                        rvTracks,
                                                        stvDelete,
                                                        tvCollectionNum,
                                                        tvEdit);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands the id held in i into its full resource name, for the view whose
        // lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
