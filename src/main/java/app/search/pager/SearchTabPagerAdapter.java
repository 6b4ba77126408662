/*
 * Pager that builds its tab fragments by reflection from the class list in a SearchConfig and
 * hands that config to each fragment. Count, pages and titles come from the resulting list, in the
 * config's order.
 */
package app.search.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.business.search.fragment.BaseSearchFragment;

import app.search.ui.SearchLauncher.SearchConfig;

import java.util.ArrayList;
import java.util.List;

public class SearchTabPagerAdapter extends FragmentPagerAdapter {
    public List<BaseSearchFragment<?, ?>> fragments = new ArrayList<>();
    
    public SearchTabPagerAdapter(@NonNull FragmentManager fm, SearchConfig config) {
        super(fm);
        for (Class<?> clazz : config.fragmentClasses) {
            try {
                // newInstance needs an accessible no-argument constructor. A class without one
                // prints a stack trace and is skipped, and an instance that is not a
                // BaseSearchFragment is dropped without notice. Tabs can therefore be fewer than
                // classes, e.g. three classes with one failing give two tabs.
                // config.fragmentClasses must not be null.
                Object instance = clazz.newInstance();
                if (instance instanceof BaseSearchFragment) {
                    ((BaseSearchFragment) instance).searchConfig = config;
                    fragments.add(((BaseSearchFragment) instance));
                }
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle2();
    }
}
