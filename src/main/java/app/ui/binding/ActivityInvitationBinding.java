/*
 * Binds the invitation-code screen's layout to typed view references. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up five required child views by id,
 * in a fixed order, and throws at the first one that is absent. Only when all five are found does
 * the private constructor store them, so every field is non-null for the life of the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * 填写邀请码
 * */
public final class ActivityInvitationBinding implements ViewBinding {
    /**
     * This is the root passed to bind itself and is never looked up by id. bind casts it, so a
     * root that is not a ConstraintLayout fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the view with id btnLogin. The other field names also differ from their ids: image
     * comes from iv, finishImage from ivFinish, invitationInput from setInvitation and tipText
     * from tv.
     */
    @NonNull
    public final ShapeTextView loginButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView finishImage;

    @NonNull
    public final ShapeEditText invitationInput;

    @NonNull
    public final TextView tipText;

    private ActivityInvitationBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ShapeTextView loginButton, @NonNull ImageView image,
                                      @NonNull ImageView finishImage, @NonNull ShapeEditText invitationInput,
                                      @NonNull TextView tipText) {
        this.rootView = rootView;
        this.loginButton = loginButton;
        this.image = image;
        this.finishImage = finishImage;
        this.invitationInput = invitationInput;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given. The parent still supplies layout
        // params for the root, and the call returns the new root rather than the parent, which is
        // the tree bind must search.
        View root = inflater.inflate(R.layout.activity_invitation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInvitationBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.btnLogin;
            // findViewById searches rootView and its descendants. The result is cast to the
            // declared type on assignment, so a view with this id but an unrelated class throws
            // ClassCastException instead of breaking out.
            ShapeTextView loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ivFinish;
            ImageView finishImage = rootView.findViewById(id);
            if (finishImage == null) {
                break missingId;
            }

            id = R.id.setInvitation;
            ShapeEditText invitationInput = rootView.findViewById(id);
            if (invitationInput == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tipText = rootView.findViewById(id);
            if (tipText == null) {
                break missingId;
            }

            return new ActivityInvitationBinding((ConstraintLayout) rootView, loginButton, image,
                    finishImage, invitationInput, tipText);
        }
        // getResourceName gives the full resource name, ending in id/btnLogin for the first
        // lookup, and it is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
