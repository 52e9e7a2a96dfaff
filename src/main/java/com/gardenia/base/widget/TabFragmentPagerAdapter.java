/*
 * Supplies a fixed list of fragments, with optional titles, to a ViewPager through
 * FragmentPagerAdapter. As each page is instantiated, its fragment's tag is recorded by position.
 * getItemPosition answers from that record: a fragment whose tag was recorded keeps its place, and
 * any other is reported as gone. Because destroyItem is empty, fragments stay attached once
 * created.
 */
package com.gardenia.base.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager mFragmentManager;
    private List<Fragment> mFragments;
    private List<String> mTitles;
    /**
     * Position-to-tag record filled by instantiateItem. An entry is overwritten when its position
     * is instantiated again, and no entry is ever removed.
     */
    private SparseArray<String> tags = new SparseArray<>();

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.mFragmentManager = fragmentManager;
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    public TabFragmentPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        this(fragmentManager, fragments, null);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The base adapter looks up fragments it has already added by this id, so the id follows
        // the fragment object, not its position.
        return mFragments.get(position).hashCode();
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        Fragment fragment = (Fragment) object;
        if (tags.indexOfValue(fragment.getTag()) > -1) {
            return POSITION_UNCHANGED;
        }
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With titles, that list must be at least as long as the fragment list, or this get
        // throws.
        return mTitles == null ? super.getPageTitle(position) : mTitles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String tag = fragment.getTag();
        if (tag == null) {
            // Fragments without a tag are recorded under their class name instead.
            tag = fragment.getClass().getName();
        }
        tags.put(position, tag);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages are kept; fragments are never removed here.
    }
}
