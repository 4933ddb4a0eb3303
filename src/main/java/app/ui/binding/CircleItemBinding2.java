/*
 * Holds the single RoundedImageView of the item_circle_pic layout under a ConstraintLayout root.
 * inflate builds the tree, and bind finds the image by ID or throws a NullPointerException naming
 * that ID when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torlatec.jus.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBinding;

public final class CircleItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView circleitemImg;

  private CircleItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView circleitemImg) {
    this.rootView = rootView;
    this.circleitemImg = circleitemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. attachToParent is handled
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_circle_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.circle_item_img;
      RoundedImageView circleitemImg = rootView.findViewById(id);
      if (circleitemImg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout, the
      // type getRoot() promises.
      return new CircleItemBinding2((ConstraintLayout) rootView, circleitemImg);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, here one ending in
    // id/circle_item_img, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
