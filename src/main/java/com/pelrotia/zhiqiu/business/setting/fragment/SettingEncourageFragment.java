/*
 * Settings screen that inflates the same preference resource as the account screen and declares no
 * presenter type argument.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

public class SettingEncourageFragment extends BasePreferenceFragment {
    @Override
    public int getResId() {
        return 2132082688;
    }

    @Override
    public int titleId() {
        return 2131886283;
    }

}
