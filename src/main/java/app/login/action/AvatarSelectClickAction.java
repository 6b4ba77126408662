/*
 * Body of the avatar screen's click, run when the surrounding AspectJ advice proceeds. Unlike the
 * other action closures here, it forwards the join point as well as the activity and view to
 * handleOnClickAspect.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.AvatarSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarSelectClickAction extends AroundClosure {

    public AvatarSelectClickAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must be the activity, slot 1 the view and slot 2 the join point, or the casts
        // fail.
        Object[]  state = this.state;
        AvatarSelectActivity _this = (AvatarSelectActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        AvatarSelectActivity.handleOnClickAspect((AvatarSelectActivity) _this, v, (JoinPoint)actionContext);
        return null;
    }
}
