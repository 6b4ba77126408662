/*
 * Body of the welcome page click, run when the surrounding AspectJ advice proceeds; the captured
 * activity and view go to WelcomePageActivity.OnClick_aroundBody0.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WelcomePageClickAction extends AroundClosure {

    public WelcomePageClickAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state layout is activity, view, join point, and each cast depends on that order.
        Object[]  state = this.state;
        WelcomePageActivity _this = (WelcomePageActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        WelcomePageActivity.OnClick_aroundBody0(_this, v);
        return null;
    }
}
