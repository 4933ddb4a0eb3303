/*
 * Binds the activity_nav_category layout: a LinearLayout root with a RecyclerView and a
 * FrameLayout, both required. inflate builds the tree and calls bind, which looks up the two IDs
 * and returns the holder or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class NavCategoryBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categories;

  /**
   * A descendant found by R.id.container, not the root itself.
   */
  @NonNull
  public final FrameLayout container;

  private NavCategoryBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categories, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.categories = categories;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavCategoryBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavCategoryBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching, when requested, happens through
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nav_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavCategoryBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.categories;
      RecyclerView categories = rootView.findViewById(id);
      if (categories == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // even after both children were found.
      return new NavCategoryBinding2((LinearLayout) rootView, categories, container);
    }
    // id still holds the failed lookup's ID, for example R.id.container when only the FrameLayout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
