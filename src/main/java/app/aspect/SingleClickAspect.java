/*
 * Throttles repeated calls. checkSingleClick builds a key from the join point's declaring type,
 * method name and arguments, and runs the call only if that key differs from the last one run or
 * the annotation's interval has passed. One shared instance holds the last key and time, so every
 * throttled method competes for the same memory; aroundSingleClick and aroundClick only delegate.
 */
package app.aspect;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;

//防止快速点击
public class SingleClickAspect {
    /**
     * Both start empty, with lastClickTime 0 and lastClickMethod null, so the first call always
     * runs.
     */
    public long lastClickTime;
    public String lastClickMethod;

    public static SingleClickAspect aspectOf() {
        if (instance == null) {
            throw new NoAspectBoundException("com.pelrotia.zhiqiu.common.aop.SingleClickAspect", initError);
        }
        return instance;
    }

    public void checkSingleClick(ProceedingJoinPoint closureJoinPoint, SingleClick singleClick) throws Throwable {
        Signature signature = (MethodSignature) closureJoinPoint.getSignature();
        String name = signature.getDeclaringType().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(name + "." + methodName);
        builder.append("(");
        Object[] args = closureJoinPoint.getArgs();
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (i == 0) {
                builder.append(arg);
            } else {
                builder.append(", ");
                builder.append(arg);
            }
        }
        String key = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // Example with value 1000: key A runs at 5000 ms; A again at 5600 is skipped, since 600 <
        // 1000; A at 6100 runs, because skips do not move the time. B at 5600 would run and
        // replace A, so A could then run again at once.
        if (currentTimeMillis - this.lastClickTime < singleClick.value() && key.equals(this.lastClickMethod)) {
            return;
        }
        this.lastClickTime = currentTimeMillis;
        this.lastClickMethod = key;
        closureJoinPoint.proceed();
    }

    /** Around advice for methods annotated with {@link SingleClick}. */
    public void aroundSingleClick(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        checkSingleClick(joinPoint, singleClick);
    }

    public void aroundClick(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        checkSingleClick(joinPoint, singleClick);
    }

    public static SingleClickAspect instance;
    public static Throwable initError;

    static {
        try {
            instance = new SingleClickAspect();
        } catch (Throwable th) {
            initError = th;
        }
    }
}
