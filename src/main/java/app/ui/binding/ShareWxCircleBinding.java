/*
 * Holds typed references to the two buttons of a share dialog layout, under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind, which looks up both buttons by ID
 * and throws, naming the first one missing, so a returned binding always has both buttons set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * ViewBinding for {@code dialog_share_wx_circle}
 */
public final class ShareWxCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final ShapeTextView secondButton;

  private ShareWxCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView firstButton, @NonNull ShapeTextView secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWxCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareWxCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added afterward, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_wx_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareWxCircleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stvOpenCircle;
      // Looks up by the variable id rather than repeating the constant, so the ID searched and the
      // ID reported on failure stay the same; firstButton is ID stvOpenCircle.
      ShapeTextView firstButton = rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.stvSaveCircle;
      // secondButton is bound to ID stvSaveCircle.
      ShapeTextView secondButton = rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      return new ShareWxCircleBinding((ConstraintLayout) rootView, firstButton, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
