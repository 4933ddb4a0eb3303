/*
 * Binds activity_update_phone. Under a LinearLayout root it finds a code EditText, a ShapeTextView
 * with id getPhoneCodeBtn, a clear ImageView, a ShapeEditText phone input and a next button.
 * inflate builds the tree and bind resolves the five ids in order. bind returns a binding with all
 * fields non-null, or throws a NullPointerException naming the first missing id. UpdatePwdBinding
 * looks up the same five ids in its own layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class UpdatePhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final ShapeTextView phoneCodeButton;

    @NonNull
    public final ImageView clearIcon;

    /**
     * If the view with id setRealPhone is only a plain EditText, the assignment in bind throws
     * ClassCastException instead of being reported as a missing view.
     */
    @NonNull
    public final ShapeEditText phoneInput;

    @NonNull
    public final ShapeTextView nextButton;

    private UpdatePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput,
            @NonNull ShapeTextView phoneCodeButton, @NonNull ImageView clearIcon,
            @NonNull ShapeEditText phoneInput, @NonNull ShapeTextView nextButton) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.phoneCodeButton = phoneCodeButton;
        this.clearIcon = clearIcon;
        this.phoneInput = phoneInput;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout params; attaching is done
        // below.
        View root = inflater.inflate(R.layout.activity_update_phone, parent, false);
        // A true attachToParent needs a non-null parent, and the root is added before bind checks
        // the children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatePhoneBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order is etCode, getPhoneCodeBtn, ivClear, setRealPhone, stvNext; with both ivClear and
        // stvNext missing, the message names ivClear.
        missingId: {
            id = R.id.etCode;
            EditText codeInput = rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.getPhoneCodeBtn;
            ShapeTextView phoneCodeButton = rootView.findViewById(id);
            if (phoneCodeButton == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView clearIcon = rootView.findViewById(id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.setRealPhone;
            ShapeEditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.stvNext;
            ShapeTextView nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            // Reached only after all five lookups pass; the root cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new UpdatePhoneBinding((LinearLayout) rootView, codeInput, phoneCodeButton,
                    clearIcon, phoneInput, nextButton);
        }
        // Resolves the id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
