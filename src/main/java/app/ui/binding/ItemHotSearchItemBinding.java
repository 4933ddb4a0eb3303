/*
 * Wraps one hot-search item layout: a ConstraintLayout root with five typed children. Each inflate
 * call creates a fresh tree and passes it to bind. bind resolves ivHot, tvItemHot, tvItemHotNum,
 * tvItemHotPic and tvItemHotTitle in that order, and the first one missing stops it with an
 * exception naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeImageView;
import com.torlatec.jus.R;

/**
 * ViewBinding for item_hot_search_item.
 */
public final class ItemHotSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final TextView tvItemHot;

  @NonNull
  public final TextView tvItemHotNum;

  /**
   * Named with a tv prefix but declared as ShapeImageView. The element with id tvItemHotPic must
   * be that class or a subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeImageView tvItemHotPic;

  @NonNull
  public final TextView tvItemHotTitle;

  private ItemHotSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHot,
      @NonNull TextView tvItemHot, @NonNull TextView tvItemHotNum,
      @NonNull ShapeImageView tvItemHotPic, @NonNull TextView tvItemHotTitle) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.tvItemHot = tvItemHot;
    this.tvItemHotNum = tvItemHotNum;
    this.tvItemHotPic = tvItemHotPic;
    this.tvItemHotTitle = tvItemHotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent supplies layout parameters while the binding adds
    // the root itself. parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_hot_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivHot;
      ImageView ivHot = rootView.findViewById(id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tvItemHot;
      TextView tvItemHot = rootView.findViewById(id);
      if (tvItemHot == null) {
        break missingId;
      }

      id = R.id.tvItemHotNum;
      TextView tvItemHotNum = rootView.findViewById(id);
      if (tvItemHotNum == null) {
        break missingId;
      }

      id = R.id.tvItemHotPic;
      ShapeImageView tvItemHotPic = rootView.findViewById(id);
      if (tvItemHotPic == null) {
        break missingId;
      }

      id = R.id.tvItemHotTitle;
      TextView tvItemHotTitle = rootView.findViewById(id);
      if (tvItemHotTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Every child passed
      // has already passed its null check.
      return new ItemHotSearchItemBinding((ConstraintLayout) rootView, ivHot, tvItemHot,
          tvItemHotNum, tvItemHotPic, tvItemHotTitle);
    }
    // id holds whichever of the five lookups failed first; getResourceName turns it into
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
