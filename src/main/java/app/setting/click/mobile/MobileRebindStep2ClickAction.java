/*
 * AspectJ closure for around advice on a MobileRebindAppealStep2Activity click. When the advice
 * proceeds, run ignores args and calls onClick on the captured activity with the captured view.
 */
package app.setting.click.mobile;

import android.view.View;

import com.pelrotia.zhiqiu.business.setting.activity.modifyphone.MobileRebindAppealStep2Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body with the captured activity and view.
public class MobileRebindStep2ClickAction extends AroundClosure {

    public MobileRebindStep2ClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts require state to hold the activity, the view and the join point in that order,
        // or they throw before onClick.
        MobileRebindAppealStep2Activity activity = (MobileRebindAppealStep2Activity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        activity.onClick(view);
        return null;
    }
}
