package app.core.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic fragment pager; callers fill the list before attaching it.
 */
public class BasePagerAdapter extends FragmentPagerAdapter {

    public List<BaseMVPFragment<?, ?>> fragments;

    public BasePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        // Empty until callers add pages; getCount is then 0.
        fragments = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Position must be below the list size or get throws.
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A stable id per fragment keeps each page's tag, so the cached fragment is found and
        // reattached; a new adapter with new fragments gets new tags, so getItem runs again.
        return System.identityHashCode(fragments.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).title();
    }
}
