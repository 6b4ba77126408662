/*
 * Lists provinces for the profile area choice. The provinces come from a JSON array passed by
 * launch(); if none usable is found, the presenter is asked to load data starting at 0. It is
 * started for a result with request code 12293, the same code the country list uses. It forwards
 * any returned result Intent to its caller as RESULT_OK before finishing, so a choice made on a
 * later screen flows back up the chain.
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
import app.json.GsonUtils;
import app.ui.util.ViewUtils;

import java.lang.reflect.Type;
import java.util.List;

public class UserEditInfoProvinceActivity extends BaseSimpleListActivity<UserReeditPresenter> implements ActivityProvider {

        public static void launch(Activity activity, List<UserAreaDataEntity.Province> provinceList) {
            Bundle extras = new Bundle();
            // A null list leaves the extra unset, so onCreate reads null for it.
            if (provinceList != null) {
                // The key is the same one the country screen uses, but here the value holds
                // provinces.
                extras.putString("key_other_country_data", GsonUtils.toJson(provinceList));
            }
            ViewUtils.startActivityInternal(activity, extras, UserEditInfoProvinceActivity.class, 12293);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a null Intent stops the forwarding; requestCode and resultCode are not checked.
            if (data == null) {
                return;
            }
            setResult(RESULT_OK, data);
            finish();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setCanLoadMore(false);

            // 省市列表
            String json = getIntent().getStringExtra("key_other_country_data");
            Type type = new TypeToken<List<UserAreaDataEntity.Province>>() {}.getType();
            List<UserAreaDataEntity.Province> provinceList = GsonUtils.fromJsonType(json, type);
            // A non-empty list passed in is shown directly; a missing, empty or unparsable one
            // falls through to the presenter's own load.
            if (provinceList != null && provinceList.size() > 0) {
                presenter.bindOtherCountryProvinceDataModel(provinceList);
            } else {
                presenter.loadData(0);
            }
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
         * These title-bar callbacks from the interface have no action on this page.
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
