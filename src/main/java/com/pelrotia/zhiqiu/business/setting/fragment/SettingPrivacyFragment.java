/*
 * Privacy and permission settings screen that loads its switch states from the shared config
 * presenter and saves each toggle back through it. startLoadData calls getInfo, and the
 * presenter's answer arrives in showPrivacyConfig, which maps each 0/1 field onto the switch with
 * the matching key. Taps send the switch key with 1 or 0 to presenter.set, except the black-list
 * row, which opens the block list screen instead.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingPrivacyPagePresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.BlackListActivity;

import app.setting.community.view.PrivacyConfigView;

public class SettingPrivacyFragment extends BasePreferenceFragment<SettingPrivacyPagePresenter> implements PrivacyConfigView {

    @Override
    public int getResId() {
        return R.xml.setting_privacy_page;
    }

    @Override
    public int titleId() {
        return R.string.privacy_permission_manage;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // The black-list key is tested first, so that row always opens its screen and is never
        // sent to the presenter, whatever its preference type.
        if ("black_list".equals(preference.getKey())) {
            BlackListActivity.launch();
        } else if (preference instanceof SwitchPreferenceCompat) {
            // isChecked already holds the post-tap state, so a switch turned on sends 1 and a
            // switch turned off sends 0.
            presenter.set(preference.getKey(), ((SwitchPreferenceCompat) preference).isChecked() ? 1 : 0);
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void startLoadData() {
        presenter.getInfo();
    }

    @Override
    public void showPrivacyConfig(PrivacyConfigEntity data) {
        // A field counts as on only when it equals exactly 1; for example, a privacyHiddenMark of
        // 0 leaves that switch off.
        bingSwitch("privacyAddressBookRec", data.getPrivacyAddressBookRec() == 1);
        bingSwitch("privacyFollowComment", data.getPrivacyFollowComment() == 1);
        bingSwitch("privacyFollowAt", data.getPrivacyFollowAt() == 1);
        bingSwitch("privacyHiddenSameCity", data.getPrivacyHiddenSameCity() == 1);
        bingSwitch("privacyHiddenMark", data.getPrivacyHiddenMark() == 1);
        bingSwitch("privacyHiddenCommunity", data.getPrivacyHiddenCommunity() == 1);
        bingSwitch("privacyClosePersonalizedRecommend", data.getPrivacyClosePersonalizedRecommend() == 1);

    }
}
