/*
 * Click callback that makes opening the address search depend on the fine-location permission.
 * Each call packs this object, the clicked view and a join point into an object array. That array
 * is wrapped in SearchAddressClosure, whose run method opens the search screen. The closure is
 * passed to PermissionsAspect.requestWithCheck together with the PermissionRequired annotation
 * read from method b.
 */
package app.publish.editor;

import android.view.View;

import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.core.SingleCallback;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LocationPermissionListener implements SingleCallback {

    public LocationPermissionListener(PublishToolPreviewItem model) {
    }

    /**
     * 打开地址搜索
     */
    @PermissionRequired("android.permission.ACCESS_FINE_LOCATION")
    @Override
    public void accept(Object target) {
        try {
            View view = (View) target;
            // The join point pairs the static signature built in the static initializer with this
            // object and the clicked view.
            JoinPoint joinPoint = Factory.makeJP(LocationPermissionListener.joinPointStaticPart, this, this, view);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            // Slot order matters: SearchAddressClosure.run reads index 0 as this listener, 1 as
            // the view, and 2 as the join point.
            Object[] state = new Object[]{this, view, joinPoint};
            ProceedingJoinPoint closureJoinPoint = (new SearchAddressClosure(state)).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedAnnotation;
            // The annotation is looked up by reflection only on the first call and then kept in a
            // static field. Two racing first calls just repeat the lookup and store the same
            // annotation.
            if (annotation == null) {
                annotation = LocationPermissionListener.class.getDeclaredMethod("b", View.class).getAnnotation(PermissionRequired.class);
                cachedAnnotation = annotation;
            }

            aspect.requestWithCheck(closureJoinPoint, (PermissionRequired) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, including the checked NoSuchMethodException from getDeclaredMethod,
            // is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Looked up by name ("b") to read its permission annotation
    @PermissionRequired("android.permission.ACCESS_FINE_LOCATION")
    public void b(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(LocationPermissionListener.joinPointStaticPart, this, this, view);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            ProceedingJoinPoint closureJoinPoint = (new SearchAddressClosure(state)).linkClosureAndJoinPoint(69648);
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = LocationPermissionListener.class.getDeclaredMethod("b", View.class).getAnnotation(PermissionRequired.class);
                cachedAnnotation = annotation;
            }

            aspect.requestWithCheck(closureJoinPoint, (PermissionRequired) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static method-execution signature shared by every join point this class creates; it is built
     * once when the class loads.
     */
    public static final JoinPoint.StaticPart joinPointStaticPart;

    static {
        Factory factory = new Factory("PublishTopicAndLocationModel.java", LocationPermissionListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCall", "com.pelrotia.zhiqiu.business.tools.mvp.model.PublishTopicAndLocationModel$1", "android.view.View", "target", "", "void"), 98);
    }

    public static Annotation cachedAnnotation;

    /**
     * The unchecked cast to T lets a checked exception escape a method that does not declare it.
     * The declared RuntimeException return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
