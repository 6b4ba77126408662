/*
 * Serves a ViewPager from a fragment list owned by the caller and stored without copying. Count,
 * pages and titles all index that list, so the caller's edits show after notifyDataSetChanged.
 */
package app.core.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public final List<BaseViewPagerFragment<?, ?>> fragments;

    public ViewPagerAdapter(@NonNull FragmentManager fm, List<BaseViewPagerFragment<?, ?>> syncNotifyFragments) {
        super(fm);
        this.fragments = syncNotifyFragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The base class calls this only when no fragment is cached for this position's default
        // id, which is the position.
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).title();
    }
}
