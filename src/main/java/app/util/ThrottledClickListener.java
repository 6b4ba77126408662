/*
 * Click listener that forwards a click to its callback only when the shared SingleClickAspect
 * throttle lets it through. It builds an AspectJ join point by hand in order to form a key from
 * the declaring type, the method name and the arguments. It reads the interval from its own
 * @SingleClick annotation. The last accepted time and key live on the aspect singleton, so every
 * instance shares one throttle. A click passes when the interval has elapsed or the key differs
 * from the last accepted one.
 */
package app.util;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.core.SingleCallback;
import app.aspect.SingleClick;
import app.aspect.SingleClickAspect;
import app.helper.DialogManager;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public final class ThrottledClickListener implements View.OnClickListener {
    public static Annotation cachedAnnotation;
    /**
     * Built once in the static block. The declaring type string given here, not this class,
     * becomes the start of every click key.
     */
    public static final JoinPoint.StaticPart clickJoinPoint;
    public final SingleCallback listener;

    static {
        Factory factory = new Factory("ClickUtils.java", ThrottledClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrotia.zhiqiu.common.utils.ClickUtils$1",
                        "android.view.View", "view", "", "void"), 24);
    }

    public ThrottledClickListener(SingleCallback singleCallback) {
        this.listener = singleCallback;
    }

    @Override
    @SingleClick
    @Instrumented
    public void onClick(View view) {
        try {
            // This runs before the throttle check, so it sees every click, dropped ones included.
            VdsAgent.onClick(this, view);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            JoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The annotation is looked up by reflection on the first click only and then kept in a
            // static field.
            Annotation annotation = cachedAnnotation;
            if (annotation == null) {
                annotation = ThrottledClickListener.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                cachedAnnotation = annotation;
            }
            SingleClick singleClick = (SingleClick) annotation;
            Signature signature = (MethodSignature) proceedingJoinPoint.getSignature();
            String className = signature.getDeclaringType().getName();
            String methodName = signature.getName();
            // key of the click: declaring class, method and arguments
            StringBuilder builder = new StringBuilder(DialogManager.concat(className, ".", methodName));
            builder.append("(");
            Object[] args = proceedingJoinPoint.getArgs();
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                if (i == 0) {
                    // Arguments are joined with their toString, so a click on a different view
                    // gives a different key and passes at once.
                    builder.append(arg);
                } else {
                    builder.append(", ");
                    builder.append(arg);
                }
            }
            String clickKey = builder.append(")").toString();
            long currentTimeMillis = System.currentTimeMillis();
            // With a value of 500, the same view clicked at 1000 ms and again at 1300 ms has the
            // second click dropped. A click at 1600 ms passes. The difference is compared in
            // milliseconds.
            if (currentTimeMillis - singleClickAspect.lastClickTime >= singleClick.value()
                    || !clickKey.equals(singleClickAspect.lastClickMethod)) {
                // State is updated only for accepted clicks, so dropped clicks do not extend the
                // wait.
                singleClickAspect.lastClickTime = currentTimeMillis;
                singleClickAspect.lastClickMethod = clickKey;
                SingleCallback listener = this.listener;
                // A null callback still uses up the throttle slot.
                if (listener != null) {
                    listener.accept(view);
                }
            }
        } catch (Throwable throwable) {
            // Exceptions from the callback and from reflection reach the caller unchanged, without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
