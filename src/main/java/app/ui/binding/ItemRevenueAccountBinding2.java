/*
 * Wraps the item_revenue_account layout, whose LinearLayout root is the only view it exposes.
 * There are no child lookups, so bind fails only on a null or wrongly typed root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ItemRevenueAccountBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRevenueAccountBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevenueAccountBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevenueAccountBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    View root = inflater.inflate(R.layout.item_revenue_account, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevenueAccountBinding2 bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java and no lookup touches the root; without this
    // check, a null root would yield a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException here.
    return new ItemRevenueAccountBinding2((LinearLayout) rootView);
  }
}
