/*
 * Hosts a user's main page by placing a MainPageFragment into the frame layout. The two launchers
 * take a uid and ignore an empty one; launchWithCloseOption also passes a close flag. onCreate
 * builds the fragment only on first creation and copies the uid and the flag into it. Recreated
 * instances keep the fragment restored by the fragment manager.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;

import app.ui.util.ViewUtils;
import app.list.presenter.BasePresenter;

public class UserMainPageActivity extends BaseMVPActivity<BasePresenter<?>, ViewDataBinding> {
    public static void launchWithCloseOption(String uid, boolean closeWhenClickChat) {
        // A null or empty uid starts nothing.
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("uid", uid);
        data.putBoolean("key_close_when_click_chat", closeWhenClickChat);
        ViewUtils.startActivityWithExtras(
            ViewUtils.appContext,
            data,
            UserMainPageActivity.class,
            new int[0]
        );
    }

    /**
     * Leaves out the close flag, so onCreate falls back to false.
     */
    public static void launch(String uid) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("uid", uid);
        ViewUtils.startActivityWithExtras(
            ViewUtils.appContext,
            data,
            UserMainPageActivity.class,
            new int[0]
        );
    }


    @Override
    public boolean fitsSystemWindows() {
        // Turns off system-window fitting so the page's content can extend under the system bars.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_main_page_same_as_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would create a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            String uid = getIntent().getStringExtra("uid");
            boolean closeWhenClickChat = getIntent().getBooleanExtra("key_close_when_click_chat", false);
            BaseUserProfileFragment userProfileFragment = new MainPageFragment();
            userProfileFragment.uid = uid;
            // The close flag is stored in the fragment as chatDisabled.
            userProfileFragment.chatDisabled = closeWhenClickChat;
            transaction.replace(
                R.id.basic_ui_frame_layout, userProfileFragment
            ).commit();
        }
    }
}
