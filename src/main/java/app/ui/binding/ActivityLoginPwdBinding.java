/*
 * Binds the activity_login_pwd layout to fourteen final references: the ConstraintLayout root and
 * thirteen children found by ID. inflate builds the layout and delegates to bind, which can also
 * be called directly on a root inflated elsewhere. bind looks up each child in turn and constructs
 * the binding only once all are found. The fields are public and final, so callers read the views
 * directly and the set never changes after construction. A child absent from the layout makes bind
 * throw a NullPointerException whose message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityLoginPwdBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type comes from the cast in bind, which throws
   * ClassCastException if the view passed in is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ShapeTextView loginButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView codeLoginText;

  @NonNull
  public final ShapeEditText passwordEditText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView eyeImage;

  @NonNull
  public final ShapeEditText phoneEditText;

  @NonNull
  public final TextView helloText;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final ImageView viewImage;

  private ActivityLoginPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ShapeTextView loginButton, @NonNull CheckBox checkBox,
      @NonNull TextView codeLoginText, @NonNull ShapeEditText passwordEditText,
      @NonNull ImageView iconImage, @NonNull ImageView clearImage, @NonNull ImageView eyeImage,
      @NonNull ShapeEditText phoneEditText, @NonNull TextView helloText,
      @NonNull TextView privacyText, @NonNull TextView welcomeText, @NonNull ImageView viewImage) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.loginButton = loginButton;
    this.checkBox = checkBox;
    this.codeLoginText = codeLoginText;
    this.passwordEditText = passwordEditText;
    this.iconImage = iconImage;
    this.clearImage = clearImage;
    this.eyeImage = eyeImage;
    this.phoneEditText = phoneEditText;
    this.helloText = helloText;
    this.privacyText = privacyText;
    this.welcomeText = welcomeText;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind needs;
    // with true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_login_pwd, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPwdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // The thirteen lookups follow the field order, and the reported ID is whichever fails first.
    // With both etPassword and tvHello missing, the message names etPassword, because the break
    // happens before tvHello is reached.
    missingId: {
      id = R.id.bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ShapeTextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.codeLogin;
      TextView codeLoginText = rootView.findViewById(id);
      if (codeLoginText == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ShapeEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ivLoginClear;
      ImageView clearImage = rootView.findViewById(id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.ivPasswordEye;
      ImageView eyeImage = rootView.findViewById(id);
      if (eyeImage == null) {
        break missingId;
      }

      id = R.id.setPwdPhone;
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

      id = R.id.tvWelcome;
      TextView welcomeText = rootView.findViewById(id);
      if (welcomeText == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so this succeeds whether the view
      // is a direct child or nested deeper.
      id = R.id.view;
      ImageView viewImage = rootView.findViewById(id);
      if (viewImage == null) {
        break missingId;
      }

      // Every local here was checked for null above.
      return new ActivityLoginPwdBinding((ConstraintLayout) rootView, bgImage, loginButton,
          checkBox, codeLoginText, passwordEditText, iconImage, clearImage, eyeImage, phoneEditText,
          helloText, privacyText, welcomeText, viewImage);
    }
    // getResourceName gives the full package:type/entry form of the ID, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
