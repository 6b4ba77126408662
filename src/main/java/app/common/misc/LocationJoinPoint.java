/*
 * An AspectJ closure run for a getLocation call. It answers from the cached location when both
 * coordinates are non-zero; otherwise it queues a listener on the LocationHelper singleton, which
 * caches the next fix and then calls back.
 */
package app.common.misc;

import com.pelrotia.zhiqiu.common.entity.LocationBean;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 获取定位的切面闭包：有缓存定位则直接回调，否则等待新的定位结果
 */
public class LocationJoinPoint extends AroundClosure {

    public LocationJoinPoint(Object[] state) {

        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array built in LocationHelper.getLocation, in the order helper, callback,
        // join point.
        LocationHelper locationHelper = (LocationHelper) state[0];
        SingleCallback callback = (SingleCallback) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        LocationBean cacheBean = SessionUtils.getConfig().getCache().getCachedLocation();
        if (cacheBean != null && !ViewUtils.isZero(cacheBean.getLatitude()) && !ViewUtils.isZero(cacheBean.getLongitude())) {
            callback.accept(cacheBean);
        } else {
            // Registers on the singleton, not on state[0]. The new fix is cached through
            // saveLocation before callback runs.
            LocationHelper.getInstance().listeners.add((latitude, longitude, province, city) -> {
                LocationHelper.saveLocation(callback, latitude, longitude, province, city);
            });
        }
        // Returns null in both branches; the location reaches the caller only through callback.
        return null;
    }

}
