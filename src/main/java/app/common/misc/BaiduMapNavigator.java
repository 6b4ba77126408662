package app.common.misc;

import android.content.Intent;
import android.net.Uri;

import com.pelrotia.zhiqiu.common.entity.LocationBean;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;

public final class BaiduMapNavigator implements SingleCallback {

    public final double destLat;
    public final double destLng;
    public final String destName;

    public BaiduMapNavigator(double destLat, double destLng, String destName) {
        this.destLat = destLat;
        this.destLng = destLng;
        this.destName = destName;
    }

    @Override
    public void accept(Object location) {
        // Any argument other than a LocationBean throws ClassCastException here, and null fails at
        // getLatitude.
        LocationBean bean = (LocationBean) location;
        Intent it = new Intent(Intent.ACTION_VIEW);
        it.setData(Uri.parse(new StringBuilder("baidumap://map/direction?origin=name:我的位置|latlng:").append(bean.getLatitude()).append(",").append(bean.getLongitude())
                .append("&destination=latlng:")
                .append(destLat).append(",")
                .append(destLng)
                .append("|name:")
                .append(destName)
                .append("&mode=transit&sy=0&index=0&target=1").toString()));
        // Restricting the intent to the map app's package means no other app can resolve the
        // baidumap URI.
        it.setPackage("com.baidu.BaiduMap");
        // Needed because the activity is started from the application context rather than from an
        // Activity.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ViewUtils.startActivitySafely(ViewUtils.appContext, it);
    }
}
