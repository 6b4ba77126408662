/*
 * Body of the phone login page's close click, run when the surrounding AspectJ advice proceeds; it
 * finishes the captured activity through ViewUtils.finishActivity.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginPageActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneLoginPageFinishAction extends AroundClosure {

    public PhoneLoginPageFinishAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must hold a PhoneLoginPageActivity, or the cast throws ClassCastException.
        Object[]  state = this.state;
        PhoneLoginPageActivity _this = (PhoneLoginPageActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        app.ui.util.ViewUtils.finishActivity(_this);
        return null;
    }
}
