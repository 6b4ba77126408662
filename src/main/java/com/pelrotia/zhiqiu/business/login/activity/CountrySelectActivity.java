/*
 * Country picker that is started for a result. The presenter fills the recycler view with the
 * list, and touching a letter on the side bar scrolls the list to that letter's position. Picking
 * a country returns its code to the caller and closes the page.
 */
package com.pelrotia.zhiqiu.business.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.login.entity.CountryCodeEntity;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.CountrySelectPagePresenter;

import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.RecyclerSideBarBinding;
import app.login.view.CountryCodeCallback;

public class CountrySelectActivity extends BaseMVPActivity<CountrySelectPagePresenter, RecyclerSideBarBinding> implements
        CountryCodeCallback,
        TitleBarListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_country_select_page;
    }

    /**
     * The caller receives the choice in its result handler for the given requestCode, under the
     * extra key_area_code.
     */
    public static void startForResult(Activity activity, int requestCode) {
        ViewUtils.startActivityForResult(activity, CountrySelectActivity.class, null, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setOnTitleBarListener(this);

        presenter.initRecyclerView(binding.recyclerView);

        binding.waveSideBar.setOnTouchLetterChangeListener(letter -> {
            int position = presenter.getPositionByLetter(letter);
            // The presenter returns -1 when no entry matches the letter, and then the list stays
            // where it is.
            if (position != -1) {
                binding.recyclerView.getRecyclerView().scrollToPosition(position);
            }
        });
    }

    @Override
    public void onLeftClick(View view) {
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onCountryCodeSelected(CountryCodeEntity.Bean bean) {
        Intent intent = new Intent();
        // The returned code is the bean's name_cn value with a plus sign in front, so a value X
        // comes back as "+X".
        intent.putExtra("key_area_code", "+" + bean.getName_cn());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onFloatingButtonClick(View view) {

    }
}
