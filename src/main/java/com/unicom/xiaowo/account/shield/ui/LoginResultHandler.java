/*
 * InvocationHandler for a dynamic proxy that routes its calls to LoginManager: onResult forwards
 * its first argument as the result string, and every other method reports a login failure.
 */
package com.unicom.xiaowo.account.shield.ui;

import com.unicom.xiaowo.account.shield.core.LoginManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class LoginResultHandler implements InvocationHandler {
    public final LoginActivity activity;

    public LoginResultHandler(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Only the method name is matched, so any overload named onResult takes this branch; every
        // call returns null.
        if ("onResult".equals(method.getName())) {
            LoginManager.getInstance().onLoginResult((String) args[0]);
        } else {
            LoginManager.getInstance().onLoginFailed("登录失败");
        }
        return null;
    }
}
