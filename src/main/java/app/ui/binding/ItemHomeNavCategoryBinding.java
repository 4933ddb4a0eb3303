/*
 * Binds the item_home_nav_category layout, whose root is a FrameLayout. It exposes that root a
 * second time as container, alongside two child views found by id. inflate creates the tree and
 * defers to bind, which throws a NullPointerException naming the first of select or tvName it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ItemHomeNavCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind casts rootView to FrameLayout rather than looking it up, so
   * container and getRoot return one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View selectView;

  @NonNull
  public final AppCompatTextView nameText;

  private ItemHomeNavCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull View selectView,
      @NonNull AppCompatTextView nameText) {
    this.rootView = rootView;
    this.container = container;
    this.selectView = selectView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeNavCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNavCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_nav_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNavCategoryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup or null check is needed for container because it is the root itself. A root that
      // is not a FrameLayout throws ClassCastException here, before any id is looked up, and never
      // reaches the missing-id message.
      FrameLayout container = (FrameLayout) rootView;

      // Only these two ids can make bind fail: if select is found but tvName is not, id is
      // R.id.tvName when the block is left.
      id = R.id.select;
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemHomeNavCategoryBinding((FrameLayout) rootView, container, selectView,
          nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
