/*
 * Binds the dialog_home_search layout, whose LinearLayout root contains fourteen child views that
 * are required by id. inflate creates the tree and always passes it to bind. bind checks each id
 * in turn with findViewById, throws on the first one that is missing, and hands the root and
 * children to the private constructor. After that, callers reach every view through getRoot or a
 * public final field, so none of them needs another lookup or a null check.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.view.text.TagTextView;
import androidx.viewbinding.ViewBinding;

/**
 * SearchDialog 首页搜索弹窗组件
 */
public final class SearchDialogBinding implements ViewBinding {

    /*原生组件*********************************************************/
    @NonNull
    private final LinearLayout rootView;
    /**
     * All fourteen public fields are final and assigned once in the constructor. An instance
     * exists only after bind found every view, so none of them is null.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView iconOne;
    /**
     * iconOne and iconTwo come from iv1 and iv2, and titleOne and titleTwo come from title1 and
     * title2. The numeric suffix of each id matches the word in the field name.
     */
    @NonNull
    public final ImageView iconTwo;
    @NonNull
    public final TextView titleOne;
    @NonNull
    public final TextView titleTwo;
    @NonNull
    public final ShapeLinearLayout sectionOne;
    @NonNull
    public final ShapeLinearLayout sectionTwo;
    /**
     * tagOne and tagTwo hold the views with ids stv1 and stv2. Both are typed ShapeTextView, so a
     * plain TextView with those ids would fail the assignment with ClassCastException.
     */
    @NonNull
    public final ShapeTextView tagOne;
    @NonNull
    public final ShapeTextView tagTwo;
    /**
     * Filled from the id ttv_tags and typed as TagTextView. This is the only field whose type
     * comes from that library.
     */
    @NonNull
    public final TagTextView tagText;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    /**
     * The view with id view12, typed as a plain View, so any widget carrying that id satisfies the
     * lookup.
     */
    @NonNull
    public final View divider;

    /**
     * Several parameters share a type: five TextView, two ImageView, two ShapeLinearLayout and two
     * ShapeTextView. Arguments swapped between same-typed slots in bind would compile and silently
     * bind the wrong views.
     */
    private SearchDialogBinding(@NonNull LinearLayout rootView,
                                @NonNull ConstraintLayout contentLayout,
                                @NonNull ImageView iconOne,
                                @NonNull ImageView iconTwo,
                                @NonNull TextView titleOne,
                                @NonNull TextView titleTwo,
                                @NonNull ShapeLinearLayout sectionOne,
                                @NonNull ShapeLinearLayout sectionTwo,
                                @NonNull ShapeTextView tagOne,
                                @NonNull ShapeTextView tagTwo,
                                @NonNull TagTextView tagText,
                                @NonNull TextView labelOne,
                                @NonNull TextView labelTwo,
                                @NonNull TextView labelThree,
                                @NonNull View divider) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.tagOne = tagOne;
        this.tagTwo = tagTwo;
        this.tagText = tagText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes false to LayoutInflater.inflate so it returns the layout's root, with LayoutParams
     * derived from parent when one is given. Attaching is left to the check below.
     */
    @NonNull
    public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_home_search, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. Attaching happens before bind, so a failed lookup leaves the view
        // in parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The numeric suffixes of the local id variables do not follow the lookup order; the checks
     * run strictly in the order written. For example, if both tv1 and tv3 are missing, the
     * exception names only tv1, because bind stops at the first failure.
     */
    @NonNull
    public static SearchDialogBinding bind(@NonNull View root) {
        // cl is checked first, so a layout without it fails before any other child is examined.
        final int id = R.id.cl;
        ConstraintLayout contentLayout = root.findViewById(id);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        final int id9 = R.id.iv1;
        ImageView iconOne = root.findViewById(id9);
        if (iconOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id9)));
        }
        final int id10 = R.id.iv2;
        ImageView iconTwo = root.findViewById(id10);
        if (iconTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id10)));
        }
        final int id1 = R.id.title1;
        TextView titleOne = root.findViewById(id1);
        if (titleOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id1)));
        }
        final int id2 = R.id.title2;
        TextView titleTwo = root.findViewById(id2);
        if (titleTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id2)));
        }
        final int id13 = R.id.scl1;
        ShapeLinearLayout sectionOne = root.findViewById(id13);
        if (sectionOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id13)));
        }
        final int id14 = R.id.scl2;
        ShapeLinearLayout sectionTwo = root.findViewById(id14);
        if (sectionTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id14)));
        }
        final int id7 = R.id.stv1;
        ShapeTextView tagOne = root.findViewById(id7);
        if (tagOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id7)));
        }
        final int id8 = R.id.stv2;
        ShapeTextView tagTwo = root.findViewById(id8);
        if (tagTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id8)));
        }
        // The lookup is typed as TagTextView. A ttv_tags view of another class fails with
        // ClassCastException here, not with the NullPointerException below.
        final int id4 = R.id.ttv_tags;
        TagTextView tagText = root.findViewById(id4);
        if (tagText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id4)));
        }
        final int id3 = R.id.tv1;
        TextView labelOne = root.findViewById(id3);
        if (labelOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id3)));
        }
        final int id5 = R.id.tv2;
        TextView labelTwo = root.findViewById(id5);
        if (labelTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id5)));
        }
        final int id6 = R.id.tv3;
        TextView labelThree = root.findViewById(id6);
        if (labelThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id6)));
        }
        // The id view12 is stored in the local dividerView and passed to the constructor's divider
        // parameter.
        final int id11 = R.id.view12;
        View dividerView = root.findViewById(id11);
        if (dividerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id11)));
        }
        // The root is cast to LinearLayout only after all fourteen children were found. A root of
        // any other type throws ClassCastException here.
        return new SearchDialogBinding(
                (LinearLayout) root,
                contentLayout,
                iconOne,
                iconTwo,
                titleOne,
                titleTwo,
                sectionOne,
                sectionTwo,
                tagOne,
                tagTwo,
                tagText,
                labelOne,
                labelTwo,
                labelThree,
                dividerView
        );
    }

}
