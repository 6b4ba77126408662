/*
 * Profile fragment variant. Its left header action resets the global app state and finishes the
 * host activity, and it hides the header layout once the base class has set up the action buttons.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.UserProfilePagePresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.main.core.state.manager.AppStateManager;

public class MainPageFragment extends BaseUserProfileFragment<UserProfilePagePresenter> {

    @Override
    public void onLeftClick(View v) {
        AppStateManager.getInstance().reset();
        // getActivity returns null when the fragment is detached; finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setupActionButtons(SimpleUserInfo userInfo) {
        super.setupActionButtons(userInfo);

        // Applied after super, so this visibility is what remains after the base setup.
        binding.headerIncluded.headerLayout.setVisibility(View.GONE);
    }

    @Override
    public int getHeaderTextColor(boolean dark) {
        // Returns mipmap icon ids, the back icon here and the share icon below, in the black
        // variant when dark is true.
        return dark ? R.mipmap.icon_back_black : R.mipmap.icon_back_white;
    }

    @Override
    public int getHeaderTintColor(boolean dark) {
        return dark ? R.mipmap.icon_title_share_black : R.mipmap.icon_title_share_white;
    }

}
