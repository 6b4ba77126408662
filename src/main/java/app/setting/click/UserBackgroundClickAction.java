/*
 * AspectJ closure for around advice on a UserBackgroundActivity click. When the advice proceeds,
 * run ignores args and calls onClick on the captured activity.
 */
package app.setting.click;

import android.view.View;

import com.pelrotia.zhiqiu.business.setting.activity.UserBackgroundActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body with the captured activity and view.
public class UserBackgroundClickAction extends AroundClosure {

    public UserBackgroundClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts fix the order of state as activity, view, join point. A mismatched element
        // throws a ClassCastException.
        UserBackgroundActivity activity = (UserBackgroundActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        activity.onClick(view);
        return null;
    }
}
