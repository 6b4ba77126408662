/*
 * Holds the state that NetworkCheckAspect needs to resume opening the carrier login page, and
 * passes any token it gets to the manager.
 */
package app.login.oauth;

import androidx.fragment.app.FragmentActivity;

import com.galravan.authlib.AuthManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginAuthClosure extends AroundClosure {
  public LoginAuthClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    // The indexes must match the array built in OauthLoginManager.o: 0 is the manager, 1 the
    // activity and 2 the join point.
    final OauthLoginManager manager = (OauthLoginManager) state[0];
    final FragmentActivity activity = (FragmentActivity) state[1];

    JoinPoint joinPoint = (JoinPoint) state[2];
    AuthManager.getInstance().openLoginAuth(activity, token -> manager.handleAuthToken(activity, token));
    return null;
  }
}
