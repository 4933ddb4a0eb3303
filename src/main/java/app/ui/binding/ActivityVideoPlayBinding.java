/*
 * Binds the activity_video_play layout, whose root is a FrameLayout, to its VideoView and its
 * back-button ImageView. inflate builds the layout and then calls bind. bind looks both views up
 * by id and throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout rather than a LinearLayout, so getRoot returns that type and
   * bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView backButton;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull VideoView videoView,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself, which bind needs to cast to FrameLayout.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // A root of any class other than FrameLayout or its subclasses makes this cast throw
      // ClassCastException.
      return new ActivityVideoPlayBinding((FrameLayout) rootView, videoView, backButton);
    }
    // If videoView is missing, backButton is never looked up and the message names videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
