package app.aspect;

import p.a.a.b;
import p.a.a.c_2;
import p.a.a.d_2;
import p.a.a.e.a;

//防止快速点击
public class SingleClickAspect {
    public long lastClickTime;
    public String lastClickKey;

    public static SingleClickAspect aspectOf() {
        if (instance == null) {
            throw new b("com.pelrotia.zhiqiu.common.aop.SingleClickAspect", initError);
        }
        return instance;
    }

    /**
     * The key is the class name, the method name and each argument's string form, e.g. "X.g([a,
     * b])". Only the last key is kept, so two calls that alternate are never throttled. Because
     * there is one shared instance, all callers share this state.
     */
    public void checkSingleClick(c_2 closureJoinPoint, SingleClick singleClick) throws Throwable {
        d_2 signature = (a) closureJoinPoint.c();
        String name = signature.a().getName();
        String methodName = signature.getName();
        StringBuilder builder = new StringBuilder(g.c.a.a.a.A(name, ".", methodName));
        builder.append("(");
        Object[] args = closureJoinPoint.a();
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            if (i == 0) {
                builder.append(obj);
            } else {
                builder.append(", ");
                builder.append(obj);
            }
        }
        String key = builder.append(")").toString();
        long currentTimeMillis = System.currentTimeMillis();
        // A clock set backwards gives a negative gap, which also counts as inside the window.
        if (currentTimeMillis - this.lastClickTime < singleClick.value() && key.equals(this.lastClickKey)) {
            return;
        }
        // Recorded before proceeding, so a call that throws still starts the window.
        this.lastClickTime = currentTimeMillis;
        this.lastClickKey = key;
        closureJoinPoint.d();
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
