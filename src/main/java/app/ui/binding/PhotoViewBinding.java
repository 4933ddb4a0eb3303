/*
 * Gives typed access to the photo viewer layout R.layout.photoview: a back button, a count text, a
 * HackyViewPager and a download button under a root RelativeLayout. inflate builds the tree,
 * optionally attaches it to a parent, and calls bind. bind looks up the four children in order and
 * throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torlatec.jus.R;
import com.brabeno.basetools.view.photoview.HackyViewPager;

import androidx.viewbinding.ViewBinding;

public final class PhotoViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    /**
     * Looked up under R.id.ab_back, the same ID name used for the back image in
     * AppCommonActionbarWebBinding. Each lookup searches only its own rootView, so the two layouts
     * do not interfere.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Looked up under R.id.count.
     */
    @NonNull
    public final TextView countText;

    /**
     * Looked up under R.id.vPager; the view there must be a HackyViewPager, or the assignment
     * throws ClassCastException.
     */
    @NonNull
    public final HackyViewPager viewPager;

    /**
     * Looked up under R.id.xiazai.
     */
    @NonNull
    public final ImageView downloadButton;

    private PhotoViewBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton,
            @NonNull TextView countText, @NonNull HackyViewPager viewPager,
            @NonNull ImageView downloadButton) {
        this.root = root;
        this.backButton = backButton;
        this.countText = countText;
        this.viewPager = viewPager;
        this.downloadButton = downloadButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.photoview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id holding the ID just tried, and the throw below names
        // it.
        missingId: {
            id = R.id.ab_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.count;
            TextView countText = rootView.findViewById(id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.vPager;
            HackyViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.xiazai;
            ImageView downloadButton = rootView.findViewById(id);
            if (downloadButton == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all four lookups succeed.
            return new PhotoViewBinding((RelativeLayout) rootView, backButton, countText, viewPager,
                    downloadButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so the root is neither attached nor given parent-derived layout params.
     */
    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
