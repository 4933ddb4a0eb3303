/*
 * Holds typed references to the views of the activity_collection_v2 layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind, which finds each required child by id, wraps
 * the empty and titleBar subtrees in their own binding objects, and stores all of them in final
 * fields. The caller gets either a fully populated instance or a NullPointerException that names
 * the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.torlatec.jus.R;
import com.torlatec.jus.widget.spinner.DropDownMenu;

public final class CollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id content, and tabPlatforms from the id platforms, so these field
   * names do not match the layout ids they come from.
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final EmptyLayoutBinding layoutEmpty;

  @NonNull
  public final TabLayout tabPlatforms;

  @NonNull
  public final TitleBarBinding layoutTitleBar;

  private CollectionBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull EmptyLayoutBinding layoutEmpty,
      @NonNull TabLayout tabPlatforms, @NonNull TitleBarBinding layoutTitleBar) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.layoutEmpty = layoutEmpty;
    this.tabPlatforms = tabPlatforms;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so this method returns the inflated root rather than
    // the parent; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_collection_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.content;
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      EmptyLayoutBinding binding_empty = EmptyLayoutBinding.bind(empty);

      id = R.id.platforms;
      TabLayout platforms = rootView.findViewById(id);
      if (platforms == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      return new CollectionBinding((LinearLayout) rootView, dropDownMenu, binding_empty,
          platforms, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
