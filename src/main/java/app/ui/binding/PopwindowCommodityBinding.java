/*
 * Binds the commodity popup layout, whose root is a ShapeLinearLayout, to its three option rows.
 * inflate builds the view tree and passes its root to bind. bind finds llCommodityHome,
 * llCommodityMine and llCommodityShare in that order and throws at the first one missing.
 * Otherwise it stores all three with the root in final, non-null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;

/**
 * 商品弹出框
 * */
public final class PopwindowCommodityBinding implements ViewBinding {
    /**
     * bind casts the root to ShapeLinearLayout, so a layout whose top element is of another class
     * fails there. getRoot returns it with that narrowed type.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    /**
     * Comes from id llCommodityHome. mineOption and shareOption come from llCommodityMine and
     * llCommodityShare, and all three are declared as plain LinearLayout.
     */
    @NonNull
    public final LinearLayout homeOption;

    @NonNull
    public final LinearLayout mineOption;

    @NonNull
    public final LinearLayout shareOption;

    private PopwindowCommodityBinding(@NonNull ShapeLinearLayout rootView,
                                      @NonNull LinearLayout homeOption, @NonNull LinearLayout mineOption,
                                      @NonNull LinearLayout shareOption) {
        this.rootView = rootView;
        this.homeOption = homeOption;
        this.mineOption = mineOption;
        this.shareOption = shareOption;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopwindowCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopwindowCommodityBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the popup's own root for bind, while a given
        // parent still supplies layout params. Attaching only happens below when asked for.
        View root = inflater.inflate(R.layout.popwindow_commodity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopwindowCommodityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.llCommodityHome;
            LinearLayout homeOption = rootView.findViewById(id);
            if (homeOption == null) {
                break missingId;
            }

            id = R.id.llCommodityMine;
            LinearLayout mineOption = rootView.findViewById(id);
            if (mineOption == null) {
                break missingId;
            }

            id = R.id.llCommodityShare;
            LinearLayout shareOption = rootView.findViewById(id);
            if (shareOption == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The arguments are passed in field
            // order: home, mine, share.
            return new PopwindowCommodityBinding((ShapeLinearLayout) rootView, homeOption,
                    mineOption, shareOption);
        }
        // Example: if only llCommodityShare were missing, the first two lookups would succeed and
        // the message would end in id/llCommodityShare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
