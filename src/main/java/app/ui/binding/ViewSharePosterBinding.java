/*
 * Exposes thirteen child views of the view_share_poster layout, rooted at a LinearLayout, as final
 * fields. They are a ConstraintLayout and a ShapeLinearLayout, five image views, a TagTextView and
 * five text views. bind resolves them one at a time in field order and passes all thirteen plus
 * the root to the private constructor, or throws naming the first ID it cannot find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;
import com.view.text.TagTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewSharePosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clPoster is a child of the root, not the root. Views nested in clPoster or llInfo are still
   * found by lookups on the root, since findViewById searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivOrderFirst;

  @NonNull
  public final ImageView ivOrderTwo;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ShapeLinearLayout llInfo;

  /**
   * The binding only stores this reference and calls none of its methods; any setup of the tag
   * text is up to the caller.
   */
  @NonNull
  public final TagTextView tagView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvNowPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvShareText;

  /**
   * Takes fourteen arguments in the same order that bind resolves them. Each argument's type must
   * match what bind found, or bind would have failed earlier.
   */
  private ViewSharePosterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPoster, @NonNull ImageView iv, @NonNull ImageView ivOrderFirst,
      @NonNull ImageView ivOrderTwo, @NonNull ImageView iv4, @NonNull ImageView iv5,
      @NonNull ShapeLinearLayout llInfo, @NonNull TagTextView tagView, @NonNull TextView tv,
      @NonNull TextView tv2, @NonNull TextView tvNowPrice, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvShareText) {
    this.rootView = rootView;
    this.clPoster = clPoster;
    this.iv = iv;
    this.ivOrderFirst = ivOrderFirst;
    this.ivOrderTwo = ivOrderTwo;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.llInfo = llInfo;
    this.tagView = tagView;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvNowPrice = tvNowPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the LinearLayout itself. It is
    // attached by hand afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_share_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSharePosterBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID breaks out and is reported.
    int id;
    missingId: {
      // A layout without clPoster fails on this very first lookup, so none of the other twelve IDs
      // are checked.
      id = R.id.clPoster;
      ConstraintLayout clPoster = rootView.findViewById(id);
      if (clPoster == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivOrderFirst;
      ImageView ivOrderFirst = rootView.findViewById(id);
      if (ivOrderFirst == null) {
        break missingId;
      }

      id = R.id.ivOrderTwo;
      ImageView ivOrderTwo = rootView.findViewById(id);
      if (ivOrderTwo == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.llInfo;
      ShapeLinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tagView;
      // findViewById returns a generic type, so this assignment carries an implicit cast. A view
      // under this ID that is not a TagTextView throws ClassCastException here instead of reaching
      // the missing-ID path.
      TagTextView tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvNowPrice;
      TextView tvNowPrice = rootView.findViewById(id);
      if (tvNowPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvShareText;
      TextView tvShareText = rootView.findViewById(id);
      if (tvShareText == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root must be a LinearLayout for this cast, even though
      // every child lookup worked on a plain View.
      return new ViewSharePosterBinding((LinearLayout) rootView, clPoster, iv, ivOrderFirst,
          ivOrderTwo, iv4, iv5, llInfo, tagView, tv, tv2, tvNowPrice, tvOriginalPrice, tvShareText);
    }
    // Worked case: the eight lookups from clPoster through tagView succeed and tv is missing. id
    // holds R.id.tv, so the message names tv, and tv2 through tvShareText are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
