/*
 * Shows area choices for countries outside the default list, taking its data from a JSON array of
 * countries passed by launch(). With several countries it lists the countries. With exactly one it
 * skips that level, lists that country's provinces and uses the country name as the title. It is
 * started for a result with request code 12293. Any result Intent it receives from a screen it
 * opens is passed straight back to its own caller before it finishes, so a choice made further
 * down the chain reaches the original launcher.
 */
package com.pelrotia.zhiqiu.business.setting.activity.cityselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.entity.UserAreaDataEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.UserReeditPresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.setting.community.view.ActivityProvider;
import app.ui.util.ViewUtils;

import app.framework.toolkit.util.json.codec.JsonUtils;

import java.lang.reflect.Type;
import java.util.List;

public class UserEditInfoCountryActivity extends BaseSimpleListActivity<UserReeditPresenter> implements ActivityProvider {

    public static void launch(Activity activity, List<UserAreaDataEntity.Country> countryList) {
        Bundle extras = new Bundle();
        extras.putString("key_other_country_data", JsonUtils.toJson(countryList));
        ViewUtils.startActivityInternal(activity, extras, UserEditInfoCountryActivity.class, 12293);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither requestCode nor resultCode is checked: any non-null data is forwarded as
        // RESULT_OK, and a null Intent leaves this page open so the user can choose again.
        if(data == null) {
            return;
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanLoadMore(false);

        String json = getIntent().getStringExtra("key_other_country_data");

        // The TypeToken keeps the generic element type, so Gson builds Country objects rather than
        // generic maps.
        Type type = new TypeToken<List<UserAreaDataEntity.Country>>() {}.getType();
        List<UserAreaDataEntity.Country> countryList = JsonUtils.GSON.fromJson(json, type);
        // A missing, empty or unparsable extra leaves the list unbound.
        if (countryList == null || countryList.isEmpty()) {
            return;
        }

        // 多个国家：绑定其它国家的数据模型
        if (countryList.size() > 1) {
            presenter.bindOtherCountryDataModel(countryList);
        }
        // 单个国家：绑定其它国家省市的数据模型
        else {
            // For example, a one-element list holding country X shows X's provinces directly, with
            // no extra tap to pick X.
            UserAreaDataEntity.Country country = countryList.get(0);
            List<UserAreaDataEntity.Province> provinceList = country.getProvince();
            presenter.bindOtherCountryProvinceDataModel(provinceList);
        }
        // The title follows the same branch as above: the fixed other-country string for two or
        // more entries, otherwise the single country's own name.
        binding.titleBar.titleView.setText(countryList.size() > 1 ? ViewUtils.getStringById(R.string.user_edit_other_country) : countryList.get(0).getCountry());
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
