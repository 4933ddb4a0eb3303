/*
 * Binds the retrieve-order layout, whose LinearLayout root holds one ShapeTextView looked up by
 * the btnFeedback id. Both inflate overloads delegate to bind, which returns a binding only if
 * that view exists and otherwise throws a NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivityRetrieveOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapeTextView feedbackButton;

    private ActivityRetrieveOrderBinding(@NonNull LinearLayout rootView,
                                         @NonNull ShapeTextView feedbackButton) {
        this.rootView = rootView;
        this.feedbackButton = feedbackButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRetrieveOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRetrieveOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root itself, which is what bind
        // expects; attachToParent true then needs a non-null parent for the manual addView.
        View root = inflater.inflate(R.layout.activity_retrieve_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRetrieveOrderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        missingId: {
            id = R.id.btnFeedback;
            ShapeTextView feedbackButton = rootView.findViewById(id);
            if (feedbackButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ActivityRetrieveOrderBinding((LinearLayout) rootView, feedbackButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
