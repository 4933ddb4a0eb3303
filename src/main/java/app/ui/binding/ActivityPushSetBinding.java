/*
 * Builds a typed holder for the activity_push_set layout. inflate creates the view tree and hands
 * its root to bind. bind looks up the status text, the switch image and the RecyclerView by id,
 * and fails at once if any of them is absent. The holder keeps final references, so callers read
 * the views from its fields instead of looking them up again.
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

import com.torlatec.jus.R;

public final class ActivityPushSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPushMsgStatus;

  @NonNull
  public final ImageView ivPushMsgSwitch;

  @NonNull
  public final RecyclerView rvPushSet;

  private ActivityPushSetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPushMsgStatus,
      @NonNull ImageView ivPushMsgSwitch, @NonNull RecyclerView rvPushSet) {
    this.rootView = rootView;
    this.tvPushMsgStatus = tvPushMsgStatus;
    this.ivPushMsgSwitch = ivPushMsgSwitch;
    this.rvPushSet = rvPushSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and makes it return the inflated
    // root rather than parent, while parent still supplies layout params. Attaching is done by
    // hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_push_set, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The one-argument inflate passes
      // null together with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSetBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.tvPushMsgStatus;
      TextView tvPushMsgStatus = rootView.findViewById(id);
      if (tvPushMsgStatus == null) {
        break missingId;
      }

      id = R.id.ivPushMsgSwitch;
      ImageView ivPushMsgSwitch = rootView.findViewById(id);
      if (ivPushMsgSwitch == null) {
        break missingId;
      }

      id = R.id.rvPushSet;
      RecyclerView rvPushSet = rootView.findViewById(id);
      if (rvPushSet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPushSetBinding((LinearLayout) rootView,
          tvPushMsgStatus, ivPushMsgSwitch, rvPushSet);
    }
    // Example: if ivPushMsgSwitch is absent, the break leaves id at R.id.ivPushMsgSwitch, and the
    // message ends with a name of the form package:id/ivPushMsgSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
