/*
 * Binds the fragment_order_list layout: a nested empty-state binding, a SmartRefreshLayout and a
 * RecyclerView under a LinearLayout root. bind finds the empty-state container and hands it to
 * EmptyLayoutBinding.bind, so the child binding is built inside this one and exposed as the
 * layoutEmpty field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.torlatec.jus.R;

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A whole EmptyLayoutBinding rather than a view; its root is the view with id layoutEmpty.
   */
  @NonNull
  public final EmptyLayoutBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyLayoutBinding layoutEmpty, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      // Fetched as a plain View because only the nested binding cares about its type;
      // EmptyLayoutBinding.bind then requires it to be a LinearLayout.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // If a view inside the empty layout is missing, the nested bind throws with that inner id,
      // such as stvFinish, rather than layoutEmpty, and the refreshLayout and recyclerView checks
      // never run.
      EmptyLayoutBinding binding_layoutEmpty = EmptyLayoutBinding.bind(layoutEmpty);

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

      return new FragmentOrderListBinding((LinearLayout) rootView,
          binding_layoutEmpty, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
