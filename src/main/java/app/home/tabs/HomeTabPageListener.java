/*
 * Restyles the home tab bar whenever the ViewPager settles on a new page. The selected index is
 * mapped to a HomeTabSort. That value decides whether the follow indicator is shown and whether
 * the throw-ball colour scheme applies to the tab text, the indicator and the frame background.
 */
package app.home.tabs;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.chinatelecom.account.sdk.R;

import app.common.misc.SessionUtils;
import app.ui.util.ViewUtils;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabSort;
import com.pelrotia.zhiqiu.business.home.ui.HomePageFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeThrowBallFragment;

public class HomeTabPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final HomePageFragment homeFragment;

    public HomeTabPageListener(HomePageFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public void onPageSelected(int index) {
        HomeTabSort tabType = HomeTabSort.get(index);
        boolean isFollow = tabType == HomeTabSort.FOLLOW;
        homeFragment.refreshFollowVisibility(false, isFollow);
        homeFragment.binding.tabLayout.setCurrentTab(index);
        homeFragment.binding.tabLayout.setTextSelectColor(ViewUtils.getColor(R.color.black));
        boolean isThrowBall = tabType == HomeTabSort.THROW_BALL;
        // The throw-ball scheme also requires a non-empty session uid. With no uid, the default
        // colours are used even on that tab.
        isThrowBall = isThrowBall && !SessionUtils.isUidEmpty();
        homeFragment.binding.tabLayout.setTextUnselectColor(isThrowBall
                ? ViewUtils.getColor(R.color.color_50)
                : ViewUtils.getColor(R.color.color_190));
        homeFragment.binding.tabLayout.setIndicatorColor(isThrowBall
                ? ViewUtils.getColor(R.color.throw_ball_indicator)
                : ViewUtils.getColor(R.color.canary_yellow));
        homeFragment.binding.frameLayout.setBackgroundColor(isThrowBall
                ? ViewUtils.getColor(R.color.throw_ball_bg)
                : ViewUtils.getColor(R.color.white));
        // When the current inner page is a HomeThrowBallFragment, selecting its tab also triggers
        // doubleClickTabRefresh on it.
        Fragment inner = homeFragment.getCurrentFragment();
        if (inner instanceof HomeThrowBallFragment) {
            ((HomeThrowBallFragment) inner).doubleClickTabRefresh();
        }
    }
}
