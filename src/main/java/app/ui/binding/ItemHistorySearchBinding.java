/*
 * Binds the history search item layout. inflate builds the view tree and passes its root to bind.
 * bind finds the single child view tvItemHistory, throws if it is absent, and otherwise stores it
 * together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * 历史搜索条
 * */
public final class ItemHistorySearchBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the ShapeTextView with id tvItemHistory. The field name differs from that id.
     */
    @NonNull
    public final ShapeTextView historyText;

    private ItemHistorySearchBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeTextView historyText) {
        this.rootView = rootView;
        this.historyText = historyText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistorySearchBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the new item root for bind to search. A given
        // parent still provides the root's layout params.
        View root = inflater.inflate(R.layout.item_history_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHistorySearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = R.id.tvItemHistory;
            ShapeTextView historyText = rootView.findViewById(id);
            if (historyText == null) {
                break missingId;
            }

            // The root is cast, not looked up, so an item layout whose top element is not a
            // ConstraintLayout fails here with ClassCastException.
            return new ItemHistorySearchBinding((ConstraintLayout) rootView, historyText);
        }
        // Only reached when tvItemHistory is absent, so the message always ends in
        // id/tvItemHistory.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
