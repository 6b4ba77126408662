/*
 * Body of the gender screen's click, run when the surrounding AspectJ advice proceeds; the
 * captured activity and clicked view go to GenderSelectActivity.handleGenderClick.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.GenderSelectActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GenderSelectClickAction extends AroundClosure {

    public GenderSelectClickAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state layout is activity, view, join point, and each cast depends on that order.
        Object[]  state = this.state;
        GenderSelectActivity _this = (GenderSelectActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        GenderSelectActivity.handleGenderClick(_this, v);
        return null;
    }
}
