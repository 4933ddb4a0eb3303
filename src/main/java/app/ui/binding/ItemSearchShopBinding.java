/*
 * Binds the item_search_shop layout, an ImageView and a TextView under a ConstraintLayout, into
 * one object with final public fields. Either inflate overload builds the tree and hands it to
 * bind, and bind can also be called on a tree built elsewhere. Either way, an instance exists only
 * when both children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvSearch;

  private ItemSearchShopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSearch,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params are taken from a container and nothing is
    // attached. A caller that later adds the root to a container decides its params then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item root. The manual addView
    // covers the attach case, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchShopBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID breaks out and is reported.
    int id;
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // Reached only if ivSearch was found. If tvSearch is missing, id now names it and the block
      // exits.
      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ItemSearchShopBinding((ConstraintLayout) rootView, ivSearch, tvSearch);
    }
    // Worked case: a layout whose text view carries another ID leaves id at R.id.tvSearch, so the
    // exception message ends with tvSearch's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
