/*
 * Binds the app_common_actionbar_gray layout to typed fields. The inflate overloads build the view
 * tree and pass its root to bind. bind looks up each required child by ID and either returns a
 * holder with every reference set or throws a NullPointerException naming the first missing ID.
 * The root LinearLayout is stored twice, as rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ActionBarGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ablayoutBack;

  @NonNull
  public final TextView ablayoutRight;

  @NonNull
  public final TextView ablayoutTitle;

  @NonNull
  public final LinearLayout container;

  /**
   * Private, so every instance comes from bind, which has already confirmed that none of the views
   * is null.
   */
  private ActionBarGrayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ablayoutBack,
      @NonNull TextView ablayoutRight, @NonNull TextView ablayoutTitle,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.ablayoutBack = ablayoutBack;
    this.ablayoutRight = ablayoutRight;
    this.ablayoutTitle = ablayoutTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout parameters.
    // Attaching happens on the next lines, and a true flag with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.app_common_actionbar_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarGrayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ab_back;
      ImageView ablayoutBack = rootView.findViewById(id);
      if (ablayoutBack == null) {
        break missingId;
      }

      id = R.id.ab_right;
      TextView ablayoutRight = rootView.findViewById(id);
      if (ablayoutRight == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView ablayoutTitle = rootView.findViewById(id);
      if (ablayoutTitle == null) {
        break missingId;
      }

      // No lookup here: container is the root itself, so it and getRoot() return the same object.
      // A root that is not a LinearLayout throws ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new ActionBarGrayBinding((LinearLayout) rootView, ablayoutBack, ablayoutRight,
          ablayoutTitle, container);
    }
    // Reached only by a break, with id holding the ID whose lookup failed; getResourceName expands
    // it to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
