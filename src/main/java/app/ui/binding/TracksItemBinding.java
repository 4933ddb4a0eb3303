/*
 * Binds the item_tracks layout: a LinearLayout root holding a RecyclerView (rvItem), a TextView
 * (tvTracksData) and a plain View (view). inflate creates the tree and passes it to bind, which
 * checks the three ids in order, throws on the first that is missing, and stores the views through
 * the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torlatec.jus.R;
import androidx.viewbinding.ViewBinding;

/**
 * item_tracks 布局的ViewBinding类.
 */
public final class TracksItemBinding implements ViewBinding {

    /*原生组件*********************************************************/
    @NonNull
    private final LinearLayout rootView;
    /**
     * Set once in the constructor and never null after a successful bind. The RecyclerView is
     * exposed as it is, so its adapter and layout manager are left to the caller.
     */
    @NonNull
    public final RecyclerView tracksList;
    @NonNull
    public final TextView dataText;
    /**
     * Typed as plain View, so whatever widget carries R.id.view satisfies the lookup.
     */
    @NonNull
    public final View dividerView;

    private TracksItemBinding(@NonNull LinearLayout rootView,
                              @NonNull RecyclerView tracksList,
                              @NonNull TextView dataText,
                              @NonNull View dividerView) {
        this.rootView = rootView;
        this.tracksList = tracksList;
        this.dataText = dataText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TracksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root, because attachToRoot is false. parent only supplies the
        // root's LayoutParams unless attachToParent adds it below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_tracks, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TracksItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Checks rvItem, then tvTracksData, then view. The first id that is not found throws
     * NullPointerException naming its full resource, and the ids after it go unchecked.
     */
    @NonNull
    public static TracksItemBinding bind(@NonNull View root) {
        final int tlResId = R.id.rvItem;
        RecyclerView tracksList = root.findViewById(tlResId);
        if (tracksList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(tlResId)));
        }

        // The local named ivResId holds the id tvTracksData, and the view it finds is stored as
        // dataText.
        final int ivResId = R.id.tvTracksData;
        TextView dataText = root.findViewById(ivResId);
        if (dataText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ivResId)));
        }

        final int viewResId = R.id.view;
        View dividerView = root.findViewById(viewResId);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewResId)));
        }

        // A root that is not a LinearLayout throws ClassCastException here, after all three
        // children were found.
        return new TracksItemBinding(
                (LinearLayout) root,
                tracksList,
                dataText,
                dividerView
        );
    }

}
