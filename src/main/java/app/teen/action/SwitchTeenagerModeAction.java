/*
 * Reads the activity, clicked view and join point from state slots 0, 1 and 2, casting each, so
 * the array must be built in that order. It then passes the view to the activity's onClick and
 * returns null.
 */
package app.teen.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.youth_mode.activity.SwitchTeenagerModeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the original click handler.
 */
public class SwitchTeenagerModeAction extends AroundClosure {

    public SwitchTeenagerModeAction (Object[] state) {
        super(state);
	}

    @Override
	public Object run (Object[] arguments) {
        SwitchTeenagerModeActivity activity = (SwitchTeenagerModeActivity) state[ 0 ];
        View v = (View) state[ 1 ];
        JoinPoint joinPoint = (JoinPoint) state[ 2 ];
        {
			activity.onClick(v);
        }
        return null;
    }
}
