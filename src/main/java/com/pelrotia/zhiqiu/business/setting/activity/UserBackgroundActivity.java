/*
 * Shows the user's current profile background and lets them replace it. On creation it reads the
 * background id from the session's user info and shows a placeholder drawable when the id is
 * empty, or a thumbnail otherwise. Tapping the container closes the page. Tapping the text starts
 * image selection, sends the first chosen item to the background crop screen, and routes the crop
 * result to AvatarUploadCallback, which uploads the image, saves it to the profile and closes this
 * page.
 */
package com.pelrotia.zhiqiu.business.setting.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.crop.cut.ui.CropAvatarActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingBackgroundPagePresenter;

import app.databinding2.ImageRelativeBinding2;
import app.aspect.SingleClick;
import app.image.ImageLoader;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.common.misc.SessionUtils;
import app.lib.text.EmptyUtils;

public class UserBackgroundActivity extends BaseMVPActivity<SettingBackgroundPagePresenter, ImageRelativeBinding2> implements View.OnClickListener {

    public static void launch() {
        // Started without extras because the current background is read from the session, not
        // passed in.
        ViewUtils.startActivityNoExtras(UserBackgroundActivity.class);
    }

    @Override
    public EnterAnimation activityAnimIN() {
        return EnterAnimation.FADE_IN;
    }

    @Override
    public ExitAnimation activityAnimOUT() {
        return ExitAnimation.FADE_OUT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.image_relative2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imageId = SessionUtils.getUserInfo().getBackground();
        if (EmptyUtils.isEmpty(imageId)) {
            binding.icon.setImageResource(R.drawable.ic_setting_user_bg_empty);
        } else {
            ImageLoader.loadThumbnail(imageId, binding.icon);
        }
        binding.container.setOnClickListener(this);
        binding.text.setOnClickListener(this);
    }

    //*****************************************************************
    // 点击事件
    //*****************************************************************
    @SingleClick
    @Override
    public void onClick(View v) {
        if(v == binding.container) {
            ViewUtils.finishSafely(this);
        } else if(v == binding.text) {
            // The callback gets this activity so it can close the page once the upload has
            // started.
            CropAvatarActivity.requestSelect(this, new AvatarUploadCallback(this), (activity, originList, resultList) -> {
                // Only the first selected item is cropped; any further entries in resultList are
                // ignored.
                String targetUrlPath = resultList.get(0);
                CropAvatarActivity.startCropAsBackground(activity, targetUrlPath);
            });
        }
    }
}
