/*
 * Serves a tabbed pager from a caller-filled list of fragments. Count, page and tab title are all
 * read from that list by position, and each fragment's own title supplies its tab label.
 */
package app.main.module.business.shop.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Filled by the caller; every position the pager passes must lie within its size, or the list
     * lookups throw.
     */
    public List<BaseMVPFragment<?, ?>> fragments;

    public TabPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        this.fragments = new ArrayList<>();
    }

    @Override public int getCount() {
        return fragments.size();
    }

    @NonNull @Override public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** One id per fragment instance, so the pager finds the fragments of this list, not restored ones under the same tags. */
    @Override public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    @Nullable @Override public CharSequence getPageTitle(int position) {
        return fragments.get(position).title();
    }

}
