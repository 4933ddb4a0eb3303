/*
 * Holds typed references to the views of the fans layout, including a nested binding for an
 * included empty-state layout. inflate builds the tree and passes it to bind; bind can also be
 * called on a tree inflated elsewhere. bind resolves every required id once, in a fixed order, and
 * throws on the first missing view, so a returned instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlatec.jus.R;

public final class ActivityFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotalFans;

  @NonNull
  public final TextView tvValidFans;

  @NonNull
  public final TextView tvTodayFans;

  @NonNull
  public final TextView tvDirectFans;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final ImageView ivMineProfit;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout filterView;

  /**
   * Stored as a binding rather than a view, so callers reach the empty layout's own children
   * through it.
   */
  @NonNull
  public final EmptyLayoutBinding emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments must come in field order; several are TextView, so a swapped pair in bind would
   * still compile.
   */
  private ActivityFansBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotalFans,
      @NonNull TextView tvValidFans, @NonNull TextView tvTodayFans, @NonNull TextView tvDirectFans,
      @NonNull TextView tvUpdateTime, @NonNull ImageView ivMineProfit,
      @NonNull TextView tvDescribe, @NonNull EditText etSearch, @NonNull LinearLayout filterView,
      @NonNull EmptyLayoutBinding emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTotalFans = tvTotalFans;
    this.tvValidFans = tvValidFans;
    this.tvTodayFans = tvTodayFans;
    this.tvDirectFans = tvDirectFans;
    this.tvUpdateTime = tvUpdateTime;
    this.ivMineProfit = ivMineProfit;
    this.tvDescribe = tvDescribe;
    this.etSearch = etSearch;
    this.filterView = filterView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent: the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. When attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id naming the view not found; the
    // return below is reached only if all twelve were found.
    missingId: {
      id = R.id.tvTotalFans;
      TextView tvTotalFans = rootView.findViewById(id);
      if (tvTotalFans == null) {
        break missingId;
      }

      id = R.id.tvValidFans;
      TextView tvValidFans = rootView.findViewById(id);
      if (tvValidFans == null) {
        break missingId;
      }

      id = R.id.tvTodayFans;
      TextView tvTodayFans = rootView.findViewById(id);
      if (tvTodayFans == null) {
        break missingId;
      }

      id = R.id.tvDirectFans;
      TextView tvDirectFans = rootView.findViewById(id);
      if (tvDirectFans == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = rootView.findViewById(id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.ivMineProfit;
      ImageView ivMineProfit = rootView.findViewById(id);
      if (ivMineProfit == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Looked up as a plain View because only its presence is checked here; it is then handed to
      // EmptyLayoutBinding.bind.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs before the last two lookups, so any exception it throws surfaces before a missing
      // refreshLayout or recyclerView would be reported.
      EmptyLayoutBinding binding_emptyLayout = EmptyLayoutBinding.bind(emptyLayout);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException for any other root type, even with
      // all children found.
      return new ActivityFansBinding((LinearLayout) rootView,
          tvTotalFans, tvValidFans, tvTodayFans, tvDirectFans, tvUpdateTime, ivMineProfit, tvDescribe, etSearch, filterView, binding_emptyLayout, refreshLayout, recyclerView);
    }
    // Reached only through a break, and only the first missing id in lookup order is named. For
    // example, a tree lacking both etSearch and recyclerView reports etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
