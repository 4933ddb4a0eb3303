/*
 * Binds a grid item layout with a RelativeLayout root, a ShapeRelativeLayout stored as
 * deleteButton and a RoundImageView. bind finds both views by id and returns the binding, or
 * throws a NullPointerException naming the first id it could not find. The inflate overloads
 * create the root and delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.torlatec.jus.R;
import com.brabeno.basetools.view.imageview.RoundImageView;

public final class ItemPublishedGridaBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under bt_del; it is a ShapeRelativeLayout container rather than a button class, so
     * the layout must declare that type.
     */
    @NonNull
    public final ShapeRelativeLayout deleteButton;

    @NonNull
    public final RoundImageView imageView;

    private ItemPublishedGridaBinding(@NonNull RelativeLayout rootView,
                                      @NonNull ShapeRelativeLayout deleteButton,
                                      @NonNull RoundImageView imageView) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPublishedGridaBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root is inflated detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublishedGridaBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, as it is used for addView after
        // inflation.
        View root = inflater.inflate(R.layout.item_published_grida, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublishedGridaBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        missingId: {
            id = R.id.bt_del;
            ShapeRelativeLayout deleteButton = rootView.findViewById(id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root and throws ClassCastException otherwise.
            return new ItemPublishedGridaBinding((RelativeLayout) rootView, deleteButton, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
