/*
 * Shows a location's detail screen. The start entry point puts an address entity into the launch
 * bundle as JSON, and onCreate parses it back and builds two pager tabs of LocationDetailFragment
 * for the same location id, one with the NEW search order and one with the HOT order. The header
 * shows the name, the address and, when fine-location permission is granted, the distance from the
 * current position. Pull-to-refresh reloads only the visible tab through its presenter, and clicks
 * open a navigation picker or the media selection screen for this address.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.PermissionChecker;
import androidx.viewpager.widget.ViewPager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.detail.mvp.fragment.LocationDetailFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.fragment.SelectNavigationDialog;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.LocationDetailPresenter;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.common.doubleflow.mvp.presenter.BaseDoubleFlowPagePresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.search.pager.SearchOrder;
import app.main.module.business.shop.support.TabPagerAdapter;
import app.aspect.SingleClick;
import app.main.core.common.ui.widget.titlebar.TitleBarClickListener;
import app.util.ToastUtils;
import app.util.UiUtils;
import app.framework.toolkit.util.json.codec.JsonUtils;
import app.databinding2.MainTabsBinding2;
import app.common.misc.LocationHelper;

public class LocationDetailActivity extends BaseMVPActivity<LocationDetailPresenter, MainTabsBinding2> implements View.OnClickListener {

    /**
     * Kept so refreshPages can find the fragment at the pager's current index; it is set only once
     * onCreate has a non-null entity.
     */
    public TabPagerAdapter pagerAdapter;
    public AddressInfoEntity addressInfo;

    /**
     * The key "key_entity" must match the one onCreate reads, and the launch goes through the
     * application context held by UiUtils rather than a caller's activity.
     */
    public static void start(AddressInfoEntity addressInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("key_entity", JsonUtils.toJson(addressInfo));
        UiUtils.startActivity(UiUtils.appContext, bundle, LocationDetailActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addressInfo = JsonUtils.fromJson(getIntent().getStringExtra("key_entity"), AddressInfoEntity.class);
        // When parsing yields null, the screen is left without tabs, header text or listeners,
        // since every step below needs the entity.
        if (addressInfo == null) return;
        ViewPager vp = binding.viewPager;
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tab order matters: index 0 is NEW and index 1 is HOT, and refreshPages uses the pager's
        // current item directly as an index into this list.
        LocationDetailFragment newFragment = new LocationDetailFragment();
        newFragment.type = SearchOrder.NEW.value;
        newFragment.id = addressInfo.getId();
        adapter.fragments.add(newFragment);
        LocationDetailFragment hotFragment = new LocationDetailFragment();
        hotFragment.type = SearchOrder.HOT.value;
        hotFragment.id = addressInfo.getId();
        adapter.fragments.add(hotFragment);
        vp.setAdapter(adapter);
        pagerAdapter = adapter;
        binding.tabLayout.setViewPager(binding.viewPager);
        binding.tabLayout.onPageSelected(0);

        binding.titleBar.titleView.setText(addressInfo.getName());
        binding.titleBar.setOnTitleBarListener(new TitleBarClickListener() {
            @Override
            public void onLeftClick(View view) {
                UiUtils.finishActivity(LocationDetailActivity.this);
            }
        });

        binding.subtitleText.setText(addressInfo.getAddress());
        boolean canOpenLocation = PermissionChecker.checkSelfPermission(UiUtils.appContext, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
        // Without the permission the distance line is hidden rather than left blank. With it, the
        // text is filled when LocationHelper hands a location to the callback, and the distance is
        // measured against the entity's parsed latitude and longitude.
        if (canOpenLocation) {
            binding.titleText.setVisibility(View.VISIBLE);
            LocationHelper.getInstance().getLocation(expandLocationInfo -> binding.titleText.setText(String.format("距现在位置%s", LocationHelper.calculateDistance(expandLocationInfo.getLatitude(), expandLocationInfo.getLongitude(), addressInfo.parsLat(), addressInfo.parsLng()))));
        } else {
            binding.titleText.setVisibility(View.GONE);
        }

        binding.tabContainer.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);
        // pull-to-refresh only works while the app bar is fully expanded
        binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // AppBarLayout reports 0 when fully expanded and negative offsets as it collapses, so
            // any upward scroll turns refresh off.
            if (0 <= verticalOffset) {
                binding.refreshLayout.setEnabled(true);
            } else {
                binding.refreshLayout.setEnabled(false);
            }
        });
        binding.refreshLayout.setOnRefreshListener(() -> refreshPages());
    }

    public void refreshPages() {
        // The cast holds because each page is a LocationDetailFragment whose presenter is a
        // LocationDetailPresenter, which extends BaseDoubleFlowPagePresenter. The spinner is
        // hidden right after refresh() returns, without waiting on any callback from it.
        int currentItem = binding.viewPager.getCurrentItem();
        ((BaseDoubleFlowPagePresenter) pagerAdapter.fragments.get(currentItem).presenter).refresh();
        binding.refreshLayout.setRefreshing(false);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v == binding.tabContainer) {
            // The picker opens if at least one of the two map packages is installed, and the
            // dialog then hides the row of any app that is missing; with neither installed, a
            // toast is shown and no dialog opens.
            if (UiUtils.isAppInstalled("com.baidu.BaiduMap") ||
                    UiUtils.isAppInstalled("com.autonavi.minimap")
            ) {
                SelectNavigationDialog selectNavigationDialog = new SelectNavigationDialog();
                selectNavigationDialog.addressInfo = addressInfo;
                selectNavigationDialog.show(getSupportFragmentManager(), "dialog");
            } else {
                ToastUtils.show(R.string.location_no_find);
                return;
            }
        }
        if (v == binding.backImage) {
            // Passes the same entity on to the media selection screen.
            MediaSelectContainerActivity.startWithAddress(addressInfo);
        }
    }
}
