/*
 * Body of the voice verify-code help click, run when the surrounding AspectJ advice proceeds; it
 * passes the captured activity and clicked view to showVoiceVerifyDialog.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginHelpVoiceVerifyCodeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VoiceVerifyCodeHelpAction extends AroundClosure {

    public VoiceVerifyCodeHelpAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must be the activity and slot 1 the view, or the casts throw ClassCastException.
        Object[]  state = this.state;
        PhoneLoginHelpVoiceVerifyCodeActivity _this = (PhoneLoginHelpVoiceVerifyCodeActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        PhoneLoginHelpVoiceVerifyCodeActivity.showVoiceVerifyDialog(_this, v);
        return null;
    }
}
