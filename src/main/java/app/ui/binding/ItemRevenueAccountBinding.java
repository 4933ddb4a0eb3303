/*
 * Gives typed access to the three text views of the item_revenue_account_item layout under a
 * ConstraintLayout root. inflate inflates that layout and passes the root to bind. bind looks up
 * tvContent, tvPrice and tvSubPrice in that order and throws a NullPointerException naming the
 * first one missing.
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

public final class ItemRevenueAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subPriceText;

  private ItemRevenueAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull TextView priceText, @NonNull TextView subPriceText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.priceText = priceText;
    this.subPriceText = subPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevenueAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not applied; passing the container as
    // parent to the other overload applies them while still leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevenueAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.item_revenue_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevenueAccountBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // If tvContent and tvPrice are found but tvSubPrice is not, id is R.id.tvSubPrice at the break
    // and the message names it. If tvContent is absent, the other two are never looked up.
    missingId: {
      id = R.id.tvContent;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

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

      // Only reached with all three text views found; the root must be a ConstraintLayout for the
      // cast.
      return new ItemRevenueAccountBinding((ConstraintLayout) rootView, contentText, priceText,
          subPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
