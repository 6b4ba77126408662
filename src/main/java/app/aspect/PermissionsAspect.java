/*
 * Guards methods marked with PermissionRequired: requestWithCheck and its aliases run the method
 * at once when XXPermissions.isGranted accepts the listed permissions, and otherwise pass the list
 * to a closure throttled by SingleClickAspect. Button handlers then start an XXPermissions request
 * carrying the original join point, retry through g, or open a settings screen chosen by
 * openPermissionSettings. One instance, made in the static block, is reached through aspectOf, and
 * static fields cache the join point parts and annotations that every call reuses.
 */
package app.aspect;

import android.app.Activity;
import android.content.Intent;

import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PermissionsAspect {
    /**
     * If the constructor threw in the static block, initError travels with the
     * NoAspectBoundException, so the cause is kept.
     */
    public static PermissionsAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.pelrotia.zhiqiu.common.aop.PermissionsAspect", initError);
        }
        return instance;
    }

    /**
     * Settings-button handler. It dismisses the dialog first, then picks a settings screen from
     * the list. Null or empty lists, and lists without a special permission, use the app details page. The three storage
     * permissions together route like MANAGE_EXTERNAL_STORAGE alone, but only while (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
     * holds. Any other multi-permission list, or an unlisted single permission, also uses the app details page.
     */
    public static void openPermissionSettings(Activity activity, List<String> list, BasicAlertDialog dialog, BasicAlertDialog.ButtonType buttonType) {
        dialog.dismiss();
        Intent intent;
        // Example: ["android.permission.CAMERA"] has no special permission and gets the app
        // details page; ["android.permission.SYSTEM_ALERT_WINDOW"] fails the storage test, has
        // size 1 and reaches the overlay branch.
        if (list == null || list.isEmpty() || !containsSpecialPermission(list)) {
            intent = appDetailsIntent(activity);
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && list.size() == 3 && list.contains("android.permission.MANAGE_EXTERNAL_STORAGE") && list.contains("android.permission.READ_EXTERNAL_STORAGE") && list.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
            intent = settingsIntent(activity, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        } else if (list.size() != 1) {
            intent = appDetailsIntent(activity);
        } else {
            String permission = list.get(0);
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)) {
                intent = settingsIntent(activity, Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
            } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
                intent = settingsIntent(activity, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(permission)) {
                intent = settingsIntent(activity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            } else if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
                intent = notificationSettingsIntent(activity);
            } else if ("android.permission.WRITE_SETTINGS".equals(permission)) {
                intent = settingsIntent(activity, Settings.ACTION_MANAGE_WRITE_SETTINGS);
            }else {
                intent = appDetailsIntent(activity);
            }
        }
        // Request code 1025 is what the calling activity sees in onActivityResult when the
        // settings screen returns.
        activity.startActivityForResult(intent, 1025);
    }

    /** True when the list holds a permission granted on a settings screen rather than by a dialog. */
    public static boolean containsSpecialPermission(List<String> list) {
        // Stops at the first match and returns false for an empty list; openPermissionSettings
        // tests for null before calling.
        for (String permission : list) {
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission)
                    || "android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)
                    || "android.permission.SYSTEM_ALERT_WINDOW".equals(permission)
                    || "android.permission.NOTIFICATION_SERVICE".equals(permission)
                    || "android.permission.WRITE_SETTINGS".equals(permission)) {
                return true;
            }
        }
        return false;
    }

    /** The app's own details page in the system settings. */
    public static Intent appDetailsIntent(Activity activity) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
    }

    /** A per-app settings screen for the action; the app details page where it does not exist. */
    public static Intent settingsIntent(Activity activity, String action) {
        Intent intent = new Intent(action, Uri.parse("package:" + activity.getPackageName()));
        // Testing resolveActivity first avoids starting an intent no activity handles, which would
        // make startActivityForResult throw ActivityNotFoundException.
        return intent.resolveActivity(activity.getPackageManager()) != null ? intent : appDetailsIntent(activity);
    }

    /**
     * On API 26 and later, opens this app's notification settings, named by EXTRA_APP_PACKAGE
     * rather than a package URI; older releases, or an intent nothing resolves, get the app
     * details page.
     */
    public static Intent notificationSettingsIntent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                return intent;
            }
        }
        return appDetailsIntent(activity);
    }

    /**
     * With no usable top activity it checks against the application context and either runs the
     * method or returns without prompting; with a live activity and granted permissions it runs
     * the method; otherwise the list goes to the throttled rationale closure. Throwables from the
     * method are printed and swallowed, and others are rethrown unchecked.
     */
    public void requestWithCheck(ProceedingJoinPoint joinPoint, PermissionRequired permissionSource) {
        try {
            Activity topActivity = ViewUtils.getTopActivity();
            // A finishing or destroyed activity cannot host a dialog, so this branch never
            // prompts.
            if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
                if (com.hjq.permissions.XXPermissions.isGranted(ViewUtils.appContext, permissionSource.value())) {
                    try {
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    return;
                }
                return;
            }
            if (com.hjq.permissions.XXPermissions.isGranted(topActivity, permissionSource.value())) {
                try {
                    joinPoint.proceed();
                    return;
                } catch (Throwable throwable2) {
                    throwable2.printStackTrace();
                    return;
                }
            }
            List<String> asList = Arrays.asList(permissionSource.value());
            // From here the steps match f: a showFirstDialogPoint join point with (joinPoint,
            // asList) as arguments is linked to a PermissionRationaleDialogTask closure and passed
            // to checkSingleClick.
            JoinPoint methodJoinPoint = Factory.makeJP(showFirstDialogPoint, this, this, joinPoint, asList);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint closure = new PermissionRationaleDialogTask(new Object[]{this, joinPoint, asList, methodJoinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showFirstDialogAnnotation;
            // Read from method f once and cached statically; f's SingleClick sets no value, so the
            // interval is the default 1000 ms.
            if (annotation == null) {
                annotation = PermissionsAspect.class.getDeclaredMethod("f", ProceedingJoinPoint.class, List.class).getAnnotation(SingleClick.class);
                showFirstDialogAnnotation = annotation;
            }
            singleClickAspect.checkSingleClick(closure, (SingleClick) annotation);
        } catch (Throwable throwable) {
            // rethrow lets checked Throwables, such as NoSuchMethodException from
            // getDeclaredMethod, escape without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Rationale button handler: dismisses the dialog, then requests the permissions through
     * XXPermissions for this activity, handing PermissionListenerAdapter this aspect and the
     * original join point.
     */
    public void showRationaleDialog(Activity activity, List<String> permissions, ProceedingJoinPoint joinPoint, BasicAlertDialog dialog, BasicAlertDialog.ButtonType buttonType) {
        dialog.dismiss();
        com.hjq.permissions.XXPermissions request = com.hjq.permissions.XXPermissions.with(activity);
        List<String> list = request.mPermissions;
        // A fresh request may have no list yet, so the given list is installed as is; otherwise
        // the permissions are appended to it.
        if (list == null) {
            request.mPermissions = permissions;
        } else {
            list.addAll(permissions);
        }
        request.request(new PermissionListenerAdapter(this, joinPoint));
    }

    /**
     * Re-enters g, so a retry passes through the same SingleClick throttle as the first attempt.
     */
    public void retryRequest(List<String> list, BasicAlertDialog dialog, BasicAlertDialog.ButtonType buttonType) {
        dialog.dismiss();
        g(list);
    }

    /**
     * Same steps as the tail of requestWithCheck; its SingleClick annotation is the one both paths
     * read reflectively.
     */
    @SingleClick
    public final void f(ProceedingJoinPoint joinPoint, List<String> list) {
        try {
            JoinPoint methodJoinPoint = Factory.makeJP(showFirstDialogPoint, this, this, joinPoint, list);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint closure = new PermissionRationaleDialogTask(new Object[]{this, joinPoint, list, methodJoinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showFirstDialogAnnotation;
            if (annotation == null) {
                annotation = PermissionsAspect.class.getDeclaredMethod("f", ProceedingJoinPoint.class, List.class).getAnnotation(SingleClick.class);
                showFirstDialogAnnotation = annotation;
            }
            singleClickAspect.checkSingleClick(closure, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Counterpart of f for showPermissionDialogPoint: wraps list in a PermissionFailDialogTask
     * closure and runs it through checkSingleClick with g's own SingleClick, so a repeat with the
     * same key within 1000 ms is dropped.
     */
    @SingleClick
    public final void g(List<String> list) {
        try {
            JoinPoint methodJoinPoint = Factory.makeJP(showPermissionDialogPoint, this, this, list);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint closure = new PermissionFailDialogTask(new Object[]{this, list, methodJoinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = showPermissionDialogAnnotation;
            if (annotation == null) {
                annotation = PermissionsAspect.class.getDeclaredMethod("g", List.class).getAnnotation(SingleClick.class);
                showPermissionDialogAnnotation = annotation;
            }
            singleClickAspect.checkSingleClick(closure, (SingleClick) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /** Around advice for methods annotated with {@link PermissionRequired}; same as requestWithCheck. */
    public void checkPermission(ProceedingJoinPoint joinPoint, PermissionRequired permissionSource) {
        requestWithCheck(joinPoint, permissionSource);
    }

    /**
     * Alias of requestWithCheck, as is requestPermissions; changes belong there.
     */
    public void aroundPermission(ProceedingJoinPoint joinPoint, PermissionRequired permissionSource) {
        requestWithCheck(joinPoint, permissionSource);
    }

    public void requestPermissions(ProceedingJoinPoint joinPoint, PermissionRequired permissionSource) {
        requestWithCheck(joinPoint, permissionSource);
    }

    /** Shows the dialog that sends the user to the permission settings (throttled like g). */
    public void showPermissionDialog(List<String> permissions) {
        g(permissions);
    }

    /**
     * Annotation caches for g and f, each null until the first call that needs it.
     */
    public static Annotation showPermissionDialogAnnotation;

    public static Annotation showFirstDialogAnnotation;

    /**
     * Built once in the static block; each call to f, g or requestWithCheck makes a fresh
     * JoinPoint from one of these.
     */
    public static final JoinPoint.StaticPart showPermissionDialogPoint;

    public static final JoinPoint.StaticPart showFirstDialogPoint;

    public static PermissionsAspect instance;

    public static Throwable initError;

    static {
        Factory factory = new Factory("PermissionsAspect.java", PermissionsAspect.class);
        showPermissionDialogPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("2", "showPermissionDialog", "com.pelrotia.zhiqiu.common.aop.PermissionsAspect", "java.util.List", "permissions", "", "void"),
                78);
        showFirstDialogPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "2",
                        "showFirstDialog",
                        "com.pelrotia.zhiqiu.common.aop.PermissionsAspect",
                        "org.aspectj.lang.ProceedingJoinPoint:java.util.List",
                        "joinPoint:permissions",
                        "", "void"),
                97);
        try {
            // A constructor failure is stored rather than failing class loading, and surfaces
            // later from aspectOf.
            instance = new PermissionsAspect();
        } catch (Throwable th) {
            initError = th;
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
