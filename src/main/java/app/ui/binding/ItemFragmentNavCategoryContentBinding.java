/*
 * Binds one item of the nav category content layout, exposing an icon, two ShapeLinearLayout
 * containers, a TagTextView title and five text views. Callers either inflate it or pass an
 * existing root to bind. bind looks up all nine ids in a fixed order and constructs the binding
 * only when every one is found. A missing id stops the lookups at that point and is reported by
 * name in a NullPointerException, so a layout edit that drops or renames an id fails at bind time
 * rather than later on field access.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.torlatec.jus.R;
import com.view.text.TagTextView;

/**
 * Only bind creates instances; the fields are final and set once, so each one points at the view
 * found when bind ran.
 */
public final class ItemFragmentNavCategoryContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * Found under sllBackAmount; bind doesn't check that backPriceText lies inside this container,
     * only that both exist somewhere under the root.
     */
    @NonNull
    public final ShapeLinearLayout backAmountLayout;

    @NonNull
    public final ShapeLinearLayout couponLayout;

    @NonNull
    public final TagTextView titleTag;

    /**
     * A plain TextView, unlike the AppCompatTextView fields below; each declared type must match
     * the view class in the layout, since findViewById's generic result is cast on assignment and
     * a mismatch throws ClassCastException.
     */
    @NonNull
    public final TextView backPriceText;

    @NonNull
    public final TextView couponText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView specialPriceText;

    @NonNull
    public final AppCompatTextView specialUnitText;

    private ItemFragmentNavCategoryContentBinding(@NonNull LinearLayout rootView,
                                                  @NonNull AppCompatImageView icon,
                                                  @NonNull ShapeLinearLayout backAmountLayout,
                                                  @NonNull ShapeLinearLayout couponLayout,
                                                  @NonNull TagTextView titleTag,
                                                  @NonNull TextView backPriceText,
                                                  @NonNull TextView couponText,
                                                  @NonNull AppCompatTextView priceText,
                                                  @NonNull AppCompatTextView specialPriceText,
                                                  @NonNull AppCompatTextView specialUnitText) {
        this.rootView = rootView;
        this.icon = icon;
        this.backAmountLayout = backAmountLayout;
        this.couponLayout = couponLayout;
        this.titleTag = titleTag;
        this.backPriceText = backPriceText;
        this.couponText = couponText;
        this.priceText = priceText;
        this.specialPriceText = specialPriceText;
        this.specialUnitText = specialUnitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFragmentNavCategoryContentBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the item root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFragmentNavCategoryContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with parent but attachToRoot false returns the item root itself, which bind
        // needs; a true attachToParent then adds it manually and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_fragment_nav_category_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFragmentNavCategoryContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        // Lookups run icon, sllBackAmount, sllCoupon, ttvTitle, tvBackPrice, tvCoupon, tvPrice,
        // tvSpPrice, tvSpUnit; if only tvPrice is absent, the first six succeed and the break
        // leaves id at R.id.tvPrice.
        missingId: {
            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.sllBackAmount;
            ShapeLinearLayout backAmountLayout = rootView.findViewById(id);
            if (backAmountLayout == null) {
                break missingId;
            }

            id = R.id.sllCoupon;
            ShapeLinearLayout couponLayout = rootView.findViewById(id);
            if (couponLayout == null) {
                break missingId;
            }

            id = R.id.ttvTitle;
            TagTextView titleTag = rootView.findViewById(id);
            if (titleTag == null) {
                break missingId;
            }

            id = R.id.tvBackPrice;
            TextView backPriceText = rootView.findViewById(id);
            if (backPriceText == null) {
                break missingId;
            }

            id = R.id.tvCoupon;
            TextView couponText = rootView.findViewById(id);
            if (couponText == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tvSpPrice;
            AppCompatTextView specialPriceText = rootView.findViewById(id);
            if (specialPriceText == null) {
                break missingId;
            }

            id = R.id.tvSpUnit;
            AppCompatTextView specialUnitText = rootView.findViewById(id);
            if (specialUnitText == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if the layout root has another
            // type.
            return new ItemFragmentNavCategoryContentBinding((LinearLayout) rootView, icon,
                    backAmountLayout, couponLayout, titleTag, backPriceText, couponText, priceText,
                    specialPriceText, specialUnitText);
        }
        // Turns the failing int id into its resource name, so the exception message identifies it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
