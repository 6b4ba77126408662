package app.core.common.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.common.ui.base.BaseFragment;

import java.util.List;

/**
 * Pager over a fixed list of fragments, each tab titled by the entry at the same index of
 * {@link #titles}. Both lists are kept by reference.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public final List<BaseFragment> fragments;
    public final List<String> titles;

    public TabPagerAdapter(@NonNull FragmentManager fm, @NonNull List<BaseFragment> fragments,
            @NonNull List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /** One id per fragment instance, so a new adapter over new fragments shows them, not the old ones under the same tags. */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }

    /** A missing title shows as no title. */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.size() ? titles.get(position) : null;
    }
}
