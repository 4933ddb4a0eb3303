/*
 * Wraps the view_item_fold_up layout, whose ShapeLinearLayout root is the only view it exposes;
 * bind looks up no children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ViewItemFoldUpBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private ViewItemFoldUpBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFoldUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFoldUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value handed to bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_item_fold_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFoldUpBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the cast, which throws
    // ClassCastException for any root that is not a ShapeLinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewItemFoldUpBinding((ShapeLinearLayout) rootView);
  }
}
