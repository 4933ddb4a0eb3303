/*
 * Maps the fragment_home_v2 layout, whose root is a ConstraintLayout, onto typed fields for
 * fifteen required views, one of them a nested EmptyStateBinding. inflate produces the root and
 * hands it to bind. bind makes fifteen findViewById calls in a fixed order and either returns a
 * binding holding every one of them or throws a NullPointerException naming the first id not
 * found. All fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView background;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation to the views it references;
   * which views those are is set in the layout, not in this class.
   */
  @NonNull
  public final Group contents;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View divider;

  /**
   * Nested binding built from the view with id empty; the raw view is not stored.
   */
  @NonNull
  public final EmptyStateBinding empty;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView wxCircleIcon;

  @NonNull
  public final RelativeLayout homeCircleLayout;

  @NonNull
  public final ShapeLinearLayout homeSearchLayout;

  @NonNull
  public final RelativeLayout scanLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ViewPager2 pagers;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView background, @NonNull Group contents, @NonNull View divider,
      @NonNull EmptyStateBinding empty, @NonNull ImageView linkIcon,
      @NonNull AppCompatImageView moreIcon, @NonNull ImageView scanIcon,
      @NonNull ImageView wxCircleIcon, @NonNull RelativeLayout homeCircleLayout,
      @NonNull ShapeLinearLayout homeSearchLayout, @NonNull RelativeLayout scanLayout,
      @NonNull LinearLayout searchLayout, @NonNull ViewPager2 pagers,
      @NonNull RelativeLayout messageLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.background = background;
    this.contents = contents;
    this.divider = divider;
    this.empty = empty;
    this.linkIcon = linkIcon;
    this.moreIcon = moreIcon;
    this.scanIcon = scanIcon;
    this.wxCircleIcon = wxCircleIcon;
    this.homeCircleLayout = homeCircleLayout;
    this.homeSearchLayout = homeSearchLayout;
    this.scanLayout = scanLayout;
    this.searchLayout = searchLayout;
    this.pagers = pagers;
    this.messageLayout = messageLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated is fragment_home_v2; bind itself only works on the root it receives,
    // so any root holding these ids with matching types and a ConstraintLayout root would bind the
    // same way.
    View root = inflater.inflate(R.layout.fragment_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The fifteen lookups share the single id variable, and each assignment comes just before its
    // findViewById. After a break, id names the view that was not found and no later lookup ran.
    // For example, with ivScan missing, background through ivMore succeed, id becomes R.id.ivScan,
    // the null check breaks, and the message names ivScan.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.contents;
      Group contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // EmptyStateBinding.bind runs as soon as the empty view is found, so an exception from it
      // ends bind before ivLink and the ten ids after it are checked.
      EmptyStateBinding binding_empty = EmptyStateBinding.bind(empty);

      id = R.id.ivLink;
      ImageView linkIcon = rootView.findViewById(id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView moreIcon = rootView.findViewById(id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.ivWxCircle;
      ImageView wxCircleIcon = rootView.findViewById(id);
      if (wxCircleIcon == null) {
        break missingId;
      }

      id = R.id.llHomeCircle;
      RelativeLayout homeCircleLayout = rootView.findViewById(id);
      if (homeCircleLayout == null) {
        break missingId;
      }

      id = R.id.llHomeSearch;
      ShapeLinearLayout homeSearchLayout = rootView.findViewById(id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      id = R.id.llScan;
      RelativeLayout scanLayout = rootView.findViewById(id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.llSearch;
      // llSearch is a LinearLayout here but a RelativeLayout in ActivitySearchResultTitleBinding;
      // each field type follows its own layout. A type mismatch would throw ClassCastException on
      // this assignment rather than break.
      LinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.pagers;
      ViewPager2 pagers = rootView.findViewById(id);
      if (pagers == null) {
        break missingId;
      }

      id = R.id.rlMessage;
      RelativeLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the nested binding, not the raw empty view,
      // goes into the constructor.
      return new FragmentHomeBinding((ConstraintLayout) rootView, background, contents, divider,
          binding_empty, linkIcon, moreIcon, scanIcon, wxCircleIcon, homeCircleLayout,
          homeSearchLayout, scanLayout, searchLayout, pagers, messageLayout, tabLayout);
    }
    // Converts the saved numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
