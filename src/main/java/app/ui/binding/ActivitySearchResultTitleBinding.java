/*
 * Binds the activity_search_result_title layout, rooted at a LinearLayout, to typed fields, one of
 * them a nested EmptyShopBinding. inflate creates the view tree and defers to bind. bind looks up
 * each required id under the root and builds the nested binding as soon as its view is found. It
 * fails with a NullPointerException naming the first id that has no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchResultTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView searchRedIcon;

  /**
   * Nested binding created by EmptyShopBinding.bind on the view found with id layoutEmpty; that
   * raw view itself is not kept as a field.
   */
  @NonNull
  public final EmptyShopBinding emptyLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView searchTitleText;

  private ActivitySearchResultTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIcon, @NonNull ImageView searchRedIcon,
      @NonNull EmptyShopBinding emptyLayout, @NonNull RelativeLayout searchLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView contentList,
      @NonNull TabLayout tabLayout, @NonNull TextView searchTitleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.searchRedIcon = searchRedIcon;
    this.emptyLayout = emptyLayout;
    this.searchLayout = searchLayout;
    this.refreshLayout = refreshLayout;
    this.contentList = contentList;
    this.tabLayout = tabLayout;
    this.searchTitleText = searchTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent, when given, only shapes layout params, and
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_result_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultTitleBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookup order is ivBack, ivSearchRed, layoutEmpty, llSearch, refreshLayout, rvContent,
    // tabLayout, tvSearchTitle. id always holds the last one tried, so a break reports exactly
    // that id.
    missingId: {
      id = R.id.ivBack;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchRed;
      ImageView searchRedIcon = rootView.findViewById(id);
      if (searchRedIcon == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The nested binding is built here, before llSearch and the later ids are checked. Any
      // exception thrown inside EmptyShopBinding.bind therefore propagates from this call, and the
      // remaining five lookups never run.
      EmptyShopBinding binding_emptyLayout = EmptyShopBinding.bind(layoutEmpty);

      id = R.id.llSearch;
      // llSearch is typed RelativeLayout in this binding; if the view with that id here were
      // another type, this assignment would throw ClassCastException instead of reaching the
      // missing-id path.
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView contentList = rootView.findViewById(id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView searchTitleText = rootView.findViewById(id);
      if (searchTitleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ActivitySearchResultTitleBinding((LinearLayout) rootView, backIcon, searchRedIcon,
          binding_emptyLayout, searchLayout, refreshLayout, contentList, tabLayout,
          searchTitleText);
    }
    // The message uses the resource name of the id held when the block was left, for example the
    // name for R.id.rvContent if that was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
