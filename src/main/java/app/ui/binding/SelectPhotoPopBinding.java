/*
 * Binds the select_photo_pop layout, rooted at a ShapeLinearLayout, to the three text views with
 * ids btn_cancel, btn_pick_photo and btn_take_photo. inflate builds the tree and calls bind. bind
 * resolves the ids in that order and either returns a binding holding all three or throws a
 * NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;

public final class SelectPhotoPopBinding implements ViewBinding {
  /**
   * Kept with its ShapeLinearLayout type, so getRoot returns it as that type rather than as a
   * plain View.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView pickPhotoButton;

  @NonNull
  public final TextView takePhotoButton;

  private SelectPhotoPopBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView pickPhotoButton,
      @NonNull TextView takePhotoButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.pickPhotoButton = pickPhotoButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectPhotoPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root built without parent layout params; the caller decides where to
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPhotoPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.select_photo_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPhotoPopBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // With btn_cancel present and btn_pick_photo absent, id is R.id.btn_pick_photo at the break
    // and btn_take_photo is never looked up.
    missingId: {
      id = R.id.btn_cancel;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_pick_photo;
      TextView pickPhotoButton = rootView.findViewById(id);
      if (pickPhotoButton == null) {
        break missingId;
      }

      id = R.id.btn_take_photo;
      TextView takePhotoButton = rootView.findViewById(id);
      if (takePhotoButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeLinearLayout.
      return new SelectPhotoPopBinding((ShapeLinearLayout) rootView, cancelButton, pickPhotoButton,
          takePhotoButton);
    }
    // The saved id is resolved to its resource name so the error says which of the three views was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
