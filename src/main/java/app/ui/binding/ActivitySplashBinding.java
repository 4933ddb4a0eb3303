/*
 * Wraps the activity_splash layout, a ConstraintLayout root with three children found by ID, in an
 * object holding final references to each. inflate builds the layout and passes its root to bind.
 * bind returns a binding only after all three children are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView phoneCodeButton;

  @NonNull
  public final ImageView splashImage;

  @NonNull
  public final ShapeTextView urlButton;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView phoneCodeButton, @NonNull ImageView splashImage,
      @NonNull ShapeTextView urlButton) {
    this.rootView = rootView;
    this.phoneCodeButton = phoneCodeButton;
    this.splashImage = splashImage;
    this.urlButton = urlButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. The parent only supplies layout
    // params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Checked in the order getPhoneCodeBtn, ivSplashBg, stvUrl. If only ivSplashBg is absent, id
    // holds R.id.ivSplashBg at the break and stvUrl is never looked up.
    missingId: {
      id = R.id.getPhoneCodeBtn;
      ShapeTextView phoneCodeButton = rootView.findViewById(id);
      if (phoneCodeButton == null) {
        break missingId;
      }

      id = R.id.ivSplashBg;
      ImageView splashImage = rootView.findViewById(id);
      if (splashImage == null) {
        break missingId;
      }

      id = R.id.stvUrl;
      ShapeTextView urlButton = rootView.findViewById(id);
      if (urlButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, phoneCodeButton, splashImage,
          urlButton);
    }
    // The failing ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
