/*
 * Binds the home fragment layout's root and its 38 child views to typed fields. Both inflate
 * overloads build the tree and pass its root to bind. bind calls findViewById once per field, in
 * ASCII order of the id names, and throws at the first miss. Otherwise it passes every view to the
 * private constructor in that same order. The binding holds no other state: its fields are final
 * and non-null once built, and they point into one view tree, so calling bind again on the same
 * root yields a second object over the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;
import com.torlatec.jus.common.view.SuperSwipeRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

/**
 * 主页面
 * */
public final class FragmentHomeBinding2 implements ViewBinding {
    /**
     * This is the root given to bind, kept private and exposed through getRoot. bind casts it to
     * ConstraintLayout, so the layout's outermost element must be that class or a subclass of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from id appbar. It is the only field in this binding whose name differs from its id,
     * and only by letter case.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * The four Banner fields come from ids banner, banner1, banner2 and bannerFun. Each lookup is
     * independent, so one missing banner fails bind even when the other three exist.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final Banner banner1;

    @NonNull
    public final Banner banner2;

    @NonNull
    public final Banner bannerFun;

    /**
     * clActivity and clRight are plain ConstraintLayout fields. Whatever the layout holds under
     * these ids must be that class or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout clActivity;

    @NonNull
    public final ConstraintLayout clRight;

    /**
     * Ten fields are plain ImageView: the seven iv-prefixed ones plus viewCenter, viewLeft and
     * viewRight. Any ImageView subclass under these ids also satisfies the assignment in bind.
     */
    @NonNull
    public final ImageView ivActivity;

    @NonNull
    public final ImageView ivBottom;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLink;

    @NonNull
    public final ImageView ivScan;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ImageView ivWxCircle;

    /**
     * Declared as ConstraintLayout despite its ll prefix. The declared type, not the name, decides
     * what class the layout must hold under this id.
     */
    @NonNull
    public final ConstraintLayout llActivity;

    /**
     * llHomeCircle and llScan are RelativeLayout, llSearch is a plain LinearLayout, and
     * llHomeSearch is a ShapeLinearLayout. A layout element of some other class under one of these
     * ids makes its assignment in bind throw ClassCastException.
     */
    @NonNull
    public final RelativeLayout llHomeCircle;

    @NonNull
    public final ShapeLinearLayout llHomeSearch;

    @NonNull
    public final RelativeLayout llScan;

    @NonNull
    public final LinearLayout llSearch;

    /**
     * The binding only stores this reference. It attaches no refresh listener and sets no state on
     * the view.
     */
    @NonNull
    public final SuperSwipeRefreshLayout refreshLayout;

    /**
     * ri, rli, rli2 and rliFun are all RectangleIndicator. bind looks them up in the order ri,
     * rlMessage, rli, rli2, rliFun, because in ASCII the capital M of rlMessage sorts before the
     * lowercase i of rli.
     */
    @NonNull
    public final RectangleIndicator ri;

    @NonNull
    public final RelativeLayout rlMessage;

    @NonNull
    public final RectangleIndicator rli;

    @NonNull
    public final RectangleIndicator rli2;

    @NonNull
    public final RectangleIndicator rliFun;

    /**
     * The three RecyclerView fields are bare references. No adapter or layout manager is set here,
     * so code using the binding must supply both before any items show.
     */
    @NonNull
    public final RecyclerView rvHomeActivity;

    @NonNull
    public final RecyclerView rvRank;

    @NonNull
    public final RecyclerView rvTime;

    /**
     * scl, sclBanner, sclBanner2 and sclTime are ShapeConstraintLayout, a different declared type
     * from the plain ConstraintLayout fields. The assignment in bind needs a view of that class
     * under each of these ids.
     */
    @NonNull
    public final ShapeConstraintLayout scl;

    @NonNull
    public final ShapeConstraintLayout sclBanner;

    @NonNull
    public final ShapeConstraintLayout sclBanner2;

    @NonNull
    public final ShapeConstraintLayout sclTime;

    @NonNull
    public final ShapeLinearLayout sllFun;

