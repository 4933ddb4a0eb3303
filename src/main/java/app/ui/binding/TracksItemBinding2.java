/*
 * Binds the item_tracks_item layout, a LinearLayout root with ten required descendants, to public
 * final fields. The views are of platform, shape-library, rounded-image and tag-text types.
 * inflate builds the tree and passes its root to bind, which looks up each ID in turn. bind
 * returns the holder only when all ten resolve; otherwise it throws a NullPointerException naming
 * the first missing ID. The private constructor writes each field once.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.view.text.TagTextView;

import androidx.viewbinding.ViewBinding;

public final class TracksItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCb;

  @NonNull
  public final RoundedImageView ivItemTrack;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShapeConstraintLayout sclItem;

  @NonNull
  public final ShapeLinearLayout sllCoupon;

  @NonNull
  public final ShapeLinearLayout sllRebates;

  @NonNull
  public final TagTextView tagTextView;

  /**
   * Bound to R.id.tv1, not to an ID named tv, so a missing view is reported as tv1.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvRebates;

  /**
   * Several parameters share a type (four TextViews, two ShapeLinearLayouts), so argument order
   * must match bind's call; a swapped pair would still compile.
   */
  private TracksItemBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivCb,
      @NonNull RoundedImageView ivItemTrack, @NonNull TextView label,
      @NonNull ShapeConstraintLayout sclItem, @NonNull ShapeLinearLayout sllCoupon,
      @NonNull ShapeLinearLayout sllRebates, @NonNull TagTextView tagTextView, @NonNull TextView tv,
      @NonNull TextView tvCoupon, @NonNull TextView tvRebates) {
    this.rootView = rootView;
    this.ivCb = ivCb;
    this.ivItemTrack = ivItemTrack;
    this.label = label;
    this.sclItem = sclItem;
    this.sllCoupon = sllCoupon;
    this.sllRebates = sllRebates;
    this.tagTextView = tagTextView;
    this.tv = tv;
    this.tvCoupon = tvCoupon;
    this.tvRebates = tvRebates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TracksItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TracksItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so a parent only supplies layout parameters. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tracks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TracksItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCb;
      ImageView ivCb = rootView.findViewById(id);
      if (ivCb == null) {
        break missingId;
      }

      id = R.id.ivItemTrack;
      // The generic findViewById result is cast to RoundedImageView on assignment, so a plain
      // ImageView under this ID throws ClassCastException rather than being reported missing.
      RoundedImageView ivItemTrack = rootView.findViewById(id);
      if (ivItemTrack == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.sclItem;
      ShapeConstraintLayout sclItem = rootView.findViewById(id);
      if (sclItem == null) {
        break missingId;
      }

      id = R.id.sllCoupon;
      ShapeLinearLayout sllCoupon = rootView.findViewById(id);
      if (sllCoupon == null) {
        break missingId;
      }

      id = R.id.sllRebates;
      ShapeLinearLayout sllRebates = rootView.findViewById(id);
      if (sllRebates == null) {
        break missingId;
      }

      id = R.id.tagTextView;
      // TagTextView comes from an imported view library, and the layout element under this ID must
      // be of that type for the same reason.
      TagTextView tagTextView = rootView.findViewById(id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = rootView.findViewById(id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvRebates;
      TextView tvRebates = rootView.findViewById(id);
      if (tvRebates == null) {
        break missingId;
      }

      // The root is cast without a check, so a top element other than LinearLayout throws
      // ClassCastException even after all ten lookups passed.
      return new TracksItemBinding2((LinearLayout) rootView, ivCb, ivItemTrack, label, sclItem,
          sllCoupon, sllRebates, tagTextView, tv, tvCoupon, tvRebates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
