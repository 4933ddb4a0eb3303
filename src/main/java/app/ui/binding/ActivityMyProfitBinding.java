/*
 * Holds typed references to the views of the profit layout, among them a TabLayout and a
 * ViewPager2. inflate builds the tree and passes it to bind, which resolves each of the nine ids
 * once, in a fixed order, and throws on the first missing one. A returned instance therefore has
 * all fields set, and they never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class ActivityMyProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeTextView; if the layout element with this id is another class, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView stvBalance;

  @NonNull
  public final ShapeTextView stvRealBalance;

  @NonNull
  public final ImageView ivProfitTx;

  @NonNull
  public final TextView tvNumOrders;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvSettleDetail;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TabLayout tabFunction;

  @NonNull
  public final ViewPager2 vp2Main;

  /**
   * Parameter order must match both the fields and the call in bind; with two ShapeTextViews and
   * four TextViews side by side, a swap would still compile.
   */
  private ActivityMyProfitBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView stvBalance, @NonNull ShapeTextView stvRealBalance,
      @NonNull ImageView ivProfitTx, @NonNull TextView tvNumOrders, @NonNull TextView tvCommission,
      @NonNull TextView tvSettleDetail, @NonNull TextView tvDescribe,
      @NonNull TabLayout tabFunction, @NonNull ViewPager2 vp2Main) {
    this.rootView = rootView;
    this.stvBalance = stvBalance;
    this.stvRealBalance = stvRealBalance;
    this.ivProfitTx = ivProfitTx;
    this.tvNumOrders = tvNumOrders;
    this.tvCommission = tvCommission;
    this.tvSettleDetail = tvSettleDetail;
    this.tvDescribe = tvDescribe;
    this.tabFunction = tabFunction;
    this.vp2Main = vp2Main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so there are no container-derived layout parameters and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the layout's root. Attaching is then done
    // by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyProfitBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking it up, and a null result breaks out with that id
    // kept. For example, if tabFunction is absent, the seven views found before it are discarded
    // and id holds R.id.tabFunction.
    missingId: {
      id = R.id.stvBalance;
      ShapeTextView stvBalance = rootView.findViewById(id);
      if (stvBalance == null) {
        break missingId;
      }

      id = R.id.stvRealBalance;
      ShapeTextView stvRealBalance = rootView.findViewById(id);
      if (stvRealBalance == null) {
        break missingId;
      }

      id = R.id.ivProfitTx;
      ImageView ivProfitTx = rootView.findViewById(id);
      if (ivProfitTx == null) {
        break missingId;
      }

      id = R.id.tvNumOrders;
      TextView tvNumOrders = rootView.findViewById(id);
      if (tvNumOrders == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvSettleDetail;
      TextView tvSettleDetail = rootView.findViewById(id);
      if (tvSettleDetail == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tabFunction;
      TabLayout tabFunction = rootView.findViewById(id);
      if (tabFunction == null) {
        break missingId;
      }

      id = R.id.vp2Main;
      ViewPager2 vp2Main = rootView.findViewById(id);
      if (vp2Main == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMyProfitBinding((LinearLayout) rootView,
          stvBalance, stvRealBalance, ivProfitTx, tvNumOrders, tvCommission, tvSettleDetail, tvDescribe, tabFunction, vp2Main);
    }
    // Maps the kept id to its resource name for the exception message; later missing ids are not
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
