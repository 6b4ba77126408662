/*
 * Runtime method annotation whose value is the throttle interval in milliseconds, 1000 by default,
 * read by SingleClickAspect.
 */
package app.aspect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 防止快速点击
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface SingleClick {
    long value() default 1000L;
}
