package app.wallet.transfer.pager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a caller-filled fragment list; titles come from each fragment.
 */
public class TransferPagerAdapter extends FragmentPagerAdapter {

    public List<BaseMVPFragment<?, ?>> fragments;

    public TransferPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
        // Starts empty; callers add fragments before the pager is attached.
        fragments = new ArrayList<>();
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

    @Override
    public long getItemId(int position) {
        // The tag is built from this id, so each fragment keeps one id and an earlier fragment
        // is found again; a replaced fragment gets a new id and getItem is asked again.
        return System.identityHashCode(fragments.get(position));
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).title();
    }
}
