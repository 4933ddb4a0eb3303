/*
 * Turns one inflated item_circle view tree into a holder of typed references. Either inflate
 * overload builds the tree and passes it to bind, and bind can also be called on its own for a
 * tree inflated elsewhere. bind looks up twenty-four child views by id, stops at the first one
 * that is missing, and hands all of them to the private constructor. Callers then use getRoot and
 * the public final fields instead of calling findViewById again, so every lookup cost is paid
 * once, when the view is bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;

/**
 * item_circle 布局的ViewBinding类.
 */
public final class CircleItemBinding implements ViewBinding {
    /**
     * The top-level view that bind received, cast to ShapeConstraintLayout. It stays private and
     * is exposed only through getRoot, so callers cannot replace it.
     */
    @NonNull
    private final ShapeConstraintLayout rootView;
    /**
     * Each public field is final and assigned exactly once in the constructor. An instance only
     * exists after bind has found every view, so none of these fields can be null and callers can
     * use them without null checks.
     */
    @NonNull
    public final ConstraintLayout videoContainer;
    @NonNull
    public final ShapeLinearLayout backLayout;
    @NonNull
    public final LinearLayout copyLayout;
    @NonNull
    public final LinearLayout downloadLayout;
    @NonNull
    public final LinearLayout linkLayout;
    @NonNull
    public final RelativeLayout picLayout;
    @NonNull
    public final RecyclerView picList;
    /**
     * This is a separate lookup from rootView. rootView is the view passed to bind, while this
     * field holds whatever findViewById returns for R.id.scl.
     */
    @NonNull
    public final ShapeConstraintLayout shapeLayout;
    @NonNull
    public final ShapeConstraintLayout shareLayout;
    @NonNull
    public final ImageView iconCircle;
    @NonNull
    public final RoundedImageView circleImage;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ShapeTextView tagView;
    @NonNull
    public final RoundedImageView videoView;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView platformText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView copyText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView couponText;
    @NonNull
    public final TextView couponNameText;
    @NonNull
    public final TextView priceText;
    /**
     * Declared as a plain View, so whatever widget carries R.id.viewCircleLink satisfies the
     * lookup. Callers only get View methods unless they cast it.
     */
    @NonNull
    public final View linkView;

    /**
     * Private, so bind is the only way to create an instance. The parameter order differs from the
     * field declaration order, and many parameters share a type (thirteen are TextView or
     * ImageView). Swapping two arguments in bind would still compile but would wire the wrong
     * views to the fields.
     */
    private CircleItemBinding(@NonNull ShapeConstraintLayout rootView,
                              @NonNull ConstraintLayout videoContainer,
                              @NonNull ImageView iconCircle,
                              @NonNull RoundedImageView circleImage,
                              @NonNull ImageView shareIcon,
                              @NonNull ShapeTextView tagView,
                              @NonNull ShapeLinearLayout backLayout,
                              @NonNull LinearLayout copyLayout,
                              @NonNull LinearLayout downloadLayout,
                              @NonNull LinearLayout linkLayout,
                              @NonNull RelativeLayout picLayout,
                              @NonNull RecyclerView picList,
                              @NonNull ShapeConstraintLayout shapeLayout,
                              @NonNull ShapeConstraintLayout shareLayout,
                              @NonNull TextView contentText,
                              @NonNull TextView titleText,
                              @NonNull TextView platformText,
                              @NonNull TextView timeText,
                              @NonNull TextView copyText,
                              @NonNull TextView amountText,
                              @NonNull TextView couponText,
                              @NonNull TextView couponNameText,
                              @NonNull TextView priceText,
                              @NonNull RoundedImageView videoView,
                              @NonNull View linkView
    ) {
        // Only stores the references passed in; the constructor does no lookups and no checks.
        // Validation has already happened in bind.
        this.rootView = rootView;
        this.videoContainer = videoContainer;
        this.iconCircle = iconCircle;
        this.circleImage = circleImage;
        this.shareIcon = shareIcon;
        this.tagView = tagView;
        this.backLayout = backLayout;
        this.copyLayout = copyLayout;
        this.downloadLayout = downloadLayout;
        this.linkLayout = linkLayout;
        this.picLayout = picLayout;
        this.picList = picList;
        this.shapeLayout = shapeLayout;
        this.shareLayout = shareLayout;
        this.contentText = contentText;
        this.titleText = titleText;
        this.platformText = platformText;
        this.timeText = timeText;
        this.copyText = copyText;
        this.amountText = amountText;
        this.couponText = couponText;
        this.couponNameText = couponNameText;
        this.priceText = priceText;
        this.videoView = videoView;
        this.linkView = linkView;
    }

