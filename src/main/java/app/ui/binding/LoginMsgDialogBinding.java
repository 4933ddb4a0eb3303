/*
 * Binds the dialog_login_msg layout, a ShapeLinearLayout root with two ShapeTextView buttons and
 * four TextViews, to public final fields. inflate creates the tree and passes its root to bind.
 * bind looks up the six IDs in order and either returns a fully populated holder or throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class LoginMsgDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCancel;

  @NonNull
  public final ShapeTextView btnOk;

  @NonNull
  public final TextView privacyUrl;

  @NonNull
  public final TextView registerUrl;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. The four TextView parameters share a
   * type, so their order must match the call in bind.
   */
  private LoginMsgDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView btnCancel, @NonNull ShapeTextView btnOk,
      @NonNull TextView privacyUrl, @NonNull TextView registerUrl, @NonNull TextView tvDialogMsg,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.privacyUrl = privacyUrl;
    this.registerUrl = registerUrl;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root is built without a parent's layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a parent only provides layout parameters. Attaching is done by
    // addView, which throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_login_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMsgDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById checks the root and its descendants. A view with this ID that is not a
      // ShapeTextView fails the implicit cast with ClassCastException rather than being reported
      // as missing.
      ShapeTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ShapeTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.privacy_url;
      TextView privacyUrl = rootView.findViewById(id);
      if (privacyUrl == null) {
        break missingId;
      }

      id = R.id.register_url;
      TextView registerUrl = rootView.findViewById(id);
      if (registerUrl == null) {
        break missingId;
      }

      id = R.id.tv_dialog_msg;
      TextView tvDialogMsg = rootView.findViewById(id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, matching the type returned by getRoot(); any other root
      // throws ClassCastException.
      return new LoginMsgDialogBinding((ShapeLinearLayout) rootView, btnCancel, btnOk, privacyUrl,
          registerUrl, tvDialogMsg, tvDialogTitle);
    }
    // getResourceName expands the failed ID to its package:id/name form, so a missing btn_ok
    // yields a message ending in id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
