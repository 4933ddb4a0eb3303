/*
 * Wraps the commodity fragment layout, whose SmartRefreshLayout root also serves as the
 * refreshLayout field. bind looks up five children by id in order: llCloth, nsv, rvCloth,
 * rvCommodity, then tabLayout. It reuses the root for refreshLayout without a search, then builds
 * the binding through the private constructor. If any child is absent, bind throws naming the
 * first missing id, so callers get either a complete binding or none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for fragment_type_commodity.
 */
public final class FragmentTypeCommodityBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ShapeLinearLayout llCloth;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Same object that getRoot returns, because bind assigns it from the root rather than finding it
   * by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCloth;

  @NonNull
  public final RecyclerView rvCommodity;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentTypeCommodityBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ShapeLinearLayout llCloth, @NonNull NestedScrollView nsv,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCloth,
      @NonNull RecyclerView rvCommodity, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.llCloth = llCloth;
    this.nsv = nsv;
    this.refreshLayout = refreshLayout;
    this.rvCloth = rvCloth;
    this.rvCommodity = rvCommodity;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTypeCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTypeCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent supplies layout parameters while the binding
    // attaches the root itself. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_type_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTypeCommodityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.llCloth;
      ShapeLinearLayout llCloth = rootView.findViewById(id);
      if (llCloth == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.nsv, but this step cannot break, so that value is
      // never reported for it. A root of another type throws ClassCastException at this cast.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rvCloth;
      RecyclerView rvCloth = rootView.findViewById(id);
      if (rvCloth == null) {
        break missingId;
      }

      id = R.id.rvCommodity;
      RecyclerView rvCommodity = rootView.findViewById(id);
      if (rvCommodity == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as refreshLayout, so both
      // fields refer to the same view.
      return new FragmentTypeCommodityBinding((SmartRefreshLayout) rootView, llCloth, nsv,
          refreshLayout, rvCloth, rvCommodity, tabLayout);
    }
    // Reached only through a break, so id is one of the five looked-up children. getResourceName
    // gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
