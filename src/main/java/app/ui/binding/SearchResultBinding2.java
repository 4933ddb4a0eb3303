/*
 * Exposes the views of the fragment_search_result layout, including a nested binding for an
 * included empty-state layout. Both inflate overloads create the tree and pass it to bind. bind
 * resolves the children in order, wraps the included view with EmptyLayoutBinding.bind, and
 * constructs this binding only after every lookup has succeeded. A missing child raises
 * NullPointerException naming its resource.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlatec.jus.R;

public final class SearchResultBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout filterView;

  @NonNull
  public final TextView tvFilter;

  /**
   * This is a nested binding built from the included layout rather than a raw view, so the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final EmptyLayoutBinding includeLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private SearchResultBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout sortLayout,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout filterView, @NonNull TextView tvFilter,
      @NonNull EmptyLayoutBinding includeLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.sortLayout = sortLayout;
    this.tabLayout = tabLayout;
    this.filterView = filterView;
    this.tvFilter = tvFilter;
    this.includeLayout = includeLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only informs layout parameters. Attaching is done by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sortLayout;
      LinearLayout sortLayout = rootView.findViewById(id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.filterView;
      LinearLayout filterView = rootView.findViewById(id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = rootView.findViewById(id);
      if (tvFilter == null) {
        break missingId;
      }

      // The include is first found as a plain View and checked for null. A missing include is
      // therefore reported under includeLayout's ID rather than failing inside the nested bind.
      id = R.id.includeLayout;
      View includeLayout = rootView.findViewById(id);
      if (includeLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If EmptyLayoutBinding.bind throws, this
      // method stops before refreshLayout and recyclerView are ever checked.
      EmptyLayoutBinding binding_includeLayout = EmptyLayoutBinding.bind(includeLayout);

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

      // binding_includeLayout, not the raw include view, is what gets stored in the includeLayout
      // field.
      return new SearchResultBinding2((LinearLayout) rootView,
          sortLayout, tabLayout, filterView, tvFilter, binding_includeLayout, refreshLayout, recyclerView);
    }
    // Reached only by a break, so id is the one lookup among the seven that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
