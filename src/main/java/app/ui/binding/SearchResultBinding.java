/*
 * Holds typed references to the views of the search-result layout, whose root is a DrawerLayout.
 * inflate builds the layout and passes its root to bind. bind takes the root itself as the drawer,
 * then finds ten more required views by ID in a fixed order and throws, naming the first one
 * missing, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

/**
 * ViewBinding for {@code activity_search_result}
 */
public final class SearchResultBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root by a cast rather than by an ID lookup,
   * so it can never trigger the missing-ID error.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ShapeConstraintLayout menuFrame;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView sureButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView resultSearch;

  @NonNull
  public final ViewPager viewPager;

  private SearchResultBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull EditText searchText, @NonNull ImageView backButton,
      @NonNull LinearLayout searchBar, @NonNull ShapeConstraintLayout menuFrame,
      @NonNull RecyclerView rankList, @NonNull ShapeTextView cancelButton,
      @NonNull ShapeTextView sureButton, @NonNull TabLayout tabLayout,
      @NonNull TextView resultSearch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.searchText = searchText;
    this.backButton = backButton;
    this.searchBar = searchBar;
    this.menuFrame = menuFrame;
    this.rankList = rankList;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.tabLayout = tabLayout;
    this.resultSearch = resultSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any ID check, so a root that is not a DrawerLayout throws
      // ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Field names differ from IDs: searchText is etSearchText, backButton ivBack, searchBar
      // llSearch, menuFrame menu_frame, rankList rvRank, cancelButton stvSearchCancel, sureButton
      // stvSearchSure and resultSearch tvResultSearch.
      id = R.id.etSearchText;
      EditText searchText = rootView.findViewById(R.id.etSearchText);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView backButton = rootView.findViewById(R.id.ivBack);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout searchBar = rootView.findViewById(R.id.llSearch);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.menu_frame;
      ShapeConstraintLayout menuFrame = rootView.findViewById(R.id.menu_frame);
      if (menuFrame == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rankList = rootView.findViewById(R.id.rvRank);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.stvSearchCancel;
      ShapeTextView cancelButton = rootView.findViewById(R.id.stvSearchCancel);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.stvSearchSure;
      ShapeTextView sureButton = rootView.findViewById(R.id.stvSearchSure);
      if (sureButton == null) {
        break missingId;
      }

      // tabLayout and viewPager, the last two checks, keep IDs matching their field names; the
      // check order decides which ID the error names when several views are missing.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvResultSearch;
      TextView resultSearch = rootView.findViewById(R.id.tvResultSearch);
      if (resultSearch == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same DrawerLayout; argument order must match the
      // constructor, where cancelButton and sureButton share a type and would swap silently.
      return new SearchResultBinding((DrawerLayout) rootView, drawerLayout, searchText, backButton,
          searchBar, menuFrame, rankList, cancelButton, sureButton, tabLayout, resultSearch,
          viewPager);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