    /**
     * Narrows the ViewBinding return type from View to ShapeConstraintLayout. Callers get the
     * shape-layout API without a cast.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes false to LayoutInflater.inflate so that it returns the layout's own root rather than
     * parent. Giving it parent still lets the root's layout_ attributes be turned into
     * LayoutParams for that parent. Attaching is then done by hand below.
     */
    @NonNull
    public static CircleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_circle, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view has been added to parent. If a required child is missing, the
        // exception is thrown while the new view is already attached.
        return bind(view);
    }

    /**
     * Inflates with no parent and does not attach. The root therefore gets no parent-derived
     * LayoutParams, and the caller must supply them when adding the view to a container.
     */
    @NonNull
    public static CircleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Checks the ids one at a time, in the order written, with findViewById, which searches root
     * and all its descendants. The first id that finds nothing throws NullPointerException, so any
     * ids after it are never checked. Only when all twenty-four are found does the root cast and
     * construction happen.
     */
    @NonNull
    public static CircleItemBinding bind(@NonNull View root) {
        // Each id goes in a final local so the same value is used for the lookup and, on failure,
        // for the resource name in the message.
        final int vcLayId = R.id.clVideo;
        ConstraintLayout videoContainer = root.findViewById(vcLayId);
        if (videoContainer == null) {
            // getResourceName returns the full package:type/entry form. A layout missing clVideo
            // therefore fails with "Missing required view with ID: " followed by that package's
            // name, ":id/clVideo".
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(vcLayId)));
        }
        final int iconId = R.id.ivCircleIcon;
        ImageView iconCircle = root.findViewById(iconId);
        if (iconCircle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(iconId)));
        }
        final int imgTpId = R.id.ivCircleItem;
        RoundedImageView circleImage = root.findViewById(imgTpId);
        if (circleImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgTpId)));
        }
        final int shaIcoId = R.id.ivShare;
        ImageView shareIcon = root.findViewById(shaIcoId);
        if (shareIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(shaIcoId)));
        }
        final int tagVwId = R.id.ivTag;
        ShapeTextView tagView = root.findViewById(tagVwId);
        if (tagView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(tagVwId)));
        }
        final int bkLayId = R.id.llBackCircle;
        ShapeLinearLayout backLayout = root.findViewById(bkLayId);
        if (backLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(bkLayId)));
        }
        final int ctLayId = R.id.llCopyText;
        LinearLayout copyLayout = root.findViewById(ctLayId);
        if (copyLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ctLayId)));
        }
        final int dpLayId = R.id.llDownPic;
        LinearLayout downloadLayout = root.findViewById(dpLayId);
        if (downloadLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(dpLayId)));
        }
        final int lkLayId = R.id.llLink;
        LinearLayout linkLayout = root.findViewById(lkLayId);
        if (linkLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(lkLayId)));
        }
        final int plLayId = R.id.llPic;
        RelativeLayout picLayout = root.findViewById(plLayId);
        if (picLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(plLayId)));
        }
        final int rvViewId = R.id.rvPic;
        RecyclerView picList = root.findViewById(rvViewId);
        if (picList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(rvViewId)));
        }
        // Two lookups return ShapeConstraintLayout children: scl here and sclShare just below.
        // Both are separate from the root, which is checked only by the cast at the end.
        final int sclLayId = R.id.scl;
        ShapeConstraintLayout shapeLayout = root.findViewById(sclLayId);
        if (shapeLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(sclLayId)));
        }
        final int sclShareId = R.id.sclShare;
        ShapeConstraintLayout shareLayout = root.findViewById(sclShareId);
        if (shareLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(sclShareId)));
        }
        final int ctTxtId = R.id.tvCircleContent;
        TextView contentText = root.findViewById(ctTxtId);
        if (contentText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ctTxtId)));
        }
        final int tlTxtId = R.id.tvCircleItemTitle;
        TextView titleText = root.findViewById(tlTxtId);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(tlTxtId)));
        }
        final int plftTxtId = R.id.tvCirclePlatform;
        TextView platformText = root.findViewById(plftTxtId);
        if (platformText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(plftTxtId)));
        }
        final int timewTxtId = R.id.tvCircleTime;
        TextView timeText = root.findViewById(timewTxtId);
        if (timeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(timewTxtId)));
        }
        final int cpctTxtId = R.id.tvCopyCircleText;
        TextView copyText = root.findViewById(cpctTxtId);
        if (copyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(cpctTxtId)));
        }
        final int amoctTxtId = R.id.tvItemBackAmount;
        TextView amountText = root.findViewById(amoctTxtId);
        if (amountText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(amoctTxtId)));
        }
        final int cpoctTxtId = R.id.tvItemCoupon;
        TextView couponText = root.findViewById(cpoctTxtId);
        if (couponText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(cpoctTxtId)));
        }
        final int cnpctTxtId = R.id.tvItemCouponName;
        TextView couponNameText = root.findViewById(cnpctTxtId);
        if (couponNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(cnpctTxtId)));
        }
        final int pctTxtId = R.id.tvItemPrice;
        TextView priceText = root.findViewById(pctTxtId);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(pctTxtId)));
        }
        // The id and the field share the name videoView, but the lookup is typed as
        // RoundedImageView. A view with that id of any other type would fail with
        // ClassCastException at this assignment rather than the null check.
        final int vividId = R.id.videoView;
        RoundedImageView videoView = root.findViewById(vividId);
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(vividId)));
        }
        // This is the last lookup. Reaching it means the twenty-three lookups before it all
        // succeeded.
        final int cirLkId = R.id.viewCircleLink;
        View linkView = root.findViewById(cirLkId);
        if (linkView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(cirLkId)));
        }
        // The root cast runs only after every child was found. A root that is not a
        // ShapeConstraintLayout throws ClassCastException here, even when all its children are
        // present. The arguments follow the constructor's parameter order, not the field order.
        return new CircleItemBinding(
                (ShapeConstraintLayout) root,
                videoContainer,
                iconCircle,
                circleImage,
                shareIcon,
                tagView,
                backLayout,
                copyLayout,
                downloadLayout,
                linkLayout,
                picLayout,
                picList,
                shapeLayout,
                shareLayout,
                contentText,
                titleText,
                platformText,
                timeText,
                copyText,
                amountText,
                couponText,
                couponNameText,
                priceText,
                videoView,
                linkView
        );
    }

}
