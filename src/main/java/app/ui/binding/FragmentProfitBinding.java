/*
 * Binds the fragment_profit layout: a SmartRefreshLayout, two RecyclerViews and a no-data TextView
 * under a LinearLayout root. inflate creates the tree, attaches it if asked, and passes the root
 * to bind. bind checks the four views in order and throws NullPointerException naming the first
 * one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlatec.jus.R;

public final class FragmentProfitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRevenueAccount;

  /**
   * Bound like the lists; this class sets neither visibility nor text on it, so choosing when to
   * show it is up to the caller.
   */
  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final RecyclerView rvRevenueAccountRemark;

  private FragmentProfitBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRevenueAccount,
      @NonNull TextView tvNoData, @NonNull RecyclerView rvRevenueAccountRemark) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvRevenueAccount = rvRevenueAccount;
    this.tvNoData = tvNoData;
    this.rvRevenueAccountRemark = rvRevenueAccountRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; addView does the attaching only when requested, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_profit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfitBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported: with both lists missing, the message
    // names rvRevenueAccount because the scan stops there.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRevenueAccount;
      RecyclerView rvRevenueAccount = rootView.findViewById(id);
      if (rvRevenueAccount == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.rvRevenueAccountRemark;
      RecyclerView rvRevenueAccountRemark = rootView.findViewById(id);
      if (rvRevenueAccountRemark == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new FragmentProfitBinding((LinearLayout) rootView,
          refreshLayout, rvRevenueAccount, tvNoData, rvRevenueAccountRemark);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
