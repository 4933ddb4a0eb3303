/*
 * Wraps the activity_message_center view tree with direct references to its two action texts, its
 * TabLayout and its ViewPager. Both inflate overloads create the tree from that layout and route
 * it through bind. bind resolves each child by ID in a fixed order and refuses to build a binding
 * if any of them is missing. The resulting object is immutable and simply exposes the same views
 * that bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlatec.jus.R;

public final class MessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markAllReadButton;

  @NonNull
  public final TextView deleteAllButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private MessageCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView markAllReadButton,
      @NonNull TextView deleteAllButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.markAllReadButton = markAllReadButton;
    this.deleteAllButton = deleteAllButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater uses parent only for layout parameters; attaching happens
    // explicitly right after.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup makes control leave the block early with id naming the absent view. When all
    // four views are found, the return inside the block skips the throw entirely.
    missingId: {
      id = R.id.markAllReadButton;
      TextView markAllReadButton = rootView.findViewById(id);
      if (markAllReadButton == null) {
        break missingId;
      }

      id = R.id.deleteAllButton;
      TextView deleteAllButton = rootView.findViewById(id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new MessageCenterBinding((LinearLayout) rootView,
          markAllReadButton, deleteAllButton, tabLayout, viewPager);
    }
    // This line is reached only through a break, so id is always one of the four IDs assigned
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
