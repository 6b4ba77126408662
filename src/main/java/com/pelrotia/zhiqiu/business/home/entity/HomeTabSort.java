/*
 * Builds the home page's four tab fragments and chooses which tab opens first. getFragments asks
 * AppStartupController for the app config and passes the result to fillFragments. fillFragments
 * always fills the list in enum order and then hands back an index. That index is 0 when there is
 * no config; otherwise it is the config's one-based getHomePageTopSortV2 value converted through
 * get.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.business.home.ui.HomeFindFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeFollowFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeStudyRoomNewStyleFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeThrowBallFragment;
import com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import app.home.bind.AppStartupController;
import app.core.BiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页 页面 tab 的顺序
 */
public enum HomeTabSort {
    THROW_BALL,
    STUDY_ROOM,
    FIND,
    FOLLOW,
    ;

    public static void fillFragments(List<BaseViewPagerFragment<?,?>> fragments, BiCallback<Integer, List<BaseViewPagerFragment<?,?>>> backup, AppConfigInitEntity data) {
        // Clearing first lets the same list be refilled without duplicating fragments.
        fragments.clear();
        if (data == null) {
            fragments.add(new HomeThrowBallFragment());
            fragments.add(new HomeStudyRoomNewStyleFragment());
            fragments.add(new HomeFindFragment());
            fragments.add(new HomeFollowFragment());
            backup.accept(0, fragments);
            return;
        }
        int firstIndex = data.getHomePageTopSortV2();
        fragments.add(new HomeThrowBallFragment());
        fragments.add(new HomeStudyRoomNewStyleFragment());
        fragments.add(new HomeFindFragment());
        fragments.add(new HomeFollowFragment());
        // For example, a value of 2 becomes get(1), which is STUDY_ROOM, so the index is 1; values
        // of 0 or 5 fall outside 0..3 and give FIND, index 2.
        backup.accept(get(firstIndex - 1).ordinal(), fragments);
    }

    /**
     * Returns the constant whose ordinal equals the argument, or FIND for any value outside the
     * range of ordinals.
     */
    public static HomeTabSort get(int ordinal) {
        for (HomeTabSort sort: values()) {
            if (ordinal == sort.ordinal()) {
                return sort;
            }
        }
        return FIND;
    }

    public static void getFragments(BiCallback<Integer, List<BaseViewPagerFragment<?,?>>> callback) {
        List<BaseViewPagerFragment<?,?>> fragments = new ArrayList<>();
        new AppStartupController().fetchAppConfig((data) -> fillFragments(fragments, callback, data));
    }
}
