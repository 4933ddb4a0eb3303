package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager with no tab titles; titles is kept but never read.
 */
public class SimplePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    // Constructor for the adapter
    public SimplePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    // Returns the total number of pages
    @Override
    public int getCount() {
        return fragments.size();
    }

    // Returns the Fragment at the specified position
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // Pages show no title
    @Override
    public CharSequence getPageTitle(int position) {
        // An empty title, never null.
        return "";
    }
}
