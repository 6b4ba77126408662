/*
 * Watermark settings screen with two linked switches backed by the shared config presenter: one
 * allows others to download pictures, the other adds a watermark to downloaded pictures. The
 * watermark switch is shown only while the download switch is on, both when the config first loads
 * in showPrivacyConfig and each time the download switch is tapped. Every switch tap also sends
 * its key with 1 or 0 to presenter.set.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingPrivacyPagePresenter;

import app.setting.community.view.PrivacyConfigView;

public class SettingWatermarkFragment extends BasePreferenceFragment<SettingPrivacyPagePresenter> implements PrivacyConfigView {

    @Override
    public int getResId() {
        return R.xml.setting_watermark_page;
    }

    @Override
    public int titleId() {
        return R.string.watermark_manage;
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (preference instanceof SwitchPreferenceCompat) {
            // The visibility is updated locally at once from the download switch's new checked
            // state, without waiting for the presenter.
            if ("allowOtherDownloadPicture".equals(preference.getKey())) {
                setVisible("downloadPictureAddWatermark", ((SwitchPreferenceCompat) preference).isChecked());
            }
            // The tapped switch is saved even when hiding the watermark switch, and the hidden
            // switch keeps its own stored value.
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
        bingSwitch("allowOtherDownloadPicture", data.getAllowOtherDownloadPicture() == 1);
        bingSwitch("downloadPictureAddWatermark", data.getDownloadPictureAddWatermark() == 1);
        // The same visibility rule is applied on load: a download value of 1 shows the watermark
        // switch, and any other value hides it.
        setVisible("downloadPictureAddWatermark", data.getAllowOtherDownloadPicture() == 1);
    }

}
