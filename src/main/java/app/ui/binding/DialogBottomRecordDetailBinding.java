/*
 * Binds the dialog_bottom_record_detail layout, whose root is a ShapeLinearLayout, to an image, a
 * RecyclerView and two ShapeTextView buttons. The inflate overloads create the tree and call bind;
 * bind checks the four ids in a fixed order and constructs the holder only when all are found.
 * Otherwise it throws a NullPointerException naming the missing id. The RecyclerView is only
 * located here; it gets no adapter or layout manager from this code.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * The type Dialog bottom record detail binding.
 */
public final class DialogBottomRecordDetailBinding implements ViewBinding {

    /**
     * Root typed as ShapeLinearLayout, not a plain LinearLayout, so getRoot returns that type and
     * bind's cast requires it.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * The Image.
     */
    @NonNull
    public final ImageView image;

    /**
     * The Recycler view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The Primary button.
     */
    @NonNull
    public final ShapeTextView primaryButton;

    /**
     * The Secondary button.
     */
    @NonNull
    public final ShapeTextView secondaryButton;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private DialogBottomRecordDetailBinding(@NonNull ShapeLinearLayout rootView,
                                            @NonNull ImageView image, @NonNull RecyclerView recyclerView,
                                            @NonNull ShapeTextView primaryButton,
                                            @NonNull ShapeTextView secondaryButton) {
        this.rootView = rootView;
        this.image = image;
        this.recyclerView = recyclerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root then has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBottomRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the dialog root itself for bind; a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.dialog_bottom_record_detail, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomRecordDetailBinding bind(@NonNull View rootView) {
        int id;
        // The block is left early on the first missing view, with id still pointing at it; the
        // check order is image, recyclerView, primaryButton, then secondaryButton.
        missingId:
        {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // A view with this id that is not a RecyclerView makes the inferred cast throw
            // ClassCastException before the null check.
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            ShapeTextView primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ShapeTextView secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root must be a ShapeLinearLayout, or this cast fails even though all four
            // children were found.
            return new DialogBottomRecordDetailBinding((ShapeLinearLayout) rootView, image,
                    recyclerView, primaryButton, secondaryButton);
        }
        // getResourceName turns the failing id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
