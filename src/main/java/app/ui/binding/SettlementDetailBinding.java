/*
 * Gives typed access to the views of the dialog_bottom_settlement_detail layout, whose root is a
 * ShapeLinearLayout holding an ImageView, a RecyclerView and four ShapeTextViews. Both inflate
 * overloads inflate that layout and pass it to bind. bind looks up the children by id in order and
 * throws a NullPointerException naming the first one missing. Some field names do not follow the
 * ids they are bound from, and the mapping is noted where each is looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;

public final class SettlementDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to ShapeLinearLayout, so the layout's
     * top element must be one.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeTextView shapeOne;

    @NonNull
    public final ShapeTextView shapeThree;

    @NonNull
    public final ShapeTextView shapeTwo;

    @NonNull
    public final ShapeTextView tvThree;

    private SettlementDetailBinding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull ImageView icon,
            @NonNull RecyclerView recyclerView,
            @NonNull ShapeTextView shapeOne,
            @NonNull ShapeTextView shapeThree,
            @NonNull ShapeTextView shapeTwo,
            @NonNull ShapeTextView tvThree) {
        this.rootView = rootView;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.shapeOne = shapeOne;
        this.shapeThree = shapeThree;
        this.shapeTwo = shapeTwo;
        this.tvThree = tvThree;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettlementDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettlementDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isAttachToParent) {
        // attachToRoot is false, so the parent only supplies layout params; with isAttachToParent
        // true, addView attaches the root, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_bottom_settlement_detail, parent, false);
        if (isAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettlementDetailBinding bind(@NonNull View root) {
        // i holds the id of the current lookup so the exception can name the first one that
        // returned null. Example: if the icon and rv are found but ..._tv1 is not, the message
        // names dialog_bottom_settlement_detail_tv1.
        int i = R.id.dialog_bottom_settlement_detail_icon;
        ImageView icon = root.findViewById(R.id.dialog_bottom_settlement_detail_icon);
        if (icon != null) {
            i = R.id.dialog_bottom_settlement_detail_rv;
            RecyclerView recyclerView = root.findViewById(R.id.dialog_bottom_settlement_detail_rv);
            if (recyclerView != null) {
                i = R.id.dialog_bottom_settlement_detail_tv1;
                ShapeTextView shapeOne = root.findViewById(R.id.dialog_bottom_settlement_detail_tv1);
                if (shapeOne != null) {
                    i = R.id.dialog_bottom_settlement_detail_tv2;
                    // The view with id ..._tv2 is stored in shapeThree.
                    ShapeTextView shapeThree = root.findViewById(R.id.dialog_bottom_settlement_detail_tv2);
                    if (shapeThree != null) {
                        i = R.id.dialog_bottom_settlement_detail_tv3;
                        // The view with id ..._tv3 is stored in shapeTwo, so the field names do
                        // not follow the order of the ids.
                        ShapeTextView shapeTwo = root.findViewById(R.id.dialog_bottom_settlement_detail_tv3);
                        if (shapeTwo != null) {
                            i = R.id.dialog_bottom_settlement_detail_tv4;
                            // The view with id ..._tv4 is stored in tvThree.
                            ShapeTextView tvThree = root.findViewById(R.id.dialog_bottom_settlement_detail_tv4);
                            if (tvThree != null) {
                                // Arguments follow the constructor's parameter order, so
                                // shapeThree receives ..._tv2 and shapeTwo receives ..._tv3 as
                                // looked up above.
                                return new SettlementDetailBinding((ShapeLinearLayout) root, icon, recyclerView, shapeOne, shapeThree, shapeTwo, tvThree);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
