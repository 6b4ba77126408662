/*
 * Builds the pages of a detail pager from DetailParams. The constructor creates each listed class
 * through its no-arg constructor. Detail fragments get the shared entity, source, tag and offset
 * callback, and location fragments also get the address. The resulting list then backs the count,
 * items, titles and right-menu dispatch.
 */
package app.detail.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.location.LocationBaseDetailFragment;

import app.core.SingleCallback;
import app.detail.DetailLauncher;

import java.util.ArrayList;
import java.util.List;

public class DetailPagerAdapter extends FragmentPagerAdapter {

    public List<BaseMVPFragment<?, ?>> fragments = new ArrayList<>();

    public DetailPagerAdapter(@NonNull FragmentManager fm, DetailLauncher.DetailParams params, SingleCallback<Float> callback) {
        super(fm);
        // Classes that fail to instantiate are logged and skipped, so positions count only created
        // fragments: with three classes and the second failing, the third sits at position 1.
        for (Class<?> cls : params.fragmentClasses) {
            try {
                Object o = cls.newInstance();
                if (o instanceof BaseDetailFragment) {
                    ((BaseDetailFragment) o).detailEntity = params.baseEntity;
                    ((BaseDetailFragment) o).sourceId = params.source;
                    ((BaseDetailFragment) o).pageTag = params.fragmentTag;
                    ((BaseDetailFragment) o).offsetListener = callback;
                }
                // Each created object must be a BaseMVPFragment; any other type throws
                // ClassCastException, which the catch below does not handle.
                fragments.add((BaseMVPFragment<?, ?>) o);

                if (o instanceof LocationBaseDetailFragment) {
                    ((LocationBaseDetailFragment) o).addressInfo = params.addressInfo;
                }

            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    public void dispatchRightMenuClick(int pos, RightMenuType menuType) {
        // pos must be a valid index into fragments, otherwise get throws.
        fragments.get(pos).onRightMenuClicked(menuType);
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
        return fragments.get(position).title();
    }

}
