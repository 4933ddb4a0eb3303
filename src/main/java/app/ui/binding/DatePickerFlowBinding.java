/*
 * Binds the dialog_bottomm_date_picker_flow layout. Under a ShapeLinearLayout root it finds a
 * content LinearLayout, an ImageView, two ShapeTextViews with ids stv_KS and stv_SC, and a status
 * TextView. Both inflate overloads end in bind, which resolves the five ids in sequence. It either
 * returns a binding with every field populated or throws a NullPointerException with the name of
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class DatePickerFlowBinding implements ViewBinding {
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView imageView;

    /**
     * firstButton holds the view with id stv_KS, and secondButton the one with id stv_SC.
     */
    @NonNull
    public final ShapeTextView firstButton;

    @NonNull
    public final ShapeTextView secondButton;

    @NonNull
    public final TextView statusText;

    private DatePickerFlowBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull LinearLayout contentLayout, @NonNull ImageView imageView,
            @NonNull ShapeTextView firstButton, @NonNull ShapeTextView secondButton,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerFlowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatePickerFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout params; adding the root is
        // done explicitly below.
        View root = inflater.inflate(R.layout.dialog_bottomm_date_picker_flow, parent, false);
        // With attachToParent true, parent must be non-null; it gains the root before bind checks
        // the children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatePickerFlowBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Lookup order is contentLayout, imageView, stv_KS, stv_SC, tvTimeStatus, and only the
        // first absent id is reported, so a layout missing both buttons yields a message naming
        // stv_KS.
        missingId: {
            id = R.id.contentLayout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.stv_KS;
            ShapeTextView firstButton = rootView.findViewById(id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.stv_SC;
            ShapeTextView secondButton = rootView.findViewById(id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.tvTimeStatus;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast only after all five children are found, and the cast fails with
            // ClassCastException if the root is not a ShapeLinearLayout.
            return new DatePickerFlowBinding((ShapeLinearLayout) rootView, contentLayout, imageView,
                    firstButton, secondButton, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
