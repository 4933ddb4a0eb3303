/*
 * Collects the views of the activity_my_profit_other layout, which are the balance and
 * withdraw-time texts, an image, two shaped buttons and a ViewPager, into one immutable holder.
 * Inflation creates the tree and delegates to bind. bind checks the six children in order and
 * constructs the holder only if every lookup succeeds. Otherwise it throws with the resource name
 * of the first missing view.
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
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class MyProfitOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBalance;

  /**
   * Looked up by R.id.iv_profit_tx. The field name is the camel-case form of that underscore ID,
   * so searching the layout for the field name will not find it.
   */
  @NonNull
  public final ImageView ivProfitTx;

  @NonNull
  public final TextView tvWithdrawTime;

  @NonNull
  public final ShapeTextView stvProfit;

  @NonNull
  public final ShapeTextView stvRecord;

  @NonNull
  public final ViewPager viewPager;

  private MyProfitOtherBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBalance,
      @NonNull ImageView ivProfitTx, @NonNull TextView tvWithdrawTime,
      @NonNull ShapeTextView stvProfit, @NonNull ShapeTextView stvRecord,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tvBalance = tvBalance;
    this.ivProfitTx = ivProfitTx;
    this.tvWithdrawTime = tvWithdrawTime;
    this.stvProfit = stvProfit;
    this.stvRecord = stvRecord;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProfitOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProfitOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand. The parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_my_profit_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProfitOtherBinding bind(@NonNull View rootView) {
    int id;
    // The order of the assignments matters: id is updated before every findViewById, so a break
    // always carries the ID of the lookup that just failed.
    missingId: {
      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.iv_profit_tx;
      ImageView ivProfitTx = rootView.findViewById(id);
      if (ivProfitTx == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTime;
      TextView tvWithdrawTime = rootView.findViewById(id);
      if (tvWithdrawTime == null) {
        break missingId;
      }

      id = R.id.stvProfit;
      ShapeTextView stvProfit = rootView.findViewById(id);
      if (stvProfit == null) {
        break missingId;
      }

      id = R.id.stvRecord;
      ShapeTextView stvRecord = rootView.findViewById(id);
      if (stvRecord == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a LinearLayout, which matches the declared
      // type of rootView and getRoot.
      return new MyProfitOtherBinding((LinearLayout) rootView,
          tvBalance, ivProfitTx, tvWithdrawTime, stvProfit, stvRecord, viewPager);
    }
    // For example, if stvRecord is absent, the message ends with the full resource name of
    // R.id.stvRecord, and tvBalance through stvProfit have already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
