/*
 * Binds the fragment_fun layout: a LinearLayout root with one RecyclerView found under the rvFun
 * id. bind checks that this view exists and builds the binding, and both inflate overloads route
 * through it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;

public final class FragmentFunBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView funList;

    private FragmentFunBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView funList) {
        this.rootView = rootView;
        this.funList = funList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.fragment_fun, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFunBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        missingId: {
            id = R.id.rvFun;
            RecyclerView funList = rootView.findViewById(id);
            if (funList == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout.
            return new FragmentFunBinding((LinearLayout) rootView, funList);
        }
        // Reached only when rvFun was not found; the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
