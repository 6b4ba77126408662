/*
 * Shows the signed-in user's own profile by reusing BaseUserProfileFragment with the uid taken
 * from the session. It supplies the header icons for the scrolled-to-top and scrolled states. The
 * left button opens the host activity's navigation drawer.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.UserProfilePagePresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseUserProfileFragment;

import app.common.misc.SessionUtils;

public class HomeMineFragment extends BaseUserProfileFragment<UserProfilePagePresenter> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The uid comes from the session and is assigned after super.onCreate has returned.
        uid = SessionUtils.getUid2();
    }

    @Override
    public int getHeaderTextColor(boolean scrollTop) {
        // Returns a mipmap icon id: the black more icon when scrollTop is true and the white one
        // otherwise.
        return scrollTop ? R.mipmap.icon_more_user_black : R.mipmap.icon_user_more_white;
    }

    @Override
    public int getHeaderTintColor(boolean scrollTop) {
        // Likewise returns a share icon id, black at the top and white otherwise.
        return scrollTop ? R.mipmap.icon_title_share_black : R.mipmap.icon_title_share_white;
    }

    @Override
    public void onLeftClick(View v) {
        FragmentActivity activity = getActivity();
        // Does nothing unless hosted by HomeBottomTabActivity. The draft count and invitation-code
        // visibility are refreshed before the drawer opens, so it shows current values.
        if (activity instanceof HomeBottomTabActivity) {
            HomeBottomTabActivity drawerActivity = (HomeBottomTabActivity) activity;
            drawerActivity.presenter.bindDraftBoxCount(drawerActivity.binding.navigationView);
            drawerActivity.presenter.handleInvitationCodeVisible(drawerActivity.binding.navigationView);
            drawerActivity.binding.drawer.openDrawer(drawerActivity.binding.navigationView);
        }
    }
}
