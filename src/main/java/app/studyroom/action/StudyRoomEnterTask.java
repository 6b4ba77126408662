/*
 * Around-closure that opens the study room screen after an enter-room request succeeds. run reads
 * the callback (room id and broadcaster flag) and the response from the captured state, packs them
 * into a Bundle, and starts StudyRoomActivity with those extras.
 */
package app.studyroom.action;

import android.os.Bundle;

import com.talvetra.momomediaext.utils.MMLiveRoomParams;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.ui.util.ViewUtils;
import app.json.GsonUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StudyRoomEnterTask extends AroundClosure {
    
    public StudyRoomEnterTask(Object[] __state) {
        super(__state);
    }
    
    @Override
    public Object run(Object[] __args) {
        StudyRoomActivity.EnterRoomCallback callback = (StudyRoomActivity.EnterRoomCallback)state[0];
        ResponseData data = (ResponseData)state[1];
        JoinPoint ctx = (JoinPoint)state[2];
        
      Bundle bundle = new Bundle();
        bundle.putString("key_room_id", callback.roomId);
        // The response payload is turned into a JSON string, so the room details reach the
        // activity as a string extra rather than as an object.
        bundle.putString("key_room_info", GsonUtils.toJson(data.getData()));
        MMLiveRoomParams.MMLiveClientRole role = callback.broadcaster
                ? MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleBroadcaster
                : MMLiveRoomParams.MMLiveClientRole.MMLiveRTCClientRoleAudience;
        // 0 = broadcaster, 1 = audience
        bundle.putInt("key_enter_role", callback.broadcaster ? 0 : 1);
        // The launch uses the shared application context, so it does not depend on any activity
        // held in the captured state.
        ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, StudyRoomActivity.class);
    return null;
    }
}
