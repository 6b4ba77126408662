/*
 * Contract for checking an activity class and reporting a Boolean verdict through a callback.
 */
package app.util;

import app.core.SingleCallback;

public abstract class ComponentChecker {

    public abstract void checkComponent(Class<?> activityClass, SingleCallback<Boolean> listener);

}
