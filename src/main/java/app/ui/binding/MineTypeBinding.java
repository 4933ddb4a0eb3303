/*
 * Binds the item_mine_type layout, whose LinearLayout root holds an ImageView with id ivIcon and a
 * TextView with id tvFunction. inflate creates the tree and always passes it to bind, which finds
 * both views, fails on the first missing one, and stores them through the private constructor.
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

import com.torlatec.jus.R;
import androidx.viewbinding.ViewBinding;

/**
 * item_mine_type 布局的ViewBinding类.
 */
public final class MineTypeBinding implements ViewBinding {
    /*原生组件*********************************************************/
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView functionText;

    private MineTypeBinding(@NonNull LinearLayout rootView,
                            @NonNull ImageView iconView,
                            @NonNull TextView functionText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.functionText = functionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the layout root and parent is used
     * only to build its LayoutParams. Attaching happens manually afterwards.
     */
    @NonNull
    public static MineTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_mine_type, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws
        // NullPointerException. The view is attached before bind validates it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MineTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up ivIcon, then tvFunction. The first one that returns null throws
     * NullPointerException with the full resource name, so a layout missing both reports only
     * ivIcon.
     */
    @NonNull
    public static MineTypeBinding bind(@NonNull View root) {
        final int ivResId = R.id.ivIcon;
        ImageView iconView = root.findViewById(ivResId);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ivResId)));
        }

        final int tvResId = R.id.tvFunction;
        TextView functionText = root.findViewById(tvResId);
        if (functionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(tvResId)));
        }

        // The root cast happens last. A root that is not a LinearLayout throws ClassCastException
        // only after both children were found.
        return new MineTypeBinding(
                (LinearLayout) root,
                iconView,
                functionText
        );
    }

}
