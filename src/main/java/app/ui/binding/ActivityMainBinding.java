/*
 * Binds the activity_main layout to typed fields: four ll-prefixed LinearLayouts, five tabs each
 * made of an image, a layout and a text view, and the tab_content FrameLayout. inflate creates the
 * tree and delegates to bind, which finds all twenty views in a fixed order and builds the holder
 * only if every one exists. Otherwise it throws a NullPointerException naming the first id it
 * could not find. The holder keeps references only and never changes them after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

/**
 * The type Activity main binding.
 */
public final class ActivityMainBinding implements ViewBinding {

    /**
     * Root of the tree passed to bind, cast there to LinearLayout; getRoot hands back this same
     * instance.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The Ll main card.
     */
    @NonNull
    public final LinearLayout llMainCard;

    /**
     * The Ll main home.
     */
    @NonNull
    public final LinearLayout llMainHome;

    /**
     * The Ll main mine.
     */
    @NonNull
    public final LinearLayout llMainMine;

    /**
     * The Ll main rank.
     */
    @NonNull
    public final LinearLayout llMainRank;

    /**
     * The Tab 1 img.
     */
    @NonNull
    public final ImageView tab1Img;

    /**
     * The Tab 1 layout.
     */
    @NonNull
    public final RelativeLayout tab1Layout;

    /**
     * The Tab 1 tv.
     */
    @NonNull
    public final TextView tab1Tv;

    /**
     * The Tab 2 img.
     */
    @NonNull
    public final ImageView tab2Img;

    /**
     * The Tab 2 layout.
     */
    @NonNull
    public final LinearLayout tab2Layout;

    /**
     * The Tab 2 tv.
     */
    @NonNull
    public final TextView tab2Tv;

    /**
     * The Tab 3 img.
     */
    @NonNull
    public final ImageView tab3Img;

    /**
     * The Tab 3 layout.
     */
    @NonNull
    public final RelativeLayout tab3Layout;

    /**
     * The Tab 3 tv.
     */
    @NonNull
    public final TextView tab3Tv;

    /**
     * The Tab 4 img.
     */
    @NonNull
    public final ImageView tab4Img;

    /**
     * The Tab 4 layout.
     */
    @NonNull
    public final RelativeLayout tab4Layout;

    /**
     * The Tab 4 tv.
     */
    @NonNull
    public final TextView tab4Tv;

    /**
     * The Tab 5 img.
     */
    @NonNull
    public final ImageView tab5Img;

    /**
     * The Tab 5 layout.
     */
    @NonNull
    public final RelativeLayout tab5Layout;

    /**
     * The Tab 5 tv.
     */
    @NonNull
    public final TextView tab5Tv;

    /**
     * The Tab content.
     */
    @NonNull
    public final FrameLayout tabContent;

