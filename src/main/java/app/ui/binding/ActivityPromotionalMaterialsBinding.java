/*
 * Gives typed access to the TabLayout and ViewPager of the activity_promotional_materials layout.
 * inflate builds the tree, optionally adds it to a parent, and then passes it to bind. bind looks
 * up both views by ID and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.torlatec.jus.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityPromotionalMaterialsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Looked up under R.id.tabLayout; viewPager uses R.id.viewPager.
     */
    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final ViewPager viewPager;

    private ActivityPromotionalMaterialsBinding(@NonNull LinearLayout root,
            @NonNull TabLayout tabs, @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPromotionalMaterialsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand when attachToParent is true; in that case parent
        // must not be null.
        View root = inflater.inflate(R.layout.activity_promotional_materials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPromotionalMaterialsBinding bind(@NonNull View rootView) {
        int id;
        // On a failed lookup, the break leaves id set to the ID that was not found, and the throw
        // below reports that ID.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed.
            return new ActivityPromotionalMaterialsBinding((LinearLayout) rootView, tabs, viewPager);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityPromotionalMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
