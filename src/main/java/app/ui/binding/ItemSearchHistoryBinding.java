/*
 * Wraps the item_search_history layout: a ShapeConstraintLayout root holding one
 * AppCompatTextView, found by the ID item_tv. inflate builds the layout and passes its root to
 * bind. bind returns the binding or, when item_tv is absent, throws a NullPointerException
 * carrying that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemText;

  private ItemSearchHistoryBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      id = R.id.item_tv;
      AppCompatTextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeConstraintLayout.
      return new ItemSearchHistoryBinding((ShapeConstraintLayout) rootView, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