    /**
     * tabLayout and viewPager are stored separately and nothing here links them. Any pairing of
     * tabs to pages has to be set up by code outside the binding.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ImageView viewCenter;

    @NonNull
    public final ImageView viewLeft;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView viewRight;

    /**
     * Private, so instances come only from bind. The parameters follow the field order and bind
     * passes them by position. Two same-typed arguments in swapped positions would still compile
     * but bind the wrong views, for example banner1 and banner2.
     */
    private FragmentHomeBinding2(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
                                 @NonNull Banner banner, @NonNull Banner banner1, @NonNull Banner banner2,
                                 @NonNull Banner bannerFun, @NonNull ConstraintLayout clActivity,
                                 @NonNull ConstraintLayout clRight, @NonNull ImageView ivActivity,
                                 @NonNull ImageView ivBottom, @NonNull ImageView ivImage,
                                 @NonNull ImageView ivLink, @NonNull ImageView ivScan,
                                 @NonNull ImageView ivTop, @NonNull ImageView ivWxCircle,
                                 @NonNull ConstraintLayout llActivity, @NonNull RelativeLayout llHomeCircle,
                                 @NonNull ShapeLinearLayout llHomeSearch, @NonNull RelativeLayout llScan,
                                 @NonNull LinearLayout llSearch, @NonNull SuperSwipeRefreshLayout refreshLayout,
                                 @NonNull RectangleIndicator ri, @NonNull RelativeLayout rlMessage,
                                 @NonNull RectangleIndicator rli, @NonNull RectangleIndicator rli2,
                                 @NonNull RectangleIndicator rliFun, @NonNull RecyclerView rvHomeActivity,
                                 @NonNull RecyclerView rvRank, @NonNull RecyclerView rvTime,
                                 @NonNull ShapeConstraintLayout scl,
                                 @NonNull ShapeConstraintLayout sclBanner,
                                 @NonNull ShapeConstraintLayout sclBanner2,
                                 @NonNull ShapeConstraintLayout sclTime,
                                 @NonNull ShapeLinearLayout sllFun, @NonNull TabLayout tabLayout,
                                 @NonNull ImageView viewCenter, @NonNull ImageView viewLeft,
                                 @NonNull ViewPager viewPager, @NonNull ImageView viewRight) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.banner = banner;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.bannerFun = bannerFun;
        this.clActivity = clActivity;
        this.clRight = clRight;
        this.ivActivity = ivActivity;
        this.ivBottom = ivBottom;
        this.ivImage = ivImage;
        this.ivLink = ivLink;
        this.ivScan = ivScan;
        this.ivTop = ivTop;
        this.ivWxCircle = ivWxCircle;
        this.llActivity = llActivity;
        this.llHomeCircle = llHomeCircle;
        this.llHomeSearch = llHomeSearch;
        this.llScan = llScan;
        this.llSearch = llSearch;
        this.refreshLayout = refreshLayout;
        this.ri = ri;
        this.rlMessage = rlMessage;
        this.rli = rli;
        this.rli2 = rli2;
        this.rliFun = rliFun;
        this.rvHomeActivity = rvHomeActivity;
        this.rvRank = rvRank;
        this.rvTime = rvTime;
        this.scl = scl;
        this.sclBanner = sclBanner;
        this.sclBanner2 = sclBanner2;
        this.sclTime = sclTime;
        this.sllFun = sllFun;
        this.tabLayout = tabLayout;
        this.viewCenter = viewCenter;
        this.viewLeft = viewLeft;
        this.viewPager = viewPager;
        this.viewRight = viewRight;
    }

    /**
     * Returns the same root on every call. The narrowed return type lets callers use it as a
     * ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_width and layout_height are not turned into layout
        // params, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root, which bind needs. A non-null
        // parent still supplies layout params. Attaching, when asked for, is done separately by
        // addView below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true. Adding the view after inflation has the same
            // effect as attaching during inflation, but keeps root pointing at the layout's own
            // top view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.appbar;
            // findViewById returns the first match in rootView's subtree. If an id repeats inside
            // the layout, the first view found under it is the one bound.
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            // Each step reassigns id before its lookup, so when a lookup fails, id holds exactly
            // the id of that failed lookup.
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner1;
            Banner banner1 = rootView.findViewById(id);
            if (banner1 == null) {
                break missingId;
            }

            id = R.id.banner2;
            Banner banner2 = rootView.findViewById(id);
            if (banner2 == null) {
                break missingId;
            }

            id = R.id.bannerFun;
            Banner bannerFun = rootView.findViewById(id);
            if (bannerFun == null) {
                break missingId;
            }

            id = R.id.clActivity;
            ConstraintLayout clActivity = rootView.findViewById(id);
            if (clActivity == null) {
                break missingId;
            }

            id = R.id.clRight;
            ConstraintLayout clRight = rootView.findViewById(id);
            if (clRight == null) {
                break missingId;
            }

            id = R.id.ivActivity;
            ImageView ivActivity = rootView.findViewById(id);
            if (ivActivity == null) {
                break missingId;
            }

            id = R.id.ivBottom;
            ImageView ivBottom = rootView.findViewById(id);
            if (ivBottom == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivLink;
            ImageView ivLink = rootView.findViewById(id);
            if (ivLink == null) {
                break missingId;
            }

            id = R.id.ivScan;
            ImageView ivScan = rootView.findViewById(id);
            if (ivScan == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.ivWxCircle;
            ImageView ivWxCircle = rootView.findViewById(id);
            if (ivWxCircle == null) {
                break missingId;
            }

            // The assignment checks the found view against ConstraintLayout, the declared type,
            // here as for every other field.
            id = R.id.llActivity;
            ConstraintLayout llActivity = rootView.findViewById(id);
            if (llActivity == null) {
                break missingId;
            }

            id = R.id.llHomeCircle;
            RelativeLayout llHomeCircle = rootView.findViewById(id);
            if (llHomeCircle == null) {
                break missingId;
            }

            id = R.id.llHomeSearch;
            ShapeLinearLayout llHomeSearch = rootView.findViewById(id);
            if (llHomeSearch == null) {
                break missingId;
            }

            id = R.id.llScan;
            RelativeLayout llScan = rootView.findViewById(id);
            if (llScan == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = rootView.findViewById(id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SuperSwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.ri;
            RectangleIndicator ri = rootView.findViewById(id);
            if (ri == null) {
                break missingId;
            }

            // rlMessage is checked between ri and rli. If both rlMessage and rli were missing, the
            // error would name rlMessage.
            id = R.id.rlMessage;
            RelativeLayout rlMessage = rootView.findViewById(id);
            if (rlMessage == null) {
                break missingId;
            }

            id = R.id.rli;
            RectangleIndicator rli = rootView.findViewById(id);
            if (rli == null) {
                break missingId;
            }

            id = R.id.rli2;
            RectangleIndicator rli2 = rootView.findViewById(id);
            if (rli2 == null) {
                break missingId;
            }

            id = R.id.rliFun;
            RectangleIndicator rliFun = rootView.findViewById(id);
            if (rliFun == null) {
                break missingId;
            }

            id = R.id.rvHomeActivity;
            RecyclerView rvHomeActivity = rootView.findViewById(id);
            if (rvHomeActivity == null) {
                break missingId;
            }

            id = R.id.rvRank;
            RecyclerView rvRank = rootView.findViewById(id);
            if (rvRank == null) {
                break missingId;
            }

            id = R.id.rvTime;
            RecyclerView rvTime = rootView.findViewById(id);
            if (rvTime == null) {
                break missingId;
            }

            id = R.id.scl;
            ShapeConstraintLayout scl = rootView.findViewById(id);
            if (scl == null) {
                break missingId;
            }

            id = R.id.sclBanner;
            ShapeConstraintLayout sclBanner = rootView.findViewById(id);
            if (sclBanner == null) {
                break missingId;
            }

            id = R.id.sclBanner2;
            ShapeConstraintLayout sclBanner2 = rootView.findViewById(id);
            if (sclBanner2 == null) {
                break missingId;
            }

            id = R.id.sclTime;
            ShapeConstraintLayout sclTime = rootView.findViewById(id);
            if (sclTime == null) {
                break missingId;
            }

            id = R.id.sllFun;
            ShapeLinearLayout sllFun = rootView.findViewById(id);
            if (sllFun == null) {
                break missingId;
            }

            // tabLayout is checked only after every id that sorts before it has been found. A
            // missing sllFun hides a missing tabLayout.
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewCenter;
            ImageView viewCenter = rootView.findViewById(id);
            if (viewCenter == null) {
                break missingId;
            }

            id = R.id.viewLeft;
            ImageView viewLeft = rootView.findViewById(id);
            if (viewLeft == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.viewRight;
            ImageView viewRight = rootView.findViewById(id);
            if (viewRight == null) {
                break missingId;
            }

            // Reached only when all 38 lookups succeed. The root itself is cast, not looked up, so
            // no id check applies to it.
            return new FragmentHomeBinding2((ConstraintLayout) rootView, appBar, banner, banner1,
                    banner2, bannerFun, clActivity, clRight, ivActivity, ivBottom, ivImage, ivLink,
                    ivScan, ivTop, ivWxCircle, llActivity, llHomeCircle, llHomeSearch, llScan,
                    llSearch, refreshLayout, ri, rlMessage, rli, rli2, rliFun, rvHomeActivity,
                    rvRank, rvTime, scl, sclBanner, sclBanner2, sclTime, sllFun, tabLayout,
                    viewCenter, viewLeft, viewPager, viewRight);
        }
        // Runs after a break, with id holding the failed lookup's id. For example, if rvRank were
        // absent, the message would end in id/rvRank, and later views such as rvTime and tabLayout
        // would never be checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
