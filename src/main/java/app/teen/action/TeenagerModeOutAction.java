/*
 * Casts state slot 0 to the activity, slot 1 to the clicked view and slot 2 to the join point, so
 * the closure's creator must fill them in that order. Then it hands the view to the activity's
 * onClick and returns null.
 */
package app.teen.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.youth_mode.activity.TeenagerModeOutActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that runs the original click handler.
 */
public class TeenagerModeOutAction extends AroundClosure {

    public TeenagerModeOutAction (Object[] state) {
        super(state);
	}

    @Override
	public Object run (Object[] arguments) {
        TeenagerModeOutActivity activity = (TeenagerModeOutActivity) state[ 0 ];
        View v = (View) state[ 1 ];
        JoinPoint joinPoint = (JoinPoint) state[ 2 ];
        {
			activity.onClick(v);
        }
        return null;
    }
}
