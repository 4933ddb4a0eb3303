/*
 * Binds the activity_withdraw_auth layout: the TextView tvAuthAccount, three EditTexts
 * (etAuthName, etAuthIDCard, etAuthCode), the getPhoneCodeBtn TextView and the stvWithdrawAuth
 * ShapeTextView. inflate creates the tree and passes its root to bind. bind resolves the six views
 * in field order and throws on the first id it cannot find. The constructor is private, so bind is
 * the only way to get an instance, and it yields one only with every field filled.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivityWithdrawAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthAccount;

  @NonNull
  public final EditText etAuthName;

  @NonNull
  public final EditText etAuthIDCard;

  @NonNull
  public final EditText etAuthCode;

  /**
   * Same field and id name as in ActivityUpdateSurePhoneBinding. Lookups are confined to this
   * binding's own root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView getPhoneCodeBtn;

  @NonNull
  public final ShapeTextView stvWithdrawAuth;

  private ActivityWithdrawAuthBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAuthAccount, @NonNull EditText etAuthName,
      @NonNull EditText etAuthIDCard, @NonNull EditText etAuthCode,
      @NonNull TextView getPhoneCodeBtn, @NonNull ShapeTextView stvWithdrawAuth) {
    this.rootView = rootView;
    this.tvAuthAccount = tvAuthAccount;
    this.etAuthName = etAuthName;
    this.etAuthIDCard = etAuthIDCard;
    this.etAuthCode = etAuthCode;
    this.getPhoneCodeBtn = getPhoneCodeBtn;
    this.stvWithdrawAuth = stvWithdrawAuth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent, so bind gets the view it must cast and
    // search.
    View root = inflater.inflate(R.layout.activity_withdraw_auth, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawAuthBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is tvAuthAccount, etAuthName, etAuthIDCard, etAuthCode, getPhoneCodeBtn,
    // stvWithdrawAuth. This order decides which missing view is reported.
    missingId: {
      id = R.id.tvAuthAccount;
      TextView tvAuthAccount = rootView.findViewById(id);
      if (tvAuthAccount == null) {
        break missingId;
      }

      id = R.id.etAuthName;
      EditText etAuthName = rootView.findViewById(id);
      if (etAuthName == null) {
        break missingId;
      }

      id = R.id.etAuthIDCard;
      EditText etAuthIDCard = rootView.findViewById(id);
      if (etAuthIDCard == null) {
        break missingId;
      }

      id = R.id.etAuthCode;
      EditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.getPhoneCodeBtn;
      TextView getPhoneCodeBtn = rootView.findViewById(id);
      if (getPhoneCodeBtn == null) {
        break missingId;
      }

      id = R.id.stvWithdrawAuth;
      ShapeTextView stvWithdrawAuth = rootView.findViewById(id);
      if (stvWithdrawAuth == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The three EditText arguments share a type, so their order
      // must match the constructor exactly.
      return new ActivityWithdrawAuthBinding((LinearLayout) rootView,
          tvAuthAccount, etAuthName, etAuthIDCard, etAuthCode, getPhoneCodeBtn, stvWithdrawAuth);
    }
    // Example: if etAuthIDCard is missing, the first two lookups pass, the third breaks with id
    // equal to R.id.etAuthIDCard, and the message ends in :id/etAuthIDCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
