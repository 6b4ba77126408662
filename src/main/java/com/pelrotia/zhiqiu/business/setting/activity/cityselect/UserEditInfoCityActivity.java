/*
 * Lists the cities of one province so the user can choose an area for their profile. launch()
 * serialises the province to JSON in the extras and starts this screen for a result with request
 * code 12292. onCreate parses the province back, titles the page with its name and hands its city
 * list to the presenter.
 */
package com.pelrotia.zhiqiu.business.setting.activity.cityselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.entity.UserAreaDataEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.UserReeditPresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.setting.community.view.ActivityProvider;
import app.ui.util.ViewUtils;

import app.framework.toolkit.util.json.codec.JsonUtils;

public class UserEditInfoCityActivity extends BaseSimpleListActivity<UserReeditPresenter> implements ActivityProvider {

    public static void launch(Activity activity, UserAreaDataEntity.Province province) {
        Bundle extras = new Bundle();
        extras.putString("key_user_select_province_data", JsonUtils.toJson(province));
        ViewUtils.startActivityInternal(activity, extras, UserEditInfoCityActivity.class, 12292);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load-more is off because the province passed in already holds the whole city list.
        setCanLoadMore(false);

        Intent intent = getIntent();
        String cityProvinceData = intent.getStringExtra("key_user_select_province_data");
        // The parsed province is used without a null check, so this screen must be started through
        // launch(), which always puts the extra.
        UserAreaDataEntity.Province province = JsonUtils.fromJson(cityProvinceData, UserAreaDataEntity.Province.class);

        binding.titleBar.titleView.setText(province.getName());
        presenter.bindCityListDataModel(province.getCity());
    }

    @Override
    public int getTitleResId() {
        return R.string.user_edit_title;
    }

    //******************************************************************************
    // implements
    //******************************************************************************
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * The title-bar callbacks required by the interface do nothing on this page.
     */
    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    @Override
    public void onFloatingButtonClick(View v) {
    }
}
