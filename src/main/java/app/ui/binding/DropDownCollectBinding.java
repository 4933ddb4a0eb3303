/*
 * Gives typed access to the views of the drop_down_collect layout: a FrameLayout root, a nested
 * EmptyLayoutBinding made from the view with id empty, a SwipeRecyclerView and a
 * SmartRefreshLayout. Both inflate overloads end in bind, which looks up the children in a fixed
 * order and either returns a binding or throws. The constructor is private, so bind is the only
 * way to get an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class DropDownCollectBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to FrameLayout, so the layout's top
     * element must be one or the cast throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EmptyLayoutBinding empty;

    @NonNull
    public final SwipeRecyclerView list;

    @NonNull
    public final SmartRefreshLayout srlRefresh;

    private DropDownCollectBinding(
            @NonNull FrameLayout rootView,
            @NonNull EmptyLayoutBinding empty,
            @NonNull SwipeRecyclerView list,
            @NonNull SmartRefreshLayout srlRefresh) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
        this.srlRefresh = srlRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropDownCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropDownCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean isAttachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params; the manual
        // addView below does the attaching, so passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.drop_down_collect, parent, false);
        if (isAttachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropDownCollectBinding bind(@NonNull View root) {
        // i always holds the id being looked up, so the exception names the first missing view: if
        // empty is found but list is not, i is R.id.list and the message ends with that id's
        // resource name.
        int i = R.id.empty;
        View empty = root.findViewById(R.id.empty);
        if (empty != null) {
            EmptyLayoutBinding emptyBinding = EmptyLayoutBinding.bind(empty);
            i = R.id.list;
            SwipeRecyclerView list = root.findViewById(R.id.list);
            if (list != null) {
                i = R.id.srlRefresh;
                SmartRefreshLayout srlRefresh = root.findViewById(R.id.srlRefresh);
                if (srlRefresh != null) {
                    return new DropDownCollectBinding((FrameLayout) root, emptyBinding, list, srlRefresh);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
