/*
 * Gives typed access to the views of the dialog_withdraw layout: a close icon, two ShapeTextView
 * buttons and a tip TextView under a LinearLayout root. Inflation and binding are split, so the
 * same bind check runs whether the tree was just inflated here or built elsewhere. bind returns an
 * instance with every field set, or throws NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class DialogWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeTextView confirm;

  @NonNull
  public final ShapeTextView confirm2;

  @NonNull
  public final TextView tip;

  private DialogWithdrawBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull ShapeTextView confirm, @NonNull ShapeTextView confirm2, @NonNull TextView tip) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.confirm2 = confirm2;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so adding it to a window or dialog shows exactly
    // the views held in the public fields.
    return rootView;
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below, and only when asked,
    // so bind never receives the parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID breaks out and is reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      ShapeTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.confirm2;
      ShapeTextView confirm2 = rootView.findViewById(id);
      if (confirm2 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned non-null. The root must still be a
      // LinearLayout or the cast throws.
      return new DialogWithdrawBinding((LinearLayout) rootView, close, confirm, confirm2, tip);
    }
    // getResourceName turns the integer ID back into its package:type/name form for the message.
    // If the ID has no resource entry, it throws Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
