/*
 * Holds typed references to the six required views of the feedback layout. inflate creates the
 * tree and passes it to bind, which resolves each id once and throws on the first view missing. So
 * a returned instance has all fields non-null and fixed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView tvImageCount;

  @NonNull
  public final EditText setPhone;

  /**
   * Typed as ShapeTextView, so the layout element with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView btnSubmit;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView tvTextCount, @NonNull GridView gridView, @NonNull TextView tvImageCount,
      @NonNull EditText setPhone, @NonNull ShapeTextView btnSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvTextCount = tvTextCount;
    this.gridView = gridView;
    this.tvImageCount = tvImageCount;
    this.setPhone = setPhone;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; attaching happens next by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id pointing at the missing
    // view. For a tree without gridView, etContent and tvTextCount are found and then dropped.
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = rootView.findViewById(id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.tvImageCount;
      TextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      id = R.id.setPhone;
      EditText setPhone = rootView.findViewById(id);
      if (setPhone == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ShapeTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even with all six
      // children found.
      return new ActivityFeedbackBinding((LinearLayout) rootView,
          etContent, tvTextCount, gridView, tvImageCount, setPhone, btnSubmit);
    }
    // Turns the recorded id into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
