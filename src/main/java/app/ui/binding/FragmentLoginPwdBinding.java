/*
 * Holds typed references to the seventeen child views of the fragment_login_pwd layout, rooted at
 * a ConstraintLayout: text and edit fields, a check box, a login button and several image views.
 * inflate builds the tree and passes it to bind. bind looks up every child by ID in a fixed order
 * before calling the private constructor, so a binding exists only when all seventeen were found.
 * The fields are public and final, so callers read them directly but cannot replace them after
 * binding.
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

public final class FragmentLoginPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ShapeTextView btnLogin;

  /**
   * Typed as CheckBox rather than View, so callers can read or set its checked state without a
   * cast. The binding keeps no copy of that state.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView codeLogin;

  /**
   * etPassword and setPwdPhone share the ShapeEditText type and differ only by ID. If a layout
   * swaps the two IDs, each field binds to the other view without any error.
   */
  @NonNull
  public final ShapeEditText etPassword;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivLoginClear;

  @NonNull
  public final ImageView ivOnePwdLogin;

  @NonNull
  public final ImageView ivPasswordEye;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final ShapeEditText setPwdPhone;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvWelcome;

  /**
   * This field holds an ImageView despite its name, so binding.view offers ImageView methods
   * directly.
   */
  @NonNull
  public final ImageView view;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null. Arguments arrive in field order.
   */
  private FragmentLoginPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ShapeTextView btnLogin, @NonNull CheckBox cb, @NonNull TextView codeLogin,
      @NonNull ShapeEditText etPassword, @NonNull ImageView icon, @NonNull ImageView ivDismiss,
      @NonNull ImageView ivLoginClear, @NonNull ImageView ivOnePwdLogin,
      @NonNull ImageView ivPasswordEye, @NonNull ImageView ivWxLogin,
      @NonNull ShapeEditText setPwdPhone, @NonNull TextView tvHello, @NonNull TextView tvLoginPrivacy,
      @NonNull TextView tvOtherLogin, @NonNull TextView tvWelcome, @NonNull ImageView view) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnLogin = btnLogin;
    this.cb = cb;
    this.codeLogin = codeLogin;
    this.etPassword = etPassword;
    this.icon = icon;
    this.ivDismiss = ivDismiss;
    this.ivLoginClear = ivLoginClear;
    this.ivOnePwdLogin = ivOnePwdLogin;
    this.ivPasswordEye = ivPasswordEye;
    this.ivWxLogin = ivWxLogin;
    this.setPwdPhone = setPwdPhone;
    this.tvHello = tvHello;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvOtherLogin = tvOtherLogin;
    this.tvWelcome = tvWelcome;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflating with false keeps the returned view as the layout root. Attaching is done by
    // hand only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPwdBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID breaks out and is reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent. If both tvHello and
      // view are missing, only tvHello is named, because the block exits at the first null.
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ShapeTextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.codeLogin;
      TextView codeLogin = rootView.findViewById(id);
      if (codeLogin == null) {
        break missingId;
      }

      id = R.id.etPassword;
      ShapeEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivDismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ivLoginClear;
      ImageView ivLoginClear = rootView.findViewById(id);
      if (ivLoginClear == null) {
        break missingId;
      }

      id = R.id.ivOnePwdLogin;
      ImageView ivOnePwdLogin = rootView.findViewById(id);
      if (ivOnePwdLogin == null) {
        break missingId;
      }

      id = R.id.ivPasswordEye;
      ImageView ivPasswordEye = rootView.findViewById(id);
      if (ivPasswordEye == null) {
        break missingId;
      }

      id = R.id.ivWxLogin;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.setPwdPhone;
      ShapeEditText setPwdPhone = rootView.findViewById(id);
      if (setPwdPhone == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      id = R.id.tvLoginPrivacy;
      TextView tvLoginPrivacy = rootView.findViewById(id);
      if (tvLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. A root of another type fails here,
      // after all seventeen lookups have already succeeded.
      return new FragmentLoginPwdBinding((ConstraintLayout) rootView, bg, btnLogin, cb, codeLogin,
          etPassword, icon, ivDismiss, ivLoginClear, ivOnePwdLogin, ivPasswordEye, ivWxLogin,
          setPwdPhone, tvHello, tvLoginPrivacy, tvOtherLogin, tvWelcome, view);
    }
    // Worked case: the first four lookups succeed and etPassword is missing. id holds
    // R.id.etPassword, so the message names that resource and the remaining twelve IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
