/*
 * Gives typed access to the views of the profit history screen layout: a back image, title text, a
 * filter image, an empty-state section, a SmartRefreshLayout and a RecyclerView. Both inflate
 * overloads end in bind. bind looks up each required view by id under the root and passes them to
 * the private constructor, so every instance has all seven references set. A layout that lacks any
 * of those ids makes bind throw instead of returning a partial object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torlatec.jus.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityHistoryProfitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView filterImage;

    /**
     * The empty-state section is wrapped in its own binding, built by
     * EmptyLayoutHistoryBinding.bind from the view found under layoutEmpty.
     */
    @NonNull
    public final EmptyLayoutHistoryBinding emptyLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView historyList;

    private ActivityHistoryProfitBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
                                         @NonNull TextView titleText, @NonNull ImageView filterImage,
                                         @NonNull EmptyLayoutHistoryBinding emptyLayout,
                                         @NonNull SmartRefreshLayout refreshLayout,
                                         @NonNull RecyclerView historyList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
        this.filterImage = filterImage;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.historyList = historyList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHistoryProfitBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHistoryProfitBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater use the parent for
        // layout params but leaves adding to the caller; attachToParent true needs a non-null
        // parent, else addView on null throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_history_profit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHistoryProfitBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a failed lookup can name it.
        int id;
        // Each lookup sets id first, so breaking out of this labeled block leaves id naming the
        // first view that was not found, and the later lookups are skipped.
        missingId: {
            id = R.id.ab_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ab_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.ivHistoryFilter;
            ImageView filterImage = rootView.findViewById(id);
            if (filterImage == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            View layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }
            // Runs only after layoutEmpty is confirmed non-null; the nested bind does its own
            // checks on that subtree.
            EmptyLayoutHistoryBinding emptyLayout = EmptyLayoutHistoryBinding.bind(layoutEmpty);

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView historyList = rootView.findViewById(id);
            if (historyList == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ActivityHistoryProfitBinding((LinearLayout) rootView, backButton, titleText,
                    filterImage, emptyLayout, refreshLayout, historyList);
        }
        // Reached only through a break; getResourceName turns the int id into its full
        // package:id/entry name, so the message says which id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
