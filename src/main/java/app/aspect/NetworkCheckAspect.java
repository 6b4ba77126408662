/*
 * Lets a method run only when the device reports a connected network, and otherwise shows a
 * throttled dialog that offers the wireless settings screen. One instance is created in the static
 * block and returned by aspectOf. checkNetwork, called directly or through aroundJoinPoint, tests
 * connectivity and then either proceeds with the intercepted call or calls adviceNoNetworkTip. The
 * tip path keeps its last-click time and tag in SingleClickAspect. It reads its window length from
 * the SingleClick annotation on e, which is cached in cachedAnnotation, so e and
 * adviceNoNetworkTip throttle each other.
 */
package app.aspect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.pelrotia.zhiqiu.common.R;

import app.helper.DialogManager;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class NetworkCheckAspect {

    /**
     * Filled on first use by e or adviceNoNetworkTip with the SingleClick annotation of e; later
     * calls reuse it instead of looking it up by reflection again.
     */
    public static Annotation cachedAnnotation;
    /**
     * Static part shared by every join point built in this class, so the throttle tag always comes
     * from this one signature.
     */
    public static final JoinPoint.StaticPart joinPointStatic;
    public static NetworkCheckAspect INSTANCE;
    /**
     * Holds the error if construction failed; aspectOf passes it as the cause of
     * NoAspectBoundException.
     */
    public static Throwable initFailure;

    static {
        Factory factory = new Factory("NetworkCheckAspect.java", NetworkCheckAspect.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showNoneNetworkTipDialog", "com.pelrotia.zhiqiu.common.aop.NetworkCheckAspect", "", "", "", "void"), 70);
        try {
            INSTANCE = new NetworkCheckAspect();
        } catch (Throwable throwable) {
            initFailure = throwable;
        }
    }

    public NetworkCheckAspect() {
    }

    /**
     * Returns the instance built in the static block, or throws NoAspectBoundException when
     * construction failed and INSTANCE stayed null.
     */
    public static NetworkCheckAspect aspectOf() {
        if (INSTANCE == null) {
            throw new NoAspectBoundException("com.pelrotia.zhiqiu.common.aop.NetworkCheckAspect", initFailure);
        } else {
            return INSTANCE;
        }
    }

    /**
     * Proceeds only when a connected network is found. With no app context or no
     * ConnectivityManager it returns without proceeding and without a dialog, so the annotated
     * method is skipped silently. The value returned by proceed is not passed back.
     */
    public void checkNetwork(ProceedingJoinPoint joinPoint) throws Throwable {
        Context context = ViewUtils.appContext;
        if (context == null) {
            return;
        }
        ConnectivityManager connectivityManager = ContextCompat.getSystemService(context, ConnectivityManager.class);
        if (connectivityManager == null) {
            return;
        }
        // From API 23 the active NetworkInfo is checked directly, and a null result counts as no
        // network; older versions defer to ViewUtils.isNetworkAvailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                adviceNoNetworkTip(this);
                return;
            }
        } else {
            if (!ViewUtils.isNetworkAvailable(context)) {
                adviceNoNetworkTip(this);
                return;
            }
        }
        joinPoint.proceed();
    }

    /** Around advice for methods annotated with {@link NetworkCheck}; same as checkNetwork. */
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        checkNetwork(joinPoint);
    }

    /**
     * Follows the same steps as adviceNoNetworkTip, with this instance as the join point's this
     * and target; the SingleClick annotation declared here is also the one adviceNoNetworkTip
     * reads.
     */
    @SingleClick
    public final void e() {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint closureJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotationObj = cachedAnnotation;
            if (annotationObj == null) {
                annotationObj = NetworkCheckAspect.class.getDeclaredMethod("e").getAnnotation(SingleClick.class);
                cachedAnnotation = annotationObj;
            }
            SingleClick singleClick = (SingleClick) annotationObj;
            MethodSignature signature = (MethodSignature) closureJoinPoint.getSignature();
            String annotationOwnerName = signature.getDeclaringType().getName();
            String annotationName = signature.getName();
            // The tag is the declaring type, a dot, the method name and the arguments in
            // parentheses. The join point is made without arguments, so every call yields the same
            // "Type.name()" tag.
            StringBuilder stringBuilder = new StringBuilder(DialogManager.concat(annotationOwnerName, ".", annotationName));
            stringBuilder.append("(");
            Object[] args = closureJoinPoint.getArgs();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (i == 0) {
                    stringBuilder.append(arg);
                } else {
                    stringBuilder.append(", ").append(arg);
                }
            }
            stringBuilder.append(")");
            final String tag = stringBuilder.toString();
            final long time = System.currentTimeMillis();
            // Skips the dialog when the same tag was recorded within singleClick.value()
            // milliseconds. With a value of 1000 and a last time of 5000, a call at 5600 returns
            // and one at 6200 shows the dialog; a different tag always passes.
            if (time - aspect.lastClickTime < singleClick.value() && tag.equals(aspect.lastClickMethod)) {
                return;
            }
            // 防止快速点击
            aspect.lastClickTime = time;
            aspect.lastClickMethod = tag;
            // The throttle state is recorded before the activity check, so a call with no usable
            // activity still blocks repeats for the whole window.
            Activity activity = ViewUtils.getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // The positive button dismisses the dialog and opens the system wireless settings from
            // the activity captured here; no listener is set for the negative button.
            BasicAlertDialog.AlertBuilder dailog = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);
            dailog.cancelable = false;
            dailog.message = ViewUtils.getString(R.string.common_network_hint);
            BasicAlertDialog.AlertBuilder alertBuilder = dailog.setNegativeText(R.string.text_cancel);
            alertBuilder.setPositiveText(R.string.text_confirm);
            alertBuilder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                ViewUtils.startActivity(activity, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            };
            DialogManager.show(alertBuilder);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static form of the tip that checkNetwork calls; the given aspect becomes this and target of
     * the join point. The throttle, the annotation cache and the dialog follow the same steps as
     * e.
     */
    public static void adviceNoNetworkTip(NetworkCheckAspect checkAspect) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStatic, checkAspect, checkAspect);
            final SingleClickAspect aspect = SingleClickAspect.aspectOf();
            ProceedingJoinPoint closureJoinPoint = (ProceedingJoinPoint) joinPoint;
            Annotation annotationObj = cachedAnnotation;
            if (annotationObj == null) {
                // The window length is read from e even here, so changing the SingleClick value on
                // e also changes this throttle.
                annotationObj = NetworkCheckAspect.class.getDeclaredMethod("e").getAnnotation(SingleClick.class);
                cachedAnnotation = annotationObj;
            }
            SingleClick singleClick = (SingleClick) annotationObj;
            MethodSignature signature = (MethodSignature) closureJoinPoint.getSignature();
            String annotationOwnerName = signature.getDeclaringType().getName();
            String annotationName = signature.getName();
            StringBuilder stringBuilder = new StringBuilder(DialogManager.concat(annotationOwnerName, ".", annotationName));
            stringBuilder.append("(");
            Object[] args = closureJoinPoint.getArgs();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (i == 0) {
                    stringBuilder.append(arg);
                } else {
                    stringBuilder.append(", ").append(arg);
                }
            }
            stringBuilder.append(")");
            final String tag = stringBuilder.toString();
            final long time = System.currentTimeMillis();
            if (time - aspect.lastClickTime < singleClick.value() && tag.equals(aspect.lastClickMethod)) {
                return;
            }
            // 防止快速点击
            aspect.lastClickTime = time;
            aspect.lastClickMethod = tag;
            Activity activity = ViewUtils.getTopActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            BasicAlertDialog.AlertBuilder dailog = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);
            dailog.cancelable = false;
            dailog.message = ViewUtils.getString(R.string.common_network_hint);
            BasicAlertDialog.AlertBuilder alertBuilder = dailog.setNegativeText(R.string.text_cancel);
            alertBuilder.setPositiveText(R.string.text_confirm);
            alertBuilder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                ViewUtils.startActivity(activity, new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            };
            DialogManager.show(alertBuilder);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates;
        // the RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}