    /**
     * Stores the found views as they are; bind is the only caller, so every argument has already
     * been checked for null.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMainCard,
                                @NonNull LinearLayout llMainHome, @NonNull LinearLayout llMainMine,
                                @NonNull LinearLayout llMainRank, @NonNull ImageView tab1Img, @NonNull RelativeLayout tab1Layout,
                                @NonNull TextView tab1Tv, @NonNull ImageView tab2Img, @NonNull LinearLayout tab2Layout,
                                @NonNull TextView tab2Tv, @NonNull ImageView tab3Img, @NonNull RelativeLayout tab3Layout,
                                @NonNull TextView tab3Tv, @NonNull ImageView tab4Img, @NonNull RelativeLayout tab4Layout,
                                @NonNull TextView tab4Tv, @NonNull ImageView tab5Img,
                                @NonNull RelativeLayout tab5Layout, @NonNull TextView tab5Tv,
                                @NonNull FrameLayout tabContent) {
        this.rootView = rootView;
        this.llMainCard = llMainCard;
        this.llMainHome = llMainHome;
        this.llMainMine = llMainMine;
        this.llMainRank = llMainRank;
        this.tab1Img = tab1Img;
        this.tab1Layout = tab1Layout;
        this.tab1Tv = tab1Tv;
        this.tab2Img = tab2Img;
        this.tab2Layout = tab2Layout;
        this.tab2Tv = tab2Tv;
        this.tab3Img = tab3Img;
        this.tab3Layout = tab3Layout;
        this.tab3Tv = tab3Tv;
        this.tab4Img = tab4Img;
        this.tab4Layout = tab4Layout;
        this.tab4Tv = tab4Tv;
        this.tab5Img = tab5Img;
        this.tab5Layout = tab5Layout;
        this.tab5Tv = tab5Tv;
        this.tabContent = tabContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root gets no layout params from a container and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that bind receives the inflated root itself; a
        // non-null parent still shapes its layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // With attachToParent true the parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and a null result breaks out of this block, so id
        // holds the failing view's id when the code after the block runs.
        missingId:
        {
            // Views are found in this order: the four ll views, then tabs 1 to 5 as image, layout
            // and text, then tab_content. If both tab3Tv and tab_content are missing, the error
            // names tab3Tv, because it is checked first.
            id = R.id.llMainCard;
            LinearLayout llMainCard = rootView.findViewById(id);
            if (llMainCard == null) {
                break missingId;
            }

            id = R.id.llMainHome;
            LinearLayout llMainHome = rootView.findViewById(id);
            if (llMainHome == null) {
                break missingId;
            }

            id = R.id.llMainMine;
            LinearLayout llMainMine = rootView.findViewById(id);
            if (llMainMine == null) {
                break missingId;
            }

            id = R.id.llMainRank;
            LinearLayout llMainRank = rootView.findViewById(id);
            if (llMainRank == null) {
                break missingId;
            }

            id = R.id.tab1Img;
            ImageView tab1Img = rootView.findViewById(id);
            if (tab1Img == null) {
                break missingId;
            }

            id = R.id.tab1Layout;
            // findViewById infers its type from the variable, so a view with this id but of
            // another class fails with ClassCastException at the assignment, not with the
            // missing-view error.
            RelativeLayout tab1Layout = rootView.findViewById(id);
            if (tab1Layout == null) {
                break missingId;
            }

            id = R.id.tab1Tv;
            TextView tab1Tv = rootView.findViewById(id);
            if (tab1Tv == null) {
                break missingId;
            }

            id = R.id.tab2Img;
            ImageView tab2Img = rootView.findViewById(id);
            if (tab2Img == null) {
                break missingId;
            }

            id = R.id.tab2Layout;
            LinearLayout tab2Layout = rootView.findViewById(id);
            if (tab2Layout == null) {
                break missingId;
            }

            id = R.id.tab2Tv;
            TextView tab2Tv = rootView.findViewById(id);
            if (tab2Tv == null) {
                break missingId;
            }

            id = R.id.tab3Img;
            ImageView tab3Img = rootView.findViewById(id);
            if (tab3Img == null) {
                break missingId;
            }

            id = R.id.tab3Layout;
            RelativeLayout tab3Layout = rootView.findViewById(id);
            if (tab3Layout == null) {
                break missingId;
            }

            id = R.id.tab3Tv;
            TextView tab3Tv = rootView.findViewById(id);
            if (tab3Tv == null) {
                break missingId;
            }

            id = R.id.tab4Img;
            ImageView tab4Img = rootView.findViewById(id);
            if (tab4Img == null) {
                break missingId;
            }

            id = R.id.tab4Layout;
            RelativeLayout tab4Layout = rootView.findViewById(id);
            if (tab4Layout == null) {
                break missingId;
            }

            id = R.id.tab4Tv;
            TextView tab4Tv = rootView.findViewById(id);
            if (tab4Tv == null) {
                break missingId;
            }

            id = R.id.tab5Img;
            ImageView tab5Img = rootView.findViewById(id);
            if (tab5Img == null) {
                break missingId;
            }

            id = R.id.tab5Layout;
            RelativeLayout tab5Layout = rootView.findViewById(id);
            if (tab5Layout == null) {
                break missingId;
            }

            id = R.id.tab5Tv;
            TextView tab5Tv = rootView.findViewById(id);
            if (tab5Tv == null) {
                break missingId;
            }

            // tab_content is the last check; passing it means all twenty views were found.
            id = R.id.tab_content;
            FrameLayout tabContent = rootView.findViewById(id);
            if (tabContent == null) {
                break missingId;
            }

            // The cast requires the root passed to bind to be a LinearLayout; any other root type
            // fails here after all lookups have succeeded.
            return new ActivityMainBinding((LinearLayout) rootView, llMainCard, llMainHome,
                    llMainMine, llMainRank, tab1Img, tab1Layout, tab1Tv, tab2Img, tab2Layout,
                    tab2Tv, tab3Img, tab3Layout, tab3Tv, tab4Img, tab4Layout, tab4Tv, tab5Img,
                    tab5Layout, tab5Tv, tabContent);
        }
        // getResourceName turns the numeric id into a name of the form package:type/entry, so the
        // message names the layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
