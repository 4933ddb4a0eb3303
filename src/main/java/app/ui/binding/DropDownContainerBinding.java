/*
 * Wraps the drop_down_container layout, whose root FrameLayout is itself the only exposed view.
 * inflate builds the tree and bind checks no child ids; it only casts the view it is given and
 * stores it twice, as rootView and as container.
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

public final class DropDownContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private DropDownContainerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DropDownContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropDownContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; a given parent only supplies layout params, and a true
        // attachToParent then adds the root explicitly.
        View root = inflater.inflate(R.layout.drop_down_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DropDownContainerBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so a null root is rejected here with a
        // NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container and rootView are the same object; a root that is not a FrameLayout throws
        // ClassCastException here.
        FrameLayout container = (FrameLayout) rootView;

        return new DropDownContainerBinding((FrameLayout) rootView, container);
    }
}
