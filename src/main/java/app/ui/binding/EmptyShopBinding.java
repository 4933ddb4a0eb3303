/*
 * Binds the empty_layout_shop layout: inflate builds the tree and calls bind, which checks two
 * children by id and wraps them with the root. Because the root also serves as the container, the
 * binding holds only three distinct views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.shape.view.ShapeTextView;
import com.torlatec.jus.R;
import androidx.viewbinding.ViewBinding;

/**
 * EmptyShop 商店为空组件
 */
public final class EmptyShopBinding implements ViewBinding {

    /*原生组件*********************************************************/
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Refers to the same object as rootView. bind passes the root as both arguments, so changes
     * made through either field affect one view.
     */
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ShapeTextView finishButton;

    /**
     * The parameter order puts imageView before containerLayout, the reverse of the field order,
     * so the call in bind must follow this signature.
     */
    private EmptyShopBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView imageView,
                             @NonNull RelativeLayout containerLayout,
                             @NonNull ShapeTextView finishButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.finishButton = finishButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.empty_layout_shop, parent, false);
        // Passing attachToParent as true with a null parent makes addView throw. The view is added
        // before bind, so a missing child fails after the view is already attached.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EmptyShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyShopBinding bind(@NonNull View root) {
        // ivEmpty is checked first. If it is missing, bind throws before the root is cast or
        // stvFinish is looked up.
        final int imgResId = R.id.ivEmpty;
        ImageView imageView = root.findViewById(imgResId);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(imgResId)));
        }
        // This cast sits between the two lookups. A root that is not a RelativeLayout throws
        // ClassCastException before stvFinish is checked.
        final RelativeLayout containerLayout = (RelativeLayout) root;
        final int backResId = R.id.stvFinish;
        // The local backButton holds the view with id stvFinish and is stored in the finishButton
        // field.
        ShapeTextView backButton = root.findViewById(backResId);
        if (backButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(backResId)));
        }

        return new EmptyShopBinding(
                (RelativeLayout) root,
                imageView,
                containerLayout,
                backButton
        );
    }

}
