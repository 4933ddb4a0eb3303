/*
 * Holds typed references to the views of the empty-state layout. inflate creates the layout and
 * hands it to bind, which looks up each required view by ID and either returns a binding with
 * every field set or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * ViewBinding for {@code abc_layout_empty}.
 */
public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ShapeTextView retry;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull ShapeTextView retry, @NonNull AppCompatTextView subtitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.retry = retry;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent supplies layout params for the
    // root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterward, so bind always
    // receives the layout's own root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.abc_layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking; a break skips the constructor and leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.retry;
      ShapeTextView retry = rootView.findViewById(R.id.retry);
      if (retry == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new EmptyStateBinding((LinearLayout) rootView, image, retry, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
