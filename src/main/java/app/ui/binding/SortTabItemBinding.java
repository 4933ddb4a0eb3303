/*
 * Binds the item_sort_tab layout, which is a title text and an icon under a LinearLayout root.
 * Inflation feeds bind, and bind builds the binding only if both children are found by ID.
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

import com.torlatec.jus.R;

public final class SortTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSearch;

  private SortTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView. The parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortTabItemBinding bind(@NonNull View rootView) {
    int id;
    // tvTitle is checked first, so if both views are missing, the exception names tvTitle.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // The root is used as is after the cast; it is never looked up by ID.
      return new SortTabItemBinding((LinearLayout) rootView, tvTitle, ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
