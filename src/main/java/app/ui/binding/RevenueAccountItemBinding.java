/*
 * Exposes the two price text views of the revenue_account_item layout, found under tvPrice and
 * tvSubPrice, on a ConstraintLayout root. The inflate overloads create the tree, and bind looks up
 * both views in that order, throwing with the name of the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class RevenueAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subPriceText;

  private RevenueAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceText, @NonNull TextView subPriceText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.subPriceText = subPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RevenueAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RevenueAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // attachToRoot false returns the item's own root for bind. With attach true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.revenue_account_item, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RevenueAccountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // tvPrice is checked first, so if both views are missing the message names tvPrice only.
    missingId: {
      id = R.id.tvPrice;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvSubPrice;
      TextView subPriceText = rootView.findViewById(id);
      if (subPriceText == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root of another type throws ClassCastException
      // here instead of a missing-view error.
      return new RevenueAccountItemBinding((ConstraintLayout) rootView, priceText, subPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
