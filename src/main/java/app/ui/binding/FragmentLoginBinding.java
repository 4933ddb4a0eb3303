/*
 * Gives typed access to the fragment_login layout through eighteen final references: the
 * ConstraintLayout root plus seventeen children. Callers either use inflate, which builds the
 * layout and calls bind, or call bind directly on a view already inflated. bind checks every child
 * in a fixed order and builds the binding only when none is missing. The first absent child ends
 * the search and is reported by resource name in a NullPointerException. After construction the
 * references never change, and getRoot returns the root view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind fixes its type, so a layout whose root is not a
   * ConstraintLayout fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ShapeTextView loginButton;

  @NonNull
  public final CheckBox agreementCheckBox;

  /**
   * Declared as a plain EditText, while phoneEditText is a ShapeEditText. The generic result of
   * findViewById is cast on assignment, so each field's type must be assignable from the view
   * actually found under its ID, or a ClassCastException follows.
   */
  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final ShapeTextView phoneCodeButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView dismissImage;

  @NonNull
  public final ImageView loginClearImage;

  @NonNull
  public final ImageView oneLoginImage;

  @NonNull
  public final ImageView wxLoginImage;

  @NonNull
  public final ShapeEditText phoneEditText;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView otherLoginText;

  @NonNull
  public final TextView pwdLoginText;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final ImageView viewImage;

  /**
   * Private; the only caller is bind, after every argument has been checked for null.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull ShapeTextView loginButton, @NonNull CheckBox agreementCheckBox,
      @NonNull EditText codeEditText, @NonNull ShapeTextView phoneCodeButton,
      @NonNull ImageView iconImage, @NonNull ImageView dismissImage,
      @NonNull ImageView loginClearImage, @NonNull ImageView oneLoginImage,
      @NonNull ImageView wxLoginImage, @NonNull ShapeEditText phoneEditText,
      @NonNull TextView helloText, @NonNull TextView privacyText,
      @NonNull TextView otherLoginText, @NonNull TextView pwdLoginText,
      @NonNull TextView welcomeText, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.background = background;
    this.loginButton = loginButton;
    this.agreementCheckBox = agreementCheckBox;
    this.codeEditText = codeEditText;
    this.phoneCodeButton = phoneCodeButton;
    this.iconImage = iconImage;
    this.dismissImage = dismissImage;
    this.loginClearImage = loginClearImage;
    this.oneLoginImage = oneLoginImage;
    this.wxLoginImage = wxLoginImage;
    this.phoneEditText = phoneEditText;
    this.helloText = helloText;
    this.privacyText = privacyText;
    this.otherLoginText = otherLoginText;
    this.pwdLoginText = pwdLoginText;
    this.welcomeText = welcomeText;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root, so bind can search it. The
    // parent, when present, only lends layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Lookups follow the field order. With both ivOneLogin and tvWelcome missing, the break after
    // ivOneLogin leaves id at R.id.ivOneLogin, so only that name is reported.
    missingId: {
      // bg, btnLogin, cb, icon, ivLoginClear, tvHello, tvLoginPrivacy, tvWelcome and view are the
      // same IDs that ActivityLoginPwdBinding looks up. Each lookup only searches the root it is
      // given, so the two layouts do not interfere.
      id = R.id.bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ShapeTextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox agreementCheckBox = rootView.findViewById(id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText codeEditText = rootView.findViewById(id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.getPhoneCodeBtn;
      ShapeTextView phoneCodeButton = rootView.findViewById(id);
      if (phoneCodeButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView dismissImage = rootView.findViewById(id);
      if (dismissImage == null) {
        break missingId;
      }

      id = R.id.ivLoginClear;
      ImageView loginClearImage = rootView.findViewById(id);
      if (loginClearImage == null) {
        break missingId;
      }

      id = R.id.ivOneLogin;
      ImageView oneLoginImage = rootView.findViewById(id);
      if (oneLoginImage == null) {
        break missingId;
      }

      id = R.id.ivWxLogin;
      ImageView wxLoginImage = rootView.findViewById(id);
      if (wxLoginImage == null) {
        break missingId;
      }

      id = R.id.setLoginPhone;
      ShapeEditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView helloText = rootView.findViewById(id);
      if (helloText == null) {
        break missingId;
      }

      id = R.id.tvLoginPrivacy;
      TextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView otherLoginText = rootView.findViewById(id);
      if (otherLoginText == null) {
        break missingId;
      }

      id = R.id.tvPwdLogin;
      TextView pwdLoginText = rootView.findViewById(id);
      if (pwdLoginText == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView welcomeText = rootView.findViewById(id);
      if (welcomeText == null) {
        break missingId;
      }

      // findViewById covers the root and every descendant, so nesting depth does not affect these
      // lookups.
      id = R.id.view;
      ImageView viewImage = rootView.findViewById(id);
      if (viewImage == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass.
      return new FragmentLoginBinding((ConstraintLayout) rootView, background, loginButton,
          agreementCheckBox, codeEditText, phoneCodeButton, iconImage, dismissImage,
          loginClearImage, oneLoginImage, wxLoginImage, phoneEditText, helloText, privacyText,
          otherLoginText, pwdLoginText, welcomeText, viewImage);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
