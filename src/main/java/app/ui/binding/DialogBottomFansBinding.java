/*
 * Binds a dialog layout rooted at a ShapeLinearLayout and exposes six child views as final fields:
 * a close icon, a RecyclerView list, a sort control and three tab views. Callers get an instance
 * from an inflate overload, which builds the view tree and hands it to bind, or they call bind
 * directly on a tree built elsewhere. bind resolves all six children once, in field order. It then
 * either builds the instance through the private constructor or throws, naming the first absent
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBottomFansBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShapeTextView sort;

  @NonNull
  public final ShapeTextView tab;

  @NonNull
  public final ShapeTextView tab2;

  @NonNull
  public final ShapeTextView tab3;

  private DialogBottomFansBinding(@NonNull ShapeLinearLayout rootView, @NonNull ImageView close,
      @NonNull RecyclerView list, @NonNull ShapeTextView sort, @NonNull ShapeTextView tab,
      @NonNull ShapeTextView tab2, @NonNull ShapeTextView tab3) {
    this.rootView = rootView;
    this.close = close;
    this.list = list;
    this.sort = sort;
    this.tab = tab;
    this.tab2 = tab2;
    this.tab3 = tab3;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomFansBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is attached nowhere. Placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_fans, parent, false);
    // Inflating with attachToRoot false and adding afterwards means bind always receives the
    // inflated layout root, never the parent itself. parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomFansBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; the first missing ID breaks out and is reported.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants. If the layout repeats an ID, only
      // one of those views is bound.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.sort;
      ShapeTextView sort = rootView.findViewById(id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tab;
      ShapeTextView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab2;
      ShapeTextView tab2 = rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      ShapeTextView tab3 = rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      return new DialogBottomFansBinding((ShapeLinearLayout) rootView, close, list, sort, tab, tab2,
          tab3);
    }
    // Worked case: close and list resolve but sort is absent. id was last set to R.id.sort, so the
    // message ends with sort's resource name, and tab, tab2 and tab3 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
