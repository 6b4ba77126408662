/*
 * Gets one location fix from the AMap client, fans it out to waiting callbacks, caches the last
 * fix in the app config, and formats distances and opens map apps. getLocation passes through
 * PermissionsAspect with a LocationJoinPoint closure, which answers from the cached fix or adds a
 * listener to the singleton's list. The constructor starts a one-shot high-accuracy request. The
 * first result notifies every listener and the change callback, then empties both and shuts the
 * client down.
 */
package app.common.misc;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.pelrotia.zhiqiu.common.entity.LocationBean;

import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.cache.entity.AppConfigCache;
import app.core.SingleCallback;
import app.ui.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LocationHelper {
    public static final JoinPoint.StaticPart staticPart;
    /**
     * The PermissionRequired annotation, read by reflection on the first getLocation call and
     * reused after that.
     */
    public static Annotation locationAnnotation;
    /**
     * Created lazily by getInstance and never reset, so all callers share one helper and its
     * listener list.
     */
    public static LocationHelper instance;
    public AMapLocationClient locationClient;
    public LocationChangeListener callback;
    /**
     * Callbacks waiting for the next fix. Each one is called once, and the whole list is cleared
     * after a location arrives.
     */
    public final List<LocationCallback> listeners = new ArrayList<LocationCallback>();
    public final AMapLocationListener locationListener;

    public LocationHelper() {
        this.locationListener = new AMapLocationListener() {
            @Override
            @Instrumented
            public void onLocationChanged(AMapLocation aLocation) {
                VdsAgent.onLocationChanged(this, aLocation);
                aLocation.getLongitude();
                // Error code 12 turns the coordinates into 0,0. LocationJoinPoint treats a cached
                // fix with a zero latitude or longitude as missing, so a fix saved this way makes
                // the next request wait for a new one.
                if (aLocation.getErrorCode() == 12) {
                    aLocation.setLatitude(0);
                    aLocation.setLongitude(0);
                }
                if (listeners.size() > 0) {
                    for (LocationCallback listener : listeners) {
                        listener.onLocationReceived(aLocation.getLatitude(), aLocation.getLongitude(), aLocation.getProvince(), aLocation.getCity());
                    }
                }
                if (callback != null) {
                    callback.onLocationChanged(aLocation);
                }
                // Clearing the callback and listeners after notifying makes every registration
                // one-shot. The client is then unregistered, stopped and destroyed.
                callback = null;
                listeners.clear();
                locationClient.unRegisterLocationListener(locationListener);
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        };
        if (this.locationClient != null) {
            return;
        }
        this.locationClient = new AMapLocationClient(ViewUtils.appContext);
        this.locationClient.setLocationListener(this.locationListener);
        AMapLocationClientOption aMapLocationClientOption = new AMapLocationClientOption();
        aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        aMapLocationClientOption.setOnceLocation(true);
        aMapLocationClientOption.setOnceLocationLatest(true);
        this.locationClient.setLocationOption(aMapLocationClientOption);
        this.locationClient.startLocation();
    }

    static {
        Factory factory = new Factory("LocationUtils.java", LocationHelper.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocation", "com.pelrotia.zhiqiu.utils.LocationUtils", "com.pelrotia.zhiqiu.common.Callback", "callback", "", "void"), 72);
    }

    public interface LocationCallback {
        void onLocationReceived(double latitude, double longitude, String province, String city);
    }

    public interface LocationChangeListener {
        @Instrumented
        void onLocationChanged(AMapLocation aMapLocation);
    }

    /**
     * Returns the haversine great-circle distance as text, with inputs in degrees and an earth
     * radius of 6378137 m. The central angle times 2R gives metres, which are rounded to 4
     * decimals and then divided by 1000 into km.
     */
    public static String calculateDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        // 纬度（弧度）
        double lat1 = latitude1 * Math.PI / 180.0;
        double lat2 = latitude2 * Math.PI / 180.0;
        double latHaversine = Math.pow(Math.sin((lat1 - lat2) / 2.0), 2.0);
        double cosProduct = Math.cos(lat2) * Math.cos(lat1);
        // 地球半径 6378137 米，结果换算为 km
        double var = Math.round(Math.asin(Math.sqrt(Math.pow(Math.sin((longitude1 - longitude2) * Math.PI / 180.0 / 2.0), 2.0)
                * cosProduct + latHaversine)) * 2.0 * 6378137.0 * 10000.0) / 10000.0F / 1000.0;
        // Identical points give 0 and return an empty string. Below 1 km the metres are floored,
        // so 0.4567 km gives "456m"; from 1 km on the whole kilometres are floored, so 2.9 km
        // gives "2km".
        if (var == 0.0) {
            return "";
        }
        if (var < 1.0) {
            return (int) Math.floor(var * 1000.0) + "m";
        }
        return (int) Math.floor(var) + "km";

    }

    /**
     * Replaces the whole cached location map with one entry keyed by the formatted current time,
     * saves the config, then hands the new bean to callback. Note that LocationBean takes
     * longitude before latitude.
     */
    public static void saveLocation(SingleCallback callback, double lat, double lng, String province, String city) {
        AppConfigCache jSetting = SessionUtils.getConfig().getCache();
        LocationBean bean = new LocationBean(lng, lat, province, city);
        if (jSetting.locationCache == null) {
            jSetting.locationCache = new HashMap();
        }
        jSetting.locationCache.clear();
        String timeKey = ViewUtils.formatDate(System.currentTimeMillis());
        jSetting.locationCache.put(timeKey, bean);
        jSetting.saveSettings();
        callback.accept(bean);
    }

    /** Navigates to the place with the Baidu map app, from the current location. */
    public static void openBaiduMap(double lat, double lng, String name) {
        getInstance().getLocation(new BaiduMapNavigator(lat, lng, name));
    }

    /** Opens the AMap app's route to the place; the name is encoded for the query. */
    public static void openAmap(double lat, double lng, String name) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("androidamap://route?sourceApplication=com.pelrotia.zhiqiu&dlat=" + lat + "&dlon=" + lng + "&dname=" + android.net.Uri.encode(name) + "&dev=0&t=1"));
        // The intent is started from the application context, and Android requires such a start to
        // carry FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        ViewUtils.startActivity(ViewUtils.appContext, intent);
    }

    /**
     * The first call creates the instance, and its constructor starts the location request. Later
     * calls return the same instance without starting another request.
     */
    public static LocationHelper getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = new LocationHelper();
        return instance;
    }

    // 获取定位；方法名 b 与下方按名称反射查找注解保持一致
    @PermissionRequired(value = "android.permission.ACCESS_FINE_LOCATION")
    public void getLocation(SingleCallback<LocationBean> callback) {
        // Wraps the call for PermissionsAspect. The JoinPoint and the LocationJoinPoint closure
        // carry this helper and the callback, and requestWithCheck receives them along with the
        // ACCESS_FINE_LOCATION requirement. The lookup itself lives in LocationJoinPoint.run.
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, callback);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            ProceedingJoinPoint sourceJoinPoint = new LocationJoinPoint(new Object[]{this, callback, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = locationAnnotation;
            if (annotation == null) {
                // Found by the name getLocation and a SingleCallback parameter, so renaming the
                // method or changing its parameter type makes this lookup throw
                // NoSuchMethodException.
                annotation = LocationHelper.class.getDeclaredMethod("getLocation", SingleCallback.class).getAnnotation(PermissionRequired.class);
                locationAnnotation = annotation;
            }
            aspect.requestWithCheck(sourceJoinPoint, (PermissionRequired) annotation);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Relies on generic erasure: the cast to T is unchecked, so a checked exception is thrown
     * without being declared or wrapped. The RuntimeException return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
