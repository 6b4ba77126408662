/*
 * Notification settings screen whose switches load from and save to the same config presenter used
 * by the privacy, storage and watermark screens. When loading starts, getInfo is called and the
 * presenter answers through showPrivacyConfig, which turns each 0/1 field into a switch state. A
 * tap on any switch sends that switch's key with 1 or 0 to presenter.set, so each switch key
 * matches a field of the config entity.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingPrivacyPagePresenter;

import app.setting.community.view.PrivacyConfigView;

public class SettingNotifyFragment extends BasePreferenceFragment<SettingPrivacyPagePresenter> implements PrivacyConfigView {

    @Override
    public int getResId() {
        return R.xml.setting_push_page;
    }

    @Override
    public int titleId() {
        return R.string.notify;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference instanceof SwitchPreferenceCompat) {
            // By the time the tree-click callback runs, the switch has already toggled, so
            // isChecked is the new state; true becomes 1 and false becomes 0.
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
        // Only a value of exactly 1 turns a switch on; 0 or any other number, such as 2, leaves it
        // off.
        bingSwitch("notifyLikeMark", data.getNotifyLikeMark() == 1);
        bingSwitch("notifyComment", data.getNotifyComment() == 1);
        bingSwitch("notifyFollow", data.getNotifyFollow() == 1);
        bingSwitch("notifyAt", data.getNotifyAt() == 1);
        bingSwitch("notifyIm", data.getNotifyIm() == 1);
        bingSwitch("notifyFollowUpdate", data.getNotifyFollowUpdate() == 1);
        bingSwitch("notifyRecommend", data.getNotifyRecommend() == 1);
        bingSwitch("beInterestedPaperBallNotify", data.getBeInterestedPaperBallNotify() == 1);
    }

}
