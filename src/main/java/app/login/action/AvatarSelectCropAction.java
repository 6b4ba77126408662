/*
 * Body of the avatar screen's crop click, run when the surrounding AspectJ advice proceeds;
 * AvatarSelectActivity.startCropAvatar receives only the captured activity.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.AvatarSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarSelectCropAction extends AroundClosure {

    public AvatarSelectCropAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state layout is activity, view, join point, and each cast depends on that order.
        Object[]  state = this.state;
        AvatarSelectActivity _this = (AvatarSelectActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        AvatarSelectActivity.startCropAvatar(_this);
        return null;
    }
}
