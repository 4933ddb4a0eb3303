/*
 * Binds activity_message_detail: a LinearLayout root with three TextViews for content, time and
 * the view with id tvTitle. inflate builds the tree and passes it to bind. bind resolves the three
 * ids in turn and returns a binding with every field non-null, or throws a NullPointerException
 * naming the first missing id.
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

import com.torlatec.jus.R;

public final class MessageDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView timeText;

    /**
     * Holds the view with id tvTitle.
     */
    @NonNull
    public final TextView statusText;

    private MessageDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
            @NonNull TextView timeText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout params; a true
        // attachToParent then adds the root, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDetailBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order is tvContent, tvTime, tvTitle; if tvContent is present but tvTime and tvTitle are
        // not, the message names tvTime.
        missingId: {
            id = R.id.tvContent;
            TextView contentText = rootView.findViewById(id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the top element is not a LinearLayout.
            return new MessageDetailBinding((LinearLayout) rootView, contentText, timeText,
                    statusText);
        }
        // getResourceName gives the package:type/entry form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
