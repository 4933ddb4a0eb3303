/*
 * Binds the two views of the item_homme_commodity_type layout, an ImageView and a TextView under a
 * ConstraintLayout, into one object. The inflate overloads create the tree and call bind. bind
 * finds both children or throws, so a holder of the binding can set image and text without further
 * lookups.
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

public final class ItemHommeCommodityTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloth;

  @NonNull
  public final TextView tvCloth;

  private ItemHommeCommodityTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloth, @NonNull TextView tvCloth) {
    this.rootView = rootView;
    this.ivCloth = ivCloth;
    this.tvCloth = tvCloth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHommeCommodityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHommeCommodityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item's own root, which bind needs.
    // Attaching by hand follows only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_homme_commodity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHommeCommodityTypeBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID breaks out and is reported.
    int id;
    missingId: {
      // ivCloth is checked before tvCloth, so when both are absent the error names ivCloth.
      id = R.id.ivCloth;
      ImageView ivCloth = rootView.findViewById(id);
      if (ivCloth == null) {
        break missingId;
      }

      id = R.id.tvCloth;
      TextView tvCloth = rootView.findViewById(id);
      if (tvCloth == null) {
        break missingId;
      }

      // Both children have resolved. The constructor only stores the references, and the cast
      // requires the root to be a ConstraintLayout.
      return new ItemHommeCommodityTypeBinding((ConstraintLayout) rootView, ivCloth, tvCloth);
    }
    // id holds the one ID that failed, so the message names exactly that view's resource. An ID
    // with no resource entry makes getResourceName throw first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
