/*
 * Wraps the views of the order search screen so callers reach them through typed fields instead of
 * repeated lookups. The inflate overloads build the view tree and pass it to bind, and a caller
 * that already has the tree can call bind directly. bind resolves every child by ID once and then
 * builds an immutable holder. Each field is set only by the private constructor, so a holder
 * always refers to the views of a single tree.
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

import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchOrderBinding implements ViewBinding {
  /**
   * The same object that bind received; it stays private and is exposed through getRoot typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView backButton;

  /**
   * A holder for the included empty-state layout rather than a plain view; bind builds it from the
   * view found under layoutEmpty.
   */
  @NonNull
  public final EmptyShopBinding emptyLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final TextView searchButton;

  private ActivitySearchOrderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchInput, @NonNull ImageView backButton,
      @NonNull EmptyShopBinding emptyLayout, @NonNull LinearLayout searchLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView orderList,
      @NonNull TextView searchButton) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.searchLayout = searchLayout;
    this.refreshLayout = refreshLayout;
    this.orderList = orderList;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes in the XML are
   * not turned into layout params.
   */
  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs; with
    // true it would return the parent. Passing the parent still lets the inflater build suitable
    // layout params. When attach is true the parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_search_order, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in field order and stop at the first miss, so when several views are missing
    // only the earliest one is named.
    missingId: {
      id = R.id.etSearch;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so EmptyShopBinding.bind always receives the view that was
      // found.
      EmptyShopBinding emptyLayout = EmptyShopBinding.bind(layoutEmpty);

      id = R.id.llSearch;
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOrder;
      RecyclerView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a LinearLayout passes every lookup and then
      // fails here with ClassCastException.
      return new ActivitySearchOrderBinding((LinearLayout) rootView, searchInput, backButton,
          emptyLayout, searchLayout, refreshLayout, orderList, searchButton);
    }
    // For example, if etSearch is found but ivBack is not, id still holds R.id.ivBack here, and
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
