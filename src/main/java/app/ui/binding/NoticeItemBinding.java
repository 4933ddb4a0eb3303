/*
 * Binds the item_notice layout, a LinearLayout root with an ImageView and three TextViews, to
 * public final fields. inflate creates the tree and hands it to bind, which resolves the four IDs
 * in order. bind returns a holder only when all four are present; otherwise it throws a
 * NullPointerException naming the first absent ID.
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

import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class NoticeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPushMsgSwitch;

  @NonNull
  public final TextView tvPushMsgContent;

  @NonNull
  public final TextView tvPushMsgSwitch;

  @NonNull
  public final TextView tvPushMsgTitle;

  /**
   * Private, so instances come only from bind. Three parameters are TextViews, so their order must
   * match bind's call.
   */
  private NoticeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPushMsgSwitch,
      @NonNull TextView tvPushMsgContent, @NonNull TextView tvPushMsgSwitch,
      @NonNull TextView tvPushMsgTitle) {
    this.rootView = rootView;
    this.ivPushMsgSwitch = ivPushMsgSwitch;
    this.tvPushMsgContent = tvPushMsgContent;
    this.tvPushMsgSwitch = tvPushMsgSwitch;
    this.tvPushMsgTitle = tvPushMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so a given parent only supplies layout parameters. addView
    // attaches the root afterwards when asked, failing with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.item_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported: with ivPushMsgSwitch and tvPushMsgTitle
      // both absent, the message names ivPushMsgSwitch.
      id = R.id.ivPushMsgSwitch;
      ImageView ivPushMsgSwitch = rootView.findViewById(id);
      if (ivPushMsgSwitch == null) {
        break missingId;
      }

      id = R.id.tvPushMsgContent;
      TextView tvPushMsgContent = rootView.findViewById(id);
      if (tvPushMsgContent == null) {
        break missingId;
      }

      id = R.id.tvPushMsgSwitch;
      TextView tvPushMsgSwitch = rootView.findViewById(id);
      if (tvPushMsgSwitch == null) {
        break missingId;
      }

      id = R.id.tvPushMsgTitle;
      TextView tvPushMsgTitle = rootView.findViewById(id);
      if (tvPushMsgTitle == null) {
        break missingId;
      }

      return new NoticeItemBinding((LinearLayout) rootView, ivPushMsgSwitch, tvPushMsgContent,
          tvPushMsgSwitch, tvPushMsgTitle);
    }
    // Reached only by a break; getResourceName expands id to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
