/*
 * Holds typed references to the views of the invitation-code screen layout. inflate builds the
 * layout and passes its root to bind, which finds six required views by ID in a fixed order and
 * throws on the first one absent, so any binding it returns has no null field. Several field names
 * differ from their layout IDs, which matters when renaming views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * ViewBinding for {@code activity_invitation_code}
 */
public final class InvitationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnLogin;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView finishImage;

  @NonNull
  public final ShapeEditText invitationInput;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ShapeTextView goButton;

  private InvitationCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView btnLogin,
      @NonNull ImageView image, @NonNull ImageView finishImage,
      @NonNull ShapeEditText invitationInput, @NonNull TextView tipText,
      @NonNull ShapeTextView goButton) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.image = image;
    this.finishImage = finishImage;
    this.invitationInput = invitationInput;
    this.tipText = tipText;
    this.goButton = goButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added by hand when attachToParent is true; passing
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: a failed lookup breaks out with id still holding
    // the ID that was searched, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.btnLogin;
      ShapeTextView btnLogin = rootView.findViewById(R.id.btnLogin);
      if (btnLogin == null) {
        break missingId;
      }

      // From here on, field names no longer match IDs: image is iv, finishImage is ivFinish,
      // invitationInput is setInvitation, tipText is tv and goButton is tvGo.
      id = R.id.iv;
      ImageView image = rootView.findViewById(R.id.iv);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView finishImage = rootView.findViewById(R.id.ivFinish);
      if (finishImage == null) {
        break missingId;
      }

      id = R.id.setInvitation;
      ShapeEditText invitationInput = rootView.findViewById(R.id.setInvitation);
      if (invitationInput == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tipText = rootView.findViewById(R.id.tv);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvGo;
      ShapeTextView goButton = rootView.findViewById(R.id.tvGo);
      if (goButton == null) {
        break missingId;
      }

      return new InvitationCodeBinding((ConstraintLayout) rootView, btnLogin, image, finishImage,
          invitationInput, tipText, goButton);
    }
    // getResourceName gives the full package:type/entry name, so the message reads, for example,
    // Missing required view with ID: <package>:id/tvGo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
