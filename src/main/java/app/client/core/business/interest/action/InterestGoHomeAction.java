/*
 * Body of the interest screen's go-home click, run when the surrounding AspectJ advice proceeds;
 * it hands the captured activity to InterestActivity.goHomeAndFinish.
 */
package app.client.core.business.interest.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.interest.activity.InterestActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InterestGoHomeAction extends AroundClosure {

    public InterestGoHomeAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State slots are fixed: 0 is the activity, 1 the clicked view and 2 the join point; if
        // the advice packs them differently, the casts throw ClassCastException.
        Object[]  state = this.state;
        InterestActivity _this = (InterestActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        InterestActivity.goHomeAndFinish(_this);
        return null;
    }
}
