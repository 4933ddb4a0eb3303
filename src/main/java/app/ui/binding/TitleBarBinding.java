/*
 * Binds the title_bar layout: a back image, a title text and a checkable right-side text, all
 * under a LinearLayout root. Either inflate overload creates the tree and passes it to bind. bind
 * finds the three views by their underscore IDs and constructs the binding only if all of them
 * exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abBack;

  @NonNull
  public final TextView abTitle;

  /**
   * This is a CheckedTextView, so besides its text it carries a checked state that callers can
   * read or set.
   */
  @NonNull
  public final CheckedTextView abRight;

  private TitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView abBack,
      @NonNull TextView abTitle, @NonNull CheckedTextView abRight) {
    this.rootView = rootView;
    this.abBack = abBack;
    this.abTitle = abTitle;
    this.abRight = abRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes layout parameters. addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs use underscores, for example ab_back, while the fields use camel case, for example
      // abBack.
      id = R.id.ab_back;
      ImageView abBack = rootView.findViewById(id);
      if (abBack == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView abTitle = rootView.findViewById(id);
      if (abTitle == null) {
        break missingId;
      }

      id = R.id.ab_right;
      CheckedTextView abRight = rootView.findViewById(id);
      if (abRight == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null views.
      return new TitleBarBinding((LinearLayout) rootView, abBack, abTitle, abRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
