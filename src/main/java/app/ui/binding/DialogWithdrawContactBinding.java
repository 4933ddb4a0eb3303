/*
 * Binds the dialog_withdraw_contact layout, a ConstraintLayout root, to two ShapeTextView buttons,
 * a ShapeLinearLayout content area and a message TextView. inflate creates the tree and calls
 * bind, which finds the views in order and creates the holder only when every one exists; a
 * missing one raises a NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class DialogWithdrawContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final ShapeTextView secondButton;

  /**
   * Found under the id layout, not contentLayout, so renaming the id in the layout file means
   * updating the lookup in bind.
   */
  @NonNull
  public final ShapeLinearLayout contentLayout;

  /**
   * Found under tvContactMessage; the field name drops the tv prefix.
   */
  @NonNull
  public final TextView contactMessage;

  private DialogWithdrawContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView firstButton, @NonNull ShapeTextView secondButton,
      @NonNull ShapeLinearLayout contentLayout, @NonNull TextView contactMessage) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.contactMessage = contactMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this root; a non-null parent only supplies layout params
    // unless attachToParent asks addView to attach it.
    View root = inflater.inflate(R.layout.dialog_withdraw_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawContactBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set, so the error names the first absent view in the
    // order firstButton, secondButton, layout, tvContactMessage.
    missingId: {
      id = R.id.firstButton;
      ShapeTextView firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ShapeTextView secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ShapeLinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tvContactMessage;
      TextView contactMessage = rootView.findViewById(id);
      if (contactMessage == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout for this cast to succeed.
      return new DialogWithdrawContactBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout, contactMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
