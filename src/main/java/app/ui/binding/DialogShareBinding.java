/*
 * Binds the share dialog layout, whose ShapeLinearLayout root contains four LinearLayout sections:
 * llFirst, llMore, llSecond and llThird. Inflation goes through bind, which finds each section by
 * id and only then calls the private constructor, so a binding never holds a null section. The
 * getRoot override narrows the return type to ShapeLinearLayout, so callers need no cast.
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

public final class DialogShareBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which returns this same instance.
     */
    @NonNull
    private final ShapeLinearLayout rootView;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llSecond;

    @NonNull
    public final LinearLayout llThird;

    private DialogShareBinding(@NonNull ShapeLinearLayout rootView, @NonNull LinearLayout llFirst,
                               @NonNull LinearLayout llMore, @NonNull LinearLayout llSecond,
                               @NonNull LinearLayout llThird) {
        this.rootView = rootView;
        this.llFirst = llFirst;
        this.llMore = llMore;
        this.llSecond = llSecond;
        this.llThird = llThird;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: a null parent means no container layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        // Lookup order is llFirst, llMore, llSecond, llThird; if, say, llSecond is missing, id
        // holds R.id.llSecond at the break and llThird is never searched.
        missingId: {
            id = R.id.llFirst;
            LinearLayout llFirst = rootView.findViewById(id);
            if (llFirst == null) {
                break missingId;
            }

            id = R.id.llMore;
            LinearLayout llMore = rootView.findViewById(id);
            if (llMore == null) {
                break missingId;
            }

            id = R.id.llSecond;
            LinearLayout llSecond = rootView.findViewById(id);
            if (llSecond == null) {
                break missingId;
            }

            id = R.id.llThird;
            LinearLayout llThird = rootView.findViewById(id);
            if (llThird == null) {
                break missingId;
            }

            // The layout root must be a ShapeLinearLayout for this cast to succeed.
            return new DialogShareBinding((ShapeLinearLayout) rootView, llFirst, llMore, llSecond,
                    llThird);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
