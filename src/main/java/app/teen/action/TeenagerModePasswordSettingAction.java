/*
 * Casts state slots 0 to 2 to the activity, the clicked view and the join point, so whoever builds
 * the closure must fill them in that order. The click then goes to the activity's static
 * onClick_AroundBody0 with the activity and the view, and run returns null.
 */
package app.teen.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.youth_mode.activity.TeenagerModePasswordSettingActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the original click handler.
 */
public class TeenagerModePasswordSettingAction extends AroundClosure {

    public TeenagerModePasswordSettingAction (Object[] state) {
        super(state);
	}

    @Override
	public Object run (Object[] arguments) {
        TeenagerModePasswordSettingActivity activity = (TeenagerModePasswordSettingActivity) state[ 0 ];
        View v = (View) state[ 1 ];
        JoinPoint joinPoint = (JoinPoint) state[ 2 ];
        {
			TeenagerModePasswordSettingActivity.onClick_AroundBody0(activity, v);
        }
        return null;
    }
}
