/*
 * AspectJ closure for around advice on an InformationSettingsActivity click. When the advice
 * proceeds, run ignores args and calls the static onAvatarClick with the captured activity and
 * view.
 */
package app.setting.click;

import android.view.View;

import com.pelrotia.zhiqiu.business.setting.activity.InformationSettingsActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body with the captured activity and view.
public class InformationSettingsClickAction extends AroundClosure {

    public InformationSettingsClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // state must hold the activity, the view and the join point in that order. A short or
        // mismatched array throws before the click body runs.
        InformationSettingsActivity activity = (InformationSettingsActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        InformationSettingsActivity.onAvatarClick(activity, view);
        return null;
    }
}
