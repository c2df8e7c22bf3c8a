/*
 * Serves a ViewPager's pages from two parallel lists: addFragment appends a fragment and its
 * title, getCount reports the number of fragments, and getItem and getPageTitle read both lists at
 * the same index. The two lists must stay the same length.
 */
package app.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    public TabFragmentAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The count comes only from fragments, so titles must have at least as many entries, or
        // getPageTitle fails.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position at or beyond the count throws IndexOutOfBoundsException from ArrayList.get.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Appending to both lists in one call keeps the indexes of fragments and titles aligned.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
