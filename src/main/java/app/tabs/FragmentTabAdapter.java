package app.tabs;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Switches between a group of Fragments placed in one container view,
 * showing the selected one and hiding the rest.
 */
public class FragmentTabAdapter {

    public static final String TAG = "FragmentTabAdapter";

    private List<Fragment> fragments;
    private FragmentActivity activity;
    private int containerId;
    private int currentIndex;
    /**
     * Starts at 0, so selectTab(0) returns at once on a fresh adapter; showFirstFragment adds
     * index 0 instead.
     */
    private int selectedIndex = 0;

    /**
     * Constructs a new FragmentTabAdapter.
     *
     * @param activity  The FragmentActivity hosting the fragments.
     * @param fragments The list of Fragments to manage.
     * @param containerId The resource ID of the container view.
     */
    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId) {
        this.fragments = fragments;
        this.activity = activity;
        this.containerId = containerId;
    }

    /**
     * Begins a fragment transaction.
     *
     * @param position The position of the fragment.
     * @return A new transaction.
     */
    private FragmentTransaction beginTransaction(int position) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        return fragmentManager.beginTransaction();
    }

    /**
     * Shows the Fragment at the given position and hides the rest.
     *
     * @param position The index of the fragment to show.
     */
    private void showFragment(int position) {
        // Each Fragment gets its own transaction, committed in the loop, so earlier show/hide
        // steps stay in effect if a later commit throws.
        try {
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                FragmentTransaction transaction =  beginTransaction(position);
                if (position == i) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
                transaction.commit();
            }
            // Set only after every commit succeeds, so a failed switch leaves currentIndex on the
            // old tab.
            currentIndex = position;
        } catch (IllegalStateException e) {
            Log.e(TAG, "Cannot show Fragment after onSaveInstanceState has been called");
        }
    }

    /**
     * Switches to the tab at the specified index.
     *
     * @param position The index of the tab to select.
     */
    public void selectTab(int position) {
        // A repeated tap on the selected tab does nothing, even when the earlier switch failed.
        if (selectedIndex == position) {
            return;
        }
        // With a null list the loop never runs, but selectedIndex still moves to the new position.
        int count = fragments != null ? fragments.size() : 0;
        // Set before the switch is tried, so it stays on the new position even if the switch
        // throws.
        selectedIndex = position;

        for (int i = 0; i < count; i++) {
            if (selectedIndex == i) {
                try {
                    Fragment fragment = fragments.get(i);
                    FragmentTransaction transaction =  beginTransaction(i);

                    // Calls onPause directly on the outgoing Fragment before the container
                    // changes; this is a plain method call and not a lifecycle change by the
                    // FragmentManager.
                    getCurrentFragment().onPause(); // Pause current fragment

                    if (fragment.isAdded()) {
                        fragment.onResume(); // Resume the target fragment
                    } else {
                        // A Fragment not yet added goes into the container on this transaction,
                        // which is committed only after showFragment has run.
                        transaction.add(containerId, fragment); // Add the fragment
                    }
                    showFragment(i);
                    transaction.commit();
                } catch (IllegalStateException e) {
                    Log.e(TAG, "Cannot show Fragment after onSaveInstanceState has been called");
                }
            }
        }
    }

    /**
     * Gets the currently displayed Fragment.
     * @return The current Fragment.
     */
    public Fragment getCurrentFragment() {
        // Throws if the list is null or shorter than currentIndex.
        return fragments.get(currentIndex);
    }

    /**
     * Gets the index of the currently displayed Fragment.
     * @return The current index.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Gets the Fragment at the given index.
     *
     * @param index The index of the fragment.
     * @return The Fragment at the specified index.
     */
    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    /**
     * Adds the first Fragment in the list to the container.
     */
    public void showFirstFragment() {
        // Adds index 0 without touching currentIndex or selectedIndex, which both start at 0; an
        // empty list throws here.
        FragmentTransaction transaction =  activity.getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, fragments.get(0));
        transaction.commit();
    }
}
