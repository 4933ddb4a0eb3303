/*
 * Holds final references to the views of the item_homme_commodity layout, whose root is a
 * ShapeLinearLayout with ten children found by ID. inflate creates the layout and calls bind; bind
 * can also wrap a view inflated elsewhere. bind returns a binding only when every child is
 * present; otherwise it throws a NullPointerException naming the first missing ID in lookup order.
 * Callers then read the views straight from the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.view.text.TagTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHommeCommodityBinding implements ViewBinding {
  /**
   * The same view that getRoot returns. The cast in bind requires the layout root to be a
   * ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final ShapeLinearLayout backAmountLayout;

  @NonNull
  public final ShapeLinearLayout couponLayout;

  @NonNull
  public final TagTextView tagText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView backPriceText;

  @NonNull
  public final TextView couponPriceText;

  /**
   * Typed as a plain View, so the viewLine lookup accepts any view class.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private; only bind creates instances, once all ten children are known to be non-null.
   */
  private ItemHommeCommodityBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RoundedImageView coverImage, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull ShapeLinearLayout backAmountLayout,
      @NonNull ShapeLinearLayout couponLayout, @NonNull TagTextView tagText,
      @NonNull TextView firstText, @NonNull TextView backPriceText,
      @NonNull TextView couponPriceText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.backAmountLayout = backAmountLayout;
    this.couponLayout = couponLayout;
    this.tagText = tagText;
    this.firstText = firstText;
    this.backPriceText = backPriceText;
    this.couponPriceText = couponPriceText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHommeCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing; the caller must add the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHommeCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind searches, so attachToRoot stays false. Passing a parent still
    // lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.item_homme_commodity, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHommeCommodityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    // Ten lookups run in field order. If tv1 and viewLine are both absent, id is R.id.tv1 at the
    // break and viewLine is never searched.
    missingId: {
      id = R.id.coverImage;
      RoundedImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.sllBackAmount;
      ShapeLinearLayout backAmountLayout = rootView.findViewById(id);
      if (backAmountLayout == null) {
        break missingId;
      }

      id = R.id.sllCoupon;
      ShapeLinearLayout couponLayout = rootView.findViewById(id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TagTextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tvBackPrice;
      TextView backPriceText = rootView.findViewById(id);
      if (backPriceText == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView couponPriceText = rootView.findViewById(id);
      if (couponPriceText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only with all ten references non-null.
      return new ItemHommeCommodityBinding((ShapeLinearLayout) rootView, coverImage, priceText,
          originalPriceText, backAmountLayout, couponLayout, tagText, firstText, backPriceText,
          couponPriceText, dividerView);
    }
    // getResourceName maps the failing ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
