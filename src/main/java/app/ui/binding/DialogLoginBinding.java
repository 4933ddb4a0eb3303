/*
 * Wraps the login dialog layout, whose root is a ShapeConstraintLayout holding an icon, a title
 * and separate body and footer containers. inflate creates the tree and passes its root to bind.
 * bind resolves the four children in order and returns a populated instance, or throws naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.torlatec.jus.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final TextView ivDialogTitle;

  @NonNull
  public final RelativeLayout rlDialogBody;

  @NonNull
  public final RelativeLayout rlDialogFooter;

  /**
   * Only bind calls this private constructor, so each field is non-null and typed as its lookup
   * required.
   */
  private DialogLoginBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView ivDialogIcon,
      @NonNull TextView ivDialogTitle, @NonNull RelativeLayout rlDialogBody,
      @NonNull RelativeLayout rlDialogFooter) {
    this.rootView = rootView;
    this.ivDialogIcon = ivDialogIcon;
    this.ivDialogTitle = ivDialogTitle;
    this.rlDialogBody = rlDialogBody;
    this.rlDialogFooter = rlDialogFooter;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not parent, is returned for bind.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block, skipping the return, with id set to the failed
    // resource for the message below.
    missingId: {
      id = R.id.ivDialogIcon;
      ImageView ivDialogIcon = (ImageView) rootView.findViewById(id);
      if (ivDialogIcon == null) {
        break missingId;
      }

      id = R.id.ivDialogTitle;
      // ivDialogTitle is cast to TextView despite its name, so the layout must supply a TextView
      // or a subclass of it under this id.
      TextView ivDialogTitle = (TextView) rootView.findViewById(id);
      if (ivDialogTitle == null) {
        break missingId;
      }

      id = R.id.rlDialogBody;
      RelativeLayout rlDialogBody = (RelativeLayout) rootView.findViewById(id);
      if (rlDialogBody == null) {
        break missingId;
      }

      id = R.id.rlDialogFooter;
      RelativeLayout rlDialogFooter = (RelativeLayout) rootView.findViewById(id);
      if (rlDialogFooter == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, otherwise this cast throws ClassCastException
      // after all children were found.
      return new DialogLoginBinding((ShapeConstraintLayout) rootView, ivDialogIcon, ivDialogTitle,
          rlDialogBody, rlDialogFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
