/*
 * Body of the login-way toggle on the phone login page, run when the surrounding AspectJ advice
 * proceeds. It flips the activity's loginWayType between verify-code and password login, then
 * redraws the content and the title bar from the new value.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginPageActivity;
import com.pelrotia.zhiqiu.business.login.entity.PhoneLoginWayType;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneLoginWayToggleAction extends AroundClosure {

    public PhoneLoginWayToggleAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[]  state = this.state;
        PhoneLoginPageActivity _this = (PhoneLoginPageActivity)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        // 当前是验证码登录时，点击改为密码登录，反则亦然
        _this.loginWayType = _this.loginWayType == PhoneLoginWayType.VERIFY_LOGIN ? PhoneLoginWayType.PASSWORD_LOGIN : PhoneLoginWayType.VERIFY_LOGIN;
        // This runs after the assignment, so the UI is drawn for the new way. Any value other than
        // VERIFY_LOGIN, null included, becomes VERIFY_LOGIN.
        _this.loginWayType.updateUI(_this.contentBinding);
        // 更新TitleBar
        _this.contentBinding.titleBar.rightTextView.setText(_this.loginWayType.getTitleBarRightText());
        return null;
    }
}
