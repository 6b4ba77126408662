/*
 * Presents a bottom sheet listing the installed map apps. Tapping one opens that app's navigation
 * to the address, and every click closes the sheet.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.fragment;

import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.SelectNavigationPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.aspect.SingleClick;
import app.util.UiUtils;
import app.main.core.databinding.DialogFragmentSelectNavsBinding;
import app.common.misc.LocationHelper;

public class SelectNavigationDialog extends BaseFullBottomSheetFragment<SelectNavigationPresenter, DialogFragmentSelectNavsBinding> implements View.OnClickListener {
    /**
     * Must be set before show(), because onClick reads its coordinates and name.
     */
    public AddressInfoEntity addressInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_fragment_select_navs;
    }

    @Override
    public void initView() {
        // only offer the map apps that are installed
        binding.baiduMapText.setVisibility(UiUtils.isAppInstalled("com.baidu.BaiduMap") ? View.VISIBLE : View.GONE);
        binding.amapText.setVisibility(UiUtils.isAppInstalled("com.autonavi.minimap") ? View.VISIBLE : View.GONE);
        binding.baiduMapText.setOnClickListener(this);
        binding.amapText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
    }


    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.baiduMapText) {
            // Coordinates come from the entity's parsed latitude and longitude, with the name as
            // the destination label.
            LocationHelper.openBaiduMap(addressInfo.parsLat(), addressInfo.parsLng(), addressInfo.getName());
        } else if (view == binding.amapText) {
            LocationHelper.openAmap(addressInfo.parsLat(), addressInfo.parsLng(), addressInfo.getName());
        }
        // Runs for the cancel row too, so any of the three rows dismisses the sheet.
        dismiss();
    }
}
