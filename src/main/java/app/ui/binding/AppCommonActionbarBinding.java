/*
 * Holds typed references to the back icon, right-hand checkable text and title of the shared
 * action bar layout, so callers can reach them without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind resolves each child once and either returns
 * a complete instance or throws, naming the first id it could not find.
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

public final class AppCommonActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView abBack;

  @NonNull
  public final CheckedTextView abRight;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final LinearLayout llRoot;

  private AppCommonActionbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView abBack,
      @NonNull CheckedTextView abRight, @NonNull TextView abTitle, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.abBack = abBack;
    this.abRight = abRight;
    this.abTitle = abTitle;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters, and it makes inflate return the
    // layout's own root rather than parent, which is what bind needs; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.app_common_actionbar, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonActionbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ab_back;
      ImageView abBack = (ImageView) rootView.findViewById(id);
      if (abBack == null) {
        break missingId;
      }

      id = R.id.ab_right;
      CheckedTextView abRight = (CheckedTextView) rootView.findViewById(id);
      if (abRight == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView abTitle = (TextView) rootView.findViewById(id);
      if (abTitle == null) {
        break missingId;
      }

      // llRoot is the root itself, not a child lookup, so llRoot and getRoot() return the same
      // object; this unchecked cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new AppCommonActionbarBinding((LinearLayout) rootView, abBack, abRight, abTitle,
          llRoot);
    }
    // Control reaches this line only through a break, with id still set to the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
