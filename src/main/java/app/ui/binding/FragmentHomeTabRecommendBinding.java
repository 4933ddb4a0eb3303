/*
 * Gives typed access to the views of the home screen's recommend tab: several banners with their
 * indicators, image slots, lists and shaped containers. The inflate overloads create the tree and
 * pass it to bind. bind resolves each child by ID in a fixed order, stops at the first one it
 * cannot find and reports it by resource name. The root SmartRefreshLayout is stored twice,
 * privately as rootView for getRoot and publicly as refreshLayout. All fields are final and set
 * only by the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class FragmentHomeTabRecommendBinding implements ViewBinding {
  /**
   * The root of the tree and the same object as refreshLayout; getRoot returns it typed as
   * SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * The four Banner fields map to the IDs banner, banner1, banner2 and bannerFun. The field names
   * differ from the IDs, so match by ID when editing the XML.
   */
  @NonNull
  public final Banner bannerMain;

  @NonNull
  public final Banner bannerFirst;

  @NonNull
  public final Banner bannerSecond;

  @NonNull
  public final Banner bannerFun;

  @NonNull
  public final ConstraintLayout activityLayout;

  @NonNull
  public final ConstraintLayout rightLayout;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final ConstraintLayout activityContainer;

  /**
   * Not found by a lookup; bind fills it by casting the root, so it never triggers the
   * missing-view path.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The indicator fields map, in order, to the IDs ri, rli, rli2 and rliFun.
   */
  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final RectangleIndicator indicatorLeft;

  @NonNull
  public final RectangleIndicator indicatorRight;

  @NonNull
  public final RectangleIndicator funIndicator;

  @NonNull
  public final RecyclerView homeActivityList;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final RecyclerView timeList;

  /**
   * Backed by the ID scl, which in this layout must be a ShapeConstraintLayout. The same ID
   * constant is bound as a LinearLayout in the banner layout; each bind checks the type against
   * its own layout only.
   */
  @NonNull
  public final ShapeConstraintLayout scrollLayout;

  @NonNull
  public final ShapeConstraintLayout bannerLayout;

  @NonNull
  public final ShapeConstraintLayout bannerLayoutSecond;

  @NonNull
  public final ShapeConstraintLayout timeLayout;

  @NonNull
  public final ShapeLinearLayout funLayout;

  /**
   * The viewCenter, viewLeft and viewRight IDs hold ImageViews, and bind checks them last.
   */
  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * Parameters follow the field order exactly. Several neighbours share a type (four Banners, four
   * RectangleIndicators, three RecyclerViews, four ShapeConstraintLayouts), so a swapped argument
   * still compiles and binds the wrong view.
   */
  private FragmentHomeTabRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull Banner bannerMain, @NonNull Banner bannerFirst, @NonNull Banner bannerSecond,
      @NonNull Banner bannerFun, @NonNull ConstraintLayout activityLayout,
      @NonNull ConstraintLayout rightLayout, @NonNull ImageView activityImage,
      @NonNull ImageView bottomImage, @NonNull ImageView topImage,
      @NonNull RecyclerView recommendList, @NonNull ConstraintLayout activityContainer,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RectangleIndicator indicator,
      @NonNull RectangleIndicator indicatorLeft, @NonNull RectangleIndicator indicatorRight,
      @NonNull RectangleIndicator funIndicator, @NonNull RecyclerView homeActivityList,
      @NonNull RecyclerView rankList, @NonNull RecyclerView timeList,
      @NonNull ShapeConstraintLayout scrollLayout, @NonNull ShapeConstraintLayout bannerLayout,
      @NonNull ShapeConstraintLayout bannerLayoutSecond, @NonNull ShapeConstraintLayout timeLayout,
      @NonNull ShapeLinearLayout funLayout, @NonNull ImageView centerImage,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.bannerMain = bannerMain;
    this.bannerFirst = bannerFirst;
    this.bannerSecond = bannerSecond;
    this.bannerFun = bannerFun;
    this.activityLayout = activityLayout;
    this.rightLayout = rightLayout;
    this.activityImage = activityImage;
    this.bottomImage = bottomImage;
    this.topImage = topImage;
    this.recommendList = recommendList;
    this.activityContainer = activityContainer;
    this.refreshLayout = refreshLayout;
    this.indicator = indicator;
    this.indicatorLeft = indicatorLeft;
    this.indicatorRight = indicatorRight;
    this.funIndicator = funIndicator;
    this.homeActivityList = homeActivityList;
    this.rankList = rankList;
    this.timeList = timeList;
    this.scrollLayout = scrollLayout;
    this.bannerLayout = bannerLayout;
    this.bannerLayoutSecond = bannerLayoutSecond;
    this.timeLayout = timeLayout;
    this.funLayout = funLayout;
    this.centerImage = centerImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root's layout_ attributes are not applied as
   * layout params.
   */
  @NonNull
  public static FragmentHomeTabRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // attachToRoot is false, so the return value is the inflated SmartRefreshLayout itself, which
    // bind casts. A true attach needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_tab_recommend, parent, false);
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in the alphabetical order of the ID names, from banner to viewRight. The first
    // null ends the block and later views are not checked, so each failure reports exactly one ID.
    missingId: {
      id = R.id.banner;
      Banner bannerMain = rootView.findViewById(id);
      if (bannerMain == null) {
        break missingId;
      }

      id = R.id.banner1;
      Banner bannerFirst = rootView.findViewById(id);
      if (bannerFirst == null) {
        break missingId;
      }

      id = R.id.banner2;
      Banner bannerSecond = rootView.findViewById(id);
      if (bannerSecond == null) {
        break missingId;
      }

      id = R.id.bannerFun;
      Banner bannerFun = rootView.findViewById(id);
      if (bannerFun == null) {
        break missingId;
      }

      id = R.id.clActivity;
      ConstraintLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.clRight;
      ConstraintLayout rightLayout = rootView.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.ivActivity;
      ImageView activityImage = rootView.findViewById(id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      ImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // The ID list resolves to recommendList. findViewById returns the declared type, so a view
      // of another type under this ID throws ClassCastException at this assignment instead of
      // breaking out.
      id = R.id.list;
      RecyclerView recommendList = rootView.findViewById(id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.llActivity;
      ConstraintLayout activityContainer = rootView.findViewById(id);
      if (activityContainer == null) {
        break missingId;
      }

      // The cast runs midway, after llActivity and before ri, so a root that is not a
      // SmartRefreshLayout throws ClassCastException before any later view is looked up.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.ri;
      RectangleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rli;
      RectangleIndicator indicatorLeft = rootView.findViewById(id);
      if (indicatorLeft == null) {
        break missingId;
      }

      id = R.id.rli2;
      RectangleIndicator indicatorRight = rootView.findViewById(id);
      if (indicatorRight == null) {
        break missingId;
      }

      id = R.id.rliFun;
      RectangleIndicator funIndicator = rootView.findViewById(id);
      if (funIndicator == null) {
        break missingId;
      }

      id = R.id.rvHomeActivity;
      RecyclerView homeActivityList = rootView.findViewById(id);
      if (homeActivityList == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rankList = rootView.findViewById(id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.rvTime;
      RecyclerView timeList = rootView.findViewById(id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.scl;
      ShapeConstraintLayout scrollLayout = rootView.findViewById(id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sclBanner;
      ShapeConstraintLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.sclBanner2;
      ShapeConstraintLayout bannerLayoutSecond = rootView.findViewById(id);
      if (bannerLayoutSecond == null) {
        break missingId;
      }

      id = R.id.sclTime;
      ShapeConstraintLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.sllFun;
      ShapeLinearLayout funLayout = rootView.findViewById(id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.viewLeft;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.viewRight;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field holds a real
      // view.
      return new FragmentHomeTabRecommendBinding((SmartRefreshLayout) rootView, bannerMain,
          bannerFirst, bannerSecond, bannerFun, activityLayout, rightLayout, activityImage,
          bottomImage, topImage, recommendList, activityContainer, refreshLayout, indicator,
          indicatorLeft, indicatorRight, funIndicator, homeActivityList, rankList, timeList,
          scrollLayout, bannerLayout, bannerLayoutSecond, timeLayout, funLayout, centerImage,
          leftImage, rightImage);
    }
    // For example, if banner through rliFun are found but rvHomeActivity is absent, id still holds
    // R.id.rvHomeActivity, and the message ends with that ID's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
