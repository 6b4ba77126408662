/*
 * Around-closure whose run ignores its arguments and calls StudyRoomCreateActivity.startIfAllowed.
 * Its captured state holds only the join point at index 0, so the advised call takes no receiver
 * or parameters.
 */
package app.studyroom.action;

import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomCreateActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudyRoomCreateTask extends AroundClosure {
    
    public StudyRoomCreateTask(Object[] __state) {
        super(__state);
    }
    
    @Override
    public Object run(Object[] __args) {
        JoinPoint ctx = (JoinPoint)state[0];
        
        StudyRoomCreateActivity.startIfAllowed();
        return null;
    }
}
