/*
 * Binds the dialog_nickname_edit layout, which is a text field plus cancel and confirm texts under
 * a LinearLayout root. Inflation and bind work as a pair: the tree is created, its three children
 * are resolved by ID, and the binding is built only when none of them is null.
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

import com.torlatec.jus.R;

public final class NicknameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private NicknameEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etNickname,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NicknameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NicknameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attachment, if asked for, is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nickname_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NicknameEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run etNickname, then btnCancel, then btnConfirm. The first null one ends the block,
    // and id then identifies it for the exception below.
    missingId: {
      id = R.id.etNickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // All three views were found, so the constructor receives only non-null arguments, as its
      // annotations require.
      return new NicknameEditBinding((LinearLayout) rootView, etNickname, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
