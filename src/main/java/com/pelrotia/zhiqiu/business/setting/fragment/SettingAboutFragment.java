/*
 * Shows the about-screen preferences and, when one of four legal and policy rows is clicked, opens
 * a web page titled with a string resource.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;

import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;

import app.core.AppConfig;
import app.ui.util.ViewUtils;

public class SettingAboutFragment extends BasePreferenceFragment<SettingMainPagePresenter> {

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // Keys outside these four cases fall through without action, and every click still reaches
        // the superclass handler below.
        switch (preference.getKey()) {
            case "community_norms":
                ViewUtils.openWebPage(AppConfig.communityRulesUrl, ViewUtils.getString(2131886255));
                break;
            case "terms_of_service":
                ViewUtils.openWebPage(AppConfig.userAgreementUrl, ViewUtils.getString(2131886616));
                break;
            case "privacy_agreement":
                ViewUtils.openWebPage(AppConfig.privacyUrl, ViewUtils.getString(2131886550));
                break;
            case "teenager_privacy_agreement":
                ViewUtils.openWebPage(AppConfig.teenagersRulesUrl, ViewUtils.getString(2131886615));
                break;
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public int getResId() {
        return 2132082696;
    }

    @Override
    public int titleId() {
        return 2131886138;
    }

    /**
     * Adds nothing beyond the base onCreate, which inflates the rows and initialises the
     * SettingMainPagePresenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
