/*
 * Holds typed references to the views of the enterprise-auth layout so callers need no lookups of
 * their own. An instance comes either from inflate, which builds the view tree and passes it to
 * bind, or from bind on a tree inflated elsewhere. bind looks up each required child by id once,
 * in a fixed order, and throws on the first one missing. So every public field is non-null, and
 * the fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ActivityEnterpriseAuthBinding implements ViewBinding {
  /**
   * The root that bind received, exposed through getRoot; it is always a LinearLayout because bind
   * casts to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText companyNameInput;

  @NonNull
  public final EditText socialCreditCodeInput;

  @NonNull
  public final EditText registeredAddressInput;

  @NonNull
  public final EditText openBankNameInput;

  @NonNull
  public final EditText bankAccountInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText legalPersonNameInput;

  @NonNull
  public final EditText legalCardNoInput;

  @NonNull
  public final ImageView licenseImage;

  @NonNull
  public final ImageView openAccountImage;

  @NonNull
  public final ImageView legalCardFrontImage;

  @NonNull
  public final ImageView legalCardBackImage;

  @NonNull
  public final TextView submitButton;

  /**
   * Parameters follow the field order and must match the call in bind; eight of them are EditText
   * and four are ImageView, so a swap would still compile.
   */
  private ActivityEnterpriseAuthBinding(@NonNull LinearLayout rootView,
      @NonNull EditText companyNameInput, @NonNull EditText socialCreditCodeInput,
      @NonNull EditText registeredAddressInput, @NonNull EditText openBankNameInput,
      @NonNull EditText bankAccountInput, @NonNull EditText phoneInput,
      @NonNull EditText legalPersonNameInput, @NonNull EditText legalCardNoInput,
      @NonNull ImageView licenseImage, @NonNull ImageView openAccountImage,
      @NonNull ImageView legalCardFrontImage, @NonNull ImageView legalCardBackImage,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.companyNameInput = companyNameInput;
    this.socialCreditCodeInput = socialCreditCodeInput;
    this.registeredAddressInput = registeredAddressInput;
    this.openBankNameInput = openBankNameInput;
    this.bankAccountInput = bankAccountInput;
    this.phoneInput = phoneInput;
    this.legalPersonNameInput = legalPersonNameInput;
    this.legalCardNoInput = legalCardNoInput;
    this.licenseImage = licenseImage;
    this.openAccountImage = openAccountImage;
    this.legalCardFrontImage = legalCardFrontImage;
    this.legalCardBackImage = legalCardBackImage;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityEnterpriseAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so inflate returns the layout's own root rather than the parent; a
    // given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_enterprise_auth, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById also searches nested children, so the thirteen views may sit at any depth below
   * the root; a view of the wrong type fails on assignment with ClassCastException.
   */
  @NonNull
  public static ActivityEnterpriseAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup and breaks out on null, so id always names the
    // failing view. For example, if registeredAddressInput is absent, control leaves with id equal
    // to R.id.registeredAddressInput, and the two views already found are dropped.
    missingId: {
      id = R.id.companyNameInput;
      EditText companyNameInput = rootView.findViewById(id);
      if (companyNameInput == null) {
        break missingId;
      }

      id = R.id.socialCreditCodeInput;
      EditText socialCreditCodeInput = rootView.findViewById(id);
      if (socialCreditCodeInput == null) {
        break missingId;
      }

      id = R.id.registeredAddressInput;
      EditText registeredAddressInput = rootView.findViewById(id);
      if (registeredAddressInput == null) {
        break missingId;
      }

      id = R.id.openBankNameInput;
      EditText openBankNameInput = rootView.findViewById(id);
      if (openBankNameInput == null) {
        break missingId;
      }

      id = R.id.bankAccountInput;
      EditText bankAccountInput = rootView.findViewById(id);
      if (bankAccountInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.legalPersonNameInput;
      EditText legalPersonNameInput = rootView.findViewById(id);
      if (legalPersonNameInput == null) {
        break missingId;
      }

      id = R.id.legalCardNoInput;
      EditText legalCardNoInput = rootView.findViewById(id);
      if (legalCardNoInput == null) {
        break missingId;
      }

      id = R.id.licenseImage;
      ImageView licenseImage = rootView.findViewById(id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.openAccountImage;
      ImageView openAccountImage = rootView.findViewById(id);
      if (openAccountImage == null) {
        break missingId;
      }

      id = R.id.legalCardFrontImage;
      ImageView legalCardFrontImage = rootView.findViewById(id);
      if (legalCardFrontImage == null) {
        break missingId;
      }

      id = R.id.legalCardBackImage;
      ImageView legalCardBackImage = rootView.findViewById(id);
      if (legalCardBackImage == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      return new ActivityEnterpriseAuthBinding((LinearLayout) rootView,
          companyNameInput, socialCreditCodeInput, registeredAddressInput, openBankNameInput, bankAccountInput, phoneInput, legalPersonNameInput, legalCardNoInput, licenseImage, openAccountImage, legalCardFrontImage, legalCardBackImage, submitButton);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
