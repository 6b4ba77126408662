/*
 * Body of the invitation screen's share click, run when the surrounding AspectJ advice proceeds;
 * the captured activity and clicked view go to InvitationActivity.handleShareClick.
 */
package app.client.core.business.invitation;

import android.view.View;

import com.pelrotia.zhiqiu.business.invitation.InvitationActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvitationShareAction extends AroundClosure {

    public InvitationShareAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[]  state = this.state;
        InvitationActivity _this = (InvitationActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        InvitationActivity.handleShareClick(_this, v);
        // Null is returned because the closure has no value to pass back through the advice.
        return null;
    }
}
