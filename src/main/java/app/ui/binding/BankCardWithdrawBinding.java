/*
 * Holds typed references to the views of the activity_bankcard_withdraw_bind layout, whose root is
 * a LinearLayout: a check box, three image views, a submit button, a bank name label, three text
 * inputs and two date labels. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that carries that id's resource name. On success every field is final and
 * non-null, so callers can read them directly for as long as they keep the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class BankCardWithdrawBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound to the id forever, which is the first id bind checks.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ShapeableImageView bankCardImage;

    @NonNull
    public final ShapeableImageView idBackImage;

    @NonNull
    public final ShapeableImageView idFrontImage;

    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final AppCompatTextView bankNameText;

    @NonNull
    public final EditText cardNumberInput;

    @NonNull
    public final TextView idInvalidDateText;

    @NonNull
    public final EditText idNumberInput;

    @NonNull
    public final TextView idValidDateText;

    @NonNull
    public final EditText usernameInput;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private BankCardWithdrawBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ShapeableImageView bankCardImage, @NonNull ShapeableImageView idBackImage,
            @NonNull ShapeableImageView idFrontImage, @NonNull ShapeTextView submitButton,
            @NonNull AppCompatTextView bankNameText, @NonNull EditText cardNumberInput,
            @NonNull TextView idInvalidDateText, @NonNull EditText idNumberInput,
            @NonNull TextView idValidDateText, @NonNull EditText usernameInput) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.bankCardImage = bankCardImage;
        this.idBackImage = idBackImage;
        this.idFrontImage = idFrontImage;
        this.submitButton = submitButton;
        this.bankNameText = bankNameText;
        this.cardNumberInput = cardNumberInput;
        this.idInvalidDateText = idInvalidDateText;
        this.idNumberInput = idNumberInput;
        this.idValidDateText = idValidDateText;
        this.usernameInput = usernameInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BankCardWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BankCardWithdrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true; parent only supplies layout
        // params here, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_bankcard_withdraw_bind, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException;
        // the root is added before bind runs, so a bind failure leaves it attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BankCardWithdrawBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup stores its id before calling findViewById, so when a null result breaks out
        // of the labeled block, id names exactly that view. Because the lookups run in this order,
        // only the first absent view is reported when several are missing: with both sivBankCard
        // and submit absent, the message names sivBankCard.
        missingId: {
            id = R.id.forever;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.sivBankCard;
            ShapeableImageView bankCardImage = rootView.findViewById(id);
            if (bankCardImage == null) {
                break missingId;
            }

            id = R.id.sivIdBack;
            ShapeableImageView idBackImage = rootView.findViewById(id);
            if (idBackImage == null) {
                break missingId;
            }

            id = R.id.sivIdFront;
            ShapeableImageView idFrontImage = rootView.findViewById(id);
            if (idFrontImage == null) {
                break missingId;
            }

            id = R.id.submit;
            ShapeTextView submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.tvBankName;
            AppCompatTextView bankNameText = rootView.findViewById(id);
            if (bankNameText == null) {
                break missingId;
            }

            id = R.id.tvCardNo;
            EditText cardNumberInput = rootView.findViewById(id);
            if (cardNumberInput == null) {
                break missingId;
            }

            id = R.id.tvIdInvalidDate;
            TextView idInvalidDateText = rootView.findViewById(id);
            if (idInvalidDateText == null) {
                break missingId;
            }

            id = R.id.tvIdNo;
            EditText idNumberInput = rootView.findViewById(id);
            if (idNumberInput == null) {
                break missingId;
            }

            id = R.id.tvIdValidDate;
            TextView idValidDateText = rootView.findViewById(id);
            if (idValidDateText == null) {
                break missingId;
            }

            id = R.id.tvUsername;
            EditText usernameInput = rootView.findViewById(id);
            if (usernameInput == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root cast runs after them and
            // throws ClassCastException if the root is not a LinearLayout.
            return new BankCardWithdrawBinding((LinearLayout) rootView, checkBox, bankCardImage,
                    idBackImage, idFrontImage, submitButton, bankNameText, cardNumberInput,
                    idInvalidDateText, idNumberInput, idValidDateText, usernameInput);
        }
        // getResourceName turns the int id into its package:type/entry form for the message, which
        // ends in id/tvCardNo when that input is the first one absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
