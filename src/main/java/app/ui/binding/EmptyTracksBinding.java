/*
 * Binds the empty_layout_tracks layout, whose RelativeLayout root holds an ImageView and a
 * ShapeTextView. inflate builds the tree, and bind checks both children by ID before either
 * returning the holder or throwing with the missing ID's name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class EmptyTracksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final ShapeTextView stvFinish;

  private EmptyTracksBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull RelativeLayout layoutEmpty, @NonNull ShapeTextView stvFinish) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.stvFinish = stvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the root is added by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_layout_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyTracksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      // layoutEmpty is the root cast, not a lookup, so it is the same object as getRoot(), and
      // this step leaves id unchanged.
      RelativeLayout layoutEmpty = (RelativeLayout) rootView;

      id = R.id.stvFinish;
      ShapeTextView stvFinish = rootView.findViewById(id);
      if (stvFinish == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout has already thrown ClassCastException at the cast
      // above, before this line runs.
      return new EmptyTracksBinding((RelativeLayout) rootView, ivEmpty, layoutEmpty, stvFinish);
    }
    // id holds whichever of ivEmpty or stvFinish was not found; getResourceName expands it to its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
