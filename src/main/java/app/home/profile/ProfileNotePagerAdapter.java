/*
 * Supplies the note sub-list pages of a user profile to a ViewPager. The constructor either builds
 * four fresh fragments (grid, time, calendar, share) or reuses the ones the FragmentManager
 * already holds. getItem stamps the adapter's uid onto each page as it is handed out, so every
 * page lists the same user's notes.
 */
package app.home.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseNoteSubListFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNoteSubCalendarFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNoteSubGridFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNoteSubShareFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileNoteSubTimeFragment;

import java.util.List;

public class ProfileNotePagerAdapter extends FragmentPagerAdapter {

    public String uid;
    public BaseNoteSubListFragment<?, ?>[] fragments;

    public ProfileNotePagerAdapter(@NonNull FragmentManager fm, String uid) {
        super(fm);
        this.uid = uid;
        List<Fragment> fragmentManages = fm.getFragments();
        // An empty manager means nothing was created yet. Otherwise the pages it already holds are
        // reused in the manager's own order instead of adding duplicates.
        if (fragmentManages.isEmpty()) {
            fragments = new BaseNoteSubListFragment[]{
                    new ProfileNoteSubGridFragment(),
                    new ProfileNoteSubTimeFragment(),
                    new ProfileNoteSubCalendarFragment(),
                    new ProfileNoteSubShareFragment()
            };
        } else {
            fragments = fragmentManages.toArray(new BaseNoteSubListFragment[0]);
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int index) {
        BaseNoteSubListFragment<?, ?> item = fragments[index];
        // uid is assigned on each fetch rather than in the constructor, so the value current at
        // fetch time is the one the page receives.
        item.uid = this.uid;
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].title();
    }
}
