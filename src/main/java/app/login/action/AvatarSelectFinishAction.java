/*
 * Body of the avatar screen's close click, run when the surrounding AspectJ advice proceeds; it
 * finishes the captured activity through ViewUtils.finishActivity.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.AvatarSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarSelectFinishAction extends AroundClosure {

    public AvatarSelectFinishAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must hold an AvatarSelectActivity, or the cast throws ClassCastException.
        Object[]  state = this.state;
        AvatarSelectActivity _this = (AvatarSelectActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        app.ui.util.ViewUtils.finishActivity(_this);
        return null;
    }
}
