/*
 * Binds the activity_login layout to one object holding final references to every view the login
 * screen reads or wires up. Either inflate overload creates the tree and hands its root to bind.
 * bind looks up all seven children by ID and throws before constructing anything if one is absent,
 * so every public field is non-null once an instance exists. The fields are set only in the
 * private constructor and never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ShapeTextView btnLogin;

  @NonNull
  public final LinearLayout llOneLogin;

  @NonNull
  public final LinearLayout llCodeLogin;

  @NonNull
  public final LinearLayout llPwdLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvPrivacy;

  private LoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull ShapeTextView btnLogin, @NonNull LinearLayout llOneLogin,
      @NonNull LinearLayout llCodeLogin, @NonNull LinearLayout llPwdLogin,
      @NonNull CheckBox cbAgreement, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.btnLogin = btnLogin;
    this.llOneLogin = llOneLogin;
    this.llCodeLogin = llCodeLogin;
    this.llPwdLogin = llPwdLogin;
    this.cbAgreement = cbAgreement;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the returned root for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; the addView below does that when requested. A
    // null parent combined with attachToParent true would throw NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit. Any failed lookup breaks out with id still set to
    // that lookup's ID, and the code after the block turns it into a readable name for the
    // exception.
    missingId: {
      id = R.id.ivDismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      ShapeTextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.llOneLogin;
      LinearLayout llOneLogin = rootView.findViewById(id);
      if (llOneLogin == null) {
        break missingId;
      }

      id = R.id.llCodeLogin;
      LinearLayout llCodeLogin = rootView.findViewById(id);
      if (llCodeLogin == null) {
        break missingId;
      }

      id = R.id.llPwdLogin;
      LinearLayout llPwdLogin = rootView.findViewById(id);
      if (llPwdLogin == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups succeeded. The root is cast rather than looked
      // up, so it must itself be a LinearLayout.
      return new LoginBinding((LinearLayout) rootView,
          ivDismiss, btnLogin, llOneLogin, llCodeLogin, llPwdLogin, cbAgreement, tvPrivacy);
    }
    // getResourceName reports the ID in its package:type/entry form, so a missing checkbox shows
    // up by its resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
