/*
 * Binds activity_update_pwd. Under a LinearLayout root it finds a code EditText, a get-code
 * ShapeTextView, a clear ImageView, ShapeEditTexts for the new password and phone, and a next
 * button. inflate builds the tree and bind checks the six ids in order. bind returns a binding
 * with every field non-null, or throws a NullPointerException naming the first missing id. It
 * shares etCode, getPhoneCodeBtn, ivClear, setRealPhone and stvNext with UpdatePhoneBinding and
 * adds setNewPwd.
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

public final class UpdatePwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final ShapeTextView getCodeButton;

    @NonNull
    public final ImageView clearIcon;

    /**
     * Bound to setNewPwd; if that view is only a plain EditText, the assignment in bind throws
     * ClassCastException rather than reporting a missing id.
     */
    @NonNull
    public final ShapeEditText newPasswordInput;

    /**
     * Bound to setRealPhone, with the same ShapeEditText type requirement as newPasswordInput.
     */
    @NonNull
    public final ShapeEditText phoneInput;

    @NonNull
    public final ShapeTextView nextButton;

    private UpdatePwdBinding(@NonNull LinearLayout rootView, @NonNull EditText codeInput,
            @NonNull ShapeTextView getCodeButton, @NonNull ImageView clearIcon,
            @NonNull ShapeEditText newPasswordInput, @NonNull ShapeEditText phoneInput,
            @NonNull ShapeTextView nextButton) {
        this.rootView = rootView;
        this.codeInput = codeInput;
        this.getCodeButton = getCodeButton;
        this.clearIcon = clearIcon;
        this.newPasswordInput = newPasswordInput;
        this.phoneInput = phoneInput;
        this.nextButton = nextButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a given parent only supplies layout params; attaching is done
        // below.
        View root = inflater.inflate(R.layout.activity_update_pwd, parent, false);
        // A true attachToParent needs a non-null parent, and the root is added before bind checks
        // the children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdatePwdBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Order is etCode, getPhoneCodeBtn, ivClear, setNewPwd, setRealPhone, stvNext; with only
        // setNewPwd absent, the message names setNewPwd.
        missingId: {
            id = R.id.etCode;
            EditText codeInput = rootView.findViewById(id);
            if (codeInput == null) {
                break missingId;
            }

            id = R.id.getPhoneCodeBtn;
            ShapeTextView getCodeButton = rootView.findViewById(id);
            if (getCodeButton == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView clearIcon = rootView.findViewById(id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.setNewPwd;
            ShapeEditText newPasswordInput = rootView.findViewById(id);
            if (newPasswordInput == null) {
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

            // Reached only after all six lookups pass; the root cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new UpdatePwdBinding((LinearLayout) rootView, codeInput, getCodeButton,
                    clearIcon, newPasswordInput, phoneInput, nextButton);
        }
        // Resolves the id to its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
