/*
 * Binds the item_hot_shape layout, a ConstraintLayout root with a rounded image, a shaped
 * container, a shaped count label and three text views. Both inflate overloads end in bind, which
 * can also be called directly on a view tree that already exists. bind looks up six ids in
 * declaration order and either returns a fully populated binding or throws a NullPointerException
 * naming the first id that was not found.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHotShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView rivShop;

  @NonNull
  public final ShapeLinearLayout sllHotShopBack;

  @NonNull
  public final ShapeTextView stvHotShopNum;

  @NonNull
  public final TextView tvBackPrice;

  @NonNull
  public final TextView tvHotShopPrice;

  @NonNull
  public final TextView tvHotShopTitle;

  private ItemHotShapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView rivShop, @NonNull ShapeLinearLayout sllHotShopBack,
      @NonNull ShapeTextView stvHotShopNum, @NonNull TextView tvBackPrice,
      @NonNull TextView tvHotShopPrice, @NonNull TextView tvHotShopTitle) {
    this.rootView = rootView;
    this.rivShop = rivShop;
    this.sllHotShopBack = sllHotShopBack;
    this.stvHotShopNum = stvHotShopNum;
    this.tvBackPrice = tvBackPrice;
    this.tvHotShopPrice = tvHotShopPrice;
    this.tvHotShopTitle = tvHotShopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static ItemHotShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps the inflated root as the value passed to bind;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_hot_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotShapeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and the block is left,
    // id names that view; for example, if tvBackPrice is absent the message names tvBackPrice even
    // though the first three views were found.
    missingId: {
      id = R.id.rivShop;
      RoundedImageView rivShop = rootView.findViewById(id);
      if (rivShop == null) {
        break missingId;
      }

      id = R.id.sllHotShopBack;
      ShapeLinearLayout sllHotShopBack = rootView.findViewById(id);
      if (sllHotShopBack == null) {
        break missingId;
      }

      id = R.id.stvHotShopNum;
      ShapeTextView stvHotShopNum = rootView.findViewById(id);
      if (stvHotShopNum == null) {
        break missingId;
      }

      id = R.id.tvBackPrice;
      TextView tvBackPrice = rootView.findViewById(id);
      if (tvBackPrice == null) {
        break missingId;
      }

      id = R.id.tvHotShopPrice;
      TextView tvHotShopPrice = rootView.findViewById(id);
      if (tvHotShopPrice == null) {
        break missingId;
      }

      id = R.id.tvHotShopTitle;
      TextView tvHotShopTitle = rootView.findViewById(id);
      if (tvHotShopTitle == null) {
        break missingId;
      }

      // A view of the wrong class under one of these ids fails earlier, with ClassCastException at
      // the assignment from findViewById, not with the missing-id error.
      return new ItemHotShapeBinding((ConstraintLayout) rootView, rivShop, sllHotShopBack,
          stvHotShopNum, tvBackPrice, tvHotShopPrice, tvHotShopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
