/*
 * Wraps the inflated collection screen so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * each required child by id, wraps the included empty-state view in its own binding, and only then
 * calls the private constructor. A binding therefore exists only when all ten child views were
 * found; the first one missing stops bind with an exception naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for activity_collection.
 */
public final class ActivityCollectionBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. bind casts the given root to LinearLayout, so a
   * layout whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAllSelect;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a nested binding rather than a raw view. bind first finds the included view by id, then
   * passes it to EmptyLayoutBinding.bind for that layout's children.
   */
  @NonNull
  public final EmptyLayoutBinding layoutEmpty;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final ShapeTextView stvDelete;

  @NonNull
  public final TextView tvCollectionNum;

  @NonNull
  public final TextView tvEdit;

  /**
   * Private, so bind is the only way to create an instance, and every field then refers to a view
   * already checked as non-null.
   */
  private ActivityCollectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAllSelect,
      @NonNull ImageView ivBack, @NonNull EmptyLayoutBinding layoutEmpty,
      @NonNull LinearLayout llAllSelect, @NonNull LinearLayout llBottom,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCollection,
      @NonNull ShapeTextView stvDelete, @NonNull TextView tvCollectionNum,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.ivAllSelect = ivAllSelect;
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.llAllSelect = llAllSelect;
    this.llBottom = llBottom;
    this.refreshLayout = refreshLayout;
    this.rvCollection = rvCollection;
    this.stvDelete = stvDelete;
    this.tvCollectionNum = tvCollectionNum;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent still supplies layout
    // parameters while the binding adds the root itself. parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAllSelect;
      ImageView ivAllSelect = rootView.findViewById(id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutEmpty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested binding is never built on a missing view.
      // Any failure inside it is thrown by that class, not by the exception below.
      EmptyLayoutBinding binding_layoutEmpty = EmptyLayoutBinding.bind(layoutEmpty);

      id = R.id.llAllSelect;
      LinearLayout llAllSelect = rootView.findViewById(id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = rootView.findViewById(id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.stvDelete;
      ShapeTextView stvDelete = rootView.findViewById(id);
      if (stvDelete == null) {
        break missingId;
      }

      id = R.id.tvCollectionNum;
      TextView tvCollectionNum = rootView.findViewById(id);
      if (tvCollectionNum == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      return new ActivityCollectionBinding((LinearLayout) rootView, ivAllSelect, ivBack,
          binding_layoutEmpty, llAllSelect, llBottom, refreshLayout, rvCollection, stvDelete,
          tvCollectionNum, tvEdit);
    }
    // Reached only through a break, so id holds the first absent view. getResourceName turns it
    // into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
