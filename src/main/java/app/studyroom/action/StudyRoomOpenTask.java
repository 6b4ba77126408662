/*
 * Around-closure that opens a room by id for a user. run unpacks the room id, uid, an owner flag
 * and the join point from state indices 0 to 3, then calls StudyRoomActivity.openRoom.
 */
package app.studyroom.action;

import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudyRoomOpenTask extends AroundClosure {
    
    public StudyRoomOpenTask(Object[] __state) {
        super(__state);
    }
    
    @Override
    public Object run(Object[] __args) {
        String roomId = (String)state[0];
        String uid = (String)state[1];
        Object ownerArg = state[2];
        // The owner flag arrives boxed. A null value means 0, any Number is truncated by intValue
        // (2.7 gives 2), and anything else throws ClassCastException.
        int isOwner = 0;
        if (ownerArg != null) {
            if (!(ownerArg instanceof Number)) {
                throw new ClassCastException(ownerArg.getClass().getName() + " can not be converted to int");
            }
            isOwner = ((Number) ownerArg).intValue();
        }
        JoinPoint ctx = (JoinPoint)state[3];
        
        StudyRoomActivity.openRoom(roomId, uid, isOwner);
        return null;
    }
}
