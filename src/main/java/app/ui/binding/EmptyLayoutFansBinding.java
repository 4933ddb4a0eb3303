/*
 * Wraps the fans empty-state layout: a RelativeLayout root holding one image that is looked up by
 * id. bind checks for that image, then reuses the root itself as layoutRoot, so only one lookup
 * can fail.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

/**
 * ViewBinding for empty_layout_fans.
 */
public final class EmptyLayoutFansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Same object as the private root, assigned without a lookup, so it has no separate null check.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  private EmptyLayoutFansBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout layoutRoot) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent supplies layout parameters while the binding
    // attaches the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_layout_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutFansBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No findViewById here, because the root is the element this field names. A root that is not
      // a RelativeLayout throws ClassCastException instead of the missing-view exception.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      return new EmptyLayoutFansBinding((RelativeLayout) rootView, ivEmpty, layoutRoot);
    }
    // The only lookup is ivEmpty, so id can only be R.id.ivEmpty when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
