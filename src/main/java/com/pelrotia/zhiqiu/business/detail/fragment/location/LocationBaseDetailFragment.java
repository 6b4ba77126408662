/*
 * Provides the base detail screen for a location. Its header shows the address, a distance label
 * when fine location is granted, and a tap target that opens a navigation choice dialog.
 * addressInfo must be set before the header is added, because addHeadView and the click handlers
 * read it directly. Subclasses supply the title and the per-topic page fragments.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.location;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.base.BaseDetailFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.SelectNavigationDialog;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.LocationNotesDetailPresenter;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.common.misc.LocationHelper;
import app.databinding2.LinearTextBinding3;
import app.core.main.common.utils.DeviceUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;

public abstract class LocationBaseDetailFragment<T extends LocationNotesDetailPresenter> extends BaseDetailFragment<T, LinearTextBinding3> {

    /**
     * Holds the location shown on this screen; it is used by the header text, the distance
     * calculation, header clicks and the navigation dialog.
     */
    public AddressInfoEntity addressInfo;

    @Override
    public int getHeadLayoutId() {
        return R.layout.layout_detail_head_location;
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onHeaderClicked() {
        // Tapping the header opens media selection with this location already attached.
        MediaSelectContainerActivity.startWithAddress(addressInfo);
    }

    @Override
    public void bindHeader() {
    }

    @Override
    public boolean showsFloatingButton() {
        return true;
    }

    @Override
    public void addHeadView() {
        super.addHeadView();
        ViewUtils.setClickListener(headBinding.container, v -> {
            onNavigateClick(v);
        });
        // This calls getAddress on addressInfo, so a null addressInfo fails here.
        headBinding.valueText.setText(addressInfo.getAddress());
        // 判断安卓系统是否授予获取精确位置的权限
        boolean hasFineLocation = PermissionChecker.checkSelfPermission(ViewUtils.appContext,
                Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED;
        // The distance label is shown only when fine location is granted; otherwise it is hidden
        // with GONE and takes no space.
        if (hasFineLocation) {
            headBinding.label.setVisibility(View.VISIBLE);
            // The VdsAgent call reports the same visibility change that was just set on the label.
            VdsAgent.onSetViewVisibility(headBinding.label, View.VISIBLE);
            // The label text is set later in the location callback; until then it keeps its
            // previous text.
            LocationHelper.getInstance().getLocation(loc -> {
                // The distance is calculated from the device's current coordinates to the address
                // coordinates parsed by parsLat and parsLng.
                String format = String.format("距现在位置%s", LocationHelper.calculateDistance(loc.getLatitude(), loc.getLongitude(), addressInfo.parsLat(), addressInfo.parsLng()));
                headBinding.label.setText(format);
            });
        } else {
            headBinding.label.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(headBinding.label, View.GONE);
        }
    }

    public void onNavigateClick(View view) {
        // The two package names checked here are map apps; the dialog only offers navigation if at
        // least one of them is installed.
        boolean baiduInstalled = DeviceUtils.isAppInstalled("com.baidu.BaiduMap");
        boolean autonaviInstalled = DeviceUtils.isAppInstalled("com.autonavi.minimap");
        if (!(baiduInstalled || autonaviInstalled)) {
            //未安装地图应用
            ToastUtils.show(2131887353);
            return;
        }

        // The dialog receives the same addressInfo and is shown in the child fragment manager with
        // the tag dialog.
        SelectNavigationDialog dialog = new SelectNavigationDialog();
        dialog.addressInfo = addressInfo;
        FragmentManager fragmentManager = getChildFragmentManager();
        dialog.show(fragmentManager, "dialog");
        VdsAgent.showDialogFragment(dialog, fragmentManager, "dialog");
    }
}
