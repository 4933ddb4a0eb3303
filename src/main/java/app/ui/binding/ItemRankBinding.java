/*
 * Binds the rank item layout, whose root is a LinearLayout, to three child views. inflate builds
 * the view tree and passes its root to bind. bind looks up setHigh, setMin and tvRankTitle in that
 * order and throws at the first one absent. Otherwise the private constructor stores all three
 * with the root, and they never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.torlatec.jus.R;

public final class ItemRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Comes from id setHigh, just as minInput comes from setMin and rankTitle from tvRankTitle.
     * Both inputs are declared ShapeEditText, so a view of another class under these ids fails its
     * assignment in bind.
     */
    @NonNull
    public final ShapeEditText highInput;

    @NonNull
    public final ShapeEditText minInput;

    @NonNull
    public final TextView rankTitle;

    private ItemRankBinding(@NonNull LinearLayout rootView, @NonNull ShapeEditText highInput,
                            @NonNull ShapeEditText minInput, @NonNull TextView rankTitle) {
        this.rootView = rootView;
        this.highInput = highInput;
        this.minInput = minInput;
        this.rankTitle = rankTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the item root, not the parent, and bind
        // searches the right tree. The parent is attached below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRankBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.setHigh;
            ShapeEditText highInput = rootView.findViewById(id);
            if (highInput == null) {
                break missingId;
            }

            id = R.id.setMin;
            ShapeEditText minInput = rootView.findViewById(id);
            if (minInput == null) {
                break missingId;
            }

            id = R.id.tvRankTitle;
            TextView rankTitle = rootView.findViewById(id);
            if (rankTitle == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout or a subclass of it.
            return new ItemRankBinding((LinearLayout) rootView, highInput, minInput, rankTitle);
        }
        // Example: if setMin were missing, setHigh would be found first, the message would end in
        // id/setMin, and tvRankTitle would never be checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
