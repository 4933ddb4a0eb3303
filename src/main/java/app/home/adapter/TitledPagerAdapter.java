/*
 * Supplies fragments to a ViewPager by index and titles each page from a parallel list of strings.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TitledPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public TitledPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence title=null;
		// Any exception while reading the title, such as a titles list shorter than the fragments
		// list or a null list, falls back to the superclass title for that position.
		try {
			title = titles.get(position);
		}catch (Exception ignored){
			title = super.getPageTitle(position);
		}
		return title;
	}

}
