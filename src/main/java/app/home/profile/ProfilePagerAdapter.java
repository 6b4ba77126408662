/*
 * Builds the tab pages of a user profile for a ViewPager. Which tabs exist depends on whose
 * profile it is: the viewer's own profile and a profile with canMyWon true each get four tabs, and
 * any other profile gets three, with no study-record tab. Hidden-list flags from SimpleUserInfo
 * are passed to setUserVisible on the community and mark tabs before the pages are shown, and
 * getItem gives each page the profile's uid.
 */
package app.home.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileCommunityPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileMarkPagePresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseProfileListFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileCommunityFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileFeelingNotesFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileMarkFragment;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.ProfileStudyRecordFragment;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.util.List;

import app.databinding2.CommonRecyclerListBinding;
import app.databinding2.PlainRecyclerBinding2;

public class ProfilePagerAdapter extends FragmentPagerAdapter {

    public String uid;
    public BaseProfileListFragment<?, ?>[] fragments;

    public ProfilePagerAdapter(@NonNull FragmentManager fm, SimpleUserInfo userInfo, boolean canMyWon) {
        super(fm);
        uid = userInfo.getUid();
        List<Fragment> emptyList = fm.getFragments();
        // If the FragmentManager already holds fragments, they become the pages, so the branches
        // below run only when it holds none.
        if (emptyList.isEmpty()) {
            // The self check comes first, so canMyWon is ignored on the viewer's own profile. In
            // this branch only the mark tab receives a hidden flag, and the community tab keeps
            // its default.
            if (app.ui.util.ViewUtils.isSelfUid(uid)) {
                fragments = new BaseProfileListFragment[4];
                fragments[0] = new ProfileFeelingNotesFragment();
                fragments[1] = new ProfileCommunityFragment();
                fragments[2] = new ProfileStudyRecordFragment();
                BaseProfileListFragment<ProfileMarkPagePresenter, PlainRecyclerBinding2> markFragment = new ProfileMarkFragment();
                markFragment.setUserVisible(userInfo.isHiddenMarkList());
                fragments[3] = markFragment;
            } else if (canMyWon) {
                fragments = new BaseProfileListFragment[4];

                fragments[0] = new ProfileFeelingNotesFragment();

                BaseProfileListFragment<ProfileCommunityPagePresenter, CommonRecyclerListBinding> fragment = new ProfileCommunityFragment();
                fragment.setUserVisible(userInfo.isHiddenCommunityList());
                fragments[1] = fragment;

                fragments[2] = new ProfileStudyRecordFragment();

                BaseProfileListFragment<ProfileMarkPagePresenter, PlainRecyclerBinding2> markFragment = new ProfileMarkFragment();
                markFragment.setUserVisible(userInfo.isHiddenMarkList());
                fragments[3] = markFragment;
            } else {
                // For example, another user's profile with canMyWon false yields three pages:
                // feeling notes, community and mark. Index 2 is then the mark tab rather than
                // study records.
                fragments = new BaseProfileListFragment[3];
                fragments[0] = new ProfileFeelingNotesFragment();

                BaseProfileListFragment<ProfileCommunityPagePresenter, CommonRecyclerListBinding> fragment = new ProfileCommunityFragment();
                fragment.setUserVisible(userInfo.isHiddenCommunityList());
                fragments[1] = fragment;

                BaseProfileListFragment<ProfileMarkPagePresenter, PlainRecyclerBinding2> markFragment = new ProfileMarkFragment();
                markFragment.setUserVisible(userInfo.isHiddenMarkList());
                fragments[2] = markFragment;
            }
        } else {
            fragments = emptyList.toArray(new BaseProfileListFragment[0]);
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    @NonNull
    public Fragment getItem(int index) {
        BaseProfileListFragment<?, ?> item = fragments[index];
        // Each fetched page is given the profile uid just before it is returned, so pages reused
        // from the manager get it too.
        item.uid = uid;
        return item;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].title();
    }
}
