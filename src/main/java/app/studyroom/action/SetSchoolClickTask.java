/*
 * Around-advice closure that replays a click on the school-setting screen. run takes the activity,
 * the clicked view and the join point from the captured state array, in that order, and passes the
 * view to the activity's onClick.
 */
package app.studyroom.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.study_room.activity.SetSchoolActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetSchoolClickTask extends AroundClosure {
    
    public SetSchoolClickTask(Object[] __state) {
        super(__state);
    }
    
    @Override
    public Object run(Object[] __args) {
        SetSchoolActivity activity = (SetSchoolActivity)state[0];
        View v = (View)state[1];
        JoinPoint ctx = (JoinPoint)state[2];
        
    activity.onClick(v);
    return null;
    }
}
