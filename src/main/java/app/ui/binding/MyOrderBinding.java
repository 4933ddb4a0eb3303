/*
 * Binds the order list screen's layout: a title bar with back, title, filter and search controls,
 * a background view, and a TabLayout above a ViewPager. The inflate overloads create the tree and
 * delegate to bind. bind checks each required child in turn. Only after all of them are found does
 * it cast the root and build the instance; a missing child raises a NullPointerException carrying
 * its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlatec.jus.R;

public final class MyOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView abBack;

  @NonNull
  public final TextView abTitle;

  @NonNull
  public final ImageView ivOrderFilter;

  @NonNull
  public final ImageView ivOrderSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order mirrors the lookup order in bind. abBack, ivOrderFilter and ivOrderSearch
   * are all ImageView, so a misordered argument would compile unnoticed.
   */
  private MyOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView abBack,
      @NonNull TextView abTitle, @NonNull ImageView ivOrderFilter, @NonNull ImageView ivOrderSearch,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayout, @NonNull View viewBg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.abBack = abBack;
    this.abTitle = abTitle;
    this.ivOrderFilter = ivOrderFilter;
    this.ivOrderSearch = ivOrderSearch;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.viewBg = viewBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind needs. parent is then
    // dereferenced and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_myorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks out of this block, so the throw below runs with id naming the first
    // absent view.
    missingId: {
      // These are the same ab_back and ab_title ids that the common action bar binding uses, but
      // there is no ab_right lookup here, so this layout does not need that view.
      id = R.id.ab_back;
      ImageView abBack = (ImageView) rootView.findViewById(id);
      if (abBack == null) {
        break missingId;
      }

      id = R.id.ab_title;
      TextView abTitle = (TextView) rootView.findViewById(id);
      if (abTitle == null) {
        break missingId;
      }

      id = R.id.ivOrderFilter;
      ImageView ivOrderFilter = (ImageView) rootView.findViewById(id);
      if (ivOrderFilter == null) {
        break missingId;
      }

      id = R.id.ivOrderSearch;
      ImageView ivOrderSearch = (ImageView) rootView.findViewById(id);
      if (ivOrderSearch == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg is kept as a plain View, so any view class with this id is accepted.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The id must resolve to the androidx ViewPager class or a subclass of it. A ViewPager2 or
      // another pager class would fail this cast.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens last, so the layout's root must be a RelativeLayout or this throws
      // ClassCastException after every child was found.
      return new MyOrderBinding((RelativeLayout) rootView, abBack, abTitle, ivOrderFilter,
          ivOrderSearch, rlTitle, tabLayout, viewBg, viewPager);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
