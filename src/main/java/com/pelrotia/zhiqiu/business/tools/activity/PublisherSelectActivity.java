/*
 * Chooser screen for what to publish: the right container opens media selection, the left
 * container opens the mood screen, and the left image closes the chooser. A guide marker on the
 * right image shows until the mood entry is tapped once. That flag is stored in app config
 * preferences under key_mood_function_guide, defaults to true, and is cleared by onMoodGuideClick.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;

import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;
import app.databinding2.ImagePairBinding4;
import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;

public class PublisherSelectActivity extends BaseActivity {
    public static void launch() {
        ViewUtils.startActivity(PublisherSelectActivity.class);
    }

    @Override
    public boolean useDataBinding() {
        return true;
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
        return R.layout.activity_publisher_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setStatusBarColor(getWindow(), ViewUtils.getColor(R.color.app_1b2429), false);
        AppConfigCache configCache = SessionUtils.getConfig().getAppConfigCache();
        // The binding comes from DataBindingUtil.setContentView using the same layout id.
        ImagePairBinding4 binding = DataBindingUtil.setContentView(this, getLayoutId());
        ViewUtils.setClickListener(binding.leftImage, v -> ViewUtils.finishActivity(this));
        ViewUtils.setClickListener(binding.rightContainer, v -> MediaSelectContainerActivity.launch());
        ViewUtils.setClickListener(binding.leftContainer, v -> onMoodGuideClick(binding, configCache, v));
        // With no stored value the default true shows the marker, so a first launch always shows
        // it.
        boolean show = configCache.preferences.getBoolean("key_mood_function_guide", true);
        binding.rightImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The marker is hidden at once and the flag is written false with apply, so later launches
     * keep it hidden.
     */
    public static void onMoodGuideClick(ImagePairBinding4 binding, AppConfigCache configCache, View view) {
        TodayMoodSelectActivity.launch();
        binding.rightImage.setVisibility(View.GONE);
        configCache.preferences.edit().putBoolean("key_mood_function_guide", false).apply();
    }

    /**
     * Nothing to load; the screen is static.
     */
    @Override
    public void startLoadData() {

    }
}
