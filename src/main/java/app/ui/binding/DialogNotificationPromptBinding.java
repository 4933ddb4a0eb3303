/*
 * Gives typed access to the notification_prompt dialog layout: two shaped buttons and two text
 * views inside a root LinearLayout. inflate builds the tree from
 * R.layout.dialog_notification_prompt, optionally adds it to a parent, and calls bind. bind looks
 * up the four children in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. Only a fully populated binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class DialogNotificationPromptBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * The view under R.id.positive_button must be a ShapeTextView. A view of any other class under
     * that ID makes the assignment in bind throw ClassCastException. The same holds for
     * negativeButton under R.id.negative_button.
     */
    @NonNull
    public final ShapeTextView positiveButton;

    @NonNull
    public final ShapeTextView negativeButton;

    /**
     * Looked up under R.id.title_text; messageText uses R.id.message_text.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    private DialogNotificationPromptBinding(@NonNull LinearLayout root,
            @NonNull ShapeTextView positiveButton, @NonNull ShapeTextView negativeButton,
            @NonNull TextView titleText, @NonNull TextView messageText) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The tree is inflated unattached, then added by hand when attachToParent is true, which
     * requires a non-null parent.
     */
    @NonNull
    public static DialogNotificationPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_notification_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNotificationPromptBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check breaks out of this block with id left at the ID just tried, so the
        // exception below names that view.
        missingId: {
            id = R.id.positive_button;
            ShapeTextView positiveButton = rootView.findViewById(id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.negative_button;
            ShapeTextView negativeButton = rootView.findViewById(id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four lookups pass.
            return new DialogNotificationPromptBinding((LinearLayout) rootView, positiveButton,
                    negativeButton, titleText, messageText);
        }
        // The numeric id is turned into its resource name so the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogNotificationPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
