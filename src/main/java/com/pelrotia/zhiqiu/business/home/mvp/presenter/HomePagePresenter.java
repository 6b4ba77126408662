/*
 * Backs the home tab container. It fetches the points-mall red dot count and hands it to the view,
 * and it finds the follow and study room fragments, with their positions, among the pager
 * adapter's fragments.
 */
package com.pelrotia.zhiqiu.business.home.mvp.presenter;

import android.util.Pair;

import com.pelrotia.zhiqiu.business.home.ui.HomeFollowFragment;
import com.pelrotia.zhiqiu.business.home.ui.HomeStudyRoomNewStyleFragment;
import com.pelrotia.zhiqiu.common.entity.RedPointCountEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import ui.profile.TabSelectView;
import app.net.config.callback.ResponseCallback;
import app.emoji.RedPointCountLoader;
import app.core.pager.ViewPagerAdapter;
import app.list.presenter.BasePresenter;

import java.util.List;

public class HomePagePresenter extends BasePresenter<TabSelectView> {

    /**
     * 查询积分商城的红点数
     */
    public void checkMallRedPointCount() {
        // Only the success callback is handled here.
        RedPointCountLoader.SingletonHolder.INSTANCE.fetchRedPointCount(new ResponseCallback<ResponseData<RedPointCountEntity>>() {
            @Override
            public void onSucceed(ResponseData<RedPointCountEntity> result) {
                // The view may have detached before the response arrived.
                if (result == null || result.getData() == null || view == null) {
                    return;
                }

                RedPointCountEntity data = result.getData();
                view.onTabSelected(data.getPointsMall());
            }
        });
    }

    /**
     * Returns the first match's index and instance. It returns null when the pager holds no follow
     * fragment, so callers must check.
     */
    public Pair<Integer, HomeFollowFragment> getFollowFragmentAndIndex(ViewPagerAdapter viewPagerAdapter) {
        List<BaseViewPagerFragment<?, ?>> fragments = viewPagerAdapter.fragments;
        for (int i = 0; i < fragments.size(); i++) {
            BaseViewPagerFragment fragment = fragments.get(i);
            if (fragment instanceof HomeFollowFragment) {
                return new Pair<>(i, (HomeFollowFragment) fragment);
            }
        }
        return null;
    }


    /**
     * Works the same way as getFollowFragmentAndIndex, returning null when no study room fragment
     * is present.
     */
    public Pair<Integer, HomeStudyRoomNewStyleFragment> getStudyRoomFragmentAndIndex(ViewPagerAdapter viewPagerAdapter) {
        List<BaseViewPagerFragment<?, ?>> fragments = viewPagerAdapter.fragments;
        for (int i = 0; i < fragments.size(); i++) {
            BaseViewPagerFragment fragment = fragments.get(i);
            if (fragment instanceof HomeStudyRoomNewStyleFragment) {
                return new Pair<>(i, (HomeStudyRoomNewStyleFragment) fragment);
            }
        }
        return null;
    }


}
