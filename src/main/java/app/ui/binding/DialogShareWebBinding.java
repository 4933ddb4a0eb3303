/*
 * Binds the two-option share dialog layout, whose root is a ShapeLinearLayout, to typed fields for
 * its two option rows. The inflate overloads build the view tree and hand it to bind, which looks
 * up both rows and throws if either is absent.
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

public final class DialogShareWebBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout firstOption;

  @NonNull
  public final LinearLayout secondOption;

  private DialogShareWebBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout firstOption, @NonNull LinearLayout secondOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attach requires a non-null parent, since addView is called on it directly after
   * inflating without attaching.
   */
  @NonNull
  public static DialogShareWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.dialog_share_web, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWebBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // firstOption is checked before secondOption, so if both are missing the message names
    // firstOption.
    missingId: {
      id = R.id.firstOption;
      LinearLayout firstOption = rootView.findViewById(id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      LinearLayout secondOption = rootView.findViewById(id);
      if (secondOption == null) {
        break missingId;
      }

      // The root cast happens only after both rows are found, so a root that is not a
      // ShapeLinearLayout fails here with ClassCastException rather than a missing-view message.
      return new DialogShareWebBinding((ShapeLinearLayout) rootView, firstOption, secondOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
