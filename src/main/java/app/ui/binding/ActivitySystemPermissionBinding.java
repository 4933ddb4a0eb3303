/*
 * Binds the activity_system_permission layout: inflate creates the tree and passes it to bind,
 * which looks up four ShapeLinearLayout items, first to fourth. The holder is built only when all
 * four exist; otherwise bind throws a NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;

public final class ActivitySystemPermissionBinding implements ViewBinding {
  /**
   * Bound root; bind casts it to LinearLayout, so the layout's top element must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout firstItem;

  @NonNull
  public final ShapeLinearLayout secondItem;

  @NonNull
  public final ShapeLinearLayout thirdItem;

  @NonNull
  public final ShapeLinearLayout fourthItem;

  private ActivitySystemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout firstItem, @NonNull ShapeLinearLayout secondItem,
      @NonNull ShapeLinearLayout thirdItem, @NonNull ShapeLinearLayout fourthItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this root; a non-null parent still provides layout params,
    // and addView below attaches it only on request.
    View root = inflater.inflate(R.layout.activity_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves this block with id set to that view, giving the order firstItem,
    // secondItem, thirdItem, fourthItem for reporting. If only thirdItem and fourthItem are
    // missing, the error names thirdItem.
    missingId: {
      id = R.id.firstItem;
      ShapeLinearLayout firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.secondItem;
      ShapeLinearLayout secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      ShapeLinearLayout thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.fourthItem;
      ShapeLinearLayout fourthItem = rootView.findViewById(id);
      if (fourthItem == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, which keeps the @NonNull fields true.
      return new ActivitySystemPermissionBinding((LinearLayout) rootView, firstItem, secondItem,
          thirdItem, fourthItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
