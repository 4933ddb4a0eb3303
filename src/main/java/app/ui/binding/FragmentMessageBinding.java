/*
 * Binds the fragment_message layout: an empty-state include wrapped in its own EmptyStateBinding,
 * a SmartRefreshLayout and a RecyclerView, under a RelativeLayout root. inflate creates the tree
 * and calls bind, which finds each id in turn and builds the holder only when all are present,
 * otherwise throwing a NullPointerException with the missing id's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included empty-state view rather than a plain View, giving typed access
   * to that view's children.
   */
  @NonNull
  public final EmptyStateBinding emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messageList;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateBinding emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the fragment root; a non-null parent gives layout params,
    // and addView attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view leaves this block with id still set; the check order is layoutEmpty,
    // refreshLayout, rvMessage.
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The found view is passed to EmptyStateBinding.bind and its result is stored; this happens
      // before refreshLayout is checked, so a later missing view discards this nested binding.
      EmptyStateBinding emptyLayout = EmptyStateBinding.bind(layoutEmpty);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentMessageBinding((RelativeLayout) rootView, emptyLayout, refreshLayout,
          messageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
