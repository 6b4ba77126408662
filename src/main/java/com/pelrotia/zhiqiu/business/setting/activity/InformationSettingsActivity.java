/*
 * Profile information settings screen. It shows SettingEditInformationFragment below the title bar
 * and loads the user's current avatar from the session into an image view. Tapping that image goes
 * through onAvatarClick, which starts avatar selection through CropAvatarActivity. Its own layout
 * replaces the base frame layout.
 */
package com.pelrotia.zhiqiu.business.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;
import com.pelrotia.zhiqiu.business.setting.fragment.SettingEditInformationFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.avatar.upload.AvatarUploader;
import app.aspect.SingleClick;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.ImageFrameTitleBinding;
import app.common.misc.SessionUtils;

public class InformationSettingsActivity extends BaseSettingsActivity<SettingMainPagePresenter, ImageFrameTitleBinding>
        implements View.OnClickListener {
    @Override
    public Fragment firstFragment() {
        return new SettingEditInformationFragment();
    }

    @Override
    public TitleBar getTitleBar() {
        return this.binding.titleBar;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.information_settings);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Every click this listener receives is routed to onAvatarClick, which ignores views other
        // than the avatar.
        onAvatarClick(this, view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the first fragment and title bar are already set up. The
        // avatar comes from the session's user info.
        ImageLoader.loadImage(SessionUtils.getUserInfo().getAvatar(), binding.image);
        binding.image.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        // The layout replaces the base frame layout and must still contain settings_container and
        // the titleBar that the base class uses.
        return R.layout.activity_settings_information;
    }

    public static void launch() {
        ViewUtils.startActivityNoExtras(InformationSettingsActivity.class);
    }

    /**
     * 点击头像弹框效果
     *
     * @param view
     */
    public static final void onAvatarClick(InformationSettingsActivity activity, View view) {
        // Only a click on the avatar image itself continues; any other view returns at once.
        ImageView visitView = activity.binding.image;
        if (view != visitView) {
            return;
        }
        // The uploader is built around the avatar view, and CropAvatarActivity::onImageChosen is
        // passed as the callback for the chosen image.
        CropAvatarActivity.requestSelect(activity,new AvatarUploader(visitView),  CropAvatarActivity::onImageChosen);
    }
}
