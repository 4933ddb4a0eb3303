/*
 * Binds the activity_cancellation layout to its root LinearLayout and one ShapeTextView,
 * btnCancellation. bind looks up that single id and throws an NPE with its resource name if it is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnCancellation;

  private ActivityCancellationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btnCancellation) {
    this.rootView = rootView;
    this.btnCancellation = btnCancellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked, so bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block exits either to the return or, when btnCancellation is
    // missing, to the error path below.
    missingId: {
      id = R.id.btnCancellation;
      ShapeTextView btnCancellation = rootView.findViewById(id);
      if (btnCancellation == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCancellationBinding((LinearLayout) rootView, btnCancellation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
