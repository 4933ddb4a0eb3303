/*
 * Wraps the order tab item layout: a ConstraintLayout root holding one image and one label. bind
 * looks up ivView and then tvLabel. It returns a binding only when both exist and otherwise throws
 * with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

/**
 * ViewBinding for item_tab_order.
 */
public final class ItemTabOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final TextView tvLabel;

  private ItemTabOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the parent supplies layout parameters while the binding
    // attaches the root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabOrderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivView;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemTabOrderBinding((ConstraintLayout) rootView, ivView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
