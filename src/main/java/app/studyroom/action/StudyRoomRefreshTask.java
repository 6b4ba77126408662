/*
 * Around-closure that refreshes an open study room. run casts state[0] to the room activity and
 * state[1] to the join point, passes the activity to the static StudyRoomActivity.refreshRoom, and
 * returns null.
 */
package app.studyroom.action;

import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudyRoomRefreshTask extends AroundClosure {
    
    public StudyRoomRefreshTask(Object[] __state) {
        super(__state);
    }
    
    @Override
    public Object run(Object[] __args) {
        StudyRoomActivity activity = (StudyRoomActivity)state[0];
        JoinPoint ctx = (JoinPoint)state[1];
        
        StudyRoomActivity.refreshRoom(activity);
        return null;
    }
}
