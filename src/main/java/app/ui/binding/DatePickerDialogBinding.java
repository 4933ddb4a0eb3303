/*
 * Binds the views of the dialog_bottomm_date_picker layout: a ShapeLinearLayout root holding a
 * content LinearLayout and cancel and confirm ShapeTextViews. inflate creates the tree and hands
 * it to bind. bind checks the three ids in order and returns an instance whose fields are all
 * non-null, or throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class DatePickerDialogBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final ShapeTextView confirmButton;

    private DatePickerDialogBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ShapeTextView cancelButton,
            @NonNull ShapeTextView confirmButton) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root that gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent shape the root's layout params
        // without adding it; attaching is left to the branch below.
        View root = inflater.inflate(R.layout.dialog_bottomm_date_picker, parent, false);
        // A true attachToParent needs a non-null parent, and the root is added before bind checks
        // its children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatePickerDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // contentLayout is checked first, then tvCancel, then tvConfirm; whichever id is held when
        // the block breaks is the one reported.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            ShapeTextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            ShapeTextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            // Requires the layout's top element to be a ShapeLinearLayout, or ClassCastException
            // is thrown after all three lookups have passed.
            return new DatePickerDialogBinding((ShapeLinearLayout) rootView, contentLayout,
                    cancelButton, confirmButton);
        }
        // Resolves the numeric id to its resource name, ending in id/tvConfirm when only the
        // confirm button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
